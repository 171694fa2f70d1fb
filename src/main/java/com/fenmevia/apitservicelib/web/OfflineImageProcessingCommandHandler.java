/*
 * Runs an HTTP endpoint that takes one or two Base64 ID-card images, identifies the document
 * against XML templates, and returns the extracted data. handle reads the body and calls
 * processHandler, which runs offlineImageProcessingExecutorService on a single worker thread and
 * blocks until it finishes. The worker writes the images to the result folder, loads the requested
 * templates, reads an MRZ to narrow them by issuing country, then matches each image to a
 * template. The protected extract methods then fill a shared OfflineImageProcessingResult through
 * one reused Mat, and the result is sent back as XML. The fields resultData and mResult carry the
 * outcome from the worker thread back to the request thread.
 */
package com.fenmevia.apitservicelib.web;

import android.util.Base64;

import com.google.zxing.Result;
import com.fenmevia.acquisitionapp.imageprocessing.BarCodeParser;
import com.fenmevia.acquisitionapp.imageprocessing.BarcodeReader;
import com.fenmevia.acquisitionapp.imageprocessing.ImageUtilsOld;
import com.fenmevia.acquisitionapp.imageprocessing.mrz.MrtdTd1;
import com.fenmevia.acquisitionapp.imageprocessing.mrz.MrzDate;
import com.fenmevia.acquisitionapp.imageprocessing.mrz.MrzDocumentCode;
import com.fenmevia.acquisitionapp.imageprocessing.mrz.MrzParser;
import com.fenmevia.acquisitionapp.imageprocessing.mrz.MrzRecord;
import com.fenmevia.acquisitionapp.imageprocessing.text.TextExtractor;
import com.fenmevia.acquisitionapp.template.BarcodeComponent;
import com.fenmevia.acquisitionapp.template.FaceComponent;
import com.fenmevia.acquisitionapp.template.ImageComponent;
import com.fenmevia.acquisitionapp.template.OfflineImageProcessingResult;
import com.fenmevia.acquisitionapp.template.SecuirtyCheckComponent;
import com.fenmevia.acquisitionapp.template.TextComponent;
import com.fenmevia.acquisitionapp.template.XmlTemplate;
import com.fenmevia.appit.utils.AppGlobalConstants;
import com.fenmevia.appit.utils.Constants;
import com.fenmevia.appit.utils.FileUtils;
import com.fenmevia.appit.utils.StringUtil;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.opencv.cpp.jniwrappers.ImageProcessingJNIWrapper;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.lang3.math.NumberUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.entity.ContentProducer;
import org.apache.http.entity.EntityTemplate;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpRequestHandler;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.imgproc.Imgproc;

public class OfflineImageProcessingCommandHandler extends BaseCommandHandler implements HttpRequestHandler{
    /**
     * Holds the XML produced by the worker thread, then is overwritten in processHandler with its
     * encrypted or Base64 form before being put in the response.
     */
    private String resultData;

    public OfflineImageProcessingCommandHandler() {
        // Loads the OpenCV native libraries so that the Mat objects created later have native
        // backing; the two-argument constructor below does not call the loader itself.
        OpenCVLoader.initDebug();
    }

    public OfflineImageProcessingCommandHandler(boolean isEncryptedCommunication, String requestJsonData) {
        // Delegates to the base class, which stores the encryption flag and the request JSON that
        // parseRequestData reads later.
        super(isEncryptedCommunication, requestJsonData);
    }

    @Override
    public void handle(HttpRequest request, final HttpResponse response, HttpContext httpContext) throws HttpException, IOException {
        // Records the current web action in shared preferences before any request parsing takes
        // place.
        WebUtils.setSharedPreferencesString("WebTemp", "WebAction", "WebOfflineImageProc", Idm.getContext());
        if (request instanceof HttpEntityEnclosingRequest) {
            HttpEntity entity = ((HttpEntityEnclosingRequest) request).getEntity();
            if (entity != null) {
                // Stores the whole body in the inherited requestMessage, which parseRequestData
                // reads inside processHandler; a request with no entity leaves it unchanged.
                requestMessage = EntityUtils.toString(entity, "UTF-8");
                entity.consumeContent();
            }
        }

        // The whole image pipeline runs here, before the response is built, so myObj is complete
        // when the entity is later written.
        final JSONObject myObj = processHandler();
        EntityTemplate body = new EntityTemplate(new ContentProducer() {

            @Override
            public void writeTo(final OutputStream outstream) throws IOException {
                // The writer runs only when the server streams the response, but it only
                // serialises the already built myObj, so clearData just below cannot change the
                // output.
                OutputStreamWriter writer = new OutputStreamWriter(outstream, "UTF-8");
                writer.write(myObj.toString());
                writer.flush();
            }
        });

        // Clears request state kept by the base class once the response object exists, so the next
        // request on this handler starts clean.
        clearData();
        //CORS enabled
        response.setHeader("Content-type", "text/html");
        // These three headers, together with Expires set to -1, stop browsers and proxies from
        // caching the response, which can carry personal document data.
        response.setHeader("Cache-control", "no-cache, no-store");
        response.setHeader("Pragma", "no-cache");
        response.setHeader("Expires", "-1");

        // These CORS headers allow POST from any origin with a Content-Type header, and let a
        // browser cache the preflight answer for 86400 seconds, which is one day.
        response.setHeader("Access-Control-Allow-Origin", "*");
        response.setHeader("Access-Control-Allow-Methods", "POST");
        response.setHeader("Access-Control-Allow-Headers", "Content-Type");
        response.setHeader("Access-Control-Max-Age", "86400");
        response.setEntity(body);
    }

