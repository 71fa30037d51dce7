/*
 * Carries one profile update as a Volley POST to update_profile.php. The constructor stores each
 * field, and getParams() copies them under the server's key names. Both listeners are of the
 * UpdateUserResponseHandler type, which handles the reply.
 */
package app.elnelor;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends all ten profile fields in one request built by getParams().
 */
public final class UpdateProfileRequest extends com.android.volley.toolbox.StringRequest {
    public final String userId, firstName, lastName, fatherName, nationalId, birthDate, gender, phone, city, address;

    public UpdateProfileRequest(UpdateUserResponseHandler _listener, UpdateUserResponseHandler _errorListener, String _userId,String firstName,String lastName,String fatherName,String nationalId,String birthDate,String gender,String phone,String city_validity,String address) {
        super(1, "https://app-server.example/api_wb/update_profile.php", _listener, _errorListener);
        this.userId=_userId;
        this.firstName= firstName;
        this.lastName= lastName;
        this.fatherName= fatherName ;
        this.nationalId= nationalId ;
        this.birthDate= birthDate;
        this.gender= gender ;
        this.phone= phone ;
        // The city_validity argument is stored in city and is sent under the key
        // "city_and_valesvaly".
        this.city= city_validity;
        this.address= address ;
    }

    @Override
    public final Map<String, String> getParams() {

            // A new map is built on each call. The user id goes under "users", so a userId of "42"
            // yields users=42 alongside the other nine entries.
            Map<String, String> params = new HashMap<>();

        params.put("users", userId);
        params.put("first_name", firstName);
        params.put("last_name", lastName);
        params.put("father_name", fatherName);
        params.put("national_id", nationalId);
        params.put("birth_date", birthDate);
        params.put("gender", gender);
        params.put("phone", phone);
        params.put("city_and_valesvaly", city);
        params.put("address", address);
        return params;

    }
}
