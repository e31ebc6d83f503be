// Stand-in for the vivo union SDK's settings, not the SDK: it keeps nothing.
package com.vivo.unionsdk.open;

public class VivoConfigInfo {

    public void setPassPrivacy(boolean passPrivacy) {
    }
}
