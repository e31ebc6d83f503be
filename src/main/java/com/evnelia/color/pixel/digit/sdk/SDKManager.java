/*
 * Static entry points the game calls for platform services. The working ones are initSDK, which
 * starts the vivo union and ad SDKs, and quit, which sends the exit through the vivo exit flow.
 * The other methods are empty or return fixed flags.
 */
package com.evnelia.color.pixel.digit.sdk;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class SDKManager {

    public static void init(Activity activity) {

    }

    public static void login(Activity activity) {

    }

    public static void showFloatWindow(Activity activity) {

    }

    public static void hideFloatWindow(Activity activity) {

    }

    public static void logout() {

    }

    public static boolean isSupportEditNickname() {
        return true;
    }

    /**
     * Records privacy consent with the union SDK before starting the ad SDK, then builds the ad
     * configuration and initializes VivoAdManager. The init callbacks are empty, so the result is
     * not passed on.
     */
    public static void initSDK(Application application){
        VivoConfigInfo vivoConfigInfo = new VivoConfigInfo();
        vivoConfigInfo.setPassPrivacy(true);
        VivoUnionSDK.onPrivacyAgreed(application);
        VAdConfig adConfig = new VAdConfig.Builder()
                //必要参数-媒体识别符,平台分配的,不可空
                .setMediaId("YOUR_MEDIA_ID")
                //可选参数-定制化开关
                .setCustomController(new VCustomController() {
                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }
                    @Override
                    public String getImei() {
                        return null;
                    }
                    @Override
                    public boolean isCanUseLocation() {
                        return false;
                    }
                    @Override
                    public VLocation getLocation() {
                        return null;
                    }
                    @Override
                    public boolean isCanUseWriteExternal() {
                        return true;
                    }
                    @Override
                    public boolean isCanUseApplist() {
                        return false;
                    }
                }).build();
        VivoAdManager.getInstance().init(application, adConfig, new VInitCallback() {
            @Override
            public void suceess() {
                /* 初始化成功回调 */
            }

            @Override
            public void failed(VivoAdError vivoAdError) {
                /* 初始化失败回调 */
            }
        });
    }

    public static boolean isSupportSelfQuitDialog() {
        return false;
    }

    public static void quit(Activity activity) {
        // The vivo SDK runs its own exit flow, and choosing cancel keeps the game running.
        VivoUnionSDK.exit(activity, new VivoExitCallback() {
            @Override
            public void onExitCancel() {

            }

            @Override
            public void onExitConfirm() {
                // Finishes the activity and then kills the process, so the app stops fully instead
                // of staying in the background.
                activity.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
    }

    public static void jumpLeisureSubject() {

    }

    public static boolean isSupportLeisureSubject() {
        return false;
    }

    public static void login(Activity activity, boolean closeEnable, View.OnClickListener leftBtn1, View.OnClickListener rightBtn2) {

    }

    public static boolean needLogout() {
        return false;
    }
}
