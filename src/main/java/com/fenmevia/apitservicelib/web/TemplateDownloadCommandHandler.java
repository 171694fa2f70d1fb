/*
 * Serves a template-download command over HTTP: handle reads the request body, processHandler
 * builds a JSON answer, and the actual download runs in the background. The static
 * WebConstants.templateDLState is shared by requests and the background thread; it is set to 1
 * when a download starts, 2 when it ends, 3 on failure, and back to 0 once a finished result has
 * been reported. A request arriving in state 0 compares each listed template's CreationDate with
 * the UpdatedOn stored in its local XML file and, if templates must be fetched, starts
 * templateDownloading. Requests arriving in any other state only poll that state.
 * templateDownloading posts one XML request per template id, parses the reply and writes each
 * decoded template and its image under the environment folder.
 */
package com.fenmevia.apitservicelib.web;

import android.os.AsyncTask;
import android.util.Base64;
import android.util.Xml;

import com.fenmevia.acquisitionapp.template.XmlTemplate;
import com.fenmevia.appit.utils.AppGlobalConstants;
import com.fenmevia.appit.utils.Constants;
import com.fenmevia.appit.utils.FileUtils;
import com.fenmevia.appit.utils.StringUtil;
import com.fenmevia.appit.utils.XMLParser;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.https.HttpXmlRequestConsumer;
import com.fenmevia.idcs.commons.HandyLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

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
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Managing Template Download request.
 */
public class TemplateDownloadCommandHandler extends BaseCommandHandler implements HttpRequestHandler {

    public TemplateDownloadCommandHandler() {
    }

    /**
     * Hands the encryption flag and an initial request message to the base handler; handle
     * replaces requestMessage with the actual request body anyway.
     */
    public TemplateDownloadCommandHandler(boolean isEncryptedCommunication, String requestMessage) {
        super(isEncryptedCommunication, requestMessage);
    }

    /**
     * This Method will take data as input and validate the data and give back result as processed.
     * @param httpRequest HttpRequest
     * @param httpResponse HttpResponse
     * @param httpContext HttpContext
     * @throws HttpException, IOException
     */
    @Override
    public void handle(final HttpRequest httpRequest, final HttpResponse httpResponse, HttpContext httpContext) throws HttpException, IOException {
        // Records in shared preferences that the last web action was a template download, before
        // any parsing, so it is stored even if processing later fails.
        WebUtils.setSharedPreferencesString("WebTemp", "WebAction", "WebTemplateDownload", Idm.getContext());
        if (httpRequest instanceof HttpEntityEnclosingRequest) {
            HttpEntity entity = ((HttpEntityEnclosingRequest) httpRequest).getEntity();
            if (entity != null) {
                // The body is read as UTF-8 into the inherited requestMessage before
                // processHandler runs, so the parsing works on this request's data; a request
                // without an entity keeps the previous requestMessage.
                requestMessage =  EntityUtils.toString(entity, "UTF-8");
                entity.consumeContent();
            }
        }
        // The whole result is computed synchronously here; only the template download itself may
        // continue in the background after the response is sent.
        final JSONObject myObj = processHandler();
        // The producer writes the already built myObj when the response is streamed, so clearing
        // base-class data afterwards does not change what is sent.
        final HttpEntity entity = new EntityTemplate(new ContentProducer() {
            public void writeTo(final OutputStream outstream) throws IOException {
                OutputStreamWriter writer = new OutputStreamWriter(outstream, "UTF-8");
                writer.write(myObj.toString());
                writer.flush();
            }
        });
        clearData();
        // Disables every kind of caching, because repeated polls must each see the current
        // download state rather than a cached reply.
        httpResponse.setHeader("Content-type", "text/html");
        httpResponse.setHeader("Cache-control", "no-cache, no-store");
        httpResponse.setHeader("Pragma", "no-cache");
        httpResponse.setHeader("Expires", "-1");
        // Allows cross-origin POST calls from any origin, and lets a browser cache the preflight
        // answer for 86400 seconds, which is one day.
        httpResponse.setHeader("Access-Control-Allow-Origin", "*");
        httpResponse.setHeader("Access-Control-Allow-Methods", "POST");
        httpResponse.setHeader("Access-Control-Allow-Headers", "Content-Type");
        httpResponse.setHeader("Access-Control-Max-Age", "86400");
        httpResponse.setEntity(entity);
    }