    public JSONObject processHandler() {
        // parseRequestData fills decryptedRequestWebDataMap, from which the worker reads the
        // WebData entry, so it must run before the executor is started.
        parseRequestData();
        String userId = decryptedRequestWebDataMap.get("WebAppitInfo");
        // Preset to -1 so that any failure in the worker, which then never sets 0, produces an
        // error response code.
        mResult = -1;
        offlineImageProcessingExecutorService();

        JSONArray jsonArray = new JSONArray();
        // Only a successful run adds the payload; responseData then holds the encoded XML, a fixed
        // string and the transaction key, while a failed run holds the key alone.
        if (mResult == 0) {
            if (isEncryptedCommunication) {
                // Encrypted sessions encrypt the XML with encryptorTemplate; otherwise it is only
                // Base64 encoded, so the caller must know which mode it is using to decode it.
                resultData = encryptorTemplate(resultData);
            } else {
                resultData = encodeResponseToBase64String(resultData);
            }
            jsonArray.put(resultData);
            jsonArray.put("idmssmdi");
        }
        jsonArray.put(mEncryptedTransactionKey);

        JSONObject jsonObj = new JSONObject();
        try {
            // The code is sent as a string, for example "0" on success or "-1" when the worker
            // failed.
            jsonObj.put("responseCode", "" + mResult);
            jsonObj.put("responseMessage", mResultMessage);
            jsonObj.put("responseData", jsonArray);
            jsonObj.put("responseType", AppGlobalConstants.IMAGE_TYPE);
        } catch (JSONException e) {
            HandyLogger.error(":::::SERVER OfflineImageProcessingCommandHandler.handle :: " + e);
        }
        return jsonObj;
    }


