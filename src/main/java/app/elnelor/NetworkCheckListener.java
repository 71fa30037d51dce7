package app.elnelor;

import android.content.Context;
import android.util.Log;

import com.elberio.elnelor.R;

public final class NetworkCheckListener implements net.ResultListener, net.FailureListener {

    public final Context context;

    public NetworkCheckListener(Context context) {
        this.context = context;
    }

    @Override
    public void onResult(Object response) {
        String result = (String) response;
        util.AppUtils.showMessage(context, context.getString(R.string.public_network_success));
    }

    @Override
    public void onFailure(net.RequestFailure error) {
        Log.e("NetworkCheck", "Failed to connect to public endpoint: " + error.toString());
        util.AppUtils.showMessage(context, context.getString(R.string.public_network_error));
    }
}
