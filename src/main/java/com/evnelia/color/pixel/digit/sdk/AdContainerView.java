/*
 * Hosts a vivo banner ad inside this RelativeLayout and keeps it running by reloading after a
 * failure or close. displayTopAd creates at most one banner object at a time, and the listener
 * swaps the SDK view into the container when it is ready. On failure or close, the banner is
 * destroyed and a message is posted that calls displayTopAd again after 20 seconds. closeValidAd
 * hides the container and stops that cycle.
 */
package com.evnelia.color.pixel.digit.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.evnelia.color.pixel.digit.utils.DensityUtils;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class AdContainerView extends RelativeLayout {
    private UnifiedVivoBannerAd vivoBannerAd;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the view; any message
     * it receives starts a new banner load.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            displayTopAd();
        }
    };

    public AdContainerView(Context context) {
        super(context);
        init();
    }

    public AdContainerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public AdContainerView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init();
    }

    public void displayTopAd() {
        showVivoBanner();
    }

    private void showVivoBanner() {
        // A live banner blocks a second load, so repeated displayTopAd calls are ignored until the
        // banner is destroyed.
        if (vivoBannerAd != null) {
            return;
        }
        setVisibility(View.VISIBLE);
        mHandler.removeCallbacksAndMessages(null);
        AdParams.Builder adParamsBuilder = new AdParams.Builder("YOUR_BANNER_POSITION_ID");
        // Asks the SDK to refresh the banner every 30 seconds; the 20-second handler retry covers
        // only failure and close.
        adParamsBuilder.setRefreshIntervalSeconds(30);
        AdParams adParams = adParamsBuilder.build();
        UnifiedVivoBannerAdListener bannerAdListener = new UnifiedVivoBannerAdListener() {
            @Override
            public void onAdReady(View adView) {
                AdContainerView.this.removeAllViews();
                // Clears any previous ad view and sizes the new one to 360 by 54 dp, converted to
                // pixels for the screen density.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DensityUtils.dp2px(getContext(), 360), DensityUtils.dp2px(getContext(), 54));
                AdContainerView.this.addView(adView, layoutParams);
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                // Destroying the banner and nulling the field lets the next showVivoBanner get
                // past its early-return check.
                vivoBannerAd.destroy();
                vivoBannerAd = null;
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(0, 20000);
                }
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose() {
                vivoBannerAd.destroy();
                vivoBannerAd = null;
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(0, 20000);
                }
            }
        };
        // Casts the view's context, so the view must be created with an Activity context.
        vivoBannerAd = new UnifiedVivoBannerAd((Activity) this.getContext(), adParams, bannerAdListener);
        vivoBannerAd.loadAd();
    }

    public void closeValidAd() {
        this.setVisibility(View.GONE);
        this.removeAllViews();
        // Cancels a pending 20-second retry so the banner does not reappear after the container is
        // closed.
        mHandler.removeCallbacksAndMessages(null);
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
            vivoBannerAd = null;
        }
    }

    private void init() {

    }
}
