package com.fenmevia.core;

import android.content.Context;
import android.os.Environment;

import com.fenmevia.client.ResponseStatusCode;

import java.io.File;

/**
 * The shared static settings and state of the SDK code. It extends the older
 * com.fenmevia.config.AppConstants2, so both names read the same fields (currentUrl,
 * currentValue, initialized, jpegFormat, pendingValue...). The folders are set by init from the
 * app's files folder; several names stand for one folder or file and get the same value.
 */
public class AppConstants2 extends com.fenmevia.config.AppConstants2 {

    /** Application code sent with every server request; set by ImageProcessingSDK. */
    public static String applicationCode = "";
    public static String appVersion = "";
    /** Status of the last finished request of HttpRequester (null when it succeeded). */
    public static ResponseStatusCode serverResponseStatusCode = null;
    /** Message of the last unhandled request failure; shown after the unhandled-exception text. */
    public static String errorMessage = "";
    public static Object activeSession = null;
    public static boolean debugEnabled = false;

    public static String lastRequestXml = null;
    public static String lastRequestXmlWithoutImage = null;
    public static String lastResponseXml = null;
    public static String lastResponseXmlWithoutImage = null;

    // USB scanner connection
    public static int usbFileDescriptor = 0;
    public static int usbDeviceNumber = 0;
    public static int usbBusNumber = 0;
    public static String deviceSerial = null;
    public static boolean permissionRequested = false;

    // Files written by FileUtils2.writeBase64ToFile
    public static String filePrefix = "";
    public static String savedFilePaths = "";

    // Folders, set by init
    public static String baseDir = "";
    public static String rootPath = "";
    public static String basePath = "";
    public static String baseFolderPath = "";
    public static String dataDir = "";
    public static String APP_DIRECTORY = "";
    public static String DATA_DIRECTORY = "";
    public static String FILES_DIRECTORY = "";
    public static String FILE_DIRECTORY = "";
    public static String TEMP_DIRECTORY = "";
    public static String STORAGE_DIR = "";
    public static String STORAGE_DIRECTORY = "";
    public static String STORAGE_PATH = "";
    public static String storageDir = "";
    public static String storageDirectory = "";
    public static String outputDirectory = "";
    public static String imageDirectory = "";
    public static String imageDirectoryPath = "";
    public static String sdCardPath = "";

    // Trained models: one folder a kind, with a version sub folder and a default folder
    public static String MODEL_BASE_PATH = "";
    public static String MODEL_FOLDER = "Default";
    public static String ID_MODEL_DIR = "";
    public static String idModelRootPath = "";
    public static String ID_MODEL_FILE = "id_model.dat";
    public static String idModelFileName = ID_MODEL_FILE;
    public static String idModelDirName = "";
    public static String DEFAULT_ID_MODEL_FOLDER = "Default";
    public static String DOC_MODEL_DIR = "";
    public static String idDocModelRootPath = "";
    public static String DOC_MODEL_FILE = "id_doc_model.dat";
    public static String idDocModelFileName = DOC_MODEL_FILE;
    public static String idDocModelDirName = "";
    public static String DEFAULT_DOC_MODEL_FOLDER = "Default";
    public static String FACE_MODEL_DIRECTORY = "";
    public static String FACE_MODEL_ROOT = "";
    public static String faceModelRootPath = "";
    public static String installDir = "";
    public static String FACE_MODEL_FILE = "face_model.dat";
    public static String FACE_MODEL_FILE_NAME = FACE_MODEL_FILE;
    public static String faceModelFileName = FACE_MODEL_FILE;
    public static String livenessModelFile = FACE_MODEL_FILE;
    public static String faceModelDirName = "";
    public static String livenessModelDir = "Default";
    public static String FACE_MODEL_FOLDER = "Default";
    public static String DEFAULT_FACE_MODEL_FOLDER = "Default";
    public static String FACE_MASK_MODEL_DIRECTORY = "";
    public static String FACE_MASK_MODEL_ROOT = "";
    public static String faceMaskModelRootPath = "";
    public static String maskInstallDir = "";
    public static String FACE_MASK_MODEL_FILE = "face_mask_model.dat";
    public static String FACE_MASK_MODEL_FILE_NAME = FACE_MASK_MODEL_FILE;
    public static String faceMaskModelFileName = FACE_MASK_MODEL_FILE;
    public static String maskModelFile = FACE_MASK_MODEL_FILE;
    public static String faceMaskModelDirName = "";
    public static String maskModelDir = "Default";
    public static String FACE_MASK_MODEL_FOLDER = "Default";
    public static String DEFAULT_FACE_MASK_MODEL_FOLDER = "Default";

