/*
 * Replies to a trained-data download request with a status code, and provides helpers that fetch
 * Tesseract training files whose checksums do not match those on the device. handle reads the body
 * and sends a streamed JSON reply in the same way as the other handlers. processHandler reads
 * RequestType from the "trainingDataDownload" rows of the decrypted WebData and sets the static
 * trainedDataDownloadStatus from it, or to 9 on a parse error. downloadTrainedDataExecutorService,
 * on a worker thread, takes the name-to-URL map from getTesseractTrainingDataListForUpdate and
 * downloads each entry into TESSDATA_PATH, unzipping zip URLs. Each target path is checked with
 * isInsideFolder before it is written.
 */
package com.fenmevia.apitservicelib.web;

import com.fenmevia.appit.utils.Constants;
import com.fenmevia.appit.utils.StringUtil;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.apps.core.Utils;
import com.fenmevia.https.HttpUtils;
import com.fenmevia.idcs.commons.HandyLogger;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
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

public class TrainedDataDownloadCommandHandler extends BaseCommandHandler implements HttpRequestHandler {
    /**
     * Static and shared across requests and instances. It is never reset at the start of a
     * request, so a missing or unrecognised RequestType replies with the value left by an earlier
     * request.
     */
    public static int trainedDataDownloadStatus = 0;
    public TrainedDataDownloadCommandHandler() {
        super();
    }
    public TrainedDataDownloadCommandHandler(boolean isEncryptedCommunication, String requestJsonData){
        super(isEncryptedCommunication,requestJsonData);
    }
    public void handle(HttpRequest request, final HttpResponse response, HttpContext context) throws HttpException, IOException {
        WebUtils.setSharedPreferencesString("WebTemp","WebAction","WebTrainedfileDownload", Idm.getContext());
        if (request instanceof HttpEntityEnclosingRequest) {
            HttpEntity incomingEntity = ((HttpEntityEnclosingRequest) request).getEntity();
            if (incomingEntity != null) {
                // Reads the whole body as UTF-8 and releases the entity; a request without an
                // entity keeps the previous requestMessage.
                requestMessage = EntityUtils.toString(incomingEntity, "UTF-8");
                incomingEntity.consumeContent();
            }

        }

        final JSONObject myObj=processHandler();
        EntityTemplate body = new EntityTemplate(new ContentProducer() {
            public void writeTo(final OutputStream outstream) throws IOException {
                OutputStreamWriter writer = new OutputStreamWriter(outstream, "UTF-8");
                writer.write(myObj.toString());
                writer.flush();
            }
        });
        clearData();
        // Set up the HTTP response.
        response.setHeader("Content-type","text/html");
        response.setHeader("Cache-control", "no-cache, no-store");
        response.setHeader("Pragma", "no-cache");
        response.setHeader("Expires", "-1");
        response.setHeader("Access-Control-Allow-Origin","*");
        response.setHeader("Access-Control-Allow-Methods","POST");
        response.setHeader("Access-Control-Allow-Headers","Content-Type");
        response.setHeader("Access-Control-Max-Age","86400");
        response.setEntity(body);
    }

