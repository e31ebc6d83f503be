// Stand-in for the vivo ad SDK's banner ad, not the SDK: a plain banner view; tapping it closes it.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StubAd;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoBannerAd extends StubAd {
    private final UnifiedVivoBannerAdListener listener;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        TextView banner = new TextView(activity);
        banner.setText("Banner ad");
        banner.setTextColor(Color.BLACK);
        banner.setBackgroundColor(Color.rgb(0xf2, 0xc1, 0x2e));
        banner.setGravity(Gravity.CENTER);
        banner.setOnClickListener(v -> {
            ((ViewGroup) v.getParent()).removeView(v);
            listener.onAdClose();
        });
        listener.onAdReady(banner);
        listener.onAdShow();
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onAdFailed(error);
    }
}
