// Stand-in for the maker's native image library behind the native methods of
// com.fenmevia.opencv.cpp.jniwrappers.ImageProcessingJNIWrapper (not in the tree), for the members
// the offline image command (OfflineImageProcessingCommandHandler) calls. A Robolectric shadow,
// registered by robolectric.properties (shadows=...), which also has Robolectric instrument the
// wrapper class so that its native methods come here. Each step is done with OpenCV (the served
// openpnp build); a Mat is handed over as its native address and is read or filled in place.
// - nativeGetImageRotationAngle: the clockwise quarter turn (0, 90, 180, 270) after which the
//   cascade at configXmlPath finds a face in the picture; 0 when it finds none.
// - nativeDetectMRZ: turns the picture by the angle given and looks for the MRZ: the lowest two or
//   three text lines spanning at least 70 % of its width, one above the other. The strip written
//   is the picture's full width over those lines, with delta rows plus one line height above and
//   below. False, and nothing written, when there is no such MRZ.
// - nativeMatchTemplate: matches ORB features of the picture against the image of each template
//   listed (comma-separated ids, <config><id>.xml); the one with most homography inliers (at least
//   10) is returned, and the picture turned onto that template's size is written out. "" when
//   none matches. dScale and detect change nothing here.
// - nativeGetCleanImageForMRZExtraction: the region binarized (Otsu), black text on white, with
//   verticalDelta white rows above and below; left empty when the region holds no text.
// - nativeGetCleanImageForTextExtraction: the marks of the region whose size fits the letter width
//   and height ranges, black on white; left empty when none fits. The tag and line count change
//   nothing here.
// - nativeGetMatchedFeatureCount: the ORB matches between the two images that pass the ratio test.
// - nativeIsFaceDetected: the cascade's largest face in the image, written out; false when none.
package com.fenmevia.stubs.imageproc;

import com.fenmevia.acquisitionapp.template.XmlTemplate;
import com.fenmevia.opencv.cpp.jniwrappers.ImageProcessingJNIWrapper;

import org.opencv.calib3d.Calib3d;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.DMatch;
import org.opencv.core.KeyPoint;
import org.opencv.core.Mat;
import org.opencv.core.MatOfByte;
import org.opencv.core.MatOfDMatch;
import org.opencv.core.MatOfKeyPoint;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.MatOfRect;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.features2d.DescriptorMatcher;
import org.opencv.features2d.ORB;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;
import org.opencv.objdetect.CascadeClassifier;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

@Implements(ImageProcessingJNIWrapper.class)
public class ShadowImageProcessingJNIWrapper {

    @Implementation
    protected static int nativeGetImageRotationAngle(String strFilename, String configXmlPath) {
        Mat picture = Imgcodecs.imread(strFilename);
        for (int angle = 0; angle < 360 && !picture.empty(); angle += 90) {
            if (largestFace(turned(picture, angle), configXmlPath) != null) return angle;
        }
        return 0;
    }

