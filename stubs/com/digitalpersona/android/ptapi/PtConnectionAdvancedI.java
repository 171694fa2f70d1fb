// Stand-in for the PTAPI for Android (com.digitalpersona.android.ptapi.PtConnectionAdvancedI, not
// served), as the Eikon Touch 510 behaves towards the code: session settings, LED, and a grab that
// waits for a finger. The finger is the 8-bit greyscale PGM (P5) named by the system property
// "fingerprint.image"; the grab blocks until it exists, the thread is interrupted or the
// connection closes.
package com.digitalpersona.android.ptapi;

import com.digitalpersona.android.ptapi.resultarg.IntegerArg;
import com.digitalpersona.android.ptapi.struct.PtInfo;
import com.digitalpersona.android.ptapi.struct.PtSessionCfgV5;

import com.fenmevia.stubs.Pgm;

import java.io.IOException;

public class PtConnectionAdvancedI {

    private final String id;
    private final PtSessionCfgV5 sessionCfg = new PtSessionCfgV5();
    private int ledColor, ledMode, ledAux;
    private volatile boolean closed;

    PtConnectionAdvancedI(String id) {
        this.id = id;
    }

    public PtInfo info() throws PtException {
        check();
        PtInfo info = new PtInfo();
        info.id = id;
        return info;
    }

    public Object getSessionCfgEx(short version) throws PtException {
        check();
        PtSessionCfgV5 copy = new PtSessionCfgV5();
        copy.callbackLevel = sessionCfg.callbackLevel;
        return copy;
    }

    public void setSessionCfgEx(short version, PtSessionCfgV5 cfg) throws PtException {
        check();
        sessionCfg.callbackLevel = cfg.callbackLevel;
    }

    public void getLED(IntegerArg color, IntegerArg mode, IntegerArg aux) throws PtException {
        check();
        color.value = ledColor;
        mode.value = ledMode;
        aux.value = ledAux;
    }

    public void setLED(int color, int mode, int aux) throws PtException {
        check();
        ledColor = color;
        ledMode = mode;
        ledAux = aux;
    }

    public void close() throws PtException {
        check();
        closed = true;
    }

    /**
     * Waits for a finger and returns its 8-bit grey pixels; width and height receive the size.
     * Throws when cancelled (interrupt) or closed.
     */
    public byte[] grabImage(byte purpose, IntegerArg width, IntegerArg height) throws PtException {
        while (true) {
            check();
            if (Thread.currentThread().isInterrupted()) {
                throw new PtException(PtException.PT_STATUS_OPERATION_CANCELED);
            }
            String path = System.getProperty("fingerprint.image");
            if (path != null) {
                try {
                    Pgm finger = Pgm.read(path);
                    if (finger != null) {
                        width.value = finger.width;
                        height.value = finger.height;
                        return finger.pixels;
                    }
                } catch (IOException | NumberFormatException e) {
                    throw new PtException(PtException.PT_STATUS_GENERAL_ERROR);
                }
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new PtException(PtException.PT_STATUS_OPERATION_CANCELED);
            }
        }
    }

    private void check() throws PtException {
        if (closed) {
            throw new PtException(PtException.PT_STATUS_NOT_INITIALIZED);
        }
    }

}
