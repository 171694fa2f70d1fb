/*
 * Holds app-wide file and directory names, intent action strings, status messages, barcode and
 * device codes, file-system paths, and a set of public static fields that other code reads and
 * overwrites as shared state. The path constants are built during class initialization by chaining
 * directory names onto a base directory, so each depends on fields declared above it, and Java
 * runs these static initializers in textual order. BASE_PATH_INTERNAL reads Idm's context during
 * that initialization, so the context has to be set before anything first touches this class.
 */
package com.fenmevia.appit.utils;

import android.os.Environment;

import com.fenmevia.apps.core.Idm;

import java.io.File;

public class Constants {
	/**
	 * Public and non-final like the other lowercase fields here, so any code can flip it at run
	 * time.
	 */
	public static boolean DEBUG_MODE = false;
    public static String appName = "";
	public static final String MONOCHROME_IMAGE = "monochrome_image";
	public static final String MULTI_FINGERPRINT_FILENAME = "multi_fingerprint";
	public static final String SINGLE_FINGERPRINT_FILENAME = "single_fingerprint";
	/**
	 * Reused below to build IDVALIDATION_IDMISSION_BASE_PATH, and THIRD_PARTY_ACTION_NAME holds
	 * the same string.
	 */
	public static final String IDMISSION_DIR_NAME = "IDMission";
	public static final String FINGERPRINT_DIR_NAME = "Fingerprint";
	public static final String IDVALIDATION_DIR_NAME = "IDValidation";
	public static final String CRASH_REPORTS_DIR_NAME = "CrashReports";
	public static final String CRASH_REPORT_FILENAME = "appit_crash_report";
	public static final String TESSDATA_DIR_NAME = "tessdata";
	public static final String IDTEMPLATE_DIR_NAME = "IDTemplate";
	public static final String TEMP_DIR_NAME = "temp";
	public static final String RESULTIMAGES_DIR_NAME = "ResultImages";
	public static final String CSV_FILENAME = "apps_list.csv";
	public static final String TIMED_BROADCAST = "com.fenmevia.apps.appman.action.TIMED_EVENT";
	public static final String CHECK_UPDATE = "com.fenmevia.apps.appman.action.CHECK_UPDATE";
	public static final String XSL_FILES = "xsl";
	public static final String TRAINEDDATA = "traineddata" ;
    public static final String CASCADE_DIR_NAME = "cascade";
	public static final String VIDEO_RECORDING_DIR_NAME = "VideRecording";
    /** Barcode Constants */
	public static final String BARCODE_CONTENT = "barcode content" ;
	public static final String PLEASE_ENTER_CORRECT = "Please enter correct";
	public static final String PLEASE_ENTER_BARCODE_CONTENT = "Please enter barcode content";
	/**
	 * Kept as a String, so callers have to parse it before using it as a number.
	 */
	public static final String BAR_CODE_HEIGHT = "100";
	public static final String DOWNLOADING_MSG = "Downloading...";
	public static final String STARTFOREGROUND_ACTION_INFORM = "com.fenmevia.appit.service.inform.action.start";
	public static final String STARTFOREGROUND_ACTION = "com.fenmevia.appit.service.action.start";
	/**
	 * DeviceActionService.startService puts this action on its intent, and onHandleIntent fetches
	 * device actions only for this action.
	 */
	public static final String DEVICE_ACTION_UPDATE = "com.fenmevia.timetracker.action.CHECK_UPDATE";
	public static final String DEVICE_ACTION_BROADCAST = "com.fenmevia.timetracker.action.TIMED_EVENT";
	
	public static final String LICENSES_OBTAINED = "Licenses was obtained";
	public static final String LICENSES_NOT_OBTAINED = "Licenses was not obtained";
	public static final String LICENSES_DEACTIVATE = "Licenses file deativated";
	public static final String LICENSES_NOT_DEACTIVATE = "Licenses files not deativate";
	public static final String INTERNET_NOT_WORKING = "Internet was not working please check connectivity";
	
	/**
	 * Starts empty and is reassigned at run time.
	 */
	public static String UNHANDLED_EXCEPTION_MSG = "";

	public static Boolean firstLaunch = false;
	/**
	 * Boxed so it can hold three states: null (not set yet), false and true. Unboxing it to a
	 * boolean while it is still null throws NullPointerException.
	 */
	public static Boolean downloadStatus = null;
	public final static String storePass = "STORE_PASSWORD_PLACEHOLDER";
	public static final int  NOTIFICATION_ID = 949;
	
