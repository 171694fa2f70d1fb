package com.fenmevia.acquisitionapp.imageprocessing.mrz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.fenmevia.acquisitionapp.imageprocessing.MrzDetector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.imgproc.Imgproc;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    /** MrzDetector finds the two MRZ lines drawn in the lower half of a page and cuts out each. */
    @Test
    public void detectorFindsTheDrawnMrzLines() {
        OpenCVLoader.initDebug();
        Mat page = new Mat(600, 1000, CvType.CV_8UC1, new Scalar(255));
        Imgproc.putText(page, "P<UTOERIKSSON<<ANNA<MARIA<JOHANNA<SOFIA<ELSA<", new Point(20, 420), Imgproc.FONT_HERSHEY_SIMPLEX, 1.0, new Scalar(0), 3);
        Imgproc.putText(page, "L898902C36UTO7408122F1204159ZE184226B<<<<<10", new Point(20, 480), Imgproc.FONT_HERSHEY_SIMPLEX, 1.0, new Scalar(0), 3);
        MrzDetector detector = new MrzDetector(RuntimeEnvironment.getApplication());
        detector.detect(page, 0.5f);
        assertEquals(2, detector.extractMrzRegions(page).size());
    }
}
