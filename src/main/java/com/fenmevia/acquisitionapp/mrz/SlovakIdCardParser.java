/*
 * Parses a two-line machine-readable zone, type.columns characters per line, into the inherited
 * document fields plus optionalNumber. Every field is read in its own try block, so a bad field
 * appends a message to errors and sets valid to "N" while parsing carries on. One call can
 * therefore report several problems. Date fields get a second attempt through the alternate
 * parsers before they count as failed.
 */
package com.fenmevia.acquisitionapp.mrz;

import org.apache.commons.lang3.StringUtils;

public class SlovakIdCardParser extends MrzDocument {

    /**
     * Read from range 28–34 of the second line.
     */
    public String optionalNumber;

    public SlovakIdCardParser() {
        this(DocumentType2.SLOVAK_ID_234);
    }

    /** A two-line layout with this one's fields: passports (TD3) have them at the same places, their names running to the line's end. */
    public SlovakIdCardParser(DocumentType2 type) {
        super(type);
    }

    @Override
    public void parse(String mrz) {
        super.parse(mrz);
        //2x34
        MrzParser2 parser = new MrzParser2(mrz);
        // Reset after super.parse, so only the checks below decide errors and valid.
        errors = "";
        valid = "Y";

        try {
            String lengthMsg = "";
            // Length problems are gathered into one message. A 33-character first line with 34
            // columns and only one line gives " Invalid Length- First line has 33 characters.
            // Expecting 2 lines:Found1". An empty line array throws here and yields the plain "
            // Invalid Length".
            if (parser.lines[0].length() != type.columns) {
                lengthMsg = " First line has " + parser.lines[0].length() + " characters.";
            }
            if (parser.lines.length < 2) {
                lengthMsg += " Expecting 2 lines:Found" + parser.lines.length;
            } else if (parser.lines[1].length() != type.columns) {
                lengthMsg += " Second line has " + parser.lines[1].length() + " characters.";
            }
            if (StringUtils.isNotBlank(lengthMsg)) {
                valid = "N";
                errors += " Invalid Length-" + lengthMsg;
            }
        } catch (Exception e) {
            errors += " Invalid Length";
            valid = "N";
        }


        try {
            // The name runs from column 5 of the first line to its end.
            parseName(parser.rawText(new FieldRange(5, type.columns, 0)));
        } catch (Exception e) {
            errors += " Invalid Name";
            valid = "N";
        }

        try {
            documentNumber = parser.readString(new FieldRange(0, 9, 1));
        } catch (Exception e) {
            errors += " Invalid Document Number";
            valid = "N";
        }
        // When skipDocumentNumberCheck returns true, the document number is kept without verifying
        // its check digit at column 9.
        if (!skipDocumentNumberCheck()) {
            try {
                parser.verifyCheckDigit(9, 1, new FieldRange(0, 9, 1), "document number");
            } catch (Exception e) {
                errors += " Invalid Document Number Check digit";
                valid = "N";
            }
        }

        try {
            nationality = parser.readString(new FieldRange(10, 13, 1));
        } catch (Exception e) {
            errors += " Invalid Nationality";
            valid = "N";
        }

        try {
            // The birth date is reported invalid only when both the standard and the alternate
            // reading fail. The check digit at column 19 is verified separately either way.
            birthDate = parser.readDate(new FieldRange(13, 19, 1));
        } catch (Exception e) {
            try {
                birthDate = parseAlternateBirthDate(new FieldRange(13, 19, 1), parser);
            } catch (Exception e1) {
                errors += " Invalid birth date";
                valid = "N";
            }

        }
        try {
            parser.verifyCheckDigit(19, 1, new FieldRange(13, 19, 1), "date of birth");
        } catch (Exception e) {
            errors += " Invalid birth date check digit";
            valid = "N";
        }

        try {
            // Gender is the single character at column 20 of the second line.
            gender = parser.readGender(20, 1);
        } catch (Exception e) {
            errors += " Invalid Gender";
            valid = "N";
        }

        try {
            expiryDate = parser.readDate(new FieldRange(21, 27, 1));
        } catch (Exception e) {
            try {
                expiryDate = parseAlternateExpiryDate(new FieldRange(21, 27, 1), parser);
            } catch (Exception e2) {
                errors += " Invalid expiration date";
                valid = "N";
            }

        }
        try {
            parser.verifyCheckDigit(27, 1, new FieldRange(21, 27, 1), "expiration date");
        } catch (Exception e) {
            errors += " Invalid expiration date";
            valid = "N";
        }

        try {
            optionalNumber = parser.readString(new FieldRange(28, 34, 1));
        } catch (Exception e) {
            errors += " Invalid Optional number";
            valid = "N";
        }
        // Stores the parser's lines rejoined with newlines, whatever validation found.
        mrzText = StringUtils.join(parser.lines, "\n");
    }


    @Override
    public String toString() {
        return "Unknown2x34{" +
                super.toString() +
                ", optional=" + optionalNumber +
                '}';
    }
}
