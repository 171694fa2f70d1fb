// Stand-in for fotoapparat's PhotoResult (io.fotoapparat.result), not served: a photo being
// taken, as JPEG bytes with the clockwise turn that makes it upright. toBitmap() decodes it
// (through openpnp's OpenCV), saveToFile() writes the JPEG bytes to a file.
package io.fotoapparat.result;

import android.graphics.Bitmap;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.MatOfByte;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class PhotoResult {
    private final Future<byte[]> jpeg;
    private final int rotationDegrees;
    private final ExecutorService executor;

    public PhotoResult(Future<byte[]> jpeg, int rotationDegrees, ExecutorService executor) {
        this.jpeg = jpeg;
        this.rotationDegrees = rotationDegrees;
        this.executor = executor;
    }

    public PendingResult<BitmapPhoto> toBitmap() {
        Future<BitmapPhoto> bitmap = executor.submit(new Callable<BitmapPhoto>() {
            @Override
            public BitmapPhoto call() throws Exception {
                Mat bgr = Imgcodecs.imdecode(new MatOfByte(jpeg.get()), Imgcodecs.IMREAD_COLOR);
                if (bgr.empty()) throw new IllegalStateException("photo could not be decoded");
                Mat rgba = new Mat();
                Imgproc.cvtColor(bgr, rgba, Imgproc.COLOR_BGR2RGBA);
                Bitmap bmp = Bitmap.createBitmap(rgba.cols(), rgba.rows(), Bitmap.Config.ARGB_8888);
                Utils.matToBitmap(rgba, bmp);
                bgr.release();
                rgba.release();
                return new BitmapPhoto(bmp, rotationDegrees);
            }
        });
        return new PendingResult<>(bitmap, executor);
    }

    public PendingResult<Void> saveToFile(final File file) {
        Future<Void> saved = executor.submit(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(jpeg.get());
                } catch (IOException e) {
                    throw new IllegalStateException("photo not saved to " + file, e);
                }
                return null;
            }
        });
        return new PendingResult<>(saved, executor);
    }
}
