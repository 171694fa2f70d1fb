/*
 * Static helpers for the capture pipeline. They convert between OpenCV Mats, Bitmaps, camera
 * preview frames, JPEG bytes and Base64 text, and they save, blur or shrink image files to a size
 * limit in AppConstants2.imageDirectory. They also score brightness, sharpness and glare, and
 * build JSON envelopes that wrap Base64 content with fixed upload metadata. Methods that allocate
 * temporary Mats free them through releaseMat before returning. Many methods catch and log their
 * errors, so callers get a path, null, an empty string or an empty Mat rather than an exception.
 */
package com.fenmevia.acquisitionapp.format;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.YuvImage;
import android.util.Base64;
import android.util.Log;

import com.fenmevia.core.AppConstants2;
import com.fenmevia.core.FileUtils2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.imageprocessing.logging.Logger2;

import io.fotoapparat.preview.Frame;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Vector;

import org.json.JSONObject;
import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfDouble;
import org.opencv.core.MatOfPoint;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

public class ImageUtils {

    private static final Logger2 imageFilter = new Logger2();
    public static int glareThreshold = 250;

    /**
     * Uses the same JPEG quality 95 and Base64.DEFAULT encoding as bitmapToBase64, but starts from
     * a Mat. Base64.DEFAULT inserts line breaks, which stripLineBreaks can remove.
     */
    public static String toBase64Jpeg(Mat mat) {
        Bitmap bitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
        org.opencv.android.Utils.matToBitmap(mat, bitmap);
        ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, byteArrayOS);
        String encodedStr = Base64.encodeToString(byteArrayOS.toByteArray(), Base64.DEFAULT);
        return encodedStr;
    }

    /**
     * Blurs a horizontal band of <fileName>.jpg and writes the result to <fileName>_REDACTED.jpg.
     * The band starts at half the height and is one sixth of it tall: for a 1200-row image it
     * covers rows 600 to 799. The output path is returned even if reading or writing failed, since
     * exceptions are only logged.
     */
    public static String blurRedactedImage(String fileName) {
        String outfile = AppConstants2.imageDirectory + "/" + fileName + "_REDACTED.jpg";
        try {
            Mat convertframe = Imgcodecs.imread(AppConstants2.imageDirectory + "/" + fileName + ".jpg").clone();
            if (convertframe != null) {
                // submat shares pixel memory with convertframe, so blurring the band in place
                // changes the full image written next. Releasing imgsub frees only that view.
                Mat imgsub = convertframe.submat(new Rect(0, (convertframe.height() / 2), convertframe.width(), (convertframe.height() / 6)));
                Imgproc.GaussianBlur(imgsub, imgsub, new Size(31, 31), 55);
                imgsub.release();
            }
            Imgcodecs.imwrite(outfile, convertframe);
            convertframe.release();
        } catch (Throwable exc) {
            Log.e("SDK", "" + exc);
        }
        return outfile;
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to <fileName>.jpg. The path is returned even when
     * the write threw, and the stream is closed in finally either way.
     */
    public static String saveBitmapAsJpeg(Bitmap bmp, String fileName) {
        FileOutputStream out = null;
        String filename = AppConstants2.imageDirectory + "/" + fileName + ".jpg";

        try {
            out = new FileOutputStream(filename);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return filename;
    }

    public static String reduceFileSize(String originalFile, long sizeLimitInKB) {
        String newFileName = originalFile;
        try {
            File file = new File(originalFile);
            Log.d("SDK", "ImageUtils reduceResize FileSize:" + (file.length() / 1024));
            if (sizeLimitInKB < (file.length() / 1024)) {
                Mat frame = Imgcodecs.imread(originalFile);
                File f = null;
                for (Float mult : Arrays.asList(0.75f, 0.50f, 0.30f)) {
                    Mat sized = new Mat();
                    Imgproc.resize(frame, sized, new Size(), mult, mult, Imgproc.INTER_CUBIC);
                    String sizedFileName = originalFile + "_" + mult + ".jpeg";
                    Imgcodecs.imwrite(sizedFileName, sized);
                    releaseMat(sized);
                    f = new File(sizedFileName);
                    if ((f.length() / 1024) <= sizeLimitInKB) {
                        newFileName = sizedFileName;
                        break;
                    }
                    FileUtils2.deleteFileObject(f);
                }
                releaseMat(frame);
            }
        } catch (Throwable exc) {
            Log.d("SDK", "ImageUtils reduceResize exc:" + exc);
        }
        return newFileName;
    }

    /**
     * Tolerates null and logs instead of throwing, so cleanup never interrupts the caller's
     * result.
     */
    public static void releaseMat(Mat m) {
        if (m != null) {
            try {
                m.release();
            } catch (Exception e) {
                Log.d("SDK", "Releasing mat ::: " + e);
            }
        }
    }

    public static void releaseMats(Vector<Mat> list) {
        for (Mat m : list)
            releaseMat(m);
    }

    public static Bitmap matToBitmap(Mat mat) {
        Bitmap bitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
        org.opencv.android.Utils.matToBitmap(mat, bitmap);
        return bitmap;
    }

    public static Bitmap matToBitmapRgb565(Mat mat) {
        Bitmap bitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.RGB_565);
        org.opencv.android.Utils.matToBitmap(mat, bitmap);
        return bitmap;
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, byteArrayOS);
        String encodedStr = Base64.encodeToString(byteArrayOS.toByteArray(), Base64.DEFAULT);
        return encodedStr;
    }

    public static Bitmap base64ToBitmap(String base64encodedData) {
        byte[] baos = Base64.decode(base64encodedData, 0);
        return BitmapFactory.decodeByteArray(baos, 0, baos.length);
    }

    /**
     * Each pass of transpose then flip around the x axis turns the Mat a quarter turn
     * counterclockwise, in place. The loop runs times + 1 passes, so times 0 gives one quarter
     * turn and times 1 a half turn. The same Mat object is returned.
     */
    public static Mat rotateMat(Mat mat, int times) {
        for (int i = 0; i <= times; i++) {
            Core.transpose(mat, mat);
            Core.flip(mat, mat, 0);
        }
        return mat;
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int rotate) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        android.graphics.Matrix mtx = new android.graphics.Matrix();
        mtx.postRotate(rotate);
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true);
    }

    /**
     * rotate is passed to Core.rotate as its rotation code, whereas rotateBitmap takes degrees.
     */
    public static Bitmap rotateBitmapOpenCv(Bitmap bitmap, int rotate) {
        Mat mat = new Mat();
        Utils.bitmapToMat(bitmap, mat);
        Core.rotate(mat, mat, rotate);
        Bitmap rotatedBitmap = ImageUtils.matToBitmap(mat);
        ImageUtils.releaseMat(mat);
        return rotatedBitmap;
    }

    /**
     * Encodes the bitmap at quality 100. If that exceeds the limit, it tries qualities 85, 80 and
     * 75 and keeps the first result strictly under the limit, or the quality-75 result if none is.
     * Example: 600 KB against a 400 KB limit stops at 85 if that gives 380 KB. The result is
     * Base64.DEFAULT text, with line breaks.
     */
    public static String compressToSizeLimit(Activity activity, Bitmap actualImage, long sizeLimitInKB) {
        byte[] actual = compressBitmapToBytes(actualImage, 100);
        if (sizeLimitInKB < actual.length / 1024) {
            byte[] newFile = actual;
            for (int quality : Arrays.asList(85, 80, 75)) {
                newFile = compressBitmapToBytes(actualImage, quality);
                if (sizeLimitInKB > newFile.length / 1024)
                    break;
            }
            actual = newFile;
        }
        return Base64.encodeToString(actual, Base64.DEFAULT);
    }

    public static byte[] compressBitmapToBytes(Bitmap bitmap, int quality) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        return outputStream.toByteArray();
    }

    /**
     * Averages only the first channel and truncates it to int. For an RGBA Mat that is the mean
     * red value; for a single-channel Mat it is the mean gray.
     */
    public static int meanBrightness(Mat mat) {
        return (int) Core.mean(mat).val[0];
    }

    /**
     * Scales the image by step on both axes, so 0.5 halves each side, then converts RGBA to HSV
     * with the full 0-255 hue range. It scores only the V channel through measureEdgeStrength and
     * expects a four-channel RGBA Mat.
     */
    public static int measureSharpness(Mat image, float step) {
        Mat resized = new Mat();
        Imgproc.resize(image, resized, new Size(), step, step, Imgproc.INTER_LINEAR);
        Imgproc.cvtColor(resized, resized, Imgproc.COLOR_RGBA2BGR);
        Imgproc.cvtColor(resized, resized, Imgproc.COLOR_BGR2HSV_FULL);
        Vector<Mat> list = new Vector<Mat>();
        Core.split(resized, list);
        int out = measureEdgeStrength(list.get(2));
        releaseMat(resized);
        releaseMats(list);
        return out;
    }

    /**
     * Runs a combined first-order Sobel in x and y into 16-bit signed pixels so negative responses
     * survive, then takes absolute values. It returns the standard deviation of those magnitudes
     * truncated to int: flat images score near 0 and sharp edges raise the score.
     */
    public static int measureEdgeStrength(Mat src) {
        Mat dst = new Mat();
        Imgproc.Sobel(src, dst, CvType.CV_16S, 1, 1);
        Mat absout = new Mat();
        Core.absdiff(dst, new Scalar(0.0), absout);
        MatOfDouble mu = new MatOfDouble(), sigma = new MatOfDouble();
        Core.meanStdDev(absout, mu, sigma);
        int out = (int) sigma.get(0, 0)[0];
        releaseMat(dst);
        releaseMat(absout);
        mu.release();
        sigma.release();
        return out;
    }

    /**
     * Applies the same resize and HSV conversion as measureSharpness, then hands the V channel to
     * calculateGlareArea.
     */
    public static double measureGlarePercent(Mat image, float step, int hardness, int contrastValue) {
        Mat resized = new Mat();
        Imgproc.resize(image, resized, new Size(), step, step, Imgproc.INTER_LINEAR);
        Imgproc.cvtColor(resized, resized, Imgproc.COLOR_RGBA2BGR);
        Imgproc.cvtColor(resized, resized, Imgproc.COLOR_BGR2HSV_FULL);
        Vector<Mat> list = new Vector<Mat>();
        Core.split(resized, list);
        Mat result = list.get(2);
        double output = calculateGlareArea(result, hardness, contrastValue);
        releaseMat(resized);
        releaseMat(result);
        releaseMats(list);
        return output;
    }

    /**
     * Returns the bright area as a percentage of the image, scaled by 7 / contrastValue. hardness
     * sets both the threshold, 255 - hardness / 30 in integer math, and the closing kernel side,
     * 750 / hardness; hardness 0 is treated as 1. Example: hardness 300 gives threshold 245 and a
     * 2x2 kernel.
     */
    public static double calculateGlareArea(Mat grayImg, int hardness, int contrastValue) {
        hardness = hardness == 0 ? 1 : hardness;
        double glareThreshold = 255 - hardness / 30;
        double kernelSize = 750 / hardness;

        Mat binaryImg = new Mat();
        Imgproc.threshold(grayImg, binaryImg, glareThreshold, 255, Imgproc.THRESH_BINARY);
        Mat kernel = Mat.ones(new Size(kernelSize, kernelSize), CvType.CV_8UC1);
        Mat openedImg = new Mat();
        // Closing fills small dark gaps inside bright regions, so one glare patch forms a single
        // contour.
        Imgproc.morphologyEx(binaryImg, openedImg, Imgproc.MORPH_CLOSE, kernel);

        Vector<MatOfPoint> contours = new Vector<MatOfPoint>();
        Mat hierarchy = new Mat();
        Imgproc.findContours(openedImg, contours, hierarchy, Imgproc.RETR_TREE, Imgproc.CHAIN_APPROX_SIMPLE);
        double glareArea = 0;
        for (int i = 0; i < contours.size(); i++) {
            MatOfPoint contour = contours.get(i);
            double area = Imgproc.contourArea(contour);
            // Hierarchy entries are [next, previous, first child, parent]. A contour counts only
            // when it has neither a child nor a parent and its area exceeds the kernel side.
            double h1 = hierarchy.get(0, i)[2];
            double h2 = hierarchy.get(0, i)[3];
            Log.d("GLARE CHECK", "GLARE CHECK h1: " + h1 + " h2:" + h2);
            if (area > kernelSize && h1 < 0 && h2 < 0) {
                glareArea += area;
            }
            contour.release();
        }

        releaseMat(binaryImg);
        releaseMat(kernel);
        releaseMat(openedImg);
        releaseMat(hierarchy);

        // Example: 1200 counted pixels in a 200x150 image is 4%; with contrastValue 14 the result
        // becomes 4 * 7 / 14 = 2. A contrastValue of 0 is treated as 1.
        double finalGlareArea = (glareArea * 100) / (grayImg.width() * grayImg.height());
        if (finalGlareArea == 0) {
            Log.d("GLARE CHECK", "GLARE ZERO");
        }
        finalGlareArea = finalGlareArea * (7 / (contrastValue == 0 ? 1 * 1.0 : 1 * 1.0 * (double) contrastValue));
        return finalGlareArea;
    }


    /**
     * Wraps Base64 JPEG data in fixed image-upload metadata keyed by formKey. The name and quality
     * fields stay the same whatever the content.
     */
    public static String buildPhotoJson(String base64Data, String formKey) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("isImageControlData", "Y");
            obj.put("type", "data:image/jpeg;base64");
            obj.put("name", "Dummy.png");
            obj.put("imageQuality", "0.92");
            obj.put("fileUploadType", "Y");
            obj.put("formKey", formKey);
            obj.put("fieldId", "");
            obj.put("isWatermarked", "N");
            obj.put("suspectedTampering", "N");
            obj.put("fileContent", base64Data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Same fields as buildPhotoJson, but with the PDF MIME type and the given name, which defaults
     * to Default.pdf when null or empty.
     */
    public static String buildPdfJson(String base64Data, String formKey, String pdfName) {
        String fileName = pdfName;
        if (fileName == null || fileName.isEmpty()) fileName = "Default.pdf";
        JSONObject obj = new JSONObject();
        try {
            obj.put("isImageControlData", "Y");
            obj.put("type", "application/pdf");
            obj.put("name", fileName);
            obj.put("imageQuality", "0.92");
            obj.put("fileUploadType", "Y");
            obj.put("formKey", formKey);
            obj.put("fieldId", "");
            obj.put("isWatermarked", "N");
            obj.put("suspectedTampering", "N");
            obj.put("fileContent", base64Data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Produces the buildPhotoJson fields plus an Is_Auto_Capture field holding the caller's flag.
     */
    public static String buildAutoCaptureJson(String base64Data, String formKey, String autoCapture) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("isImageControlData", "Y");
            obj.put("type", "data:image/jpeg;base64");
            obj.put("name", "Dummy.png");
            obj.put("imageQuality", "0.92");
            obj.put("fileUploadType", "Y");
            obj.put("formKey", formKey);
            obj.put("fieldId", "");
            obj.put("isWatermarked", "N");
            obj.put("suspectedTampering", "N");
            obj.put("fileContent", base64Data);
            obj.put("Is_Auto_Capture", autoCapture);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Produces exactly the same JSON as buildPhotoJson.
     */
    public static String buildImageJson(String base64Data, String formKey) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("isImageControlData", "Y");
            obj.put("type", "data:image/jpeg;base64");
            obj.put("name", "Dummy.png");
            obj.put("imageQuality", "0.92");
            obj.put("fileUploadType", "Y");
            obj.put("formKey", formKey);
            obj.put("fieldId", "");
            obj.put("isWatermarked", "N");
            obj.put("suspectedTampering", "N");
            obj.put("fileContent", base64Data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Unlike the image builders, the content carries its own data URI prefix, and the name always
     * ends in 0.
     */
    public static String buildAudioJson(String base64Data, String formKey) {
        JSONObject audioObj = new JSONObject();
        try {
            audioObj.put("fileContent", "data:audio/mpeg;base64," + base64Data);
            audioObj.put("type", ".mp3");
            audioObj.put("name", "voice_Voice_Data_" + 0L);
            audioObj.put("isVoiceData", "Y");
            audioObj.put("fileUploadType", "Y");
            audioObj.put("formKey", formKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return audioObj.toString();
    }

    /**
     * Video content also gets a data URI prefix. imageQuality is stored as a number here rather
     * than a string, and a DateDiscrepancy flag is added.
     */
    public static String buildVideoJson(String base64Data, String formKey) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("fileContent", "data:video/webm;base64," + base64Data);
            obj.put("type", "video");
            obj.put("name", "Video_Recording_file" + 0L);
            obj.put("imageQuality", 0.92);
            obj.put("fileUploadType", "Y");
            obj.put("formKey", formKey);
            obj.put("isWatermarked", "N");
            obj.put("suspectedTampering", "N");
            obj.put("DateDiscrepancy", "N");
            obj.put("isImageControlData", "Y");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Removes every CR and LF, such as the line wrapping Base64.DEFAULT adds. Input that
     * StringUtils2 reports as empty is returned as is.
     */
    public static String stripLineBreaks(String input){
        if(StringUtils2.isEmpty(input)) return input;
        return input.replaceAll("[\r\n]+", "");
    }

    /**
     * Compresses the NV21 preview buffer to JPEG at quality 95 and decodes it back, so the bitmap
     * carries JPEG loss. Any failure returns null.
     */
    public static Bitmap yuvFrameToBitmap(Frame frame) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            YuvImage yuv = new YuvImage(frame.getImage(), ImageFormat.NV21, frame.getSize().width, frame.getSize().height, null);
            android.graphics.Rect rect = new android.graphics.Rect(0, 0, frame.getSize().width, frame.getSize().height);
            yuv.compressToJpeg(rect, 95, baos);
            return BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.size());
        } catch (Exception e) {
            Log.d("SDK", "ImageUtils convertYuvByteArrayToBitmap exc:" + e);
            return null;
        }
    }

    /**
     * Hashes the decoded bytes, not the Base64 text, and renders them as 64 uppercase hex digits.
     * A single hex digit gets a leading zero so each byte takes two. If decoding or hashing fails,
     * the result is an empty string.
     */
    public static String sha256Hex(String base64encodedData){
        try {
            MessageDigest mDigest = MessageDigest.getInstance("SHA-256");
            byte[] digest = mDigest.digest(Base64.decode(base64encodedData, 0));

            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < digest.length; ++i) {
                String hex = Integer.toHexString(digest[i] & 0xFF);
                if (hex.length() == 1)
                    sb.append('0');
                sb.append(hex);
            }
            return sb.toString().toUpperCase();
        } catch (Exception e) {
            Log.e("", "InternalIdsBase class - " + e.getMessage());
            return "";
        }
    }

    /**
     * Turns a percentage into the remaining fraction: 30 gives 0.7 and 100 gives 0. Anything above
     * 100 also gives 0, while negative input gives values above 1.
     */
    public static float percentToFraction(int percent){
        return percent > 100 ? 0 : (float) (1 - (((double)percent)/100d));
    }

    public static Mat frameToMat(Frame frame){
        Mat mat = new Mat();
        try {
            // An NV21 buffer holds a full-size Y plane followed by interleaved V/U at quarter
            // size. It therefore spans height * 1.5 rows of one byte each: 720 rows for a 640x480
            // frame. On failure the returned Mat stays empty.
            Mat yuvMat = new Mat(frame.getSize().height + frame.getSize().height / 2, frame.getSize().width, CvType.CV_8UC1);
            yuvMat.put(0, 0, frame.getImage());
            Imgproc.cvtColor(yuvMat, mat, Imgproc.COLOR_YUV2RGBA_NV21, 4);
            releaseMat(yuvMat);
        } catch (Exception e) {
            Log.d("SDK", "ImageUtils convertYuvByteArrayToBitmap exc:" + e);
        }
        return mat;
    }


}
