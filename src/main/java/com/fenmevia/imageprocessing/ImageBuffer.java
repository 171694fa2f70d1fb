package com.fenmevia.imageprocessing;

import android.util.Log;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

/**
 * 
 * A simple buffer to hold the best images captured from camera previews. 
 * The camera fires off a continuous stream of images. Instead of 
 * analyzing all of them, we hold a limited number of the best images 
 * and analyze them later on.
 * 
 */
public class ImageBuffer {
	
	Vector<CapturedImage2> images;

	/**
	 * 
	 * Creates a new image buffer
	 * 
	 */
	public ImageBuffer() {
		super();
		images = new Vector<CapturedImage2>();
	}
	
	/**
	 * 
	 * @param capturedImage2 the newly captured image; kept only if it is among the best three
	 */
	public synchronized void add(CapturedImage2 capturedImage2) {
		removeStale();
		sortByQuality();
		
		if(images.size()<3) {
			images.add(capturedImage2);
		} else {
			if(images.get(images.size()-1).quality<capturedImage2.quality) {
				images.remove(images.size()-1).release();
				images.add(capturedImage2);
			} else {
				capturedImage2.release();
			}
		}
	}

	
	/**
	 * 
	 * @return the best captured image and removes it from the buffer
	 */
	public synchronized CapturedImage2 take() {
		if(images.isEmpty()==true)
			return null;
		sortByQuality();
		return images.remove(0);
	}
	
	/**
	 * 
	 * Empties the buffer
	 */
	public synchronized void clear() {
		while(images.isEmpty()==false) {
			images.remove(0).release();
		} 
	}
	
	/**
	 * Removes all the old images. they would be irrelevant
	 */
	void removeStale() {
		long timeNow = System.currentTimeMillis();
		for(int i=images.size()-1;i>=0;i--) {
			long timeDiff = timeNow - images.get(i).timestamp;
			if(timeDiff>1500L) {
				CapturedImage2 tempImg = images.remove(i);
				tempImg.release();
				Log.d("STALEIMAGE", "Removed @ index "+i);
			}
		}		
	}
	
	/**
	 * Sorts best first: the comparator returns 1 when the first image has lower quality.
	 */
	void sortByQuality() {
		Collections.sort(images, new Comparator() {
			@Override
			public int compare(Object first, Object second) {
				return compareByQuality((CapturedImage2)first, (CapturedImage2)second);
			}
			
			public int compareByQuality(CapturedImage2 cardFaceImage0, CapturedImage2 cardFaceImage1) {
				if(cardFaceImage0.quality<cardFaceImage1.quality) {
					return 1;
				} else if(cardFaceImage0.quality==cardFaceImage1.quality) {
					return 0;
				} else {
					return -1;
				}
			}
		});	
	}
	
}
