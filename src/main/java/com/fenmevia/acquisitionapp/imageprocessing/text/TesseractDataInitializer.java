/*
 * Copies the named training-data asset from the assets' tesseract folder into a tessdata folder
 * under the app's private tesseract directory, then returns that directory's path, the parent of
 * tessdata.
 */
package com.fenmevia.acquisitionapp.imageprocessing.text;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class TesseractDataInitializer 
{
    public static String InitializeTesseractData(Context appContext,String trainingDataFileName)
    {
        String TESS_DATA = "/tessdata";
        File dir = appContext.getDir("tesseract", Context.MODE_PRIVATE);
        File datafile = new File(dir + TESS_DATA);
        // The result is ignored, because mkdir returns false when the folder already exists.
        datafile.mkdir();

        try
        {
            File tessfile = new File(datafile.getPath() + "/"+ trainingDataFileName);
          
            InputStream is = appContext.getAssets().open("tesseract/"+trainingDataFileName);

            // Overwrites any earlier copy on each call, and any failure while opening, reading or
            // writing is rethrown as a RuntimeException.
            FileOutputStream fos = new FileOutputStream(tessfile);

            byte[] buffer = new byte[8192];
            int read;
            while ((read = is.read(buffer)) != -1)
            {
                fos.write(buffer, 0, read);
            }
            is.close();
            fos.close();
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
        return appContext.getDir("tesseract", Context.MODE_PRIVATE).getPath();
    }
}
