/*
 * Picks a camera size near a wanted one. Sizes are grouped by width, the closest width is chosen
 * first, and then the closest height among the sizes that share that width.
 */
package com.fenmevia.camera;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class CameraResolutionMatcher {

	public static class CameraDimension {
		public int width;
		public int height;

		public CameraDimension(int width, int height) {
			this.width = width;
			this.height = height;
		}

		@Override
		public String toString() {
			return "CameraDimension [width=" + width + ", height=" + height
					+ "]";
		}

	}

	/**
	 * inputList must hold at least one size. The returned object is new and carries values taken
	 * from the list, not one of its elements.
	 */
	public CameraDimension findBestDimension(List<CameraDimension> inputList,
			CameraDimension wantedDim) {
		Map<Integer, List<CameraDimension>> widthMap = new HashMap<Integer, List<CameraDimension>>();
		
		for (CameraDimension inputDim : inputList) {
			List<CameraDimension> dims = widthMap.get(inputDim.width);
			if (dims == null) {
				dims = new ArrayList<CameraDimension>();
				widthMap.put(inputDim.width, dims);
			}
			dims.add(inputDim);
		}
		
		int closestWidth = findClosestValue(wantedDim.width, widthMap.keySet());
		List<CameraDimension> sameWidthDims = widthMap.get(closestWidth);
		List<Integer> heights = new ArrayList<Integer>(sameWidthDims.size());
		for (CameraDimension sameWidthDim : sameWidthDims) {
			heights.add(sameWidthDim.height);
		}
		
		int closestHeight = findClosestValue(wantedDim.height, heights);
		
		return new CameraDimension(closestWidth, closestHeight);
	}

	private int findClosestValue(int target, Collection<Integer> inputList) {
		int closestValue= Integer.MIN_VALUE;
		int deltaDiff=Integer.MAX_VALUE;
		// The TreeSet sorts ascending and drops duplicates, so |target - v| falls and then rises,
		// and the loop can stop at the first rise. On a tie the larger value wins. Example: widths
		// 640, 1280 and 1920 with target 1000 give 360, 280 and 920, so 1280 is returned.
		Iterator<Integer> i= new TreeSet<Integer>(inputList).iterator();
		while(i.hasNext()) {
			Integer v=i.next();
			int diff=Math.abs(target-v);
			if(diff>deltaDiff) {
				//we have reached the point where the absolute delta difference continues to grow.
				break;
			}
			deltaDiff=diff;
			closestValue=v;
		}
		return closestValue;
	}

}
