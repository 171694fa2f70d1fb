/*
 * Maps FILE_UPLOAD_STATUS entities to a SQLite table of seventeen text columns, keyed by the text
 * column uniquId, through greenDAO's AbstractDao hooks: bindValues writes an entity into a
 * prepared statement and the two readEntity methods read it back by column position. On top of
 * that it serves the DAOInterface calls multiOperation, selectOperation and updateOperation. These
 * take JSON strings, run the entity's file hooks (writeToFile, readFromFile, deleteFile) around
 * each database write or read, and work through the session's FILE_UPLOAD_STATUSDao. The static
 * columnNames list, filled at class load, drives alterTable, which adds any column the existing
 * table lacks.
 */
package com.fenmevia.inform.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.fenmevia.apitservicelib.web.DAOInterface;
import com.fenmevia.apitservicelib.web.GreenDBUtils;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.WhereCondition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FILE_UPLOAD_STATUSDao extends AbstractDao<FILE_UPLOAD_STATUS, String> implements DAOInterface{

    /**
     * Escaped table name used by the raw SQL in alterTable and getOldColumns; the quoted literal
     * in createTable and dropTable must stay equal to it.
     */
    public static final String TABLENAME = "FILE__UPLOAD__STATUS";
    /**
     * Names of every column in Properties ordinal order, filled by the static block below.
     * alterTable compares this list with the live table, so a new column must be added here as
     * well as in Properties, createTable, bindValues and both readEntity methods.
     */
    public static List<String> columnNames = new ArrayList<>();

    /**
     * Properties of entity FILE_UPLOAD_STATUS.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only property marked as primary key; bindValues binds it to parameter 1
         * and readKey reads it at the cursor offset itself. For every property, the bind index is
         * the ordinal plus one and the cursor offset equals the ordinal.
         */
        public final static Property UniquId = new Property(0, String.class, "uniquId", true, "uniquId");
        public final static Property UserId = new Property(1, String.class, "userId", false, "userId");
        public final static Property Formid = new Property(2, String.class, "formid", false, "formid");
        public final static Property Fieldjsonkey = new Property(3, String.class, "fieldjsonkey", false, "fieldjsonkey");
        public final static Property Fileindex = new Property(4, String.class, "fileindex", false, "fileindex");
        public final static Property Filename = new Property(5, String.class, "filename", false, "filename");
        public final static Property Status = new Property(6, String.class, "status", false, "status");
        public final static Property Reason = new Property(7, String.class, "reason", false, "reason");
        public final static Property FileUploadKey = new Property(8, String.class, "fileUploadKey", false, "fileUploadKey");
        public final static Property ProductId = new Property(9, String.class, "productId", false, "productId");
        public final static Property Formkey = new Property(10, String.class, "formkey", false, "formkey");
        public final static Property FileDataFormFieldId = new Property(11, String.class, "fileDataFormFieldId", false, "fileDataFormFieldId");
        public final static Property PSGFKey = new Property(12, String.class, "PSGFKey", false, "PSGFKey");
        public final static Property OtherFileUpload = new Property(13, String.class, "otherFileUpload", false, "otherFileUpload");
        public final static Property FileJson = new Property(14, String.class, "fileJson", false, "fileJson");
        public final static Property Fieldname = new Property(15, String.class, "fieldname", false, "fieldname");
        public final static Property FieldNameI18n = new Property(16, String.class, "fieldNameI18n", false, "fieldNameI18n");
    }


    public FILE_UPLOAD_STATUSDao(DaoConfig config) {
        super(config);
    }
    
    public FILE_UPLOAD_STATUSDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on an existing table, so it leaves an
        // older table with fewer columns as it is; alterTable adds those columns.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FILE__UPLOAD__STATUS\" (" + //
                "\"uniquId\" TEXT PRIMARY KEY NOT NULL ," + // 0: uniquId
                "\"userId\" TEXT," + // 1: userId
                "\"formid\" TEXT," + // 2: formid
                "\"fieldjsonkey\" TEXT," + // 3: fieldjsonkey
                "\"fileindex\" TEXT," + // 4: fileindex
                "\"filename\" TEXT," + // 5: filename
                "\"status\" TEXT," + // 6: status
                "\"reason\" TEXT," + // 7: reason
                "\"fileUploadKey\" TEXT," + // 8: fileUploadKey
                "\"productId\" TEXT," + // 9: productId
                "\"formkey\" TEXT," + // 10: formkey
                "\"fileDataFormFieldId\" TEXT," + // 11: fileDataFormFieldId
                "\"PSGFKey\" TEXT," + // 12: PSGFKey
                "\"otherFileUpload\" TEXT," + // 13: otherFileUpload
                "\"fileJson\" TEXT," + // 14: fileJson
                "\"fieldname\" TEXT," + // 15: fieldname
                "\"fieldNameI18n\" TEXT);"); // 16: fieldNameI18n
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE__UPLOAD__STATUS\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, FILE_UPLOAD_STATUS entity) {
        // Clears bindings left from the previous entity, because null fields below are skipped
        // rather than bound and an unbound parameter reads as SQL NULL.
        stmt.clearBindings();
 
        // Bound without a null check because the key column is NOT NULL; the entity must carry a
        // uniquId before it is inserted, updated or deleted.
        stmt.bindString(1, entity.getUniquId());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String formid = entity.getFormid();
        if (formid != null) {
            stmt.bindString(3, formid);
        }
 
        String fieldjsonkey = entity.getFieldjsonkey();
        if (fieldjsonkey != null) {
            stmt.bindString(4, fieldjsonkey);
        }
 
        String fileindex = entity.getFileindex();
        if (fileindex != null) {
            stmt.bindString(5, fileindex);
        }
 
        String filename = entity.getFilename();
        if (filename != null) {
            stmt.bindString(6, filename);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(7, status);
        }
 
        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(8, reason);
        }
 
        String fileUploadKey = entity.getFileUploadKey();
        if (fileUploadKey != null) {
            stmt.bindString(9, fileUploadKey);
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(10, productId);
        }
 
        String formkey = entity.getFormkey();
        if (formkey != null) {
            stmt.bindString(11, formkey);
        }
 
        String fileDataFormFieldId = entity.getFileDataFormFieldId();
        if (fileDataFormFieldId != null) {
            stmt.bindString(12, fileDataFormFieldId);
        }
 
        String PSGFKey = entity.getPSGFKey();
        if (PSGFKey != null) {
            stmt.bindString(13, PSGFKey);
        }
 
        String otherFileUpload = entity.getOtherFileUpload();
        if (otherFileUpload != null) {
            stmt.bindString(14, otherFileUpload);
        }
 
        String fileJson = entity.getFileJson();
        if (fileJson != null) {
            stmt.bindString(15, fileJson);
        }
 
        String fieldname = entity.getFieldname();
        if (fieldname != null) {
            stmt.bindString(16, fieldname);
        }
 
        String fieldNameI18n = entity.getFieldNameI18n();
        if (fieldNameI18n != null) {
            stmt.bindString(17, fieldNameI18n);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first selected column, so it sits exactly at offset.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FILE_UPLOAD_STATUS readEntity(Cursor cursor, int offset) {
        // Builds the entity through its all-fields constructor in column order, with isNull checks
        // turning empty columns into null. The key at offset + 0 is read without a check because
        // that column is NOT NULL.
        FILE_UPLOAD_STATUS entity = new FILE_UPLOAD_STATUS( //
            cursor.getString(offset + 0), // uniquId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // formid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fieldjsonkey
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fileindex
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // filename
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // status
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // reason
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // fileUploadKey
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // productId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // formkey
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // fileDataFormFieldId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // PSGFKey
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // otherFileUpload
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // fileJson
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // fieldname
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // fieldNameI18n
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FILE_UPLOAD_STATUS entity, int offset) {
        // Refills an existing entity in place, using the same column order and null handling as
        // the constructor form above.
        entity.setUniquId(cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFormid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFieldjsonkey(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFileindex(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFilename(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStatus(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setReason(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFileUploadKey(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setProductId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFormkey(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFileDataFormFieldId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPSGFKey(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOtherFileUpload(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setFileJson(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setFieldname(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setFieldNameI18n(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(FILE_UPLOAD_STATUS entity, long rowId) {
        // The key is a caller-supplied string, not the SQLite rowid, so rowId is ignored and the
        // entity keeps its own uniquId.
        return entity.getUniquId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(FILE_UPLOAD_STATUS entity) {
        // Returns null for a null entity instead of failing.
        if(entity != null) {
            return entity.getUniquId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // True lets greenDAO accept update calls for this entity, which updateOperation relies on.
        return true;
    }
    
    @Override
    public void multiOperation(DaoSession session, String operation, String jsonStr) {
        // Stays empty for CLEAR, which needs no data because it removes every row.
        FILE_UPLOAD_STATUS vObj = new FILE_UPLOAD_STATUS();
        if (!operation.equals("CLEAR")) {
        JSONObject dataObj = null;
        try {
            // If jsonStr is not valid JSON, the error is only printed and dataObj stays null when
            // it is passed to merge.
            dataObj = new JSONObject(jsonStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        vObj.merge(dataObj);
        if (operation.equals("DELETE")) {
            // For DELETE, the entity's deleteFile hook runs on the incoming data before the row
            // goes. For INSERT and MERGE, writeToFile runs first, so the row stores whatever the
            // entity holds after that step.
            vObj.deleteFile();
        } else {
            vObj.writeToFile();
        }
        }
        // The write goes through the session's DAO, not necessarily this instance.
        FILE_UPLOAD_STATUSDao dao = session.getFILE_UPLOAD_STATUSDao();
        if (operation.equals("INSERT")) {
            dao.insert(vObj);
        } else if (operation.equals("MERGE")) {
            // MERGE replaces a row with the same uniquId or inserts a new one, while INSERT fails
            // when that key already exists.
            dao.insertOrReplace(vObj);
        } else if (operation.equals("DELETE")) {
            // greenDAO deletes by the entity's key, so only the uniquId taken from the JSON
            // decides which row goes.
            dao.delete(vObj);
        } else if (operation.equals("CLEAR")) {
            dao.deleteAll();
        }
    }

    @Override
    public String selectOperation(DaoSession session, String jsonStr, String prefix) {
        // Collects one JSON object per matching row and returns whatever was gathered even after a
        // failure, so the result is "[]" when nothing matched or the query failed.
        JSONArray retArr = new JSONArray();
        JSONObject whereObj = null;
        try {
            whereObj = new JSONObject(jsonStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        WhereCondition[] whereConds = null;
        whereConds = GreenDBUtils.getConditionsArray(whereObj, prefix);
        List<FILE_UPLOAD_STATUS> objList = null;
        try {
            objList = GreenDBUtils
                    .where(session.queryBuilder(FILE_UPLOAD_STATUS.class), whereConds).list();
            for (int ind = 0; ind < objList.size(); ind++) {
                try {
                    // readFromFile runs before toJSON, so each row is serialised after its file
                    // hook has been applied; an exception on one row drops only that row.
                    objList.get(ind).readFromFile();
                    retArr.put(objList.get(ind).toJSON());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retArr.toString();
    }

    @Override
    public void updateOperation(DaoSession session, String jsonStr, String prefix) {
        JSONObject dataObj = null;
        try {
            dataObj = new JSONObject(jsonStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FILE_UPLOAD_STATUS tempObj = new FILE_UPLOAD_STATUS();
        // Finds the stored row whose primary key equals the key value in dataObj. The property
        // comes from GreenDBUtils.propertyMap under prefix, a dot and the name from
        // getPrimaryKey(); for example, prefix "p" and key name "k" look up "p.k".
        List<FILE_UPLOAD_STATUS> tempFlexList = session.queryBuilder(FILE_UPLOAD_STATUS.class)
                .where(GreenDBUtils.propertyMap.get(prefix + "." + tempObj.getPrimaryKey()).eq(GreenDBUtils.getJSONString(dataObj, tempObj.getPrimaryKey()))).list();
        try {
            // Starts from the stored row's values. If no row matched, get(0) throws, the error is
            // printed and tempObj starts out empty.
            tempObj.merge(tempFlexList.get(0).toJSON());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The incoming values are merged after the stored ones, so they are applied last.
        tempObj.merge(dataObj);
        FILE_UPLOAD_STATUSDao dao = session.getFILE_UPLOAD_STATUSDao();
        // writeToFile runs before update, so the row is saved in whatever form that hook leaves
        // the entity.
        tempObj.writeToFile();
        dao.update(tempObj);
    }

    static{
        // Runs at class load, before any call to alterTable can read the list; the order follows
        // the Properties ordinals.
        columnNames.add("uniquId");
        columnNames.add("userId");
        columnNames.add("formid");
        columnNames.add("fieldjsonkey");
        columnNames.add("fileindex");
        columnNames.add("filename");
        columnNames.add("status");
        columnNames.add("reason");
        columnNames.add("fileUploadKey");
        columnNames.add("productId");
        columnNames.add("formkey");
        columnNames.add("fileDataFormFieldId");
        columnNames.add("PSGFKey");
        columnNames.add("otherFileUpload");
        columnNames.add("fileJson");
        columnNames.add("fieldname");
        columnNames.add("fieldNameI18n");
    }
    public static void alterTable(SQLiteDatabase db)
    {
        // When the probe query fails, this list is empty, so every name in columnNames is tried
        // below.
        List<String> oldColumns = FILE_UPLOAD_STATUSDao.getOldColumns(db);

        for (String column : FILE_UPLOAD_STATUSDao.columnNames)
        {
            if (!oldColumns.contains(column))
            {
                // New columns are appended as TEXT, matching createTable. A table column that is
                // missing from columnNames is left in place, since this loop only adds.
                db.execSQL("ALTER TABLE " + TABLENAME + " ADD COLUMN "+ column +" TEXT;");
            }
        }
    }

    public static List<String> getOldColumns(SQLiteDatabase db){
        List<String> ret = new ArrayList<String>();
        Cursor c = null;
        try {
            // LIMIT 1 keeps the read small; the cursor still reports the column names when the
            // table has no rows.
            c = db.rawQuery("SELECT * FROM "+ TABLENAME +" limit 1", null);
            if(c!=null)
                ret = new ArrayList<String>(Arrays.asList(c.getColumnNames()));
        } catch (Exception ex){
            ex.printStackTrace();
        } finally {
            // Closes the cursor on every path, including when the query or getColumnNames throws.
            if (c!=null)
                c.close();
        }
        return ret;
    }

}
