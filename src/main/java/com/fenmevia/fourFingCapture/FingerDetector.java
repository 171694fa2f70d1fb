/*
 * Finds the fingers of a hand in a captured image and traces each one as left-edge, right-edge and
 * tip points held in FingerProcessor objects. scoreRoiScaled drives the work. It shrinks the
 * image, crops a region given in percent and builds a 0/1 finger mask with one of two colour
 * segmenters. Then splitFingers (k-means plus watershed) or traceFingerEdges (row scans, fitted
 * lines and a semicircular tip) fills the fingers. Both tracers keep only mask rows that show
 * exactly fingerCount fingers of plausible width. The instance carries state between calls: the
 * fingers' points, the y range gathered by addPoint, the direction and regionSize read by
 * isComplete, and the last mask; reset clears the points, the range and the direction.
 */
package com.fenmevia.fourFingCapture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.fenmevia.acquisitionapp.format.ImageUtils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfDouble;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.MatOfRect;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.RotatedRect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.core.TermCriteria;
import org.opencv.features2d.MSER;
import org.opencv.imgproc.Imgproc;

public class FingerDetector
{
  /**
   * Which hand is scanned. The first constructor maps Left to direction -1 and anything else to 1.
   * segmentFingerRegions(boolean) keeps regions reaching the top band only for Right, and
   * traceFingerEdges looks for the fingertip below the edges for Right and above them for Left.
   */
  enum HandSide
  {
    Left,
    Right;
  }

  /**
   * Finger names in index-to-pinky order. The first constructor rebuilds this list with only the
   * fingers given a positive width, and splitFingers checks it for middle and ring.
   */
  List<String> fingerNames = Arrays.asList(new String[] { "index", "middle", "ring", "pinky" });

  /**
   * Nominal and maximum widths, kept in the same order as fingerNames by the first constructor.
   */
  List<Integer> fingerWidths;  
  List<Integer> fingerLimits;  
  /**
   * Per-finger flags in index, middle, ring, pinky order, replaced as a whole by the setters
   * below.
   */
  List<Boolean> activeFlags;  
  List<Boolean> validFlags;  
  /**
   * Number of fingers expected. The edge scans accept a row only with exactly this many rising and
   * falling edges, and k-means splits into this many clusters. Both constructors create one
   * FingerProcessor per counted finger, and the scans index fingers by position.
   */
  int fingerCount;
  /**
   * Smallest and largest y seen by addPoint; the sentinels 10000000 and -1 mean no point has been
   * added yet.
   */
  int minY;
  int maxY;
  /**
   * -1 for a left hand, 1 for a right hand, 0 when unknown. The second constructor and reset leave
   * it at 0, which makes isComplete fall back to comparing free space.
   */
  int direction;
  HandSide handSide;
  ArrayList<FingerProcessor> fingers;
  /**
   * Size of the area the points live in. isComplete reads its height, and the tracers overwrite it
   * with the size of the mask they work on.
   */
  Size regionSize;
  
  /**
   * Latest mask kept on the instance: the edge-split mask scaled to 0/255 after a trace, or the
   * segmented sections when scoreRoiScaled skips tracing.
   */
  Mat mask;
  /**
   * Chooses the path in scoreRoiScaled: true uses the MSER segmenter and splitFingers, false uses
   * the Otsu segmenter and traceFingerEdges.
   */
  boolean multiPass;

   /**
    * Builds a detector for the fingers given a positive width; a zero or negative width drops that
    * finger and its max width, so fingerCount ranges from 0 to 4 and the name, width and limit
    * lists stay aligned. The default lists set in the first lines are replaced further down.
    */
   public FingerDetector(int indexWidth, int middleWidth, int ringWidth, int pinkyWidth,
      int indexMaxWidth, int middleMaxWidth, int ringMaxWidth, int pinkyMaxWidth,
      HandSide side)
  {
     fingerWidths = Arrays.asList(50,50,50,25);
     fingerLimits = Arrays.asList(50,50,50,25);
     activeFlags = Arrays.asList(true, true, true, true);
     validFlags = Arrays.asList(true, true, true, true);
    
     fingerCount = 4;
     minY = 10000000;
     maxY = -1;
     direction = 0;
     mask = new Mat();
     multiPass = false;
     handSide = side;
     // Any side other than Left, including null, counts as a right hand.
     if (side == HandSide.Left)
     {
       direction = -1;
     }
     else
     {
       direction = 1;
     }
     
    // Counting restarts at zero here. Only activeFlags and validFlags keep the defaults above, so
    // they hold four entries even when fingers are dropped.
    fingerCount = 0;
    fingerNames = new ArrayList<String>();
    fingerWidths = new ArrayList<Integer>();
    fingerLimits = new ArrayList<Integer>();

    if (indexWidth > 0)
    {
      fingerCount++;
      fingerNames.add("index");
      fingerWidths.add(indexWidth);
      fingerLimits.add(indexMaxWidth);
    }
    if (middleWidth > 0)
    {
      fingerCount++;
      fingerNames.add("middle");
      fingerWidths.add(middleWidth);
      fingerLimits.add(middleMaxWidth);
    }
    if (ringWidth > 0)
    {
      fingerCount++;
      fingerNames.add("ring");
      fingerWidths.add(ringWidth);
      fingerLimits.add(ringMaxWidth);
    }
    if (pinkyWidth > 0)
    {
      fingerCount++;
      fingerNames.add("pinky");
      fingerWidths.add(pinkyWidth);
      fingerLimits.add(pinkyMaxWidth);
    }
    // One FingerProcessor per kept finger, in the same order as fingerNames.
    fingers = new ArrayList<FingerProcessor>();
    for (int i = 0; i < fingerCount; i++)
    {
      fingers.add(new FingerProcessor());
    }
    regionSize = new Size(0,0);
   }
   
   /**
    * Builds a four-finger detector for a scan area of the given size. fingerNames keeps its
    * four-name field default, direction stays 0, and handSide is not assigned here, so it holds
    * null.
    */
   public FingerDetector(Size scanSize)
   {
       fingerWidths = Arrays.asList(50,50,50,25);
       fingerLimits = Arrays.asList(50,50,50,25);
       activeFlags = Arrays.asList(true, true, true, true);
       validFlags = Arrays.asList(true, true, true, true);
       fingerCount = 4;
       minY = 10000000;
       maxY = -1;
       direction = 0;
       mask = new Mat();
       multiPass = false;
      fingers = new ArrayList<FingerProcessor>();
      for (int i = 0; i < fingerCount; i++)
      {
        fingers.add(new FingerProcessor());  
      }
     regionSize = scanSize;
   }
 
    /**
     * Replaces the list with a fixed-size four-entry list in index, middle, ring, pinky order,
     * whichever fingers the constructor kept.
     */
    public void setActiveFlags(boolean indexFlag, boolean middleFlag, boolean ringFlag, boolean pinkyFlag)
    {
  		activeFlags = Arrays.asList(indexFlag,middleFlag,ringFlag,pinkyFlag);
    }
    
    /**
     * Same four-entry layout as setActiveFlags.
     */
    public void setValidFlags(boolean indexFlag, boolean middleFlag, boolean ringFlag, boolean pinkyFlag)
    {
  		validFlags = Arrays.asList(indexFlag,middleFlag,ringFlag,pinkyFlag);
    }
    
   /**
    * Records a point for one finger and widens the y range read by isComplete. finger must be
    * below fingers.size() or get throws. y is truncated to int only for the range; the point
    * itself is passed on unchanged.
    */
   public void addPoint(int finger, ContourSide side, Point pt)
   {
    maxY = pt.y > maxY ? (int)pt.y : maxY;
    minY = pt.y < minY ? (int)pt.y : minY;
    fingers.get(finger).addPoint(side, pt);
   }
 	
   /**
    * Returns true for a left hand and false for a right hand. With direction 0, height 400, minY
    * 50 and maxY 300 give 100 free rows below against 50 above, so false; maxY 380 gives 20
    * against 50, so true.
    */
   public boolean isComplete()
   {
    if (direction != 0)
    {
      return direction < 0;
    }
    // without a known direction, compare the free space below the points with the space above them
    double bottomScore = regionSize.height - maxY;
    return bottomScore > minY ? false : true;
   }
  
