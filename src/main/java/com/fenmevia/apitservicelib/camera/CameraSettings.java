/*
 * Holds one shared set of capture options (target folder, file name, format, sizes, quality, byte
 * limit and flash) and offers static helpers for camera and storage checks, storage-path discovery
 * and loading animations. A caller gets the shared object through getInstance and fills it through
 * one of the three init methods. Each init method rejects bad input by returning false and leaves
 * the previous values untouched. Capture code then reads the values back through the getters.
 * getOutputMediaFile builds the destination file from the same shared object, so getInstance and
 * an init call must come first.
 */
package com.fenmevia.apitservicelib.camera;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.fenmevia.apitservicelib.APPITSetting;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class CameraSettings {

    /**
     * Created lazily by getInstance and read directly by the static getOutputMediaFile; it stays
     * null until getInstance has run at least once.
     */
    private static CameraSettings mCameraSettings;
    private String mImageDirectoryPath = "";
    private String mImageFileName = "";
    private String mImageFormat = "";
    /**
     * Only initCameraAuto and its setter fill this; the other init methods leave whatever value
     * was already there.
     */
    private String mflashOption = "";
    private int mImageWidth = 0, mImageHeight = 0;
    private int mThumbnailWidth = 0, mThumbnailHeight = 0;
    private int mImageQuality = 0;
    private int mImageCompressionQuality = 0;
    /**
     * Set by initCamera and initCameraAuto but left as it was by initThumbnailCamera. In turn,
     * only initThumbnailCamera sets the thumbnail size and the compression quality.
     */
    private int mMaxImageSizeBytes = 0;

    /**
     * Splits the external storage path into its folder names so getStorageDirectories can read the
     * last one.
     */
    private static final Pattern DIR_SEPORATOR = Pattern.compile("/");

    /**
     * Returns one instance for the whole process, so every caller reads and overwrites the same
     * settings.
     */
    public static CameraSettings getInstance() {
        if (mCameraSettings == null) {
            mCameraSettings = new CameraSettings();
        }
        return mCameraSettings;
    }

    /**
     * Stores the main capture settings only when the path names an existing directory and file,
     * format, quality and byte limit are all given; a quality or limit of zero fails the call.
     * Width and height are not checked, so zero passes, and the auto-capture activity later swaps
     * a 0 by 0 size for 640 by 480. On false nothing is changed.
     */
    public boolean initCamera(String path, String file, int imagewidth, int imageheight, String format, int imagequality, int maxBytesSize) {
        File mediaStorageDir = new File(path);
        if (APPITSetting.isEmpty(path) || !mediaStorageDir.isDirectory()  || !mediaStorageDir.exists() || APPITSetting.isEmpty(file) || APPITSetting.isEmpty(format) || (imagequality == 0) || (maxBytesSize == 0)) {
            return false;
        } else {
            mImageDirectoryPath = path;
            mImageFileName = file;
            mImageWidth = imagewidth;
            mImageHeight = imageheight;
            mImageFormat = format;
            mImageQuality = imagequality;
            mMaxImageSizeBytes = maxBytesSize;
        }
        return true;
    }

    /**
     * Collects candidate external storage roots from the EXTERNAL_STORAGE, SECONDARY_STORAGE and
     * EMULATED_STORAGE_TARGET environment variables. Duplicates collapse because the paths go
     * through a HashSet, and the returned array follows the set's order, not the order in which
     * paths were added.
     */
    public static String[] getStorageDirectories() {
        // Final set of paths
        final Set<String> availableDirMapList = new HashSet<String>();
        // Primary physical SD-CARD (not emulated)
        final String externalStorage = System.getenv("EXTERNAL_STORAGE");

        // All Secondary SD-CARDs (all exclude primary) separated by ":"
        final String secondaryStorage = System.getenv("SECONDARY_STORAGE");

        // Primary emulated SD-CARD
        final String emulatedStorageTarget = System.getenv("EMULATED_STORAGE_TARGET");
        // Without an emulated target, the primary physical path is used, or the fixed fallback
        // when that variable is unset as well.
        if (TextUtils.isEmpty(emulatedStorageTarget)) {
            // Device has physical external storage; use plain paths.
            if (TextUtils.isEmpty(externalStorage)) {
                // EXTERNAL_STORAGE undefined; falling back to default.
                availableDirMapList.add("/storage/sdcard0");
            } else {
                availableDirMapList.add(externalStorage);
            }
        } else {
            // Device has emulated storage; external storage paths should have
            // userId burned into them.
            String rawUserId = "";
            // Below API 17 no user id is appended, so the emulated target is used as it stands.
            if (Build.VERSION.SDK_INT < 17) {
                rawUserId = "";
            } else {
                String path = Environment.getExternalStorageDirectory().getAbsolutePath();
                // Example: /storage/emulated/0 splits into an empty first entry, storage, emulated
                // and 0. The last entry 0 parses as an integer and becomes the user id, giving the
                // emulated target plus /0. A last entry such as sdcard fails the parse and leaves
                // the id empty.
                String[] folders = DIR_SEPORATOR.split(path);
                String lastFolder = folders[folders.length - 1];
                boolean isDigit = false;
                try {
                    Integer.valueOf(lastFolder);
                    isDigit = true;
                } catch (NumberFormatException ignored) {
                }
                rawUserId = isDigit ? lastFolder : "";
            }

            // /storage/emulated/0[1,2,...]
            if (TextUtils.isEmpty(rawUserId)) {
                availableDirMapList.add(emulatedStorageTarget);
            } else {
                availableDirMapList.add(emulatedStorageTarget + File.separator
                        + rawUserId);
            }
        }



        // Add all secondary storages
        if (!TextUtils.isEmpty(secondaryStorage)) {
            // All Secondary SD-CARDs splited into array
            final String[] secondaryStorages = secondaryStorage
                    .split(File.pathSeparator);
            // Each secondary path, split on the platform path separator, joins the set; a path
            // that is already present is not added twice.
            Collections.addAll(availableDirMapList, secondaryStorages);
        }

        String[] dirs = new String[availableDirMapList.size()];
        availableDirMapList.toArray(dirs);
        return dirs;
    }
    /**
     * Applies the same checks as initCamera plus nonzero compression quality, thumbnail width and
     * thumbnail height, but no byte limit. It stores the thumbnail fields and compression quality
     * instead of the byte limit.
     */
    public boolean initThumbnailCamera(String path, String file, int imagewidth, int imageheight, int thumbnailwidth, int thumbnailheight,  String format, int imagequality, int imagecompressionquality) {
        File mediaStorageDir = new File(path);
        if (APPITSetting.isEmpty(path) || !mediaStorageDir.isDirectory()  || !mediaStorageDir.exists() || APPITSetting.isEmpty(file) || APPITSetting.isEmpty(format) || (imagequality == 0) || (imagecompressionquality == 0) || (thumbnailwidth == 0) || (thumbnailheight == 0)) {
            return false;
        } else {
            mImageDirectoryPath = path;
            mImageFileName = file;
            mImageWidth = imagewidth;
            mImageHeight = imageheight;
            mThumbnailWidth = thumbnailwidth;
            mThumbnailHeight = thumbnailheight;
            mImageFormat = format;
            mImageQuality = imagequality;
            mImageCompressionQuality = imagecompressionquality;
        }
        return true;
    }

    /**
     * Works like initCamera but also requires a flash option and stores it; on false every field
     * keeps its previous value.
     */
    public boolean initCameraAuto(String path, String file, int imagewidth, int imageheight, String format, int imagequality, int maxBytesSize, String flash) {
        File mediaStorageDir = new File(path);
        if (APPITSetting.isEmpty(path) || !mediaStorageDir.isDirectory()  || !mediaStorageDir.exists() ||APPITSetting.isEmpty(file) || APPITSetting.isEmpty(format) || APPITSetting.isEmpty(flash)  || (imagequality == 0) || (maxBytesSize == 0)) {
            return false;
        } else {
            mImageDirectoryPath = path;
            mImageFileName = file;
            mImageWidth = imagewidth;
            mImageHeight = imageheight;
            mImageFormat = format;
            mImageQuality = imagequality;
            mMaxImageSizeBytes = maxBytesSize;
            mflashOption = flash;
        }
        return true;
    }

    /**
     * True when the device reports either the back camera feature or the front camera feature.
     */
    public static boolean checkCameraHardware(final Context context) {
        if (context.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA) || context.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA_FRONT)) {
            // this device has a camera
            return true;
        } else {
            // no camera on this device
            return false;
        }
    }

    /**
     * Only the fully mounted state counts; a read-only mount or a missing card gives false.
     */
    public static boolean checkSDCard() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
            return true;
        else
            return false;
    }

    /**
     * Spins the two views in opposite directions about their centres, the inner one anticlockwise
     * and the outer one clockwise. Each makes one full turn every 1500 ms at constant speed and
     * repeats without end; both views are then made visible.
     */
    public static void startLoadingAnimation(ImageView ivLoadingInner, ImageView ivLoadingOuter) {

        Animation rotate, anti_rotate;
        rotate = new RotateAnimation(0, -360, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setDuration(1500);
        rotate.setFillAfter(true);
        rotate.setRepeatCount(Animation.INFINITE);

        anti_rotate = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        anti_rotate.setInterpolator(new LinearInterpolator());
        anti_rotate.setDuration(1500);
        anti_rotate.setFillAfter(true);
        anti_rotate.setRepeatCount(Animation.INFINITE);

        ivLoadingInner.startAnimation(rotate);
        ivLoadingOuter.startAnimation(anti_rotate);

        ivLoadingInner.setVisibility(View.VISIBLE);
        ivLoadingOuter.setVisibility(View.VISIBLE);
    }

    /**
     * Clearing the animations before hiding the views stops the endless rotations started by
     * startLoadingAnimation.
     */
    public static void stopLoadingAnimation(ImageView ivLoadingInner, ImageView ivLoadingOuter) {

        ivLoadingInner.clearAnimation();
        ivLoadingOuter.clearAnimation();

        ivLoadingInner.setVisibility(View.GONE);
        ivLoadingOuter.setVisibility(View.GONE);
    }

    /**
     * The setters store values without the checks that the init methods apply.
     */
    public String getmImageDirectoryPath() {
        return mImageDirectoryPath;
    }

    public void setmImageDirectoryPath(String mImageDirectoryPath) {
        this.mImageDirectoryPath = mImageDirectoryPath;
    }

    public String getmImageFileName() {
        return mImageFileName;
    }

    public void setmImageFileName(String mImageFileName) {
        this.mImageFileName = mImageFileName;
    }

    public int getmImageWidth() {
        return mImageWidth;
    }

    public void setmImageWidth(int mImageWidth) {
        this.mImageWidth = mImageWidth;
    }

    public int getmImageHeight() {
        return mImageHeight;
    }

    public void setmImageHeight(int mImageHeight) {
        this.mImageHeight = mImageHeight;
    }

    public int getmThumbnailWidth() {
        return mThumbnailWidth;
    }

    public void setmThumbnailWidth(int mThumbnailWidth) {
        this.mThumbnailWidth = mThumbnailWidth;
    }

    public int getmThumbnailHeight() {
        return mThumbnailHeight;
    }

    public void setmThumbnailHeight(int mThumbnailHeight) {
        this.mThumbnailHeight = mThumbnailHeight;
    }

    public String getmImageFormat() {
        return mImageFormat;
    }

    public void setmImageFormat(String mImageFormat) {
        this.mImageFormat = mImageFormat;
    }

    public String getmFlashOption() {
        return mflashOption;
    }

    public void setmFlashOption(String mflashOption) {
        this.mflashOption = mflashOption;
    }

    public int getmImageQuality() {
        return mImageQuality;
    }

    public void setmImageQuality(int mImageQuality) {
        this.mImageQuality = mImageQuality;
    }

    public int getmImageCompressionQuality() {
        return mImageCompressionQuality;
    }

    public void setmImageCompressionQuality(int mImageCompressionQuality) {
        this.mImageCompressionQuality = mImageCompressionQuality;
    }

    public int getmMaxImageSizeBytes() {
        return mMaxImageSizeBytes;
    }

    public void setmMaxImageSizeBytes(int mMaxImageSizeBytes) {
        this.mMaxImageSizeBytes = mMaxImageSizeBytes;
    }

    /**
     * The view's background must be an AnimationDrawable; any other drawable fails the cast with a
     * ClassCastException.
     */
    public static AnimationDrawable getAnimation(View v) {
        return  (AnimationDrawable) v.getBackground();
    }

    public static void startAnimation(View v) {
        getAnimation(v).start();
    }

    public static void stopAnimation(View v) {
        getAnimation(v).stop();
    }

    /**
     * Stopping first lets the following start run the frames again even if the animation was
     * already running.
     */
    public static void restartAnimation(View v) {
        stopAnimation(v);
        startAnimation(v);
    }

    /**
     * Reads the shared instance directly, so getInstance must have run first. Creates the
     * directory if it is missing, ignoring whether that succeeds, then joins directory, name and
     * format. Example: directory /sdcard/Pics, name IMG and format jpg give /sdcard/Pics/IMG.jpg.
     * The file itself is not created here.
     */
    public static File getOutputMediaFile() {

        File mediaStorageDir = new File(mCameraSettings.getmImageDirectoryPath());

        if (! mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }
        return new File(mCameraSettings.getmImageDirectoryPath() + "/" + mCameraSettings.getmImageFileName() + "." + mCameraSettings.getmImageFormat());
    }
}
