// Stand-in for the fotoapparat camera (io.fotoapparat.Fotoapparat), not served. It has no camera
// hardware: its "sensor" is a picture file that the system property "stubs.camera.picture" names
// (any format openpnp's Imgcodecs reads), the scene as it stands upright on the screen. The
// picture is seen as a phone sensor sees it: turned by the sensor orientation, the system
// property "stubs.camera.orientation" (degrees, default 90), less the turn of the display the
// phone is held at (Display.getRotation(), as Android's camera orientation rule has it),
// counter-clockwise for the back lens and clockwise for the front one; photos report that turn as
// their rotationDegrees. A phone held in landscape (display rotation 90) thus sees the picture
// as it is.
// start() opens the camera on a camera thread: it picks the lens, sizes, focus, flash, ISO and
// JPEG quality with the given selectors among what it offers (sizes: the picture's own size and
// its largest 4:3 and 16:9 centre crops, each also halved and quartered; focus Fixed and Auto;
// flash Off and Torch; ISO 100 to 800; JPEG quality 0 to 100), shows the picture in the
// CameraView, then hands preview frames (NV21 at the preview size, about 10 a second) to the
// frame processor on a frame thread until stop() (or until the Activity it was built with is
// finishing, which a device would pause). takePicture() gives the picture at the photo
// size as JPEG. setZoom(0..1) magnifies the centre up to 4 times. With no picture, or when a
// selector finds nothing, the error listener gets a CameraException on the main thread.
package io.fotoapparat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.MatOfByte;
import org.opencv.core.MatOfInt;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import io.fotoapparat.configuration.CameraConfiguration;
import io.fotoapparat.error.CameraErrorListener;
import io.fotoapparat.exception.camera.CameraException;
import io.fotoapparat.log.Logger;
import io.fotoapparat.parameter.Flash;
import io.fotoapparat.parameter.FocusMode;
import io.fotoapparat.parameter.LensPosition;
import io.fotoapparat.parameter.Resolution;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.preview.Frame;
import io.fotoapparat.preview.FrameProcessor;
import io.fotoapparat.result.PhotoResult;
import io.fotoapparat.selector.ResolutionSelectorsKt;
import io.fotoapparat.view.CameraView;
import kotlin.jvm.functions.Function1;

public class Fotoapparat {
    public static final String PICTURE_PROPERTY = "stubs.camera.picture";
    public static final String ORIENTATION_PROPERTY = "stubs.camera.orientation";
    private static final long FRAME_INTERVAL_MS = 100;

    private final Context context;
    private final CameraView view;
    private final ScaleType scaleType;
    private final Logger logger;
    private final CameraErrorListener errorListener;
    private final ExecutorService cameraThread = Executors.newSingleThreadExecutor();
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private Function1<? super Iterable<LensPosition>, ? extends LensPosition> lensSelector;
    private CameraConfiguration configuration;

    private volatile boolean open;
    private volatile Mat sensor;
    private int rotationDegrees;
    private Resolution photoSize;
    private Resolution previewSize;
    private int jpegQuality = 90;
    private volatile float zoom;
    private Thread frameThread;

    Fotoapparat(FotoapparatBuilder builder) {
        context = builder.context;
        view = builder.view;
        scaleType = builder.scaleType;
        logger = builder.logger;
        errorListener = builder.errorListener;
        lensSelector = builder.lensPosition;
        configuration = builder.configuration.build();
    }

    public static FotoapparatBuilder with(Context context) {
        return new FotoapparatBuilder(context);
    }

