/*
 * Provides OpenCV and Android helpers for capture processing: background thresholding, conversions
 * between Mat, Bitmap, JPEG files and Base64 text, size reduction, histogram-based image
 * comparison, rotation, SHA-256 of Base64 data, a template-to-photo perspective warp, and
 * brightness, focus and glare metrics. The file-based encoders write a JPEG under
 * Constants.TEMP_MATIMAGE_PATH, pass it to reduceResize (which reads the shared static
 * MAX_IMAGE_SIZE limit), then load it with read and Base64-encode it. The glare path first gets a
 * brightness value from getLightLevelInMat and a sharpness value from focusScoreFromMat. It then
 * calls calculateGlarePercentage, which builds the same HSV value channel as focusScoreFromMat and
 * hands both numbers to glareFromValueChannel.
 */
package com.fenmevia.acquisitionapp.imageprocessing;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Base64;
import android.util.Log;

import com.fenmevia.appit.utils.Constants;
import com.fenmevia.appit.utils.FileUtils;
import com.fenmevia.appit.utils.StringUtil;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.idcs.commons.HandyLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.opencv.android.Utils;
import org.opencv.calib3d.Calib3d;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.DMatch;
import org.opencv.core.KeyPoint;
import org.opencv.core.Mat;
import org.opencv.core.MatOfByte;
import org.opencv.core.MatOfDMatch;
import org.opencv.core.MatOfDouble;
import org.opencv.core.MatOfFloat;
import org.opencv.core.MatOfInt;
import org.opencv.core.MatOfKeyPoint;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.features2d.DescriptorMatcher;
import org.opencv.features2d.Features2d;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;
import org.opencv.utils.Converters;

public class ImageUtilsOld {

    /**
     * Size limit in kilobytes, since reduceResize compares it with file.length() / 1024. It is
     * public and non-final, so assigning it changes the limit for every later base64WithFile and
     * matToBase64WithFile call.
     */
    public static int MAX_IMAGE_SIZE = 250;

    /**
     * Uses plain binary thresholding: pixels above the cut-off become 255 and the rest become 0.
     */
    public static Mat cleanupBackground(Mat im){
        return cleanupBackground(im, Imgproc.THRESH_BINARY);
    }

    /**
     * Works on a copy, so the caller's Mat is left unchanged. The cut-off is the first channel's
     * mean minus one standard deviation. For example, a mean of 180 and a deviation of 40 gives
     * 140, so with THRESH_BINARY pixels above 140 become 255 and the rest become 0. For a
     * multi-channel image only channel 0's statistics set the cut-off, but every channel is
     * thresholded.
     */
    public static Mat cleanupBackground(Mat im, int t) {
        Mat cleanImage = new Mat();
        im.copyTo(cleanImage);

        Scalar cMean, cStdDev;
        MatOfDouble mean = new MatOfDouble();
        MatOfDouble stdDev = new MatOfDouble();
        Core.meanStdDev(cleanImage, mean, stdDev);
        cMean = new Scalar(mean.get(0, 0)[0]);
        cStdDev = new Scalar(stdDev.get(0, 0)[0]);

        Imgproc.threshold(cleanImage, cleanImage, cMean.val[0] - cStdDev.val[0], 255, t);
        return cleanImage;
    }

    /**
     * Thresholds each tile with its own mean minus standard deviation, so uneven lighting is
     * handled locally rather than with one global cut-off. Zero for noOfSlices or segments causes
     * an integer division by zero.
     */
    public static Mat cleanupBackgroundLineCount(Mat im, int noOfSlices, int segments) {
        Mat cleanImage = new Mat();
        im.copyTo(cleanImage);

        // split the image into noOfSlices rows and segments columns and threshold each chunk separately
        int chunksN = noOfSlices;
        // Integer division. With 1000 columns and 3 segments each tile is 333 wide, and the
        // last-column branch below widens the final tile to 1000 - 666 = 334.
        int chunkWidth = im.cols() / segments;
        // Rows left over after this division fall below the last band and keep their copied values
        // without thresholding.
        int chunkHeight = im.rows() / chunksN;

        Scalar cMean, cStdDev;
        MatOfDouble mean = new MatOfDouble();
        MatOfDouble stdDev = new MatOfDouble();

        for (int i = 0; i < chunksN; i++) {
            for (int j = 0; j < segments; j++) {
                int w = chunkWidth;
                if (j == segments - 1) {
                    w = (int) (im.cols() - (chunkWidth * j));

                }
                // This Mat constructor makes a view that shares pixel data with cleanImage, so the
                // in-place threshold below writes straight into the returned image.
                Mat readRegion = new Mat(cleanImage, new Rect(chunkWidth * j, chunkHeight * i, w, chunkHeight));
                Core.meanStdDev(readRegion, mean, stdDev);
                cMean = new Scalar(mean.get(0, 0)[0]);
                cStdDev = new Scalar(stdDev.get(0, 0)[0]);
                Imgproc.threshold(readRegion, readRegion, cMean.val[0] - cStdDev.val[0], 255, Imgproc.THRESH_BINARY);
            }
        }

        return cleanImage;

    }