    /**
     * This is Main method will manage Template Download flow
     * Step 1: This method will decrypt the data from webData node
     * Step 2: This method will parse the data and snd process it
     * Step 3: If required above parsed methods passing data to download the template asynchronously
     * Step 4: If download is in progress then check the download state and construct the result based on state.
     * @return JSONObject
     */
    public JSONObject processHandler() {

        // Everything below reads the static download state, so two overlapping requests see and
        // change the same values.
        requestWebDataMap = parseRequestData(); //common method in base class to parse the request data.
        String webData;
        // State 0 means no download is being tracked, so a full update check is done; any other
        // state means this request only reports progress.
        if(WebConstants.templateDLState == 0) {
             webData = decryption(requestWebDataMap.get("WebData"), "ENCRYPTION_KEY_PLACEHOLDER"); //decrypt the data from Node named as WebData

            decryption(requestWebDataMap.get("WebKey"), "ENCRYPTION_KEY_PLACEHOLDER"); //decrypt the data from Node named as WebKey

            // Returns 44 for templates and training data, 43 for templates only, 37 for training
            // data only, or 38 for nothing; only 44 and 43 go on to start a download.
            mTemplateDownldResult = templateAndTesseractDownloadCode(webData);
            // 38: nothing to update, 37: only tesseract training data to update
            if(mTemplateDownldResult != 38 && mTemplateDownldResult != 37) {
                // The state is set to 1 before the background work starts, so a poll that arrives
                // immediately is answered with 23 and does not start a second download.
                WebConstants.templateDLState = 1;
                if (!templateDownloadMainExecutorService(webData)) {
                    // If the download could not be started, the state is reset so that the next
                    // request runs the full check again.
                    WebConstants.templateDLState = 0;
                }
            }
        } else {
            decryption(requestWebDataMap.get("WebKey"), "ENCRYPTION_KEY_PLACEHOLDER");
            if(WebConstants.templateDLState == 1) {
                // Example: a poll during a running download gets 23, a poll after state 2 gets 0,
                // and a poll after state 3 gets 7. Both finishing states then reset the state and
                // the error counter to 0.
                mTemplateDownldResult = 23;
            } else if(WebConstants.templateDLState > 1){
                if(WebConstants.templateDLState == 2) {
                    mTemplateDownldResult = 0;
                } else if (WebConstants.templateDLState == 3) {
                    mTemplateDownldResult = 7;
                }
                WebConstants.templateDLState = 0;
                WebConstants.templateDownloadError = 0;
            }
            processMessage(mResult);
        }
        System.out.println(":::templateDLState "+WebConstants.templateDLState);
        System.out.println(":::mTemplateDownldResult "+mTemplateDownldResult);
        // A reported success always leaves the state idle, so the next request starts a fresh
        // check.
        if(mTemplateDownldResult == 0) {
            WebConstants.templateDLState = 0;
        }

        JSONArray responseArray = new JSONArray();
        // The response data array holds just the encrypted transaction key inherited from the base
        // handler.
        responseArray.put(mEncryptedTransactionKey); //adding encrypted transaction key into JSONArray

        JSONObject myObj = new JSONObject(); //adding response data to jsonObject

        //giving the json result for template download response
        try {
            myObj.put("responseCode", "" + mTemplateDownldResult);
            myObj.put("responseMessage", mResultMessage);
            myObj.put("responseData", responseArray);
            myObj.put("responseType", AppGlobalConstants.IMAGE_TYPE);
        } catch (JSONException e) {
            HandyLogger.error(e);
        }

        return myObj;

    }

    /**
     * Runs templateDownloading on the AsyncTask background thread with the string given to the
     * constructor; the parameters passed to execute are not used.
     */
    public class DownloadTemplateAsync extends AsyncTask<String,Integer,Boolean> {

        String dataz = null;
        public DownloadTemplateAsync(String dataz) {
            this.dataz = dataz;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Boolean doInBackground(String... params) {
            templateDownloading(dataz);
            return null;
        }

        @Override
        protected void onPostExecute(Boolean result) {
        }
    }

