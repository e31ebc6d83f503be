// Stand-in for the vivo ad SDK's interstitial ad, not the SDK: the ad is a dialog, and dismissing
// it closes the ad. It plays no video, so the media listener hears nothing.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.app.AlertDialog;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StubAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoInterstitialAd extends StubAd {
    private final UnifiedVivoInterstitialAdListener listener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
    }

    @Override
    protected void onLoaded() {
        listener.onAdReady();
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onAdFailed(error);
    }

    public void showAd() {
        new AlertDialog.Builder(activity)
                .setMessage("Interstitial ad")
                .setNegativeButton("Close", null)
                .setOnDismissListener(dialog -> listener.onAdClose())
                .show();
        listener.onAdShow();
    }
}
