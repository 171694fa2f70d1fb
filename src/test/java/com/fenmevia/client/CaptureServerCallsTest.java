package com.fenmevia.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.facedetection.FaceMatchingActivity;
import com.fenmevia.fingerprintcapture.FingerprintRecord;
import com.fenmevia.imageprocessing.CompleteOperation;
import com.fenmevia.imageprocessing.GenericServiceCallActivity;
import com.fenmevia.imageprocessing.IDValidationAndVideoMatchingActivity;
import com.fenmevia.imageprocessing.ImageProcessingAndFaceMatchingActivity;
import com.fenmevia.imageprocessing.SessionData;
import com.fenmevia.imageprocessing.UpdateCustomerActivity;
import com.fenmevia.imageprocessing.VerifyCustomerActivity;
import com.fenmevia.stubs.idserver.IdServerStandIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Element;

/**
 * Each SDK server call and task posts its ThirdPartyFormUpdateRQ (named by its SearchName)
 * to the ID-server stand-in, through its spinner screen where it has one, and hands the parsed
 * reply to the host's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureServerCallsTest {

    Activity host;
    ImageProcessingSDK sdk;
    ListenerCalls calls;
    IdServerStandIn server;
    /** Each request the stand-in got: root element, SearchName. */
    final BlockingQueue<String[]> requests = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        server = new IdServerStandIn().on("ThirdPartyFormUpdateRQ", call -> {
            String searchName = text(call.request, "SearchName");
            requests.add(new String[]{call.request.getTagName(), searchName});
            Element answer = call.reply.getOwnerDocument().createElement("Answer");
            answer.setTextContent("for " + searchName);
            call.reply.appendChild(answer);
            return IdServerStandIn.SUCCESS;
        }).start(0);
        host = Robolectric.buildActivity(Activity.class).setup().get();
        ImageProcessingSDK.setIsAppitEnabled(true);
        sdk = ImageProcessingSDK.initialize(host, server.getUrl(), "user1", "pass1", "m1", 7, "Prod", "en", false, false, true);
        calls = ListenerCalls.on(sdk);
        SessionData.setFrontImage("QUJDRA==");
        SessionData.setFaceImage("RkFDRQ==");
        SessionData.setSecureText("QUREUg==");
        SessionData.addFingerprint("RIGHT_THUMB", new FingerprintRecord("VEVNUEw=", "RIGHT_THUMB", "1", "FS80", "S1", "ISO"));
    }

    @After
    public void tearDown() throws Exception {
        // a spinner screen's task ends after its listener call; it frees the screen for the next call when it ends
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        ListenerCalls.runUntil(() -> tasks.getActiveCount() == 0, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        sdk.setImageProcessingResponseListener(null);
        SessionData.clearFingerprints();
        SessionData.setSecureText(null);
        SessionContext.stringLabels.remove(FaceImageType.FACE.getFaceImageType());
        SessionContext.imageTypes.remove(ImageType.FRONT.toString());
    }

    static String text(Element e, String tag) {
        return e.getElementsByTagName(tag).getLength() == 0 ? null : e.getElementsByTagName(tag).item(0).getTextContent();
    }

    interface SdkCall {
        void run() throws Exception;
    }

    /** One server call: what the host calls, the screen it opens (null: a task run from the host), its SearchName and listener method. */
    static class Row {
        final String name;
        final SdkCall call;
        final Class<? extends Activity> screen;
        final String searchName;
        final String listenerMethod;

        Row(String name, Class<? extends Activity> screen, String searchName, String listenerMethod, SdkCall call) {
            this.name = name;
            this.call = call;
            this.screen = screen;
            this.searchName = searchName;
            this.listenerMethod = listenerMethod;
        }
    }

    /** Makes the call, runs its screen if it opens one, and checks the request the stand-in got and the reply at the listener. */
    void check(Row row) throws Exception {
        row.call.run();
        if (row.screen != null) {
            Intent i = shadowOf(host).getNextStartedActivity();
            assertNotNull(row.name + ": no screen", i);
            assertEquals(row.name, row.screen.getName(), i.getComponent().getClassName());
            Robolectric.buildActivity(row.screen, i).setup();
        }
        ListenerCalls.Call done = calls.next(10000);
        assertNotNull(row.name + ": no listener call", done);
        String[] sent = requests.poll(1, TimeUnit.SECONDS);
        assertNotNull(row.name + ": nothing posted", sent);
        assertEquals(row.name, "ThirdPartyFormUpdateRQ", sent[0]);
        assertEquals(row.name, row.searchName, sent[1]);
        assertEquals(row.name, row.listenerMethod + ":" + ResponseStatusCode.SUCCESS.getStatusCode(), done.method + ":" + done.status);
        assertEquals(row.name, IdServerStandIn.SUCCESS, done.result.get("Status_Code"));
        assertEquals(row.name, "for " + row.searchName, done.result.get("Answer"));
    }

    @Test
    public void eachServerCallPostsItsRequestAndReportsTheParsedReply() throws Exception {
        for (Row row : rows()) check(row);
    }

    @Test
    public void aRefusedRequestReachesTheListenerAsTheHttpError() throws Exception {
        server.on("ThirdPartyFormUpdateRQ", call -> {
            throw new IllegalStateException("form store down");
        });
        for (Row row : rows()) {
            // the spinner screens and the tasks alike report the error
            row.call.run();
            if (row.screen != null) Robolectric.buildActivity(row.screen, shadowOf(host).getNextStartedActivity()).setup();
            ListenerCalls.Call done = calls.next(10000);
            assertNotNull(row.name + ": no listener call", done);
            assertEquals(row.name, row.listenerMethod + ":" + ResponseStatusCode.UNHANDLED_EXCEPTION.getStatusCode(), done.method + ":" + done.status);
            assertEquals(row.name, 0, done.result.size());
        }
    }

    /** A host that set no listener gets its requests posted and the replies dropped, not a crash on the UI thread. */
    @Test
    public void aTaskRunWithNoListenerEndsQuietly() throws Exception {
        sdk.setImageProcessingResponseListener(null);
        sdk.verifyEmployee(host, "E1", new JSONObject(), false, true);
        sdk.verifyAddress(host, null, null, true, true, false);
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        assertTrue(ListenerCalls.runUntil(() -> requests.size() == 2 && tasks.getActiveCount() == 0, 10000));
        shadowOf(Looper.getMainLooper()).idle();
    }

    List<Row> rows() throws Exception {
        JSONObject none = new JSONObject();
        List<Row> rows = new ArrayList<>();
        rows.add(new Row("matchFaceImage", FaceMatchingActivity.class, "FACE_TO_FACE_MATCH", "onFaceMatchingResultAvailable",
                () -> sdk.matchFaceImage(host, "FACE", "ID_FRONT")));
        rows.add(new Row("processImageAndMatchFace", ImageProcessingAndFaceMatchingActivity.class, "VALIDATE_IMAGE,FACE_TO_FACE_MATCH",
                "onImageProcessingAndFaceMatchingResultAvailable", () -> sdk.processImageAndMatchFace(host, "US", "", IdType.PASSPORT, "FACE")));
        rows.add(new Row("idValidationAndMatchVideo", IDValidationAndVideoMatchingActivity.class, "IDS_FINAL_SUBMIT",
                "onIDValidationAndVideoMatchingFinished", () -> sdk.idValidationAndMatchVideo(host, "US", "", IdType.PASSPORT, null, null, true, true)));
        rows.add(new Row("verifyCustomer", VerifyCustomerActivity.class, "SearchCustomer,VerifyCustomer", "onCustomerVerificationResultAvailable",
                () -> sdk.verifyCustomer(host, "FACE")));
        rows.add(new Row("updateCustomer", UpdateCustomerActivity.class, "IDS_FINAL_SUBMIT", "onUpdateCustomerFinished",
                () -> sdk.updateCustomer(host, "FACE", null)));
        rows.add(new Row("completeOperation", CompleteOperation.class, "IDS_FINAL_SUBMIT", "onOperationResultAvailable", () -> {
            SessionContext.getOrCreateSessionId();
            sdk.completeOperation(host);
        }));
        rows.add(new Row("genericApiCall", GenericServiceCallActivity.class, "IDS_FINAL_SUBMIT", "genericApiCallResponse",
                () -> sdk.genericApiCall(host, new JSONObject())));
        rows.add(new Row("createEmployee", null, "IDS_FINAL_SUBMIT", "onCreateEmployeeFinished",
                () -> sdk.createEmployee(host, new JSONObject().put("Employee_Name", "Ann"), none, false, true)));
        rows.add(new Row("updateEmployee", null, "IDS_FINAL_SUBMIT", "onUpdateEmployeeFinished",
                () -> sdk.updateEmployee(host, "E1", new JSONObject().put("Employee_Name", "Ann"), none, false, true)));
        rows.add(new Row("verifyEmployee", null, "Verify_Employee", "onVerifyEmployeeFinished",
                () -> sdk.verifyEmployee(host, "E1", none, false, true)));
        rows.add(new Row("generateToken", null, "Generate_Token", "onGenerateTokenFinished", () -> sdk.generateToken(host)));
        rows.add(new Row("verifyToken", null, "IDS_DRAFT", "onVerifyTokenFinished", () -> sdk.verifyToken(host)));
        rows.add(new Row("generateOTP", null, "Generate_OTP", "onGenerateOTPFinished",
                () -> sdk.generateOTP(host, none, "ann@example.com", "", "Email")));
        rows.add(new Row("verifyOTP", null, "Verify_OTP", "onVerifyOTPFinished", () -> sdk.verifyOTP(host, none, "123456")));
        rows.add(new Row("verifyAddress", null, "Address_Extraction,Address_Matching,THIRD_PARTY_ADDRESS_VERIFICATION", "onVerifyAddressFinished",
                () -> sdk.verifyAddress(host, null, null, true, true, false)));
        rows.add(new Row("enrollFingerprint", null, "IDS_FINAL_SUBMIT", "onFingerprintEnrolmentFinished",
                () -> sdk.enrollFingerprint(host, new JSONObject().put("Unique_Customer_Number", "C1"))));
        rows.add(new Row("verifyFingerprint", null, "CustomerBioVerification", "onFingerprintVerificationFinished",
                () -> sdk.verifyFingerprint(host, new JSONObject().put("Unique_Customer_Number", "C1"))));
        return rows;
    }

    @Test
    public void genericApiCallForAnAttributeServiceReadsTheReplysAttributes() throws Exception {
        final List<String> serviceIds = new ArrayList<>();
        server.on("ThirdPartyFormUpdateRQ", call -> {
            serviceIds.add(text(call.request, "Service_ID"));
            Element score = call.reply.getOwnerDocument().createElement("Match_Result");
            score.setAttribute("Score", "87");
            call.reply.appendChild(score);
            return IdServerStandIn.SUCCESS;
        });
        sdk.genericApiCall(host, new JSONObject().put("additionalDataJSON", new JSONObject().put("Service_ID", "51")));
        Robolectric.buildActivity(GenericServiceCallActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        ListenerCalls.Call done = calls.next();
        assertEquals("genericApiCallResponse:" + ResponseStatusCode.SUCCESS.getStatusCode(), done.method + ":" + done.status);
        assertEquals(Arrays.asList("51"), serviceIds);
        assertEquals("87", done.result.get("Score"));
        assertEquals(IdServerStandIn.SUCCESS, done.result.get("Status_Code"));
    }

    /** A generic call that asks for address verification sends that search name. */
    @Test
    public void genericApiCallWithDoVerifySendsTheVerificationSearchName() throws Exception {
        sdk.genericApiCall(host, new JSONObject().put("doVerify", "Y"));
        Robolectric.buildActivity(GenericServiceCallActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        calls.next();
        assertEquals("THIRD_PARTY_ADDRESS_VERIFICATION", requests.poll(1, TimeUnit.SECONDS)[1]);
    }

    /** Reading the fingerprint lists leaves the stored templates as they were, so a second read gives the same template. */
    @Test
    public void fingerprintListsReadTwiceGiveTheTemplateBothTimes() {
        assertEquals("VEVNUEw=", SessionData.getFingerprintLists().get("RIGHT_THUMB").get(0).getTemplate());
        assertEquals("VEVNUEw=", SessionData.getFingerprintLists().get("RIGHT_THUMB").get(0).getTemplate());
    }

    /** A generic call refused for a request key that is no XML name leaves the next generic call free to run. */
    @Test
    public void genericApiCallRefusedForItsKeysDoesNotHoldTheNextOne() throws Exception {
        sdk.genericApiCall(host, new JSONObject().put("Customer Name", "Ann"));
        ListenerCalls.Call refused = calls.next();
        assertEquals("genericApiCallResponse:" + ResponseStatusCode.INVALID_REQUEST_PARAMETER.getStatusCode(), refused.method + ":" + refused.status);

        sdk.genericApiCall(host, new JSONObject());
        Intent screen = shadowOf(host).getNextStartedActivity();
        assertNotNull(screen);
        Robolectric.buildActivity(GenericServiceCallActivity.class, screen).setup();
        ListenerCalls.Call done = calls.next();
        assertEquals("genericApiCallResponse:" + ResponseStatusCode.SUCCESS.getStatusCode(), done.method + ":" + done.status);
    }
}