	public static final String THIRD_PARTY_ACTION_NAME = "IDMission";
	
	/**
	 * Auto-detect uses -1, outside the range 1 to 7 used by the concrete formats below.
	 */
	public final static int BARCODE_FORMAT_AUTO_DETECT = -1;
	public final static int BARCODE_FORMAT_UNCOMPRESSED_CODE39 = 1;
	public final static int BARCODE_FORMAT_EAN13 = 2;
	public final static int BARCODE_FORMAT_UPC_A = 3;
	public final static int BARCODE_FORMAT_COMPRESSED_CODE39 = 4;
	public final static int BARCODE_FORMAT_CODE128 = 5;
	public final static int BARCODE_FORMAT_EAN8 = 6;
	public final static int BARCODE_FORMAT_UPC_E = 7;
	
	public static boolean deviceActive = false;
	public final static String DEVICE_STATUS_BROADCAST = "com.fenmevia.apitservice.action.DEVICE_STATUS";
	public final static String DEVICE_STATUS = "deviceStatus";
	public final static String DEVICE_TYPE = "deviceType";
	public final static String DEVICE_CONNECTIVITY_USB = "USB";
	public final static String DEVICE_CONNECTIVITY_BT = "BT";
	public final static String DEVICE_CONNECTIVITY_AUX = "AUX";
	/**
	 * Holds the same string as DEVICE_FINGERPRINT_FORMAT_BOTH, so a bare value of "Both" does not
	 * show which group it belongs to.
	 */
	public final static String DEVICE_CONNECTIVITY_BOTH = "Both";
	public final static String DEVICE_FINGERPRINT_FORMAT_NONE = "None";
	public final static String DEVICE_FINGERPRINT_FORMAT_RAW = "RAW";
	public final static String DEVICE_FINGERPRINT_FORMAT_WSQ = "WSQ";
	public final static String DEVICE_FINGERPRINT_FORMAT_JPEG = "JPEG";
	public final static String DEVICE_FINGERPRINT_FORMAT_ISO = "ISOTEMPLATE";
	public final static String DEVICE_FINGERPRINT_FORMAT_BOTH = "Both";
	public static boolean crashUploadInProgress = false;
	/**
	 * Boxed like firstLaunch, but it starts as false rather than null.
	 */
	public static Boolean isConnected = false;
	public final static String READY_TO_SWIPE = "ReadyToSwipe";
	public final static String CONNECTED = "Connected";
	public final static String DISCONNECTED = "DisConnected";
	public final static String LOAD_CARD_P25 = "C0 48 32 30 30 30 32 20 20 20 20 C1" ;
    public final static String VENDOR_AMDL = "AMDL DA350";
    public final static String VENDOR_IDFYR = "Evolute Idfyr";
    public final static String VENDOR_EVOLUTE = "Evolute Impress";
    public final static String VENDOR_FUTRONIC = "Futronic FS80/FS88";
    public final static String VENDOR_WATSON_MINI = "IB Watson Mini";
    public final static String VENDOR_DERMALOG = "Dermalog SVT3000";
    public final static String VENDOR_MORPHO = "Morpho MSO1300E2";
	public final static String VENDOR_EIKON_UPEK = "Eikon Touch 510";
	public final static String VENDOR_DL_P25 = "Teklogik P25" ;
	public final static String VENDOR_DL_P200 = "Teklogik P200";
    public final static String VENDOR_MANTRA = "Mantra MFS100";
	/**
	 * The sensor bus, address and descriptor all start at -1 and are public and mutable.
	 */
	public static int sensorBus = -1;
	public static int sensorAddress = -1;
	public static int sensorFileDescriptor = -1;
	public static String sensorNames = "";
	public static boolean alreadyAskedForPermission = false;
	public static final String FS80_NOT_AVILABLE = "Finger print device is not attached";
	public static String MatchData = "";
	public static String STORE_URL = "http://store.example/AppStore/";
	public static final byte[] RAW = "12345678901234561234567890123456".getBytes();
	public static boolean msrDisplay = false;
	public static boolean msr = false;
	public static boolean swipedCard=false;
	public static boolean BTBusy=false;
	public static final String PRINT_PAIR = "Configure Device";
	
	public static final String PRINT_SUCCESSFUL = "Print Sucessful";
	public static final String PRINT_ERROR = "Print Error";
	
