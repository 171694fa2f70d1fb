/*
 * Maps PRODUCTS entities to the PRODUCTS SQLite table through greenDAO and puts a JSON-string
 * interface on top of it. The static methods create, drop and widen the table; columnNames,
 * Properties and the CREATE statement list the same five TEXT columns in the same order. The
 * instance methods are what greenDAO calls to bind and read rows keyed by the string uniqueId.
 * multiOperation, selectOperation and updateOperation parse JSON, call the PRODUCTS file hooks
 * around the data, and then run the matching call on the session's PRODUCTSDao.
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

public class PRODUCTSDao extends AbstractDao<PRODUCTS, String> implements DAOInterface {



    /**
     * Expected column names, which alterTable uses to add any column an older table lacks; the
     * order matches the Properties ordinals and the CREATE statement.
     */
    public static List<String> columnNames = new ArrayList<String>();


    public static final String TABLENAME = "PRODUCTS";
    static {
        columnNames.add("uniqueId");
        columnNames.add("ProductId");
        columnNames.add("LastModified");
        columnNames.add("productJSON");
        columnNames.add("deletedFlag");
    }
    /**
     * Properties of entity PRODUCTS.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (fourth argument true); each ordinal equals the cursor
         * offset used in readEntity and is one less than the bind position used in bindValues.
         */
        public final static Property UniqueId = new Property(0, String.class, "uniqueId", true, "uniqueId");
        public final static Property ProductId = new Property(1, String.class, "ProductId", false, "ProductId");
        public final static Property LastModified = new Property(2, String.class, "LastModified", false, "LastModified");
        public final static Property ProductJSON = new Property(3, String.class, "productJSON", false, "productJSON");
        public final static Property DeletedFlag = new Property(4, String.class, "deletedFlag", false, "deletedFlag");
    };

    
    public PRODUCTSDao(DaoConfig config) {
        super(config);
    }
    
    public PRODUCTSDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists set, running this on a database that already has the table does nothing
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUCTS\" (" + //
                "\"uniqueId\" TEXT PRIMARY KEY NOT NULL ," + // 0: UniqueId
                "\"ProductId\" TEXT," + // 1: ProductId
                "\"LastModified\" TEXT," + // 2: LastModified
                "\"productJSON\" TEXT," + // 3: ProductJSON
                "\"deletedFlag\" TEXT);"); // 4: DeletedFlag
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCTS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, PRODUCTS entity) {
        // Clearing first means a null field of this entity stays NULL instead of reusing a value
        // bound for a previous entity on the same statement.
        stmt.clearBindings();
 
        // The key is bound without a null check, and Android's bindString throws
        // IllegalArgumentException on null, so every entity needs a uniqueId before it is inserted
        // or updated; bind positions are 1-based.
        stmt.bindString(1, entity.getUniqueId());
 
        String ProductId = entity.getProductId();
        if (ProductId != null) {
            stmt.bindString(2, ProductId);
        }
 
        String LastModified = entity.getLastModified();
        if (LastModified != null) {
            stmt.bindString(3, LastModified);
        }
 
        String ProductJSON = entity.getProductJSON();
        if (ProductJSON != null) {
            stmt.bindString(4, ProductJSON);
        }

        String DeletedFlag = entity.getDeletedFlag();
        if (DeletedFlag != null) {
            stmt.bindString(5, DeletedFlag);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, which is nonzero when
        // greenDAO reads joined rows; column 0 is the key.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PRODUCTS readEntity(Cursor cursor, int offset) {
        // The key column is read without isNull because the schema declares it NOT NULL; the other
        // four columns map SQL NULL to Java null.
        PRODUCTS entity = new PRODUCTS( //
            cursor.getString(offset + 0), // UniqueId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ProductId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // LastModified
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ProductJSON
                    cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4)
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PRODUCTS entity, int offset) {
        entity.setUniqueId(cursor.getString(offset + 0));
        entity.setProductId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLastModified(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProductJSON(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDeletedFlag(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(PRODUCTS entity, long rowId) {
        // The key is a string the entity carries, not the SQLite rowid, so the entity's own
        // uniqueId is returned unchanged.
        return entity.getUniqueId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(PRODUCTS entity) {
        if(entity != null) {
            return entity.getUniqueId();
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
     * Applies one write chosen by type: INSERT, MERGE (insert or replace), DELETE, or CLEAR
     * (delete every row, jsonStr ignored). type must be non-null because equals is called on it;
     * any other value still runs the parse, merge and file steps but makes no DAO call. A JSON
     * parse failure is only printed, and the entity is then merged from a null object.
     */
    @Override
    public void multiOperation(DaoSession daoSession , String type , String jsonStr) {

        PRODUCTS dataObj = new PRODUCTS();
        if(!type.equals("CLEAR")) {
            JSONObject jsObj = null;
            try {
                jsObj = new JSONObject(jsonStr);
            } catch (Exception e) {
                e.printStackTrace();
            }

            dataObj.merge(jsObj);

            if(type.equals("DELETE")) {
                try {
                    // Reloads the stored row into dataObj by its key so deleteFile sees the stored
                    // column values, not only what the JSON carried; if the reload fails it is
                    // printed and the delete goes on with the merged values.
                    daoSession.getPRODUCTSDao().refresh(dataObj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dataObj.deleteFile();
            } else if(!type.equals("INSERT") || daoSession.getPRODUCTSDao().load(dataObj.getUniqueId()) == null) {
                // Reached for MERGE and other non-DELETE types, and for INSERT only when load
                // found no row with this uniqueId, so an INSERT of an existing key skips the file
                // write.
                dataObj.writeToFile();
            }
        }
        PRODUCTSDao tDao = daoSession.getPRODUCTSDao();
        if(type.equals("INSERT")) {
            tDao.insert(dataObj);
        } else if(type.equals("MERGE")) {
            tDao.insertOrReplace(dataObj);
        } else if(type.equals("DELETE")) {
            tDao.delete(dataObj);
        } else if(type.equals("CLEAR")) {
            tDao.deleteAll();
        }
    }

    /**
     * Returns the matching rows as a JSON array string. GreenDBUtils turns the condition JSON into
     * where clauses using aliasName, and each row gets readFromFile before toJSON. A row that
     * fails to convert is skipped, and a failing query returns whatever was collected, so the
     * result is "[]" when nothing matched or the query failed before any row.
     */
    @Override
    public String selectOperation(DaoSession daoSession , String conditionJSONStr , String aliasName) {

        JSONArray jsArray = new JSONArray();
        JSONObject conditionJSON = null;
        try {
            conditionJSON = new JSONObject(conditionJSONStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        WhereCondition[] whereCondition = GreenDBUtils.getConditionsArray(conditionJSON, aliasName);

        try {
            List dataList = GreenDBUtils.where(daoSession.queryBuilder(PRODUCTS.class), whereCondition).list();

            for(int i = 0 ; i < dataList.size() ; i++) {
                try {
                    ((PRODUCTS) dataList.get(i)).readFromFile();
                    jsArray.put(((PRODUCTS) dataList.get(i)).toJSON());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsArray.toString();
    }

    /**
     * Updates one existing row from JSON. The row is found through the property stored in
     * propertyMap under aliasName + "." + the entity's key name, compared with that key's value in
     * dataStr. The stored row's JSON is merged into c first and dataStr is merged last, so
     * dataStr's values are applied on top.
     */
    @Override
    public void updateOperation(DaoSession daoSession , String dataStr , String aliasName) {
        JSONObject dataObj = null;
        try {
            dataObj = new JSONObject(dataStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        PRODUCTS c = new PRODUCTS();
        List dataList = daoSession.queryBuilder(PRODUCTS.class).where(GreenDBUtils.propertyMap.get(aliasName + "." + c.getPrimaryKey()).eq(GreenDBUtils.getJSONString(dataObj ,c.getPrimaryKey() ))).list();

        try {
            // If no row matches, get(0) throws, the exception is printed, and c holds only the
            // incoming values when update runs.
            c.merge(((PRODUCTS) dataList.get(0)).toJSON());
        } catch (Exception e) {
            e.printStackTrace();
        }

        c.merge(dataObj);
        PRODUCTSDao tDao = daoSession.getPRODUCTSDao();
        // writeToFile runs before update, so the row is saved with whatever the hook leaves in the
        // entity's fields.
        c.writeToFile();
        tDao.update(c);
    }

    /**
     * Adds each name in columnNames that the table lacks as a TEXT column; existing columns and
     * their data are kept, and no column is ever removed.
     */
    public static void alterTable(SQLiteDatabase db) {
        List<String> currentColumns = getOldColumns(db);
        for(String column : columnNames) {
            if(!currentColumns.contains(column)) {
                String sql = "ALTER TABLE PRODUCTS ADD COLUMN " + column + " TEXT;";
                db.execSQL(sql);
            }
        }
    }

    public static List<String> getOldColumns(SQLiteDatabase db) {
        Cursor cursor = null;
        List<String> columns = new ArrayList<String>();
        try {
            // LIMIT 1 is enough because the cursor reports column names even when the table has no
            // rows; if the query throws, the empty list is returned and alterTable treats every
            // column as missing.
            cursor = db.rawQuery("SELECT * FROM PRODUCTS limit 1", null);
            if (cursor != null) {
                columns = new ArrayList<String>(Arrays.asList(cursor.getColumnNames()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return columns;
    }

}
