package com.fenmevia.carddetection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.widget.TextView;

import com.fenmevia.client.CardImageType;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.client.SdkHost;
import com.fenmevia.docdetect.detection.Detector2;
import com.fenmevia.imageprocessing.R;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfByte;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** detectCard scans a payment card and hands its fields and picture to the listener. */
@RunWith(RobolectricTestRunner.class)
public class CardDetectionJobTest {

    @Rule public SdkHost session = new SdkHost();
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** The detector model's answer for one frame: a card box with its confidence and distance. */
    static List<Detector2.Recognition> card(RectF box, float confidence, float yOffset) {
        Detector2.Recognition r = new Detector2.Recognition("0", "card", confidence, box);
        r.setYOffset(yOffset);
        r.setXOffset(300f);
        return Collections.singletonList(r);
    }

    /**
     * The non-embossed route's rules, on the detector's answers for an 800x1280 frame: the screen
     * guides the card by distance and by the guide box, and its exit reports no image.
     */
    @Test
    public void cardModelScreenGuidesTheCardAndItsExitReportsNoImage() throws Exception {
        List<String> calls = session.record();
        session.sdk.detectCard(session.host, null, new JSONObject().put("card_is_embossed_card", "N"));
        CardDetectionModelActivity screen = Robolectric.buildActivity(CardDetectionModelActivity.class,
                SdkHost.next(session.host, CardDetectionModelActivity.class)).setup().get();
        Bitmap frame = Bitmap.createBitmap(800, 1280, Bitmap.Config.ARGB_8888);
        TextView hint = screen.findViewById(R.id.hint_message_center);
        RectF inGuide = new RectF(173, 280, 627, 1000);
        RectF offGuide = new RectF(40, 280, 494, 1000);
        String[][] cases = {
                {"0.95", "0.7", "in", screen.getString(R.string.move_id_closer)},
                {"0.95", "1.2", "in", screen.getString(R.string.move_id_away)},
                {"0.95", "0.9", "off", screen.getString(R.string.align_document_inside_rectangle)},
                {"0.5", "0.9", "in", screen.getString(R.string.align_document_inside_rectangle)},
        };
        for (String[] c : cases) {
            screen.onFrameCaptured(card(c[2].equals("in") ? inGuide : offGuide, Float.parseFloat(c[0]), Float.parseFloat(c[1])), 0, frame, null, null);
            SdkHost.idleUntil(() -> false, 0);
            assertEquals(c[1] + " " + c[2], c[3], hint.getText().toString());
        }
        assertTrue(calls.isEmpty());

        screen.findViewById(R.id.exit_img_button).performClick();
        SdkHost.idleUntil(() -> !calls.isEmpty(), 2000);
        assertEquals(Arrays.asList("onCardDetectionResultAvailable:" + ResponseStatusCode.IMAGE_NOT_CAPTURED.getStatusCode()), calls);
        assertTrue(screen.isFinishing());
    }

