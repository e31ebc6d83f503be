// Stand-in for the vivo ad SDK's init settings, not the SDK: it collects no device data, so the
// settings are not used.
package com.vivo.mobilead.model;

public class VAdConfig {

    public static class Builder {
        public Builder setMediaId(String mediaId) {
            return this;
        }

        public Builder setCustomController(VCustomController controller) {
            return this;
        }

        public VAdConfig build() {
            return new VAdConfig();
        }
    }
}
