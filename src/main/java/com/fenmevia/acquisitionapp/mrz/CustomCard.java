/*
 * Parses MRZ text against a template in which each line lists fields as <Name>[width], so one
 * class can read card layouts that are not hard-coded. buildFieldRanges turns the template into an
 * ordered map of FieldRange (start, end, line). parse walks that map in order and sends each known
 * field name to the matching setter of the inherited document state. A CheckDigit entry is
 * verified against the entry just before it, and any other name is stored in extraData. Finally a
 * composite string built from the fields listed in FinalCheckDigit is verified, so template must
 * be set before parse is called.
 */
package com.fenmevia.acquisitionapp.mrz;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

import com.fenmevia.util.CollectionUtils;

public class CustomCard extends MrzDocument {
    public String template;
    /**
     * Insertion order is the template order, which parse depends on. A repeated name overwrites
     * the range but keeps the position of its first occurrence, except a repeated CheckDigit,
     * which gets its own entry.
     */
    private Map<String, FieldRange> fieldRanges = new LinkedHashMap<>();
    /**
     * Field names listed inside the FinalCheckDigit brackets, in template order; parse
     * concatenates their raw text to build the composite check string.
     */
    private List<String> checkDigitFields = new ArrayList<>();
    /**
     * Matches a whole <Name>[width] token, from which fieldPattern then extracts the name and
     * width; the width must be digits, so a FinalCheckDigit token whose brackets hold letters or
     * commas is not taken as a field here.
     */
    private final String blockPattern = "(<[a-zA-Z0-9]+>\\[[0-9]+\\])";
    private final String fieldPattern = "<([a-zA-Z0-9]+)>\\[([0-9]+)\\]";
    /**
     * The group inside the brackets is a comma-separated list of field names, for example
     * <FinalCheckDigit>[IDNumber,DateofBirth].
     */
    private final String checkDigitPattern = "<(FinalCheckDigit)>\\[([a-zA-Z,0-9]+)\\]";


    // Reads the template lines of the form <FieldName>[length] into consecutive ranges per line
    private void buildFieldRanges() {
        fieldRanges.clear();
        checkDigitFields.clear();
        if (StringUtils.isNotBlank(template)) {
            // Template line i becomes line i of every FieldRange it produces, so the template must
            // have the same line layout as the MRZ.
            String[] lines = template.split("\n");
            Pattern blockregex = Pattern.compile(blockPattern);
            Pattern fieldregex1 = Pattern.compile(fieldPattern);
            Pattern checkDigitfieldregex = Pattern.compile(checkDigitPattern);
            for (int i = 0; i < lines.length; i++) {
                // Columns restart at zero on each line and widths add up, so
                // <IDNumber>[9]<CheckDigit>[1] gives IDNumber 0..9 and CheckDigit 9..10.
                int start = 0;
                Matcher blockmatcher = blockregex.matcher(lines[i]);
                while (blockmatcher.find()) {
                    String s = blockmatcher.group(1);
                    Matcher m = fieldregex1.matcher(s);
                    if (m.find()) {
                        String key = m.group(1);
                        // A repeated CheckDigit gets the current map size as a suffix; with three
                        // entries already present the key becomes CheckDigit#3, so each check
                        // digit keeps its own position after the field it guards.
                        if ("CheckDigit".equalsIgnoreCase(key) && fieldRanges.containsKey(key)) {
                            key = key + "#" + fieldRanges.size();
                        }
                        int lenth = Integer.parseInt(m.group(2));
                        FieldRange value = new FieldRange(start, start + lenth, i);
                        fieldRanges.put(key, value);
                        start += lenth;
                    }
                }
                //if this line has checkdigit field
                Matcher checkDigitMatcher = checkDigitfieldregex.matcher(lines[i]);
                // Only the first FinalCheckDigit on a line is used, and its one-character range
                // begins where the line's last field ends, so it must be written after the other
                // fields; if several lines have one, the later line's range replaces the earlier
                // one.
                if (checkDigitMatcher.find()) {
                    String key = checkDigitMatcher.group(2);
                    if (StringUtils.isNotBlank(key)) {
                        // Names are kept exactly as written, spaces included, because they are
                        // later looked up by exact key in the raw-value map.
                        String[] checkDigitKeys = key.split(",");
                        checkDigitFields.addAll(Arrays.asList(checkDigitKeys));
                    }
                    FieldRange f = new FieldRange(start, start + 1, i);
                    fieldRanges.put("FinalCheckDigit", f);
                }
            }
        }
    }

    public CustomCard() {
        super(DocumentType2.CUSTOM);
    }

