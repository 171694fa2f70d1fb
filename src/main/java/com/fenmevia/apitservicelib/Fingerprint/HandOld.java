/*
 * Finds four fingers in a camera frame and judges their tips. detect shrinks the frame and calls
 * segment to get a 0/1 skin mask. It then scans rows for exactly four left/right edge pairs of
 * plausible width and stores them per finger through addEdgePoint, which also tracks the highest
 * and lowest edge row. isFromBottom uses that row range to decide which way the tips lie, and
 * detect then scans each finger's columns beyond its edges for the skin boundary to collect tip
 * points. processTips relies on these points, so it runs after detect; it has each FingerOld score
 * its tip and compares the scores with per-finger thresholds.
 */
package com.fenmevia.apitservicelib.Fingerprint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class HandOld {

  List<String> fingerNames = Arrays.asList("index","middle","ring","pinky");
  /**
   * Per-finger minimum tip scores in the order of the finger slots; processTips requires a checked
   * finger's score to be strictly above its entry.
   */
  List<Integer> tipthresholds= Arrays.asList(50,50,50,25);
  List<Integer> maxTipthresholds= Arrays.asList(50,50,50,25);
  /**
   * Chooses which fingers processTips counts; an unchecked finger is still processed but cannot
   * change the result.
   */
  List<Boolean> checkFingers= Arrays.asList(true,true,true,true);

  //Fingers
  int numFingers;
  /**
   * Smallest and largest row of any edge point added so far; the sentinel start values let the
   * first point set both. Only the constructor and resetHandDetection restore them, not clear or
   * detect.
   */
  int minY, maxY;
  ArrayList<FingerOld> fingers;
  /**
   * detect overwrites this with the resized frame size; the no-argument constructors leave it 0x0,
   * so isFromBottom reflects the frame only after detect.
   */
  Size imageSize;

    public HandOld(int indexTip, int middleTip, int ringTip, int babyTip) {
        this();
        // Replaces only the tip thresholds; every other default comes from the Size constructor
        // through this().
        tipthresholds= Arrays.asList(indexTip, middleTip, ringTip, babyTip);
    }


    public HandOld() {
      this(new Size(0,0));
    }

    public void checkOnlyFingers(boolean checkIndex, boolean checkMiddle, boolean checkRing, boolean checkBaby) {
      checkFingers = Arrays.asList(checkIndex,checkMiddle,checkRing,checkBaby);
    }

    public void maxTipthresholds(int maxIndex, int maxMiddle, int maxRing, int maxBaby) {
        maxTipthresholds = Arrays.asList(maxIndex,maxMiddle, maxRing, maxBaby);
    }

  public HandOld(Size imagesize) {
    this.tipthresholds= Arrays.asList(50,50,50,25);
    this.maxTipthresholds= Arrays.asList(50,50,50,25);
    this.checkFingers= Arrays.asList(true,true,true,true);
    this.numFingers = 4;
    this.minY = 10000000;
    this.maxY = -1;
    // initialize fingers
    fingers = new ArrayList();
    // Slots are filled left to right: detect gives the k-th edge pair of a row to finger k.
    for (int i = 0; i < numFingers; i++) fingers.add(new FingerOld());
    this.imageSize = imagesize;
  }

  public void addEdgePoint(int whichfinger, Edge whichedge, Point pt) {
    if (pt.y > maxY) maxY = (int) pt.y;
    if (pt.y < minY) minY = (int) pt.y;
    fingers.get(whichfinger).addEdgePoint(whichedge, pt);
  }

  public void addTipPoint(int whichfinger, Point pt) { fingers.get(whichfinger).addTipPoint(pt); }

  /**
   * True when the gap below the lowest edge row is no larger than the gap above the highest, so
   * the edges sit toward the bottom. Example: height 100, minY 60, maxY 90 gives 10 > 60 false, so
   * true.
   */
  public boolean isFromBottom() { return !(imageSize.height - maxY > minY); }

  /**
   * Leaves minY and maxY untouched; resetHandDetection resets those.
   */
  public void clear() {
    for (int i = 0; i < fingers.size(); i++) {
      fingers.get(i).clear();
    }
  }
  /**
   * Returns a mask that is 1 inside each large skin blob and 0 elsewhere; threshold rotates the
   * hue circle before the channels are split by Otsu.
   */
  protected Mat segment(Mat srcIn, int threshold) {
    Mat img = new Mat(), skinMask = new Mat();
    Mat src = new Mat();

    // Convert to HSV
    Imgproc.cvtColor(srcIn, src, Imgproc.COLOR_RGB2HSV);

    // Split into channels
    List<Mat> channels = new ArrayList(3);

    Core.split(src, channels);

    Mat H = channels.get(0);

    // Shift hue and wrap values above 180 back into range
    Core.add(H, new Scalar(threshold), H);
    // OpenCV 8-bit hue runs 0..179. With threshold 40, a hue of 170 becomes 210, is marked here
    // with 1 (any nonzero works as a mask), and drops to 30 on the next subtraction. The addition
    // saturates at 255.
    Imgproc.threshold(H, skinMask, 180, 1, Imgproc.THRESH_BINARY);
    Scalar V = new Scalar(180);

    Core.subtract(H, V, H, skinMask);

    channels.set(0, H);

    List<Mat> binMats = new ArrayList();
    for (int i = 0; i < 3; i++) {
      Mat channel = channels.get(i);
      Mat dest = new Mat();
      // With THRESH_OTSU the 0 is ignored and each channel gets its own cutoff, giving 0 or 255.
      Imgproc.threshold(channel, dest, 0, 255, Imgproc.THRESH_OTSU);
      binMats.add(dest);
    }

    // Combine
    Mat imgGray = new Mat();
    Imgproc.cvtColor(binMats.get(0), imgGray, Imgproc.COLOR_GRAY2BGR);
    Core.bitwise_not(binMats.get(0), binMats.get(0));
    // Skin so far is low shifted hue (the inverted hue bin) and high value; the next line also
    // requires high saturation.
    Core.bitwise_and(binMats.get(0), binMats.get(2), skinMask);
    Core.bitwise_and(skinMask, binMats.get(1), img);

    // Retry if the mask covers less than a tenth of the image
    int counter = Core.countNonZero(img);

    if (counter < ((img.rows() * img.cols()) / 10)) {
      // Use the inverted second channel instead
      Core.bitwise_not(binMats.get(1), binMats.get(1));
      // skinMask still holds the hue-and-value part, so only the saturation condition flips, to
      // low saturation.
      Core.bitwise_and(skinMask, binMats.get(1), img);
    }

    // Find contours
    List<MatOfPoint> contours = new ArrayList();
    Mat hierarchy = new Mat();

    int minWidth = img.cols() / 12;
    // Example: a 120-column image gives minWidth 10 and keeps only contours whose area is above
    // 100.
    double minArea = minWidth * minWidth;

    Imgproc.findContours(img.clone(), contours, hierarchy, Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);

    List<MatOfPoint> desiredContours = contours.stream()
            .filter(c -> Imgproc.contourArea(c) > minArea)
            .collect(Collectors.toList());

    skinMask.setTo(new Scalar(0));
    // Thickness -1 fills each kept outer contour with 1, so holes inside a blob become skin too.
    Imgproc.drawContours(skinMask, desiredContours, -1, new Scalar(1), -1);
    return skinMask;
  }

  protected float detect(Mat out) { return detect(out, 0.25); }

  /**
   * Returns the share of resized rows that yielded four valid edge pairs; the overload above uses
   * scale 0.25.
   */
  protected float detect(Mat out, double scale) {
    Size size = new Size(out.cols() * scale, out.rows() * scale);
    Mat resized = new Mat();
    Imgproc.resize(out, resized, size);

    //Function global declares & sets
    int minWidth = resized.cols() / 12;
    // Example: a 1920-wide frame at scale 0.25 gives 480 columns, minWidth 40, maxWidth 96 and an
    // erode size of 8.
    int maxWidth = resized.cols() / 5;
    Mat A = new Mat(resized.rows(), resized.cols(), resized.type());
    Imgproc.cvtColor(resized, A, Imgproc.COLOR_RGB2GRAY);

    Mat debugImg = new Mat(A.rows(), A.cols(), CvType.CV_8UC1);
    Mat segmented = segment(resized, 40);

    Mat binImg = new Mat(A.rows(), A.cols(), CvType.CV_8UC1);
    imageSize = binImg.size();

    int erodeSize = (int) (minWidth * .2f);
    // An odd size is rounded up, so 7 becomes 8.
    erodeSize = erodeSize % 2 != 0 ? erodeSize + 1 : erodeSize;
    Mat kernel = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(erodeSize, erodeSize));

    Imgproc.morphologyEx(segmented, binImg, Imgproc.MORPH_OPEN, kernel);
    // After this, background is 1 and skin is 2, so both gradients below take only the values -1,
    // 0 and +1.
    Core.add(binImg, new Scalar(1), binImg);

    // Horizontal gradient kernel
    Mat gradY = new Mat(1, 2, CvType.CV_32FC1);
    gradY.setTo(new Scalar(1));
    // Kernel [-1, 1] anchored at its first cell gives out(x) = b(x+1) - b(x). That is +1 on the
    // background pixel just left of skin and -1 on the last skin pixel before background.
    gradY.put(0, 0, -1);

    Mat outV = new Mat();
    Core.MinMaxLocResult rs = Core.minMaxLoc(binImg);
    Imgproc.filter2D(binImg, outV, CvType.CV_32FC1, gradY, new Point(0, 0), 0, Core.BORDER_REPLICATE);

    Mat debugSrc = new Mat(out.rows(), out.cols(), out.type());
    Imgproc.cvtColor(binImg, debugSrc, Imgproc.COLOR_GRAY2BGR);
    Core.multiply(debugSrc, new Scalar(100, 100, 100), debugSrc);

    //Clear finger edge memories
    for (int i = 0; i < fingers.size(); i++) fingers.get(i).clearEdges();

    Mat fun = new Mat(1, outV.cols(), CvType.CV_8UC1);
    Mat fun2 = new Mat(1, outV.cols(), CvType.CV_8UC1);

    // initially check for horizontal accuracy
    Mat row_a = new Mat();
    Mat row_b = new Mat();
    Imgproc.threshold(outV, row_a, 0, 1, Imgproc.THRESH_BINARY);    // only positive values
    // Inverted thresholding at -1 keeps values <= -1, so row_b marks right edges while row_a marks
    // left edges.
    Imgproc.threshold(outV, row_b, -1, 1, Imgproc.THRESH_BINARY_INV);    // only negative values
    // count edges per row
    Mat rowcount = new Mat(row_a.rows(), 2, CvType.CV_32FC1);
    Mat rowB = rowcount.submat(new Rect(0, 0, 1, row_a.rows()));
    // Column 0 of rowcount receives each row's left-edge count; the second reduce fills column 1
    // with right-edge counts.
    Core.reduce(row_a, rowB, 1, Core.REDUCE_SUM, CvType.CV_32FC1);
    rowB = rowcount.submat(new Rect(1, 0, 1, row_b.rows()));
    Core.reduce(row_b, rowB, 1, Core.REDUCE_SUM, CvType.CV_32FC1);
    Mat index = new Mat(1, 1, CvType.CV_16UC1);
    Mat temp = new Mat(fun.rows(), fun.cols(), fun.type());
    Mat xIdx = new Mat(1, 1, CvType.CV_16UC1);
    for (int i = 0; i < rowcount.rows(); i++) {
      ArrayList<Double> tmpX = new ArrayList();
      ArrayList<Double> tmpY = new ArrayList();
      // Only rows crossing exactly four separate skin runs are used.
      if (rowcount.get(i, 0)[0] == 4 && rowcount.get(i, 1)[0] == 4) {
        fun = row_a.row(i);
        fun2 = row_b.row(i);
        fun.convertTo(temp, CvType.CV_8UC1);  // check for non zero values
        // findNonZero yields (x, y) points left to right, so entry j of index and of xIdx are the
        // left and right edges of the j-th run.
        Core.findNonZero(temp, index);
        fun2.convertTo(temp, CvType.CV_8UC1);
        Core.findNonZero(temp, xIdx);
        // check for continuous values
        for (int j = 0; j < index.rows(); j++) {
          double x = index.get(j, 0)[0];
          double y = xIdx.get(j, 0)[0];
          double width = y - x;
          // A run narrower than minWidth or wider than maxWidth stops the scan, leaving fewer than
          // four pairs, so the whole row is dropped.
          if (width < minWidth || width > maxWidth) break;
          tmpX.add(x);
          tmpY.add(y);
        }
        if (tmpX.size() == 4 && tmpY.size() == 4) {
          Point y, x;
          for (int k = 0; k < tmpX.size(); k++) {
            x = new Point(tmpX.get(k), i);
            y = new Point(tmpY.get(k), i);
            this.addEdgePoint(k, Edge.LEFT, x);
            this.addEdgePoint(k, Edge.RIGHT, y);
          }
        }
      }
    }

    Mat findx = new Mat(1, 1, CvType.CV_16UC1);
    // start vertical accuracy

    Rect currentRect;
    gradY = new Mat(2, 1, CvType.CV_32FC1);
    gradY.setTo(new Scalar(1));
    gradY.put(0, 0, -1);

    // Vertical kernel: out(y) = b(y+1) - b(y), which is +1 where skin starts going down and -1
    // where skin ends.
    Imgproc.filter2D(binImg, outV, CvType.CV_32FC1, gradY, new Point(0, 0), 0, Core.BORDER_REPLICATE);

    int start, end, x, y;
    for (int i = 0; i < fingers.size(); i++) {
      if (fingers.get(i).leftEdge.size() == 0 || fingers.get(i).rightEdge.size() == 0) continue;
      // Edges toward the top: search from the lowest stored edge row down to the last row, between
      // that row's left and right x. Otherwise search from row 0 to the first stored edge row.
      if (!isFromBottom()) {
        int last = fingers.get(i).leftEdge.size() - 1;
        start = (int) fingers.get(i).leftEdge.get(last).y;
        end = binImg.rows() - 1; //make it to go till the end
        x = (int) fingers.get(i).leftEdge.get(last).x;
        y = (int) fingers.get(i).rightEdge.get(last).x;
        currentRect = new Rect(0, start, 1, end - start + 1);
      } else {
        start = 0;
        end = (int) fingers.get(i).leftEdge.get(0).y;
        x = (int) fingers.get(i).leftEdge.get(0).x;
        y = (int) fingers.get(i).rightEdge.get(0).x;
        currentRect = new Rect(0, start, 1, end - start + 1);
      }
      Mat maskrow = new Mat(currentRect.height, 1, CvType.CV_8UC1);
      while (x <= y) {
        currentRect.x = x;
        //Threshold every column and store it on row
        Imgproc.threshold(outV.submat(currentRect), maskrow, (!isFromBottom() ? -1 : 0), 1, (!isFromBottom() ? Imgproc.THRESH_BINARY_INV : Imgproc.THRESH_BINARY));
        if (Core.sumElems(maskrow).val[0] > 0) {
          maskrow.convertTo(temp, CvType.CV_8UC1);  // check for non zero values
          Core.findNonZero(temp, findx);
          // findx rows are offsets inside the column strip, so start is added back, and the last
          // match is the lowest boundary. Example: start 50 and last offset 12 give tip row 62.
          Point pt = new Point(x, start + findx.get((int) (findx.rows() - 1), 0)[1]);
          this.addTipPoint(i, pt);
        }
        x++;
      }
    }
    // Example: 30 stored rows on a 120-row resized frame give 0.25.
    return (float) fingers.get(0).leftEdge.size() / (float) this.imageSize.height;
  }

  /**
   * processTip runs for every finger. The result is the running AND after the last checked finger,
   * so it is true only if at least one finger is checked and each checked score exceeds its
   * threshold. If none is checked, it is false.
   */
  public boolean processTips(Mat V, float yRatio) {
    boolean data=false;
    Mat debugWithoutLines= new Mat();
    boolean bottomDown = isFromBottom();
    //Tip detection

    boolean tipsDetected = fingers.size()>0;

    // loop over all
    for (int i = 0; i < fingers.size(); i++) {
      fingers.get(i).processTip(V, imageSize, bottomDown, yRatio);
      if (checkFingers.get(i)==true) {
        tipsDetected = tipsDetected && (fingers.get(i).score > tipthresholds.get(i));
        data = tipsDetected;
      }
    }
    return data;
  }

  /**
   * src supplies only the size and type of the new Mat. Each finger's left and right edge points
   * are drawn on it as open polylines of thickness 3.
   */
  public Mat visualize(Mat src) {
    Mat debugLinesInterlaced = new Mat(src.rows(), src.cols(), src.type());
    List<MatOfPoint> ptList = new ArrayList<>();
    // fill this from fingers array

    for (int i = 0; i < fingers.size(); i++) {
      MatOfPoint pList = new MatOfPoint();
      pList.fromList(fingers.get(i).leftEdge);
      ptList.add(pList);
      Imgproc.polylines(debugLinesInterlaced, ptList, false, new Scalar(0, 255, 0), 3);
      pList.release();
      ptList.clear();
      pList.fromList(fingers.get(i).rightEdge);
      ptList.add(pList);
      Imgproc.polylines(debugLinesInterlaced, ptList, false, new Scalar(255, 0, 0), 3);
    }
    return debugLinesInterlaced;
  }

  /**
   * Restores the sentinels so the edges of the next detect alone decide isFromBottom.
   */
  public void resetHandDetection() {
    this.minY = 10000000;
    this.maxY = -1;
  }

}
