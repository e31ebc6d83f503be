// Stand-in for the vivo ad SDK's ad request, not the SDK. The stand-in answers at once from this
// device and does not refresh, so what the builder is told is not used.
package com.vivo.mobilead.unified.base;

public class AdParams {

    public static class Builder {
        public Builder(String positionId) {
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        public Builder setFetchTimeout(int millis) {
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            return this;
        }

        public AdParams build() {
            return new AdParams();
        }
    }
}
