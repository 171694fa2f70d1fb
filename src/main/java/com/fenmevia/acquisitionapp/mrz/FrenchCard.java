/*
 * Parses the two-line, 36-character MRZ of the French identity card using fixed column positions.
 * parse first normalizes the gender column and the letters on line one, then passes the text to
 * the inherited parse. It then resets errors and valid and reads every field again with a new
 * parser, correcting digit or letter columns in place before it reads them and verifies check
 * digits. The constructor fixes the format, type and subtype, and the stored mrzText is the
 * corrected lines.
 */
package com.fenmevia.acquisitionapp.mrz;

import org.apache.commons.lang3.StringUtils;

public class FrenchCard extends MrzDocument {
    public String optionalData;

    // Replaces '|' runs at the gender position by a gender letter and cleans the first 30 characters of line one
    private String normalizeLines(String mrzText) {
        // Assumes at least two lines; any line after the second is dropped when the text is
        // rebuilt.
        String[] lines = mrzText.split("\n");
        // Column 34 of line two is the gender: ||| is read as M and two extra characters are
        // removed, || as M with one removed, and a single | as F, so a row widened by the bar
        // marks returns to its expected length.
        if(lines[1].length()>=35) {
            String gender;
            int tot = 0;
            if ("|".equals(lines[1].substring(34, 35))) {
                if (lines[1].length() >= 37 && "|||".equals(lines[1].substring(34, 37))) {
                    gender = "M";
                    tot = 2;
                } else if (lines[1].length() >= 36 && "||".equals(lines[1].substring(34, 36))) {
                    gender = "M";
                    tot = 1;
                } else {
                    gender = "F";
                }
            } else {
                gender = normalizeGender(lines[1].substring(34, 35));
            }
            lines[1] = lines[1].substring(0, 34) + gender + lines[1].substring(35 + tot, lines[1].length());
        }
       // Only the first 30 characters of line one go through fixLetters; columns 30 and later hold
       // optional data and are kept unchanged.
       mrzText = fixLetters(StringUtils.substring(lines[0],0,30))+StringUtils.substring(lines[0],30)+"\n"+lines[1];
        return mrzText;
    }

    public FrenchCard() {
        super(DocumentType2.FRENCH_ID);
        format = MrzFormat.TypeI;
        documentType = 'I';
        documentSubtype = 'D';
    }

    @Override
    public void parse(String mrzText) {
        mrzText=normalizeLines(mrzText);
        // The inherited result is partly overwritten: errors and valid are reset below, so only
        // the checks in this method decide them.
        super.parse(mrzText);
        MrzParser2 mrzParser = new MrzParser2(mrzText);
        errors = "";
        valid = "Y";
        try {
            String checkError = "";
            // Both lines must be exactly 36 characters; an exception while checking, such as a
            // missing line, is reported only as Invalid Length.
            if (mrzParser.lines[0].length() != 36) {
                checkError = " First line has " + mrzParser.lines[0].length() + " characters.";
            }
            if (mrzParser.lines.length < 2) {
                checkError += " Expecting 2 lines:" + "Found" + mrzParser.lines.length;
            } else if (mrzParser.lines[1].length() != 36) {
                checkError += " Second line has " + mrzParser.lines[1].length() + " characters.";
            }
            if (StringUtils.isNotBlank(checkError)) {
                valid = "N";
                errors += " Invalid Length-"+checkError;
            }
        } catch (Exception e) {
            errors += " Invalid Length";
            valid = "N";
        }
        try {
            String[] names ={"",""};
            String firstFixed = fixLetters(mrzParser.rawText(new FieldRange(5, 30, 0)));
            mrzParser.replaceText( new FieldRange(5, 30, 0),firstFixed);
            String secondFixed = fixLetters(mrzParser.rawText(new FieldRange(13, 27, 1)));
            mrzParser.replaceText( new FieldRange(13, 27, 1),secondFixed);
            names[0]=mrzParser.readString(new FieldRange(5,30,0));
            names[1]=mrzParser.readString(new FieldRange(13,27,1));
            this.setNames(names);
        } catch (Exception e) {
            errors += " Invalid Name";
        }
        try {
            String s = mrzParser.readString(new FieldRange(2, 5, 0));
            this.nationality = s;
        } catch (Exception e) {
            errors += " Invalid Nationality";
            valid = "N";
        }
        try {
            String s = mrzParser.readString(new FieldRange(30, 36, 0));
            this.optionalData = s;
        } catch (Exception e) {
            errors += " Invalid optional ";
            valid = "N";
        }
        try {
            String s = mrzParser.readString(new FieldRange(0, 12, 1));
            this.documentNumber = s;
        } catch (Exception e) {
            errors += " Invalid documentNumber ";
            valid = "N";
        }
        if(!skipDocumentNumberCheck()) {
            try {
                // The check character at column 12 is corrected first, then verified against the
                // document number in columns 0..12.
                String fixed = fixDigits(mrzParser.rawText(new FieldRange(12, 13, 1)));
                mrzParser.replaceText(new FieldRange(12, 13, 1), fixed);
                mrzParser.verifyCheckDigit(12, 1, new FieldRange(0, 12, 1),"document number");
            } catch (Exception e) {
                errors += " Invalid Document Number Check digit ";
                valid = "N";
            }
        }
        try {
            String fixed = fixDigits(mrzParser.rawText(new FieldRange(27, 33, 1)));
            mrzParser.replaceText(new FieldRange(27, 33, 1), fixed);
            String s = mrzParser.readDate(new FieldRange(27, 33, 1));
            this.birthDate = s;
        } catch (Exception e) {
            // Runs if any step of the normal date read throws.
            try {
                String s = parseAlternateBirthDate(new FieldRange(27, 33, 1), mrzParser);
                this.birthDate = s;
            } catch (Exception e2) {
                errors += " Invalid Date of Birth ";
                valid = "N";
            }
        }
        try {
            String fixed = fixDigits(mrzParser.rawText(new FieldRange(33, 34, 1)));
            mrzParser.replaceText(new FieldRange(33, 34, 1), fixed);
            // Column 33 holds the check digit for the birth date in columns 27..33.
            mrzParser.verifyCheckDigit( 33, 1,new FieldRange(27, 33, 1),"date of birth");
        } catch (Exception e) {
            errors += " Invalid Date of Birth ";
            valid = "N";
        }
        try {
            // Reads the column that normalizeLines has already rewritten into a gender letter.
            this.gender = mrzParser.readGender(34, 1);
        } catch (Exception e) {
            errors += " Invalid Date of Birth ";
            valid = "N";
        }
        // Stores the corrected lines, joined with newlines.
        this.mrzText = StringUtils.join(mrzParser.lines,"\n");
    }

    @Override
    public String toString() {
        return "FrenchCard{" +
                super.toString() +
                ", optional=" + optionalData +
                '}';
    }
}
