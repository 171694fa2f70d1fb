/*
 * Parses a three-line machine readable zone, 30 characters per line, into the fields inherited
 * from MrzDocument plus two optional-data strings. parse first rewrites the sex marker on the
 * second line, hands the text to the superclass, then builds an MrzParser2 over the same text.
 * Each field read or check-digit test runs in its own try block, so a failure appends a message to
 * errors and sets valid to "N" without stopping the later steps. Several steps repair characters
 * in place with fixDigits or fixLetters before reading, and the repaired lines are joined back
 * into mrzText at the end.
 */
package com.fenmevia.acquisitionapp.mrz;

import org.apache.commons.lang3.StringUtils;

public class MrtdTd12 extends MrzDocument {
    public String optionalData;
    public String optional2Data;

    public MrtdTd12() {
        super(DocumentType2.MRTD_TD1);
    }

    //Normalizes the sex field: "||" or "|||" becomes M, a single "|" becomes F, anything else is normalized as a character
    private static String normalizeSex(String mrzText) {
        // Text with no newline gives one element, so the length test fails and the text comes back
        // unchanged; String.split also drops trailing empty lines, so they are lost on the join.
        String[] ll = mrzText.split("\n");
        // ll[1] is only read when a second line is present; 11 characters keeps substring(7, 10)
        // in bounds.
        if (ll.length > 1 && ll[1].length() >= 11) {
            // the second line needs at least 11 characters for the sex field to be normalized, otherwise it is left as is
            int next_char_index = 8;
            String Sex;
            // Example: a line starting "8001014|||" becomes "8001014M" followed by the rest, two
            // characters shorter; "||" shortens it by one; a single "|" becomes F and keeps the
            // length.
            if ("|".equals(ll[1].substring(7, 8))) {
                if ("|||".equals(ll[1].substring(7, 10))) {
                    Sex = "M";
                    next_char_index = 10;
                } else if ("||".equals(ll[1].substring(7, 9))) {
                    Sex = "M";
                    next_char_index = 9;
                } else
                    Sex = "F";
            } else
                Sex = normalizeGender(ll[1].substring(7, 8));

            ll[1] = ll[1].substring(0, 7) + Sex + ll[1].substring(next_char_index, ll[1].length());
        }
        return StringUtils.join(ll, "\n");
    }

