/*
 * Maps ENCRYPTED_LARGE_FORM_DATA entities to a five-column SQLite table through greenDAO, and
 * offers operations that take and return JSON strings. The Properties ordinals, the CREATE TABLE
 * column order and the cursor offsets in readEntity all follow one order, and columnNames is
 * filled from Properties for alterTable. Before a row is written, the entity's writeToFile moves
 * encryptedData to a file and stores a reference in its place. selectOperation calls readFromFile
 * so callers get the content back, and a delete first reloads the stored row so its file can be
 * removed.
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

/**
 * DAO for table "ENCRYPTED__LARGE__FORM__DATA".
*/
public class ENCRYPTED_LARGE_FORM_DATADao extends AbstractDao<ENCRYPTED_LARGE_FORM_DATA, String> implements DAOInterface {

    public static final String TABLENAME = "ENCRYPTED__LARGE__FORM__DATA";
    /**
     * Filled once by the static block below from Properties; alterTable compares it with the live
     * table to find columns to add.
     */
    public static List<String> columnNames = new ArrayList<String>();

    /**
     * Properties of entity ENCRYPTED_LARGE_FORM_DATA.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark this as the primary key, and every ordinal must match
         * the column position that readEntity reads.
         */
        public final static Property Formkey_psgfKey = new Property(0, String.class, "formkey_psgfKey", true, "formkey_psgfKey");
        public final static Property PsgfKey = new Property(1, String.class, "psgfKey", false, "psgfKey");
        public final static Property Formkey = new Property(2, String.class, "formkey", false, "formkey");
        public final static Property EncryptedData = new Property(3, String.class, "encryptedData", false, "encryptedData");
        public final static Property UniqueId = new Property(4, String.class, "uniqueId", false, "uniqueId");
    }

    static {
        columnNames.add(Properties.Formkey_psgfKey.name);
        columnNames.add(Properties.PsgfKey.name);
        columnNames.add(Properties.Formkey.name);
        columnNames.add(Properties.EncryptedData.name);
        columnNames.add(Properties.UniqueId.name);
    }

    public ENCRYPTED_LARGE_FORM_DATADao(DaoConfig config) {
        super(config);
    }
    
    public ENCRYPTED_LARGE_FORM_DATADao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ENCRYPTED__LARGE__FORM__DATA\" (" +
                "\"formkey_psgfKey\" TEXT PRIMARY KEY NOT NULL ," + // 0: formkey_psgfKey
                "\"psgfKey\" TEXT," + // 1: psgfKey
                "\"formkey\" TEXT," + // 2: formkey
                "\"encryptedData\" TEXT," + // 3: encryptedData
                "\"uniqueId\" TEXT);"); // 4: uniqueId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ENCRYPTED__LARGE__FORM__DATA\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ENCRYPTED_LARGE_FORM_DATA entity) {
        // Clearing first means each column left unbound below is written as NULL, and no value
        // from an earlier entity on the same statement carries over.
        stmt.clearBindings();
 
        // The key is bound without a null check, so formkey_psgfKey must be set before an insert
        // or update; Android's bindString rejects null.
        stmt.bindString(1, entity.getFormkey_psgfKey());
 
        String psgfKey = entity.getPsgfKey();
        if (psgfKey != null) {
            stmt.bindString(2, psgfKey);
        }
 
        String formkey = entity.getFormkey();
        if (formkey != null) {
            stmt.bindString(3, formkey);
        }
 
        String encryptedData = entity.getEncryptedData();
        if (encryptedData != null) {
            stmt.bindString(4, encryptedData);
        }
 
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(5, uniqueId);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Column 0 holds the key, and offset shifts every read when the entity's columns start
        // later in a joined cursor.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ENCRYPTED_LARGE_FORM_DATA readEntity(Cursor cursor, int offset) {
        ENCRYPTED_LARGE_FORM_DATA entity = new ENCRYPTED_LARGE_FORM_DATA(
            cursor.getString(offset + 0), // formkey_psgfKey
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // psgfKey
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // formkey
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // encryptedData
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // uniqueId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ENCRYPTED_LARGE_FORM_DATA entity, int offset) {
        entity.setFormkey_psgfKey(cursor.getString(offset + 0));
        entity.setPsgfKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFormkey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEncryptedData(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUniqueId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(ENCRYPTED_LARGE_FORM_DATA entity, long rowId) {
        // The key is text the caller sets, so the SQLite rowId is ignored and the entity's own key
        // is kept.
        return entity.getFormkey_psgfKey();
    }
    
    /** @inheritdoc */
    @Override    
    public String getKey(ENCRYPTED_LARGE_FORM_DATA entity) {
        if(entity != null) {
            return entity.getFormkey_psgfKey();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /**
     * "CLEAR" skips parsing and empties the table. "INSERT", "MERGE" and "DELETE" first build an
     * entity from the JSON in dataObj. If dataObj does not parse, the method returns without
     * touching the table.
     */
    @Override
    public void multiOperation(DaoSession daoSession, String operation, String dataObj) {

        ENCRYPTED_LARGE_FORM_DATA entity = new ENCRYPTED_LARGE_FORM_DATA();
        if (!operation.equals("CLEAR")) {
            JSONObject dataJObj = null;
            try {
                dataJObj = new JSONObject(dataObj);
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }
            entity.merge(dataJObj);

            // refresh replaces the parsed fields with the stored row, so encryptedData holds the
            // saved file reference even when the request sent only the key. If loading fails, the
            // exception is printed and deleteFile works on whatever was parsed.
            if (operation.equals("DELETE")) {
                try {
                    daoSession.getENCRYPTED_LARGE_FORM_DATADao().refresh(entity);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                entity.deleteFile();
            } else if (!operation.equals("INSERT") || daoSession.getENCRYPTED_LARGE_FORM_DATADao().load(entity.getFormkey_psgfKey()) == null) {
                entity.writeToFile();
            }

        }

        // When writeToFile has run, the entity carries a file reference rather than the payload,
        // so the table stores only the path.
        ENCRYPTED_LARGE_FORM_DATADao entityDao = daoSession.getENCRYPTED_LARGE_FORM_DATADao();
        if (operation.equals("INSERT")) {
            entityDao.insert(entity);
        } else if (operation.equals("MERGE")) {
            entityDao.insertOrReplace(entity);
        } else if (operation.equals("DELETE")) {
            entityDao.delete(entity);
        } else if (operation.equals("CLEAR")) {
            entityDao.deleteAll();
        }
    }

    /**
     * Builds where conditions from the conds JSON and joinStr, runs the query, and returns the
     * matching rows as a JSON array string. Each row's file reference is swapped for the file
     * content before conversion. A row that throws is skipped, and a failed query yields "[]".
     */
    @Override
    public String selectOperation(DaoSession daoSession, String conds, String joinStr) {
        JSONArray returnObj = new JSONArray();
        JSONObject dataJObj = null;

        try {
            dataJObj = new JSONObject(conds);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // If conds did not parse, dataJObj is still null when it is passed here.
        WhereCondition[] whereConds = GreenDBUtils.getConditionsArray(dataJObj, joinStr);
        try {
            List<ENCRYPTED_LARGE_FORM_DATA> retList = GreenDBUtils.where(daoSession.queryBuilder(ENCRYPTED_LARGE_FORM_DATA.class), whereConds).list();
            for (int i = 0; i < retList.size(); i++) {

                try {
                    retList.get(i).readFromFile();
                    returnObj.put(retList.get(i).toJSON());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return returnObj.toString();
    }

    /**
     * Loads the row whose key equals the key value in updateObj, overlays the fields updateObj
     * carries, and writes the result back. The key property is looked up in
     * GreenDBUtils.propertyMap under joinStr + "." + "formkey_psgfKey"; for joinStr "X" that is
     * "X.formkey_psgfKey".
     */
    @Override
    public void updateOperation(DaoSession daoSession, String updateObj, String joinStr) {
        JSONObject dataJObj = null;

        try {
            dataJObj = new JSONObject(updateObj);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        ENCRYPTED_LARGE_FORM_DATA origRec = new ENCRYPTED_LARGE_FORM_DATA();
        List<ENCRYPTED_LARGE_FORM_DATA> origRecStr = daoSession.queryBuilder(ENCRYPTED_LARGE_FORM_DATA.class).where(GreenDBUtils.propertyMap.get(joinStr + "." + origRec.getPrimaryKey()).eq(GreenDBUtils.getJSONString(dataJObj, origRec.getPrimaryKey()))).list();
        try {
            // Copying through toJSON and merge brings over every non-null stored field. If the
            // query found no row, get(0) throws, the error is printed, and origRec holds only what
            // updateObj supplies.
            origRec.merge(origRecStr.get(0).toJSON());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        origRec.merge(dataJObj);
        ENCRYPTED_LARGE_FORM_DATADao recDao = daoSession.getENCRYPTED_LARGE_FORM_DATADao();
        // A stored reference already starts with the marker and is left as it is; only new inline
        // data from updateObj is moved to a file before the update.
        origRec.writeToFile();
        recDao.update(origRec);
    }

    /**
     * Adds, as TEXT, each column in columnNames that the existing table lacks, so an older table
     * gains new properties without being dropped; existing columns and data are kept.
     */
    public static void alterTable(SQLiteDatabase db) {
        List<String> oldColumns = getOldColumns(db);
        for (String columnName : columnNames) {
            if (!oldColumns.contains(columnName)) {
                db.execSQL("ALTER TABLE " + TABLENAME + " ADD COLUMN " + columnName + " TEXT;");
            }
        }
    }

    /**
     * Column names come from a one-row SELECT *, and the cursor reports them even when the table
     * has no rows. Any error, such as a missing table, gives an empty list, which makes alterTable
     * try to add every column.
     */
    public static List<String> getOldColumns(SQLiteDatabase db) {
        List<String> oldColumns = new ArrayList<String>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT * FROM " + TABLENAME + " limit 1", null);
            if (cursor != null) {
                oldColumns = new ArrayList<String>(Arrays.asList(cursor.getColumnNames()));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return oldColumns;
    }

}
