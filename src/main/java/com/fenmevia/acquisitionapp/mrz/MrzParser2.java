package com.fenmevia.acquisitionapp.mrz;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Reads and checks fields of MRZ text lines by position (ICAO 9303 check digits, weights 7-3-1),
 * and picks the document reader for a text.
 */
public class MrzParser2 {
    private static final int[] WEIGHTS = {7, 3, 1};

    public String[] lines;

    public MrzParser2(String mrzText) {
        this.lines = mrzText.split("\n");
    }

    public String rawText(FieldRange range) {
        return lines[range.line].substring(range.start, range.end);
    }

    public String rawText(FieldRange[] ranges) {
        StringBuilder sb = new StringBuilder();
        for (FieldRange range : ranges) {
            sb.append(rawText(range));
        }
        return sb.toString();
    }

    public void replaceText(FieldRange range, String text) {
        String line = lines[range.line];
        lines[range.line] = line.substring(0, range.start) + text + line.substring(range.end);
    }

    /** The field with its filler '<' read as spaces, trimmed. */
    public String readString(FieldRange range) {
        return rawText(range).replace('<', ' ').trim().replaceAll(" +", " ");
    }

    public String readCountry(FieldRange range) {
        String country = readString(range);
        if (!country.matches("[A-Z ]*")) {
            throw new MrzParseException("not a country code: " + country, "country", range, null);
        }
        return country;
    }

    /** Surname and given names, split at the first "<<". */
    public String[] readNames(FieldRange range) {
        String raw = rawText(range);
        int sep = raw.indexOf("<<");
        String surname = sep < 0 ? raw : raw.substring(0, sep);
        String given = sep < 0 ? "" : raw.substring(sep + 2);
        return new String[]{surname.replace('<', ' ').trim(), given.replace('<', ' ').trim().replaceAll(" +", " ")};
    }

    /** A YYMMDD date, given as MM/dd/yyyy (years more than 20 ahead of now fall in the last century). */
    public String readDate(FieldRange range) {
        String raw = rawText(range);
        if (!raw.matches("[0-9]{6}")) {
            throw new MrzParseException("not a date: " + raw, "date", range, null);
        }
        int yy = Integer.parseInt(raw.substring(0, 2));
        int mm = Integer.parseInt(raw.substring(2, 4));
        int dd = Integer.parseInt(raw.substring(4, 6));
        if (mm < 1 || mm > 12 || dd < 1 || dd > 31) {
            throw new MrzParseException("not a date: " + raw, "date", range, null);
        }
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        int year = 2000 + yy > thisYear + 20 ? 1900 + yy : 2000 + yy;
        return String.format("%02d/%02d/%04d", mm, dd, year);
    }

    public String readGender(int column, int line) {
        char c = lines[line].charAt(column);
        if (c == 'M' || c == 'F') return String.valueOf(c);
        if (c == '<' || c == 'X') return "X";
        throw new MrzParseException("not a gender: " + c, "gender", new FieldRange(column, column + 1, line), null);
    }

    public void verifyCheckDigit(int column, int line, FieldRange range, String fieldName) {
        verifyTextCheckDigit(column, line, rawText(range), fieldName);
    }

    public void verifyTextCheckDigit(int column, int line, String text, String fieldName) {
        char digit = lines[line].charAt(column);
        char expected = computeCheckDigit(text);
        if (digit != expected) {
            throw new MrzParseException("check digit " + digit + ", computed " + expected, fieldName, new FieldRange(column, column + 1, line), null);
        }
    }

    /** Passes when the text's check digit is either of the two given. */
    public void verifyTextCheckDigit(String text, String fieldName, char digit, char otherDigit) {
        char expected = computeCheckDigit(text);
        if (expected != digit && expected != otherDigit) {
            throw new MrzParseException("check digit " + digit + "/" + otherDigit + ", computed " + expected, fieldName, null, null);
        }
    }

    public static char computeCheckDigit(String text) {
        int sum = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int v;
            if (c >= '0' && c <= '9') v = c - '0';
            else if (c >= 'A' && c <= 'Z') v = c - 'A' + 10;
            else if (c == '<') v = 0;
            else throw new MrzParseException("invalid character " + c, "check digit", null, null);
            sum += v * WEIGHTS[i % 3];
        }
        return (char) ('0' + sum % 10);
    }

    /** A letter for a digit that OCR often reads in its place. */
    public static char toAlpha(char c) {
        switch (c) {
            case '0': return 'O';
            case '1': return 'I';
            case '2': return 'Z';
            case '5': return 'S';
            case '6': return 'G';
            case '8': return 'B';
            default: return c;
        }
    }

    /** A digit for a letter that OCR often reads in its place. */
    public static char toNumeric(char c) {
        switch (c) {
            case 'O': case 'D': case 'Q': return '0';
            case 'I': case 'L': return '1';
            case 'Z': return '2';
            case 'S': return '5';
            case 'G': return '6';
            case 'B': return '8';
            default: return c;
        }
    }

    /** Reads the text with the reader of its layout; null when no layout fits. */
    public static MrzDocument parse(String mrzText) {
        if (StringUtils.isBlank(mrzText)) return null;
        mrzText = mrzText.trim();
        DocumentType2 type = DocumentType2.detect(mrzText);
        if (type == null) return null;
        MrzDocument doc;
        switch (type) {
            case MRTD_TD1: doc = new MrtdTd12(); break;
            case FRENCH_ID: doc = new FrenchCard(); break;
            default: doc = new SlovakIdCardParser(type); break;
        }
        doc.parse(mrzText);
        return doc;
    }

    /** The document's fields by name, with MRZValid (Y/N) and the errors found. */
    public static Map<String, String> toMap(MrzDocument doc) {
        Map<String, String> map = new LinkedHashMap<>();
        put(map, "DocumentType", doc.format == null ? null : doc.format.name());
        put(map, "IssuingCountry", doc.issuingCountry);
        put(map, "DocumentNumber", doc.documentNumber);
        put(map, "Surname", doc.surname);
        put(map, "GivenNames", doc.givenNames);
        put(map, "DateOfBirth", doc.birthDate);
        put(map, "ExpirationDate", doc.expiryDate != null ? doc.expiryDate : doc.alternateExpiry);
        put(map, "Gender", doc.gender);
        put(map, "Nationality", doc.nationality);
        map.putAll(doc.extraData);
        put(map, "MRZ", doc.mrzText);
        map.put("MRZValid", doc.valid);
        put(map, "MRZErrorMessages", StringUtils.trimToNull(doc.errors));
        return map;
    }

    private static void put(Map<String, String> map, String key, String value) {
        if (value != null) map.put(key, value);
    }
}
