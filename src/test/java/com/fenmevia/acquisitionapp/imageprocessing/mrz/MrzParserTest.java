package com.fenmevia.acquisitionapp.imageprocessing.mrz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The old record that the offline image processing command reads its MRZ fields and validity from. */
@RunWith(RobolectricTestRunner.class)
public class MrzParserTest {
    static final String TD1 = "I<UTOD231458907<<<<<<<<<<<<<<<\n7408122F1204159UTO<<<<<<<<<<<6\nERIKSSON<<ANNA<MARIA<<<<<<<<<<";

    @Test
    public void td1GivesAValidTd1RecordWithItsCodeAndFields() {
        MrzRecord record = MrzParser.parse(TD1);
        assertTrue(record instanceof MrtdTd1);
        assertEquals("", record.errorMessages);
        assertNotEquals(MrzDocumentCode.Invalid, record.code);
        assertEquals('I', record.code1);
        assertEquals('<', record.code2);
        assertEquals(MrzSex.F, record.sex);
        assertEquals("08/12/1974", MrzDate.getDateFromMRZ("DateofBirth", record.dateOfBirth));
        assertEquals("D23145890", record.documentNumber);
    }

    @Test
    public void failedChecksAndUnknownKindsAreReported() {
        MrzRecord broken = MrzParser.parse(TD1.replace("D231458907", "D231458917"));
        assertFalse(broken.errorMessages.isEmpty());
        assertEquals(MrzDocumentCode.Invalid, MrzParser.parse("X" + TD1.substring(1)).code);
    }
}
