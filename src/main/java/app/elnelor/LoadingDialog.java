/*
 * A title-less dialog with a transparent background that spins an image while a request is in
 * flight. Callers show it and hand it to the request callbacks. It cannot be cancelled by the
 * user, so it stays until code dismisses it.
 */
package app.elnelor;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.elberio.elnelor.R;

public final class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, because Android rejects window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        // With cancelable off, the back key and outside taps leave the dialog open.
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView loadingGif = findViewById(R.id.loadingGif);
        Animation rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_infinite);
        loadingGif.startAnimation(rotateAnimation);
    }
}
