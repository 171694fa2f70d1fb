/*
 * Shared constants, implicitly public static final: user-facing validation and receipt texts,
 * printer and scanner identifiers, request and result codes, and integer message codes.
 */
package com.fenmevia.appit.utils;

public interface AppConstants
{
	int SETTING_DIALOG_REQUEST_CODE = 100;

    String APPID_EMPTY = "Please enter Application ID";
    String APPID_ERROR = "Please enter a valid Application ID";
    String COMPANYID_EMPTY = "Please enter Company ID";
    String COMPANYID_ERROR = "Please enter a valid Company ID";
    String DEVICEID_EMPTY = "Please enter Device ID";
    String DEVICEID_ERROR = "Please enter a valid Device ID";
    String MERCHANTID_EMPTY = "Please enter Merchant ID";
    String MERCHANTID_ERROR = "Please enter a valid Merchant ID";
    String ADMIN_USERID_EMPTY = "Please enter Admin User ID";
    String ADMIN_PASSWORD_EMPTY = "Please enter Admin password";

    String SELECT_DFEVICE = "Please select Fingerprint device";

    // constants for printer
    String PRINTER_AMDL = "AMDL";

    String MAC_CODE = "00:12:6F:07:DA:0D";

    String ADDRESS = "Address:\nExample Corp,\n1st Floor, Sample Tower,\n"
        + "12,Main Road\nNear Central Park\nBusiness District,\nSample City,\nSample Town 000000\n";

    String BOARD_LINE = "Board Line :5550100000.\n\n";
    String EMPLOYER_NAME = "Example Corp.\n";
    String PRINT_DEVICE_NAME = "Device ";
    String FINGERPRINT_DEVICE_UNAVAILABLE = "Unable to connect to fingerprint scanner.";

    String FINGER_PRINT_SCANNER_AMDL = "AMDL";

    String CLOCK_IN_MSG = "Clocked In: ";
    String CLOCK_OUT_MSG = "Clocked Out: ";

    String WELCOME_MSG = "Welcome ";
    String GOODBYE_MSG = "Goodbye ";

    String COMMA_SEPERATOR = ",";

    /**
     * Holds only a line break, not a message text.
     */
    String ENROL_SUCCESS_MSG = "\n";
    String GOODBYE_DISPLAY_MSG = "you are clocked out at:\n ";
    String WELCOME_DISPLAY_MSG = "you are clocked in at:\n ";

    String FORCED = "N"; //default

    String IS_ENCRYPTED = "IsEncrypted";
    String ISOTEMPLATE = "ISOTEMPLATE";
    String JPEG = "JPEG";
    String GPS = "0,0";
    boolean CAPTURE_FINGER_PRINT_IMAGE_DATA_FLAG = false; //default


    String TOAST = "Message";
    String DATA_TO_APPIT = "dataToAppit";

    /**
     * A three-character String code, distinct in type from the Integer SUCCESS below, so equals
     * between the two is always false.
     */
    String SUCCESS_CODE = "000";
    String NO_RESPONSE_MSG = "Error in network connection. Unable to process request.";

    /**
     * Boxed Integer constants: compare them with equals or by unboxing, since == on Integer
     * compares references, and values such as 222 and 333 lie outside the small-value cache of
     * -128 to 127.
     */
    Integer SUCCESS = 0;
    Integer ERROR_APPT_NO_FREE_SPACE = 222;
    Integer ERROR_APPT_RUNTIME_EXCEPTION = 333;

    Boolean PRINT_RECEIPT = true;

    String RESPONSE_DATA = "ResponseData";

    /**
     * Plain int codes for connection, printing and data-reading events; as compile-time constants
     * they can serve as case labels, unlike the Integer fields above.
     */
    int MESSAGE_CONNECTED = 1;
    int MESSAGE_NOTCONNECTED = 2;
    int MESSAGE_CONNECT_LOST = 3;
    int MESSAGE_CONNECTING = 4;
    int MESSAGE_STATE_CHANGE = 5;
    int PRINTING_FINISHED = 5;
    int PRINTING_ERROR = 6;
    int DATA_READING_FINISHED = 7;
}