    public void start() {
        cameraThread.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    openCamera();
                } catch (CameraException e) {
                    closeCamera();
                    report(e);
                }
            }
        });
    }

    public void stop() {
        cameraThread.execute(new Runnable() {
            @Override
            public void run() {
                closeCamera();
            }
        });
    }

    public void switchTo(final Function1<? super Iterable<LensPosition>, ? extends LensPosition> lensPosition, final CameraConfiguration cameraConfiguration) {
        cameraThread.execute(new Runnable() {
            @Override
            public void run() {
                lensSelector = lensPosition;
                configuration = merge(configuration, cameraConfiguration);
                closeCamera();
                try {
                    openCamera();
                } catch (CameraException e) {
                    closeCamera();
                    report(e);
                }
            }
        });
    }

    public void setZoom(float zoomLevel) {
        if (zoomLevel < 0f || zoomLevel > 1f) {
            throw new IllegalArgumentException("Zoom level must be between 0 and 1: " + zoomLevel);
        }
        zoom = zoomLevel;
        log("zoom " + zoomLevel);
    }

    public PhotoResult takePicture() {
        Future<byte[]> jpeg = cameraThread.submit(new Callable<byte[]>() {
            @Override
            public byte[] call() {
                Mat source = sensor;
                if (!open || source == null) {
                    CameraException e = new CameraException("Camera is not open: no picture can be taken");
                    report(e);
                    throw e;
                }
                Mat rgba = view(source, photoSize, zoom);
                Mat bgr = new Mat();
                Imgproc.cvtColor(rgba, bgr, Imgproc.COLOR_RGBA2BGR);
                MatOfByte out = new MatOfByte();
                Imgcodecs.imencode(".jpg", bgr, out, new MatOfInt(Imgcodecs.IMWRITE_JPEG_QUALITY, jpegQuality));
                rgba.release();
                bgr.release();
                log("photo taken " + photoSize);
                return out.toArray();
            }
        });
        return new PhotoResult(jpeg, rotationDegrees, cameraThread);
    }

    private void openCamera() {
        if (open) return;
        if (!OpenCVLoader.initDebug()) throw new CameraException("OpenCV native library is not available");
        LensPosition lens = select(lensSelector, Arrays.asList(LensPosition.values()), "lens position");
        String path = System.getProperty(PICTURE_PROPERTY);
        if (path == null || path.isEmpty()) {
            throw new CameraException("No camera: system property " + PICTURE_PROPERTY + " names no picture");
        }
        Mat bgr = Imgcodecs.imread(path, Imgcodecs.IMREAD_COLOR);
        if (bgr.empty()) throw new CameraException("No camera: picture not readable: " + path);
        Mat upright = new Mat();
        Imgproc.cvtColor(bgr, upright, Imgproc.COLOR_BGR2RGBA);
        bgr.release();

        int orientation = ((Integer.getInteger(ORIENTATION_PROPERTY, 90) % 360) + 360) % 360;
        int held = 90 * ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        rotationDegrees = lens == LensPosition.Front ? (360 - (orientation + held) % 360) % 360 : (orientation - held + 360) % 360;
        Mat turned = upright.clone();
        int turns = ((360 - rotationDegrees) % 360) / 90;
        for (int i = 0; i < turns; i++) Core.rotate(turned, turned, Core.ROTATE_90_CLOCKWISE);

        List<Resolution> sizes = offeredSizes(turned.cols(), turned.rows());
        CameraConfiguration c = configuration;
        photoSize = select(c.pictureResolution != null ? c.pictureResolution : ResolutionSelectorsKt.highestResolution(), sizes, "photo resolution");
        previewSize = select(c.previewResolution != null ? c.previewResolution : ResolutionSelectorsKt.highestResolution(), sizes, "preview resolution");
        if (c.focusMode != null) log("focus " + select(c.focusMode, Arrays.asList(FocusMode.Fixed, FocusMode.Auto), "focus mode"));
        if (c.flashMode != null) log("flash " + select(c.flashMode, Arrays.asList(Flash.values()), "flash"));
        if (c.sensorSensitivity != null) log("iso " + select(c.sensorSensitivity, Arrays.asList(100, 200, 400, 800), "sensor sensitivity"));
        if (c.jpegQuality != null) {
            List<Integer> qualities = new ArrayList<>();
            for (int q = 0; q <= 100; q++) qualities.add(q);
            jpegQuality = select(c.jpegQuality, qualities, "jpeg quality");
        }
        sensor = turned;
        open = true;
        log("camera open: lens " + lens + ", photo " + photoSize + ", preview " + previewSize + ", picture " + path);

        final Bitmap shown = Bitmap.createBitmap(upright.cols(), upright.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(upright, shown);
        upright.release();
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                view.showPreview(shown, scaleType);
            }
        });

        final FrameProcessor processor = c.frameProcessor;
        if (processor != null) {
            frameThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    deliverFrames(processor);
                }
            }, "FotoapparatFrames");
            frameThread.start();
        }
    }

    private void deliverFrames(FrameProcessor processor) {
        Resolution size = previewSize;
        float frameZoom = -1;
        byte[] nv21 = null;
        while (open && !Thread.currentThread().isInterrupted() && !(context instanceof Activity && ((Activity) context).isFinishing())) {
            Mat source = sensor;
            if (source == null) break;
            if (nv21 == null || frameZoom != zoom) {
                frameZoom = zoom;
                Mat rgba = view(source, size, frameZoom);
                nv21 = toNv21(rgba);
                rgba.release();
            }
            try {
                processor.process(new Frame(size, nv21.clone()));
            } catch (RuntimeException e) {
                log("frame processor failed: " + e);
            }
            try {
                Thread.sleep(FRAME_INTERVAL_MS);
            } catch (InterruptedException e) {
                break;
            }
        }
    }

    private void closeCamera() {
        open = false;
        Thread frames = frameThread;
        frameThread = null;
        if (frames != null && frames != Thread.currentThread()) {
            frames.interrupt();
            try {
                frames.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        Mat source = sensor;
        sensor = null;
        if (source != null) {
            source.release();
            log("camera closed");
        }
    }

    private <T> T select(Function1<? super Iterable<T>, ? extends T> selector, List<T> offered, String what) {
        T picked = selector.invoke(offered);
        if (picked == null) throw new CameraException("Unsupported configuration: no " + what + " among " + offered);
        return picked;
    }

    private void report(final CameraException e) {
        log("camera error: " + e.getMessage());
        if (errorListener == null) return;
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                errorListener.onError(e);
            }
        });
    }

    private void log(String message) {
        if (logger != null) logger.log(message);
    }

    private static CameraConfiguration merge(CameraConfiguration old, CameraConfiguration update) {
        if (update == null) return old;
        CameraConfiguration.Builder b = CameraConfiguration.builder();
        b.flash(update.flashMode != null ? update.flashMode : old.flashMode);
        b.focusMode(update.focusMode != null ? update.focusMode : old.focusMode);
        b.jpegQuality(update.jpegQuality != null ? update.jpegQuality : old.jpegQuality);
        b.sensorSensitivity(update.sensorSensitivity != null ? update.sensorSensitivity : old.sensorSensitivity);
        b.previewResolution(update.previewResolution != null ? update.previewResolution : old.previewResolution);
        b.photoResolution(update.pictureResolution != null ? update.pictureResolution : old.pictureResolution);
        b.frameProcessor(update.frameProcessor != null ? update.frameProcessor : old.frameProcessor);
        return b.build();
    }

    /** The picture's own size and its largest 4:3 and 16:9 centre crops, each also /2 and /4 (even sizes). */
    static List<Resolution> offeredSizes(int width, int height) {
        Set<Resolution> sizes = new LinkedHashSet<>();
        boolean landscape = width >= height;
        double[][] ratios = {{width, height}, {4, 3}, {16, 9}};
        for (double[] ratio : ratios) {
            double r = landscape ? ratio[0] / ratio[1] : ratio[1] / ratio[0];
            if (ratio == ratios[0]) r = (double) width / height;
            int w = width, h = height;
            if ((double) width / height > r) w = (int) Math.round(height * r);
            else h = (int) Math.round(width / r);
            for (int div = 1; div <= 4; div *= 2) {
                int sw = (w / div) & ~1, sh = (h / div) & ~1;
                if (sw >= 16 && sh >= 16) sizes.add(new Resolution(sw, sh));
            }
        }
        return new ArrayList<>(sizes);
    }

    /** The centre of the sensor picture, magnified by the zoom and cropped to the size's ratio, scaled to the size. */
    public static Mat view(Mat source, Resolution size, float zoom) {
        double magnification = 1 + 3 * zoom;
        double w = source.cols() / magnification, h = source.rows() / magnification;
        double ratio = (double) size.width / size.height;
        if (w / h > ratio) w = h * ratio;
        else h = w / ratio;
        int cw = Math.max(1, (int) Math.round(w)), ch = Math.max(1, (int) Math.round(h));
        Rect crop = new Rect((source.cols() - cw) / 2, (source.rows() - ch) / 2, cw, ch);
        Mat out = new Mat();
        Imgproc.resize(source.submat(crop), out, new Size(size.width, size.height), 0, 0, Imgproc.INTER_AREA);
        return out;
    }

    /** RGBA to NV21: the Y plane, then V and U interleaved at half resolution. */
    public static byte[] toNv21(Mat rgba) {
        int w = rgba.cols(), h = rgba.rows();
        Mat i420 = new Mat();
        Imgproc.cvtColor(rgba, i420, Imgproc.COLOR_RGBA2YUV_I420);
        byte[] planar = new byte[w * h * 3 / 2];
        i420.get(0, 0, planar);
        i420.release();
        byte[] nv21 = new byte[planar.length];
        int ySize = w * h, quarter = ySize / 4;
        System.arraycopy(planar, 0, nv21, 0, ySize);
        for (int i = 0; i < quarter; i++) {
            nv21[ySize + 2 * i] = planar[ySize + quarter + i];
            nv21[ySize + 2 * i + 1] = planar[ySize + i];
        }
        return nv21;
    }
}
