// Stand-in for the IDTech uniMag SDK (IDTech.MSR.uniMag.uniMagReader, not served), as the audio-jack
// card reader behaves towards the code. The reader counts as plugged in while Android reports a
// wired headset; a swipe is the content of the file named by the system property "unimag.card"
// (the track text as the reader sends it, e.g. "%B...?;...?"), delivered with flag 0 once the file
// exists; with none within the swipe timeout the listener gets onReceiveMsgTimeout.
package IDTech.MSR.uniMag;

import android.content.Context;
import android.media.AudioManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class uniMagReader {

    public enum ReaderType { UM, UM_PRO, UM_II, SHUTTLE, UM_OR_PRO, UNKNOWN }

    public static final String CARD_SETTING = "unimag.card";
    public static final String SWIPE_TIMEOUT_SETTING = "unimag.swipe.timeout.ms";

    private final uniMagReaderMsg listener;
    private final Context context;
    private boolean listening;
    private boolean configLoaded;
    private String xmlFile;
    private volatile boolean swiping;

    public uniMagReader(uniMagReaderMsg listener, Context context, boolean enableLog) {
        this.listener = listener;
        this.context = context;
    }

    /** Starts watching for the reader; reports it connected when it is plugged in. */
    public void registerListen() {
        listening = true;
        if (plugged()) {
            listener.onReceiveMsgToConnect();
            listener.onReceiveMsgConnected();
        }
    }

    public void unregisterListen() {
        listening = false;
        swiping = false;
    }

    public void release() {
        unregisterListen();
    }

    public void setXMLFileNameWithPath(String path) {
        xmlFile = path;
    }

    /** Loads the phone-model settings file set before; false when it is missing. */
    public boolean loadingConfigurationXMLFile(boolean update) {
        configLoaded = xmlFile != null && new File(xmlFile).canRead();
        return configLoaded;
    }

    /** Waits for one swipe on its own thread; false when not listening or the reader is out. */
    public boolean startSwipeCard() {
        if (!listening || !plugged() || swiping) {
            return false;
        }
        swiping = true;
        listener.onReceiveMsgToSwipeCard();
        final long timeout = Long.getLong(SWIPE_TIMEOUT_SETTING, 20000L);
        new Thread(() -> {
            long end = System.currentTimeMillis() + timeout;
            while (swiping && System.currentTimeMillis() < end) {
                String path = System.getProperty(CARD_SETTING);
                if (path != null && new File(path).canRead()) {
                    try {
                        byte[] data = Files.readAllBytes(new File(path).toPath());
                        swiping = false;
                        listener.onReceiveMsgCardData((byte) 0x00, data);
                        return;
                    } catch (IOException e) {
                        swiping = false;
                        listener.onReceiveMsgFailureInfo(0, "Card data could not be read");
                        return;
                    }
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    break;
                }
            }
            if (swiping) {
                swiping = false;
                listener.onReceiveMsgTimeout("Swipe card timeout");
            }
        }).start();
        return true;
    }

    private boolean plugged() {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return am != null && am.isWiredHeadsetOn();
    }
}
