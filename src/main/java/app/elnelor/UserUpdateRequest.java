/*
 * A POST request that sends one user's profile fields to an update endpoint as a form body. The
 * constructor only stores the fourteen strings it is given. getParams maps each field to its
 * server key when Volley builds the body. The reply goes to the DataSenderResponseHandler passed
 * for both roles.
 */
package app.elnelor;

import java.util.HashMap;
import java.util.Map;

public final class  UserUpdateRequest extends com.android.volley.toolbox.StringRequest {
    /**
     * The values are stored exactly as given; nothing here checks or trims them.
     */
    public final String randomId;
    public final String firstName;
    public final String lastName;
    public final String fatherName;
    public final String nationalId;
    public final String birthDate;
    public final String phone;
    public final String userCode;
    public final String gender;
    public final String dateAndTime;
    public final String cityAndValesvaly;
    public final String address;
    public final String plateHome;
    public final String users;

    public UserUpdateRequest(DataSenderResponseHandler errorListener,
                             DataSenderResponseHandler listener,
                             String randomId, String firstName, String lastName,
                             String fatherName, String nationalId, String birthDate,
                             String phone, String userCode, String gender,
                             String dateAndTime, String cityAndValesvaly,
                             String address, String plateHome, String users) {
        // StringRequest takes the success listener before the error listener; method 1 is POST.
        super(1, "https://store-server.example/api_wb/update_users.php", listener, errorListener);
        this.randomId = randomId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.fatherName = fatherName;
        this.nationalId = nationalId;
        this.birthDate = birthDate;
        this.phone = phone;
        this.userCode = userCode;
        this.gender = gender;
        this.dateAndTime = dateAndTime;
        this.cityAndValesvaly = cityAndValesvaly;
        this.address = address;
        this.plateHome = plateHome;
        this.users = users;
    }

    @Override
    public final Map<String, String> getParams() {
        // A new map is built on each call. The keys are the server's field names and do not follow
        // the Java names, e.g. plateHome is sent as plite_home, so renaming a field leaves the
        // sent key unchanged.
        Map<String, String> params = new HashMap<>();
        params.put("random_id", this.randomId);
        params.put("first_name", this.firstName);
        params.put("last_name", this.lastName);
        params.put("father_name", this.fatherName);
        params.put("national_id", this.nationalId);
        params.put("birth_date", this.birthDate);
        params.put("phone", this.phone);
        params.put("user_code", this.userCode);
        params.put("gender", this.gender);
        params.put("date_and_time", this.dateAndTime);
        params.put("city_and_valesvaly", this.cityAndValesvaly);
        params.put("address", this.address);
        params.put("plite_home", this.plateHome);
        params.put("users", this.users);
        return params;
    }


}
