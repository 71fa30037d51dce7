/*
 * Splash screen: fades the logo and the welcome text in over two seconds, then after four seconds
 * runs a DelayedRunnable in mode 29 through a Handler.
 */
package com.elberio.elnelor;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import support.DelayedRunnable;

public class AC_WelcomeActivity extends AppCompatActivity {
    public ImageView logoView;
    public TextView welcomeText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        logoView = findViewById(R.id.logoView);
        welcomeText = findViewById(R.id.welcomeText);

        // نمایش عناصر بلافاصله
        logoView.setVisibility(View.VISIBLE);
        welcomeText.setVisibility(View.VISIBLE);

        // انیمیشن fade-in
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(2000);
        // Keeps the views at full opacity after the animation ends; one animation object drives
        // both views, so they fade in step.
        fadeIn.setFillAfter(true);

        logoView.startAnimation(fadeIn);
        welcomeText.startAnimation(fadeIn);

        // ادامه بعد از 4 ثانیه
        new Handler().postDelayed(new DelayedRunnable(29,this), 4000);
    }
}