    private CardDetectionActivity openScanner(boolean cameraGranted) {
        if (cameraGranted) shadowOf(session.host.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        session.sdk.detectCard(session.host);
        return Robolectric.buildActivity(CardDetectionActivity.class, SdkHost.next(session.host, CardDetectionActivity.class)).setup().get();
    }

    /**
     * The embossed-card route hands the camera to card.io: once its preview's surface exists, the
     * camera stand-in's frames of a drawn card (filling card.io's guide) reach its recognizer
     * (the CardScanner shadow), and the listener gets the card's number, type, expiry and picture.
     * A blank frame is not taken: back then reports no card. A refused camera is reported as such.
     */
    @Test
    public void cardIoReadsDrawnCardsAndReportsNoCardOnBackOrCameraRefused() throws Exception {
        SdkHost.addBackCamera();
        List<String> calls = session.record();
        String[][] cards = {{"4242 4242 4242 4242", "12/28", "VISA", "12/2028"}, {"5555 5555 5555 4444", "03/27", "MASTERCARD", "3/2027"}, {null, null}};
        try {
            for (String[] c : cards) {
                SdkHost.cardPicture(new File(tmp.getRoot(), "card.png"), c[0], c[1]);
                CardDetectionActivity screen = openScanner(true);
                assertEquals(c[0] != null, SdkHost.runCardIo(screen, c[0] != null ? 30000 : 2000));
                assertTrue(SdkHost.idleUntil(() -> !calls.isEmpty(), 10000));
                if (c[0] != null) {
                    assertEquals("onCardDetectionResultAvailable:" + ResponseStatusCode.SUCCESS.getStatusCode(), calls.remove(0));
                    assertEquals(Arrays.asList(c[0].replace(" ", ""), c[2], c[3]), Arrays.asList(session.result.get("CardNumber"),
                            session.result.get("CardType"), session.result.get("CardExpiryDate")));
                    byte[] jpeg = android.util.Base64.decode(session.result.get(CardImageType.CARD.toString()), android.util.Base64.DEFAULT);
                    assertTrue(Core.mean(Imgcodecs.imdecode(new MatOfByte(jpeg), Imgcodecs.IMREAD_GRAYSCALE)).val[0] > 150);
                }
            }
        } finally {
            System.clearProperty("stubs.camera.picture");
        }

        shadowOf(session.host.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        CardDetectionActivity screen = openScanner(false);
        // the screen asks for the camera, and the user refuses it
        assertEquals(Manifest.permission.CAMERA, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        screen.onRequestPermissionsResult(0, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_DENIED});
        SdkHost.idleUntil(() -> calls.size() == 2, 2000);
        assertTrue(screen.isFinishing());
        assertEquals(Arrays.asList("onCardDetectionResultAvailable:" + ResponseStatusCode.CARD_NOT_DETECTED.getStatusCode(),
                "onCardDetectionResultAvailable:" + ResponseStatusCode.PERMISSION_NOT_GRANTED.getStatusCode()), calls);
    }

    /**
     * The non-embossed route from the camera: once the preview's surface exists, the camera
     * (android.hardware.Camera's stand-in) delivers a drawn card, held upright as the guide asks,
     * as NV21 frames; the card detector finds it filling the guide, the text recognizer reads its
     * number and the listener gets the number and the card's picture.
     */
    @Test
    public void cardModelScreenTakesTheDrawnCardFromItsCameraFrames() throws Exception {
        OpenCVLoader.initDebug();
        Mat picture = new Mat(1920, 1080, CvType.CV_8UC3, new Scalar(60, 60, 60));
        Imgproc.rectangle(picture, new Point(90, 330), new Point(990, 1590), new Scalar(235, 235, 235), -1);
        Imgproc.putText(picture, "4242 4242 4242 4242", new Point(124, 1050), Imgproc.FONT_HERSHEY_SIMPLEX, 1.6, new Scalar(0, 0, 0), 3);
        File file = tmp.newFile("card.png");
        Imgcodecs.imwrite(file.getPath(), picture);
        System.setProperty("stubs.camera.picture", file.getPath());
        try {
            SdkHost.addBackCamera();
            List<String> calls = session.record();
            session.sdk.detectCard(session.host, null, new JSONObject().put("card_is_embossed_card", "N"));
            CardDetectionModelActivity screen = Robolectric.buildActivity(CardDetectionModelActivity.class,
                    SdkHost.next(session.host, CardDetectionModelActivity.class)).setup().get();
            TextureView preview = screen.findViewById(R.id.texture);
            preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 1920);
            assertTrue(SdkHost.idleUntil(() -> !calls.isEmpty(), 30000));
            assertEquals(Arrays.asList("onCardDetectionResultAvailable:" + ResponseStatusCode.SUCCESS.getStatusCode()), calls);
            assertEquals("4242424242424242", session.result.get("CardNumber"));
            assertFalse(session.result.get(CardImageType.CARD.toString()).isEmpty());
        } finally {
            System.clearProperty("stubs.camera.picture");
        }
    }
}
