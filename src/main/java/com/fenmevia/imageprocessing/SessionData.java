/*
 * Holds the state of one capture session in static fields that any part of the app reads and
 * writes. That state covers device metadata JSON, encrypted text values, fingerprint templates
 * grouped by finger, per-attribute field values, captured ID, face and card images, and plain
 * configuration and model-key strings. Sensitive values pass through StringCipher: setters keep
 * only the encrypted form, and getters decrypt on each read. ID images are kept in
 * SessionContext.imageTypes, face images in SessionContext.stringLabels and the card image in
 * SessionContext.stringValues, so their lifetime follows those maps. Image and audio getters wrap
 * the decrypted data into JSON tagged with the session id from SessionContext.
 */
package com.fenmevia.imageprocessing;

import android.os.Build;

import com.fenmevia.client.CardImageType;
import com.fenmevia.client.FaceImageType;
import com.fenmevia.client.FingerType;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.ImageType;
import com.fenmevia.core.AppContextHolder;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.crypto.StringCipher;
import com.fenmevia.acquisitionapp.format.ImageUtils;
import com.fenmevia.acquisitionapp.forms.ImageTypeInfo;
import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.fingerprintcapture.FingerprintRecord;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.voicerecording.VoiceRecordingActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionData {

    // region Class Members

    private static HashMap<String, ArrayList<FingerprintRecord>> fingerprintsByFinger = new HashMap<>();
    /**
     * One shared object that getDeviceInfo and addDeviceInfoEntry keep adding to until
     * resetDeviceInfo swaps in a new one.
     */
    private static JSONObject deviceInfo = new JSONObject();
    public static int maxAttempts = 1;
    public static int attemptCount = 0;
    public static String lastSessionTag = "";
    /**
     * Fields from here through secureExtra hold StringCipher output once set through their
     * setters; read them through the getters to get plaintext, since the public fields themselves
     * hold ciphertext.
     */
    public static String secureText;
    public static String secureInput;
    public static String secureReference;
    public static String lastFieldValue;
    public static String secureDetail;
    public static String secureNote;
    public static String encodedPayload;
    public static String encodedContent;
    public static String storedImage;
    public static String secureAttachment;
    public static String secureExtra;
    /**
     * Fields from here through groupText are kept as given, without encryption.
     */
    public static String labelText;
    public static String titleText;
    public static String hintText;
    public static String messageText;
    public static String captionText;
    public static String headerText;
    public static String footerText;
    public static String statusText;
    public static String tagText;
    public static String categoryText;
    public static String sourceText;
    public static String targetText;
    public static String groupText;
    public static int captureCount;
    public static String processingConfig = "";
    public static String documentType = "";
    public static String countryCode = "";
    public static String languageCode = "";
    public static String transactionId = "";
    /**
     * Public and handed out by reference through getFieldCounts, so any caller can change the
     * counts in place.
     */
    public static HashMap<String, Integer> fieldCounts = new HashMap<>();
    /**
     * The three maps share attribute keys: fieldValues holds encrypted values, fieldLabels the
     * type passed with each value, and fieldExtras the extra string.
     */
    private static HashMap<String, String> fieldValues = new HashMap<>();
    private static HashMap<String, String> fieldLabels = new HashMap<>();
    private static HashMap<String, String> fieldExtras = new HashMap<>();

    // endregion

    // region Device Info

    public static JSONObject getDeviceInfo() {
        // Writes model, OS name and OS release into the shared object on every call, overwriting
        // those three keys. It returns that object itself, so entries added later through
        // addDeviceInfoEntry also appear in a reference taken earlier.
        try {
            deviceInfo.put("DeviceModel", Build.MODEL);
            deviceInfo.put("OS", "Android");
            deviceInfo.put("OSVersion", Build.VERSION.RELEASE);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return deviceInfo;
    }

    /**
     * FRONT and BACK go under a nested ID object; any other key goes at the top level and replaces
     * an earlier value for the same key.
     */
    public static void addDeviceInfoEntry(String extraInfoKey, JSONObject extraInfoValue) {
        try {
            if ("FRONT".equals(extraInfoKey) || "BACK".equals(extraInfoKey)) {
                JSONObject idJson;

                // Reusing the existing ID object keeps the side added earlier: adding FRONT then
                // BACK leaves both under ID, and the two SDK model-name lookups run only when ID
                // is first created.
                if (deviceInfo.has("ID")) {
                    idJson = deviceInfo.getJSONObject("ID");
                } else {
                    idJson = new JSONObject();
                    idJson.put("IdModelrealness", ImageProcessingSDK.getIDModelName(AppContextHolder.getActivity()));
                    idJson.put("IdModelDocDeteect", ImageProcessingSDK.getIDDocModelName(AppContextHolder.getActivity()));
                }

                idJson.put(extraInfoKey, extraInfoValue);
                // Needed for a newly created ID object; for an existing one this re-stores the
                // same reference.
                deviceInfo.put("ID", idJson);

            } else {
                deviceInfo.put(extraInfoKey, extraInfoValue);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    public static void resetDeviceInfo() {
        // Replaces the object rather than clearing it, so a reference returned earlier by
        // getDeviceInfo keeps its old entries.
        deviceInfo = new JSONObject();
    }

    // endregion

    // region Protected Data & Images

    public static String getSecureText() {
        // Decrypts the stored ciphertext on each read; no plaintext copy is kept in a field.
        return StringCipher.decrypt(secureText);
    }

    public static void setSecureText(String value) {
        // Encrypts on each write and replaces the previous ciphertext.
        secureText = StringCipher.encrypt(value);
    }

    public static String getSecureInput() {
        return StringCipher.decrypt(secureInput);
    }

    public static void setSecureInput(String value) {
        secureInput = StringCipher.encrypt(value);
    }

    public static String getSecureReference() {
        return StringCipher.decrypt(secureReference);
    }

    public static void setSecureReference(String value) {
        secureReference = StringCipher.encrypt(value);
    }

    public static String getLastFieldValue() {
        return StringCipher.decrypt(lastFieldValue);
    }

    /**
     * lastFieldValue is updated even when the attribute is empty; only a non-empty attribute also
     * records the encrypted value and its type, replacing any earlier entry under that attribute.
     */
    public static void storeFieldValue(String value, String attribute, String type) {
        lastFieldValue = StringCipher.encrypt(value);
        if (!StringUtils2.isEmpty(attribute)) {
            fieldValues.put(attribute, lastFieldValue);
            fieldLabels.put(attribute, type);
        }
    }

    public static void storeFieldValueWithExtra(String value, String attribute, String type, String extra) {
        // Value and type are stored first; the extra follows under the same non-empty attribute
        // rule.
        storeFieldValue(value, attribute, type);
        if (!StringUtils2.isEmpty(attribute)) {
            fieldExtras.put(attribute, extra);
        }
    }

    public static void clearFieldMaps() {
        // lastFieldValue and the secure fields are left untouched.
        fieldValues.clear();
        fieldLabels.clear();
        fieldExtras.clear();
    }

    public static void setSecureDetail(String value) {
        secureDetail = StringCipher.encrypt(value);
    }

    public static String getSecureDetail() {
        return StringCipher.decrypt(secureDetail);
    }

    public static void setSecureNote(String value) {
        secureNote = StringCipher.encrypt(value);
    }

    public static String getSecureNote() {
        return StringCipher.decrypt(secureNote);
    }

    public static void setEncodedPayload(String value) {
        encodedPayload = StringCipher.encrypt(value);
    }

    public static String getEncodedPayloadSingleLine() {
        // Decrypts twice, once for the null check and once for the result, then removes each run
        // of CR and LF characters; for example, a value made of ab, CR, LF, cd comes back as abcd.
        return StringCipher.decrypt(encodedPayload) != null ?
                StringCipher.decrypt(encodedPayload).replaceAll("[\r\n]+", "") : null;
    }

    public static void setEncodedContent(String value) {
        encodedContent = StringCipher.encrypt(value);
    }

    public static String getEncodedContentSingleLine() {
        // Same decrypt-and-strip steps as getEncodedPayloadSingleLine, applied to encodedContent.
        return StringCipher.decrypt(encodedContent) != null ?
                StringCipher.decrypt(encodedContent).replaceAll("[\r\n]+", "") : null;
    }

    public static void setStoredImage(String value) {
        storedImage = StringCipher.encrypt(value);
    }

    public static String getStoredImage() {
        return StringCipher.decrypt(storedImage);
    }

    public static String getStoredImageJson() {
        // An empty stored image gives an empty string, not JSON; otherwise the decrypted image is
        // wrapped by buildImageJson with the session id.
        if (!StringUtils2.isEmpty(getStoredImage())) {
            return ImageUtils.buildImageJson(getStoredImage(), SessionContext.getOrCreateSessionId());
        } else {
            return "";
        }
    }

    public static void setSecureAttachment(String value) {
        secureAttachment = StringCipher.encrypt(value);
    }

    public static String getSecureAttachment() {
        return StringCipher.decrypt(secureAttachment);
    }

    public static void setSecureExtra(String value) {
        secureExtra = StringCipher.encrypt(value);
    }

    public static String getSecureExtra() {
        return StringCipher.decrypt(secureExtra);
    }

    /**
     * Plain setters and getters from here through getGroupText store and return the value
     * unchanged, null included.
     */
    public static void setLabelText(String value) {
        labelText = value;
    }

    public static String getLabelText() {
        return labelText;
    }

    public static void setTitleText(String value) {
        titleText = value;
    }

    public static String getTitleText() {
        return titleText;
    }

    public static void setHintText(String value) {
        hintText = value;
    }

    public static String getHintText() {
        return hintText;
    }

    public static void setMessageText(String value) {
        messageText = value;
    }

    public static String getMessageText() {
        return messageText;
    }

    public static void setCaptionText(String value) {
        captionText = value;
    }

    public static String getCaptionText() {
        return captionText;
    }

    public static void setHeaderText(String value) {
        headerText = value;
    }

    public static String getHeaderText() {
        return headerText;
    }

    public static void setFooterText(String value) {
        footerText = value;
    }

    public static String getFooterText() {
        return footerText;
    }

    public static void setStatusText(String value) {
        statusText = value;
    }

    public static String getStatusText() {
        return statusText;
    }

    public static void setTagText(String value) {
        tagText = value;
    }

    public static String getTagText() {
        return tagText;
    }

    public static void setCategoryText(String value) {
        categoryText = value;
    }

    public static String getCategoryText() {
        return categoryText;
    }

    public static void setSourceText(String value) {
        sourceText = value;
    }

    public static String getSourceText() {
        return sourceText;
    }

    public static void setTargetText(String value) {
        targetText = value;
    }

    public static String getTargetText() {
        return targetText;
    }

    public static void setGroupText(String value) {
        groupText = value;
    }

    public static String getGroupText() {
        return groupText;
    }

    // endregion

    // region Fingerprints

    public static HashMap<String, ArrayList<FingerprintRecord>> getFingerprintLists() {
        // Builds a new map of new lists, copying each record with its template decrypted. Callers
        // therefore get plaintext while the stored records stay encrypted. An empty store gives an
        // empty map, not null.
        HashMap<String, ArrayList<FingerprintRecord>> fingerprints = new HashMap<>();
        if (fingerprintsByFinger != null && fingerprintsByFinger.size() > 0) {
            for (Map.Entry<String, ArrayList<FingerprintRecord>> entry : fingerprintsByFinger.entrySet()) {
                String key = entry.getKey();
                ArrayList<FingerprintRecord> isoTemplates = entry.getValue();
                ArrayList<FingerprintRecord> decrypted = new ArrayList<>();
                for (FingerprintRecord template : isoTemplates) {
                    decrypted.add(new FingerprintRecord(template, StringCipher.decrypt(template.getTemplate())));
                }
                fingerprints.put(key, decrypted);
            }
        }
        return fingerprints;
    }

    public static int addFingerprint(String finger, FingerprintRecord isoTemplate) {
        ArrayList<FingerprintRecord> templates = fingerprintsByFinger.get(finger);

        if (templates == null) {
            templates = new ArrayList<>();
        }

        // Encrypts the caller's record in place, so after this call the template of the passed
        // object is ciphertext as well.
        isoTemplate.setTemplate(StringCipher.encrypt(isoTemplate.getTemplate()));

        templates.add(isoTemplate);
        // Needed when the list was just created; for an existing list this re-stores the same
        // reference.
        fingerprintsByFinger.put(finger, templates);
        // Returns the count for that finger after adding; for example, the third template stored
        // for one finger returns 3.
        return templates.size();
    }

    public static void clearFingerprints() {
        fingerprintsByFinger.clear();
    }

    /**
     * A null type removes every finger; otherwise only the list stored under the type's string
     * form is removed.
     */
    public static void removeFingerprintsFor(FingerType type) {
        if (type != null) {
            removeFingerprintsByKey(type.toString());
        } else {
            fingerprintsByFinger.clear();
        }
    }

    public static void removeFingerprintsByKey(String key) {
        // An empty key leaves the store unchanged.
        if (!StringUtils2.isEmpty(key)) {
            fingerprintsByFinger.remove(key);
        }
    }

    // endregion

    // region Images

    // Front image

    public static String getFrontImageText() {
        // Returns the FRONT entry decrypted with each CR/LF run removed, or an empty string when
        // imageTypes is null, empty or has no FRONT key.
        if (SessionContext.imageTypes != null && !SessionContext.imageTypes.isEmpty() &&
                SessionContext.imageTypes.containsKey(ImageType.FRONT.toString())) {
            return StringCipher.decrypt(SessionContext.imageTypes.get(ImageType.FRONT.toString()).value).replaceAll("[\r\n]+", "");
        } else {
            return "";
        }
    }

    public static String getFrontImageDecrypted() {

        String frontImage = getFrontImageText();

        if (!StringUtils2.isEmpty(frontImage)) {
            // A non-empty image is wrapped by buildPhotoJson with the session id; the null check
            // below turns a null result into an empty string.
            frontImage = ImageUtils.buildPhotoJson(frontImage, SessionContext.getOrCreateSessionId());
        }

        return frontImage == null ? "" : frontImage;
    }

    public static void setFrontImage(String value) {

        if (StringUtils2.isEmpty(value)) {
            value = "";
        }

        // Empty input is stored as an encrypted empty string rather than removing the entry, so
        // the FRONT key stays present after the image is cleared.
        SessionContext.imageTypes.put(ImageType.FRONT.toString(), new ImageTypeInfo(ImageTypeInfo.processedImageType, StringCipher.encrypt(value), ImageTypeInfo.componentType));
    }

    // Back image

    public static String getBackImageText() {
        // Tests only for the BACK key, then decrypts and strips CR/LF runs as the front getter
        // does.
        if (SessionContext.imageTypes.containsKey(ImageType.BACK.toString())) {
            return StringCipher.decrypt(SessionContext.imageTypes.get(ImageType.BACK.toString()).value).replaceAll("[\r\n]+", "");
        } else {
            return "";
        }
    }

    public static String getBackImageDecrypted() {

        String backImage = getBackImageText();

        if (!StringUtils2.isEmpty(backImage)) {
            // Same wrapping as getFrontImageDecrypted, applied to the back image.
            backImage = ImageUtils.buildPhotoJson(backImage, SessionContext.getOrCreateSessionId());
        }

        return backImage == null ? "" : backImage;
    }

    public static void setBackImage(String value) {

        if (StringUtils2.isEmpty(value)) {
            value = "";
        }

        // Empty input keeps the BACK key, holding an encrypted empty string.
        SessionContext.imageTypes.put(ImageType.BACK.toString(), new ImageTypeInfo(ImageTypeInfo.processedImageType, StringCipher.encrypt(value), ImageTypeInfo.componentType));
    }

    // Face image

    public static String getFaceImageText() {
        if (SessionContext.stringLabels != null && !SessionContext.stringLabels.isEmpty()) {
            // Decrypts the value under the FACE key without removing line breaks, unlike the ID
            // image getters; a null or empty stringLabels map gives an empty string.
            return StringCipher.decrypt(SessionContext.stringLabels.get(FaceImageType.FACE.getFaceImageType()));
        } else {
            return "";
        }
    }

    public static String getFaceImageDecrypted() {

        String faceImage = getFaceImageText();
        String processingConfigValue = getProcessingConfig();

        if (!StringUtils2.isEmpty(faceImage)) {
            // Face images go through buildAutoCaptureJson with the current processing config,
            // unlike the front and back images, which use buildPhotoJson.
            faceImage = ImageUtils.buildAutoCaptureJson(faceImage, SessionContext.getOrCreateSessionId(), processingConfigValue);
        }

        return faceImage == null ? "" : faceImage;
    }

    public static void setFaceImage(String value) {
        if (StringUtils2.isEmpty(value)) {
            value = "";
        }
        // Empty input is kept as an encrypted empty string under the FACE key.
        SessionContext.stringLabels.put(FaceImageType.FACE.getFaceImageType(), StringCipher.encrypt(value));
    }

    // Processed face image

    public static String getProcessedFaceText() {
        if (SessionContext.stringLabels != null && !SessionContext.stringLabels.isEmpty()) {
            // Same lookup as the face getter, under the PROCESSED_FACE key.
            return StringCipher.decrypt(SessionContext.stringLabels.get(FaceImageType.PROCESSED_FACE.getFaceImageType()));
        } else {
            return "";
        }
    }

    public static String getProcessedFaceDecrypted() {

        String faceImage = getProcessedFaceText();
        String processingConfigValue = getProcessingConfig();

        if (!StringUtils2.isEmpty(faceImage)) {
            faceImage = ImageUtils.buildAutoCaptureJson(faceImage, SessionContext.getOrCreateSessionId(), processingConfigValue);
        }

        return faceImage == null ? "" : faceImage;
    }


    public static void setProcessedFace(String value) {
        if (StringUtils2.isEmpty(value)) {
            value = "";
        }
        // Empty input is stored encrypted under PROCESSED_FACE, keeping the key present.
        SessionContext.stringLabels.put(FaceImageType.PROCESSED_FACE.getFaceImageType(), StringCipher.encrypt(value));
    }

    // Oval face image

    public static String getOvalFaceText() {
        if (SessionContext.stringLabels != null && !SessionContext.stringLabels.isEmpty()) {
            // Same lookup as the face getter, under the OVAL_FACE key.
            return StringCipher.decrypt(SessionContext.stringLabels.get(FaceImageType.OVAL_FACE.getFaceImageType()));
        } else {
            return "";
        }
    }

    public static String getOvalFaceDecrypted() {

        String faceImage = getOvalFaceText();
        String processingConfigValue = getProcessingConfig();

        if (!StringUtils2.isEmpty(faceImage)) {
            faceImage = ImageUtils.buildAutoCaptureJson(faceImage, SessionContext.getOrCreateSessionId(), processingConfigValue);
        }

        return faceImage == null ? "" : faceImage;
    }

    public static void setOvalFace(String value) {
        if (StringUtils2.isEmpty(value)) {
            value = "";
        }
        // Empty input is stored encrypted under OVAL_FACE, keeping the key present.
        SessionContext.stringLabels.put(FaceImageType.OVAL_FACE.getFaceImageType(), StringCipher.encrypt(value));
    }

    // endregion

    // region Processing configuration

    public static String getProcessingConfig() {
        // Read by the three face JSON builders above; like the other values in this region, it is
        // stored unencrypted.
        return processingConfig;
    }

    public static void setProcessingConfig(String value) {
        processingConfig = value;
    }

    public static String getDocumentType() {
        return documentType;
    }

    public static void setDocumentType(String value) {
        documentType = value;
    }

    public static String getCountryCode() {
        return countryCode;
    }

    public static void setCountryCode(String value) {
        countryCode = value;
    }

    public static String getLanguageCode() {
        return languageCode;
    }

    public static void setLanguageCode(String value) {
        languageCode = value;
    }

    public static String getTransactionId() {
        return transactionId;
    }

    public static void setTransactionId(String value) {
        transactionId = value;
    }

    // endregion

    // region Voice Recording

    public static String getVoiceRecording() {
        // Reads the recording from VoiceRecordingActivity's static field rather than from this
        // class. A non-empty value is wrapped by buildAudioJson with the session id, and an empty
        // one gives an empty string.
        String voice = VoiceRecordingActivity.recordedVoice;
        if (!StringUtils2.isEmpty(voice)) {
            return ImageUtils.buildAudioJson(voice, SessionContext.getOrCreateSessionId());
        } else {
            return "";
        }
    }

    // endregion

    // region Field Values

    public static HashMap<String, String> getFieldValues() {
        // Returns a new map with each value decrypted, while the stored map keeps ciphertext; an
        // empty store gives an empty map.
        HashMap<String, String> decryptedValues = new HashMap<>();
        if (fieldValues != null && !fieldValues.isEmpty() && fieldValues.size() > 0) {
            for (Map.Entry<String, String> entry : fieldValues.entrySet()) {
                decryptedValues.put(entry.getKey(), StringCipher.decrypt(entry.getValue()));
            }
        }
        return decryptedValues;
    }

    public static HashMap<String, String> getFieldLabels() {
        // Returns a copy, so changes to the result leave the stored labels alone.
        HashMap<String, String> labels = new HashMap<>();
        if (fieldLabels != null && !fieldLabels.isEmpty() && fieldLabels.size() > 0) {
            for (Map.Entry<String, String> entry : fieldLabels.entrySet()) {
                labels.put(entry.getKey(), entry.getValue());
            }
        }
        return labels;
    }

    public static HashMap<String, String> getFieldExtras() {
        // Returns a copy, as getFieldLabels does.
        HashMap<String, String> extras = new HashMap<>();
        if (fieldExtras != null && !fieldExtras.isEmpty() && fieldExtras.size() > 0) {
            for (Map.Entry<String, String> entry : fieldExtras.entrySet()) {
                extras.put(entry.getKey(), entry.getValue());
            }
        }
        return extras;
    }

    // endregion

    // region Miscellaneous Getters & Setters

    public static void setCaptureCount(int value) {
        captureCount = value;
    }

    public static HashMap<String, Integer> getFieldCounts() {
        // Returns the stored map itself, not a copy; setFieldCounts replaces it with whatever map
        // the caller passes.
        return fieldCounts;
    }

    public static void setFieldCounts(HashMap<String, Integer> value) {
        fieldCounts = value;
    }

    public static void setCardImage(String value) {
        if (StringUtils2.isEmpty(value)) {
            value = "";
        }
        // The card image lives in SessionContext.stringValues under the CARD key; empty input is
        // kept as an encrypted empty string.
        SessionContext.stringValues.put(CardImageType.CARD.getCardImageType(), StringCipher.encrypt(value));
    }

    public static String getCardImage() {
        String value;
        // When stringValues is null or empty, an empty string is passed to decrypt instead of a
        // stored value; no CR/LF stripping is done here.
        if (SessionContext.stringValues != null && !SessionContext.stringValues.isEmpty()) {
            value = SessionContext.stringValues.get(CardImageType.CARD.getCardImageType());
        } else {
            value = "";
        }
        return StringCipher.decrypt(value);
    }

    public static String getSecurityToken() {
        // Delegates to DeviceUtils; nothing is stored in this class.
        return DeviceUtils.getSecurityToken();
    }

    // endregion

    // region Model Keys, Extracted Data & Capture Flags
    /**
     * Plain values: the model versions and keys the downloads and detectors share, the snippet and
     * fast-fill results, and whether each ID side was captured automatically ("Y"/"N").
     */
    private static String idModelVersion = "";
    private static String idModelKey = "";
    private static String idModelKeyId = "";
    private static String docModelVersion = "";
    private static String docModelKey = "";
    private static String idDocModelKeyId = "";
    private static String faceModelVersion = "";
    private static String faceModelKey = "";
    private static String faceModelKeyId = "";
    private static String faceMaskModelVersion = "";
    private static String faceMaskModelKey = "";
    private static String faceMaskModelKeyId = "";
    private static String defaultModelKey = "";
    private static String previousPublicKey = "";
    private static String facePreviousPublicKey = "";
    private static String faceMaskPreviousPublicKey = "";
    private static String snippetData = "";
    private static String extractedData = "";
    private static String frontAutoCapture = "";
    private static String backAutoCapture = "";
    private static String frontSecondaryAutoCapture = "";
    private static String backSecondaryAutoCapture = "";

    /**
     * Getters and setters from here to the end store and return values unchanged, with no
     * encryption, unlike the secure fields above.
     */
    public static String getIdModelVersion() {
        return idModelVersion;
    }

    public static void setIdModelVersion(String value) {
        idModelVersion = value;
    }

    public static String getIdModelKey() {
        return idModelKey;
    }

    public static void setIdModelKey(String value) {
        idModelKey = value;
    }

    public static String getIdModelKeyId() {
        return idModelKeyId;
    }

    public static void setIdModelKeyId(String value) {
        idModelKeyId = value;
    }

    public static String getDocModelVersion() {
        return docModelVersion;
    }

    public static void setDocModelVersion(String value) {
        docModelVersion = value;
    }

    public static String getDocModelKey() {
        return docModelKey;
    }

    public static void setDocModelKey(String value) {
        docModelKey = value;
    }

    public static String getIdDocModelKeyId() {
        return idDocModelKeyId;
    }

    public static void setIdDocModelKeyId(String value) {
        idDocModelKeyId = value;
    }

    public static String getFaceModelVersion() {
        return faceModelVersion;
    }

    public static void setFaceModelVersion(String value) {
        faceModelVersion = value;
    }

    public static String getFaceModelKey() {
        return faceModelKey;
    }

    public static void setFaceModelKey(String value) {
        faceModelKey = value;
    }

    public static String getFaceModelKeyId() {
        return faceModelKeyId;
    }

    public static void setFaceModelKeyId(String value) {
        faceModelKeyId = value;
    }

    public static String getFaceMaskModelVersion() {
        return faceMaskModelVersion;
    }

    public static void setFaceMaskModelVersion(String value) {
        faceMaskModelVersion = value;
    }

    public static String getFaceMaskModelKey() {
        return faceMaskModelKey;
    }

    public static void setFaceMaskModelKey(String value) {
        faceMaskModelKey = value;
    }

    public static String getFaceMaskModelKeyId() {
        return faceMaskModelKeyId;
    }

    public static void setFaceMaskModelKeyId(String value) {
        faceMaskModelKeyId = value;
    }

    public static String getDefaultModelKey() {
        return defaultModelKey;
    }

    public static void setDefaultModelKey(String value) {
        defaultModelKey = value;
    }

    /**
     * Each previous key is its own field; setting a current model key does not move the old one
     * here.
     */
    public static String getPreviousPublicKey() {
        return previousPublicKey;
    }

    public static void setPreviousPublicKey(String value) {
        previousPublicKey = value;
    }

    public static String getFacePreviousPublicKey() {
        return facePreviousPublicKey;
    }

    public static void setFacePreviousPublicKey(String value) {
        facePreviousPublicKey = value;
    }

    public static String getFaceMaskPreviousPublicKey() {
        return faceMaskPreviousPublicKey;
    }

    public static void setFaceMaskPreviousPublicKey(String value) {
        faceMaskPreviousPublicKey = value;
    }

    public static String getSnippetData() {
        return snippetData;
    }

    public static void setSnippetData(String value) {
        snippetData = value;
    }

    public static String getExtractedData() {
        return extractedData;
    }

    public static void setExtractedData(String value) {
        extractedData = value;
    }

    /**
     * Starts as an empty string, so before any capture it reads as neither Y nor N.
     */
    public static String getFrontAutoCapture() {
        return frontAutoCapture;
    }

    public static void setFrontAutoCapture(String value) {
        frontAutoCapture = value;
    }

    public static String getBackAutoCapture() {
        return backAutoCapture;
    }

    public static void setBackAutoCapture(String value) {
        backAutoCapture = value;
    }

    /**
     * The secondary flags are separate fields; setting the front or back flag does not change
     * them.
     */
    public static String getFrontSecondaryAutoCapture() {
        return frontSecondaryAutoCapture;
    }

    public static void setFrontSecondaryAutoCapture(String value) {
        frontSecondaryAutoCapture = value;
    }

    public static String getBackSecondaryAutoCapture() {
        return backSecondaryAutoCapture;
    }

    public static void setBackSecondaryAutoCapture(String value) {
        backSecondaryAutoCapture = value;
    }

    // endregion
}
