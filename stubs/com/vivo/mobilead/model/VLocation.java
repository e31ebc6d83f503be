// Stand-in for the vivo ad SDK's location, not the SDK.
package com.vivo.mobilead.model;

public class VLocation {
}