    /**
     * Starts the asynchronous template download on a single thread executor and waits for it to be started.
     *
     * @param data decrypted web data
     * @return true if the download was started, else false
     */
    public Boolean templateDownloadMainExecutorService(final String data) {
        // The flag is set inside the callable only after the AsyncTask has been started and
        // processMessage has run, so it is true only when both succeed.
        final AtomicBoolean templateDownloadMainResult = new AtomicBoolean();
        // A single-thread executor runs the callable once; shutdown after submit lets that task
        // finish but accepts no new ones.
        ExecutorService executorPool = Executors.newSingleThreadExecutor();
        Future<Boolean> result =  executorPool.submit(new Callable<Boolean>()
        { public Boolean call()
        {
            try {
                System.out.println("start Async");
                // execute returns as soon as the task is queued, so the callable, and with it this
                // method, does not wait for the download to finish.
                new DownloadTemplateAsync (data).execute();
                System.out.println("Async....");
                processMessage(mResult);
                templateDownloadMainResult.set(true);
            } catch (Exception e) {
                HandyLogger.error(e);
            }
            return templateDownloadMainResult.get();
        }});
        executorPool.shutdown();

        try{
            // get blocks the request thread until the callable returns. Any failure, including an
            // interrupted wait, gives false, which makes processHandler reset the state to 0.
            return result.get();
        }
        catch (Exception e)
        { return false;
        }
    }

