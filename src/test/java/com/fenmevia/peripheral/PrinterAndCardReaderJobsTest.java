package com.fenmevia.peripheral;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.util.Base64;

import com.appit.bluetooth.BluetoothImpl;
import com.fenmevia.apitservicelib.AppitAppOld;
import com.fenmevia.apitservicelib.web.BaseCommandHandler;
import com.fenmevia.apitservicelib.web.CardSwipeCommandHandler;
import com.fenmevia.apitservicelib.web.PrintCommandHandler;
import com.fenmevia.appit.service.AppItService;
import com.fenmevia.appit.service.IAppitService;
import com.fenmevia.appit.service.IMagneticCardResponse;
import com.fenmevia.appit.utils.AppGlobalConstants;
import com.fenmevia.appit.utils.Constants;
import com.fenmevia.apps.core.AppSettings;
import com.fenmevia.peripheral.impl.DLP25.CardService;
import com.fenmevia.peripheral.impl.amdllib.Util;
import com.fenmevia.peripheral.impl.evolute.EvoluteMagneticCardTest;

import org.apache.http.HttpVersion;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHttpEntityEnclosingRequest;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpRequestHandler;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Printers and card readers: the /print and /swipeCard handlers reach the paired Bluetooth
 * device through AppItService, DeviceFactory and the BluetoothImpl stand-in. The test plays the
 * device at the other end of the RFCOMM socket (Robolectric's, the one the stand-in opens): as an
 * Evolute Impress it acknowledges print packets with 0x80 and, once reset, sends a swipe. The
 * audio-jack uniMag reader takes the swipe when one is plugged in.
 */
@RunWith(RobolectricTestRunner.class)
public class PrinterAndCardReaderJobsTest {

    private static final String MAC = "00:11:22:AA:BB:CC";
    private static final byte[] RESET = {(byte) 0x8A, (byte) 0xC9, (byte) 0x90, 0x04, 0x5D};
    private static final byte[] PRINT_MODE = {(byte) 0x8A, (byte) 0xC9, (byte) 0x92, 0x04, 0x5F};

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Thread impress;
    private OutputStream toApp;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    @Before
    public void unplugUsb() {
        AppGlobalConstants.USB_DEVICE = false;
        AppGlobalConstants.DEVICE_TYPE = null;
        Constants.isConnected = false;
    }

    @After
    public void unpair() {
        if (impress != null) impress.interrupt();
        new BluetoothImpl(MAC).disconnect();
        Constants.isConnected = false;
    }

    /** Pairs the device; as an Impress it records what it gets, acks each print packet (8A C3 .. 04), swipes the card after a reset. */
    private void pair(String deviceType, final byte[] swipe) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("AppIt", Context.MODE_PRIVATE).edit()
                .putString("MAC_CODE", MAC).putString("DEVICE_TYPE", deviceType).commit();
        BluetoothSocket socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC)
                .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        final InputStream fromApp = shadowOf(socket).getOutputStreamSink();
        final OutputStream toApp = this.toApp = shadowOf(socket).getInputStreamFeeder();
        impress = new Thread(() -> {
            try {
                int b, prev = -1;
                boolean printing = false;
                while (true) {
                    try {
                        b = fromApp.read();
                    } catch (java.io.IOException writerEnded) {
                        // Robolectric's socket is a pipe, which fails a read once the thread that last wrote has ended
                        Thread.sleep(20);
                        continue;
                    }
                    if (b == -1) break;
                    received.write(b);
                    if (prev == 0x8A) {
                        printing = b == 0xC3;
                        if (b == 0xC9 && swipe != null) {
                            Thread.sleep(2000);
                            toApp.write(swipe);
                            toApp.flush();
                        }
                    } else if (printing && b == 0x04) {
                        printing = false;
                        toApp.write(0x80);
                        toApp.flush();
                    }
                    prev = b;
                }
            } catch (Exception stopped) {
                // the test is over
            }
        });
        impress.setDaemon(true);
        impress.start();
    }

    private static JSONObject post(HttpRequestHandler handler, String path, String password, String key, String data) throws Exception {
        JSONObject body = new JSONObject();
        body.put("WebKey", BaseCommandHandler.encryptTask(password, key));
        body.put("WebData", BaseCommandHandler.encryptTask(password, data));
        body.put("WebAppitInfo", "");
        BasicHttpEntityEnclosingRequest request = new BasicHttpEntityEnclosingRequest("POST", path);
        request.setEntity(new StringEntity(body.toString(), "UTF-8"));
        BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
        handler.handle(request, response, new BasicHttpContext());
        return new JSONObject(EntityUtils.toString(response.getEntity(), "UTF-8"));
    }

    @Test
    public void printHandlerPrintsTheReceiptOnThePairedImpress() throws Exception {
        pair("Evolute Impress", null);
        JSONObject reply = post(new PrintCommandHandler(), "/print", "YOUR_ENCRYPTION_KEY", "tx-1", "HELLO");

        assertEquals(0, reply.getInt("responseCode"));
        JSONArray data = reply.getJSONArray("responseData");
        assertEquals("tx-1", BaseCommandHandler.decryptTask("YOUR_ENCRYPTION_KEY", data.getString(0)));
        // the text line, then the five blank lines that feed the paper, each a 24-column line
        byte[] line = new byte[28 + 5 * 25];
        Arrays.fill(line, (byte) ' ');
        line[0] = (byte) 0x8A;
        line[1] = (byte) 0xC3;
        line[2] = (byte) 0x90;
        System.arraycopy("HELLO".getBytes("US-ASCII"), 0, line, 3, 5);
        for (int i = 0; i < 5; i++) {
            line[27 + 25 * i] = (byte) 0x90;
        }
        line[line.length - 1] = 0x04;
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        expected.write(RESET);
        expected.write(PRINT_MODE);
        expected.write(line);
        assertArrayEquals(expected.toByteArray(), received.toByteArray());
    }

    @Test
    public void swipeCardHandlerAnswersTheSwipedCardsFields() throws Exception {
        // the Impress leaves track 1's format code out: the app puts its "B" back
        ByteArrayOutputStream swipe = new ByteArrayOutputStream();
        swipe.write(EvoluteMagneticCardTest.block(0xD0, "%4111111111111111^DOE/JOHN^2512?", 0));
        swipe.write(EvoluteMagneticCardTest.block(0xD1, ";4111111111111111=2512?", 0));
        pair("Evolute Impress", swipe.toByteArray());
        JSONObject reply = post(new CardSwipeCommandHandler(), "/swipeCard", "YOUR_AES_KEY_16B", "tx-2", "");

        assertEquals(0, reply.getInt("responseCode"));
        JSONArray data = reply.getJSONArray("responseData");
        String[] fields = new String[data.length()];
        for (int i = 0; i < 6; i++) {
            fields[i] = BaseCommandHandler.decryptTask("YOUR_AES_KEY_16B", data.getString(i));
        }
        assertEquals("DOE/JOHN", fields[0]);
        assertEquals("VISA", fields[1]);
        assertEquals("12/25", fields[2]);
        assertEquals("4111111111111111", fields[3]);
        assertEquals("B4111111111111111^DOE/JOHN^2512", fields[4]);
        assertEquals("4111111111111111=2512", fields[5]);
        assertEquals("tx-2", BaseCommandHandler.decryptTask("YOUR_AES_KEY_16B", data.getString(7)));
        assertArrayEquals(RESET, received.toByteArray());
    }

    /** A swipe whose LRC does not match answers 6 and drops the Bluetooth link. */
    @Test
    public void swipeWithABadLrcAnswers6AndDisconnects() throws Exception {
        pair("Evolute Impress", EvoluteMagneticCardTest.block(0xD0, "%4111^X?", 0x01));
        JSONObject reply = post(new CardSwipeCommandHandler(), "/swipeCard", "YOUR_AES_KEY_16B", "tx-3", "");

        assertEquals(6, reply.getInt("responseCode"));
        assertEquals(1, reply.getJSONArray("responseData").length());
        assertEquals(false, Constants.isConnected);
        assertEquals(false, BluetoothImpl.isConnect());
    }

    /** A P25 gets the receipt as one C0 'D' frame: length, ESC/POS font, alignment and spacing, the text, XOR check, C1. */
    @Test
    public void printHandlerFramesTheReceiptForAPairedP25() throws Exception {
        pair("Teklogik P25", null);
        JSONObject reply = post(new PrintCommandHandler(), "/print", "YOUR_ENCRYPTION_KEY", "tx-4", "HELLO");

        assertEquals(0, reply.getInt("responseCode"));
        byte[] frame = dFrame(new byte[] {0x1B, 0x21, 0, 0x1B, 0x61, 49, 0x1B, 0x33, 10, 0x1B, 0x20, 0, 'H', 'E', 'L', 'L', 'O', 0x0A});
        for (int i = 0; i < 200 && received.size() < frame.length; i++) Thread.sleep(50);
        assertArrayEquals(frame, received.toByteArray());
    }

    /** A P200/P25 print frame: C0 'D', the payload's length in four digits, the payload, XOR check, C1. */
    private static byte[] dFrame(byte[] payload) throws Exception {
        return frame('D', payload);
    }

    private static byte[] frame(char command, byte[] payload) throws Exception {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(0xC0);
        frame.write(command);
        frame.write(String.format("%04d", payload.length).getBytes("US-ASCII"));
        frame.write(payload);
        int check = 0;
        byte[] sofar = frame.toByteArray();
        for (int i = 1; i < sofar.length; i++) check ^= sofar[i];
        frame.write(check);
        frame.write(0xC1);
        return frame.toByteArray();
    }

    /** A P200 prints the /print text (left-aligned) and an EAN-13 barcode (GS h 100, GS k 2 13 digits), each in a 'D' frame; a barcode of the wrong form is refused. */
    @Test
    public void p200PrintsTheReceiptAndABarcode() throws Exception {
        pair("Teklogik P200", null);
        JSONObject reply = post(new PrintCommandHandler(), "/print", "YOUR_ENCRYPTION_KEY", "tx-6", "HELLO");
        assertEquals(0, reply.getInt("responseCode"));
        Device p200 = ((AppitAppOld) RuntimeEnvironment.getApplication()).getmDevice();
        // an EAN-13 of 12 digits and a CODE 128 with a non-alphanumeric character are refused unsent
        assertFalse(p200.printBarCodeData("400638133393", 2));
        assertFalse(p200.printBarCodeData("AB-12", 5));
        assertTrue(p200.printBarCodeData("4006381333931", 2));

        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        expected.write(dFrame(new byte[] {0x1B, 0x21, 0, 0x1B, 0x61, 48, 0x1B, 0x33, 10, 0x1B, 0x20, 0, 'H', 'E', 'L', 'L', 'O', 0x0A}));
        expected.write(dFrame(("\u001dh\u0064\u001dk\u0002\r" + "4006381333931").getBytes("US-ASCII")));
        for (int i = 0; i < 200 && received.size() < expected.size(); i++) Thread.sleep(50);
        assertArrayEquals(expected.toByteArray(), received.toByteArray());
    }

    /** Pairs a P200 and has it print a blank square PNG of the given side; answers where in what the device received the image starts. */
    private int printP200Image(int side) throws Exception {
        pair("Teklogik P200", null);
        File png = tmp.newFile("logo.png");
        try (OutputStream out = new java.io.FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(side, side, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        AppitAppOld app = (AppitAppOld) RuntimeEnvironment.getApplication();
        app.initDevice("Teklogik P200", MAC);
        Device p200 = app.getmDevice();
        int sent = received.size();
        assertTrue(p200.printImage(png.getPath()));
        return sent;
    }

    /** A P200 answers true once it has sent an image's 'D' frame. */
    @Test
    public void p200ReportsAPrintedImage() throws Exception {
        int sent = printP200Image(8);
        for (int i = 0; i < 200 && received.size() == sent; i++) Thread.sleep(50);
        assertEquals((byte) 0xC0, received.toByteArray()[sent]);
        assertEquals('D', received.toByteArray()[sent + 1]);
    }

    /** A P200 image whose BMP passes one 8000-byte sector goes out whole, in 'D' frames of sector 1 and sector 2 of 2. */
    @Test
    public void p200SendsEverySectorOfALargeImage() throws Exception {
        int from = printP200Image(300), bmp = 62 + 40 * 300, first = 8000 + 16;
        for (int i = 0; i < 200 && received.size() < from + bmp + 32; i++) Thread.sleep(50);
        byte[] got = received.toByteArray();
        assertEquals(from + bmp + 32, got.length);
        assertArrayEquals(new byte[] {(byte) 0xC0, 'D', 2, 2}, new byte[] {got[from + first], got[from + first + 1], got[from + first + 12], got[from + first + 13]});
    }

    /**
     * P200 card read through the bound service: the first call clears the device's prompt line
     * ('O' frame) and starts the card service, which reads the swipe (an 'H' frame of numbered
     * tracks); the next call answers the tracks without their sentinels.
     */
    @Test
    public void p200CardReadAnswersTheSwipedTracksOnTheNextCall() throws Exception {
        pair("Teklogik P200", null);
        new CardService().setTrackone("");
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, AppItService.class);
        IAppitService service = IAppitService.Stub.asInterface(Robolectric.buildService(AppItService.class, bind).get().onBind(bind));
        final String[][] answer = new String[1][];
        IMagneticCardResponse callback = new IMagneticCardResponse.Stub() {
            @Override
            public void onMagneticCard(String name, String number, String expiry, String track1, String track2, String error, boolean success) {
                answer[0] = new String[] {track1, track2, error};
            }
        };

        service.magneticCard(callback);
        for (int i = 0; i < 100 && answer[0] == null; i++) Thread.sleep(50);
        assertArrayEquals(new String[] {"", "", ""}, answer[0]);
        byte[] blank = new byte[30];
        Arrays.fill(blank, (byte) ' ');
        assertArrayEquals(frame('O', blank), received.toByteArray());

        Intent reader = shadowOf(app).getNextStartedService();
        assertEquals(CardService.class.getName(), reader.getComponent().getClassName());
        Robolectric.buildService(CardService.class, reader).create().startCommand(0, 1);
        toApp.write(frame('H', ("1" + "0011" + "%B4111^DOE?" + "2" + "0009" + ";4111=25?").getBytes("US-ASCII")));
        toApp.flush();
        for (int i = 0; i < 100 && new CardService().getTracktwo().isEmpty(); i++) Thread.sleep(50);

        answer[0] = null;
        service.magneticCard(callback);
        for (int i = 0; i < 100 && answer[0] == null; i++) Thread.sleep(50);
        assertArrayEquals(new String[] {"B4111^DOE", "4111=25", ""}, answer[0]);
    }

    /** A P200 card read while the card service still runs stops that service and starts it afresh. */
    @Test
    public void p200CardReadRestartsARunningCardService() throws Exception {
        pair("Teklogik P200", null);
        AppitAppOld app = (AppitAppOld) RuntimeEnvironment.getApplication();
        android.app.ActivityManager.RunningServiceInfo running = new android.app.ActivityManager.RunningServiceInfo();
        running.service = new android.content.ComponentName(app, CardService.class);
        shadowOf((android.app.ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Arrays.asList(running));
        app.initDevice("Teklogik P200", MAC);
        app.getmDevice().magneticCard();
        assertEquals(CardService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(CardService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /**
     * Impress and Idfyr fingerprint templates: after the enroll frame (02 61 .. 1B 03) the Sagem
     * module answers 02 E1, its stuffed reply, 1B 03; the app acknowledges it (02 62 ..) and
     * returns the FMR record in Base64.
     */
    @Test
    public void impressAndIdfyrCaptureTheScannersIsoTemplate() throws Exception {
        AppSettings.setString("ACTUAL_DEVICE_TIMEOUT_VALUE", "20");
        byte[] fmr = {'F', 'M', 'R', 0, ' ', '2', '0', 0, 0x1B, 0x03, 0x44};
        ByteArrayOutputStream module = new ByteArrayOutputStream();
        module.write(new byte[] {0x00, 0x21, 0x00, 0x00, 0x00});
        module.write(fmr);
        module.write(new byte[] {0x5A, 0x5B});
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        answer.write(new byte[] {0x02, (byte) 0xE1});
        answer.write(Util.stuffing(module.toByteArray()));
        answer.write(new byte[] {0x1B, 0x03});
        pair("Evolute Impress", null);
        AppitAppOld app = (AppitAppOld) RuntimeEnvironment.getApplication();

        for (String type : new String[] {"Evolute Impress", Constants.VENDOR_IDFYR}) {
            app.initDevice(type, MAC);
            final Device scanner = app.getmDevice();
            assertTrue(scanner.connect()); // as pairing leaves it
            int sent = received.size();
            FutureTask<String> capture = new FutureTask<>(scanner::captureTemplateData);
            new Thread(capture).start();
            while (!enrollSentAfter(sent)) Thread.sleep(50);
            int enrolled = received.size();
            toApp.write(answer.toByteArray());
            toApp.flush();

            assertEquals(type, Base64.encodeToString(fmr, Base64.NO_WRAP), capture.get(20, TimeUnit.SECONDS));
            for (int i = 0; i < 200 && received.size() < enrolled + 3; i++) Thread.sleep(50);
            byte[] ack = Arrays.copyOfRange(received.toByteArray(), enrolled, received.size());
            assertArrayEquals(type, new byte[] {0x02, 0x62, 0x00}, ack);
        }
    }

    private boolean enrollSentAfter(int from) {
        byte[] got = received.toByteArray();
        for (int i = from; i + 3 < got.length; i++) {
            if (got[i] == 0x02 && got[i + 1] == 0x61) return got[got.length - 2] == 0x1B && got[got.length - 1] == 0x03;
        }
        return false;
    }

    /** The audio-jack uniMag reader (that AppitAppOld starts) takes each swipe once plugged in, and none once pulled out. */
    @Test
    public void swipeCardHandlerReadsTheUniMagReaderWhilePluggedIn() throws Exception {
        AppitAppOld app = (AppitAppOld) RuntimeEnvironment.getApplication();
        File card = new File(tmp.getRoot(), "swipe.txt");
        System.setProperty("unimag.card", card.getPath());
        try {
            // the reader listens from AppitAppOld.onCreate's task, on the AsyncTasks' serial executor; plugged in after that
            for (int i = 0; i < 1500 && app.getAJDevice() == null; i++) Thread.sleep(20);
            plugHeadset(app, true);
            assertTrue(com.fenmevia.peripheral.impl.IDTech.DeviceImpl.isUniMagDeviceStatus());

            assertCard(swipeAfterAsking(card, "%B5500000000000004^ROE/ANN^2711?;5500000000000004=2711?", "tx-5"),
                    "ROE/ANN", "MASTERCARD", "11/27", "5500000000000004");
            assertCard(swipeAfterAsking(card, "%B4539716648769621^OKAFOR/CHIDI^2909?;4539716648769621=2909?", "tx-7"),
                    "OKAFOR/CHIDI", "VISA", "09/29", "4539716648769621");
            System.setProperty("unimag.swipe.timeout.ms", "1500");
            assertEquals(6, swipeAfterAsking(card, null, "tx-8").getInt("responseCode"));

            Files.write(card.toPath(), "%B5500000000000004^ROE/ANN^2711?;5500000000000004=2711?".getBytes("US-ASCII"));
            plugHeadset(app, false);
            assertFalse(com.fenmevia.peripheral.impl.IDTech.DeviceImpl.isUniMagDeviceStatus());
            assertEquals(2, post(new CardSwipeCommandHandler(), "/swipeCard", "YOUR_AES_KEY_16B", "tx-6", "").getInt("responseCode"));
        } finally {
            System.clearProperty("unimag.card");
            System.clearProperty("unimag.swipe.timeout.ms");
            plugHeadset(app, false);
        }
    }

    /** A page's /swipeCard with the card (none when null) swiped a moment after it asks; the card is taken out after the answer. */
    private static JSONObject swipeAfterAsking(File card, String tracks, String key) throws Exception {
        FutureTask<JSONObject> ask = new FutureTask<>(() -> post(new CardSwipeCommandHandler(), "/swipeCard", "YOUR_AES_KEY_16B", key, ""));
        new Thread(ask).start();
        Thread.sleep(800);
        if (tracks != null) {
            File swiping = new File(card.getPath() + ".part");
            Files.write(swiping.toPath(), tracks.getBytes("US-ASCII"));
            Files.move(swiping.toPath(), card.toPath(), StandardCopyOption.ATOMIC_MOVE);
        }
        try {
            return ask.get(20, TimeUnit.SECONDS);
        } finally {
            Files.deleteIfExists(card.toPath());
        }
    }

    private static void assertCard(JSONObject reply, String owner, String type, String expiry, String number) throws Exception {
        assertEquals(0, reply.getInt("responseCode"));
        JSONArray data = reply.getJSONArray("responseData");
        assertEquals(owner, BaseCommandHandler.decryptTask("YOUR_AES_KEY_16B", data.getString(0)));
        assertEquals(type, BaseCommandHandler.decryptTask("YOUR_AES_KEY_16B", data.getString(1)));
        assertEquals(expiry, BaseCommandHandler.decryptTask("YOUR_AES_KEY_16B", data.getString(2)));
        assertEquals(number, BaseCommandHandler.decryptTask("YOUR_AES_KEY_16B", data.getString(3)));
    }

    /** As Android announces a headset plugged in or pulled out. */
    private static void plugHeadset(Context app, boolean in) {
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setWiredHeadsetOn(in);
        app.sendStickyBroadcast(new Intent(AudioManager.ACTION_HEADSET_PLUG).putExtra("state", in ? 1 : 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