    @Implementation
    protected static boolean nativeDetectMRZ(String imagename, int delta, long lMatRet, int cercleSize) {
        Mat picture = turned(Imgcodecs.imread(imagename), cercleSize);
        if (picture.empty()) return false;
        Mat ink = binaryInverse(picture);
        // Joins the characters of a line into one mark.
        Imgproc.dilate(ink, ink, Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(Math.max(1, picture.cols() / 50), 1)));
        List<MatOfPoint> marks = new ArrayList<>();
        Imgproc.findContours(ink, marks, new Mat(), Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);
        List<Rect> wide = new ArrayList<>();
        for (MatOfPoint mark : marks) {
            Rect line = Imgproc.boundingRect(mark);
            if (line.width >= 0.7 * picture.cols()) wide.add(line);
        }
        wide.sort((a, b) -> b.y - a.y);
        List<Rect> mrz = new ArrayList<>();
        for (Rect line : wide) {
            if (mrz.size() == 3 || !mrz.isEmpty() && mrz.get(mrz.size() - 1).y - line.br().y > 2 * line.height) break;
            mrz.add(line);
        }
        if (mrz.size() < 2) return false;
        Rect lowest = mrz.get(0);
        int pad = delta + lowest.height;
        int top = Math.max(0, mrz.get(mrz.size() - 1).y - pad);
        int bottom = Math.min(picture.rows(), (int) lowest.br().y + pad);
        new Mat(picture, new Rect(0, top, picture.cols(), bottom - top)).copyTo(at(lMatRet));
        return true;
    }

    @Implementation
    protected static String nativeMatchTemplate(String strFileName, String config, double dScale, String documentType, boolean detect, long retImagePtr) {
        Mat picture = Imgcodecs.imread(strFileName);
        String best = "";
        Mat bestTurn = null;
        Size bestSize = null;
        int bestInliers = 9;
        for (String id : documentType.split(",")) {
            XmlTemplate template = XmlTemplate.fromFile(config + id.trim() + ".xml");
            if (template == null || template.mTemplateImageBase64.isEmpty() || picture.empty()) continue;
            Mat image = Imgcodecs.imdecode(new MatOfByte(Base64.getMimeDecoder().decode(template.mTemplateImageBase64)), Imgcodecs.IMREAD_COLOR);
            MatOfPoint2f inTemplate = new MatOfPoint2f();
            MatOfPoint2f inPicture = new MatOfPoint2f();
            matches(image, picture, inTemplate, inPicture);
            if (inTemplate.rows() < 4) continue;
            Mat inliers = new Mat();
            Mat turn = Calib3d.findHomography(inPicture, inTemplate, Calib3d.RANSAC, 3.0, inliers, 2000, 0.995);
            int count = (int) Core.sumElems(inliers).val[0];
            if (!turn.empty() && count > bestInliers) {
                // The template's regions are given on its Size, which its image may be drawn to scale of.
                Mat scale = Mat.eye(3, 3, CvType.CV_64F);
                scale.put(0, 0, (double) template.width / image.cols());
                scale.put(1, 1, (double) template.height / image.rows());
                bestTurn = new Mat();
                Core.gemm(scale, turn, 1, new Mat(), 0, bestTurn);
                best = id.trim();
                bestSize = new Size(template.width, template.height);
                bestInliers = count;
            }
        }
        if (bestTurn != null) Imgproc.warpPerspective(picture, at(retImagePtr), bestTurn, bestSize);
        return best;
    }

    @Implementation
    protected static void nativeGetCleanImageForMRZExtraction(long oriobj, long destinationobj, int verticalDelta) {
        Mat ink = binaryInverse(at(oriobj));
        if (Core.countNonZero(ink) == 0) return;
        Core.bitwise_not(ink, ink);
        Core.copyMakeBorder(ink, at(destinationobj), verticalDelta, verticalDelta, 0, 0, Core.BORDER_CONSTANT, new Scalar(255));
    }

    @Implementation
    protected static void nativeGetCleanImageForTextExtraction(long oriobj, long destinationobj, String tag, int deltaWidth, int deltaHeight, int removeSetting, int lineWidth, int kMargin) {
        Mat ink = binaryInverse(at(oriobj));
        Mat labels = new Mat();
        Mat stats = new Mat();
        int count = Imgproc.connectedComponentsWithStats(ink, labels, stats, new Mat());
        Mat clean = new Mat(ink.size(), CvType.CV_8UC1, new Scalar(255));
        boolean any = false;
        for (int i = 1; i < count; i++) {
            double width = stats.get(i, Imgproc.CC_STAT_WIDTH)[0];
            double height = stats.get(i, Imgproc.CC_STAT_HEIGHT)[0];
            if (width < deltaWidth || width > deltaHeight || height < removeSetting || height > lineWidth) continue;
            Mat letter = new Mat();
            Core.compare(labels, new Scalar(i), letter, Core.CMP_EQ);
            clean.setTo(new Scalar(0), letter);
            any = true;
        }
        if (any) clean.copyTo(at(destinationobj));
    }

    @Implementation
    protected static int nativeGetMatchedFeatureCount(long image1, long image2) {
        MatOfPoint2f first = new MatOfPoint2f();
        matches(at(image1), at(image2), first, new MatOfPoint2f());
        return first.rows();
    }

    @Implementation
    protected static boolean nativeIsFaceDetected(long imageAddress, long resFace, String cascadePath) {
        Mat image = at(imageAddress);
        Rect face = largestFace(image, cascadePath);
        if (face == null) return false;
        new Mat(image, face).copyTo(at(resFace));
        return true;
    }

    /** The Mat at a native address; the caller's Mat owns it, so this one must not free it when collected. */
    private static Mat at(long address) {
        return new Mat(address) {
            @Override
            protected void finalize() {
            }
        };
    }

    private static Mat turned(Mat picture, int angle) {
        int quarter = (angle / 90 % 4 + 4) % 4;
        if (quarter == 0 || picture.empty()) return picture;
        Mat turned = new Mat();
        Core.rotate(picture, turned, quarter == 1 ? Core.ROTATE_90_CLOCKWISE : quarter == 2 ? Core.ROTATE_180 : Core.ROTATE_90_COUNTERCLOCKWISE);
        return turned;
    }

    private static Mat gray(Mat image) {
        Mat gray = new Mat();
        if (image.channels() == 1) image.copyTo(gray);
        else Imgproc.cvtColor(image, gray, image.channels() == 4 ? Imgproc.COLOR_BGRA2GRAY : Imgproc.COLOR_BGR2GRAY);
        return gray;
    }

    /** Dark marks white on black (Otsu's threshold). */
    private static Mat binaryInverse(Mat image) {
        Mat ink = gray(image);
        Imgproc.threshold(ink, ink, 0, 255, Imgproc.THRESH_BINARY_INV | Imgproc.THRESH_OTSU);
        return ink;
    }

    private static Rect largestFace(Mat image, String cascadePath) {
        CascadeClassifier cascade = new CascadeClassifier(cascadePath);
        if (cascade.empty() || image.empty()) return null;
        Mat gray = gray(image);
        Imgproc.equalizeHist(gray, gray);
        MatOfRect faces = new MatOfRect();
        cascade.detectMultiScale(gray, faces);
        Rect largest = null;
        for (Rect face : faces.toArray()) {
            if (largest == null || face.area() > largest.area()) largest = face;
        }
        return largest;
    }

    /** The point pairs of the ORB matches between the two images that pass Lowe's ratio test (0.75). */
    private static void matches(Mat a, Mat b, MatOfPoint2f inA, MatOfPoint2f inB) {
        if (a.empty() || b.empty()) return;
        ORB orb = ORB.create();
        MatOfKeyPoint keysA = new MatOfKeyPoint();
        MatOfKeyPoint keysB = new MatOfKeyPoint();
        Mat descA = new Mat();
        Mat descB = new Mat();
        orb.detectAndCompute(gray(a), new Mat(), keysA, descA);
        orb.detectAndCompute(gray(b), new Mat(), keysB, descB);
        if (descA.rows() < 2 || descB.rows() < 2) return;
        List<MatOfDMatch> pairs = new ArrayList<>();
        DescriptorMatcher.create(DescriptorMatcher.BRUTEFORCE_HAMMING).knnMatch(descA, descB, pairs, 2);
        KeyPoint[] pointsA = keysA.toArray();
        KeyPoint[] pointsB = keysB.toArray();
        List<Point> listA = new ArrayList<>();
        List<Point> listB = new ArrayList<>();
        for (MatOfDMatch pair : pairs) {
            DMatch[] m = pair.toArray();
            if (m.length == 2 && m[0].distance < 0.75 * m[1].distance) {
                listA.add(pointsA[m[0].queryIdx].pt);
                listB.add(pointsB[m[0].trainIdx].pt);
            }
        }
        inA.fromList(listA);
        inB.fromList(listB);
    }
}
