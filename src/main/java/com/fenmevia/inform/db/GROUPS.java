/*
 * Holds one user-groups record keyed by userId, with JSON conversion and merging, plus a scheme
 * that moves the groups text into a file named after the key and leaves a marker in its place.
 * writeToFile swaps the text for "APPI_FILE_NAME:" plus the path, readFromFile swaps it back and
 * deleteFile removes the file. All three go through GreenDBUtils and act only on paths that pass
 * isGroupsFileName.
 */
package com.fenmevia.inform.db;

import com.fenmevia.apitservicelib.web.GreenDBUtils;

import org.json.JSONObject;

public class GROUPS {
    private String userId;
    private String groups;

    public GROUPS() {
    }

    public GROUPS(String userId) {
        this.userId = userId;
    }

    public GROUPS(String userId, String groups) {
        this.userId = userId;
        this.groups = groups;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String value) {
        this.userId = value;
    }

    public String getGroups() {
        return this.groups;
    }

    public void setGroups(String value) {
        this.groups = value;
    }



    @Override
    public String toString() {
        String retStr = GROUPS.class.getSimpleName()
                + " [  userId:" + getUserId()
                + " groups:" + getGroups()
                 + "]";
        return retStr;
    }

    public JSONObject toJSON() throws Exception{
        JSONObject retJSON = new JSONObject();
            retJSON.put("userId", this.getUserId());
            retJSON.put("groups", this.getGroups());
        return retJSON;
    }

    /**
     * A field is overwritten only when getJSONString gives a non-null value for its key, so a
     * partial JSON object leaves the other field as it was.
     */
    public void merge(JSONObject dataObj){
        if(GreenDBUtils.getJSONString(dataObj, "userId") != null){
            this.setUserId(GreenDBUtils.getJSONString(dataObj, "userId"));
        }
        if(GreenDBUtils.getJSONString(dataObj, "groups") != null){
            this.setGroups(GreenDBUtils.getJSONString(dataObj, "groups"));
        }

    }


    /**
     * Only non-null fields of vObj are copied, so merging a sparse object keeps the current
     * values.
     */
    public void merge(GROUPS vObj){
        if(vObj.getUserId() != null){
            this.setUserId(vObj.getUserId());
        }
        if(vObj.getGroups() != null){
            this.setGroups(vObj.getGroups());
        }


    }

    public String getPrimaryKeyValue(){
        return this.getUserId();
    }

    public String getPrimaryKey(){
        return "userId" ;
    }

    public void writeToFile(){
        // Text that already starts with the marker is skipped, so a second call does not write the
        // marker itself into the file. For userId u1, the path is GROUPS/u1_groups.dat and groups
        // becomes APPI_FILE_NAME:GROUPS/u1_groups.dat.
        if(this.getGroups() != null && !this.getGroups().startsWith("APPI_FILE_NAME")){
            String fileName = GROUPS.class.getSimpleName()+ "/" + getPrimaryKeyValue() + "_" + "groups.dat";
            // A userId containing a slash or backslash fails this check, so nothing is written and
            // groups stays inline.
            if(!isGroupsFileName(fileName)){
                return;
            }
            GreenDBUtils.writeToFileSystem(fileName, this.getGroups());
            this.setGroups("APPI_FILE_NAME:"+fileName);
        }
    }

    public void readFromFile(){
        if(this.getGroups() != null && this.getGroups().startsWith("APPI_FILE_NAME")){
            String fileName = this.getGroups();
            // Keeps everything after the first colon, which is the path that writeToFile stored.
            fileName = fileName.substring(fileName.indexOf(":")+1);
            if(isGroupsFileName(fileName)){
                this.setGroups(GreenDBUtils.readFromFileSystem(fileName));
            }
        }
    }

    public void deleteFile(){
        if(this.getGroups() != null && this.getGroups().startsWith("APPI_FILE_NAME")){
            String fileName = this.getGroups();
            fileName = fileName.substring(fileName.indexOf(":")+1);
            // The stored path is checked again before deleting, so a marker naming a file outside
            // this pattern is left untouched.
            if(isGroupsFileName(fileName)){
                GreenDBUtils.deleteFromFileSystem(fileName);
            }
        }
    }

    private static boolean isGroupsFileName(String fileName){
        String prefix = GROUPS.class.getSimpleName() + "/";
        String suffix = "_groups.dat";
        if(fileName == null || !fileName.startsWith(prefix) || !fileName.endsWith(suffix)
                || fileName.length() < prefix.length() + suffix.length()){
            return false;
        }
        // The part between the prefix and the suffix must hold no path separator, so the path
        // stays one file directly inside the GROUPS folder.
        String name = fileName.substring(prefix.length(), fileName.length() - suffix.length());
        return !name.contains("/") && !name.contains("\\");
    }

}
