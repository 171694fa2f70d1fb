/*
 * Maps SUCCESS_FORMS entities to rows of a three-column SQLite table keyed by the text formKey,
 * with the greenDAO base class handling cursor reads and statement binding. On top of that it
 * serves a JSON-string interface. multiOperation parses a record and inserts, replaces, deletes or
 * clears rows. selectOperation turns a JSON condition into a query and returns the matching rows
 * as a JSON array, and updateOperation merges incoming fields over the stored row. Write paths
 * also call the entity's writeToFile or deleteFile and reads call readFromFile, so each row
 * travels with its file, while alterTable adds any listed column the table lacks.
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

public class SUCCESS_FORMSDao extends AbstractDao<SUCCESS_FORMS, String> implements DAOInterface {

    public static final String TABLENAME = "SUCCESS__FORMS";
    /**
     * Column names in table order; alterTable adds any of these the existing table lacks, so a new
     * column must be added here as well as to Properties and createTable.
     */
    public static List<String> columnNames = new ArrayList<>();

    static{
        columnNames.add("formKey");
        columnNames.add("timeofSubmission");
        columnNames.add("userId");
    }

    /**
     * Properties of entity SUCCESS_FORMS.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 match the cursor offsets in readEntity and are one less than the bind
         * positions in bindValues; FormKey is the only primary-key property.
         */
        public final static Property FormKey = new Property(0, String.class, "formKey", true, "formKey");
        public final static Property TimeofSubmission = new Property(1, String.class, "timeofSubmission", false, "timeofSubmission");
        public final static Property UserId = new Property(2, String.class, "userId", false, "userId");
    }


    public SUCCESS_FORMSDao(DaoConfig config) {
        super(config);
    }
    
    public SUCCESS_FORMSDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, calling this when the table already exists does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SUCCESS__FORMS\" (" + //
                "\"formKey\" TEXT PRIMARY KEY NOT NULL ," + // 0: formKey
                "\"timeofSubmission\" TEXT," + // 1: timeofSubmission
                "\"userId\" TEXT);"); // 2: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUCCESS__FORMS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SUCCESS_FORMS entity) {
        // Clearing first means an optional field that is null stays unbound and is written as NULL
        // rather than keeping a value from the previous entity; formKey is bound unchecked and
        // must be non-null, matching the NOT NULL primary key.
        stmt.clearBindings();
        stmt.bindString(1, entity.getFormKey());
 
        String timeofSubmission = entity.getTimeofSubmission();
        if (timeofSubmission != null) {
            stmt.bindString(2, timeofSubmission);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column at the given offset.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SUCCESS_FORMS readEntity(Cursor cursor, int offset) {
        SUCCESS_FORMS entity = new SUCCESS_FORMS( //
            cursor.getString(offset + 0), // formKey
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // timeofSubmission
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // userId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SUCCESS_FORMS entity, int offset) {
        entity.setFormKey(cursor.getString(offset + 0));
        entity.setTimeofSubmission(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(SUCCESS_FORMS entity, long rowId) {
        // The key is the entity's own text formKey, so the SQLite rowId from the insert is not
        // used.
        return entity.getFormKey();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(SUCCESS_FORMS entity) {
        if(entity != null) {
            return entity.getFormKey();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public void multiOperation(DaoSession daoSession, String operation, String object) {
        // For CLEAR this record stays empty and is never merged or written; only deleteAll runs.
        SUCCESS_FORMS record = new SUCCESS_FORMS();

        if (!operation.equals("CLEAR")) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(object);
            } catch (Exception e) {
                e.printStackTrace();
                // A string that is not valid JSON ends the call before any file or table change.
                return;
            }
            record.merge(jsonObject);
            if (operation.equals("DELETE")) {
                // The file step runs before the table step; an operation name other than the four
                // handled still merges and writes the file but changes no row.
                record.deleteFile();
            } else {
                record.writeToFile();
            }
        }
        SUCCESS_FORMSDao recordDao = daoSession.getSUCCESS_FORMSDao();

        if (operation.equals("INSERT")) {
            recordDao.insert(record);
        } else if (operation.equals("MERGE")) {
            // MERGE inserts a new row or replaces the whole row having the same formKey with this
            // record, rather than updating single columns.
            recordDao.insertOrReplace(record);
        } else if (operation.equals("DELETE")) {
            recordDao.delete(record);
        } else if (operation.equals("CLEAR")) {
            recordDao.deleteAll();
        }
    }

    @Override
    public String selectOperation(DaoSession daoSession, String condition, String tableName) {
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(condition);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        WhereCondition[] conditions = GreenDBUtils.getConditionsArray(jsonObject, tableName);


        // If the query throws, this empty list remains and the result is an empty JSON array
        // string.
        List<SUCCESS_FORMS> result =  new ArrayList<SUCCESS_FORMS>();
        try {
            result = GreenDBUtils.where(daoSession.queryBuilder(SUCCESS_FORMS.class), conditions)         // This adds where clause. if required
                    .list();
        } catch (Exception c) {
            c.printStackTrace();
        }
        for (int i = 0; i < result.size(); i++) {
            try {
                // Each row is filled from its file before conversion; a row whose file read or
                // conversion throws is left out, and the other rows are still returned.
                result.get(i).readFromFile();
                jsonArray.put(result.get(i).toJSON());
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        return jsonArray.toString();
    }

    @Override
    public void updateOperation(DaoSession daoSession, String record, String tableName) {

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(record);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        SUCCESS_FORMS updateRecord = new SUCCESS_FORMS();
        // Finds the stored row by primary key: the property is looked up as tableName plus "."
        // plus the key name in GreenDBUtils.propertyMap and compared with that key's value in the
        // incoming JSON.
        List<SUCCESS_FORMS> recordList = daoSession.queryBuilder(SUCCESS_FORMS.class).where(GreenDBUtils.propertyMap.get(
                tableName + "." + updateRecord.getPrimaryKey()).eq(GreenDBUtils.getJSONString(jsonObject,updateRecord.getPrimaryKey()))).list();
        try {
            // Stored fields are merged first and the incoming JSON second, so incoming values win
            // and fields it omits keep their stored values; if no row matched, get(0) throws, the
            // exception is caught and the record is built from the incoming JSON alone.
            updateRecord.merge(recordList.get(0).toJSON());
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateRecord.merge(jsonObject);



        SUCCESS_FORMSDao updateRecordsDao = daoSession.getSUCCESS_FORMSDao();

        // The file is written before the row is updated.
        updateRecord.writeToFile();

        updateRecordsDao.update(updateRecord);
    }

    public static void alterTable(final SQLiteDatabase db) {

        // Column names come from a one-row query; if that query fails the list is empty and every
        // name in columnNames is treated as missing.
        List<String> oldTableColumns = getOldColumns(db);

        // Each missing column is added as TEXT; existing columns are never dropped or retyped
        // here.
        for (String currentColumnName : columnNames) {
            if (!oldTableColumns.contains(currentColumnName)) {
                db.execSQL("ALTER TABLE " + TABLENAME + " ADD COLUMN " + currentColumnName + " TEXT;");
            }
        }
    }

    public static List<String> getOldColumns(final SQLiteDatabase db) {
        List<String> oldColumn = new ArrayList<>();
        Cursor c = null;
        try {
            // query 1 row
            c = db.rawQuery("SELECT * FROM " + TABLENAME + " limit 1", null);
            if (c != null){
                oldColumn = new ArrayList<String>(Arrays.asList(c.getColumnNames()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on both the success and the exception path.
            if (c != null)
                c.close();
        }
        return oldColumn;
    }
}