    public JSONObject processHandler(){
        parseRequestData();
        // Any failure from here on, whether null data, bad JSON or a missing array, is caught
        // below and sets status 9.
        String reqData = decryptedRequestWebDataMap.get("WebData");
        String requestType = "";
        try{
            JSONObject obj = new JSONObject(reqData);
            JSONArray vrarray = obj.getJSONArray("trainingDataDownload");
            requestType = "";
            // The last row carrying RequestType wins.
            for(int i = 0; i < vrarray.length(); i++){
                JSONObject row = vrarray.getJSONObject(i);
                if(row.has("RequestType")){
                    requestType = row.getString("RequestType");
                }
                if(row.has("AppItConfig")){
                    row.getString("AppItConfig");
                }
            }
        } catch (Exception e){
            trainedDataDownloadStatus = 9;
            HandyLogger.debug("TrainedDataDownloadCommandHandler.processHandler exc: "+e.getMessage());
        }

        HandyLogger.debug("TrainedDataDownloadCommandHandler RequestType : "+requestType);
        // The comparison is exact and case-sensitive, so "Download" matches neither branch.
        if("download".equals(requestType)) {
            HashMap<String, String> tesseractTrainingDataListForUpdate = new HashMap<>();
            if(tesseractTrainingDataListForUpdate.size() > 0) {
                trainedDataDownloadStatus = 37;
            }else{
                trainedDataDownloadStatus = 39;
            }
        }else if("downloadAgain".equals(requestType)) {
            // "downloadAgain" always gives 39.
            trainedDataDownloadStatus = 39;
        }
        HandyLogger.debug("TrainedDataDownloadCommandHandler Status : "+trainedDataDownloadStatus);
        JSONArray rspData=new JSONArray();
        // responseData holds only the transaction key. responseMessage is the base handler's
        // current message, since this method does not set it.
        rspData.put(mEncryptedTransactionKey);
        JSONObject myObj=new JSONObject();
        try {
            myObj.put("responseCode",""+trainedDataDownloadStatus);
            myObj.put("responseMessage", mResultMessage);
            myObj.put("responseData", rspData);
        } catch (JSONException e) {
            HandyLogger.error(":::::SERVER TrainedDataDownloadCommandHandler.handle :: "+e);
        }
        return myObj;
    }

