package com.fenmevia.acquisitionapp.imageprocessing.mrz;

import android.util.Log;

/** Dates of an MrzRecord as the result maps take them. */
public final class MrzDate {

    private MrzDate() {
    }

    /** The date as read (MM/dd/yyyy), or "" when the field did not read. */
    public static String getDateFromMRZ(String fieldName, String date) {
        if (date == null) {
            Log.d("MrzDate", fieldName + " not read from the MRZ");
            return "";
        }
        return date;
    }
}