    /**
     * Runs the whole pipeline on a fresh single-thread executor and waits for it, so the call is
     * synchronous for the request thread. It returns true on success; any exception inside the
     * task is logged here and turned into false, and mResult then stays at the caller's -1.
     */
    public Boolean offlineImageProcessingExecutorService() {
        // Set only after every step succeeds; the task's return value comes from this flag.
        final AtomicBoolean imageProcMainResult = new AtomicBoolean();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<Boolean> offlineImageProcessingExecutor = executor.submit(new Callable<Boolean>() {
            public Boolean call() {
                try {
                    //Image One
                    File imageOneFile;
                    //Image 2
                    File imageTwoFile;

                    String FieldOneImage = "";
                    String FieldTwoImage = "";
                    String ImageFilePath;
                    String ImageFilePath2;

                    int ImageRotationAngle ;
                    String MatchedTemplateId ;


                    // Collects everything found for both images; the extract methods and
                    // processExtractedMRZData all write into this one object, and toXML serialises
                    // it at the end.
                    OfflineImageProcessingResult offlineImageProcessingResult = new OfflineImageProcessingResult();
                    String decryptedString = decryptedRequestWebDataMap.get("WebData");
                    JSONObject decryptWebDataObj = new JSONObject(decryptedString);
                    JSONArray imageProcessingArray = decryptWebDataObj.getJSONArray("imageProcessing");

                    String Environment = "";
                    String TemplateIds = "";
                    String FieldOne = "";
                    String FieldTwo = "";
                    // Each key may sit in any element of the imageProcessing array; when a key
                    // repeats, the later element wins because each match overwrites the earlier
                    // value.
                    for (int i = 0; i < imageProcessingArray.length(); i++) {
                        JSONObject imageProcessingObject = imageProcessingArray.getJSONObject(i);
                        if (imageProcessingObject.has("Environment")) {
                            Environment = imageProcessingObject.getString("Environment");
                            offlineImageProcessingResult.setEnvironment(Environment);
                        }
                        if(imageProcessingObject.has("TemplateIds")){
                            TemplateIds =  imageProcessingObject.getString("TemplateIds");
                            offlineImageProcessingResult.setTemplateIdsInRequest(TemplateIds);
                        }
                        if(imageProcessingObject.has("FieldOne")){
                            FieldOne =  imageProcessingObject.getString("FieldOne");
                            offlineImageProcessingResult.setFieldOneId(FieldOne);
                        }
                        if(imageProcessingObject.has("FieldTwo")){
                            FieldTwo =  imageProcessingObject.getString("FieldTwo");
                            offlineImageProcessingResult.setFieldTwoId(FieldTwo);
                        }
                        if(imageProcessingObject.has("FieldOneImage")){
                            FieldOneImage =  imageProcessingObject.getString("FieldOneImage");
                        }
                        if(imageProcessingObject.has("FieldTwoImage")){
                            FieldTwoImage =  imageProcessingObject.getString("FieldTwoImage");
                        }
                    }
                    // Each image is stored as the field id plus ".jpeg", for example FieldOne
                    // "A12" gives RESULT_IMAGES_BASE_PATH + "A12.jpeg".
                    ImageFilePath  = Constants.RESULT_IMAGES_BASE_PATH + FieldOne + ".jpeg";
                    ImageFilePath2 = Constants.RESULT_IMAGES_BASE_PATH + FieldTwo + ".jpeg";
                    // The field ids come from the request, so both paths are canonicalised and
                    // must stay under the result folder; an id such as "../x" is rejected and the
                    // task fails through the catch below.
                    if (!isWithinDirectory(Constants.RESULT_IMAGES_BASE_PATH, ImageFilePath)
                            || !isWithinDirectory(Constants.RESULT_IMAGES_BASE_PATH, ImageFilePath2)) {
                        throw new IOException("Image path outside result folder");
                    }

                    // The template folder is the shared ID_TEMPLATE_PATH plus the requested
                    // Environment subfolder.
                    String templatePath = Constants.ID_TEMPLATE_PATH + File.separator + Environment + File.separator;
                    // An empty Environment resolves to the template root itself, which
                    // isWithinDirectory does not count as inside, so the check runs only when a
                    // subfolder is named.
                    if (!StringUtil.isEmpty(Environment) && !isWithinDirectory(Constants.ID_TEMPLATE_PATH, templatePath)) {
                        throw new IOException("Template path outside template folder");
                    }

                    byte[] image1ByteArray;
                    byte[] image2ByteArray;

                    // An image is written only when both its id and its Base64 data are present;
                    // otherwise any file already at that path is what the existence checks below
                    // find.
                    if (!StringUtil.isEmpty(FieldOne) && !StringUtil.isEmpty(FieldOneImage)) {
                        image1ByteArray = Base64.decode(FieldOneImage, Base64.DEFAULT);
                        FileUtils.writeByteArrayToFile(image1ByteArray, ImageFilePath);
                    }
                    if (!StringUtil.isEmpty(FieldTwo) && !StringUtil.isEmpty(FieldTwoImage)) {
                        image2ByteArray = Base64.decode(FieldTwoImage, Base64.DEFAULT);
                        FileUtils.writeByteArrayToFile(image2ByteArray, ImageFilePath2);
                    }
                    //adding template to a list
                    List<XmlTemplate> mTemplatesList = new ArrayList<>();
                    // TemplateIds is a comma-separated list such as "A1,B2", which loads
                    // templatePath/A1.xml and templatePath/B2.xml. Ids whose file is missing, lies
                    // outside the template folder or fails to parse are skipped without error, and
                    // a repeated id loads the same template twice.
                    String ids[] = TemplateIds.split(",");
                    for (int j = 0; j < ids.length; ++j) {
                        String templateFile = templatePath + ids[j] + ".xml";
                        if (isWithinDirectory(Constants.ID_TEMPLATE_PATH, templateFile) && new File(templateFile).exists()) {
                            XmlTemplate xmlTemplate = XmlTemplate.fromFile(templateFile);
                            if (xmlTemplate != null) {
                                // The id is set from the request rather than from the file, so
                                // later comparisons against matcher output and filter lists use
                                // the requested id.
                                xmlTemplate.templateId = ids[j];
                                mTemplatesList.add(xmlTemplate);
                                offlineImageProcessingResult.addTemplateFound(xmlTemplate.templateId);
                            }
                        }
                    }
                    HandyLogger.debug("OfflineImageProcessing : initial template size: " + mTemplatesList.size());
                    //template are in the memory after this
                    Mat stripImageMatInput = new Mat();
                    ImageProcessingJNIWrapper imgProcJNIWrapper = new ImageProcessingJNIWrapper();
                    imageOneFile = new File(ImageFilePath);
                    imageTwoFile = new File(ImageFilePath2);
                    if (imageOneFile.exists()){
                        HandyLogger.debug("OfflineImageProcessing : Processing MRZ for image one");
                        offlineImageProcessingResult.setImageOneExist(true);
                        // The native code estimates the image's rotation with the face cascade,
                        // and detectMRZ uses that angle to write the MRZ strip into
                        // stripImageMatInput.
                        ImageRotationAngle = imgProcJNIWrapper.getImageRotationAngle(ImageFilePath,
                                Constants.FACE_CASCADE_PATH);
                        HandyLogger.debug("OfflineImageProcessing : rotation angle : "+ImageRotationAngle);
                        boolean isMRZdetected = imgProcJNIWrapper.detectMRZ(ImageFilePath, 0,
                                stripImageMatInput.getNativeObjAddr(), ImageRotationAngle);
                        HandyLogger.debug("OfflineImageProcessing : Is MRZ detected "+isMRZdetected);
                        // An MRZ counts only if detection succeeded and the strip is non-empty;
                        // otherwise MRZ reading for image one is skipped.
                        if (isMRZdetected && !stripImageMatInput.empty()) {
                            String ocrResult = null;
                            // Every text region of every loaded template is read from the same
                            // strip, and the trimmed texts are joined with no separator; ocrResult
                            // stays null when all reads are empty.
                            for (XmlTemplate matchedXMLTemplate : mTemplatesList) {
                                for (TextComponent component : matchedXMLTemplate.textRegions) {
                                    TextExtractor txtExtractor = new TextExtractor();
                                    TextExtractor.ExtractedText extractedText =
                                            txtExtractor.extract(
                                                    stripImageMatInput,
                                                    component,
                                                    true);
                                    if (!StringUtil.isEmpty(extractedText.text)) {
                                        ocrResult = (ocrResult == null ? "" : ocrResult) + extractedText.text.trim();
                                    }
                                }
                            }
                            MrzRecord mrzRecord = MrzParser.parse(ocrResult);
                            if(mrzRecord!=null){
                                HandyLogger.debug("OfflineImageProcessing : processing extracted mrz data from image one.");
                                processExtractedMRZData(mrzRecord,offlineImageProcessingResult);

                                // Templates whose countryCode equals the MRZ issuing country,
                                // ignoring case, are added to the filtered list; for example "USA"
                                // matches a template coded "usa".
                                if(mrzRecord.code != MrzDocumentCode.Invalid) {
                                    String code = mrzRecord.issuingCountry;
                                    if (!StringUtil.isEmpty(code)) {
                                        for (ListIterator<XmlTemplate> it = mTemplatesList.listIterator(); it.hasNext(); ) {
                                            final XmlTemplate templateObj = it.next();
                                            if (code.equalsIgnoreCase(templateObj.countryCode)) {
                                                offlineImageProcessingResult.addFilteredTemplateId(templateObj.templateId);
                                            }
                                        }
                                        HandyLogger.debug("OfflineImageProcessing : filterd template ids : "+offlineImageProcessingResult.getFilteredTemplateId());
                                    }
                                }else
                                    HandyLogger.debug("OfflineImageProcessing : MRZ code invalid. ");

                                // A record with no error messages marks the MRZ as valid, and
                                // extractMRZComponentData is then skipped for both images.
                                if(StringUtil.isEmpty(mrzRecord.errorMessages)) {
                                    offlineImageProcessingResult.setValidMRZFound(true);
                                    HandyLogger.debug("OfflineImageProcessing : MRZ Valid.");
                                }
                            }
                        }
                    }

                    // Releasing frees the strip's native data so the second MRZ detection writes
                    // into an empty Mat.
                    stripImageMatInput.release();
                    if (imageTwoFile.exists()){
                        offlineImageProcessingResult.setImageTwoExist(true);
                        Map<String, String> mrzDataMap = offlineImageProcessingResult.getMrzDataMap();
                        // IDTypeDetermined is set by processExtractedMRZData; image two is scanned
                        // for an MRZ only when image one gave none or gave "N".
                        String mrzCode = mrzDataMap.get("IDTypeDetermined");
                        if (StringUtil.isEmpty(mrzCode) || mrzCode.equalsIgnoreCase("N")){
                            HandyLogger.debug("OfflineImageProcessing : Processing MRZ for image two");
                            // Same steps as for image one; a record found here also goes through
                            // processExtractedMRZData and can add more filtered template ids.
                            ImageRotationAngle = imgProcJNIWrapper.getImageRotationAngle(ImageFilePath2,
                                    Constants.FACE_CASCADE_PATH);
                            HandyLogger.debug("OfflineImageProcessing : rotation angle : "+ImageRotationAngle);
                            boolean isMRZdetected = imgProcJNIWrapper.detectMRZ(ImageFilePath2, 0,
                                    stripImageMatInput.getNativeObjAddr(), ImageRotationAngle);
                            HandyLogger.debug("OfflineImageProcessing : Is MRZ detected "+isMRZdetected);
                            if (isMRZdetected && !stripImageMatInput.empty()) {
                                String ocrResult = null;
                                for (XmlTemplate matchedXMLTemplate : mTemplatesList) {
                                    for (TextComponent component : matchedXMLTemplate.textRegions) {
                                        TextExtractor txtExtractor = new TextExtractor();
                                        TextExtractor.ExtractedText extractedText =
                                                txtExtractor.extract(
                                                        stripImageMatInput,
                                                        component,
                                                        true);
                                        if (!StringUtil.isEmpty(extractedText.text)) {
                                            ocrResult = (ocrResult == null ? "" : ocrResult) + extractedText.text.trim();
                                        }
                                    }
                                }
                                MrzRecord mrzRecord = MrzParser.parse(ocrResult);
                                if(mrzRecord!=null){
                                    HandyLogger.debug("OfflineImageProcessing : processing extracted mrz data from image two.");
                                    processExtractedMRZData(mrzRecord,offlineImageProcessingResult);

                                    if(mrzRecord.code != MrzDocumentCode.Invalid) {
                                        String code = mrzRecord.issuingCountry;
                                        if (!StringUtil.isEmpty(code)) {
                                            for (ListIterator<XmlTemplate> it = mTemplatesList.listIterator(); it.hasNext(); ) {
                                                final XmlTemplate templateObj = it.next();
                                                if (code.equalsIgnoreCase(templateObj.countryCode)) {
                                                    offlineImageProcessingResult.addFilteredTemplateId(templateObj.templateId);
                                                }
                                            }
                                            HandyLogger.debug("OfflineImageProcessing : filterd template ids : "+offlineImageProcessingResult.getFilteredTemplateId());
                                        }
                                    }else
                                        HandyLogger.debug("OfflineImageProcessing : MRZ code invalid. ");

                                    if(StringUtil.isEmpty(mrzRecord.errorMessages)) {
                                        offlineImageProcessingResult.setValidMRZFound(true);
                                        HandyLogger.debug("OfflineImageProcessing : MRZ Valid.");
                                    }
                                }
                            }
                        }
                    }
                    //here we are detecting textFields for image one
                    stripImageMatInput.release();
                    // When the MRZ gave matching countries, only those templates stay in memory
                    // and only their ids go to the native matcher. For example, a filter of
                    // "A1,C3" drops B2 from both. The comparison uses exact ids with no trimming.
                    String result = offlineImageProcessingResult.getFilteredTemplateId();
                    if(!StringUtil.isEmpty(result)){
                        TemplateIds = result;
                        List<String> idList = Arrays.asList(TemplateIds.split(","));
                        HandyLogger.debug("OfflineImageProcessing : Removing unwanted template from memory");
                        for(ListIterator<XmlTemplate> it = mTemplatesList.listIterator(); it.hasNext();){
                            final XmlTemplate templateObj = it.next();
                            if(!idList.contains(templateObj.templateId)){
                                it.remove();
                            }
                        }
                        HandyLogger.debug("OfflineImageProcessing : remaining template size: "+ mTemplatesList.size());
                    }
                    if(offlineImageProcessingResult.isImageOneExist()) {
                        HandyLogger.debug("OfflineImageProcessing : template matching start for image-one");
                        XmlTemplate matchedXmlTemplate = new XmlTemplate();
                        // The native matcher compares image one with the listed templates in
                        // templatePath, returns the matched id and leaves the processed card image
                        // in stripImageMatInput for the region extractors.
                        MatchedTemplateId = imgProcJNIWrapper.matchTemplate(ImageFilePath, templatePath, 2, TemplateIds, true,
                                stripImageMatInput.getNativeObjAddr());
                        if(!StringUtil.isEmpty(MatchedTemplateId)) {
                            HandyLogger.debug("OfflineImageProcessing : template matched with template id : " + MatchedTemplateId);
                            offlineImageProcessingResult.setImageOneMatchedTemplateId(MatchedTemplateId.trim());
                            // The region extractors run only if the native call filled the Mat,
                            // since each crops regions out of it.
                            if (!stripImageMatInput.empty()) {
                                // Finds the loaded template with the matched id, comparing trimmed
                                // values, and records its name, version and country so image two
                                // can later be paired with it. If none matches, matchedXmlTemplate
                                // stays the empty template created above.
                                for (ListIterator<XmlTemplate> it = mTemplatesList.listIterator(); it.hasNext(); ) {
                                    final XmlTemplate templateObj = it.next();
                                    if (MatchedTemplateId.trim().equals(templateObj.templateId.trim())) {
                                        matchedXmlTemplate = templateObj;
                                        offlineImageProcessingResult.setImageOneMatchedTemplateName(templateObj.name);
                                        offlineImageProcessingResult.setImageOneMatchedTemplateVersion(templateObj.version);
                                        offlineImageProcessingResult.setImageOneMatchedTemplateCountryCode(templateObj.countryCode);
                                        break;
                                    }
                                }
                                // The order matters: extractSecurityRegion draws coloured boxes
                                // onto stripImageMatInput, and extractImageRegion runs last, so
                                // the encoded processed image shows those boxes.
                                extractTextComponentData(matchedXmlTemplate, imgProcJNIWrapper,
                                        stripImageMatInput,offlineImageProcessingResult);
                                // MRZ regions are read from the template only when neither image's
                                // MRZ strip gave an error-free record.
                                if (!offlineImageProcessingResult.isValidMRZFound())
                                    extractMRZComponentData(matchedXmlTemplate, imgProcJNIWrapper,
                                            stripImageMatInput,offlineImageProcessingResult);

                                extractFaceComponentData(matchedXmlTemplate, imgProcJNIWrapper,
                                        stripImageMatInput,offlineImageProcessingResult);
                                extractSecurityRegion(matchedXmlTemplate, imgProcJNIWrapper, stripImageMatInput);
                                extractBarcodeRegion(matchedXmlTemplate, imgProcJNIWrapper,
                                        stripImageMatInput,offlineImageProcessingResult);
                                extractImageRegion(matchedXmlTemplate, imgProcJNIWrapper, stripImageMatInput,offlineImageProcessingResult);
                            }
                        }
                    }

                    //here we are detecting textFields for image two
                    stripImageMatInput.release();
                    if(offlineImageProcessingResult.isImageTwoExist()) {
                        HandyLogger.debug("OfflineImageProcessing : template matching start for image-two");
                        // The image-one metadata is used to find the other side of the same
                        // document among the loaded templates.
                        String imageOneTempateName = offlineImageProcessingResult.getImageOneMatchedTemplateName().trim();
                        String imageOneTemplateCode = offlineImageProcessingResult.getImageOneMatchedTemplateCountryCode().trim();
                        String imageOneTemplateVersion = offlineImageProcessingResult.getImageOneMatchedTemplateVersion().trim();
                        String imageOneTemplateId = offlineImageProcessingResult.getImageOneMatchedTemplateId().trim();
                        if(!StringUtil.isEmpty(imageOneTempateName) && !StringUtil.isEmpty(imageOneTemplateCode)
                                && !StringUtil.isEmpty(imageOneTemplateVersion) && !StringUtil.isEmpty(imageOneTemplateId)){
                            for (ListIterator<XmlTemplate> it = mTemplatesList.listIterator(); it.hasNext(); ) {
                                final XmlTemplate templateObj = it.next();
                                // A template is paired with image one when its name, country code
                                // and version match image one's template but its id differs, for
                                // example the back-side template of the same card.
                                if(imageOneTempateName.equals(templateObj.name) && imageOneTemplateCode.equals(templateObj.countryCode)
                                        && imageOneTemplateVersion.equals(templateObj.version) && !imageOneTemplateId.equals(templateObj.templateId)){
                                    offlineImageProcessingResult.addPairedTemplateId(templateObj.templateId);
                                }
                            }
                        }
                        // When pairs exist, the template list and the id list for matching are
                        // narrowed to them; otherwise image two is matched against the ids left by
                        // the MRZ filter or the original request.
                        if(!StringUtil.isEmpty(offlineImageProcessingResult.getPairedTemplateId())){
                            TemplateIds = offlineImageProcessingResult.getPairedTemplateId();
                            List<String> idList = Arrays.asList(TemplateIds.split(","));
                            HandyLogger.debug("OfflineImageProcessing : Removing unwanted template from memory");
                            for(ListIterator<XmlTemplate> it = mTemplatesList.listIterator(); it.hasNext();){
                                final XmlTemplate templateObj = it.next();
                                if(!idList.contains(templateObj.templateId)){
                                    it.remove();
                                }
                            }
                            HandyLogger.debug("OfflineImageProcessing : remaining template size: "+ mTemplatesList.size());
                        }
                        XmlTemplate matchedXmlTemplate = new XmlTemplate();
                        // Image two is matched the same way as image one, and the same extraction
                        // steps then run on its processed image in the same order.
                        MatchedTemplateId = imgProcJNIWrapper.matchTemplate(ImageFilePath2, templatePath, 2, TemplateIds, true, stripImageMatInput.getNativeObjAddr());
                        if(!StringUtil.isEmpty(MatchedTemplateId)) {
                            HandyLogger.debug("OfflineImageProcessing : template matched with template id : " + MatchedTemplateId);
                            offlineImageProcessingResult.setImageTwoMatchedTemplateId(MatchedTemplateId.trim());
                            if (!stripImageMatInput.empty()) {
                                for (ListIterator<XmlTemplate> it = mTemplatesList.listIterator(); it.hasNext(); ) {
                                    final XmlTemplate templateObj = it.next();
                                    if (MatchedTemplateId.trim().equals(templateObj.templateId.trim())) {
                                        matchedXmlTemplate = templateObj;
                                        break;
                                    }
                                }
                                extractTextComponentData(matchedXmlTemplate, imgProcJNIWrapper,
                                        stripImageMatInput,offlineImageProcessingResult);
                                if (!offlineImageProcessingResult.isValidMRZFound())
                                    extractMRZComponentData(matchedXmlTemplate, imgProcJNIWrapper,
                                            stripImageMatInput,offlineImageProcessingResult);

                                extractFaceComponentData(matchedXmlTemplate, imgProcJNIWrapper,
                                        stripImageMatInput,offlineImageProcessingResult);
                                extractSecurityRegion(matchedXmlTemplate, imgProcJNIWrapper, stripImageMatInput);
                                extractBarcodeRegion(matchedXmlTemplate, imgProcJNIWrapper,
                                        stripImageMatInput,offlineImageProcessingResult);
                                extractImageRegion(matchedXmlTemplate, imgProcJNIWrapper, stripImageMatInput, offlineImageProcessingResult);
                            }
                        }
                    }

                    // Reached only when every step has succeeded; the XML is kept in the field
                    // that processHandler reads after get returns.
                    resultData = offlineImageProcessingResult.toXML();
                    mResult = 0;
                    processMessage(mResult);
                    imageProcMainResult.set(true);
                } catch (Exception e) {
                    HandyLogger.error(":::::SERVER OfflineImageProcessingCommandHandler.offlineImageProcessingExecutorService :: " + e);
                    throw new RuntimeException(e);
                } finally {
                    // Runs FileUtils.cleanDir on the result image folder on both success and
                    // failure, so uploaded images are not left behind for the next request.
                    FileUtils.cleanDir(Constants.RESULT_IMAGES_BASE_PATH);
                }
                return imageProcMainResult.get();
            }
        });

        // shutdown still lets the submitted task finish, and get then blocks until it returns or
        // throws.
        executor.shutdown();
        Boolean result;
        try {
            result = offlineImageProcessingExecutor.get();
        } catch (Exception e) {
            HandyLogger.error(":::::SERVER OfflineImageProcessingCommandHandler.offlineImageProcessingExecutorService :: " + e);
            result = false;
        }
        return result;
    }