   /**
    * Clears every finger and restores the sentinels and direction 0, so after a reset isComplete
    * always uses the free-space test, even for a detector built with a hand side.
    */
   public void reset()
   {
    for (int i = 0; i < fingers.size(); i++)
    {
      fingers.get(i).reset();
    }
    minY = 10000000;
    maxY = -1;
    direction = 0;
   }
  
  
   /**
    * MSER segmenter used in multi-pass mode. Blobs from each HSV channel must be upright, at least
    * cols/12 wide and clear of the side borders, and are painted into one label image per channel.
    * Labelled blobs are then eroded into clusters. A cluster joins the 0/1 result only if its
    * centre avoids the 20% end band chosen by direction and its mean value-channel brightness
    * reaches a threshold. direction 0 lets the blobs vote on that band.
    */
   protected Mat segmentFingerRegions(Mat image, int thresh, int direction)
 	{
 		Mat workImage = new Mat();
 		// Local label image; it shadows the field of the same name and is released at the end.
 		Mat mask = new Mat(image.rows(), image.cols(), CvType.CV_8UC1);	
 		Mat maskPos = new Mat();
 
 		Imgproc.cvtColor(image, workImage, Imgproc.COLOR_RGB2HSV);
 		List<Mat> channels = new ArrayList<Mat>(3);
 		Core.split(workImage, channels);
 
 		Mat lightness = channels.get(0);
 
 		// shift the first channel and wrap values past 180 back around
 		Core.add(lightness, new Scalar(thresh), lightness);
 		// maskPos is 1 where the shifted value exceeds 179, so only those pixels are wrapped: with
 		// thresh 40 a hue of 150 becomes 190 and then 10, while 100 becomes 140 and is left alone.
 		Imgproc.threshold(lightness, maskPos, 179, 1, Imgproc.THRESH_BINARY);  
 		Core.subtract(lightness, new Scalar(180), lightness, maskPos);
 		channels.set(0, lightness);
 		Mat result = new Mat(mask.size(), mask.type());
 		result.setTo(new Scalar(0));
 		// Smallest accepted finger width, a twelfth of the image width: 480 columns give 40, so
 		// MSER areas run from 1600 pixels up to half the image.
 		int minFingerWidth = (int)image.cols()/12;
 		MSER mser = MSER.create(5, minFingerWidth*minFingerWidth, image.rows()*image.cols()/2, 0.25, 0.2, 200, 1.01, 0.003, 5);
 		Mat bgr = new Mat(image.size(), image.type());
 		bgr.setTo(new Scalar(0));
 		List<Mat> regions = new ArrayList<Mat>();
 		Rect[] boxes = new Rect[0];
 		int lowY = 0;
 		
 		// Runs once per channel in hue, saturation, value order. regions gets one label image per
 		// channel in the same order, so regions.get(2) below belongs to the value channel.
 		for (int channel = 0; channel < channels.size(); channel++)
  		{
  			mser.setDelta(1);
  			if (channel == 0)
 			{
  				mser.setDelta(1);
 			}
     	    MatOfRect mr = new MatOfRect();
  	    	   MatOfRect bboxes = new MatOfRect();
  	    	   List<List<Point>> filteredPoints = new ArrayList<List<Point>>();
  	    	   List<MatOfPoint> msers = new ArrayList<MatOfPoint>();
  	    	   List<MatOfPoint> filteredMsers = new ArrayList<MatOfPoint>();
  			mser.detectRegions(channels.get(channel), msers, bboxes);
  			boxes = bboxes.toArray();
 			// Indices of the MSERs kept after overlap filtering. mr is rebuilt from them, so
 			// boxes[i] and filteredMsers.get(i) refer to the same region in the loop below.
 			List<Integer> indices = com.fenmevia.graphics.DeviceUtils.filterOverlapping(msers, channels.get(channel).size(), 0.4f);
   			mr.alloc(indices.size());
  			for (int i = 0; i < indices.size(); i++)
  			{
  				int index = indices.get(i);
  				filteredMsers.add(msers.get(index));
  				mr.put(i, 0, bboxes.get(index, 0));
  			}
  			boxes = mr.toArray();
  			
  			List<Rect> filteredBoxes = new ArrayList<Rect>();
 			for (int i = 0; i < boxes.length; i++)
  			{
  				boolean useMser = true;
  				// A box within 10 pixels of both top and bottom spans the whole height. Such
  				// boxes, and boxes within 10 pixels of the left or right edge, are skipped.
  				boolean edgeMser = boxes[i].y < 10 && boxes[i].br().y > image.rows() - 10;
 				if (boxes[i].x < 10 ||
 						boxes[i].br().x > image.cols() - 10 ||
 						edgeMser)
  				{
  					continue;
  				}
 				
 		        MatOfPoint2f pContour= new MatOfPoint2f();
 		        filteredMsers.get(i).convertTo(pContour, CvType.CV_32F);
 		        RotatedRect rr = Imgproc.minAreaRect(pContour);
 		        // Swapping width and height for steep angles keeps width measured across the blob.
 		        // The test below then rejects blobs more than 1.5 times wider than tall, or
 		        // narrower than minFingerWidth.
 		        if (rr.angle < -45.0)
 		        {
 		            rr.size = new Size(rr.size.height*1.0, rr.size.width*1.0);
 		        }
 		        double aspect = rr.size.width/rr.size.height;
 		        if (aspect > 1.5 || rr.size.width < minFingerWidth)
 		        {
 		        	useMser = false;
 		        }
 				// A known direction rejects blobs touching the bottom band (positive) or the top
 				// band (negative).
 				if (direction > 0 && boxes[i].br().y > image.rows() - 10)
  				{
  					useMser = false;
  				}
				else if (direction < 0 && boxes[i].y < 10)
  				{
  					useMser = false;
  				}
 
  				if (useMser)
  				{
 					// With no direction, each kept blob votes with its point count: touching the
 					// top adds, touching the bottom subtracts, and the sign of lowY later stands
 					// in for direction.
 					if (direction == 0)
 					{
 						if (boxes[i].y < 10)
 						{
 							lowY += filteredMsers.get(i).rows();
 	 					}
 						if (boxes[i].br().y > image.rows() - 10)
 						{
 							lowY -= filteredMsers.get(i).rows();
 						}
 					}
  					filteredBoxes.add(boxes[i]);
  					filteredPoints.add(filteredMsers.get(i).toList());
  				}
  			}
  			// The label image is cleared per channel, and kept blob i is written as label i+1.
  			// Where blobs overlap the later one wins, because the buffer is read back and
  			// rewritten for each blob.
  			mask.setTo(new Scalar(0));
  			for (int i = 0; i < filteredPoints.size(); i++)
 			{
 				List<Point> regionPoints = filteredPoints.get(i);
 				byte[] linear = new byte[(int) (mask.rows()*mask.cols())];
 				mask.get(0, 0, linear);
 				for (int row = 0; row < regionPoints.size(); row++)
  				{
  					Point p = regionPoints.get(row);
  					linear[(int)p.y*mask.cols()+(int)p.x] = (byte)(i+1);
  				}
 				mask.put(0, 0, linear);
  			}
 			regions.add(mask.clone());
  		}
 		int targetSign = direction;
 		if (direction == 0)
 		{
 			targetSign = lowY;
 		}
 
 		// Brightness threshold from the value channel inside its own blobs: the masked percentile
 		// minus one standard deviation, floored at 50. For example, 120 and 30 give 90, while 70
 		// and 40 give 50.
 		double meanBright = com.fenmevia.graphics.DeviceUtils.maskedPercentile(channels.get(2), 0.1, regions.get(2));
 		
 		Core.MinMaxLocResult vals = Core.minMaxLoc(channels.get(2), regions.get(2));
 
 		
 		MatOfDouble mean = new MatOfDouble();
 		MatOfDouble dev = new MatOfDouble();
 		Core.meanStdDev(channels.get(2), mean, dev, regions.get(2));
 		double threshLimit = meanBright - dev.get(0, 0)[0];
 		threshLimit = threshLimit < 50 ? 50 : threshLimit;
 		
 		result.setTo(new Scalar(0));
  		Mat element = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(5,5));
 		// Second pass over each channel's labels, from 1 up to the highest label present; labels
 		// with no pixels are skipped.
 		for (int channel = 0; channel < regions.size(); channel++)
  		{
 			vals = Core.minMaxLoc(regions.get(channel));
 			for (int region = 0; region <= vals.maxVal; region++)
   			{
 				if (region == 0)
 				{
 					continue;
 				}
 				mask.setTo(new Scalar(0));
  				Mat tmp = new Mat();
 				Core.inRange(regions.get(channel), new Scalar(region), new Scalar(region), tmp);
 				int pointCount = Core.countNonZero(tmp);
 				if (pointCount == 0)
 				{
 					continue;
 				}
 				// Erosion by a 5x5 square can split a labelled blob, so each resulting cluster is
 				// judged on its own.
 				Imgproc.morphologyEx(tmp, mask, Imgproc.MORPH_ERODE, element);
 				Mat hierarchy = new Mat();
 				List<MatOfPoint> clusters = new ArrayList<MatOfPoint>();
 				Imgproc.findContours(mask.clone(), clusters, hierarchy, Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);
 				for (int cluster = 0; cluster < clusters.size(); cluster++)
 				{				
 			        MatOfPoint2f pContour= new MatOfPoint2f();
 			        clusters.get(cluster).convertTo(pContour, CvType.CV_32F);
 			        RotatedRect rr = Imgproc.minAreaRect(pContour);
 			        if (rr.angle < -45.0)
 			        {
 			            rr.size = new Size(rr.size.height*1.0, rr.size.width*1.0);
 			        }
 			        // A positive targetSign discards clusters centred in the bottom 20% of rows;
 			        // zero or negative discards those in the top 20%.
 			        boolean check = targetSign > 0 ?
 			        		rr.center.y > image.rows()*0.8 :
 			        		rr.center.y < image.rows()*0.2;
 					if (check)
 					{
 						continue;
 					}
 					mask.setTo(new Scalar(0));
 					Imgproc.drawContours(mask, clusters, cluster, new Scalar(1), -1);
 					if (Core.mean(channels.get(2), mask).val[0] < threshLimit)
 					{
 						continue;
 					}
 					// A passing cluster is dilated back and multiplied with tmp, which is 255
 					// inside the label. Only pixels of the original label inside the grown cluster
 					// are set to 1 in result.
 					Imgproc.morphologyEx(mask, mask, Imgproc.MORPH_DILATE, element);
 					Core.multiply(mask, tmp, maskPos);
 					result.setTo(new Scalar(1), maskPos);
 				}
 			}					
 		}
 		// Closing fills gaps narrower than a fifth of minFingerWidth: a width of 40 gives an 8x8
 		// square.
 		double filterSize = minFingerWidth*0.2;
 		Mat filler = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size((int)Math.ceil(filterSize), (int)Math.ceil(filterSize)));
 		Imgproc.morphologyEx(result, result, Imgproc.MORPH_CLOSE, filler);
 		ImageUtils.releaseMat(workImage);
 		ImageUtils.releaseMat(mask);
 		ImageUtils.releaseMat(maskPos);
 		ImageUtils.releaseMat(lightness);
 		ImageUtils.releaseMat(bgr);
 		
 		for (int i = 0; i < channels.size(); i++)
 		{
 			ImageUtils.releaseMat(channels.get(i));
 		}
 		for (int i = 0; i < regions.size(); i++)
 		{
 			ImageUtils.releaseMat(regions.get(i));
 		}
 		
 		mser.clear();
 		System.gc();
 		return result;
 	}

   /**
    * Otsu-based segmentation that keeps every large enough candidate region.
    */
   protected Mat segmentFingers(Mat image, int thresh)
   {
     return segmentFingerRegions(image, thresh, false);
   }

   /**
    * Segments finger pixels by voting: Otsu splits of hue, saturation and value each vote, and the
    * all-vote mask sets colour bounds in Lab that refine the candidates. Contours must reach into
    * the top 20% of rows for a right hand, or the bottom 20% otherwise. With chunk set only the
    * largest qualifying contour is drawn; otherwise each one larger than (cols/12)^2 is drawn.
    * Returns a 0/1 mask of the input size.
    */
   protected Mat segmentFingerRegions(Mat image, int thresh, boolean chunk)
   {
     Mat workImage = new Mat();
     Mat mask = new Mat();
     Mat maskPos = new Mat();


     Imgproc.cvtColor(image, workImage, Imgproc.COLOR_RGB2HSV);
     List<Mat> channels = new ArrayList<Mat>(3);
     Core.split(workImage, channels);

     Mat lightness = channels.get(0);

     Core.add(lightness, new Scalar(thresh), lightness);
     Imgproc.threshold(lightness, maskPos, 180, 1, Imgproc.THRESH_BINARY);  
     Core.subtract(lightness, new Scalar(180), lightness, maskPos);
     channels.set(0, lightness);
     List<Mat> segments = new ArrayList<Mat>();
     // Each channel gets its own Otsu split into 0 and 255.
     for (int channel = 0; channel < 3; channel++)
     {
       Mat signal = channels.get(channel);
       Mat segment = new Mat();
       Imgproc.threshold(signal, segment, 0, 255, Imgproc.THRESH_OTSU);
       segments.add(segment);
     }
     Core.MinMaxLocResult vals;
     Mat overlayer = new Mat();
     Mat tmp = new Mat();
     // Votes per pixel: 1 for hue not above its Otsu level, 1 for saturation above, 1 for value
     // above. overlayer holds 0 to 3, and mask is 1 only where all three agree.
     Imgproc.threshold(segments.get(0), overlayer, 0, 1, Imgproc.THRESH_BINARY_INV);
     Imgproc.threshold(segments.get(1), tmp, 0, 1, Imgproc.THRESH_BINARY);
     Core.add(overlayer, tmp, overlayer);
     Imgproc.threshold(segments.get(2), tmp, 0, 1, Imgproc.THRESH_BINARY);
     Core.add(overlayer, tmp, overlayer);
     Imgproc.threshold(overlayer, mask, 2, 1, Imgproc.THRESH_BINARY);
     // If under a tenth of the pixels win all three votes (30720 of a 640x480 image), a second
     // vote counting low saturation instead is tried. It replaces the first only if it covers more
     // pixels.
     if (Core.countNonZero(mask) < (mask.rows()*mask.cols()/10))
     {
       Mat overlayerSub = new Mat();
       Imgproc.threshold(segments.get(0), overlayerSub, 0, 1, Imgproc.THRESH_BINARY_INV);
       Imgproc.threshold(segments.get(1), tmp, 0, 1, Imgproc.THRESH_BINARY_INV);
       Core.add(overlayerSub, tmp, overlayerSub);
       Imgproc.threshold(segments.get(2), tmp, 0, 1, Imgproc.THRESH_BINARY);
       Core.add(overlayerSub, tmp, overlayerSub);
       Imgproc.threshold(overlayerSub, tmp, 2, 1, Imgproc.THRESH_BINARY);
       if (Core.countNonZero(tmp) > Core.countNonZero(mask))
       {
         overlayer = overlayerSub.clone();
         mask = tmp.clone();
       }
     }
     Mat workHSV = new Mat();
     // workHSV holds Lab here, and channels is reused for L, a and b. The a and b ranges inside
     // the all-vote mask become the colour bounds, with L required to be at least 50.
     Imgproc.cvtColor(image, workHSV, Imgproc.COLOR_RGB2Lab);

     Core.split(workHSV, channels);
     vals = Core.minMaxLoc(channels.get(1), mask);
     Core.MinMaxLocResult satLimits = vals;
     vals = Core.minMaxLoc(channels.get(2), mask);
     Core.MinMaxLocResult valLimits = vals;
     Scalar tmpLow = new Scalar(50,satLimits.minVal,valLimits.minVal);
     Scalar tmpHigh = new Scalar(255,satLimits.maxVal,valLimits.maxVal);

     // maskPos marks pixels with at least two votes; mask becomes nonzero where such a pixel also
     // lies inside the Lab bounds.
     Imgproc.threshold(overlayer, maskPos, 1, 1, Imgproc.THRESH_BINARY);
     Core.multiply(overlayer, new Scalar(70), overlayer);
     Core.inRange(workHSV, tmpLow, tmpHigh, tmp);
     Core.multiply(maskPos, tmp, mask);
     List<MatOfPoint> clusters = new ArrayList<MatOfPoint>();
     Imgproc.findContours(mask.clone(), clusters, new Mat(), Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);
     int minFingerWidth = (int)mask.cols()/12;
     double minSize = minFingerWidth*minFingerWidth;
     double largestArea = 0;
     List<MatOfPoint> filteredMsers = new ArrayList<MatOfPoint>();
     MatOfPoint largestSection = new MatOfPoint();
     for (int cluster = 0; cluster < clusters.size(); cluster++)
     {
       MatOfPoint contour = clusters.get(cluster);
       MatOfPoint2f pContour= new MatOfPoint2f();
       contour.convertTo(pContour, CvType.CV_32F);
       RotatedRect rr = Imgproc.minAreaRect(pContour);
       if (rr.angle < -45.0)
       {
           rr.size = new Size(rr.size.height*1.0, rr.size.width*1.0);
       }
       // For a right hand ref is the rectangle's top edge and must lie in the top 20% of rows;
       // otherwise ref is the bottom edge and must lie in the bottom 20%. Contours failing this
       // count neither for the largest nor for the size filter.
       boolean top = (handSide == HandSide.Right);
       Point ref = top ? 
    		   new Point(0, (rr.center.y-rr.size.height/2.0)) :
    			   new Point(0, (rr.center.y+rr.size.height/2.0));
 	   boolean check = top ? 
 				ref.y > mask.rows()*0.2 :
 				ref.y < mask.rows()*0.8;
       if (check)
       {
     	   continue;
       }
       double newArea = Imgproc.contourArea(contour);
       if (newArea > largestArea)
       {
         largestArea = newArea;
         largestSection = contour;
       }
       if (newArea > minSize)
       {
         filteredMsers.add(contour);
       }
     }
     maskPos.setTo(new Scalar(0));
     // In chunk mode only the largest qualifying contour is drawn, even one below minSize. If none
     // qualified, the list holds an empty contour.
     if (chunk)
     {
       filteredMsers.clear();
       filteredMsers.add(largestSection);
     }
     Imgproc.drawContours(maskPos, filteredMsers, -1, new Scalar(1), -1);    

     ImageUtils.releaseMat(workImage);
     ImageUtils.releaseMat(mask);
     ImageUtils.releaseMat(lightness);
     ImageUtils.releaseMat(tmp);
     ImageUtils.releaseMat(workHSV);

     for (int i = 0; i < segments.size(); i++)
     {
       ImageUtils.releaseMat(segments.get(i));
     }

     for (int i = 0; i < channels.size(); i++)
     {
       ImageUtils.releaseMat(channels.get(i));
     }
     return maskPos;
   }
 	
   /**
    * Scores a region at quarter size in four-finger mode, where a zero score gets no retry with a
    * plain Otsu mask.
    */
   protected float scoreRoi(Mat collage, Rect rect)
   {
     double reductionRatio = 1/4.0;
     boolean fourFings = true;
     return scoreRoiScaled(collage, reductionRatio, fourFings, rect);
   }
 
   /**
    * Segments the percent region of a shrunken image, infers from the mask whether the hand
    * reaches in from top or bottom, traces when that matches handSide or in multi-pass mode, and
    * returns the tracer's count divided by the crop height.
    */
   protected float scoreRoiScaled(Mat collage, double reductionRatio, boolean fourFings, Rect rect)
 	{
     float caughtFingScore = 0;
 		// A 1920x1080 collage at ratio 0.25 becomes 480x270, and a percent rect (10, 20, 80, 60)
 		// maps to x 48, y 54, width 384, height 162.
 		Size reducedSize = new Size(collage.cols()*reductionRatio, collage.rows()*reductionRatio);
 		Mat reduced = new Mat(); 
 		Imgproc.resize(collage, reduced, reducedSize);
 		int minFingerWidth = reduced.cols()/12;
 		int maxFingerWidth = reduced.cols()/5;
 		// rect is given in percent of the image size
 		Rect roi = new Rect((int)(rect.x*reducedSize.width/100.0), (int)(rect.y*reducedSize.height/100.0), (int)(rect.width*reducedSize.width/100.0), (int)(rect.height*reducedSize.height/100.0));
 		new Mat(collage.rows(), collage.cols(), CvType.CV_8UC1);
 
 		Mat sections;
     if (multiPass)
     {
      // In multi-pass mode the direction for segmentation comes from isComplete: -1 when it
      // returns true, 1 otherwise.
      sections = segmentFingerRegions(reduced.submat(roi), 40, isComplete() ? -1 : 1);
     }
     else
     {
 		 sections = segmentFingers(reduced.submat(roi), 40);
     }
 		Mat profile = new Mat();
 		// profile is one column holding each row's sum of the 0/1 mask. pixelCount is the number
 		// of rows that contain any finger pixel, not a count of pixels.
 		Core.reduce(sections, profile, 1, Core.REDUCE_SUM, CvType.CV_32FC1);
     int pixelCount = Core.countNonZero(profile);
     float start = 0;
     float finish = 0;
     int beg = 0;
     int fini = 0;
     // start sums the first 20% of non-empty rows from the top and finish the same share from the
     // bottom; with 100 non-empty rows each takes 20.
     for (int i = 0; i < profile.rows(); i++)
     {
       if (profile.get(i, 0)[0] != 0 && beg < (pixelCount*0.2))
       {
         start += profile.get(i, 0)[0];
         beg++;
       }
       if (profile.get(profile.rows()-i-1, 0)[0] != 0 && fini < (pixelCount*0.2))
       {
         finish += profile.get(profile.rows()-i-1, 0)[0];
         fini++;
       }
     }
     // More mask mass at the bottom maps to Left, otherwise Right; the result is compared with
     // handSide before single-pass tracing.
     HandSide top = finish > start ? HandSide.Left : HandSide.Right;
 		// The sections mask is pasted into a zeroed mask of the whole reduced image, so the
 		// tracers work in reduced-image coordinates.
 		Mat fingerMask = new Mat(reducedSize, CvType.CV_8UC1);
     fingerMask.setTo(new Scalar(0));
     sections.copyTo(fingerMask.submat(roi));				
 		Mat reducedSub = new Mat(reduced.rows(), reduced.cols(), CvType.CV_8UC1);
 		Imgproc.cvtColor(reduced, reducedSub, Imgproc.COLOR_RGB2GRAY);
 		
 		Mat workHSV = new Mat();
 		// workHSV here holds the reduced image converted to BGR, a three-channel 8-bit image as
 		// watershed in splitFingers requires.
 		Imgproc.cvtColor(reduced, workHSV, Imgproc.COLOR_RGB2BGR);
 		if (multiPass)
 		{
       caughtFingScore = splitFingers(fingerMask, reducedSub, workHSV);
 		}
 		else
 		{
     // When the mask disagrees with handSide no tracing happens and the score stays 0; the
     // sections mask and its size are stored instead.
     if (top == handSide)
 		 caughtFingScore = traceFingerEdges(fingerMask, reducedSub);
     else
     {
       this.mask = sections.clone();
       this.regionSize = sections.size();
     }
 	  }
 
    // Only outside four-finger mode does a zero score get a second try with a plain Otsu mask of
    // the grey image.
    if (!fourFings && caughtFingScore == 0)
    {
      Imgproc.threshold(reducedSub, fingerMask, 0, 1, Imgproc.THRESH_OTSU);
      caughtFingScore = traceFingerEdges(fingerMask, reducedSub);
    }
 		ImageUtils.releaseMat(reduced);
 		ImageUtils.releaseMat(profile);
     ImageUtils.releaseMat(fingerMask);
 		ImageUtils.releaseMat(sections);
 		ImageUtils.releaseMat(reducedSub);
 		ImageUtils.releaseMat(workHSV);
 
 		// Float division: 120 traced rows over a 162-row crop give about 0.74. splitFingers
 		// returns the finger count, so its score is 4/162 for four fingers.
 		float roiScore = caughtFingScore/roi.height;
     return roiScore;
 	}

   /**
    * Keeps only the points that lie on near-vertical straight lines. The points are drawn into a
    * small binary image. Each Hough line within maxAngle degrees of vertical claims the unclaimed
    * points within 2 pixels of it, and groups holding more than a tenth of all claimed points are
    * returned.
    */
   protected ArrayList<Point> filterCollinearPoints(ArrayList<Point> contour, int maxAngle)
   {
         int maxY = 0;
         int maxX = 0;
         for (int i = 0; i < contour.size(); i++)
         {
           if (contour.get(i).x > maxX)
           {
             maxX = (int)contour.get(i).x;
           }
           if (contour.get(i).y > maxY)
           {
             maxY = (int)contour.get(i).y;
           }
         }
         // The image spans 0 to the largest x and y, so every coordinate must be non-negative.
         Mat mask = new Mat(maxY+1, maxX+1, CvType.CV_8UC1);
         double pointCount = 0;
         mask.setTo(new Scalar(0));
         Set<Integer> candidates = new HashSet<Integer>();
         for (int i = 0; i < contour.size(); i++)
         {
             mask.put((int)contour.get(i).y, (int)contour.get(i).x, new double[] { 1 });
             candidates.add(i);
         }
         Mat lines = new Mat();
         // The vote threshold is a tenth of the point count, for example 20 for 200 points; the
         // angular step is in radians.
         Imgproc.HoughLines(mask, lines, 1, 0.017453277777777776, (int)(contour.size()*0.1));
         List<Integer> pointCounts = new ArrayList<Integer>();
         List<Set<Integer>> pointGroups = new ArrayList<Set<Integer>>();
         for (int i = 0; i < lines.rows(); i++)
         {
           double[] line = lines.get(i, 0);
           double rho = line[0];
           double theta = line[1];
           double a = Math.cos(theta);
           double b = Math.sin(theta);
           double x0 = a*rho;
           double y0 = b*rho;
           Point pt1 = new Point(x0+10000*(-b), y0+10000*(a));
           Point pt2 = new Point(x0-10000*(-b), y0-10000*(a));
           
           // The endpoints lie 10000 pixels each way along the line, and atan of dx over dy is the
           // angle from vertical. With maxAngle 25, lines within 25 degrees of vertical are kept.
           double angle = Math.atan((pt1.x-pt2.x)/(pt1.y-pt2.y));
           double radAngle = Math.toRadians(maxAngle);				
           if (Math.abs(angle) < radAngle)
           {
             // Claiming is greedy: points taken by an earlier line are removed from the
             // candidates, so each point belongs to at most one group.
             Iterator<Integer> iter = candidates.iterator();
             Set<Integer> currentSelection = new HashSet<Integer>();
             Set<Integer> remainingCandidates = new HashSet<Integer>();
             int samePlaneCount = 0;
             while (iter.hasNext())
             {
               int candidateIndex = iter.next();
               double ptDistance = com.fenmevia.graphics.DeviceUtils.distanceToLine(contour.get(candidateIndex), pt1, pt2);
               if (ptDistance < 2)
               {
                 samePlaneCount++;
                 currentSelection.add(candidateIndex);
               }
               else
               {
                 remainingCandidates.add(candidateIndex);
               }
             }
             
             candidates = remainingCandidates;
             pointCounts.add(samePlaneCount);
             pointCount += samePlaneCount;
             pointGroups.add(currentSelection);
             
           }
         }
                 
         ArrayList<Point> alignedPoints = new ArrayList<Point>();
         for (int i = 0; i < pointCounts.size(); i++)
         {
           // Integer over double divides as doubles: groups of 90, 8 and 2 points give shares 0.9,
           // 0.08 and 0.02, so only the first survives. Within a group, points come out in
           // hash-set order, not contour order.
           if (pointCounts.get(i)/pointCount > 0.1)
           {
             for (Integer groupCandidate : pointGroups.get(i))
             {
               Point pt = contour.get(groupCandidate);
               alignedPoints.add(pt);
             }
           }
         }

         ImageUtils.releaseMat(mask);
         ImageUtils.releaseMat(lines);
         return alignedPoints;

   }

   /**
    * Multi-pass tracer. It finds finger edges row by row as traceFingerEdges does and groups left
    * and right edge points into fingers by k-means on x. A hull per finger seeds a watershed on
    * the colour image, and each finger's resulting region, trimmed to one end, becomes its centre
    * points. Returns fingers.size().
    */
   protected float splitFingers(Mat mask, Mat sobelImage, Mat workHSV)
   {
 		int fingerWidthMin = mask.cols()/12;
 		int fingerWidthMax = mask.cols()/4;
        regionSize = new Size(mask.cols(), mask.rows());
 		Mat meld = new Mat(mask.rows(), mask.cols(), CvType.CV_8UC1);
 		// gapOff is a fifth of the minimum width and nubSize rounds it up to even: 40 gives 8, and
 		// 45 gives 9 and then 10.
 		int gapOff = (int) (fingerWidthMin*0.2f);
 		int nubSize = gapOff % 2 != 0 ? gapOff + 1 : gapOff;
 
 		Mat element = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(nubSize,nubSize));
 		
 		// Opening removes specks smaller than the square; psycho then keeps the grey values only
 		// inside the mask.
 		Imgproc.morphologyEx(mask, meld, Imgproc.MORPH_OPEN, element);
 		Mat psycho = new Mat();
 		Core.multiply(meld, sobelImage, psycho);
 		Mat rowKernel = new Mat(1, fingerWidthMin*2, CvType.CV_32FC1);
 		rowKernel.setTo(new Scalar(1));
 		Mat erosion = new Mat();
 		// Row-wise minimum over 2*fingerWidthMin pixels. Inside each row's span, pixels equal to
 		// that local minimum become 0 in meld and all others 1, so the darkest pixels between
 		// fingers open gaps. border is half fingerWidthMin, for example 20 for 40, and is left
 		// untouched at both ends of the row's mask.
 		Imgproc.erode(psycho, erosion, rowKernel);
 		Mat points = new Mat(1,1,CvType.CV_16UC1);
 		for (int row = 0; row < erosion.rows(); row++)
 		{
 			Core.findNonZero(psycho.row(row), points);
 			if (points.rows() < 2)
 			{
 				continue;
 			}
 			int start = (int)points.get(0, 0)[0];
 			int border = (int)(fingerWidthMin*2*0.25);
 			int halfSpan = start+border;
 			int distance = (int)points.get(points.rows()-1, 0)[0] - (border) - halfSpan;
 			if (distance <= 0)
 			{
 				continue;
 			}
 			Rect span = new Rect(halfSpan, row, distance, 1);
 			Core.absdiff(erosion.submat(span), psycho.submat(span), psycho.submat(span));
 			Imgproc.threshold(psycho.submat(span), meld.submat(span), 0, 1, Imgproc.THRESH_BINARY);  
 		}
 		this.mask = meld.clone();
 		
 		Mat edges = new Mat();
 		Core.multiply(this.mask, new Scalar(255), this.mask);
 		Imgproc.Canny(this.mask, edges, 100, 200);
 		// meld becomes 1 for background and 2 for finger. The [-1, 1] kernel anchored at its first
 		// tap gives +1 at the last background pixel before a finger and -1 at the last finger
 		// pixel, reading left to right.
 		Core.add(meld, new Scalar(1), meld);
 		Mat deltas = new Mat(1, 2, CvType.CV_32FC1);
                 deltas.setTo(new Scalar(1));
                 deltas.put(0, 0, new double[] { -1 });
                 Core.MinMaxLocResult vals = Core.minMaxLoc(meld);
 		Imgproc.filter2D(meld, psycho, CvType.CV_32FC1, deltas, new Point(0,0), 0, Core.BORDER_REPLICATE);
                 
 		for (int i = 0; i < fingers.size(); i++)
 		{
 			fingers.get(i).clearPoints();
 		}
 		Mat positive = new Mat(1, psycho.cols(), CvType.CV_8UC1);	
 		Mat negative = new Mat(1, psycho.cols(), CvType.CV_8UC1);	
 		Mat positiveMask = new Mat();
         Mat negativeMask = new Mat();
 		// positiveMask marks rising edges and negativeMask falling ones (values at or below -1);
 		// existence holds their counts per row in columns 0 and 1.
 		Imgproc.threshold(psycho, positiveMask, 0, 1, Imgproc.THRESH_BINARY);
 		Imgproc.threshold(psycho, negativeMask, -1, 1, Imgproc.THRESH_BINARY_INV);
     Mat existence = new Mat(positiveMask.rows(), 2, CvType.CV_32FC1);
     Core.reduce(positiveMask, existence.submat(new Rect(0, 0, 1, positiveMask.rows())), 1, Core.REDUCE_SUM, CvType.CV_32FC1);
     Core.reduce(negativeMask, existence.submat(new Rect(1, 0, 1, positiveMask.rows())), 1, Core.REDUCE_SUM, CvType.CV_32FC1);
     Mat tmpInd = new Mat(1, 1, CvType.CV_16UC1);	
     Mat tmpPositive = new Mat(positive.rows(), positive.cols(), CvType.CV_8UC1);	
     Mat tmpNeg = new Mat(1, 1, CvType.CV_16UC1);	
     Mat tmpNegative = new Mat(negative.rows(), negative.cols(), CvType.CV_8UC1);	
     List<Point> map = new ArrayList<Point>();
     List<Point> reverse = new ArrayList<Point>();
 	int topIntrusion = edges.rows();
 	int bottomSpread = 0;
 	for (int i = 0; i < existence.rows(); i++)
 	{
       ArrayList<Double> positiveRun = new ArrayList<Double>();      
       ArrayList<Double> negativeRun = new ArrayList<Double>();      
         // A row counts only with exactly fingerCount rising and falling edges. The j-th rising
         // edge pairs with the j-th falling one, and the row is kept only if each pair is between
         // fingerWidthMin and fingerWidthMax wide, for example 40 to 120 for 480 columns.
         if (existence.get(i, 0)[0] == fingerCount && existence.get(i, 1)[0] == fingerCount)
         {
       	positive = positiveMask.row(i);
       	negative = negativeMask.row(i);
           positive.convertTo(tmpPositive, CvType.CV_8UC1);
           Core.findNonZero(tmpPositive, tmpInd);
           negative.convertTo(tmpNegative, CvType.CV_8UC1);
           Core.findNonZero(tmpNegative, tmpNeg);
           for (int j = 0; j < tmpInd.rows(); j++)
           {
             double ind = tmpInd.get(j, 0)[0];
             double neg = tmpNeg.get(j, 0)[0];        
             double width = neg-ind;
           if (width < fingerWidthMin || width > fingerWidthMax)
           {
             break;
           }
               positiveRun.add(ind);
               negativeRun.add(neg);
             }
             if (positiveRun.size() == fingerCount && negativeRun.size() == fingerCount)
             {
           for (int j = 0; j < positiveRun.size(); j++)
           {
             Point toad = new Point(positiveRun.get(j), i);
           Point newt = new Point(negativeRun.get(j), i);
           map.add(toad);
           reverse.add(newt);
           }
               // topIntrusion and bottomSpread end up as the first and last accepted rows.
               topIntrusion = i < topIntrusion ? i : topIntrusion;
               bottomSpread = i > bottomSpread ? i : bottomSpread;
           }
       }
 	}
 	Mat labels = new Mat();
 	TermCriteria termcrit = new TermCriteria(TermCriteria.COUNT | TermCriteria.EPS, 100, 0.1);
 	Mat samples = new Mat(map.size(), 1, CvType.CV_32FC1);
 	samples.setTo(new Scalar(0));
 	for (int i = 0; i < map.size(); i++)
 	{
 		samples.put(i, 0, new double[] { map.get(i).x } );
 	}
 	Mat centers = new Mat();
     // Left-edge x values are clustered into fingerCount groups with 10 random restarts. kmeans
     // needs at least fingerCount samples, which a single accepted row supplies.
     Core.kmeans(samples, fingerCount, labels, termcrit, 10, Core.KMEANS_RANDOM_CENTERS, centers);
                       
                 // order the clusters from left to right
                 HashMap<Integer,Integer> sortedLabels = new HashMap<Integer,Integer>();
                 // Each cluster's centre x is stored and the map is reordered by sortByValue.
                 // Entries are then renumbered 0, 1, ... in iteration order, so k-means labels map
                 // to finger indices.
                 for (int i = 0; i < centers.rows(); i++)
                 {
                  sortedLabels.put(i, (int)centers.get(i, 0)[0]);
                 }
                 sortedLabels = com.fenmevia.graphics.DeviceUtils.sortByValue(sortedLabels);
                 int groupIndex = 0;
                 for (Map.Entry<Integer, Integer> entry : sortedLabels.entrySet())
                 {
                   entry.setValue(groupIndex);
                   groupIndex++;
                 }
     // addPoint also extends minY and maxY.
     for (int i = 0; i < labels.rows(); i++)
     {
       int finger = sortedLabels.get((int)labels.get(i, 0)[0]);
       addPoint(finger, ContourSide.LEFT, map.get(i));
     }
             
                 samples.release();
                 samples = new Mat(reverse.size(), 1, CvType.CV_32FC1);
                 samples.setTo(new Scalar(0));
                 for (int i = 0; i < reverse.size(); i++)
                 {
                   samples.put(i, 0, new double[] { reverse.get(i).x } );
                 }
                 sortedLabels.clear();
                 // Right edges are clustered in a separate run, so a finger's left and right
                 // groups come from independent k-means results.
                 Core.kmeans(samples, fingerCount, labels, termcrit, 10, Core.KMEANS_RANDOM_CENTERS, centers);
                 
                 for (int i = 0; i < centers.rows(); i++)
                 {
                  sortedLabels.put(i, (int)centers.get(i, 0)[0]);
                 }
                 sortedLabels = com.fenmevia.graphics.DeviceUtils.sortByValue(sortedLabels);
                 groupIndex = 0;
                 for (Map.Entry<Integer, Integer> entry : sortedLabels.entrySet())
                 {
                   entry.setValue(groupIndex);
                   groupIndex++;
                 }

     for (int i = 0; i < labels.rows(); i++)
     {
       int finger = sortedLabels.get((int)labels.get(i, 0)[0]);
       addPoint(finger, ContourSide.RIGHT, reverse.get(i));
     }


     // Both edge lists are cut down to points on lines within 25 degrees of vertical.
     for (int i = 0; i < fingers.size(); i++)
     {
       fingers.get(i).leftPoints = filterCollinearPoints(fingers.get(i).leftPoints, 25);
       fingers.get(i).rightPoints = filterCollinearPoints(fingers.get(i).rightPoints, 25);
     }
     
 
     // True when the accepted rows sit nearer the bottom than the top: 270 rows with rows 40 to
     // 250 accepted give 20 < 40.
     boolean bottomAttach = meld.rows() - bottomSpread < topIntrusion;
     Mat water = new Mat(meld.size(), meld.type());
 	water.setTo(new Scalar(0));
 	int avgDist = 0;
 	for (int i = 0; i < fingers.size(); i++)
 	{
       Mat fingMask = new Mat(water.size(), water.type());
       fingMask.setTo(new Scalar(0));
 	    MatOfPoint tmpL = new MatOfPoint();
 	    tmpL.fromList(fingers.get(i).leftPoints);
 		Rect leftBound = Imgproc.boundingRect(tmpL);
 		tmpL.release();
 	    tmpL.fromList(fingers.get(i).rightPoints);
 	    Rect rightBound = Imgproc.boundingRect(tmpL);
 	    // Only the rows covered by both edges are used for the hull.
 	    int startY = leftBound.y > rightBound.y ? leftBound.y : rightBound.y;
 	    int endY = leftBound.br().y < rightBound.br().y ? (int)leftBound.br().y : (int)rightBound.br().y;
 	    ArrayList<Point> totalPoints = new ArrayList<Point>();
 	    // Edge points are moved inward by a third of the finger's mean difference, and the Point
 	    // objects in the finger's lists change in place. avgDist adds three times that truncated
 	    // third.
 	    int offset = fingers.get(i).meanDifference()/3;
 	    avgDist += offset*3;
 	    for (int a = 0; a < fingers.get(i).leftPoints.size(); a++)
 		{
 	    	Point shear = fingers.get(i).leftPoints.get(a);
 			if (shear.y < startY || shear.y > endY)
 			{
 				continue;
 			}
 			shear.x += offset;
 			totalPoints.add(shear);
 		}
 	    for (int b = 0; b < fingers.get(i).rightPoints.size(); b++)
 		{
 			Point shear = fingers.get(i).rightPoints.get(b);
 			if (shear.y < startY || shear.y > endY)
 			{
 				continue;
 			}
 			shear.x -= offset;
 			totalPoints.add(shear);
 		}
 		tmpL.release();
 		tmpL.fromList(totalPoints);
 		MatOfPoint hull = com.fenmevia.graphics.DeviceUtils.convexHull(tmpL);
 		List<MatOfPoint> tmp = new ArrayList<MatOfPoint>();
 		tmp.add(hull);
 
         Imgproc.drawContours(fingMask, tmp, -1, new Scalar(1), -1);    
         // Hulls larger than four times the square element's area (256 for an 8x8 element) are
         // eroded by that element before they are marked.
         double hullArea = Imgproc.contourArea(hull);
         double boundArea = element.rows()*4*element.cols();
         if (hullArea > boundArea)
         {
           Imgproc.morphologyEx(fingMask, fingMask, Imgproc.MORPH_ERODE, element);
         }

 		// watershed markers: 1 is background, fingers start at 2
 		water.setTo(new Scalar(i+2), fingMask);
 	}
 	
 	// Integer average of the per-finger distances, used below as the trim depth.
 	avgDist /= fingers.size();
 	List<MatOfPoint> hands = new ArrayList<MatOfPoint>();
 	// Closing this.mask (0/255) with a finger-width square merges the hand into blobs, and the
 	// hull of the largest blob bounds the foreground; at least one blob is required.
 	element = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(fingerWidthMin,fingerWidthMin));
 	Imgproc.morphologyEx(this.mask, meld, Imgproc.MORPH_CLOSE, element);
 
 	Imgproc.findContours(meld.clone(), hands, new Mat(), Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);
 	MatOfPoint selection = hands.get(0);
 	int setVal = 0;
 	for (int i = 0; i < hands.size(); i++)
 	{
 		if (Imgproc.contourArea(hands.get(i)) > Imgproc.contourArea(selection))
 		{
 			selection = hands.get(i);
 			setVal = i;
 		}
 	}
 	List<MatOfPoint> auRevoir = new ArrayList<MatOfPoint>();
 	auRevoir.add(com.fenmevia.graphics.DeviceUtils.convexHull(selection));
 	// With several blobs and fingers, and middle or ring missing from fingerNames, the hull of the
 	// largest remaining blob is added as well.
 	if (hands.size() > 1 && fingers.size() > 1)
 	{
 		if (!fingerNames.contains("middle") || !fingerNames.contains("ring"))
 		{
 	        hands.remove(setVal);
 			MatOfPoint thumb = hands.get(0);
 	    	for (int i = 0; i < hands.size(); i++)
 	    	{
 	    		if (Imgproc.contourArea(hands.get(i)) > Imgproc.contourArea(thumb))
 	    		{
 	    			thumb = hands.get(i);
 	    		}
 	    	}
 			auRevoir.add(com.fenmevia.graphics.DeviceUtils.convexHull(thumb));
 
 		}
 	}
 	// The inverted, dilated hull mask selects the pixels set to background. Pixels inside the
 	// hulls but outside finger seeds stay 0 and are left for watershed to assign.
 	meld.setTo(new Scalar(0));
 	Imgproc.drawContours(meld, auRevoir, -1, new Scalar(1), -1);    
 	Imgproc.morphologyEx(meld, meld, Imgproc.MORPH_DILATE, element);
 	Imgproc.threshold(meld, meld, 0, 1, Imgproc.THRESH_BINARY_INV);  
 	water.setTo(new Scalar(1), meld);
 	Mat groundMask = new Mat();
 	water.convertTo(groundMask, CvType.CV_32SC1);
 	Imgproc.threshold(water, meld, 0, 1, Imgproc.THRESH_BINARY);
 	Mat cardBoard = new Mat();
 	Core.multiply(sobelImage, meld, cardBoard);
 	// Watershed writes region labels into groundMask and -1 on boundaries; it needs a
 	// three-channel 8-bit image and 32-bit integer markers.
 	Imgproc.watershed(workHSV, groundMask); 
 	groundMask.convertTo(water, CvType.CV_8UC1);
 	for (int i = 0; i < fingers.size(); i++)
 	{
 		Mat ring = new Mat();
 		Core.inRange(groundMask, new Scalar(i+2), new Scalar(i+2), ring);
 		
 		hands.clear();
 		Imgproc.findContours(ring.clone(), hands, new Mat(), Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);
 		// Only the first contour of the finger's region is used, and its bounding box fixes where
 		// the cut goes.
 		Rect bound = Imgproc.boundingRect(hands.get(0));
 		int settingHeight = (int)bound.br().y;
 		
 		// offBase is 1.5 times avgDist. Bound rows 30 to 150 and avgDist 40 give 60: with
 		// bottomAttach rows from 90 down are cleared, leaving 30 to 89; otherwise rows 0 to 89 are
 		// cleared, leaving 90 to 150.
 		int offBase = (int)(avgDist*1.5);
 		
 		settingHeight -= offBase;
 		int startRow = 0;
 		if (bottomAttach)
 		{
 			startRow = bound.y + offBase;
 			settingHeight = ring.rows();
 		}
 		// cut away the part of the finger region towards the palm
 		ring.submat(new Rect(0, startRow, ring.cols(), settingHeight - startRow)).setTo(new Scalar(0));
 		
 		hands.clear();
 		Imgproc.findContours(ring.clone(), hands, new Mat(), Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);
 
 		// The finger's points are replaced by the outline of the trimmed region, stored as centre
 		// points.
 		fingers.get(i).reset();
 		for (int j = 0; j < hands.get(0).rows(); j++)
 		{
 			fingers.get(i).addCenterPoint(new Point(hands.get(0).get(j, 0)[0], hands.get(0).get(j, 0)[1]));				
 		}		
 	}
 
 	ImageUtils.releaseMat(meld);
 	ImageUtils.releaseMat(psycho);
 	ImageUtils.releaseMat(erosion);
 	ImageUtils.releaseMat(cardBoard);
 	ImageUtils.releaseMat(workHSV);
 	ImageUtils.releaseMat(water);
 	ImageUtils.releaseMat(groundMask);
 	ImageUtils.releaseMat(edges);
 	
 	// The return is the number of FingerProcessor objects, not a count of traced points.
 	return fingers.size();
   }

   /**
    * Single-pass tracer. It runs the same row scan as splitFingers, but each accepted row's j-th
    * edge pair goes straight to finger j, checked against the previous row. Edges are then fitted
    * with lines, the fingertip row is found from vertical mask transitions between the edges, and
    * each finger is rebuilt from snapped straight sides plus a semicircular tip. Returns the first
    * finger's left-edge point count.
    */
   protected float traceFingerEdges(Mat mask, Mat industrialOrganicUnderbelly)
   {
 		int fingerWidthMin = mask.cols()/12;
 		int fingerWidthMax = mask.cols()/4;
 		Mat meld = new Mat(mask.rows(), mask.cols(), CvType.CV_8UC1);
        regionSize = meld.size();
 		int gapOff = (int) (fingerWidthMin*0.2f);
 		int nubSize = gapOff % 2 != 0 ? gapOff + 1 : gapOff;
 
 		// Same opening, row-minimum carving and 1/2 relabelling as in splitFingers; gradient here
 		// plays the role of psycho there.
 		Imgproc.morphologyEx(mask, meld, Imgproc.MORPH_OPEN, Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(nubSize,nubSize)));
 		Mat psycho = new Mat();
 		Core.multiply(meld, industrialOrganicUnderbelly, psycho);
 		Mat rowKernel = new Mat(1, fingerWidthMin*2, CvType.CV_32FC1);
 		rowKernel.setTo(new Scalar(1));
 		Mat erosion = new Mat();
 		Imgproc.erode(psycho, erosion, rowKernel);
 		Mat points = new Mat(1,1,CvType.CV_16UC1);
 		for (int row = 0; row < erosion.rows(); row++)
 		{
 			Core.findNonZero(psycho.row(row), points);
 			if (points.rows() < 2)
 			{
 				continue;
 			}
 			int start = (int)points.get(0, 0)[0];
 			int border = (int)(fingerWidthMin*2*0.25);
 			int halfSpan = start+border;
 			int distance = (int)points.get(points.rows()-1, 0)[0] - (border) - halfSpan;
 			if (distance <= 0)
 			{
 				continue;
 			}
 			Rect span = new Rect(halfSpan, row, distance, 1);
 			Core.absdiff(erosion.submat(span), psycho.submat(span), psycho.submat(span));
 			Imgproc.threshold(psycho.submat(span), meld.submat(span), 0, 1, Imgproc.THRESH_BINARY);  
 		}
 		this.mask = meld.clone();
 		
 		Mat edges = new Mat();
 		Core.multiply(this.mask, new Scalar(255), this.mask);
 		Imgproc.Canny(this.mask, edges, 100, 200);
 		Core.add(meld, new Scalar(1), meld);
 		Mat deltas = new Mat(1, 2, CvType.CV_32FC1);
 		deltas.setTo(new Scalar(1));
 		deltas.put(0, 0, new double[] { -1 });
 		Mat gradient = new Mat();
 		Core.minMaxLoc(meld);
 		Imgproc.filter2D(meld, gradient, CvType.CV_32FC1, deltas, new Point(0,0), 0, Core.BORDER_REPLICATE);
 
 		for (int i = 0; i < fingers.size(); i++)
 		{
 			fingers.get(i).clearPoints();
 		}
 		Mat positive = new Mat(1, gradient.cols(), CvType.CV_8UC1);	
 		Mat negative = new Mat(1, gradient.cols(), CvType.CV_8UC1);	
 		Mat positiveMask = new Mat();
 		Mat negativeMask = new Mat();
 		Imgproc.threshold(gradient, positiveMask, 0, 1, Imgproc.THRESH_BINARY);
 		Imgproc.threshold(gradient, negativeMask, -1, 1, Imgproc.THRESH_BINARY_INV);
 		Mat existence = new Mat(positiveMask.rows(), 2, CvType.CV_32FC1);
 		Core.reduce(positiveMask, existence.submat(new Rect(0, 0, 1, positiveMask.rows())), 1, Core.REDUCE_SUM, CvType.CV_32FC1);
 		Core.reduce(negativeMask, existence.submat(new Rect(1, 0, 1, positiveMask.rows())), 1, Core.REDUCE_SUM, CvType.CV_32FC1);
 		Mat tmpInd = new Mat(1, 1, CvType.CV_16UC1);	
 		Mat tmpPositive = new Mat(positive.rows(), positive.cols(), CvType.CV_8UC1);	
 		Mat tmpNeg = new Mat(1, 1, CvType.CV_16UC1);	
 		Mat tmpNegative = new Mat(negative.rows(), negative.cols(), CvType.CV_8UC1);	
 		for (int i = 0; i < existence.rows(); i++)
 		{
 			ArrayList<Double> positiveRun = new ArrayList<Double>();      
 			ArrayList<Double> negativeRun = new ArrayList<Double>();      
 			if (existence.get(i, 0)[0] == fingerCount && existence.get(i, 1)[0] == fingerCount)
 			{
 				positive = positiveMask.row(i);
 				negative = negativeMask.row(i);
 				positive.convertTo(tmpPositive, CvType.CV_8UC1);
 				Core.findNonZero(tmpPositive, tmpInd);
 				negative.convertTo(tmpNegative, CvType.CV_8UC1);
 				Core.findNonZero(tmpNegative, tmpNeg);
 				for (int j = 0; j < tmpInd.rows(); j++)
 				{
 					double ind = tmpInd.get(j, 0)[0];
 					double neg = tmpNeg.get(j, 0)[0];        
 					double width = neg-ind;
 					if (width < fingerWidthMin || width > fingerWidthMax)
 					{
 						break;
 					}
 					positiveRun.add(ind);
 					negativeRun.add(neg);
 				}
 				if (positiveRun.size() == fingerCount && negativeRun.size() == fingerCount)
 				{
 					for (int j = 0; j < positiveRun.size(); j++)
 					{
 						Point toad = new Point(positiveRun.get(j), i);
 						Point newt = new Point(negativeRun.get(j), i);
 						// Once a finger has two points per side, an edge moving more than 10% of
 						// the last width is rebuilt from the other edge. Last left 100 and right
 						// 160 give width 60 and tolerance 6, so a new left at 120 with right at
 						// 161 becomes left 101. If both edges jump, the row is skipped for that
 						// finger.
 						if (fingers.get(j).leftPoints.size() >= 2 && fingers.get(j).rightPoints.size() >= 2)
 						{
 							Point lastLeft = fingers.get(j).leftPoints.get(fingers.get(j).leftPoints.size() - 1);
 							Point lastRight = fingers.get(j).rightPoints.get(fingers.get(j).rightPoints.size() - 1);
 							double lastWidth = Math.abs(lastRight.x - lastLeft.x);
 							double tolerance = lastWidth*0.1;
 							boolean leftJump = com.fenmevia.graphics.DeviceUtils.distance(lastLeft, toad) > tolerance;
 							boolean rightJump = com.fenmevia.graphics.DeviceUtils.distance(lastRight, newt) > tolerance;
 							// when one edge jumps, rebuild it from the other edge and the last width
 							if (leftJump && !rightJump)
 							{
 								toad.x = newt.x - lastWidth;
 							}
 							else if (rightJump && !leftJump)
 							{
 								newt.x = toad.x + lastWidth;
 							}
 							else if (leftJump && rightJump)
 							{
 								continue;
 							}
 						}
 						addPoint(j, ContourSide.LEFT, toad);
 						addPoint(j, ContourSide.RIGHT, newt);
 					}
 				}
 			}
 		}
 		Mat centerInd = new Mat(1, 1, CvType.CV_16UC1);
 		Mat centerMask = new Mat(positive.rows(), positive.cols(), CvType.CV_8UC1);
 		// Vertical [-1; 1] kernel: +1 at the last background pixel above a finger, -1 at the last
 		// finger pixel above background.
 		Mat verticalDeltas = new Mat(2, 1, CvType.CV_32FC1);
 		verticalDeltas.setTo(new Scalar(1));
 		verticalDeltas.put(0, 0, new double[] { -1 });
 		Mat verticalGradient = new Mat();
 		Imgproc.filter2D(meld, verticalGradient, CvType.CV_32FC1, verticalDeltas, new Point(0,0), 0, Core.BORDER_REPLICATE);
 		for (int i = 0; i < fingers.size(); i++)
 		{
 			if (fingers.get(i).leftPoints.size() == 0 || fingers.get(i).rightPoints.size() == 0)
 			{
 				continue;
 			}
 			Mat leftLine = new Mat();
 			MatOfPoint linePoints = new MatOfPoint();
 			linePoints.fromList(fingers.get(i).leftPoints);
 			Imgproc.fitLine(linePoints, leftLine, Imgproc.DIST_L2, 0, 0.01, 0.01);
 			Mat rightLine = new Mat();
 			linePoints.release();
 			linePoints.fromList(fingers.get(i).rightPoints);
 			Imgproc.fitLine(linePoints, rightLine, Imgproc.DIST_L2, 0, 0.01, 0.01);
 			double dot = leftLine.get(0, 0)[0]*rightLine.get(0, 0)[0] + leftLine.get(1, 0)[0]*rightLine.get(1, 0)[0];
 			double cosLimit = Math.cos(0.17453277777777776);
 			int alignment = dot > cosLimit ? 1 : dot == cosLimit ? 0 : -1;
 			int endRow = (int)fingers.get(i).leftPoints.get(0).y;
 			int col = (int)fingers.get(i).leftPoints.get(0).x;
 			int lastCol = (int)fingers.get(i).rightPoints.get(0).x;
 			int startRow;
 			double gradientThresh;
 			int threshType;
 			// For a right hand the scan covers rows from the last edge point down to the bottom,
 			// between that row's left and right x, and looks for values at or below -1. Otherwise
 			// it covers rows 0 to the first edge point, between the first left and right x, and
 			// looks for positive values.
 			if (handSide == HandSide.Right)
 			{
 				int last = fingers.get(i).leftPoints.size() - 1;
 				startRow = (int)fingers.get(i).leftPoints.get(last).y;
 				endRow = mask.rows() - 1;
 				col = (int)fingers.get(i).leftPoints.get(last).x;
 				lastCol = (int)fingers.get(i).rightPoints.get(last).x;
 				gradientThresh = -1.0;
 				threshType = Imgproc.THRESH_BINARY_INV;
 			}
 			else
 			{
 				gradientThresh = 0.0;
 				threshType = Imgproc.THRESH_BINARY;
 				startRow = 0;
 			}
 			// scan the columns between both edges for the fingertip boundary
 			Rect column = new Rect(0, startRow, 1, endRow - startRow + 1);
 			Mat columnMask = new Mat(column.height, 1, CvType.CV_8UC1);
 			double tipTop = 1E09;
 			double tipBottom = 0.0;
 			// For each column with any hit the lowest hit row is taken; tipTop and tipBottom keep
 			// the highest and lowest of these, with 1E09 and 0 meaning none was found.
 			for (; col <= lastCol; col++)
 			{
 				column.x = col;
 				Imgproc.threshold(verticalGradient.submat(column), columnMask, gradientThresh, 1.0, threshType);
 				if (Core.sumElems(columnMask).val[0] > 0.0)
 				{
 					columnMask.convertTo(centerMask, CvType.CV_8UC1);
 					Core.findNonZero(centerMask, centerInd);
 					Point edgePoint = new Point(col, startRow + centerInd.get(centerInd.rows() - 1, 0)[1]);
 					if (edgePoint.y > tipBottom)
 					{
 						tipBottom = edgePoint.y;
 					}
 					if (edgePoint.y < tipTop)
 					{
 						tipTop = edgePoint.y;
 					}
 				}
 			}
 			if (handSide == HandSide.Left)
 			{
 				// radius is half the distance between the fitted edge lines at tipTop. The arc
 				// runs from (centre - r, tipTop + r) up to (centre, tipTop) and back down to
 				// (centre + r, tipTop + r). Each point is snapped to a Canny edge with a tolerance
 				// of a tenth of r. With r 20, step 12 lies 16 pixels left of centre at tipTop + 8.
 				double radius = Math.abs(com.fenmevia.graphics.DeviceUtils.lineXAtY(rightLine, tipTop) - com.fenmevia.graphics.DeviceUtils.lineXAtY(leftLine, tipTop)) / 2.0;
 				double tolerance = radius*0.1;
 				// fingertip arc, first half
 				for (int step = 0; step < radius; step++)
 				{
 					double offset = Math.cos(Math.asin(step / radius)) * radius;
 					double center = (com.fenmevia.graphics.DeviceUtils.lineXAtY(rightLine, tipTop) + com.fenmevia.graphics.DeviceUtils.lineXAtY(leftLine, tipTop)) * 0.5;
 					Point tipPoint = com.fenmevia.graphics.DeviceUtils.snapToEdge(edges, new Point(center - offset, tipTop + radius - step), tolerance);
 					fingers.get(i).addCenterPoint(tipPoint);
 				}
 				// fingertip arc, second half
 				for (int step = (int)radius; step >= 0; step--)
 				{
 					double offset = Math.cos(Math.asin(step / radius)) * radius;
 					double center = (com.fenmevia.graphics.DeviceUtils.lineXAtY(rightLine, tipTop) + com.fenmevia.graphics.DeviceUtils.lineXAtY(leftLine, tipTop)) * 0.5;
 					Point tipPoint = com.fenmevia.graphics.DeviceUtils.snapToEdge(edges, new Point(center + offset, tipTop + radius - step), tolerance);
 					fingers.get(i).addCenterPoint(tipPoint);
 				}
 				// Side edges are redrawn from the fitted lines, from tipTop + r down to the deeper
 				// of the last left and right rows, capped at 8 radii below tipTop: tipTop 30 and r
 				// 20 cap it at 190.
 				double lastLeftY = fingers.get(i).leftPoints.get(fingers.get(i).leftPoints.size() - 1).y;
 				double lastRightY = fingers.get(i).rightPoints.get(fingers.get(i).rightPoints.size() - 1).y;
 				double baseY = lastLeftY > lastRightY ? lastLeftY : lastRightY;
 				double maxBase = tipTop + 8.0*radius;
 				if (maxBase < baseY)
 				{
 					baseY = maxBase;
 				}
 				fingers.get(i).leftPoints.clear();
 				fingers.get(i).rightPoints.clear();
 				for (int row = (int)(radius + tipTop); row < (int)baseY; row++)
 				{
 					Point leftEdge = com.fenmevia.graphics.DeviceUtils.snapToEdge(edges, new Point(com.fenmevia.graphics.DeviceUtils.lineXAtY(leftLine, row), row), tolerance);
 					fingers.get(i).addPoint(ContourSide.LEFT, leftEdge);
 					Point rightEdge = com.fenmevia.graphics.DeviceUtils.snapToEdge(edges, new Point(com.fenmevia.graphics.DeviceUtils.lineXAtY(rightLine, row), row), tolerance);
 					fingers.get(i).addPoint(ContourSide.RIGHT, rightEdge);
 				}
 				continue;
 			}
 			// Mirror case with the tip below. The base starts at the upper of the first left and
 			// right rows, but no more than 8 radii above tipBottom. Side edges run down to
 			// tipBottom - r, and the arc goes from (centre - r, tipBottom - r) down to (centre,
 			// tipBottom) and back up.
 			double radius = Math.abs(com.fenmevia.graphics.DeviceUtils.lineXAtY(rightLine, tipBottom) - com.fenmevia.graphics.DeviceUtils.lineXAtY(leftLine, tipBottom)) / 2.0;
 			double tolerance = radius*0.1;
 			double baseY = (fingers.get(i).leftPoints.get(0).y < fingers.get(i).rightPoints.get(0).y ? fingers.get(i).leftPoints : fingers.get(i).rightPoints).get(0).y;
 			double minBase = tipBottom - 8.0*radius;
 			if (minBase > baseY)
 			{
 				baseY = minBase;
 			}
 			fingers.get(i).leftPoints.clear();
 			fingers.get(i).rightPoints.clear();
 			double tipStart = tipBottom - radius;
 			for (int row = (int)baseY; row < (int)tipStart; row++)
 			{
 				Point leftEdge = com.fenmevia.graphics.DeviceUtils.snapToEdge(edges, new Point(com.fenmevia.graphics.DeviceUtils.lineXAtY(leftLine, row), row), tolerance);
 				fingers.get(i).addPoint(ContourSide.LEFT, leftEdge);
 				Point rightEdge = com.fenmevia.graphics.DeviceUtils.snapToEdge(edges, new Point(com.fenmevia.graphics.DeviceUtils.lineXAtY(rightLine, row), row), tolerance);
 				fingers.get(i).addPoint(ContourSide.RIGHT, rightEdge);
 			}
 			for (int step = 0; step < radius; step++)
 			{
 				double offset = Math.cos(Math.asin(step / radius)) * radius;
 				double center = (com.fenmevia.graphics.DeviceUtils.lineXAtY(rightLine, tipBottom) + com.fenmevia.graphics.DeviceUtils.lineXAtY(leftLine, tipBottom)) * 0.5;
 				Point tipPoint = com.fenmevia.graphics.DeviceUtils.snapToEdge(edges, new Point(center - offset, step + tipStart), tolerance);
 				fingers.get(i).addCenterPoint(tipPoint);
 			}
 			for (int step = (int)radius; step >= 0; step--)
 			{
 				double offset = Math.cos(Math.asin(step / radius)) * radius;
 				double center = (com.fenmevia.graphics.DeviceUtils.lineXAtY(rightLine, tipBottom) + com.fenmevia.graphics.DeviceUtils.lineXAtY(leftLine, tipBottom)) * 0.5;
 				Point tipPoint = com.fenmevia.graphics.DeviceUtils.snapToEdge(edges, new Point(center + offset, step + tipStart), tolerance);
 				fingers.get(i).addCenterPoint(tipPoint);
 			}
 		}
 		ImageUtils.releaseMat(meld);
 		ImageUtils.releaseMat(psycho);
 		ImageUtils.releaseMat(erosion);
 		ImageUtils.releaseMat(edges);
 		// The result is the first finger's rebuilt left-edge row count, which scoreRoiScaled
 		// divides by the crop height.
 		return fingers.get(0).leftPoints.size();
   }

 }
