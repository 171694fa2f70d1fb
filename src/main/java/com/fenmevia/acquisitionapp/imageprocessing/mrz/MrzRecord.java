package com.fenmevia.acquisitionapp.imageprocessing.mrz;

import com.fenmevia.acquisitionapp.mrz.MrzDocument;
import com.fenmevia.acquisitionapp.mrz.MrzFormat;

/**
 * The fields of a machine-readable zone under their old names, taken from the MrzDocument that
 * MrzParser2 read. Dates are MM/dd/yyyy as MrzParser2 gives them, null where they did not read.
 */
public class MrzRecord {
    /** The kind of document its first character names; MrzDocumentCode.Invalid for no known kind. */
    public MrzFormat code;
    /** The two characters of the document code, e.g. 'I' and 'D'. */
    public char code1;
    public char code2;
    public String issuingCountry;
    public String documentNumber;
    public String surname;
    public String givenNames;
    public String dateOfBirth;
    public String expirationDate;
    public MrzSex sex;
    public String nationality;
    /** Empty when every check passed, else what failed. */
    public String errorMessages;

    public MrzRecord(MrzDocument doc) {
        code = doc.format;
        code1 = doc.documentType;
        code2 = doc.documentSubtype;
        issuingCountry = doc.issuingCountry;
        documentNumber = doc.documentNumber;
        surname = doc.surname;
        givenNames = doc.givenNames;
        dateOfBirth = doc.birthDate;
        expirationDate = doc.expiryDate != null ? doc.expiryDate : doc.alternateExpiry;
        sex = doc.gender != null && doc.gender.matches("[MFX]") ? MrzSex.valueOf(doc.gender) : null;
        nationality = doc.nationality;
        // A document is valid only with valid "Y"; one marked N always carries a message.
        String errors = doc.errors == null ? "" : doc.errors.trim();
        errorMessages = "Y".equals(doc.valid) ? "" : (errors.isEmpty() ? "Invalid MRZ" : errors);
    }
}
