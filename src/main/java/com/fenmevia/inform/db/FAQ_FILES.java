/*
 * Holds one FAQ entry row of five text fields and keeps the answer text in a file named after
 * uniqueId rather than in the row. writeToFile saves the answer and replaces it with an
 * "APPI_FILE_NAME:" reference, readFromFile restores the text from that reference, and deleteFile
 * removes the file. The prefix decides which of these states the field is in. toJSON and the two
 * merge methods let rows be built and overlaid from partial JSON or other entities without
 * clearing the fields a source leaves out.
 */
package com.fenmevia.inform.db;

import com.fenmevia.apitservicelib.web.GreenDBUtils;

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;

public class FAQ_FILES {

    /**
     * Primary key, used both for row lookups and to name the answer file.
     */
    private String uniqueId;
    private String fileName;
    private String question;
    /**
     * Holds either the answer text or, after writeToFile, "APPI_FILE_NAME:" followed by a path
     * under FAQ__FILES.
     */
    private String answer;
    private String fileTimeStamp;

    public FAQ_FILES() {
    }

    public FAQ_FILES(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public FAQ_FILES(String uniqueId, String fileName, String question, String answer, String fileTimeStamp) {
        this.uniqueId = uniqueId;
        this.fileName = fileName;
        this.question = question;
        this.answer = answer;
        this.fileTimeStamp = fileTimeStamp;
    }

    public String getUniqueId() {
        return this.uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getQuestion() {
        return this.question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return this.answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getFileTimeStamp() {
        return this.fileTimeStamp;
    }

    public void setFileTimeStamp(String fileTimeStamp) {
        this.fileTimeStamp = fileTimeStamp;
    }

    public String toString() {
        return "FAQ_FILES [  uniqueId:" + getUniqueId() +
                " fileName:" + getFileName() +
                " question:" + getQuestion() +
                " answer:" + getAnswer() +
                " fileTimeStamp:" + getFileTimeStamp() +
                "]";
    }

    /**
     * Null fields are left out of the result, because org.json removes a key that is put with a
     * null value.
     */
    public JSONObject toJSON() throws Exception {
        JSONObject returnObj = new JSONObject();
        returnObj.put("uniqueId", getUniqueId());
        returnObj.put("fileName", getFileName());
        returnObj.put("question", getQuestion());
        returnObj.put("answer", getAnswer());
        returnObj.put("fileTimeStamp", getFileTimeStamp());
        return returnObj;
    }

    /**
     * A key overwrites its field only when getJSONString returns non-null for it, so absent keys
     * keep their current values.
     */
    public void merge(JSONObject dataObj) {
        if (GreenDBUtils.getJSONString(dataObj, "uniqueId") != null) {
            this.setUniqueId(GreenDBUtils.getJSONString(dataObj, "uniqueId"));
        }
        if (GreenDBUtils.getJSONString(dataObj, "fileName") != null) {
            this.setFileName(GreenDBUtils.getJSONString(dataObj, "fileName"));
        }
        if (GreenDBUtils.getJSONString(dataObj, "question") != null) {
            this.setQuestion(GreenDBUtils.getJSONString(dataObj, "question"));
        }
        if (GreenDBUtils.getJSONString(dataObj, "answer") != null) {
            this.setAnswer(GreenDBUtils.getJSONString(dataObj, "answer"));
        }
        if (GreenDBUtils.getJSONString(dataObj, "fileTimeStamp") != null) {
            this.setFileTimeStamp(GreenDBUtils.getJSONString(dataObj, "fileTimeStamp"));
        }
    }

    /**
     * Non-null fields of dataObj win, and its nulls leave this entity's values in place.
     */
    public void merge(FAQ_FILES dataObj) {
        if (dataObj.getUniqueId() != null) {
            this.setUniqueId(dataObj.getUniqueId());
        }
        if (dataObj.getFileName() != null) {
            this.setFileName(dataObj.getFileName());
        }
        if (dataObj.getQuestion() != null) {
            this.setQuestion(dataObj.getQuestion());
        }
        if (dataObj.getAnswer() != null) {
            this.setAnswer(dataObj.getAnswer());
        }
        if (dataObj.getFileTimeStamp() != null) {
            this.setFileTimeStamp(dataObj.getFileTimeStamp());
        }
    }

    public String getPrimaryKey() {
        return "uniqueId";
    }

    public String getPrimaryKeyValue() {
        return getUniqueId();
    }

    /**
     * For uniqueId "42" the answer is saved to "FAQ__FILES/42_answer.dat" and the field becomes
     * "APPI_FILE_NAME:FAQ__FILES/42_answer.dat". A field that already holds the marker is skipped,
     * so the reference is never written as the answer.
     */
    public void writeToFile() {
        if ((getAnswer() != null) && (!getAnswer().startsWith("APPI_FILE_NAME"))) {
            String fileName = "FAQ__FILES/" + getPrimaryKeyValue() + "_answer.dat";
            // If uniqueId makes the path resolve outside FAQ__FILES, the answer stays inline and
            // nothing is written.
            if (!isInsideFolder("FAQ__FILES", fileName)) {
                return;
            }
            GreenDBUtils.writeToFileSystem(fileName, getAnswer());
            setAnswer("APPI_FILE_NAME:" + fileName);

        }
    }

    /**
     * The path is everything after the first colon, and it must resolve inside FAQ__FILES before
     * the stored text replaces the reference.
     */
    public void readFromFile() {
        if ((getAnswer() != null) && (getAnswer().startsWith("APPI_FILE_NAME"))) {
            String fileName = getAnswer();
            fileName = fileName.substring(fileName.indexOf(":") + 1);
            if (!isInsideFolder("FAQ__FILES", fileName)) {
                return;
            }
            setAnswer(GreenDBUtils.readFromFileSystem(fileName));
        }
    }

    /**
     * Afterwards the answer field still holds the reference; removing the row is done elsewhere.
     */
    public void deleteFile() {
        if ((getAnswer() != null) && (getAnswer().startsWith("APPI_FILE_NAME"))) {
            String fileName = getAnswer();
            fileName = fileName.substring(fileName.indexOf(":") + 1);
            if (!isInsideFolder("FAQ__FILES", fileName)) {
                return;
            }
            GreenDBUtils.deleteFromFileSystem(fileName);
        }
    }

    /**
     * Compares canonical paths, which resolve relative names against the working directory and
     * remove "." and ".." parts. The appended separator stops "FAQ__FILES2" from counting as
     * inside. An IOException means the path is not inside.
     */
    private static boolean isInsideFolder(String folder, String fileName) {
        try {
            String base = new File(folder).getCanonicalPath() + File.separator;
            return new File(fileName).getCanonicalPath().startsWith(base);
        } catch (IOException ex) {
            return false;
        }
    }

}
