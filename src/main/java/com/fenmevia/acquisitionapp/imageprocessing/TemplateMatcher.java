/*
 * Finds corresponding points between a template image and another image using ORB keypoints and
 * FLANN k-nearest-neighbour matching. The constructor configures the detector, the extractor and
 * the matcher from the YAML strings below. It writes each string to a temporary cache file, reads
 * that file, then deletes it. train detects and describes keypoints, and every match overload runs
 * train on the query image. The overloads keep pairs that pass a ratio test and write matched
 * template and image coordinates into two parallel point lists. The first overload also saves
 * debug images named with one shared timestamp.
 */
package com.fenmevia.acquisitionapp.imageprocessing;

import android.content.Context;

import com.fenmevia.appit.utils.Constants;
import com.fenmevia.idcs.commons.HandyLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Vector;

import org.opencv.core.DMatch;
import org.opencv.core.KeyPoint;
import org.opencv.core.Mat;
import org.opencv.core.MatOfDMatch;
import org.opencv.core.MatOfKeyPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.features2d.DescriptorMatcher;
import org.opencv.features2d.Features2d;
import org.opencv.features2d.ORB;

public class TemplateMatcher {

	/**
	 * ORB detector settings in OpenCV FileStorage YAML form, under OpenCV 4's key names (ORB.read
	 * skips unknown ones). Each pyramid level shrinks by 1.2, so 12 levels span about 1.2^11 ≈ 7.4x
	 * in scale.
	 */
	static final String OrbParams = "%YAML:1.0\nscaleFactor: 1.2\nnlevels: 12\nfirstLevel: 0 \nedgeThreshold: 10\npatchSize: 31\nwta_k: 2\n" +
			"scoreType: 0\nnfeatures: 20000\n";

	/**
	 * Read by mMatcher in the constructor. Keep the FileStorage YAML layout and indentation, since
	 * read() parses it as written. The types are OpenCV 4's FLANN codes (9 algorithm, 8 bool).
	 */
	static final String FlannParams = "%YAML:1.0\n"+
	"indexParams:\n" +
			"   -\n" +
			"      name: algorithm\n" +
			"      type: 9\n" +
			"      value: 6\n" +
			"   -\n" +
			"      name: trees\n" +
			"      type: 4\n" +
			"      value: 4\n" +
			"searchParams:\n" +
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
			"      type: 8\n" +
			"      value: 1\n";

	/**
	 * Read into mExtractor, which computes descriptors for the keypoints mDetector found. It
	 * differs from OrbParams by having 6 pyramid levels instead of 12 and by omitting nfeatures.
	 */
	static final String ExtractorParams = "%YAML:1.0\n" +
			"name: \"Feature2D.ORB\"\n" +
			"wta_k: 2\n" +
			"edgeThreshold: 10\n" +
			"firstLevel: 0\n" +
			"nlevels: 6\n" +
			"patchSize: 31\n" +
			"scaleFactor: 1.2000000476837158e+00\n" +
			"scoreType: 0\n";

	private static final String TAG = "TemplateMatcher";

	/**
	 * All three fields are replaced or reconfigured in the constructor, so the ORB.create defaults
	 * are never used for matching.
	 */
	DescriptorMatcher mMatcher = null;
	ORB mDetector = ORB.create();
	ORB mExtractor = ORB.create();

	protected TemplateMatcher(Context context)
	{
		mMatcher = DescriptorMatcher.create(DescriptorMatcher.FLANNBASED);
		// Each settings file is only needed while read() parses it, so the file is deleted right
		// after.
		String flannyamlpath = writeSettingsFile(context, "flannparams", FlannParams);
		mMatcher.read(flannyamlpath);
		new File(flannyamlpath).delete();
		String orbyamlpath = writeSettingsFile(context, "orbparams", OrbParams);
		mDetector.read(orbyamlpath);
		new File(orbyamlpath).delete();
		String extractoryamlpath = writeSettingsFile(context, "extractorparams", ExtractorParams);
		mExtractor.read(extractoryamlpath);
		new File(extractoryamlpath).delete();
	}

