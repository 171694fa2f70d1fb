// Stand-in for the PTAPI for Android (com.digitalpersona.android.ptapi.struct.PtSessionCfgV5, not
// served): the session settings (version 5) the helper reads, changes and writes back.
package com.digitalpersona.android.ptapi.struct;

public class PtSessionCfgV5 {
    public int callbackLevel;
}
