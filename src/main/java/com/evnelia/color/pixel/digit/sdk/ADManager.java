/*
 * Keeps one shared controller for the vivo ad SDK that loads, tracks and shows interstitial,
 * rewarded video and splash ads for the Cocos2d-x game. The interstitial and rewarded video follow
 * the same cycle. A load method builds a fresh ad object with a listener. The listener either sets
 * a ready flag or schedules a retry with a growing delay. The show method shows a ready ad, or
 * reloads with autoShow set so the ad opens once it loads. Rewarded-video outcomes are sent back
 * to JavaScript on the GL thread through window callbacks, while the splash ad is driven by
 * SplashActivity and released with destroySplash.
 */
package com.evnelia.color.pixel.digit.sdk;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.evnelia.color.pixel.digit.R;
import com.evnelia.color.pixel.digit.ui.activity.SplashActivity;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

import java.util.concurrent.TimeUnit;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class ADManager {
    private static ADManager INSTANCE;
    private boolean isImageInterAdReady = false;
    /**
     * Epoch milliseconds of the last interstitial close; 0 means none yet, so the first
     * showInterAD passes the interval check.
     */
    private long lastInterTime = 0;
    /**
     * Minimum gap between interstitials: 60 * 2 * 1000 = 120000 ms, two minutes, counted from the
     * last close.
     */
    private int interAdInterval = 60 * 2 * 1000;
    private UnifiedVivoInterstitialAd vivoImageInterstitialAd;
    /**
     * Consecutive load failures, reset to 0 on a successful load and used as the exponent of the
     * retry delay.
     */
    private int imageInterRetryAttempt = 0;

    private int rewardVideoRetryAttempt = 0;
    private boolean isRewardVideoReady = false;
    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;

    /**
     * Each format has its own handler, so removeCallbacksAndMessages in one load method cancels
     * only that format's pending retry.
     */
    private Handler mVideoHandler = new Handler();
    private Handler mInterHandler = new Handler();
    private UnifiedVivoSplashAd vivoSplashAd = null;
    private View vivoAdView = null;

    private ADManager() {}

    /**
     * The Handler fields use the no-argument Handler constructor, so the first call must happen on
     * a thread with a Looper, normally the main thread, and retries then run on that thread.
     */
    public static ADManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ADManager();
        }
        return INSTANCE;
    }

    /**
     * Preloads both full-screen formats without showing them; AppActivity.Instance must already be
     * set because both loaders pass it to the SDK constructors.
     */
    public void initAD() {
        loadImageInterAD(false);
        loadRewardVideoAD(false);
    }

    private void loadImageInterAD(boolean autoShow) {
        // Cancels any pending retry so a scheduled reload does not start a second load on top of
        // this one.
        mInterHandler.removeCallbacksAndMessages(null);
        AdParams interAdParams = new AdParams.Builder("YOUR_INTERSTITIAL_POSITION_ID").build();
        // Each call replaces the previous interstitial object; the callbacks read the field, so
        // they act on the newest ad.
        vivoImageInterstitialAd = new UnifiedVivoInterstitialAd(AppActivity.Instance, interAdParams, new UnifiedVivoInterstitialAdListener() {
            @Override
            public void onAdReady() {
                imageInterRetryAttempt = 0;
                // Reports the win only when the ad carries a positive price or a non-empty price
                // level.
                if (vivoImageInterstitialAd.getPrice() > 0 || !TextUtils.isEmpty(vivoImageInterstitialAd.getPriceLevel())) {
                    vivoImageInterstitialAd.sendWinNotification(vivoImageInterstitialAd.getPrice());
                }
                isImageInterAdReady = true;
                // autoShow is true only when showInterAD found no ready ad, so the ad opens as
                // soon as it loads; showInterAD rechecks the interval before posting to the UI
                // thread.
                if (autoShow) {
                    showInterAD();
                }
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdFailed(VivoAdError error) {
                imageInterRetryAttempt++;
                // Exponential backoff capped at 2^6 seconds: attempt 1 waits 2000 ms, attempt 3
                // waits 8000 ms, and attempt 6 and later wait 64000 ms.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, imageInterRetryAttempt)));
                mInterHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Retries pass false, so an ad that was requested for immediate display is
                        // not shown later by a retry.
                        loadImageInterAD(false);
                    }
                }, delayMillis);
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose() {
                // The two-minute gap starts at close, not at show; the next ad is then preloaded
                // so a later showInterAD can show it at once.
                lastInterTime = System.currentTimeMillis();
                loadImageInterAD(false);
            }
        });
        vivoImageInterstitialAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoCached() {

            }

            @Override
            public void onVideoPlay() {

            }

            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {

            }

            @Override
            public void onVideoCompletion() {

            }
        });
        vivoImageInterstitialAd.loadAd();
    }

    private void loadRewardVideoAD(boolean autoShow) {
        mVideoHandler.removeCallbacksAndMessages(null);
        AdParams rewardVideoAdParams = new AdParams.Builder("YOUR_REWARD_VIDEO_POSITION_ID").build();
        UnifiedVivoRewardVideoAdListener rewardVideoAdListener = new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdReady() {
                if (vivoRewardVideoAd.getPrice() > 0 || !TextUtils.isEmpty(vivoRewardVideoAd.getPriceLevel())) {
                    vivoRewardVideoAd.sendWinNotification(vivoRewardVideoAd.getPrice());
                }
                rewardVideoRetryAttempt = 0;
                isRewardVideoReady = true;
                if (autoShow) {
                    showVideoAD();
                }
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdFailed(VivoAdError error) {
                rewardVideoRetryAttempt++;
                // Same backoff as the interstitial: 2, 4, 8 and so on, up to 64 seconds.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, rewardVideoRetryAttempt)));
                mVideoHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadRewardVideoAD(false);
                    }
                }, delayMillis);
                // Only a load started by showVideoAD tells the game that the video failed, and
                // background preloads fail silently. The script is evaluated on the GL thread,
                // where the JavaScript bridge is used.
                if(autoShow && AppActivity.Instance != null) {
                    AppActivity.Instance.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString("if(window.videoErrorCallback) {window.videoErrorCallback();}");
                        }
                    });
                }
            }

            @Override
            public void onAdClose() {
                if(AppActivity.Instance != null) {
                    AppActivity.Instance.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            // Passes false for no reward. If onRewardVerify ran first, it has
                            // already called the callback with true and cleared it, so this close
                            // finds no callback and the game sees only the true result.
                            Cocos2dxJavascriptJavaBridge.evalString("if(window.videoEndCallback) {window.videoEndCallback(false); window.videoEndCallback=null;}");
                        }
                    });
                }
                // Preloads the next video after each close so a later showVideoAD can find it
                // ready.
                loadRewardVideoAD(false);
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onRewardVerify() {
                if(AppActivity.Instance != null) {
                    AppActivity.Instance.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString("if(window.videoEndCallback) {window.videoEndCallback(true); window.videoEndCallback=null;}");
                        }
                    });
                }
            }
        };

        MediaListener mediaListener = new MediaListener() {
            @Override
            public void onVideoCached() {
                // Also marks the video ready once its media is cached, besides onAdReady.
                isRewardVideoReady = true;
            }

            @Override
            public void onVideoPlay() {

            }

            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {

            }

            @Override
            public void onVideoCompletion() {

            }
        };
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(AppActivity.Instance, rewardVideoAdParams, rewardVideoAdListener);
        vivoRewardVideoAd.setMediaListener(mediaListener);
        vivoRewardVideoAd.loadAd();
    }

    public void showInterAD() {
        // Shows only when two minutes have passed since the last close and the clock is past a
        // fixed epoch-millisecond threshold; otherwise the request is dropped without loading
        // anything.
        if ((System.currentTimeMillis() - lastInterTime >= interAdInterval) && System.currentTimeMillis() >= 1718437800000L) {
            AppActivity.Instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The flag is read on the UI thread and cleared right after showAd, so the
                    // same ad is not shown twice.
                    if (isImageInterAdReady) {
                        vivoImageInterstitialAd.showAd();
                        isImageInterAdReady = false;
                    } else {
                        loadImageInterAD(true);
                    }
                }
            });
        }
    }

    public void showVideoAD() {
        // Unlike showInterAD, the ready check runs on the calling thread and no interval limit
        // applies.
        if (isRewardVideoReady && vivoRewardVideoAd != null) {
            AppActivity.Instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    vivoRewardVideoAd.showAd(AppActivity.Instance);
                    isRewardVideoReady = false;
                }
            });
        } else {
            // Loads with autoShow, so either the video opens in onAdReady or the game's
            // videoErrorCallback runs on failure.
            loadRewardVideoAD(true);
        }
    }

    public static int getBannerHeight() {
        return 160;
    }

    /**
     * The fetch waits up to 5000 ms. Failure, skip and time-over each call toNextActivity, while a
     * click only sets isClickAd on the activity.
     */
    public void showSplashAD(SplashActivity activity) {
        AdParams.Builder splashAdBuilder = new AdParams.Builder("YOUR_SPLASH_POSITION_ID");
        splashAdBuilder.setFetchTimeout(5000);
        splashAdBuilder.setSplashOrientation(1);
        AdParams params = splashAdBuilder.build();
        UnifiedVivoSplashAdListener splashAdListener = new UnifiedVivoSplashAdListener() {
            @Override
            public void onAdReady(View adView) {
                vivoAdView = adView;
                if (vivoSplashAd.getPrice() > 0 || !TextUtils.isEmpty(vivoSplashAd.getPriceLevel())) {
                    vivoSplashAd.sendWinNotification(vivoSplashAd.getPrice());
                }

                // The activity's layout must contain splash_container; the SDK view is added there
                // and kept in vivoAdView so onAdSkip can hide it.
                FrameLayout container = activity.findViewById(R.id.splash_container);
                container.addView(adView);
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                activity.toNextActivity();
            }

            @Override
            public void onAdClick() {
                // 这里表示开屏广告有点击事件
                activity.isClickAd = true;
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdSkip() {
                // 这里表示广告跳过
                // 跳到另外的页面
                activity.toNextActivity();
                if(vivoAdView != null) {
                    vivoAdView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdTimeOver() {
                // 这里表示广告播放时长耗尽
                // 跳到另外的页面
                activity.toNextActivity();
            }
        };
        vivoSplashAd = new UnifiedVivoSplashAd(activity, splashAdListener, params);
        vivoSplashAd.loadAd();
    }

    /**
     * Does nothing if showSplashAD was never called; otherwise releases the most recent splash ad.
     */
    public void destroySplash() {
        if(vivoSplashAd != null) {
            vivoSplashAd.destroy();
        }
    }
}