	/**
	 * Keypoints of the image with the detector's settings, described with the extractor's.
	 */
	protected void train(Mat template, MatOfKeyPoint kTrain, Mat dTrain){
		mDetector.detect(template, kTrain);
		mExtractor.compute(template, kTrain, dTrain);
	}

	/**
	 * Also takes the template image, which is used only for the debug drawings. It writes the
	 * input, the template and two keypoint images, all prefixed with curTime.
	 */
	protected void match(MatOfKeyPoint kTrain,Mat dTrain, Mat im, Mat template, MatOfPoint2f train, MatOfPoint2f query){

		long curTime = System.currentTimeMillis();
		ImageUtilsOld.storeMatImageForDebug(Constants.ID_VALIDATION_PATH+ File.separator+curTime+"_InputImage.jpeg",im);
		ImageUtilsOld.storeMatImageForDebug(Constants.ID_VALIDATION_PATH+ File.separator+curTime+"_Template.jpeg",template);

		MatOfKeyPoint kQuery = new MatOfKeyPoint();

		Mat dQuery = new Mat();
		train(im, kQuery, dQuery);

	   // Returns before matching and leaves train and query untouched when either side has no
	   // descriptors. Only the Mats created here are released.
	   if(dQuery.empty() || dTrain.empty()){
		   ImageUtilsOld.releaseMat(kQuery);
		   ImageUtilsOld.releaseMat(dQuery);
           return;
	   }

		Vector<MatOfDMatch> knn_matches = new Vector<MatOfDMatch>();
		// Finds the two nearest train descriptors for each query descriptor, so the ratio test can
		// compare the best match with the runner-up.
		mMatcher.knnMatch(dQuery, dTrain, knn_matches, 2);


		List<DMatch> goodMatchesList = new Vector<DMatch>();
		List<Point> pts1List = new Vector<Point>();
		List<Point> pts2List = new Vector<Point>();
		KeyPoint [] tkeyPoint=kTrain.toArray();
		KeyPoint [] qkeyPoint=kQuery.toArray();

		// ratio test: keep a match only if it is clearly better than the second best
		for(MatOfDMatch d : knn_matches){
			

			DMatch[] m=d.toArray();
			// The length check skips entries with fewer than two neighbours. For example,
			// distances 30 and 50 give 30 < 40, so the match is kept, while 45 and 50 give 45 <
			// 40, so it is dropped.
			if (m.length == 2 && m[0].distance < m[1].distance * 0.8) {
				goodMatchesList.add(m[0]);
				// trainIdx indexes kTrain and queryIdx indexes kQuery, so entry i of pts1List and
				// entry i of pts2List always describe the same match.
				pts1List.add(tkeyPoint[m[0].trainIdx].pt);

				pts2List.add(qkeyPoint[m[0].queryIdx].pt);

			}
			ImageUtilsOld.releaseMat(d);
		}
		// fromList replaces whatever the caller's output Mats held, with template points in train
		// and image points in query.
		train.fromList(pts1List);
		query.fromList(pts2List);

		//Drawing


		MatOfDMatch goodMatches= new MatOfDMatch();
		goodMatches.fromList(goodMatchesList);

		// Each debug drawing has its own try block, so one failed drawing does not block the
		// others or the releases at the end.
		try{
			Mat image = new Mat();
			Features2d.drawKeypoints(template,kTrain,image);
			ImageUtilsOld.storeMatImageForDebug(Constants.ID_VALIDATION_PATH+ File.separator+curTime+"_KpTemplate.jpeg",image);
			ImageUtilsOld.releaseMat(image);
		}
		catch (Exception e){
			HandyLogger.debug("::::template_proper CRASH");
			HandyLogger.error(e);
		}
		try{
			Mat image = new Mat();
			Features2d.drawKeypoints(im, kQuery,image);
			ImageUtilsOld.storeMatImageForDebug(Constants.ID_VALIDATION_PATH+ File.separator+curTime+"_Kpimage.jpeg",image);
			ImageUtilsOld.releaseMat(image);
		}
		catch (Exception e){
			HandyLogger.debug("::::im_proper CRASH");
			HandyLogger.error(e);
		}
		try{
			
			Mat img3 = new Mat();
			ImageUtilsOld.storeMatImageForDebug(Constants.ID_VALIDATION_PATH+ File.separator+curTime+"_SideBySide.jpeg",img3);
			ImageUtilsOld.releaseMat(img3);
		}
		catch (Exception e){
			HandyLogger.debug("::::SideBySide CRASH");
			HandyLogger.error(e);
		}
		// Only the Mats created in this call are released. kTrain, dTrain, im and template remain
		// owned by the caller.
		ImageUtilsOld.releaseMat(goodMatches);
		ImageUtilsOld.releaseMat(kQuery);
		ImageUtilsOld.releaseMat(dQuery);
	}

