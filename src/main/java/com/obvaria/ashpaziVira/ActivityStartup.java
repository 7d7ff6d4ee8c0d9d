/*
 * Splash screen that plays the grow_from_bottom animation on the logo, then runs StartupRunnable
 * with this activity after 2000 ms on the shared G.mainHandler.
 */
package com.obvaria.ashpaziVira;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class ActivityStartup extends Activity {
    Animation animation;
    ImageView img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_startup);

        img = (ImageView) findViewById(R.id.logo);

        animation = AnimationUtils.loadAnimation(G.appContext, R.anim.grow_from_bottom);

        img.startAnimation(animation);

        G.mainHandler.postDelayed(new StartupRunnable(this), 2000);
    }
}
