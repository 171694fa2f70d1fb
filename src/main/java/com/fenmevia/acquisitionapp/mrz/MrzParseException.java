package com.fenmevia.acquisitionapp.mrz;

import android.util.Log;

public class MrzParseException extends RuntimeException {

    public final String fieldName;
    public final FieldRange range;
    public final DocumentType2 format;

    public MrzParseException(String message, String fieldName, FieldRange range, DocumentType2 format) {
        // The message goes to the superclass, so getMessage() returns it; it is also written to the
        // debug log.
        super(message);
        Log.d("MrzParseException", "Failed to parse MRZ " + format + " " + fieldName + " at " + range + ": " + message);
        this.fieldName = fieldName;
        this.format = format;
        this.range = range;
    }

}
