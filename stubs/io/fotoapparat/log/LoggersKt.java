// Stand-in for fotoapparat's logger functions (io.fotoapparat.log.LoggersKt), not served:
// logcat() writes to android.util.Log, fileLogger(context) appends lines to
// fotoapparat.log in the context's files folder, loggers(...) hands each line to all of them.
package io.fotoapparat.log;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public final class LoggersKt {
    private LoggersKt() {
    }

    public static Logger logcat() {
        return new Logger() {
            @Override
            public void log(String message) {
                Log.d("Fotoapparat", message);
            }
        };
    }

    public static Logger fileLogger(Context context) {
        final File file = new File(context.getFilesDir(), "fotoapparat.log");
        return new Logger() {
            @Override
            public synchronized void log(String message) {
                try (FileWriter out = new FileWriter(file, true)) {
                    out.write(message + "\n");
                } catch (IOException e) {
                    Log.d("Fotoapparat", "log file not written: " + e);
                }
            }
        };
    }

    public static Logger loggers(final Logger... loggers) {
        return new Logger() {
            @Override
            public void log(String message) {
                for (Logger logger : loggers) logger.log(message);
            }
        };
    }
}