    @Override
    public void parse(String mrzText) {
        mrzText = normalizeSex(mrzText);
        super.parse(mrzText);
        MrzParser2 mrz = new MrzParser2(mrzText);
        //Length Check
        errors = StringUtils.EMPTY;
        valid = "Y";
        String msg = StringUtils.EMPTY;
        try {
            // Any exception in this block, such as indexing a missing line, is recorded as "
            // Invalid Length" with no detail.
            if (mrz.lines[0].length() != 30) msg += " First line has " + mrz.lines[0].length() + " characters.";
            // Example: two lines give msg " Expecting 3 lines:Found2".
            if (mrz.lines.length < 3)
                msg += " Expecting 3 lines:Found" + mrz.lines.length + StringUtils.EMPTY;
            else {// the other lines are only checked when all three are present
                if (mrz.lines[1].length() != 30)
                    msg += " Second line has " + mrz.lines[1].length() + " characters.";
                if (mrz.lines[2].length() != 30)
                    msg += " Third line has " + mrz.lines[2].length() + " characters.";
            }
            if (StringUtils.isNotBlank(msg)) {
                valid = "N";
                errors += " Invalid Length" + "-" + msg;
            }
        } catch (Exception e) {
            errors= errors + " Invalid Length";
            valid   ="N";
        }
        //Document Number Check
        try {
            documentNumber = mrz.readString(new FieldRange(5, 14, 0));
        }catch(Exception e){
            errors +=" Invalid Document Number";
            valid="N";
        }
        //Optional 1 Check
        try {
            optionalData = mrz.readString(new FieldRange(15, 30, 0));
        }catch(Exception e){
            errors +=" Invalid Optional Number";
            valid ="N";
        }
        //Document Number Check digit, falling back to a document number that continues into the optional field
        if (!skipDocumentNumberCheck()) {
            try {
                // The check digit character is repaired with fixDigits before the document number
                // is checked against it.
                mrz.replaceText(new FieldRange(14, 15, 0), fixDigits(mrz.rawText(new FieldRange(14, 15, 0))));
                mrz.verifyCheckDigit(14, 0, new FieldRange(5, 14, 0), "document number");
            } catch (Exception e) {
                try {
                    // Fallback for a document number that runs on into the optional field: the
                    // check digit is the last character of optionalData, and the checked text is
                    // documentNumber, the character at 14 and optionalData without its last
                    // character. Example: optionalData "1234" puts the digit at index 18 and
                    // checks documentNumber + char14 + "123".
                    if (StringUtils.isNotBlank(optionalData) && !optionalData.replace("<", "").isEmpty())
                        mrz.verifyTextCheckDigit(15 + optionalData.length() - 1, 0, documentNumber + mrz.rawText(new FieldRange(14, 15, 0)) + optionalData.substring(0, optionalData.length() - 1), "document number");
                    else
                        throw e;
                } catch (Exception e2) {
                    errors += " Invalid Document Number Check digit";
                    valid = "N";
                }
            }
        }
        //Date of Birth
        try {
            mrz.replaceText(new FieldRange(0, 6, 1), fixDigits(mrz.rawText(new FieldRange(0, 6, 1))));
            // If reading fails, parseAlternateBirthDate gets the same range; if that also fails,
            // birthDate is left null.
            birthDate = mrz.readDate(new FieldRange(0, 6, 1));
        } catch (Exception e) {
            //try and recover
            try {
                birthDate = parseAlternateBirthDate(new FieldRange(0, 6, 1), mrz);
            } catch (Exception e1) {
                birthDate = null;
                errors += " Invalid birth date";
                valid = "N";
            }
        }
        try {
            //Date of Birth Check Digit
            mrz.replaceText(new FieldRange(6, 7, 1), fixDigits(mrz.rawText(new FieldRange(6, 7, 1))));
            mrz.verifyCheckDigit(6, 1, new FieldRange(0, 6, 1), "date of birth");
        } catch (Exception e) {
            errors+=" Invalid birth date check digit";
            valid="N";
        }
        try{
            //Gender Check
            gender = mrz.readGender(7, 1);
        }catch(Exception e){
            errors+= " Invalid Gender";
            valid="N";
        }
        try {
            //Expiry Date
            mrz.replaceText(new FieldRange(8,14,1), fixDigits(mrz.rawText(new FieldRange(8, 14, 1))));
            expiryDate= mrz.readDate(new FieldRange(8,14,1));
            if("KYA".equalsIgnoreCase(mrz.rawText(new FieldRange(2,5,0))))
            {
                alternateExpiry = expiryDate;
                expiryDate=null;
            }
        } catch (Exception e) {
            //try and recover
            try {
                expiryDate = parseAlternateExpiryDate(new FieldRange(8, 14, 1), mrz);
            } catch (Exception e1) {
                expiryDate = null;
                errors += " Invalid expiration date";
                valid = "N";
            }
        }
        //Expiry Date Check Digit
        try {
            mrz.replaceText(new FieldRange(14, 15, 1), fixDigits(mrz.rawText(new FieldRange(14, 15, 1))));
            mrz.verifyCheckDigit(14, 1, new FieldRange(8, 14, 1), "expiration date");
        } catch (Exception e) {
            errors += " Invalid expiration date";
            valid = "N";
        }
        try{
            //Nationality
            mrz.replaceText(new FieldRange(15,18,1), fixLetters(mrz.rawText(new FieldRange(15,18,1))));
            // fixLetters repairs the three nationality characters before the read.
            nationality = mrz.readString(new FieldRange(15, 18, 1));
        }catch(Exception e){
            errors+= " Invalid Nationality";
            valid="N";
        }
        // Optional2 Check
        try {
            optional2Data = mrz.readString(new FieldRange(18, 29, 1));
        } catch (Exception e) {
            errors += " Invalid Optional2 number";
            valid = "N";
        }
        //Composite Check digit, not checked for KYA documents
        if (!skipsCompositeCheck()) {
            try {
                if (!"KYA".equalsIgnoreCase(mrz.rawText(new FieldRange(2,5,0)))) {
                    mrz.verifyTextCheckDigit(29, 1, mrz.rawText(new FieldRange[]{new FieldRange(5, 30, 0), new FieldRange(0, 7, 1), new FieldRange(8, 15, 1), new FieldRange(18, 29, 1)}), "mrz");
                }
            } catch (Exception e) {
                try {
                    //retry with the composite check digit shifted by 3
                    String compositePlus3 = mrz.rawText(new FieldRange(29, 30, 1));
                    String expiryDate = mrz.rawText(new FieldRange(8, 14, 1));
                    try {
                        try {
                            // Example: digit 8 becomes (8 + 3) % 10 = 1. A non-digit makes
                            // parseInt throw here and again below, ending in the failure message.
                            int newCheckComp = (Integer.parseInt(compositePlus3) + 3) % 10;
                            mrz.replaceText(new FieldRange(29, 30, 1), Integer.toString(newCheckComp));
                            mrz.verifyTextCheckDigit(29, 1, mrz.rawText(new FieldRange[]{new FieldRange(5, 30, 0), new FieldRange(0, 7, 1), new FieldRange(8, 15, 1), new FieldRange(18, 29, 1)}), "mrz");
                        } catch (Exception ee) {
                            try {
                                int newCheckComp = (Integer.parseInt(compositePlus3) + 3) % 10;
                                mrz.replaceText(new FieldRange(29, 30, 1), Integer.toString(newCheckComp));
                                //retry with the parsed expiry date written back, accepting the original or the shifted check digit
                                mrz.replaceText(new FieldRange(8, 14, 1), formatDate(this.expiryDate));
                                mrz.verifyTextCheckDigit(mrz.rawText(new FieldRange[]{new FieldRange(5, 30, 0), new FieldRange(0, 7, 1), new FieldRange(8, 15, 1), new FieldRange(18, 29, 1)}), "mrz", compositePlus3.charAt(0), Integer.toString(newCheckComp).charAt(0));
                            } catch (Exception eee) {
                                //no check passed
                                errors += " checkDigit validation Failed";
                                valid = "N";
                            }
                        }
                    } finally {
                        // Restores the original digit and expiry text, so the name step and the
                        // final mrzText never see the trial edits.
                        mrz.replaceText(new FieldRange(29, 30, 1), compositePlus3);
                        mrz.replaceText(new FieldRange(8, 14, 1), expiryDate);
                    }
                } catch (Exception e3) {
                    errors += " checkDigit validation Failed";
                    valid = "N";
                }
            }
        }
        //Name
        try {
            // fixLetters repairs the whole name line, and parseName then reads the repaired text.
            mrz.replaceText(new FieldRange(0, 30, 2), fixLetters(mrz.rawText(new FieldRange(0, 30, 2))));
            parseName(mrz.rawText(new FieldRange(0, 30, 2)));
        } catch (Exception e) {
            errors += " Invalid Name";
            valid = "N";
        }
        // Rebuilt from the parser's lines, so mrzText carries every in-place repair and the
        // collapsed sex marker.
        this.mrzText = StringUtils.join(mrz.lines, "\n");
    }

    @Override
    public String toString() {
        return "MRTD-TD1{" + super.toString() +
                ", optional=" + optionalData +
                ", optional2=" + optional2Data +
                "}";
    }
}
