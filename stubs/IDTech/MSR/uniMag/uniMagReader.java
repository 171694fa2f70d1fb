// Stand-in for the IDTech uniMag SDK (IDTech.MSR.uniMag.uniMagReader, not served), as the audio-jack
// card reader behaves towards the code. The reader counts as plugged in while Android reports a
// wired headset; while listening it follows Android's headset-plug broadcast (extra "state" 1 in,
// 0 out), reporting connected on plugging in and disconnected on pulling out. A swipe is the
// content of the file named by the system property "unimag.card" (the track text as the reader
// sends it, e.g. "%B...?;...?"), delivered with flag 0 once the file exists; with none within the
// swipe timeout the listener gets onReceiveMsgTimeout.
package IDTech.MSR.uniMag;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
    private boolean connected;
    private final BroadcastReceiver plugReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            plug(intent.getIntExtra("state", 0) == 1);
        }
    };

    public uniMagReader(uniMagReaderMsg listener, Context context, boolean enableLog) {
        this.listener = listener;
        this.context = context;
    }

    /** Starts following the reader's plugging; reports it connected when it is plugged in. */
    public void registerListen() {
        if (!listening) {
            listening = true;
            context.registerReceiver(plugReceiver, new IntentFilter(AudioManager.ACTION_HEADSET_PLUG));
        }
        plug(plugged());
    }

    public void unregisterListen() {
        if (listening) {
            context.unregisterReceiver(plugReceiver);
        }
        listening = false;
        swiping = false;
        connected = false;
    }

    private synchronized void plug(boolean in) {
        if (in == connected) {
            return;
        }
        connected = in;
        if (in) {
            listener.onReceiveMsgToConnect();
            listener.onReceiveMsgConnected();
        } else {
            listener.onReceiveMsgDisconnected();
        }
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
