package com.fenmevia.acquisitionapp.mrz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MrzParser2Test {
    static final String TD1 = "I<UTOD231458907<<<<<<<<<<<<<<<\n7408122F1204159UTO<<<<<<<<<<<6\nERIKSSON<<ANNA<MARIA<<<<<<<<<<";

    @Test
    public void td1ReadsFieldsAndPassesCheckDigits() {
        Map<String, String> map = MrzParser2.toMap(MrzParser2.parse(TD1));
        assertEquals("Y", map.get("MRZValid"));
        assertEquals("D23145890", map.get("DocumentNumber"));
        assertEquals("ERIKSSON", map.get("Surname"));
        assertEquals("ANNA MARIA", map.get("GivenNames"));
        assertEquals("08/12/1974", map.get("DateOfBirth"));
        assertEquals("04/15/2012", map.get("ExpirationDate"));
        assertEquals("F", map.get("Gender"));
        assertEquals("UTO", map.get("Nationality"));
    }

    @Test
    public void ocrMisreadsInDigitFieldsAreFixed() {
        // O for 0 and I for 1 in the birth date are read as digits, and the checks still pass.
        MrzDocument doc = MrzParser2.parse(TD1.replace("7408122F", "74O8I22F"));
        assertEquals("Y", doc.valid);
        assertEquals("08/12/1974", doc.birthDate);
    }

    @Test
    public void wrongCheckDigitsMarkTheDocumentInvalid() {
        MrzDocument doc = MrzParser2.parse(TD1.replace("D231458907", "D231458917"));
        assertEquals("N", doc.valid);
        assertTrue(doc.errors, doc.errors.contains("Invalid Document Number Check digit"));
        assertTrue(doc.errors, doc.errors.contains("checkDigit validation Failed"));
        assertEquals('7', MrzParser2.computeCheckDigit("D23145890"));
    }

    @Test
    public void unknownLayoutGivesNoDocument() {
        assertNull(MrzParser2.parse("NOT AN MRZ"));
    }
}
