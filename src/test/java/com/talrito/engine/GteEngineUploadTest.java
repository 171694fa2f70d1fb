package com.talrito.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fenmevia.appit.utils.PreferenceUtils;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.core.AppConstants2;
import com.fenmevia.docdetect.FolderArchiver;
import com.fenmevia.stubs.engine.GteEngineServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Base64;
import java.util.zip.ZipInputStream;

/**
 * The engine upload as DocumentDetectActivity starts it: a password-grant token from the
 * GTE_ENGINE_AUTH_URL setting, then the zipped detection folder posted to GTE_ENGINE_UPLOAD_URL.
 */
@RunWith(RobolectricTestRunner.class)
public class GteEngineUploadTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private GteEngineServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new GteEngineServer("uploader", "s3cret&=");
        server.start();
        PreferenceUtils.setPreference(app, "GTE_ENGINE_AUTH_URL", server.getTokenUrl());
        PreferenceUtils.setPreference(app, "GTE_ENGINE_UPLOAD_URL", server.getUploadUrl());
        PreferenceUtils.setPreference(app, "ID_TRAINING_DATA_AUTH_LOGIN", "uploader");
        PreferenceUtils.setPreference(app, "FACE_TRAINING_DATA_AUTH_LOGIN", "uploader");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private FolderArchiver detectionFolder() throws Exception {
        FolderArchiver files = new FolderArchiver(new File(tmp.getRoot(), "detect"));
        try (FileOutputStream out = new FileOutputStream(new File(files.directory, "history.json"))) {
            out.write("{\"frames\":1}".getBytes("UTF-8"));
        }
        return files;
    }

    private void uploadId(String environment) throws Exception {
        new GteEngineUploadIDZipTask(app, "", "login", "pwd", "merchant", "form-1", "7", detectionFolder(),
                "session", "DL", "USA", "user", "ID_FRONT", environment).execute().get();
    }

    @Test
    public void idUploadGetsATokenThenPostsTheZippedFolder() throws Exception {
        PreferenceUtils.setPreference(app, "ID_TRAINING_DATA_AUTH_PWD", "s3cret&=");
        uploadId("DEMO");

        assertEquals(1, server.uploads.size());
        JSONObject body = server.uploads.get(0);
        assertEquals("ID", body.getString("imageType"));
        assertEquals("DL", body.getJSONObject("metaData").getString("IDType"));
        assertEquals("USA", body.getJSONObject("metaData").getString("IDCountry"));
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(body.getString("fileContent"))))) {
            assertEquals("history.json", zip.getNextEntry().getName());
        }
        IDGteEngineTokenInfo token = IDGteEngineTokenInfo.getInstance(app);
        assertEquals("DEMO", token.getTokenCreatedEnvironment());
        assertTrue(token.getExpiresTimeCal().getTimeInMillis() > System.currentTimeMillis());
    }

    @Test
    public void idUploadEndsQuietlyWhenTheFolderCannotBeZipped() throws Exception {
        FolderArchiver files = detectionFolder();
        new File(files.directory.getPath() + ".zip").mkdir();
        new GteEngineUploadIDZipTask(app, "", "login", "pwd", "merchant", "form-1", "7", files,
                "session", "DL", "USA", "user", "ID_FRONT", "DEMO").execute().get();

        assertEquals(0, server.uploads.size());
    }

    @Test
    public void refusedCredentialsStoreNoTokenAndTheUploadIsRefused() throws Exception {
        PreferenceUtils.setPreference(app, "ID_TRAINING_DATA_AUTH_PWD", "wrong");
        PreferenceUtils.setPreference(app, "FACE_TRAINING_DATA_AUTH_PWD", "wrong");
        uploadId("KYC");

        assertEquals(0, server.uploads.size());
        assertNotEquals("KYC", IDGteEngineTokenInfo.getInstance(app).getTokenCreatedEnvironment());
        assertEquals(ResponseStatusCode.UNHANDLED_EXCEPTION, AppConstants2.serverResponseStatusCode);

        GteEngineCreateTokenForFaceTask.createTokenRequest(app, "KYC");
        assertNotEquals("KYC", FaceGteEngineTokenInfo.getInstance(app).getTokenCreatedEnvironment());
    }

    @Test
    public void faceTokenIsAPasswordGrantKeptPerEnvironment() throws Exception {
        PreferenceUtils.setPreference(app, "FACE_TRAINING_DATA_AUTH_PWD", "s3cret&=");
        GteEngineCreateTokenForFaceTask.createTokenRequest(app, "UAT");

        FaceGteEngineTokenInfo token = FaceGteEngineTokenInfo.getInstance(app);
        assertEquals("UAT", token.getTokenCreatedEnvironment());
        assertEquals("300", token.getExpiresIn());
        assertTrue(token.getAccessToken().length() > 0);
        // the form body carries the grant, and the password encoded
        assertTrue(GteEngineCreateTokenForFaceTask.getToken("x", "u", "a&b=c")
                .endsWith("&grant_type=password&scope=upload-zip&username=u&password=a%26b%3Dc"));
    }
}
