// Stand-in for the vivo ad SDK, not the SDK: what every ad of this stand-in shares. A load answers
// later on the main looper: failed when the device has no connected network, else ready. There is
// no bidding: the price is 0 with no price level.
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public abstract class StubAd {
    protected final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());

    protected StubAd(Activity activity) {
        this.activity = activity;
    }

    public void loadAd() {
        handler.post(() -> {
            ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = manager.getActiveNetworkInfo();
            if (network != null && network.isConnected()) {
                onLoaded();
            } else {
                onFailed(new VivoAdError(402, "no network"));
            }
        });
    }

    protected abstract void onLoaded();

    protected abstract void onFailed(VivoAdError error);

    protected void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public int getPrice() {
        return 0;
    }

    public String getPriceLevel() {
        return null;
    }

    public void sendWinNotification(int price) {
    }

    /**
     * Drops whatever answer or timer of this ad is still pending.
     */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