    @Override
    public void parse(String mrzText) {
        MrzParser2 mrzParser = new MrzParser2(mrzText);
        // Ranges are rebuilt on every call, so a changed template takes effect on the next parse;
        // errors and valid are reset for the same reason.
        buildFieldRanges();
        String checkDigitString = "";
        errors = "";
        valid = "Y";
        Map<String, String> vals = new LinkedHashMap<>();
        // Holds the previous template entry, which a CheckDigit entry verifies; a CheckDigit in
        // first position has no predecessor and drops to the extraData branch.
        Map.Entry<String, FieldRange> prevfield = null;
        for (Map.Entry<String, FieldRange> fld : fieldRanges.entrySet()) {
            String key = fld.getKey();
            // The format is detected from the whole text, and the first two characters become type
            // and subtype; failures here and for Name add an error but leave valid at "Y".
            if ("MrzCode".equalsIgnoreCase(key)) {
                try {
                    this.format = MrzFormat.detect(mrzText);
                    this.documentType = mrzText.charAt(0);
                    this.documentSubtype = mrzText.charAt(1);
                } catch (Exception e) {
                    errors += " Invalid " + key;
                }
            } else if ("Name".equalsIgnoreCase(key)) {
                try {
                    this.setNames(mrzParser.readNames(fld.getValue()));
                } catch (Exception e) {
                    errors += " Invalid Name";
                }
            } else if ("DateofBirth".equalsIgnoreCase(key)) {
                try {
                    // The corrected text is written back into the parser, so the date read, any
                    // later check digit and the final mrzText all see the corrected characters.
                    String fixed = fixDigits(mrzParser.rawText(fld.getValue()));
                    mrzParser.replaceText(fld.getValue(), fixed);
                    String s = mrzParser.readDate(fld.getValue());
                    this.birthDate = s;
                } catch (Exception e) {
                    // Runs if any step of the normal date read throws; only when this fallback
                    // also fails is the card marked invalid.
                    try {
                        String s = parseAlternateBirthDate(fld.getValue(), mrzParser);
                        this.birthDate = s;
                    } catch (Exception e2) {
                        errors += " Invalid dateOfBirth";
                        valid = "N";
                    }
                }
            } else if ("ExpiryDate".equalsIgnoreCase(key)) {
                try {
                    String fixed = fixDigits(mrzParser.rawText(fld.getValue()));
                    mrzParser.replaceText(fld.getValue(), fixed);
                    String s = mrzParser.readDate(fld.getValue());
                    this.expiryDate = s;
                } catch (Exception e) {
                    try {
                        this.expiryDate = parseAlternateExpiryDate(fld.getValue(), mrzParser);
                    } catch (Exception e2) {
                        errors += " Invalid expiration date";
                        valid = "N";
                    }
                }
            } else if ("IDNumber".equalsIgnoreCase(key)) {
                try {
                    this.documentNumber = mrzParser.readString(fld.getValue());
                } catch (Exception e) {
                    errors += " Invalid Document Number";
                    valid = "N";
                }
            } else if ("IssuingCountry".equalsIgnoreCase(key)) {
                try {
                    this.issuingCountry = mrzParser.readCountry(fld.getValue());
                } catch (Exception e) {
                    errors += " Invalid Issuing Country";
                    valid = "N";
                }
            } else if ("Nationality".equalsIgnoreCase(key)) {
                try {
                    this.nationality = mrzParser.readCountry(fld.getValue());
                } catch (Exception e) {
                    errors += " Invalid Nationality";
                    valid = "N";
                }
            } else if ("Gender".equalsIgnoreCase(key)) {
                try {
                    this.gender = mrzParser.readGender(fld.getValue().start, fld.getValue().line);
                } catch (Exception e) {
                    errors += " Invalid Gender";
                    valid = "N";
                }
            } else if ("CheckDigit".equalsIgnoreCase(StringUtils.substringBefore(key, "#")) && prevfield != null) {
                vals.put(prevfield.getKey() + "_CheckDigit", mrzParser.rawText(fld.getValue()));
                // The document number digit is checked against the already parsed documentNumber
                // text rather than its range, and only when skipDocumentNumberCheck returns false.
                if ("IDNumber".equalsIgnoreCase(prevfield.getKey())) {
                    if (!this.skipDocumentNumberCheck()) {
                        try {
                            mrzParser.verifyTextCheckDigit(fld.getValue().start, fld.getValue().line, this.documentNumber, "document number");
                        } catch (Exception e) {
                            errors += " Invalid Document Number Check digit";
                            valid = "N";
                        }
                    }
                } else {
                    try {
                        mrzParser.verifyCheckDigit(fld.getValue().start, fld.getValue().line, prevfield.getValue(), prevfield.getKey());
                    } catch (Exception e) {
                        errors += " Invalid " + prevfield.getKey();
                        valid = "N";
                    }
                }
            } else {
                // Any name not handled above, FinalCheckDigit included, is kept in extraData under
                // its template name.
                this.extraData.put(key, mrzParser.readString(fld.getValue()));
            }
            // Every entry, check digits included, records its raw text after any correction made
            // above.
            vals.put(key, mrzParser.rawText(fld.getValue()));
            prevfield = fld;
        }
        // For each listed name the field text is followed by its check digit; for example,
        // IDNumber AB1234567 with digit 8 and DateofBirth 900101 with digit 2 gives
        // AB12345678900101 2 without the space. Names missing from the map add nothing, and
        // FinalCheckDigit always has a range here because both are filled in the same step.
        if (CollectionUtils.isNotEmpty(checkDigitFields)) {
            for (String s : checkDigitFields) {
                if (vals.get(s) != null) {
                    checkDigitString += vals.get(s);
                }
                if (vals.get(s + "_CheckDigit") != null) {
                    checkDigitString += vals.get(s + "_CheckDigit");
                }
            }
            try {
                mrzParser.verifyTextCheckDigit(fieldRanges.get("FinalCheckDigit").start, fieldRanges.get("FinalCheckDigit").line, checkDigitString, "mrz");
            } catch (Exception e) {
                e.printStackTrace();
                errors += "  checkDigit validation Failed";
                valid = "N";
            }
        }
        // Rebuilt from the parser's lines so the stored text includes every correction.
        this.mrzText = StringUtils.join(mrzParser.lines, "\n");
    }

    @Override
    public String toString() {
        // Appends the template fields that have no dedicated property.
        return super.toString() + " " + extraData;
    }
}
