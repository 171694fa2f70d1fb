package com.fenmevia.apitservicelib.snippet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Base64;

import com.fenmevia.apitservicelib.R;
import com.fenmevia.apitservicelib.web.AppitJavascriptInterface;
import com.fenmevia.apitservicelib.web.ImageProcessingResultCommandHandler;
import com.fenmevia.apitservicelib.web.WebConstants;
import com.fenmevia.apps.core.Idm;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfByte;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The web path's snippet screen: a field's region marked on the captured image, done hands the result to the page's poll. */
@RunWith(RobolectricTestRunner.class)
public class SnippetCaptureActivityOldTest {

    @Test
    public void markedFieldAndDoneHandTheResultToThePagesPoll() {
        Idm.setContext(RuntimeEnvironment.getApplication());
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
        AppitJavascriptInterface.imageData = Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP);
        ArrayList<SnippetData> fields = new ArrayList<>();
        fields.add(new SnippetData("F7", "Name", "N"));
        Bundle bundle = new Bundle();
        bundle.putString(WebConstants.SNIPPET_CAPTURE_FLAG, "Y");
        bundle.putSerializable("SNIPPET_FIELD", fields);
        ImageProcessingResultCommandHandler.RESPONSE_CODE = 32;

        SnippetCaptureActivityOld screen = Robolectric.buildActivity(SnippetCaptureActivityOld.class,
                new Intent(RuntimeEnvironment.getApplication(), SnippetCaptureActivityOld.class).putExtra("SKIP_IMAGE_PROCESSING_BUNDLE", bundle)).setup().get();
        SnippetViewOld image = screen.findViewById(R.id.snippet_image_view);
        // as the image view reports a region the user drew
        screen.onSnippetSelected(image.addCroppedRect(new Rect(10, 10, 90, 40)));
        screen.findViewById(R.id.done_button).performClick();

        assertTrue(screen.isFinishing());
        assertEquals(0, ImageProcessingResultCommandHandler.RESPONSE_CODE);
        assertTrue(ImageProcessingResultCommandHandler.RESPONSE_DATA.length() > 0);
    }

    @Test
    public void theOnlyFieldsTextReachesThePageUnderItsKey() throws Exception {
        Idm.setContext(RuntimeEnvironment.getApplication());
        OpenCVLoader.initDebug();
        Mat page = new Mat(160, 400, CvType.CV_8UC3, new Scalar(255, 255, 255));
        Imgproc.putText(page, "HELLO", new Point(40, 100), Imgproc.FONT_HERSHEY_DUPLEX, 2, new Scalar(0, 0, 0), 3);
        MatOfByte jpeg = new MatOfByte();
        Imgcodecs.imencode(".jpg", page, jpeg);
        AppitJavascriptInterface.imageData = Base64.encodeToString(jpeg.toArray(), Base64.NO_WRAP);
        ArrayList<SnippetData> fields = new ArrayList<>();
        fields.add(new SnippetData("F7", "Name", "Y"));
        Bundle bundle = new Bundle();
        bundle.putString(WebConstants.SNIPPET_CAPTURE_FLAG, "N");
        bundle.putSerializable("SNIPPET_FIELD", fields);

        SnippetCaptureActivityOld screen = Robolectric.buildActivity(SnippetCaptureActivityOld.class,
                new Intent(RuntimeEnvironment.getApplication(), SnippetCaptureActivityOld.class).putExtra("SKIP_IMAGE_PROCESSING_BUNDLE", bundle)).setup().get();
        SnippetViewOld image = screen.findViewById(R.id.snippet_image_view);
        screen.onSnippetSelected(image.addCroppedRect(new Rect(10, 10, 390, 150)));
        screen.findViewById(R.id.done_button).performClick();

        assertTrue(screen.isFinishing());
        assertEquals("HELLO", SnippetCaptureActivityOld.response.getJSONObject("snippetCaptureData")
                .getJSONArray("SnippetObjectData").getJSONObject(0).getString("F7"));
    }
}