    /**
     * Canonical paths resolve "..", "." and symbolic links before comparison. Appending the
     * separator stops a sibling folder from passing: with base /data/res, the target
     * /data/res2/a.jpeg fails the prefix "/data/res/". The base folder itself also fails, since it
     * lacks the trailing separator.
     */
    private static boolean isWithinDirectory(String baseDir, String filePath) throws IOException {
        String base = new File(baseDir).getCanonicalPath();
        String target = new File(filePath).getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.startsWith(prefix);
    }

    protected void extractImageRegion(XmlTemplate matchedXMLTemplate,
                                           ImageProcessingJNIWrapper imgProcJNIWrapper,
                                           Mat stripImageMatInput,
                                           OfflineImageProcessingResult offlineImageProcessingResult) {
        for (ImageComponent component : matchedXMLTemplate.imageRegions) {
            Rect roi = component.roi.toRect();
        }
        // The template's side decides the image keys: a side containing "FRONT" gives front keys,
        // and anything else is stored as back.
        boolean isFront = matchedXMLTemplate.side.contains("FRONT");
        if (!stripImageMatInput.empty()) {
            // Line breaks are removed from the Base64 text so the image fits in one XML value.
            String base64Image = ImageUtilsOld.matToBase64WithFile(stripImageMatInput, "ProcessedImage_", true).replaceAll("[\r\n]+","");
            if (isFront)
                offlineImageProcessingResult.putImageMap("ProcessedImageFront", base64Image);
            else
                offlineImageProcessingResult.putImageMap("ProcessedImageBack"+offlineImageProcessingResult.getFieldTwoId(), base64Image);
        }
        // The template's own picture is added only when the template carries one, under
        // MatchedTemplateFront or MatchedTemplateBack.
        if (!StringUtil.isEmpty(matchedXMLTemplate.mTemplateImageBase64)) {
            String matImage = ImageUtilsOld.base64WithFile(matchedXMLTemplate.mTemplateImageBase64, "MatchedTemplate_").replaceAll("[\r\n]+","");
            if (isFront)
                offlineImageProcessingResult.putImageMap("MatchedTemplateFront", matImage);
            else
                offlineImageProcessingResult.putImageMap("MatchedTemplateBack", matImage);
        }
    }

