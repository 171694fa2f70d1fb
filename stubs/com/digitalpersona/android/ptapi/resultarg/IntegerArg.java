// Stand-in for the PTAPI for Android (com.digitalpersona.android.ptapi.resultarg.IntegerArg, not
// served): an int the sensor call writes back.
package com.digitalpersona.android.ptapi.resultarg;

public class IntegerArg {

    public int value;

    public int getValue() {
        return value;
    }
}
