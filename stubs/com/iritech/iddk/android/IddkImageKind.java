// Stand-in for the IriTech IDDK 2000 iris camera SDK (com.iritech.iddk.android, a device SDK that no
// registry serves), written from its callers; the kind of result image asked for. The stand-in
// keeps one kind: the eye image as captured.
package com.iritech.iddk.android;

public class IddkImageKind {

    final int value;

    public IddkImageKind(int value) {
        this.value = value;
    }
}
