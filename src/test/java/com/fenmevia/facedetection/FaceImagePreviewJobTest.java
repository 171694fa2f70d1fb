package com.fenmevia.facedetection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenmevia.apitservicelib.web.FaceDetectionOpenCVFotoapparat;
import com.fenmevia.client.FaceImageType;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.client.SdkHost;
import com.fenmevia.facedetection.mlkit.FaceContourDetectionActivity;
import com.fenmevia.imageprocessing.R;
import com.fenmevia.imageprocessing.SessionData;
import com.fenmevia.passivefacedetection.FaceProcessor;
import com.fenmevia.passivefacedetection.PassiveFaceDetectionActivity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.fenmevia.stubs.idserver.IdServerStandIn;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Element;

/**
 * The passive selfie's end: the passive screen hands its capture to the preview (as its openPreviewAndFinish
 * does, with detectFace's bundle), whose confirm reports to the listener and whose retry opens the
 * capture again.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceImagePreviewJobTest {

    @Rule public SdkHost session = new SdkHost();
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private IdServerStandIn server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
        System.clearProperty("stubs.camera.picture");
    }

    private static Bitmap picture(int w, int h) {
        int[] argb = new int[w * h];
        for (int i = 0; i < argb.length; i++) argb[i] = 0xFF000000 | (i % w) * 0x010203 | (i / w) << 8;
        return Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888);
    }

    /** The preview as the passive screen opens it after a capture that ended with the given code. */
    private FaceImagePreviewActivity preview(ResponseStatusCode code, boolean passiveRetry) throws Exception {
        return preview(code, passiveRetry, null);
    }

    private FaceImagePreviewActivity preview(ResponseStatusCode code, boolean passiveRetry, JSONObject additionalData) throws Exception {
        SdkHost.addBackCamera();
        session.sdk.detectFace(session.host, new JSONObject().put("fd_minimum_camera_megapixel", "0"), additionalData);
        Bundle bundle = SdkHost.next(session.host, PassiveFaceDetectionActivity.class).getBundleExtra("FACE_DETECTION_BUNDLE");
        if (server != null) bundle.putString("IDServerUrl", server.getUrl());
        if (passiveRetry) bundle.putString("RETRY_ACTIVITY_TYPE", "NEW_FD_ACTIVITY");
        bundle.putBoolean("IS_SUCCESS_CALL_BACK", code == ResponseStatusCode.SUCCESS);
        bundle.putBoolean("IS_PASSIVE_FACE_DETECTION", true);
        if (code == ResponseStatusCode.SUCCESS) {
            FaceDetectionActivity.resultImage = picture(120, 160);
            FaceDetectionActivity.resultFace = picture(60, 160);
            FaceDetectionActivity.resultFaceCopy = FaceDetectionActivity.resultFace;
        }
        Intent i = new Intent(session.host, FaceImagePreviewActivity.class)
                .putExtra("FACE_DETECTION_BUNDLE", bundle)
                .putExtra("IMAGE_CONFIG_DATA", PassiveFaceDetectionActivity.buildAdditionalDataJson("0.97", "1200", "", "", "").toString())
                .putExtra("Retry_Count", 1)
                .putExtra("Is_Auto_Capture", "Y")
                .putExtra("Response_Status_Code", code);
        return Robolectric.buildActivity(FaceImagePreviewActivity.class, i).setup().get();
    }

    @Test
    public void confirmedSelfieReachesTheListenerWithItsThreePictures() throws Exception {
        List<String> calls = session.record();
        FaceImagePreviewActivity screen = preview(ResponseStatusCode.SUCCESS, true);
        screen.findViewById(R.id.confirm_button).performClick();

        assertEquals(Arrays.asList("onFaceDetectionResultAvailable:" + ResponseStatusCode.SUCCESS.getStatusCode()), calls);
        for (FaceImageType t : new FaceImageType[]{FaceImageType.FACE, FaceImageType.PROCESSED_FACE, FaceImageType.OVAL_FACE}) {
            assertFalse(t.getFaceImageType(), session.result.get(t.getFaceImageType()).isEmpty());
        }
        assertEquals(SessionData.getFaceImageText(), session.result.get(FaceImageType.FACE.getFaceImageType()));
        assertEquals("Y", session.result.get("Is_Auto_Capture"));
        assertNull(FaceDetectionActivity.resultImage);
        assertTrue(screen.isFinishing());
    }

    /**
     * With Service_ID 660 the confirmed selfie is also reported to the ID server in the background
     * (here the stand-in, in place of the SDK's server URL), as a live face.
     */
    @Test
    public void offlineCallReportsTheLiveFaceToTheIdServer() throws Exception {
        final List<Element> sent = new CopyOnWriteArrayList<>();
        server = new IdServerStandIn().on("ThirdPartyFormUpdateRQ", call -> {
            sent.add(call.request);
            return IdServerStandIn.SUCCESS;
        }).start(0);
        List<String> calls = session.record();
        FaceImagePreviewActivity screen = preview(ResponseStatusCode.SUCCESS, true, new JSONObject().put("Service_ID", "660"));
        screen.findViewById(R.id.confirm_button).performClick();
        assertEquals(Arrays.asList("onFaceDetectionResultAvailable:" + ResponseStatusCode.SUCCESS.getStatusCode()), calls);
        assertTrue(SdkHost.idleUntil(() -> !sent.isEmpty(), 10000));
        assertEquals("Y", sent.get(0).getElementsByTagName("Live_Face_Detected").item(0).getTextContent());
        assertEquals("user1", sent.get(0).getElementsByTagName("Login_Id").item(0).getTextContent());
    }

    @Test
    public void failedLivenessIsReportedAsNotLiveAndRetryOpensTheCaptureAgain() throws Exception {
        List<String> calls = session.record();
        FaceImagePreviewActivity screen = preview(ResponseStatusCode.OPERATION_TIMEOUT, true);
        screen.findViewById(R.id.confirm_button).performClick();
        assertEquals(Arrays.asList("onFaceDetectionResultAvailable:" + ResponseStatusCode.LIVE_FACE_NOT_DETECTED.getStatusCode()), calls);
        assertTrue(session.result.isEmpty());

        screen = preview(ResponseStatusCode.LIVE_FACE_NOT_DETECTED, true);
        screen.findViewById(R.id.retry_button).performClick();
        Intent again = SdkHost.next(screen, PassiveFaceDetectionActivity.class);
        assertEquals(1, again.getIntExtra("Retry_Count", 0));
        assertEquals(FaceProcessor.Mode.LivenessPrediction, again.getSerializableExtra("APP_MODE"));
        assertTrue(screen.isFinishing());

        screen = preview(ResponseStatusCode.LIVE_FACE_NOT_DETECTED, false);
        screen.findViewById(R.id.retry_button).performClick();
        SdkHost.next(screen, FaceDetectionOpenCVFotoapparat.class);
        assertEquals(1, calls.size());
    }

    /** The active selfie started before the camera permission was ever asked for asks for it. */
    @Test
    public void activeSelfieWithoutTheCameraPermissionAsksForIt() throws Exception {
        List<String> calls = session.record();
        SdkHost.addBackCamera();
        session.sdk.detectFace(session.host, new JSONObject().put("fd_minimum_camera_megapixel", "0"));
        Bundle bundle = SdkHost.next(session.host, PassiveFaceDetectionActivity.class).getBundleExtra("FACE_DETECTION_BUNDLE");
        FaceContourDetectionActivity screen = Robolectric.buildActivity(FaceContourDetectionActivity.class,
                new Intent(session.host, FaceContourDetectionActivity.class).putExtra("FACE_DETECTION_BUNDLE", bundle)).setup().get();
        assertEquals(Manifest.permission.CAMERA, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(screen.isFinishing());
        assertTrue(calls.isEmpty());
    }

    /**
     * The active selfie with detectFace's bundle: once its preview surface exists, the camera
     * (android.hardware.Camera's stand-in) shows a drawn face; the face detector finds it inside
     * the outline in the NV21 frames and the screen asks to look straight while it locks on.
     */
    @Test
    public void activeSelfieFindsTheDrawnFaceInItsCameraFramesInsideTheOutline() throws Exception {
        System.setProperty("stubs.camera.picture", SdkHost.drawnFace(tmp.newFile("face.png")).getPath());
        SdkHost.addBackCamera();
        shadowOf(session.host.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        session.sdk.detectFace(session.host, new JSONObject().put("fd_minimum_camera_megapixel", "0"));
        Bundle bundle = SdkHost.next(session.host, PassiveFaceDetectionActivity.class).getBundleExtra("FACE_DETECTION_BUNDLE");
        FaceContourDetectionActivity screen = Robolectric.buildActivity(FaceContourDetectionActivity.class,
                new Intent(session.host, FaceContourDetectionActivity.class).putExtra("FACE_DETECTION_BUNDLE", bundle)).setup().get();
        SurfaceView surface = (SurfaceView) ((ViewGroup) screen.findViewById(R.id.firePreview)).getChildAt(0);
        for (SurfaceHolder.Callback c : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(surface.getHolder());
        TextView hint = screen.findViewById(R.id.footer_text_2);
        String lookStraight = screen.getString(R.string.look_straight);
        assertTrue(hint.getText().toString(), SdkHost.idleUntil(() -> lookStraight.contentEquals(hint.getText()), 10000));
    }
}
