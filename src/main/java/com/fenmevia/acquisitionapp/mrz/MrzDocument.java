package com.fenmevia.acquisitionapp.mrz;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Fields read from a machine-readable zone; subclasses read their layout's positions and set
 * valid (Y/N) and errors.
 */
public class MrzDocument {
    public final DocumentType2 type;
    public MrzFormat format;
    public char documentType;
    public char documentSubtype;
    public String issuingCountry;
    public String documentNumber;
    public String surname;
    public String givenNames;
    public String birthDate;
    public String expiryDate;
    public String alternateExpiry;
    public String gender;
    public String nationality;
    public String mrzText;
    public String errors = "";
    public String valid = "N";
    public Map<String, String> extraData = new LinkedHashMap<>();

    public MrzDocument(DocumentType2 type) {
        this.type = type;
    }

    /** The header every layout shares: document code and issuing state. */
    public void parse(String mrzText) {
        this.mrzText = mrzText;
        this.format = MrzFormat.detect(mrzText);
        this.documentType = mrzText.charAt(0);
        this.documentSubtype = mrzText.length() > 1 ? mrzText.charAt(1) : '<';
        if (mrzText.length() >= 5) {
            this.issuingCountry = fixLetters(mrzText.substring(2, 5)).replace('<', ' ').trim();
        }
    }

    public void setNames(String[] names) {
        this.surname = names[0];
        this.givenNames = names.length > 1 ? names[1] : "";
    }

    /** Splits a raw name field, SURNAME<<GIVEN<NAMES. */
    public void parseName(String raw) {
        setNames(new MrzParser2(raw).readNames(new FieldRange(0, raw.length(), 0)));
    }

    public static String fixLetters(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) chars[i] = MrzParser2.toAlpha(chars[i]);
        return new String(chars);
    }

    public static String fixDigits(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) chars[i] = MrzParser2.toNumeric(chars[i]);
        return new String(chars);
    }

    /** A sex character with a digit misread for a letter put back. */
    public static String normalizeGender(String c) {
        return fixLetters(c);
    }

    /** The issuing state's check is done on all layouts but where a subclass says otherwise. */
    public boolean skipDocumentNumberCheck() {
        return false;
    }

    public boolean skipsCompositeCheck() {
        return false;
    }

    /** A date that did not read: its digits fixed and read again. */
    public String parseAlternateBirthDate(FieldRange range, MrzParser2 parser) {
        parser.replaceText(range, fixDigits(parser.rawText(range)));
        return parser.readDate(range);
    }

    /** An expiry that did not read: its digits fixed and read again. */
    public String parseAlternateExpiryDate(FieldRange range, MrzParser2 parser) {
        parser.replaceText(range, fixDigits(parser.rawText(range)));
        return parser.readDate(range);
    }

    /** MM/dd/yyyy back to the MRZ's YYMMDD. */
    public static String formatDate(String date) {
        return date.substring(8, 10) + date.substring(0, 2) + date.substring(3, 5);
    }

    @Override
    public String toString() {
        return type + "{" + documentType + documentSubtype + " " + issuingCountry + ", number=" + documentNumber
                + ", name=" + surname + ", " + givenNames + ", birth=" + birthDate + ", expiry=" + expiryDate
                + ", gender=" + gender + ", nationality=" + nationality + ", valid=" + valid
                + (StringUtils.isBlank(errors) ? "" : ", errors=" + errors.trim()) + "}";
    }
}
