package com.fenmevia.appit.utils;

import android.os.Debug;

public class MemoryUtils {

	/**
	 * Max heap size of the app in MB
	 */
	private void init() {
		long maxHeapMemoeryInMB = (Runtime.getRuntime().maxMemory() / 1024) / 1024;
	}

	/**
	 * Get memory usage in MB
	 */
	public void update() {
		Runtime runtime = Runtime.getRuntime();

		// totalMemory is the heap currently reserved, not the maximum, so subtracting free memory
		// gives what is in use now.
		long javaHeapSize = runtime.totalMemory() - runtime.freeMemory();
		long nativeHeapSize = Debug.getNativeHeapAllocatedSize();

		formatMemoeryText(runtime.totalMemory());
		formatMemoeryText(Debug.getNativeHeapSize());
		formatMemoeryText(javaHeapSize);
		formatMemoeryText(nativeHeapSize);
		formatMemoeryText(javaHeapSize + nativeHeapSize);
	}

	/**
	 * Format memoery size in bytes to MB
	 */
	private String formatMemoeryText(long memoeryText) {
		// 1572864 bytes gives "1.5 MB". The default locale decides the decimal separator.
		return String.format("%.1f MB", (float) (memoeryText * 1.0F / 1024 / 1024));
	}

	static class IntegerArray {

		int[] array;

		public IntegerArray(int[] arr) {
			this.array = arr;
		}

	}
}