	/**
	 * Read once, when the class is initialized. Later changes to external storage do not update
	 * it.
	 */
	public final static String BASE_PATH_EXTERNAL = Environment.getExternalStorageDirectory().getPath();
	/**
	 * Calls Idm.getContext() inside the static initializer. If getFilesDir() is <data>/files, this
	 * value is <data>.
	 */
	public final static String BASE_PATH_INTERNAL = Idm.getContext().getFilesDir().getParent();
	/**
	 * Every final path below is built from the internal base, so it sits under the app's data
	 * directory.
	 */
	public final static String BASE_PATH = BASE_PATH_INTERNAL;  
	
	/**
	 * Built on external storage rather than BASE_PATH, and non-final. Reassigning it changes only
	 * this field.
	 */
	public static String APPIT_XML_PATH = BASE_PATH_EXTERNAL + File.separator + IDMISSION_DIR_NAME ;
	public static String APPIT_XML = "appit_settings.xml" ;
	public static String APPIT_XML_OLD = "Appit.xml";
	public final static String ID_VALIDATION_PATH = BASE_PATH + File.separator + IDVALIDATION_DIR_NAME;
	public final static String CRASH_REPORTS_PATH = BASE_PATH + File.separator + CRASH_REPORTS_DIR_NAME;
	/**
	 * Example: with base <data>, this is <data>/IDValidation/Fingerprint/. The trailing separator
	 * lets a file name be appended directly.
	 */
	public final static String FINGERPRINT_PATH = ID_VALIDATION_PATH + File.separator + FINGERPRINT_DIR_NAME + File.separator;
	public final static String TESSDATA_BASE_PATH = ID_VALIDATION_PATH + File.separator;
	
	public final static String TESSDATA_PATH = ID_VALIDATION_PATH + File.separator + TESSDATA_DIR_NAME;
	public final static String ID_TEMPLATE_PATH = ID_VALIDATION_PATH + File.separator + IDTEMPLATE_DIR_NAME;
	public final static String TEMP_MATIMAGE_PATH = ID_VALIDATION_PATH + File.separator + TEMP_DIR_NAME;
	public final static String IDVALIDATION_IDMISSION_BASE_PATH = TESSDATA_BASE_PATH + IDMISSION_DIR_NAME ;
	public final static String RESULT_IMAGES_BASE_PATH = ID_VALIDATION_PATH + File.separator + RESULTIMAGES_DIR_NAME + File.separator;
	/**
	 * Example: <data>/CrashReports/appit_crash_report, with no extension added.
	 */
	public final static String CRASH_REPORT_FILEPATH = CRASH_REPORTS_PATH + File.separator + CRASH_REPORT_FILENAME;
	
	public final static String CASCADE_PATH = ID_VALIDATION_PATH + File.separator + CASCADE_DIR_NAME;

	/**
	 * Produces the same string as FACE_CASCADE_FILEPATH further down.
	 */
	public final static String FACE_CASCADE_PATH = CASCADE_PATH + File.separator + "lbpcascade_frontalface_fd.xml";

	public final static String VIDEO_RECORDING_PATH = ID_VALIDATION_PATH + File.separator + VIDEO_RECORDING_DIR_NAME;

    public final static String FACE_CASCADE_FILE = "lbpcascade_frontalface_fd.xml";
    public final static  String FACE_CASCADE_FILEPATH = CASCADE_PATH + File.separator + FACE_CASCADE_FILE;
    /**
     * The eye, mouth and nose paths all point into the cascade directory under ID_VALIDATION_PATH.
     */
    public final static  String EYE_CASCADE2_FILEPATH = CASCADE_PATH + File.separator + "eye.xml";
    public final static  String HAAR_CASCADE_EYE_FILEPATH = CASCADE_PATH + File.separator + "haarcascade_eye.xml";
    public final static  String MOUTH_FILEPATH = CASCADE_PATH + File.separator + "mouth.xml";
    public final static  String NOSE_CASCADE_FILEPATH = CASCADE_PATH + File.separator + "nose.xml";
	/* Fourfinger Paths */
	public static String FOUR_FINGER_PATH = ID_VALIDATION_PATH + File.separator + "FourFinger";
	/**
	 * Both IDs start empty until something assigns them at run time.
	 */
	public static String LOGIN_ID = "";
	public static String COMPANY_ID = "";

}
