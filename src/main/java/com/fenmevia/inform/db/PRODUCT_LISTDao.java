/*
 * Maps PRODUCT_LIST entities to the PRODUCT__LIST table through greenDAO, keyed by the string
 * userId, and offers the same JSON operations as PRODUCTSDao. TABLENAME, createTable, dropTable,
 * alterTable and getOldColumns all spell the table name with a double underscore, so they must
 * change together. Because the entity's file hooks are empty, multiOperation and updateOperation
 * come down to a JSON merge followed by one DAO call.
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

public class PRODUCT_LISTDao extends AbstractDao<PRODUCT_LIST, String> implements DAOInterface {

    /**
     * Expected columns in schema order; alterTable adds any of these that the existing table
     * lacks.
     */
    public static List<String> columnNames = new ArrayList<String>();
    static {
        columnNames.add("userId");
        columnNames.add("prdList");
    }

    public static final String TABLENAME = "PRODUCT__LIST";

    /**
     * Properties of entity PRODUCT_LIST.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property UserId = new Property(0, String.class, "userId", true, "userId");
        public final static Property PrdList = new Property(1, String.class, "prdList", false, "prdList");
    };


    public PRODUCT_LISTDao(DaoConfig config) {
        super(config);
    }
    
    public PRODUCT_LISTDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUCT__LIST\" (" + //
                "\"userId\" TEXT PRIMARY KEY NOT NULL ," + // 0: UserId
                "\"prdList\" TEXT);"); // 1: PrdList
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT__LIST\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, PRODUCT_LIST entity) {
        // Clearing first makes a null prdList bind as NULL instead of a value left from an earlier
        // entity on the reused statement.
        stmt.clearBindings();
 
        // Bound without a null check; Android's bindString throws on null, so userId must be set
        // before any insert or update.
        stmt.bindString(1, entity.getUserId());
 
        String PrdList = entity.getPrdList();
        if (PrdList != null) {
            stmt.bindString(2, PrdList);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PRODUCT_LIST readEntity(Cursor cursor, int offset) {
        // Column 0 is the NOT NULL key, so only prdList is checked for SQL NULL.
        PRODUCT_LIST entity = new PRODUCT_LIST( //
            cursor.getString(offset + 0), // UserId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // PrdList
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PRODUCT_LIST entity, int offset) {
        entity.setUserId(cursor.getString(offset + 0));
        entity.setPrdList(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(PRODUCT_LIST entity, long rowId) {
        // The key comes from the entity, not from the SQLite rowid.
        return entity.getUserId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(PRODUCT_LIST entity) {
        if(entity != null) {
            return entity.getUserId();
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
 * Unlike PRODUCTSDao, a JSON parse failure returns without touching the table, and DELETE removes
 * by the merged userId without reloading the row first. CLEAR skips parsing and deletes every row;
 * any type other than the four names changes nothing in the table. type must be non-null.
 */
@Override
public void multiOperation(DaoSession daoSession , String type , String jsonStr) {

    PRODUCT_LIST dataObj = new PRODUCT_LIST();
    if(!type.equals("CLEAR")) {
        JSONObject jsObj = null;
        try {
            jsObj = new JSONObject(jsonStr);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        dataObj.merge(jsObj);

        if(type.equals("DELETE")) {
            dataObj.deleteFile();
        } else {
            dataObj.writeToFile();
        }
    }
    PRODUCT_LISTDao tDao = daoSession.getPRODUCT_LISTDao();
    if(type.equals("INSERT")) {
        // insert fails on a userId that already exists because it is the primary key; MERGE is the
        // path that replaces an existing row.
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
 * Same flow as PRODUCTSDao.selectOperation; readFromFile does nothing here, so each row's toJSON
 * output goes straight into the array, and rows or queries that fail are skipped.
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
        List dataList = GreenDBUtils.where(daoSession.queryBuilder(PRODUCT_LIST.class), whereCondition).list();

        for(int i = 0 ; i < dataList.size() ; i++) {
            try {
                ((PRODUCT_LIST) dataList.get(i)).readFromFile();
                jsArray.put(((PRODUCT_LIST) dataList.get(i)).toJSON());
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
 * Returns early on invalid JSON. Otherwise it loads the row whose userId equals dataStr's userId,
 * copies that row's values into c, then lets dataStr's non-null fields override them. Example:
 * stored {userId "u1", prdList "a,b"} with dataStr {"userId":"u1"} keeps prdList "a,b", while
 * dataStr with prdList "c" replaces it.
 */
@Override
public void updateOperation(DaoSession daoSession , String dataStr , String aliasName) {
    JSONObject dataObj = null;
    try {
        dataObj = new JSONObject(dataStr);
    } catch (Exception e) {
        e.printStackTrace();
        return;
    }

    PRODUCT_LIST c = new PRODUCT_LIST();
    List dataList = daoSession.queryBuilder(PRODUCT_LIST.class).where(GreenDBUtils.propertyMap.get(aliasName + "." + c.getPrimaryKey()).eq(GreenDBUtils.getJSONString(dataObj ,c.getPrimaryKey() ))).list();

    try {
        // If no row has that userId, get(0) throws, the exception is printed, and the update goes
        // on with only dataStr's values.
        c.merge(((PRODUCT_LIST) dataList.get(0)).toJSON());
    } catch (Exception e) {
        e.printStackTrace();
    }

    c.merge(dataObj);
    PRODUCT_LISTDao tDao = daoSession.getPRODUCT_LISTDao();
    c.writeToFile();
    tDao.update(c);
}


    /**
     * Adds each missing name from columnNames as a TEXT column; present columns and data are left
     * as they are.
     */
    public static void alterTable(SQLiteDatabase db) {
        List<String> currentColumns = getOldColumns(db);
        for(String column : columnNames) {
            if(!currentColumns.contains(column)) {
                String sql = "ALTER TABLE PRODUCT__LIST ADD COLUMN " + column + " TEXT;";
                db.execSQL(sql);
            }
        }
    }

    public static List<String> getOldColumns(SQLiteDatabase db) {
        Cursor cursor = null;
        List<String> columns = new ArrayList<String>();
        try {
            // LIMIT 1 still yields column names on an empty table; if the query throws, an empty
            // list is returned and every column counts as missing.
            cursor = db.rawQuery("SELECT * FROM PRODUCT__LIST limit 1", null);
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
