package com.fenmevia.docdetect;

import com.fenmevia.docdetect.detection.Detector2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The detections of one capture run with the session's document details, written as
 * history.json into the run's folder for the engine upload.
 */
public class DetectionEventLog {

    public static class Event2 {
        public final long timestamp;
        public final List<Detector2.Recognition> documents;

        public Event2(long timestamp, List<Detector2.Recognition> documents) {
            this.timestamp = timestamp;
            this.documents = documents;
        }
    }

    public List<Event2> events = new ArrayList<>();
    private String countryId, stateId, idType, sideId, modelName, sessionType;

    public synchronized void addEvent(long timestamp, List<Detector2.Recognition> documents) {
        events.add(new Event2(timestamp, new ArrayList<>(documents)));
    }

    public void setCountryId(String countryId) { this.countryId = countryId; }

    public void setStateId(String stateId) { this.stateId = stateId; }

    public void setIdType(String idType) { this.idType = idType; }

    public void setSideId(String sideId) { this.sideId = sideId; }

    public void setModelName(String modelName) { this.modelName = modelName; }

    public void setSessionType(String sessionType) { this.sessionType = sessionType; }

    public synchronized void writeToFile(File file) {
        try {
            JSONObject root = new JSONObject();
            root.put("countryId", countryId).put("stateId", stateId).put("idType", idType).put("sideId", sideId)
                    .put("modelName", modelName).put("sessionType", sessionType);
            JSONArray list = new JSONArray();
            for (Event2 e : events) {
                JSONArray docs = new JSONArray();
                for (Detector2.Recognition r : e.documents) {
                    docs.put(r.toString());
                }
                list.put(new JSONObject().put("timestamp", e.timestamp).put("documents", docs));
            }
            root.put("events", list);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(root.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
    }
}
