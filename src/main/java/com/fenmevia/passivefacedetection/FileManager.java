/*
 * Owns two working directories: the given image directory and a sibling with "_FACEDATA" added to
 * its name. Both are created on construction and again after clearAll. zipFaceData packs the files
 * of one of them into a ZIP file beside it, choosing the face-data directory when
 * PassiveFaceDetectionActivity.faceDataSaved is set.
 */
package com.fenmevia.passivefacedetection;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileManager {
    File imageDir;
    File faceDataDir;

    public FileManager(File fM)
    {
        imageDir = fM;
        imageDir.mkdirs();

        // For "/data/imgs" this gives "/data/imgs_FACEDATA".
        String path = fM.toString() + "_FACEDATA";

        faceDataDir = new File(path);
        faceDataDir.mkdirs();
    }

    protected void deleteRecursively(File f)
    {
        // Children are removed first because a directory can be deleted only once it is empty.
        if(f.isDirectory()) {
            File[] children = f.listFiles();
            for (File child : children) {
                deleteRecursively(child);
            }
        }

        f.delete();
    }

    public void clearAll()
    {
        deleteRecursively(imageDir);
        deleteRecursively(faceDataDir);
        // Recreated so later writes find both directories present.
        imageDir.mkdirs();
        faceDataDir.mkdirs();
    }

    public File zipFaceData() throws IOException {

        File dir = imageDir;
        File zip;
        if(PassiveFaceDetectionActivity.faceDataSaved) {
            dir = faceDataDir;
            // The ZIP sits beside the chosen directory: "/data/imgs_FACEDATA" becomes
            // "/data/imgs_FACEDATA.zip", and "/data/imgs" becomes "/data/imgs.zip".
            zip = new File(dir.getParent(), dir.getName() + ".zip");
        } else {
            zip = new File(dir.getParent(), dir.getName() + ".zip");
        }

        Log.d("FileManager", "Zipping into " + zip);
        zipFiles(dir.listFiles(), zip);

        return zip;
    }

    protected void zipFiles(File[] files, File zip) throws IOException {

        ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zip)));

        try {

            byte[] data = new byte[2048];

            for(File file : files) {

                FileInputStream fi = new FileInputStream(file);
                BufferedInputStream origin = new BufferedInputStream(fi, 2048);

                String absolutePath = file.getAbsolutePath();
                try {
                    // Only the name after the last '/' is kept, so the archive is flat.
                    ZipEntry entry = new ZipEntry(absolutePath.substring(absolutePath.lastIndexOf("/") + 1));
                    out.putNextEntry(entry);

                    int count;
                    while ((count = origin.read(data, 0, 2048)) != -1) {
                        out.write(data, 0, count);
                    }
                }
                finally {
                    // Each input file is closed even if writing fails; the archive itself is
                    // closed in the outer finally.
                    origin.close();
                }
            }
        }
        finally {
            out.close();
        }
    }
}
