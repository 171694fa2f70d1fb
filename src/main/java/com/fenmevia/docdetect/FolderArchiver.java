package com.fenmevia.docdetect;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The folder where one detection run keeps its frames and history, zipped for the engine upload.
 */
public class FolderArchiver {
    public final File directory;

    public FolderArchiver(File directory) {
        this.directory = directory;
        directory.mkdirs();
    }

    /** The folder's files in a zip beside it (same name plus .zip). */
    public File zipDirectory() throws IOException {
        File zip = new File(directory.getPath() + ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            File[] files = directory.listFiles();
            if (files != null) {
                for (File f : files) {
                    out.putNextEntry(new ZipEntry(f.getName()));
                    try (InputStream in = new FileInputStream(f)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                    }
                    out.closeEntry();
                }
            }
        }
        return zip;
    }

    /** Removes the folder with its files, and its zip. */
    public void deleteParentDirectory() {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File f : files) f.delete();
        }
        directory.delete();
        new File(directory.getPath() + ".zip").delete();
    }
}