    // OpenCV cascades
    public static String faceCascadePath = "";
    public static String eyeCascadePath = "";
    public static String eyeCascadeAltPath = "";
    public static String noseCascadePath = "";
    public static String mouthCascadePath = "";

    /**
     * Sets every folder under the app's files folder (the external one when there is none).
     */
    public static void init(Context context) {
        File files = context.getFilesDir();
        if (files == null) {
            files = Environment.getExternalStorageDirectory();
        }
        String root = files.getAbsolutePath();
        baseDir = root;
        rootPath = root;
        basePath = root;
        baseFolderPath = root;
        sdCardPath = root;
        APP_DIRECTORY = root;
        dataDir = root + File.separator + "data";
        DATA_DIRECTORY = dataDir;
        FILES_DIRECTORY = root + File.separator + "files";
        FILE_DIRECTORY = FILES_DIRECTORY;
        filePrefix = FILES_DIRECTORY + File.separator;
        TEMP_DIRECTORY = root + File.separator + "temp";
        STORAGE_DIR = root + File.separator + "storage";
        STORAGE_DIRECTORY = STORAGE_DIR;
        STORAGE_PATH = STORAGE_DIR;
        storageDir = STORAGE_DIR;
        storageDirectory = STORAGE_DIR;
        outputDirectory = STORAGE_DIR;
        imageDirectory = root + File.separator + "images";
        imageDirectoryPath = imageDirectory;
        // Capture screens write their pictures straight into this folder.
        new File(imageDirectory).mkdirs();

        MODEL_BASE_PATH = root + File.separator + "models" + File.separator;
        ID_MODEL_DIR = MODEL_BASE_PATH + "id" + File.separator;
        idModelRootPath = ID_MODEL_DIR;
        DOC_MODEL_DIR = MODEL_BASE_PATH + "iddoc" + File.separator;
        idDocModelRootPath = DOC_MODEL_DIR;
        FACE_MODEL_DIRECTORY = MODEL_BASE_PATH + "face" + File.separator;
        FACE_MODEL_ROOT = FACE_MODEL_DIRECTORY;
        faceModelRootPath = FACE_MODEL_DIRECTORY;
        installDir = FACE_MODEL_DIRECTORY;
        FACE_MASK_MODEL_DIRECTORY = MODEL_BASE_PATH + "facemask" + File.separator;
        FACE_MASK_MODEL_ROOT = FACE_MASK_MODEL_DIRECTORY;
        faceMaskModelRootPath = FACE_MASK_MODEL_DIRECTORY;
        maskInstallDir = FACE_MASK_MODEL_DIRECTORY;

        String cascades = root + File.separator + "cascades" + File.separator;
        faceCascadePath = cascades + "lbpcascade_frontalface.xml";
        eyeCascadePath = cascades + "haarcascade_eye.xml";
        eyeCascadeAltPath = cascades + "haarcascade_eye_tree_eyeglasses.xml";
        noseCascadePath = cascades + "haarcascade_mcs_nose.xml";
        mouthCascadePath = cascades + "haarcascade_mcs_mouth.xml";
    }
}