    /**
     * Goes through an ARGB_8888 Bitmap and JPEG quality 95 entirely in memory. Base64.DEFAULT
     * inserts line breaks, which correctBase64Encoding can strip.
     */
    public static String matToBase64(Mat m) {
        Bitmap bm1 = Bitmap.createBitmap(m.cols(), m.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(m, bm1);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bm1.compress(Bitmap.CompressFormat.JPEG, 95, bos); //bm is the bitmap object
        byte[] b = bos.toByteArray();
        String encodedImage = Base64.encodeToString(b, Base64.DEFAULT);

        return encodedImage;
    }

    /**
     * Decodes the Base64 text, writes it to a timestamped temp JPEG, shrinks that file with
     * reduceResize, and re-encodes whichever file comes back. On an IOException the input string
     * is returned unchanged.
     */
    public static String base64WithFile(String base64,String prefix){
        String filePath = Constants.TEMP_MATIMAGE_PATH + File.separator+ prefix + System.currentTimeMillis()+".JPEG";
        try {

            byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);
            FileOutputStream diskCacheStream = new FileOutputStream(filePath);
            diskCacheStream.write(decodedString);
            diskCacheStream.close();

            // Returns the original path when the file is already within MAX_IMAGE_SIZE kilobytes,
            // so the bytes read back may be the unscaled ones.
            String res = reduceResize(filePath, MAX_IMAGE_SIZE);

            File mFile2 = new File(res);
            byte[] bytes = ImageUtilsOld.read(mFile2);
            // Perform Base64 encoding
            base64 = Base64.encodeToString(bytes, Base64.DEFAULT);

        }catch (IOException e){
            HandyLogger.debug("ImageUtilsOld  matToBase64WithFile Exception: " + e);
        }
        return base64;
    }

    /**
     * Encodes through the file system so reduceResize can measure real JPEG sizes. With
     * reduceResize false, the file written by imwrite is read back as is. If writing or reading
     * throws an IOException, it falls back to the in-memory matToBase64 encoding.
     */
    public static String matToBase64WithFile(Mat m,String prefix, boolean reduceResize) {
        String base64 = null;
        String filePath = Constants.TEMP_MATIMAGE_PATH + File.separator+ prefix + System.currentTimeMillis()+".JPEG";

        try{
            // imwrite picks the encoder from the extension, so the ".JPEG" suffix produces a JPEG
            // file.
            Imgcodecs.imwrite(filePath, m);
            if (reduceResize) {
                filePath = reduceResize(filePath, MAX_IMAGE_SIZE);
            }

            File mFile2 = new File(filePath);
            byte[] bytes = ImageUtilsOld.read(mFile2);
            // Perform Base64 encoding
            base64 = Base64.encodeToString(bytes, Base64.DEFAULT);

        }catch (IOException e){
            HandyLogger.debug("ImageUtilsOld  matToBase64WithFile Exception: " + e);
            base64 = matToBase64(m);
        }


        return base64;
    }

    /**
     * Reads in 4096-byte chunks until read returns -1 and returns the whole content. Open and read
     * failures propagate to the caller. Errors from closing the streams in the finally block are
     * swallowed, so they cannot hide the result or the first exception.
     */
    public static byte[] read(File file) throws IOException {
        byte[] buffer = new byte[4096];
        ByteArrayOutputStream bos = null;
        InputStream ios = null;
        try {
            bos = new ByteArrayOutputStream();
            ios = new FileInputStream(file);
            while (true) {
                int len = ios.read(buffer);
                if (len == -1) {
                    break;
                }
                bos.write(buffer, 0, len);
            }
            return bos.toByteArray();
        } finally {
            if (bos != null)
                try {
                    bos.close();
                } catch (IOException ignored) {
                }
            if (ios != null)
                try {
                    ios.close();
                } catch (IOException ignored) {
                }
        }
    }

    /**
     * Decodes the bytes, scales each side to one third with filtering, and re-encodes as JPEG
     * quality 90. For example, 3000x2000 becomes 1000x666 because the integer division truncates.
     */
    public static byte[] resizeImage(byte[] file) {
        //convert byte to bitmap first
        Bitmap bitmapOrg = BitmapFactory.decodeByteArray(file, 0, file.length);
        int divide = 3;
        int width = bitmapOrg.getWidth();
        int height = bitmapOrg.getHeight();
        int newWidth = (width / divide);
        int newHeight = (height / divide);

        // resize the bitmap
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmapOrg, newWidth, newHeight, true);

