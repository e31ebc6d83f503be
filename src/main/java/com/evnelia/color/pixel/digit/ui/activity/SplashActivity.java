package com.evnelia.color.pixel.digit.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evnelia.color.pixel.digit.R;
import com.evnelia.color.pixel.digit.sdk.ADManager;
import com.evnelia.color.pixel.digit.sdk.SDKManager;

import org.cocos2dx.javascript.AppActivity;

/**
 * Launcher: passes privacy consent, inits the ad SDK and shows the splash ad, then moves on to the
 * game when the ad fails, is skipped or times out, or when the user comes back from a click on it.
 */
public class SplashActivity extends Activity {
    public boolean isClickAd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        SDKManager.initSDK(getApplication());
        ADManager.getInstance().showSplashAD(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the page that a click on the splash ad opened.
        if (isClickAd) {
            toNextActivity();
        }
    }

    public void toNextActivity() {
        startActivity(new Intent(this, AppActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        ADManager.getInstance().destroySplash();
        super.onDestroy();
    }
}