    /**
     * appItConfig is the JSON config text. shutdown right after submit still lets the queued task
     * run, so get() waits for the whole download.
     */
    public Boolean downloadTrainedDataExecutorService(final String appItConfig) {
        final AtomicBoolean videoRecordingResult = new AtomicBoolean();
        ExecutorService videoRecordingService = Executors.newSingleThreadExecutor();
        Future<Boolean> videoRecordingTask = videoRecordingService.submit(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                try{
                    HashMap<String, String> tesseractTrainingDataListForUpdate = getTesseractTrainingDataListForUpdate(appItConfig);
                    for (String tesseractFileName : tesseractTrainingDataListForUpdate.keySet()) {

                        // The target is built from the config's file name, so a name such as
                        // "../x" resolves outside tessdata and is skipped.
                        String fileName = Constants.TESSDATA_PATH + File.separator + tesseractFileName;
                        if (!isInsideFolder(new File(Constants.TESSDATA_PATH), new File(fileName))) {
                            HandyLogger.error("TrainedDataDownloadCommandHandler...Skipping tesseract file outside tessdata folder : " + tesseractFileName);
                            continue;
                        }
                        String tmpUrl = tesseractTrainingDataListForUpdate.get(tesseractFileName);

                        // The network is checked per file. Files skipped while offline still leave
                        // the final status at 0.
                        if(Utils.isNetworkAvailable(Idm.getActivity())) {
                            HandyLogger.error("TrainedDataDownloadCommandHandler...Downloading tesseract file : " + tesseractFileName);
                            HttpUtils.downloadFilesFromURL(tmpUrl, fileName);
                            // Any URL containing "zip" anywhere is extracted into tessdata after
                            // download.
                            if(tmpUrl.contains("zip")) {
                                HandyLogger.error("TrainedDataDownloadCommandHandler...Unzipping tesseract file : " + tesseractFileName);
                                File srcfile  = new File(fileName);
                                File destination = new File(Constants.TESSDATA_PATH);
                                WebUtils.unzip(srcfile, destination);
                            }
                        }
                    }

                    // The status becomes 0 even if entries were skipped. processMessage receives
                    // the base mResult, not this status.
                    trainedDataDownloadStatus = 0;
                    processMessage(mResult);
                    videoRecordingResult.set(true);
                }catch(Exception e){
                    // Sets status 9 and rethrows, so get() throws and its catch sets 9 again and
                    // returns false.
                    trainedDataDownloadStatus = 9;
                    HandyLogger.error(":::::SERVER TrainedDataDownloadCommandHandler.downloadTrainedDataExecutorService :: "+e);
                    throw new RuntimeException(e);
                }

                return videoRecordingResult.get();
            }
        });
        videoRecordingService.shutdown();
        Boolean result = false;
        try {
            result = videoRecordingTask.get();
        } catch (Exception e) {
            trainedDataDownloadStatus = 9;
            HandyLogger.error(":::::SERVER TrainedDataDownloadCommandHandler.downloadTrainedDataExecutorService :: "+e);
            return false;
        }

        return result;
    }


    /**
     * Canonical paths resolve ".." and symbolic links before the prefix test. The trailing
     * separator prevents a sibling such as "/a/tessdata2" from matching "/a/tessdata", and the
     * folder itself does not count as inside. Example: "/a/tessdata/../x" becomes "/a/x" and
     * fails. Canonicalisation can throw IOException.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String base = folder.getCanonicalPath();
        String path = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.startsWith(prefix);
    }

    /**
     * Returns a name-to-URL map of config entries whose checksum is not found among the checksums
     * of the files already in tessdata. Zip mode is chosen when the config text contains ".zip"
     * anywhere. Both JSON arrays must be present even though only one is used, because
     * getJSONArray throws when a key is missing.
     */
    public static HashMap<String, String> getTesseractTrainingDataListForUpdate(String appItConfig) throws Exception {
        HashMap<String, String> tesseractTrainingDataListForUpdate = new HashMap<String, String>();
        ArrayList<String> deviceTrainingDataCheckSumList = new ArrayList<>();
        boolean containsTrainingDataZip = appItConfig.contains(".zip");

        // Checksums of the training files already on the device
        File dir = new File(Constants.TESSDATA_PATH);
        // listFiles returns null when the folder is missing, which leaves the checksum list empty
        // so that every complete entry is added.
        File[] files = dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            String checkSum = Utils.getChecksumString(files[i].getAbsolutePath());
            deviceTrainingDataCheckSumList.add(checkSum);
        }
        JSONObject json = new JSONObject(appItConfig);
        JSONArray tesseractTrainedData = json.getJSONArray("TesseractTrainedData");
        JSONArray tesseractTrainedZipData = json.getJSONArray("TesseractTrainedZipData");

        JSONObject row;
        String name = "";
        String checksum = "";
        String url = "";
        if (containsTrainingDataZip) {
            HandyLogger.debug("::::containsTrainingDataZip");
            // Only the first zip entry is considered, and an empty array throws.
            row = tesseractTrainedZipData.getJSONObject(0);
            if (row.has("name")) {
                name = row.getString("name");
            } else {
                name = "";
            }
            if (row.has("checksum")) {
                checksum = row.getString("checksum");
            } else {
                checksum = "";
            }
            if (row.has("url")) {
                url = row.getString("url");
            }

            // Entries missing any of name, checksum or url are skipped.
            if (!StringUtil.isEmpty(name) && !StringUtil.isEmpty(checksum) && !StringUtil.isEmpty(url)) {
                    // With device checksums {A, B}, an entry with checksum C is added and an entry
                    // with checksum A is skipped; with an empty list, every entry is added.
                    if (deviceTrainingDataCheckSumList.size() > 0) {
                        if (deviceTrainingDataCheckSumList.contains(checksum)) {
                            HandyLogger.debug("TrainedDataDownloadCommandHandler: checksum matched for zip file : " + name);
                        } else {
                            tesseractTrainingDataListForUpdate.put(name, url);
                        }
                    } else {
                        tesseractTrainingDataListForUpdate.put(name, url);
                    }

            }
        } else {
            // Each field is reset to "" when missing so that values from the previous row do not
            // leak into the next one. A repeated name keeps the URL of its last occurrence.
            for (int i = 0; i < tesseractTrainedData.length(); i++) {
                row = tesseractTrainedData.getJSONObject(i);
                if(row.has("name"))
                    name = row.getString("name");
                else
                    name = "";
                if(row.has("checksum"))
                    checksum = row.getString("checksum");
                else
                    checksum = "";
                if(row.has("url"))
                    url = row.getString("url");
                else
                    url = "";

                if(!StringUtil.isEmpty(name) && !StringUtil.isEmpty(checksum) && !StringUtil.isEmpty(url)) {
                        if (deviceTrainingDataCheckSumList.size() > 0) {
                            if (deviceTrainingDataCheckSumList.contains(checksum)) {
                                HandyLogger.debug("TrainedDataDownloadCommandHandler: checksum matched for file : " + name);
                            } else {
                                tesseractTrainingDataListForUpdate.put(name, url);
                            }
                        } else {
                            tesseractTrainingDataListForUpdate.put(name, url);
                        }

                }
            }
        }
        return tesseractTrainingDataListForUpdate;
    }
}