    public void templateDownloading(String webData) {
        HandyLogger.debug("::::;;;;TemplateDownload Started!!!!!");
        JSONArray templateReq = null;
        // These values are overwritten for each entry of the templateDownload array, so each entry
        // is handled with its own credentials, server URL and environment.
        String merchantId, loginId, password, applicationCode, idServerUrl, environment, templateIds;
        StringReader returnString = null;
        try {

            JSONObject webDataObj = new JSONObject(webData);

            templateReq = webDataObj.getJSONArray("templateDownload");


            // The state is set to 1 here as well, because the background thread can start before
            // or after processHandler sets it.
            WebConstants.templateDLState = 1;

            HandyLogger.debug("::::;;;;TemplateDownload templateReq.length!!!!!" + templateReq.length());

            environment = "";
            templateIds = "";
            idServerUrl = "";
            loginId = "";
            password = "";
            applicationCode = "";
            merchantId = "";

            for (int ix1 = 0; ix1 < templateReq.length(); ix1++) {
                JSONObject templateInfo = templateReq.getJSONObject(ix1);

                // The id list is cleared for each entry, so ids found for one environment are
                // never requested with another environment's credentials.
                templateIds = "";

                environment = templateInfo.getString("Environment");

                loginId = templateInfo.getString("loginId");

                password = templateInfo.getString("password");

                applicationCode = templateInfo.getString("applicationCode");

                // A missing or non-numeric appid is only printed, and its value is not kept, so it
                // never stops the download; a missing string field instead throws and ends the
                // whole run with state 3.
                try {
                    templateInfo.getInt("appid");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                merchantId = templateInfo.getString("merchantId");

                idServerUrl = templateInfo.getString("IDServerUrl");

                JSONArray TemplateIds = templateInfo.getJSONArray("TemplateIds");

                if (TemplateIds != null && TemplateIds.length() > 0) {


                    for (int ix2 = 0; ix2 < TemplateIds.length(); ix2++) {
                        JSONObject imgData = TemplateIds.getJSONObject(ix2);

                        String templateId = imgData.getString("TemplateID");
                        String creationDate = imgData.getString("CreationDate");

                        // readLastUpdatedOn returns null when the local file is missing or
                        // unreadable, and isUpdateRequired then reports that the template must be
                        // fetched.
                        String lastUpdatedOn = readLastUpdatedOn(templateId, Constants.ID_TEMPLATE_PATH + File.separator + environment);

                        if (isUpdateRequired(creationDate, lastUpdatedOn)) {
                            HandyLogger.debug("::::TemplateDownload UpdateRequired templateId " + templateId);
                            // Ids are joined with commas, for example "" then "A" then "A,B".
                            templateIds = templateIds + (!StringUtil.isEmpty(templateIds) ? "," : "") + templateId;
                        }
                    }
                }

            HandyLogger.debug("::::;;;;TemplateDownload Collected templates!!!!!");

                // Rejects an environment value that leads out of the template folder, such as one
                // containing "..", before any folder is created or file written; the thrown
                // IOException ends the run with state 3.
                if (!isInsideTemplatePath(Constants.ID_TEMPLATE_PATH + File.separator + environment)) {
                    throw new IOException("Invalid environment: " + environment);
                }

                //create environment directory if not present
                if (!StringUtil.isEmpty(environment)) {
                    FileUtils.createDir(Constants.ID_TEMPLATE_PATH + File.separator + environment);
                }

                if (!StringUtil.isEmpty(templateIds)) {

                    String[] templateIdsArr = templateIds.split(",");
                    // The set removes duplicate ids, so each template is requested only once per
                    // entry, in no fixed order.
                    Set<String> idSet = new HashSet<String>(Arrays.asList(templateIdsArr));
                    HandyLogger.debug("::::;;;;TemplateDownload DL requested!!!!!" + idSet.size());
                    for (String templateId : idSet) {

                        HandyLogger.debug("::::;;;;TemplateDownload DL Loop!!!!!" + templateId);

                        // Each request carries a single template id, so one failing id does not
                        // affect the request for another id.
                        String requestXml = generateRequestXML(loginId, applicationCode, password, merchantId, new String[]{templateId}, Constants.ID_TEMPLATE_PATH + File.separator + environment);
                        String documentsXml = HttpXmlRequestConsumer.postData(requestXml, idServerUrl);

                        // An empty reply counts as an error. Example: with ids A, B and C, an
                        // empty reply for A makes the count 1 and moves on to B, and an empty
                        // reply for B makes it 2 and stops the loop. The count is shared by all
                        // entries of this run and is reset only by processHandler.
                        if(StringUtil.isEmpty(documentsXml)) {
                            HandyLogger.debug("::::;;;;TemplateDownload downloadError!!!!!" + WebConstants.templateDownloadError);
                            WebConstants.templateDownloadError = WebConstants.templateDownloadError+1;
                            if (WebConstants.templateDownloadError <= 1) {
                                continue;
                            }
                            break;
                        }

                        // Maps each template id in the reply to its decoded definition, keyed by
                        // number, so a later entry with the same id replaces an earlier one.
                        Map<Integer, String> templateIdVsDefMap = new HashMap<Integer, String>();

                        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                        factory.setNamespaceAware(true);
                        XmlPullParser xpp = factory.newPullParser();

                        returnString = new StringReader(documentsXml);
                        xpp.setInput(returnString);
                        int eventType = xpp.getEventType();
                        String statusCode = "";
                        String currentTag = "";
                        Integer templateIdInXml = null;
                        String templateDefInXml = null;

                        // Each text node is held in currentTag and assigned when the matching end
                        // tag is reached, so Template_Id and Template_Def keep their last values
                        // until a DocumentTemplate closes.
                        while (eventType != XmlPullParser.END_DOCUMENT) {
                            String xppName = xpp.getName();
                            switch (eventType) {
                                case XmlPullParser.TEXT:
                                    currentTag = xpp.getText();
                                    break;
                                case XmlPullParser.END_TAG:
                                    if (xppName.equals("Status_Code")) {
                                        statusCode = currentTag;
                                    } else if (xppName.equals("Template_Id")) {
                                        templateIdInXml = Integer.parseInt(currentTag);
                                    } else if (xppName.equals("Template_Def")) {
                                        templateDefInXml = currentTag;
                                    } else if (statusCode.equals("000") && xppName.equals("DocumentTemplate")) {
                                        // The definition is Base64 text in the reply, decoded with
                                        // the default flags and turned into a string using the
                                        // platform charset.
                                        byte[] decodedTemplate = Base64.decode(templateDefInXml, 0);
                                        String decodeTemplateDef = new String(decodedTemplate);
                                        templateIdVsDefMap.put(templateIdInXml, decodeTemplateDef);
                                    }
                                    break;
                                default:
                                    break;
                            }
                            eventType = xpp.next();
                        }

                        for (Integer id : templateIdVsDefMap.keySet()) {

                            HandyLogger.debug("::::mResult TemplateDownload templateId " + id);

                            String finalPath = Constants.ID_TEMPLATE_PATH + File.separator + environment + File.separator;

                            // The decoded definition is written as id plus ".xml", which is the
                            // file readLastUpdatedOn reads on the next check.
                            FileUtils.writeStringToFile(finalPath, id + ".xml", templateIdVsDefMap.get(id));

                            File xmlFile = new File(finalPath + id + ".xml");
                            // The image is read back out of the file just written and, if present,
                            // Base64-decoded and stored under the bare id with no extension.
                            String templateImage = XMLParser.getTemplateImage(xmlFile);

                            if (!StringUtil.isEmpty(templateImage)) {
                                FileUtils.writeByteArrayToFile(Base64.decode(templateImage, Base64.DEFAULT), finalPath + id);
                            }
                        }
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("::::;;;;TemplateDownload mResult exception");
            // Any exception, such as bad JSON, a missing field, an invalid environment or an XML
            // parse error, marks the run as failed.
            WebConstants.templateDLState = 3;
        } finally {
            try {
                returnString.close();
            } catch (Throwable ex) {
                ex.printStackTrace();
                System.out.println("::::;;;;TemplateDownload mResult finally exception");
            }
        }
        System.out.println("::::;;;;TemplateDownload mResult end");

        // More than one empty server reply turns the run into a failure even if no exception was
        // thrown.
        if(WebConstants.templateDownloadError > 1) {
            WebConstants.templateDLState = 3;
        }

        // State 3 is kept, and every other outcome ends as 2, so a poll after this point always
        // gets a final answer of 0 or 7.
        if(WebConstants.templateDLState != 3) {
            WebConstants.templateDLState = 2;
        }


    }

    /**
     * This Method will check if the template is already downloaded to the location
     * Here this is comparing last updated value
     *
     * @param creationDate
     * @param lastUpdatedOn
     * @return true if not available in location or update date doesn't match, else false
     */
    private boolean isUpdateRequired(String creationDate, String lastUpdatedOn) {
        // Example: "2020" against " 2020 " means no update is needed because both sides are
        // trimmed; an empty creation date or a missing local date always means an update is
        // needed.
        return StringUtil.isEmpty(creationDate) || StringUtil.isEmpty(lastUpdatedOn)
                || !creationDate.trim().equals(lastUpdatedOn.trim());
    }

    /**
     * This method will generate request xml for getting the template details from service
     *
     * @param loginId
     * @param applicationCode
     * @param password
     * @param merchantId
     * @param templateIds
     * @param id_template_path
     * @return request xml
     */
    protected String generateRequestXML(String loginId, String applicationCode, String password,
                                        String merchantId, String[] templateIds, String id_template_path) {
        // The XML is built as plain text, so every value taken from the request goes through
        // escapeXml before it is inserted.
        StringBuilder sb = new StringBuilder();
        sb.append("<GenericInterface>");
        sb.append("<DocumentTemplateInterface>");
        sb.append("<DocumentTemplateInterfaceCustomSearchRQ>");
        sb.append("<Security_Data>");
        sb.append("<Unique_Data>");
        sb.append("<Login_Data>");
        sb.append("<Login_Id>" + escapeXml(loginId) + "</Login_Id>");
        sb.append("<Application_Code>" + escapeXml(applicationCode) + "</Application_Code>");
        sb.append("</Login_Data>");
        sb.append("</Unique_Data>");
        sb.append("<Password>" + escapeXml(password) + "</Password>");
        sb.append("<Merchant_Id>" + escapeXml(merchantId) + "</Merchant_Id>");
        sb.append("</Security_Data>");
        // One DocumentTemplate element is added per id; templateDownloading always passes a single
        // id.
        for (int ix1 = 0; ix1 < templateIds.length; ix1++) {
            sb.append("<DocumentTemplate>");
            sb.append("<Template_Id>" + escapeXml(templateIds[ix1]) + "</Template_Id>");
            sb.append("</DocumentTemplate>");
        }
        sb.append("</DocumentTemplateInterfaceCustomSearchRQ>");
        sb.append("</DocumentTemplateInterface>");
        sb.append("</GenericInterface>");
        return sb.toString();
    }

    /**
     * Escapes the XML special characters of a value placed into element text; null stays "null".
     */
    private static String escapeXml(String value) {
        if (value == null) {
            return "null";
        }
        // The ampersand is replaced first, so the entities added by the later replacements are not
        // escaped again; for example "a<b&c" becomes "a&lt;b&amp;c".
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    /**
     * Checks that the given path resolves to the template folder or a location below it.
     */
    private static boolean isInsideTemplatePath(String path) throws IOException {
        // Both paths are made canonical, which resolves "." and ".." and symbolic links before
        // they are compared.
        String basePath = new File(Constants.ID_TEMPLATE_PATH + File.separator).getCanonicalPath();
        String targetPath = new File(path).getCanonicalPath();
        // The separator is added to the prefix so that a sibling folder whose name only begins
        // with the base name does not count as inside; for example, with base /t, /t/prod passes
        // while /tx and /t/../x fail.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.equals(basePath) || targetPath.startsWith(prefix);
    }

    private String readLastUpdatedOn(String templateId, String id_template_path) {
        FileInputStream in = null;
        try {
            // The path is built from the template id taken from the request, so it is checked
            // against the template folder before the file is opened.
            String templateFilePath = id_template_path + File.separator + templateId + ".xml";
            if (!isInsideTemplatePath(templateFilePath)) {
                throw new IOException("Invalid template path: " + templateFilePath);
            }
            in = new FileInputStream(templateFilePath);
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(in, null);
            parser.nextTag();
            // The root element must be OCRLayoutDef; otherwise require throws and the method
            // returns null.
            parser.require(XmlPullParser.START_TAG, null, "OCRLayoutDef");
            String result = null;
            // Only direct children of the root are scanned; other elements are skipped with their
            // content, and the scan stops at the first UpdatedOn or at the root's end tag.
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.getEventType() == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    if (name.equals("UpdatedOn")) {
                        result = XmlTemplate.readTextField(parser, name);
                        break;
                    } else {
                        XmlTemplate.skip(parser);
                    }
                }
            }
            HandyLogger.debug("IMAGECAPTURED:::::: TemplateScannerActivity :: " + result);
            return result;
        } catch (Throwable t) {
            HandyLogger.error("IMAGECAPTURED:::::: TemplateScannerActivity :: ", t);
            t.printStackTrace();
            return null;
        } finally {
            try {
                in.close();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Runs the same CreationDate comparison as templateDownloading, but only decides what needs
     * updating and starts nothing; its result code decides whether processHandler starts a
     * download.
     */
    private int templateAndTesseractDownloadCode (String webData) {
        JSONArray templateReq = null;
        String appItConfig, environment, templateIds;
        boolean templateUpdateRequired = false;
        boolean tesseractTrainingDataUpdateRequired = false;

        appItConfig = "";
        templateIds = null;
        try {
            JSONObject webDataObj = new JSONObject(webData);
            templateReq = webDataObj.getJSONArray("templateDownload");

            HandyLogger.debug("::::;;;;TemplateDownload templateReq.length!!!!!" + templateReq.length());

            for (int ix1 = 0; ix1 < templateReq.length(); ix1++) {
                JSONObject templateInfo = templateReq.getJSONObject(ix1);

                environment = templateInfo.getString("Environment");
                // AppItConfig is optional, and only the value from the last entry is kept for the
                // training data check.
                appItConfig = templateInfo.optString("AppItConfig");

                JSONArray TemplateIds = templateInfo.getJSONArray("TemplateIds");

                if (TemplateIds != null && TemplateIds.length() > 0) {
                    for (int ix2 = 0; ix2 < TemplateIds.length(); ix2++) {
                        JSONObject imgData = TemplateIds.getJSONObject(ix2);

                        String templateId = imgData.getString("TemplateID");
                        String creationDate = imgData.getString("CreationDate");
                        String lastUpdatedOn = readLastUpdatedOn(templateId, Constants.ID_TEMPLATE_PATH + File.separator + environment);
                        if (isUpdateRequired(creationDate, lastUpdatedOn)) {
                            HandyLogger.debug("::::TemplateDownload UpdateRequired templateId " + templateId);
                            templateIds = templateIds + (!StringUtil.isEmpty(templateIds) ? "," : "") + templateId;
                        }
                    }
                }
            }
        } catch (Exception e) {
            HandyLogger.error("templateAndTesseractDownloadCode :: "+e);
        }

        templateUpdateRequired = !StringUtil.isEmpty(templateIds);
        if (!StringUtil.isEmpty(appItConfig)) {
            try {
                // A non-empty list of training data files to update from the other handler means
                // training data must be refreshed; any error there is logged and counts as no
                // update.
                tesseractTrainingDataUpdateRequired = TrainedDataDownloadCommandHandler.getTesseractTrainingDataListForUpdate(appItConfig).size() > 0;
            } catch (Exception ex) {
                HandyLogger.error("templateAndTesseractDownloadCode :: "+ex);
            }
        }

        if(templateUpdateRequired && tesseractTrainingDataUpdateRequired) {
            return 44; // templates and tesseract training data to update
        } else if (templateUpdateRequired) {
            return 43; // only templates to update
        } else if (tesseractTrainingDataUpdateRequired) {
            return 37; // only tesseract training data to update
        } else {
            return 38; // nothing to update
        }

    }
}
