package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evnelia.color.pixel.digit.sdk.ADManager;
import com.evnelia.color.pixel.digit.sdk.AdContainerView;
import com.evnelia.color.pixel.digit.sdk.SDKManager;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity. The engine's script bridge reaches Java only through static methods, so the
 * ads are offered to the script as static calls on the running instance.
 */
public class AppActivity extends Cocos2dxActivity {
    public static AppActivity Instance;
    private AdContainerView adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Instance = this;
        ADManager.getInstance().initAD();
        adContainerView = new AdContainerView(this);
        addContentView(adContainerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        adContainerView.displayTopAd();
    }

    @Override
    protected void onDestroy() {
        adContainerView.closeValidAd();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // isSupportSelfQuitDialog() is false: the SDK's exit dialog is the quit dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SDKManager.quit(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static void showInterAD() {
        ADManager.getInstance().showInterAD();
    }

    public static void showVideoAD() {
        ADManager.getInstance().showVideoAD();
    }
}