	/**
	 * Same matching as the overload above, but it saves no debug images and only prints progress
	 * markers.
	 */
	protected void match(MatOfKeyPoint kTrain,Mat dTrain, Mat im, MatOfPoint2f train, MatOfPoint2f query){

		System.out.println(":::::train image start");
		MatOfKeyPoint kQuery = new MatOfKeyPoint();
		Mat dQuery = new Mat();
		train(im, kQuery, dQuery);

		System.out.println(":::::train image end");
		if(dQuery.empty() || dTrain.empty()){
			ImageUtilsOld.releaseMat(kQuery);
			ImageUtilsOld.releaseMat(dQuery);
			return;
		}

		System.out.println(":::::match image start");
		Vector<MatOfDMatch> knn_matches = new Vector<MatOfDMatch>();
		mMatcher.knnMatch(dQuery, dTrain, knn_matches, 2);


		List<DMatch> goodMatchesList = new Vector<DMatch>();
		List<Point> pts1List = new Vector<Point>();
		List<Point> pts2List = new Vector<Point>();
		KeyPoint [] tkeyPoint=kTrain.toArray();
		KeyPoint [] qkeyPoint=kQuery.toArray();

		for(MatOfDMatch d : knn_matches){
			DMatch[] m=d.toArray();
			if (m.length == 2 && m[0].distance < m[1].distance * 0.8) {
				goodMatchesList.add(m[0]);
				pts1List.add(tkeyPoint[m[0].trainIdx].pt);
				pts2List.add(qkeyPoint[m[0].queryIdx].pt);
			}

			ImageUtilsOld.releaseMat(d);
		}
		train.fromList(pts1List);
		query.fromList(pts2List);
		ImageUtilsOld.releaseMat(kQuery);
		ImageUtilsOld.releaseMat(dQuery);
		System.out.println(":::::match image end");
	}

	/**
	 * Recomputes template keypoints and descriptors on every call and frees them afterwards. For
	 * repeated matches against one template, call train once and use the overload that takes
	 * kTrain and dTrain.
	 */
	protected void match(Mat template, Mat im, MatOfPoint2f train, MatOfPoint2f query){
		MatOfKeyPoint kTrain = new MatOfKeyPoint();
		Mat dTrain = new Mat();
		train(template, kTrain, dTrain);
		match(kTrain,dTrain, im, train, query);
		ImageUtilsOld.releaseMat(kTrain);
		ImageUtilsOld.releaseMat(dTrain);
	}


	/**
	 * Creates a uniquely named .yaml file in the app cache directory. It returns an empty path
	 * only if createTempFile throws, because errors while writing are caught inside writeToFile.
	 */
	private String writeSettingsFile(Context context, String setuname, String setupfile){
		String setupfiletext = setupfile;
		String setupfilepath = "";
		File settingsFile;
		try {
			settingsFile = File.createTempFile(setuname,".yaml",context.getCacheDir());
			writeToFile(settingsFile,setupfiletext);
			setupfilepath = settingsFile.getPath();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return setupfilepath;
	}
	
	/**
	 * Closing the writer flushes its buffered text before the stream is closed, so the file is
	 * complete before read() opens it.
	 */
	private void writeToFile(File path, String text) {
		FileOutputStream stream;
		try {
			stream = new FileOutputStream(path);
			OutputStreamWriter writer = new OutputStreamWriter(stream);
			writer.write(text);
			writer.close();
			stream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