        //convert bitmap to byte
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);

        return baos.toByteArray();
    }


    /**
     * Tries to bring a JPEG file under maxAllowedSize kilobytes and returns the path of the file
     * to use. Sizes are truncated to whole kilobytes, so with a 250 limit a 256,000-byte file
     * (exactly 250) is accepted unchanged, while 257,024 bytes (251) starts the resizing.
     */
    public static String reduceResize(String filePath, long maxAllowedSize) {
        String outputFilePath = filePath;
        long maxFileSize = maxAllowedSize;//max size of image in kb
        try {
            File file = new File(filePath);
            long fileSize = file.length() / 1024;
            HandyLogger.debug("ImageUtilsOld reduceResize FileSize:" + fileSize);

            if (maxFileSize >= fileSize) {
                return filePath;
            }

            Mat sourceMat = Imgcodecs.imread(filePath);

            // Scales are always applied to the original decoded image, not chained: 4000x3000 is
            // tried at 3000x2250, then 2000x1500, then 1200x900.
            List<Float> resolutions = Arrays.asList(0.75F, 0.5F, 0.3F);
            for (Float value : resolutions) {
                Mat destMat = new Mat();
                // The clone keeps sourceMat intact across iterations.
                Imgproc.resize(sourceMat.clone(), destMat, new Size(), value, value, Imgproc.INTER_CUBIC);
                // Each attempt is written next to the source with the scale appended to the name,
                // for example "x.JPEG_0.5.jpeg".
                String resizedFilePath = filePath+"_"+value+".jpeg";
                Imgcodecs.imwrite(resizedFilePath, destMat);

                ImageUtilsOld.releaseMat(destMat);
                file = new File(resizedFilePath);
                outputFilePath = resizedFilePath;
                fileSize = file.length() / 1024;
                if(maxFileSize >= fileSize){
                    return outputFilePath;
                } else{
                    // Attempts still over the limit are deleted before the next, smaller scale is
                    // tried.
                    FileUtils.deleteFile(file);
                }
            }


        } catch (Throwable e) {
            // Any Throwable, including native OpenCV errors, is logged, and the path held at that
            // moment is returned.
            HandyLogger.debug("ImageUtilsOld reduceResize exc:" + e);
        }
        return outputFilePath;
    }

    /**
     * Accepts null and only logs failures, so it can be called on cleanup paths without extra
     * checks.
     */
    public static void releaseMat(Mat mat) {
        try {
            if (mat != null) {
                mat.release();
            }
        } catch (Exception e) {
            HandyLogger.debug("Releasing mat ::: " + e);
        }
    }

    /**
     * Null elements are skipped by releaseMat, but the vector itself must not be null.
     */
    public static void releaseVectorMat(Vector<Mat> resMatchannels) {
        for (Mat currMat : resMatchannels) {
            releaseMat(currMat);
        }
    }

    /**
     * Allocates a bitmap of the Mat's width and height; Utils.matToBitmap then fills it.
     */
    public static Bitmap matToBitmap_ARGB_8888(Mat m) {
        Bitmap bm1 = Bitmap.createBitmap(m.cols(), m.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(m, bm1);
        return bm1;
    }

    /**
     * RGB_565 uses 16 bits per pixel and keeps no alpha, which halves memory compared with
     * ARGB_8888.
     */
    public static Bitmap matToBitmap_RGB_565(Mat m) {
        Bitmap bm1 = Bitmap.createBitmap(m.cols(), m.rows(), Bitmap.Config.RGB_565);
        Utils.matToBitmap(m, bm1);
        return bm1;
    }

    /**
     * Releases the caller's Mat after copying it, so m must not be used afterwards. Each side is
     * halved with integer division, for example 1081x721 becomes 540x360.
     */
    public static Bitmap matToBitmapScaled2(Mat m) {
        Bitmap bmLarge = Bitmap.createBitmap(m.cols(), m.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(m, bmLarge);
        m.release();
        bmLarge = Bitmap.createScaledBitmap(bmLarge,bmLarge.getWidth()/2,bmLarge.getHeight()/2, true);
        return bmLarge;
    }

    /**
     * Converts both bitmaps to four-channel Mats with Utils.bitmapToMat and defers to
     * compareImageMat.
     */
    public static int compareImageBitmap(Bitmap bmOne, Bitmap bmTwo, int faceType, int minMatchCount) {
        Mat imgOne = new Mat();
        Utils.bitmapToMat(bmOne, imgOne);

        Mat imgTwo = new Mat();
        Utils.bitmapToMat(bmTwo, imgTwo);

        return compareImageMat(imgOne, imgTwo, faceType, minMatchCount);
    }

    /**
     * Returns 1 when the grey histograms of both images are identical (chi-square exactly 0). It
     * returns 2 when the distance is 15000 or more, or when the match-count stage does not exceed
     * minMatchCount. It returns 3 when the filtered match count exceeds minMatchCount, and 0 when
     * that stage throws.
     */
    public static int compareImageMat(Mat matImg1, Mat matImg2, int faceType, int minMatchCount) {
        // The default of 50 applies only when both faceType and minMatchCount are zero. Any other
        // faceType keeps a zero minMatchCount as given.
        if (faceType == 0 && minMatchCount == 0) {
            minMatchCount = 50;
        }

        Bitmap faceOneBitmap = matToBitmap_ARGB_8888(matImg1);
        Bitmap faceTwoBitmap = matToBitmap_ARGB_8888(matImg2);
        // A fixed 100x100 size gives both histograms the same pixel total, so the distance does
        // not depend on the input sizes.
        Bitmap faceOne = Bitmap.createScaledBitmap(faceOneBitmap, 100, 100, true);
        Bitmap faceTwo = Bitmap.createScaledBitmap(faceTwoBitmap, 100, 100, true);

        Mat mat1 = new Mat();
        Utils.bitmapToMat(faceOne, mat1);
        Mat mat2 = new Mat();
        Utils.bitmapToMat(faceTwo, mat2);
        Imgproc.cvtColor(mat1, mat1, Imgproc.COLOR_RGBA2GRAY);
        Imgproc.cvtColor(mat2, mat2, Imgproc.COLOR_RGBA2GRAY);
        mat1.convertTo(mat1, CvType.CV_32F);
        mat2.convertTo(mat2, CvType.CV_32F);

        Mat hist1 = new Mat();
        Mat hist2 = new Mat();
        // In the calcHist call below, histSize is passed as the channel list (channel 0) and hbins
        // as the bin count (180).
        MatOfInt hbins = new MatOfInt(180);
        MatOfInt histSize = new MatOfInt(0);
        final List<Mat> listOfMat1 = new ArrayList<Mat>();
        final List<Mat> listOfMat2 = new ArrayList<Mat>();
        List<Mat> bgr_planes1 = listOfMat1;
        List<Mat> bgr_planes2 = listOfMat2;
        Core.split(mat1, bgr_planes1);
        Core.split(mat2, bgr_planes2);
        // The range upper bound is exclusive, so grey levels of 180 and above fall outside every
        // bin.
        MatOfFloat histRanges = new MatOfFloat(0f, 180f);
        boolean accumulate = false;
        Imgproc.calcHist(bgr_planes1, histSize, new Mat(), hist1, hbins, histRanges, accumulate);
        // Min-max normalisation stretches each histogram to the range [0, rows], here 0 to 180, so
        // the comparison uses shape rather than absolute pixel counts.
        Core.normalize(hist1, hist1, 0, hist1.rows(), Core.NORM_MINMAX, -1, new Mat());
        Imgproc.calcHist(bgr_planes2, histSize, new Mat(), hist2, hbins, histRanges, accumulate);
        Core.normalize(hist2, hist2, 0, hist2.rows(), Core.NORM_MINMAX, -1, new Mat());
        mat1.convertTo(mat1, CvType.CV_32F);
        mat2.convertTo(mat2, CvType.CV_32F);
        hist1.convertTo(hist1, CvType.CV_32F);
        hist2.convertTo(hist2, CvType.CV_32F);

        // Chi-square distance is 0 for identical histograms and grows as the two differ.
        double compare = Imgproc.compareHist(hist1, hist2, Imgproc.CV_COMP_CHISQR);

        Log.d("ImageComparator", "compare: " + compare);
        // A distance strictly between 0 and 15000 counts as similar and goes on to the match-count
        // check.
        if (compare > 0.0 && compare < 15000) {
            try {

                Bitmap dupBm = faceOne.copy(Bitmap.Config.ARGB_8888, true);
                Bitmap primBm = faceTwo.copy(Bitmap.Config.ARGB_8888, true);
                Mat imgDupl = new Mat();
                Utils.bitmapToMat(dupBm, imgDupl);
                Mat imgPrim = new Mat();
                Utils.bitmapToMat(primBm, imgPrim);
                Imgproc.cvtColor(imgDupl, imgDupl, Imgproc.COLOR_BGR2RGB);
                Imgproc.cvtColor(imgPrim, imgPrim, Imgproc.COLOR_BGR2RGB);
                MatOfKeyPoint keypoints = new MatOfKeyPoint();
                MatOfKeyPoint dupKeypoints = new MatOfKeyPoint();
                Mat descriptors = new Mat();
                Mat dupDescriptors = new Mat();
                MatOfDMatch matches = new MatOfDMatch();

                System.out.println("number of query Keypoints= " + keypoints.size());
                System.out.println("number of dup Keypoints= " + dupKeypoints.size());
                System.out.println("number of descriptors= " + descriptors.size());
                System.out.println("number of dupDescriptors= " + dupDescriptors.size());
                Log.d("LOG!", "Matches Size " + matches.size());

                List<DMatch> matchesList = matches.toList();
                List<DMatch> matchesFinal = new ArrayList<>();
                ArrayList<Double> dist = new ArrayList();

                Double max_dist = 0.0;
                Double min_dist = 120.0;

                // Collects every match distance so they can be sorted to find the smallest and
                // largest.
                for (int i = 0; i < matchesList.size(); i++) {
                    dist.add((double) matchesList.get(i).distance);
                }

                Collections.sort(dist);
                min_dist = dist.get(0);
                max_dist = dist.get(dist.size() - 1);

                System.out.println("Calculated distance :: minimum " + dist.get(0) + "   maximum: " + dist.get(dist.size() - 1));
                // Keeps matches no farther than half the largest distance. For example, distances
                // 10, 40 and 80 give a cut-off of 40, so 10 and 40 are kept.
                for (int i = 0; i < matchesList.size(); i++) {
                    if (matchesList.get(i).distance <= (max_dist / 2)) {
                        matchesFinal.add(matches.toList().get(i));
                    }
                }
                MatOfDMatch matchesFinalMat = new MatOfDMatch();
                matchesFinalMat.fromList(matchesFinal);

                // The count must be strictly greater: exactly minMatchCount kept matches falls
                // through to return 2.
                if (matchesFinalMat.toList().size() > minMatchCount) {
                    return 3;
                }
            } catch (Exception exc) {
                HandyLogger.debug(":::Face :  compareImageMat exc : " + exc);
                return 0;
            }

            return 2;
        } else if (compare == 0.0) {
            HandyLogger.debug(":::Face :  compareImageMat image exact duplicate");
            return 1;
        } else {
            HandyLogger.debug(":::Face :  compareImageMat image not duplicate");
            return 2;
        }
    }


    public static void storeFinalMatchedImage(Mat imgDupl, MatOfKeyPoint dupKeypoints, Mat imgPrim, MatOfKeyPoint keypoints, MatOfDMatch matchesFinalMat) {
        HandyLogger.debug(":::Face :  storing matched image ");
        Mat img3 = new Mat();
        Scalar RED = new Scalar(255, 0, 0);
        Scalar GREEN = new Scalar(0, 255, 0);
        MatOfByte drawnMatches = new MatOfByte();
        Bitmap bm3 = Bitmap.createBitmap(img3.cols(), img3.rows(), Bitmap.Config.ARGB_8888);
        Imgproc.cvtColor(img3, img3, Imgproc.COLOR_BGR2RGB);
        Utils.matToBitmap(img3, bm3);
        // The millisecond timestamp in the name means repeated calls write separate files.
        FileUtils.writeBitmapToSD(Constants.TEMP_MATIMAGE_PATH + File.separator + "MatchedImage_" + System.currentTimeMillis() + ".jpeg", bm3);
    }

    /**
     * JPEG quality 95 followed by line-wrapped Base64.DEFAULT output.
     */
    public static String encodeBitmapTobase64(Bitmap image) {
        Bitmap immagex = image;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        immagex.compress(Bitmap.CompressFormat.JPEG, 95, baos);
        byte[] b = baos.toByteArray();
        String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);

        return imageEncoded;
    }

    /**
     * Flag 0 equals Base64.DEFAULT. BitmapFactory returns null when the bytes are not a decodable
     * image, and Base64.decode throws on malformed text.
     */
    public static Bitmap decodeBase64ToBitmap(String input) {
        byte[] decodedByte = Base64.decode(input, 0);
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
    }

    /**
     * Returns an empty string when reading fails, which looks the same as the result for an empty
     * file.
     */
    public static String getBase64FromFile(File file) {
        String encodedBase64 = "";
        try {
            byte[] bytes = ImageUtilsOld.read(file);
            // Perform Base64 encoding
            encodedBase64 = Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (IOException e) {
            HandyLogger.debug("ImageUtilsOld  getBase64FromFile Exception: " + e);
        }

        return encodedBase64;
    }

    /**
     * Works in place on src and returns it. Each pass transposes and then flips around the x axis,
     * which turns the image 90 degrees counter-clockwise. The loop runs times + 1 passes, so times
     * 0 gives one quarter turn and times 3 gives four, a full circle.
     */
    public static Mat rotate(Mat src, int times) {
        for (int i = 0; i <= times; i++) {
            Core.transpose(src, src);
            Core.flip(src, src, 0);
        }

        return src;
    }


    /**
     * Android's postRotate turns clockwise for positive angles in screen coordinates. For angles
     * that are not multiples of 90 the output bitmap grows to hold the rotated corners, and
     * filtering is on.
     */
    public static Bitmap RotateBitmap(Bitmap source, int angle) {
        int w = source.getWidth();
        int h = source.getHeight();
        Matrix mtx = new Matrix();
        mtx.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, w, h, mtx, true);
    }


    /**
     * Writes the bitmap to a fixed temp file, actual_image.jpeg, which is overwritten on each
     * call, to measure its stored size. If that size is within the limit, the file's bytes are
     * Base64-encoded. Otherwise the bitmap is re-encoded in memory at decreasing JPEG qualities.
     */
    public static String resizeBitmapSize(Bitmap bitmap, long image_allowed_size, boolean lessSqImg) {
        String bitmapString = Constants.TEMP_MATIMAGE_PATH + File.separator + "actual_image.jpeg";

        File file = new File(bitmapString);
        FileUtils.writeBitmapToSD(bitmapString, bitmap);

        // Kilobytes come from integer division, so a file of exactly image_allowed_size KB skips
        // recompression.
        if (image_allowed_size < file.length() / 1024) {
            boolean flag = false;
            String encodedImage = "";
            int compressionQualities[] = new int[]{85, 80, 75};
            byte[] processedImage = null;
            for (int compressionQlt : compressionQualities) {
                processedImage = resizeImage(bitmap, compressionQlt);
                // Inside the loop the result must be strictly below the limit, so an exactly
                // matching size moves on to the next quality.
                if (image_allowed_size > processedImage.length / 1024) {
                    encodedImage = Base64.encodeToString(processedImage, Base64.DEFAULT);
                    flag = true;
                    break;
                }
            }

            // When no quality fits, the last attempt, quality 75, is used anyway.
            if (!flag) {
                encodedImage = Base64.encodeToString(processedImage, Base64.DEFAULT);
            }
            return encodedImage;
        }

        return getBase64FromFile(new File(bitmapString));

    }

    /**
     * Only re-encodes as JPEG at the given quality; the pixel dimensions stay the same.
     */
    public static byte[] resizeImage(Bitmap mainImg, int compressionQlt) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        mainImg.compress(Bitmap.CompressFormat.JPEG, compressionQlt, baos);
        return baos.toByteArray();
    }

    /**
     * Hashes the decoded bytes, not the Base64 text, so the same image gives the same hash
     * whatever line breaks the encoding has. Returns 64 upper-case hex characters, or an empty
     * string if decoding or digesting throws.
     */
    public static String sha256(String mBase64) {

        String hashtext = "";
        try {
            byte[] decodedData = Base64.decode(mBase64, Base64.DEFAULT);
            MessageDigest digest1 = MessageDigest.getInstance("SHA-256");
            byte[] hash1 = digest1.digest(decodedData);

            StringBuffer hexString1 = new StringBuffer();
            for (int i = 0; i < hash1.length; i++) {
                String hex = Integer.toHexString(0xff & hash1[i]);
                // Pads single-digit bytes. For example, 0x0A gives "a", which becomes "0a" and
                // finally "0A" after upper-casing.
                if (hex.length() == 1) hexString1.append('0');
                hexString1.append(hex);
            }
            hashtext = hexString1.toString().toUpperCase();
        } catch (Exception e) {
            HandyLogger.error("InternalIdsBase class - ", e);
        }
        return hashtext;
    }

    /**
     * Loads a template and a photo from Constants.BASE_PATH_EXTERNAL and matches descriptors with
     * a FLANN matcher using a 2-nearest ratio test. From at least 30 matched point pairs it
     * estimates a homography, locates the template's corners in the photo, and warps that region
     * back to the template's size.
     */
    public static void templateMatchTest() {


        Mat template = Imgcodecs.imread(Constants.BASE_PATH_EXTERNAL + File.separator+"CalTemplate.jpeg");

        Mat picture = Imgcodecs.imread(Constants.BASE_PATH_EXTERNAL + File.separator+"PictTaken.jpeg");

        DescriptorMatcher matcher = DescriptorMatcher.create(DescriptorMatcher.FLANNBASED);
        String indexParams =
                "%YAML:1.0\n" +
                "indexParams:\n" +
                   "   -\n" +
                      "      name: algorithm\n" +
                      "      type: 23\n" +
                      "      value: 6\n" +
                   "   -\n" +
                      "      name: trees\n" +
                      "      type: 4\n" +
                      "      value: 4\n" +
                "searchParams:\n"+
                   "   -\n" +
                      "      name: checks\n" +
                      "      type: 4\n" +
                      "      value: 32\n" +
                   "   -\n" +
                      "      name: eps\n" +
                      "      type: 5\n" +
                      "      value: 4.\n" +
                   "   -\n" +
                      "      name: sorted\n" +
                      "      type: 15\n" +
                      "      value: 1\n" +
                "";
        // DescriptorMatcher.read takes a file path, so the YAML text is first written to a temp
        // file in the cache directory.
        String pathToSettings = writeSettingsFile(Idm.getContext(), "flannparams", indexParams);
        matcher.read(pathToSettings);
        MatOfKeyPoint keypoints_1 = new MatOfKeyPoint();
        Mat description_1 = new Mat();
        Mat frame_keypoints = new Mat();
        Features2d.drawKeypoints(template,keypoints_1,frame_keypoints);
        storeMatImageForDebug(Constants.ID_VALIDATION_PATH + File.separator + "keypointImage_"+System.currentTimeMillis() + ".jpeg",frame_keypoints);
        MatOfKeyPoint keypoints_2 = new MatOfKeyPoint();
        Mat description_2 = new Mat();
        Mat picKeypointImage = new Mat();
        Features2d.drawKeypoints(picture,keypoints_2,picKeypointImage);
        storeMatImageForDebug(Constants.ID_VALIDATION_PATH + File.separator + "kpImage"+System.currentTimeMillis() + ".jpeg",picKeypointImage);
        List<MatOfDMatch> knn_matches = new ArrayList<>();
        // The picture descriptors are the query and the template descriptors the train set, so in
        // each DMatch trainIdx indexes keypoints_1 and queryIdx indexes keypoints_2.
        matcher.knnMatch(description_2,description_1,knn_matches,2);
        //-- Filter matches using the Lowe's ratio test
        double ratio_thresh = 0.8;
        List<DMatch> listOfGoodMatches = new Vector<>();
        List<Point> srcPoints = new Vector<>();
        List<Point> dstPoints = new Vector<>();
        KeyPoint[] templateKeyPoints = keypoints_1.toArray();
        KeyPoint[] pictureKeyPoints = keypoints_2.toArray();
        for (MatOfDMatch match : knn_matches) {
            DMatch[] currGoodMatches = match.toArray();
            // Keeps a match only when the nearest neighbour is clearly closer than the second one.
            // For example, distances 20 and 30 pass because 20 < 24, while 20 and 24 fail because
            // 20 is not below 19.2.
            if (currGoodMatches.length == 2 && currGoodMatches[0].distance < currGoodMatches[1].distance * ratio_thresh) {
                listOfGoodMatches.add(currGoodMatches[0]);

                //collect common points
                srcPoints.add(templateKeyPoints[currGoodMatches[0].trainIdx].pt);
                dstPoints.add(pictureKeyPoints[currGoodMatches[0].queryIdx].pt);
            }
        }

        MatOfDMatch matchOfDMatch = new MatOfDMatch();
        matchOfDMatch.fromList(listOfGoodMatches);
        Mat img_matches = new Mat();
        MatOfPoint2f listOfSrcPoints = new MatOfPoint2f();
        MatOfPoint2f listOfDstPoints = new MatOfPoint2f();
        listOfSrcPoints.fromList(srcPoints);
        listOfDstPoints.fromList(dstPoints);
        // Fewer than 30 point pairs is treated as no match, and the method returns before any
        // homography is estimated.
        if (listOfDstPoints.rows() < 30) {
            System.out.println("not matched");
            return;
        }
        storeMatImageForDebug(Constants.ID_VALIDATION_PATH + File.separator + "sideBySide"+System.currentTimeMillis() + ".jpeg",img_matches);

        List<Point> points = srcQuad(template);
        // RANSAC ignores pairs whose reprojection error exceeds 3 pixels, running at most 2000
        // iterations with 0.995 confidence.
        Mat homography = Calib3d.findHomography(listOfSrcPoints, listOfDstPoints,
                Calib3d.RANSAC, 3.0, new Mat(), 2000, 0.995);

        Mat wrapPoints = new Mat();
        // Projects the template's four corners into photo coordinates, giving the quadrilateral
        // where the template appears.
        Core.perspectiveTransform(Converters.vector_Point2f_to_Mat(points),wrapPoints,homography);
        Vector<Point> dest = new Vector<>();
        Converters.Mat_to_vector_Point(wrapPoints,dest);
        MatOfPoint2f selectedCorners = new MatOfPoint2f();
        selectedCorners.fromList(dest);
        // Maps that quadrilateral back onto the template's corners, so warpPerspective yields the
        // matching photo region straightened to the template's size.
        Mat M = Imgproc.getPerspectiveTransform(Converters.vector_Point2f_to_Mat(dest),Converters.vector_Point2f_to_Mat(points));
        Size size = template.size();
        Mat warped = new Mat();
        Imgproc.warpPerspective(picture,warped, M, size);
        storeMatImageForDebug(Constants.ID_VALIDATION_PATH + File.separator + "warped"+System.currentTimeMillis() + ".jpeg",warped);

    }

    /**
     * Corners run top-left, top-right, bottom-right, bottom-left. The perspective transforms above
     * pair points by position, so this order must match the order of the projected corners.
     */
    protected  static List<Point> srcQuad(Mat template) {
        List<Point> list = new Vector<>();
        list.add(new Point(0, 0));
        list.add(new Point(template.cols(), 0));
        list.add(new Point(template.cols(), template.rows()));
        list.add(new Point(0, template.rows()));
        return list;
    }

    /**
     * File.createTempFile adds a generated part to the name, so each call writes a new file. On an
     * IOException an empty path is returned.
     */
    private static String writeSettingsFile(Context context, String filename, String content) {
        String pathToSettings = "";
        try {
            File tempSettings = File.createTempFile(filename, ".yaml", context.getCacheDir());
            writeToFile(tempSettings, content);
            pathToSettings = tempSettings.getPath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return pathToSettings;
    }

    /**
     * Uses the platform default charset. Write errors are printed rather than thrown, so callers
     * cannot tell that a write failed.
     */
    private static void writeToFile(File file, String content) {
        try {
            FileOutputStream stream = new FileOutputStream(file);
            OutputStreamWriter writer = new OutputStreamWriter(stream);
            writer.write(content);
            writer.close();
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void storeMatImageForDebug(String filePath, Mat mat){
    }
    /**
     * Mean of the first channel, truncated to an int: a mean of 127.8 gives 127.
     */
    public static int getLightLevelInMat(Mat mat){

        Scalar mean = Core.mean(mat);
        int aveL =(int) mean.val[0];

        return aveL;
    }

    /**
     * Sobel with dx = dy = 1 takes the mixed derivative. The 16-bit signed output keeps negative
     * responses that an 8-bit result would clip. The absdiff against 0 turns them into magnitudes,
     * and the standard deviation of those magnitudes, truncated to an int, is the score. Stronger
     * and more varied edges give a larger value. Only the first channel's deviation is read, so
     * single-channel input fits best.
     */
    public static int focusScore(Mat mat){

        Mat edge = new Mat();
        Imgproc.Sobel(mat,edge,CvType.CV_16S,1,1);

        Mat scaledEdge = new Mat();


        Core.absdiff(edge, new Scalar(0), scaledEdge);
        MatOfDouble mean = new MatOfDouble();
        MatOfDouble std = new MatOfDouble();
        Core.meanStdDev(scaledEdge, mean, std);

        int score = (int) std.get(0,0)[0];
        releaseMat(edge);
        releaseMat(scaledEdge);
        mean.release();
        std.release();
        return score;
    }

    /**
     * Scales both axes by resolution (0.5 halves each side) and expects four-channel RGBA input.
     * After the full-range HSV conversion, channel 2 is V, the maximum of R, G and B per pixel,
     * and it is scored with focusScore.
     */
    public static int focusScoreFromMat(Mat mat,float resolution){


        Mat resMatGrey = new Mat();
        Imgproc.resize(mat, resMatGrey, new Size(), resolution, resolution, Imgproc.INTER_LINEAR);

        Imgproc.cvtColor(resMatGrey, resMatGrey, Imgproc.COLOR_RGBA2BGR);
        Imgproc.cvtColor(resMatGrey, resMatGrey, Imgproc.COLOR_BGR2HSV_FULL);

        Vector<Mat> resMatchannelsRes = new Vector<>();
        Core.split(resMatGrey, resMatchannelsRes);

        int focusScore = focusScore(resMatchannelsRes.get(2));

        return focusScore;
    }
    /**
     * Prepares the same HSV value channel as focusScoreFromMat and passes it, with the caller's
     * brightness and focus values, to the adaptive glareFromValueChannel. All intermediate Mats
     * are released before returning.
     */
    public static double calculateGlarePercentage(Mat mat,float resolution, int aveL, int focusScore){

        Mat resMatGrey = new Mat();
        Imgproc.resize(mat, resMatGrey, new Size(), resolution, resolution, Imgproc.INTER_LINEAR);

        Imgproc.cvtColor(resMatGrey, resMatGrey, Imgproc.COLOR_RGBA2BGR);
        Imgproc.cvtColor(resMatGrey, resMatGrey, Imgproc.COLOR_BGR2HSV_FULL);

        Vector<Mat> resMatchannelsRes = new Vector<>();
        Core.split(resMatGrey, resMatchannelsRes);

        Mat valueChannel = resMatchannelsRes.get(2);
        double glarePercentage =glareFromValueChannel(valueChannel, aveL, focusScore);

        releaseMat(resMatGrey);
        releaseMat(valueChannel);
        releaseVectorMat(resMatchannelsRes);

        return glarePercentage;
    }
    /**
     * Fixed-parameter glare estimate. Pixels above 250 are marked, a 5x5 closing fills small dark
     * gaps between them, and the areas of qualifying contours are summed as a percentage of the
     * image.
     */
    public static double glareFromValueChannel(Mat value)
    {
        double highExposureThreshold = 250;
        double windowSize = 5;
        Mat valueCloned = new Mat();
        Imgproc.threshold(value, valueCloned, highExposureThreshold, 255, Imgproc.THRESH_BINARY);

        // A 5x5 all-ones kernel used as the structuring element for the closing.
        Mat erodeSquare = Mat.ones(new Size(windowSize,windowSize), CvType.CV_8UC1);
        Mat morphResult = new Mat();
        Imgproc.morphologyEx(valueCloned, morphResult, Imgproc.MORPH_CLOSE, erodeSquare);

        List<MatOfPoint> contours = new Vector<>();
        Mat hierarchy = new Mat();
        Imgproc.findContours(morphResult, contours, hierarchy, Imgproc.RETR_TREE, Imgproc.CHAIN_APPROX_SIMPLE);

        double areaSum = 0;

        for (int t = 0; t < contours.size(); t++) {
            MatOfPoint currContour = contours.get(t);
            double contourArea = Imgproc.contourArea(currContour);
            // OpenCV hierarchy entries are [next, previous, first child, parent], with -1 meaning
            // none. Requiring both child and parent to be 0 or less counts mainly blobs that have
            // no holes and are not nested.
            double h1 = hierarchy.get(0,t)[2];
            double h2 = hierarchy.get(0,t)[3];
            Log.d("GLARE CHECK", "GLARE CHECK h1: "+h1+" h2:"+h2);
            //h1, h2 to check for holes in the contours
            if(contourArea > windowSize && h1 <=0 && h2 <=0){
                areaSum = areaSum + contourArea;
            }

            currContour.release();

        }

        releaseMat(valueCloned);
        releaseMat(erodeSquare);
        releaseMat(morphResult);
        releaseMat(hierarchy);
        // For example, a 320x240 value channel has 76800 pixels, so 768 pixels of counted area
        // gives 1.0 percent.
        double areaPercent = areaSum * 100 / (value.width()*value.height());

        return areaPercent;
    }

    /**
     * Encodes at quality 100 first. If that exceeds the limit it tries 85, 80 and 75, stopping at
     * the first result strictly below the limit. When none fits, the quality-75 bytes are
     * returned.
     */
    public static String resizeBitmapSize(Activity activity, Bitmap photo, long image_allowed_size){

        byte[] byteArray = resizeImage(photo,100);
        if (image_allowed_size < byteArray.length / 1024) {
            int compressionQualities[] = new int[]{85, 80, 75};
            for (int compressionQlt : compressionQualities) {
                byteArray = resizeImage(photo, compressionQlt);
                if(image_allowed_size>byteArray.length/1024)
                    break;
            }
        }
        String base64 = Base64.encodeToString(byteArray, Base64.DEFAULT);

        return base64;
    }

    /**
     * Removes every CR and LF run, turning line-wrapped Base64.DEFAULT output into a single line.
     * Input for which StringUtil.isEmpty is true is returned as is.
     */
    public static String correctBase64Encoding(String base64Image){
        if(StringUtil.isEmpty(base64Image)){
            return base64Image;
        }
        String codedBase64Image = base64Image.replaceAll("[\r\n]+","");
        return codedBase64Image;
    }

    /**
     * Adaptive variant: the threshold and kernel size depend on the average brightness aveL, and
     * the area percentage is scaled by 7 / focusScore.
     */
    public static double glareFromValueChannel(Mat value, int aveL, int focusScore)
    {
        // Replacing 0 with 1 keeps the integer divisions below from dividing by zero.
        if(aveL == 0)
            aveL = 1;
        // Integer division: aveL 120 gives 120 / 30 = 4, so pixels above 251 count as overexposed.
        double highExposureThreshold = (255 - (aveL/30));
        // Integer division: aveL 120 gives a 6x6 kernel and a minimum contour area of 6, while
        // aveL 1 gives 750.
        double windowSize = (750/aveL);
        Mat valueCloned = new Mat();
        Imgproc.threshold(value, valueCloned, highExposureThreshold, 255, Imgproc.THRESH_BINARY);

        Mat erodeSquare = Mat.ones(new Size(windowSize,windowSize), CvType.CV_8UC1);
        Mat morphResult = new Mat();
        Imgproc.morphologyEx(valueCloned, morphResult, Imgproc.MORPH_CLOSE, erodeSquare);

        List<MatOfPoint> contours = new Vector<>();
        Mat hierarchy = new Mat();
        Imgproc.findContours(morphResult, contours, hierarchy, Imgproc.RETR_TREE, Imgproc.CHAIN_APPROX_SIMPLE);

        double areaSum = 0;

        for (int t = 0; t < contours.size(); t++) {
            MatOfPoint currContour = contours.get(t);
            double contourArea = Imgproc.contourArea(currContour);
            double h1 = hierarchy.get(0,t)[2];
            double h2 = hierarchy.get(0,t)[3];
            Log.d("GLARE CHECK", "GLARE CHECK h1: "+h1+" h2:"+h2);
            //h1, h2 to check for holes in the contours
            if(contourArea > windowSize && h1 <=0 && h2 <=0){
                areaSum = areaSum + contourArea;
            }

            currContour.release();

        }
        releaseMat(valueCloned);
        releaseMat(erodeSquare);
        releaseMat(morphResult);
        releaseMat(hierarchy);
        double areaPercent = areaSum * 100 / (value.width()*value.height());

        if(areaPercent == 0)
            Log.d("GLARE CHECK", "GLARE ZERO");


        // glare percentage * 7 / focusScore
        double scoreFactor = 7;

        // A focusScore of 0 is treated as 1 to avoid division by zero.
        double aveLum = (focusScore != 0) ? 1.0*focusScore : 1;
        // For example, 2.0 percent glare with focusScore 14 gives 2.0 * 7 / 14 = 1.0, so sharper
        // images lower the reported glare.
        double percentglare = (areaPercent * ((scoreFactor)/(aveLum)));

        return percentglare;
    }
}
