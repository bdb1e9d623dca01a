/*
 * Checks whether external storage volumes are mounted, finds a second mounted volume and reports
 * free space on a path. The primary volume's state comes from Environment. Other volumes are
 * probed through StorageManager methods looked up by reflection. detectSecondStorage stores the
 * path it finds in a static field, and getSecondStorageDirectory reads that field only when the
 * SECONDARY_STORAGE environment variable is unset. detectSecondStorage must therefore run first
 * for that fallback to be non-null.
 */
package com.ixleno.original.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SDCardHelper {
	private static final String TAG = "iflytts_SDCardHelper";
	/**
	 * Stays null until detectSecondStorage finds a mounted volume other than the primary one.
	 */
	private static String mSecondStoragePath;

	public static boolean checkSDCardStatus() {
		String state = null;
		try {
			state = Environment.getExternalStorageState();
		} catch (Exception e) {
			Log.d(TAG, "", e);
		}
		// A state left null by a thrown lookup compares unequal, so a failure reads as not
		// mounted.
		return Environment.MEDIA_MOUNTED.equals(state);
	}

	private static boolean checkSDCardStatus(StorageManager ms, String path) {
		if (path == null)
			return false;
		String state = null;
		try {
			// If getVolumeState is missing on the runtime class, the exception is logged and the
			// volume counts as unmounted.
			Method methodUp = ms.getClass().getMethod("getVolumeState",
					String.class);
			state = (String) methodUp.invoke(ms, path);
		} catch (Exception e) {
			Log.d(TAG, "", e);
		}
		return Environment.MEDIA_MOUNTED.equals(state);
	}

	public static void detectSecondStorage(Context context)
			throws NoSuchMethodException, IllegalArgumentException,
			IllegalAccessException, InvocationTargetException {
		String innerPath = getExternalStorageDirectory();
		StorageManager sm = (StorageManager) context
				.getSystemService(Context.STORAGE_SERVICE);
		Method methodGetVolume = sm.getClass().getMethod("getVolumePaths");
		String[] paths = (String[]) methodGetVolume.invoke(sm);
		if (paths != null) {
			for (String path : paths) {
				// Takes the first mounted path whose string differs exactly from the primary path,
				// so a path spelled differently from the primary one would also be chosen.
				if (checkSDCardStatus(sm, path) && !path.equals(innerPath)) {
					mSecondStoragePath = path;
					break;
				}
			}
		}
		Log.d(TAG, "detectSecondStorage:" + mSecondStoragePath);
	}

	public static long getAvailableSpace(String rootPath) {
		int blockSize = 0;
		int availableBlocks = 0;
		try {
			StatFs mStat = new StatFs(rootPath);
			blockSize = mStat.getBlockSize();
			availableBlocks = mStat.getAvailableBlocks();
			Log.d(TAG, rootPath + " blockSize=" + blockSize
					+ " availableBlocks=" + availableBlocks);
		} catch (Exception e) {
			Log.d(TAG, "getAvailableSpace", e);
		}
		// Four blocks are held back, computed in long arithmetic: blockSize 4096 with 1000 free
		// blocks gives 4096 * 996 = 4,079,616 bytes. If StatFs fails, blockSize stays 0 and the
		// result is 0.
		long ret = blockSize * ((long) availableBlocks - 4);
		// Fewer than four free blocks makes the product negative, and it is clamped to zero.
		if (ret < 0) {
			ret = 0;
		}
		return ret;
	}

	public static String getExternalStorageDirectory() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	public static String getSecondStorageDirectory() {
		// The environment variable wins over the detected path when both exist.
		String str = System.getenv("SECONDARY_STORAGE");
		if (str == null)
			str = mSecondStoragePath;
		return str;
	}
}
