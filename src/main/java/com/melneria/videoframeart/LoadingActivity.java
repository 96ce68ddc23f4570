/*
 * Shows a splash screen whose two text lines run their slide animations, then after a fixed delay
 * opens WelcomeActivity, asks LifecycleHelper to show an ad and closes itself. The delayed step is
 * posted on a Handler kept in a field, so onDestroy can drop it. onResume calls reloadAd each time
 * the screen comes back.
 */
package com.melneria.videoframeart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

public class LoadingActivity extends Activity {

    /**
     * Delay before leaving the splash, 4000 ms = 4 s; it is static and not final, so every
     * instance shares it.
     */
    private static int splashDelayMs = 4000;
    private Animation slideRightAnim;
    private Animation slideLeftAnim;
    private LifecycleHelper lifecycleHelper;
    private TextView titleView, subtitleView;
    private Handler splashHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);

        slideLeftAnim = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        slideRightAnim = AnimationUtils.loadAnimation(this, R.anim.slide_right);

        lifecycleHelper = new LifecycleHelper(this);

        titleView = (TextView) findViewById(R.id.t1);
        subtitleView = (TextView) findViewById(R.id.t2);

        // set the animation type to textView
        titleView.startAnimation(slideLeftAnim);
        subtitleView.startAnimation(slideRightAnim);

        // The no-argument Handler binds to the current thread's looper, here the main one, so run
        // executes on the UI thread.
        splashHandler = new Handler();
        splashHandler.postDelayed(new Runnable() {
            public void run() {
                Intent mainIntent = new Intent(LoadingActivity.this, WelcomeActivity.class);
                LoadingActivity.this.startActivity(mainIntent);
                // Shows the interstitial once the next screen is started, before finish removes the
                // splash from the back stack.
                lifecycleHelper.showAd();
                finish();
            }
        }, splashDelayMs);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (lifecycleHelper != null) {
            // Runs on the first resume right after onCreate as well as on each return to this
            // screen.
            lifecycleHelper.reloadAd();
        }
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash early cancels the move to the next screen.
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
