/*
 * Drives a Bluetooth printer with a magnetic card reader through the Device interface. connect()
 * opens the link through BluetoothImpl and keeps its input and output streams, and the public
 * print methods call it first whenever the shared Constants.isConnected flag is false. Text,
 * barcodes and images become printer byte commands, most wrapped by PocketPos.FramePack, and go
 * out through sendData, which pauses 500 ms before each write. Card reading hands the streams to a
 * CardService, starts it as an Android service and sends a fixed command. The JSON batch path
 * reports failure codes through the static WebConstants.printResult.
 */
package com.fenmevia.peripheral.impl.DLP25;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Environment;
import android.util.Patterns;
import android.widget.ArrayAdapter;

import com.appit.bluetooth.BluetoothImpl;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.fenmevia.apitservicelib.AppitAppOld;
import com.fenmevia.apitservicelib.web.WebConstants;
import com.fenmevia.apitservicelib.web.WebUtils;
import com.fenmevia.appit.service.IMagneticCardResponse;
import com.fenmevia.appit.utils.AppitUtils;
import com.fenmevia.appit.utils.Constants;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.idcs.commons.StreamUtils;
import com.fenmevia.peripheral.Device;
import com.fenmevia.peripheral.impl.DLP25.lib.BitmapConvertor;
import com.fenmevia.peripheral.impl.DLP25.lib.ByteUtil;
import com.fenmevia.peripheral.impl.datalogiclib.P200Commands;
import com.fenmevia.peripheral.impl.datalogiclib.PocketPos;
import com.fenmevia.peripheral.impl.datalogiclib.Printer;
import com.fenmevia.peripheral.impl.datalogiclib.StringUtil;
import com.fenmevia.peripheral.impl.datalogiclib.SystemUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.EnumMap;
import java.util.Map;
import java.util.Random;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceImpl implements Device {

	private String macAddress = null;
	private InputStream mInStream = null;
	private OutputStream mOutStream = null;
	private BluetoothImpl mBluetoothSettingImpl = null;
	public String printData = null;
	private AppitAppOld mAppitAppOld = null;
	private boolean isReadyToSwipe = false;
	private String TAG = "APPIT:DeviceImpl:DLP25";

	/**
	 * The cardService field initializer runs before this body and sets the field to null, so every
	 * new instance creates its own CardService here.
	 */
	public DeviceImpl(String macAdd) {
		macAddress = macAdd;
		mBluetoothSettingImpl = new BluetoothImpl(macAddress);
		mAppitAppOld = (AppitAppOld) Idm.getContext();
		if (cardService == null)
			cardService = new CardService();
	}

	@Override
	public boolean connect() {
		try {
			if (!Constants.isConnected) {
				Constants.isConnected = mBluetoothSettingImpl.connect();
				HandyLogger.debug("DeviceImpl:isConnect:" + Constants.isConnected);
				if (!Constants.isConnected) {
					HandyLogger.debug("isConnectBTIMPL1:" + Constants.isConnected);
					return Constants.isConnected;
				}
			}
			mInStream = mBluetoothSettingImpl.getInStream();
			mOutStream = mBluetoothSettingImpl.getOutStream();
			if (mInStream == null || mOutStream == null) {
				mBluetoothSettingImpl.disconnect();
				Constants.isConnected = false;
			}
		} catch (Exception e) {
			HandyLogger.error(e);
		}
		HandyLogger.debug("isConnectBTIMPL:" + Constants.isConnected);
		return Constants.isConnected;
	}

	@Override
	public boolean disconnect(boolean b) {
		mBluetoothSettingImpl.disconnect();
		Constants.isConnected = false;
		isReadyToSwipe = false;
		return false;
	}

	@Override
	public ArrayAdapter<String> getBondedDevices(ArrayAdapter<String> adapter) {
		return mBluetoothSettingImpl.listPairedDevices(adapter);
	}

	@Override
	public boolean print(String input) {
		boolean isPrinted = false;
		byte[] printFontData = null;

		if (!Constants.isConnected) {
			if (!connect()) {
				return Constants.isConnected;
			}
		}
		try {
			if (input != null && input.length() > 0) {
				// The font, size and spacing bytes are passed to Printer.printfont as they stand.
				// The framed result uses frame type 68, the same type used for images and JSON
				// batches below.
				printFontData = Printer.printfont(input, (byte) 0, (byte) 49, (byte) 10, (byte) 0);
				byte[] framedata = PocketPos.FramePack((byte) 68, printFontData, 0, printFontData.length);
				sendData(framedata);
				isPrinted = true;
			}

		} catch (IOException e) {
			HandyLogger.error(e);
			Constants.isConnected = false;
			disconnect(false);
		} catch (Exception e) {
			HandyLogger.error(e);
			Constants.isConnected = false;
			disconnect(false);
		}
		return isPrinted;
	}

	/**
	 * Write data to DLP25
	 */
	private void writeData(byte[] buffer) throws IOException {
		if (mOutStream != null) {
			mOutStream.write(buffer);
			mOutStream.flush();
		}
	}

	/**
	 * Read data from DLP25
	 */
	private byte[] readData() throws IOException {
		byte[] recTmp = null;
		if (mInStream != null) {
			recTmp = new byte[mInStream.available()];
			if (mInStream.available() > 0) {
				mInStream.read(recTmp);
			}
		}
		return recTmp;
	}

	/**
	 * Blocks the calling thread for 500 ms before every write. The hex log string is built with
	 * one toHexString call per byte.
	 */
	public void sendData(byte[] data) throws Exception {
		Thread.sleep(500);
		writeData(data);
		String str = new String();
		for (int i = 0; i < data.length; i++) {
			str += StringUtil.toHexString(data[i]) + " ";
		}
		System.out.println(TAG + "******SendMessageLog*******::" + str);
	}

	public byte[] btBuf;

	@Override
	public String magneticCard() {
		try {
			if (!Constants.isConnected) {
				if (!connect()) {
					clearTrackData();
					System.out.println(TAG + "isConnectDeviceImpl:" + Constants.isConnected);
					return "";
				}
			}
			clearTrackData();
			readyToSwipeThread();
			cardService.mInputStream = mInStream;
			cardService.mOutStream = mOutStream;
			systemUtil = new SystemUtil(mAppitAppOld);
			if (!systemUtil.isWorkedService("com.fenmevia.peripheral.impl.DLP25.CardService")) {
				System.out.println(TAG + "***********service is not running*********");
				Intent in = new Intent(mAppitAppOld, CardService.class);
				mAppitAppOld.startService(in);
			}
			// A fixed command frame is sent to the reader once the service is wired up.
			sendData(StringUtil.hexStringToBytes("C0 48 30 30 30 30 32 32 30 32 30 C1"));
		} catch (Exception e) {
			System.out.println(TAG + "******in side catch**************");
			clearTrackData();
			disconnect(false);
			e.printStackTrace();
		}
		return "";
	}

	@Override
	public boolean printBarCodeData(String content, int mBarCodeType) {

		byte[] frameData;
		try {

			if (!Constants.isConnected) {
				if (!connect()) {
					return false;
				}
			}

			if (content == null || content.trim().length() == 0) {
				return false;
			}
			frameData = null;

			if (mBarCodeType == 5) {

				// The length test uses the trimmed text, but isCharOrNum checks the untrimmed
				// string. For example, " AB12" passes the length test and is then rejected for its
				// space.
				if (content.trim().length() <= 19) {

					if (isCharOrNum(content)) {
						frameData = P200Commands.getBarcodePrintingCmd(0, content, "100");
					} else {
						return false;
					}
				} else {

					// Content longer than 19 characters is drawn as a 325x100 Code 128 bitmap and
					// printed through SaveIamge. The return value only reflects whether a bitmap
					// was produced.
					Bitmap bitmap = null;
					try {
						bitmap = encodeAsBitmap(content, BarcodeFormat.CODE_128, 325, 100);

						SaveIamge(bitmap);
						return bitmap != null;

					} catch (WriterException e) {
						e.printStackTrace();
					}
				}

			} else if (mBarCodeType == 6) {
				if (content.length() != UPC_E_LEN) {
					return false;
				} else {
					frameData = P200Commands.getBarcodePrintingCmd(1, content, "100");
				}

			} else if (mBarCodeType == 2) {
				if (content.length() != EAN_13_LEN) {
					return false;
				} else {
					frameData = P200Commands.getBarcodePrintingCmd(2, content, "100");
				}

			} else if (mBarCodeType == 3) {
				if (content.length() != UPC_A_LEN) {
					return false;
				} else {
					frameData = P200Commands.getBarcodePrintingCmd(3, content, "100");
				}

			} else if (mBarCodeType == 7) {
				if (content.length() != EAN_8_LEN) {
					return false;
				} else {
					frameData = P200Commands.getBarcodePrintingCmd(4, content, "100");
				}
			} else {
				frameData = null;
			}

			System.out.println(TAG + "********frameData ::**********" + frameData);
			if (frameData != null) {
				sendData(frameData);
				return true;
			}

		} catch (IOException e) {

			e.printStackTrace();
		} catch (Exception e) {

			e.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean isReady() {
		return isReadyToSwipe;
	}

	private final int EAN_8_LEN = 8;
	private final int EAN_13_LEN = 13;
	private final int UPC_A_LEN = 12;
	private final int UPC_E_LEN = 8;
	private final int CODE128_LEN = 200;

	public Vector<Byte> packdata = new Vector<Byte>(2048);

	/**
	 * Accepts only ASCII A-Z, a-z and 0-9. An empty string returns true, which cannot happen here
	 * because blank content is rejected earlier.
	 */
	private boolean isCharOrNum(String content) {

		boolean tempStatus = true;

		for (int i = 0; i < content.length(); i++) {

			char m = content.charAt(i);

			if (m <= 'Z' && m >= 'A' || m <= 'z' && m >= 'a' || m <= '9' && m >= '0') {
				tempStatus = true;
			} else {
				return false;
			}
		}
		return tempStatus;
	}

	private CardService cardService = null;

	/**
	 * Blank strings mark that no track has been read yet. This runs before each swipe request and
	 * on every failure path.
	 */
	private void clearTrackData() {
		cardService.setTrackone("");
		cardService.setTracktwo("");
		cardService.setTrackthree("");
	}

	// barcode

	private static final int WHITE = 0xFFFFFFFF;
	private static final int BLACK = 0xFF000000;

	/**
	 * Returns null for null contents or a format the writer rejects. Modules are copied row by row
	 * into a width*height ARGB array, so pixel (x, y) lands at index y*width+x.
	 */
	Bitmap encodeAsBitmap(String contents, BarcodeFormat format, int img_width, int img_height)
			throws WriterException {
		String contentsToEncode = contents;
		if (contentsToEncode == null) {
			return null;
		}
		Map<EncodeHintType, Object> hints = null;
		String encoding = guessAppropriateEncoding(contentsToEncode);
		if (encoding != null) {
			hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
			hints.put(EncodeHintType.CHARACTER_SET, encoding);
		}
		MultiFormatWriter writer = new MultiFormatWriter();
		BitMatrix result;
		try {
			result = writer.encode(contentsToEncode, format, img_width, img_height, hints);
		} catch (IllegalArgumentException iae) {
			// Unsupported format
			return null;
		}
		int width = result.getWidth();
		int height = result.getHeight();
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			int offset = y * width;
			for (int x = 0; x < width; x++) {
				pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
			}
		}

		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}

	/**
	 * Asks for UTF-8 only when some character is above 0xFF. Otherwise no hints are passed, and
	 * the writer uses its own default character set.
	 */
	private static String guessAppropriateEncoding(CharSequence contents) {
		for (int i = 0; i < contents.length(); i++) {
			if (contents.charAt(i) > 0xFF) {
				return "UTF-8";
			}
		}
		return null;
	}

	/**
	 * Writes a JPEG at quality 10 as Image-n.jpg, where n is random in 0..9999, replacing any file
	 * with that name. It then prints the same bitmap. Any failure, including a null bitmap, is
	 * only printed to the stack trace.
	 */
	private void SaveIamge(Bitmap finalBitmap) {

		String root = Environment.getExternalStorageDirectory().toString();
		File myDir = new File(root + "/saved_images_DLP25");
		myDir.mkdirs();
		Random generator = new Random();
		int n = 10000;
		n = generator.nextInt(n);
		String fname = "Image-" + n + ".jpg";
		System.out.println(TAG + "************fname**************::" + fname);
		File file = new File(myDir, fname);
		if (file.exists())
			file.delete();
		try {
			final FileOutputStream out = new FileOutputStream(file);
			finalBitmap.compress(Bitmap.CompressFormat.JPEG, 10, out);
			out.flush();
			out.close();
			sendPrintPictureCommand(finalBitmap);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String getImagePathFromSdcard() {

		File sdCard = Environment.getExternalStorageDirectory();
		return sdCard.getAbsolutePath() + "/monochrome_image.bmp";
	}

	/**
	 * Joins the decimal value of each signed byte with no separator. For example, {1, -2} gives
	 * "1-2", and null or empty input gives "".
	 */
	public String getByteString(byte[] contentMSR) {
		String res = "";
		if (contentMSR != null && contentMSR.length > 0) {
			for (int i = 0; i < contentMSR.length; i++) {
				res += contentMSR[i];
			}
		}
		return res;
	}

	@Override
	public boolean printImage(String input) {
		Bitmap bm = null;
		boolean isPrinted = false;
		if (!Constants.isConnected) {
			if (!connect()) {
				return Constants.isConnected;
			}
		}
		try {
			if (input == null)
				return false;
			System.out.println(TAG + "********imagePath1********::" + input);
			Bitmap bmShrinked = null;
			bmShrinked = BitmapFactory.decodeFile(input);

			// writes the monochrome copy read back below
			new BitmapConvertor(mAppitAppOld).convertMonoChromeBitmap(bmShrinked, "monochrome_image");
			bm = BitmapFactory.decodeFile(getImagePathFromSdcard());
			isPrinted = sendPrintPictureCommand(bm);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return isPrinted;
	}

	/**
	 * Each pixel's RGB is inverted after grayscale. White 0xFFFFFF becomes 0 and black becomes
	 * 0xFFFFFF, so dark pixels become set values for ByteUtil.binToHex2. Values are stored
	 * row-major. This method does not check the connection itself.
	 */
	public boolean sendPrintPictureCommand(Bitmap bmp) {

		Bitmap tempArray = toGrayscale(bmp);
		if (tempArray != null) {
			int bmp_w = tempArray.getWidth();
			int bmp_h = tempArray.getHeight();
			Vector<Integer> bmpbuffer = new Vector<Integer>();
			for (int i = 0; i < bmp_h; i++) {
				for (int j = 0; j < bmp_w; j++) {
					bmpbuffer.add(0xFFFFFF & (~(0xFFFFFF & tempArray.getPixel(j, i))));
				}
			}

			int[] bmpdata = new int[bmpbuffer.size()];
			int k;
			for (k = 0; k < bmpbuffer.size(); k++) {
				bmpdata[k] = bmpbuffer.get(k).intValue();
			}
			byte[] buffer = ByteUtil.binToHex2(bmpdata, bmp_w, bmp_h);
			if (buffer != null && buffer.length > 0) {
				try {
					byte[] framedata = PocketPos.FramePack((byte) 68, buffer, 0, buffer.length);
					sendData(framedata);
					return true;
				} catch (InterruptedException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}
		return false;
	}

	/**
	 * The RGB_565 result is first filled with black, then the original is drawn with zero
	 * saturation on top. Fully transparent areas of the source therefore stay black and print as
	 * ink after inversion.
	 */
	public static Bitmap toGrayscale(Bitmap bmpOriginal) {
		int width, height;
		height = bmpOriginal.getHeight();
		width = bmpOriginal.getWidth();

		Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
		for (int i = 0; i < height; i++) {
			for (int k = 0; k < width; k++) {
				bmpGrayscale.setPixel(k, i, BLACK);
			}
		}

		Canvas c = new Canvas(bmpGrayscale);
		Paint paint = new Paint();
		ColorMatrix cm = new ColorMatrix();
		cm.setSaturation(0);
		ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
		paint.setColorFilter(f);
		c.drawBitmap(bmpOriginal, 0, 0, paint);
		return bmpGrayscale;
	}

	@Override
	public boolean activateLiceneses() {
		return false;
	}

	@Override
	public String captureImageData() {
		return null;
	}

	@Override
	public String captureTemplateData() {
		return null;
	}

	@Override
	public String deactiveLicenses() {
		return null;
	}

	@Override
	public String getDeviceConnectivityOptions() {
		return "BT";
	}

	@Override
	public String getDeviceFingerprintDataFormats() {
		return "None";
	}

	@Override
	public String getDeviceModel() {
		return null;
	}

	@Override
	public String getDeviceSerialNumber() {
		return null;
	}

	@Override
	public String getTrack1Data() {
		return "";
	}

	@Override
	public String getTrack2Data() {
		return "";
	}

	@Override
	public boolean isSupported() {
		return true;
	}

	@Override
	public boolean printAdvanced(String data) {
		boolean isSuccess = false;
		if (!Constants.isConnected) {
			if (!connect()) {
				return Constants.isConnected;
			}
		}
		try {
			isSuccess = printContent(data);
		} catch (Exception e) {
			HandyLogger.error(e);
			Constants.isConnected = false;
			disconnect(false);
		}

		return isSuccess;
	}

	/**
	 * Expects a JSON object whose "batchprint" array holds entries of type "text" or "image".
	 * Entries of any other type are skipped. All pieces are collected into one buffer and sent as
	 * a single frame, so one bad entry aborts the whole batch before anything is printed.
	 */
	private boolean printContent(String data) {
		HandyLogger.debug("printDemoContent data " + data);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			JSONObject jsonObject = new JSONObject(data);
			String batchPrint = "batchprint";
			JSONArray jsonArray = jsonObject.getJSONArray(batchPrint);

			for (int i = 0; i < jsonArray.length(); i++) {
				jsonObject = jsonArray.getJSONObject(i);
				String typeKey = "type", contentKey = "content", contentObj = null, fontsize = "fontsize",
						fontunderline = "fontunderline", fontstretch = "fontstretch", fontalign = "fontalign";
				if ("text".equalsIgnoreCase(jsonObject.getString(typeKey))) {

					try {
						contentObj = jsonObject.getString(contentKey);

						if (com.fenmevia.appit.utils.StringUtil.isEmpty(contentObj)
								&& (!contentObj.matches("^\\s*$"))) {
							WebConstants.printResult = 11;
							return false;
						}
						String fsize = "";
						// fontsize, fontunderline, fontstretch and fontalign are optional.
						// getString throws when a key is missing, which is caught here and leaves
						// the empty-string default.
						try {
							fsize = jsonObject.getString(fontsize);
						} catch (Exception e) {

						}

						String funderline = "";
						try {
							funderline = jsonObject.getString(fontunderline);
						} catch (Exception e) {

						}

						String fstretch = "";
						try {
							fstretch = jsonObject.getString(fontstretch);
						} catch (Exception e) {

						}

						String falign = "";
						try {
							falign = jsonObject.getString(fontalign);
						} catch (Exception e) {

						}

						final char DEFAULT_FONT_SPACE = (char) 0x1a;
						byte[] printFontData = Printer.printfontSpaceOverride(contentObj,
								WebUtils.getFontTypeByte(fsize, funderline, fstretch),
								WebUtils.getFontAlignByte(falign), (byte) DEFAULT_FONT_SPACE, (byte) 0);
						HandyLogger.debug(":::text " + printFontData.length);
						if (printFontData != null) {
							if (printFontData.length > 0) {
								bytes.write(printFontData, 0, printFontData.length);
							} else {
								WebConstants.printResult = 11;
								return false;
							}
						}
					} catch (Exception e) {
						WebConstants.printResult = 11;
						e.printStackTrace();
						return false;
					}

				} else if ("image".equalsIgnoreCase(jsonObject.getString(typeKey))) {
					String logoDownloadURL = null;
					try {
						logoDownloadURL = URLDecoder.decode(jsonObject.getString(contentKey), "UTF-8");
					} catch (Exception e) {
						WebConstants.printResult = 11;
						return false;
					}
					if (com.fenmevia.appit.utils.StringUtil.isEmpty(logoDownloadURL)) {
						WebConstants.printResult = 11;
						return false;
					}
					if (Patterns.WEB_URL.matcher(logoDownloadURL).matches()) {
						byte[] dataImage = convertImageToPrintableByteArray(logoDownloadURL);
						if (dataImage == null) {
							dataImage = new byte[0];
						}
						HandyLogger.debug(":::image " + dataImage.length);
						if (dataImage != null) {
							if (dataImage.length > 0) {
								bytes.write(dataImage, 0, dataImage.length);
							} else {
								// Code 11 is set only when no earlier code exists. This keeps the
								// 7 that a failed download sets inside
								// convertImageToPrintableByteArray.
								if (WebConstants.printResult == 0) {
									WebConstants.printResult = 11;
								}
								return false;
							}
						}
					} else {
						WebConstants.printResult = 11;
						return false;
					}
				}
			}

		} catch (Exception e) {
			WebConstants.printResult = 11;
			e.printStackTrace();
			return false;
		}
		try {
			byte[] printBmpData = bytes.toByteArray();
			byte[] sendData = PocketPos.FramePack((byte) 68, printBmpData, 0, printBmpData.length);
			HandyLogger.debug(":::senddata FINAL " + sendData.length);
			// Frames over 5100 bytes or with no bytes at all are refused with code 11 and never
			// sent.
			if (sendData != null && sendData.length > 5100 || sendData.length < 1) {
				WebConstants.printResult = 11;
				return false;
			}
			sendData(sendData);
			return true;
		} catch (Exception e) {
			WebConstants.printResult = 11;
			e.printStackTrace();
			return false;
		}

	}

	/**
	 * Downloads the image into logo.bmp in the cache "/logo/" directory, then grayscales and
	 * inverts it the same way as sendPrintPictureCommand. It deletes the directory once encoding
	 * succeeds. Any failure, including a file that cannot be decoded, sets printResult to 7 and
	 * returns null.
	 */
	private byte[] convertImageToPrintableByteArray(String logoDownloadURL) {
		InputStream input = null;
		OutputStream output = null;
		try {

			URL url = new URL(logoDownloadURL);
			URLConnection conection = url.openConnection();
			conection.connect();

			// input stream to read file - with 8k buffer
			input = new BufferedInputStream(conection.getInputStream(), 8192);

			// Output stream to write file
			output = new FileOutputStream(AppitUtils.getCacheDirectory("/logo/") + "logo.bmp");

			byte data[] = new byte[1024];

			int count;
			while ((count = input.read(data)) != -1) {

				// writing data to file
				output.write(data, 0, count);
			}

			// flushing output
			output.flush();

			// closing streams
			output.close();
			input.close();

			Bitmap bmShrinked = null;
			bmShrinked = BitmapFactory.decodeFile(AppitUtils.getCacheDirectory("/logo/") + "logo.bmp");
			bmShrinked = toGrayscale(bmShrinked);
			int bmp_w = bmShrinked.getWidth();
			int bmp_h = bmShrinked.getHeight();
			Vector<Integer> bmpbuffer = new Vector<Integer>();
			for (int i = 0; i < bmp_h; i++) {
				for (int j = 0; j < bmp_w; j++) {
					bmpbuffer.add(0xFFFFFF & (~(0xFFFFFF & bmShrinked.getPixel(j, i))));
				}
			}
			HandyLogger.debug(":::bmpbuffer.size() " + bmpbuffer.size());

			int[] bmpdata = new int[bmpbuffer.size()];
			int k;
			for (k = 0; k < bmpbuffer.size(); k++) {
				bmpdata[k] = bmpbuffer.get(k).intValue();
			}

			byte[] buffer = ByteUtil.binToHex2(bmpdata, bmp_w, bmp_h);
			AppitUtils.deleteDirectory(new File(AppitUtils.getCacheDirectory("/logo/")));
			return buffer;
		} catch (Exception e1) {
			WebConstants.printResult = 7;
			e1.printStackTrace();
		} finally {
			// Closes both streams on the failure paths too, where the explicit close calls above
			// were skipped.
			StreamUtils.close(input, output);
		}
		return null;
	}

	@Override
	public String[] getReturnMessg() {
		return null;
	}

	@Override
	public String getImageData(String format) {
		return null;
	}

	@Override
	public void setMagneticCardCallback(IMagneticCardResponse mCallback) {
	}

	@Override
	public void stopFingerprintScanner() {
	}

	/**
	 * The flag is set on a separate thread, so isReady() may still be false briefly after
	 * magneticCard() returns.
	 */
	private Thread readyToSwipeThread() {
		Thread thread = new Thread() {
			@Override
			public void run() {
				isReadyToSwipe = true;
				sendStickyIntent();
			}
		};
		thread.start();
		return thread;
	}

	private SystemUtil systemUtil;

	/**
	 * Re-broadcasts the intent held by the application object as a sticky broadcast. It does
	 * nothing when the application or that intent is null.
	 */
	private void sendStickyIntent() {
		if (mAppitAppOld != null) {
			Intent intent = mAppitAppOld.getIntent();
			if (intent != null && Idm.getContext() != null) {
				Idm.getContext().sendStickyBroadcast(intent);
			}
		}
	}
}