    /**
     * Decodes every barcode region of the matched template; each decoded value is parsed into
     * key/value pairs that are merged into the result.
     */
    protected void extractBarcodeRegion(XmlTemplate matchedXMLTemplate, ImageProcessingJNIWrapper imgProcJNIWrapper, Mat stripImageMatInput, OfflineImageProcessingResult offlineImageProcessingResult) {
        Result result;
        for (BarcodeComponent component : matchedXMLTemplate.barcodeRegions) {
            Rect roi = component.roi.toRect();
            // The region is an OpenCV submatrix that shares pixels with the processed image, so
            // releasing it does not free the parent.
            final Mat region = new Mat(stripImageMatInput, roi);
            BarcodeReader barReader = new BarcodeReader();
            result = barReader.decode(region);
            // ignore barcode if string is only numbers
            if (result != null && NumberUtils.isNumber(result.getText()))
                result = null;
            if (result == null) {
                // The retry decodes a copy of the region cleaned by the native MRZ cleaning
                // routine, which may succeed where the raw crop did not.
                final Mat cleanImageForBarCode = new Mat();
                imgProcJNIWrapper.getCleanImageForMRZExtraction(region.getNativeObjAddr(),
                        cleanImageForBarCode.getNativeObjAddr(),
                        0);
                result = barReader.decode(cleanImageForBarCode);
                cleanImageForBarCode.release();
            }
            // The found flag is reset on every run, so it reflects only this image's decode.
            component.found.set(false);
            if (result != null) {

                component.found.set(true);
                component.setText(result.getText());
                Map<String, String> bcData = new LinkedHashMap<>();
                bcData.put(result.getBarcodeFormat().name(), result.getText());
                try {
                    Map<String, String> parsedData = BarCodeParser.parseBarCode(bcData, component);
                    if (parsedData != null) {
                        for (Map.Entry<String, String> entry : parsedData.entrySet()) {
                            offlineImageProcessingResult.putBarcodeData(entry.getKey(), entry.getValue());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    HandyLogger.error("extractBarcodeRegion :::Exception in parsing barcode:" + e.getMessage());
                }
            }
            region.release();
        }
    }

    /**
     * Checks each security feature by counting native feature matches between the region and the
     * component's template image, and marks the outcome on the processed image.
     */
    protected void extractSecurityRegion(XmlTemplate matchedXMLTemplate, ImageProcessingJNIWrapper imgProcJNIWrapper, Mat stripImageMatInput) {
        for (SecuirtyCheckComponent component : matchedXMLTemplate.securityRegions) {
            Rect roi = component.roi.toRect();
            Mat region = new Mat(stripImageMatInput, roi);
            Mat secTemplate = component.template();

            int features = imgProcJNIWrapper.getMatchedFeatureCount(region.getNativeObjAddr(), secTemplate.getNativeObjAddr());
            Scalar color;
            // More than five matches draws a box with the second channel at 255, otherwise with
            // the first channel at 255; 6 matches gives the first colour and exactly 5 gives the
            // second.
            if (features > 5) color = new Scalar(0, 255, 0); else color = new Scalar(255, 0, 0);
            // The box is drawn on the full processed image at the region's corners with thickness
            // 5, so the change shows up in the image that extractImageRegion encodes later.
            Imgproc.rectangle(stripImageMatInput, new Point(component.roi.x1, component.roi.y1), new Point(component.roi.x2, component.roi.y2), color, 5);

            region.release();
            secTemplate.release();
        }
    }


    /**
     * Crops each face region, asks the native detector for a face, and stores the face picture
     * under the component's name.
     */
    protected void extractFaceComponentData(XmlTemplate matchedXMLTemplate,
                                            ImageProcessingJNIWrapper imgProcJNIWrapper,
                                            Mat stripImageMatInput,
                                            OfflineImageProcessingResult offlineImageProcessingResult) {

        for (FaceComponent component : matchedXMLTemplate.faceRegions) {
            Mat temp = new Mat();
            Rect roi = component.roi.toRect();
            Mat faceRegion = new Mat(stripImageMatInput, roi);

            // Each face region writes the same IsFaceDetected key with "true" or "false".
            boolean detected = imgProcJNIWrapper.isFaceDetected(faceRegion.getNativeObjAddr(), temp.getNativeObjAddr(), Constants.FACE_CASCADE_PATH);
            offlineImageProcessingResult.putText("IsFaceDetected", String.valueOf(detected));

            // When no face is found, the whole region is used as the picture, so a face image is
            // still returned.
            if (!detected) {
                temp = faceRegion.clone();
            }
            if (!temp.empty()) {
                String base64Image = ImageUtilsOld.matToBase64WithFile(temp, "FaceImage_", false).replaceAll("[\r\n]+","");
                offlineImageProcessingResult.putImageMap(component.name, base64Image);
            }
            temp.release();
            faceRegion.release();
        }
    }

    /**
     * Reads each MRZ region of the matched template after native cleaning, and accepts a record
     * only when it parses without errors.
     */
    protected void extractMRZComponentData(XmlTemplate matchedXMLTemplate,
                                           ImageProcessingJNIWrapper imgProcJNIWrapper,
                                           Mat stripImageMatInput,
                                           OfflineImageProcessingResult offlineImageProcessingResult) {
        for (TextComponent component : matchedXMLTemplate.mrzRegions) {
            Rect roi = component.roi.toRect();
            Mat mrzRegion = new Mat(stripImageMatInput, roi);
            Mat cleanMRZ = new Mat();
            imgProcJNIWrapper.getCleanImageForMRZExtraction(
                    mrzRegion.getNativeObjAddr(),
                    cleanMRZ.getNativeObjAddr(),
                    0);
            if (!cleanMRZ.empty()) {
                TextExtractor txtExtractor = new TextExtractor();
                TextExtractor.ExtractedText extractedText =
                        txtExtractor.extract(
                                cleanMRZ,
                                component,
                                true);
                String ocrResult = extractedText.text;
                if(!StringUtil.isEmpty(ocrResult)){
                    MrzRecord mrzRecord = MrzParser.parse(ocrResult.trim());
                    // There is no break, so a later region that also parses without errors writes
                    // its MRZ data over the earlier one's.
                    if(mrzRecord != null && StringUtil.isEmpty(mrzRecord.errorMessages)){
                        offlineImageProcessingResult.setValidMRZFound(true);
                        processExtractedMRZData(mrzRecord,offlineImageProcessingResult);
                    }
                }
            }
            cleanMRZ.release();
            mrzRegion.release();
        }
    }

    /**
     * Crops each text region, cleans it natively with the component's letter width, letter height
     * and line-count limits, and stores the OCR text under the component name.
     */
    protected void extractTextComponentData(XmlTemplate matchedXMLTemplate,
                                            ImageProcessingJNIWrapper imgProcJNIWrapper,
                                            Mat stripImageMatInput,
                                            OfflineImageProcessingResult offlineImageProcessingResult) {
        for (TextComponent component : matchedXMLTemplate.textRegions) {
            Rect roi = component.roi.toRect();
            Mat textRegion = new Mat(stripImageMatInput, roi);
            Mat cleanTextRegion = new Mat();
            imgProcJNIWrapper.getCleanImageForTextExtraction(
                    textRegion.getNativeObjAddr(),
                    cleanTextRegion.getNativeObjAddr(),
                    component.name,
                    component.letterWidth.min,
                    component.letterWidth.max,
                    component.letterHeight.min,
                    component.letterHeight.max,
                    component.text_lines);
            if (!cleanTextRegion.empty()) {
                String ocrResult;
                TextExtractor txtExtractor = new TextExtractor();
                TextExtractor.ExtractedText extractedText =
                        txtExtractor.extract(
                                cleanTextRegion,
                                component,
                                true);
                ocrResult = extractedText.text;
                // The text is stored even when OCR returns nothing, as long as the cleaned region
                // was not empty.
                offlineImageProcessingResult.putText(component.name, ocrResult);
            }
            cleanTextRegion.release();
            textRegion.release();
        }
    }

    /**
     * Copies a parsed MRZ record into the result's MRZ map and sets IDTypeDetermined, which
     * decides whether image two is also scanned for an MRZ.
     */
    protected void processExtractedMRZData(MrzRecord mrzRecord, OfflineImageProcessingResult offlineImageProcessingResult) {
        List<String> licenseCodes = Arrays.asList("I<", "P<", "I", "P", "IX", "IR", "CP", "CI", "ID", "AC", "IP", "IV");
        String mrzCode;
        if (mrzRecord != null) {
            if (StringUtil.isEmpty(mrzRecord.errorMessages)) {
                offlineImageProcessingResult.putMRZData("MRZValid", "Y");
                offlineImageProcessingResult.putMRZData("MRZErrorMessages", "");
            } else {
                offlineImageProcessingResult.putMRZData("MRZValid", "N");
                offlineImageProcessingResult.putMRZData("MRZErrorMessages", mrzRecord.errorMessages);
            }
            offlineImageProcessingResult.putMRZData("FirstName", mrzRecord.givenNames);
            // Commas in text fields are replaced with spaces here and in the fields below; fields
            // the record lacks are stored as null.
            offlineImageProcessingResult.putMRZData("LastName", (mrzRecord.surname != null) ? mrzRecord.surname.replaceAll(",", " ") : null);
            offlineImageProcessingResult.putMRZData("DateofBirth", MrzDate.getDateFromMRZ("DateofBirth", mrzRecord.dateOfBirth));
            offlineImageProcessingResult.putMRZData("ExpiryDate", MrzDate.getDateFromMRZ("ExpiryDate", mrzRecord.expirationDate));
            offlineImageProcessingResult.putMRZData("IDNumber", (mrzRecord.documentNumber != null) ? mrzRecord.documentNumber.replaceAll(",", " ") : null);
            offlineImageProcessingResult.putMRZData("IssuingCountry", (mrzRecord.issuingCountry != null) ? mrzRecord.issuingCountry.replaceAll(",", " ") : null);
            offlineImageProcessingResult.putMRZData("Nationality", (mrzRecord.nationality != null) ? mrzRecord.nationality.replaceAll(",", " ") : null);
            offlineImageProcessingResult.putMRZData("Gender", (mrzRecord.sex != null) ? mrzRecord.sex.name().replaceAll(",", " ") : null);

            // Only TD1 records have the optional field, which is stored as a second ID number.
            if (mrzRecord instanceof MrtdTd1) {
                MrtdTd1 td1Record = (MrtdTd1) mrzRecord;
                if (!StringUtil.isEmpty(td1Record.optional))
                    offlineImageProcessingResult.putMRZData("IDNumber2", td1Record.optional.replaceAll(",", " "));
            }

            // The code is the first document code letter plus the second, unless the second is the
            // filler '<'. For example, 'I' and '<' give "I", and 'P' and 'M' give "PM".
            String code1 = (StringUtil.isEmpty(String.valueOf(mrzRecord.code1))) ? "" : new String(new char[]{mrzRecord.code1});
            String code2 = (StringUtil.isEmpty(String.valueOf(mrzRecord.code2))) ? "" : (('<' != mrzRecord.code2) ? new String(new char[]{mrzRecord.code2}) : "");
            mrzCode = code1 + code2;
            offlineImageProcessingResult.putMRZData("MRZCode", mrzCode.replaceAll(",", " "));
            // The ID type is taken as known when the code is in the list or starts with "P": "I"
            // and "PM" give Y, while "DL" gives N.
            if (!StringUtil.isEmpty(mrzCode) && (licenseCodes.contains(mrzCode) || mrzCode.startsWith("P")))
                offlineImageProcessingResult.putMRZData("IDTypeDetermined", "Y");
            else
                offlineImageProcessingResult.putMRZData("IDTypeDetermined", "N");
        }
    }
}
