/*
 * Maps FAVORITE_PRODUCTS entities to the FAVORITE__PRODUCTS SQLite table through greenDAO.
 * productId is the text primary key, followed by userId and deletedFavoriteFlag. The Properties
 * ordinals, the column order in createTable and the statement and cursor offsets all share that
 * order. The JSON-string operations parse a query, move data with the entity's merge and toJSON,
 * call its file hooks, and then act through the session's DAO. Unlike FAQ_FILESDao, a query that
 * does not parse ends multiOperation and updateOperation before any table change.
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
import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** 
 * DAO for table "FAVORITE__PRODUCTS".
*/
public class FAVORITE_PRODUCTSDao extends AbstractDao<FAVORITE_PRODUCTS, String> implements DAOInterface {

    /**
     * alterTable and getOldColumns put this name into SQL without quotes, while createTable and
     * dropTable quote it.
     */
    public static final String TABLENAME = "FAVORITE__PRODUCTS";
    
    /**
     * Properties of entity FAVORITE_PRODUCTS.<br/>
     * Can be used for QueryBuilder and for referencing column names.*/
    public static class Properties {
        
        /**
         * Ordinal 0 and the primary-key flag make productId the greenDAO key. Each ordinal is also
         * the cursor offset and must match the column order in createTable.
         */
        public final static Property ProductId = new Property(0, String.class, "productId", true, "productId");
        
        public final static Property UserId = new Property(1, String.class, "userId", false, "userId");
        
        public final static Property DeletedFavoriteFlag = new Property(2, String.class, "deletedFavoriteFlag", false, "deletedFavoriteFlag");
    };
    
    /**
     * alterTable adds any name listed here that an existing table lacks, so a new column belongs
     * both here and in createTable.
     */
    public static List<String> columnNames = new ArrayList<String>();
    static {
        
        columnNames.add("productId");
        
        columnNames.add("userId");
        
        columnNames.add("deletedFavoriteFlag");
    }
    
    
    public FAVORITE_PRODUCTSDao(DaoConfig config) {
        super(config);
    }
    
    public FAVORITE_PRODUCTSDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only productId is NOT NULL. The other columns accept NULL, which maps to a null Java
        // field.
        db.execSQL("CREATE TABLE " + constraint + "\"FAVORITE__PRODUCTS\" (" + //
                "\"productId\" TEXT PRIMARY KEY NOT NULL ," + // 0: productId
                "\"userId\" TEXT," + // 1: userId
                "\"deletedFavoriteFlag\" TEXT);"); // 2: deletedFavoriteFlag
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAVORITE__PRODUCTS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, FAVORITE_PRODUCTS entity) {
        // Clearing first means a null field stays unbound and is stored as NULL, instead of
        // inheriting the previous row's value on the reused statement.
        stmt.clearBindings();
        // Bind indexes are ordinal + 1. The key is bound unchecked, and Android's bindString
        // rejects null, so productId must be set before a write.
        stmt.bindString(1, entity.getProductId());
    
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
    
        String deletedFavoriteFlag = entity.getDeletedFavoriteFlag();
        if (deletedFavoriteFlag != null) {
            stmt.bindString(3, deletedFavoriteFlag);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns begin, which allows the row to carry other
        // columns before them.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FAVORITE_PRODUCTS readEntity(Cursor cursor, int offset) {
        // isNull checks turn each SQL NULL in the nullable columns into a null field.
        FAVORITE_PRODUCTS entity = new FAVORITE_PRODUCTS( //
            cursor.getString(offset + 0), // productId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // deletedFavoriteFlag
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FAVORITE_PRODUCTS entity, int offset) {
        entity.setProductId(cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeletedFavoriteFlag(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(FAVORITE_PRODUCTS entity, long rowId) {
        // productId is the key, so the SQLite rowid is ignored.
        return entity.getProductId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(FAVORITE_PRODUCTS entity) {
        if(entity != null) {
            return entity.getProductId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO refill existing instances through the three-argument
        // readEntity.
        return true;
    }
    
    /**
     * Runs one write named by opname: INSERT, MERGE (insert or replace), DELETE, or CLEAR (delete
     * every row). Any other name changes no table. A query that is not a JSON object is printed
     * and ends the call, so nothing is written, even for INSERT. CLEAR skips parsing altogether.
     */
    @Override
    public void multiOperation(DaoSession daoSession, String opname, String query) {
        FAVORITE_PRODUCTS updatedObj = new FAVORITE_PRODUCTS();
        JSONObject queryObj = null;
        if (!opname.equals("CLEAR")) {
            try {
    		queryObj = new JSONObject(query);
            } catch (Exception ex) {
    		ex.printStackTrace();
    		return;
            }
            updatedObj.merge(queryObj);
    
    	// DELETE calls deleteFile on the parsed values without reloading the stored row. Every
    	// other name calls writeToFile without checking for an existing row. Both hooks have empty
    	// bodies in FAVORITE_PRODUCTS.
    	if (opname.equals("DELETE")) {
    	    updatedObj.deleteFile();
    	} else {
    	    updatedObj.writeToFile();
    	}
        }
    
        // Writes through the DAO registered with daoSession.
        FAVORITE_PRODUCTSDao favorite_productsDao = daoSession.getFAVORITE_PRODUCTSDao();
        if (opname.equals("INSERT")) {
    	favorite_productsDao.insert(updatedObj);
        } else if (opname.equals("MERGE")) {
    	favorite_productsDao.insertOrReplace(updatedObj);
        } else if (opname.equals("DELETE")) {
    	favorite_productsDao.delete(updatedObj);
        } else if (opname.equals("CLEAR")) {
    	favorite_productsDao.deleteAll();
        } 
    }
    
    /**
     * Returns a JSON array string of the rows that match the conditions built from the query and
     * keyName. A row that fails in readFromFile or toJSON is printed and left out. A failure of
     * the query itself returns what has been gathered, "[]" at first.
     */
    @Override
    public String selectOperation(DaoSession daoSession, String query, String keyName) {
        JSONArray respObj = new JSONArray();
        JSONObject queryObj = null;
        try {
            queryObj = new JSONObject(query);
        } catch (Exception ex) {
	    ex.printStackTrace();
        }
        WhereCondition[] conditions = GreenDBUtils.getConditionsArray(queryObj, keyName);
        try {
            QueryBuilder<FAVORITE_PRODUCTS> qb = daoSession.queryBuilder(FAVORITE_PRODUCTS.class);
            List<FAVORITE_PRODUCTS> objlist = GreenDBUtils.where(qb, conditions).list();
    	for (int i = 0; i < objlist.size(); i++) {
    	    try {
    		objlist.get(i).readFromFile();
    		respObj.put(objlist.get(i).toJSON());
    	    } catch (Exception ex) {
    		ex.printStackTrace();
    	    }
    	    
    	}
        } catch (Exception ex) {
    	ex.printStackTrace();
        }
        return respObj.toString();    
    }
    
    /**
     * Updates the row whose productId equals the query's productId. An unparsable query ends the
     * call. Otherwise the stored row is merged into a new entity first and the query second, so
     * query values are applied last. Example: stored flag "0" and a query with productId "p1" and
     * flag "1" write flag "1".
     */
    @Override
    public void updateOperation(DaoSession daoSession, String query, String keyName) {
        JSONObject queryObj = null;
        try {
            queryObj = new JSONObject(query);
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
    
        FAVORITE_PRODUCTS emptyObj = new FAVORITE_PRODUCTS();
        FAVORITE_PRODUCTSDao favorite_productsDao = daoSession.getFAVORITE_PRODUCTSDao();
    
        // propertyMap is looked up under keyName + ".productId".
        WhereCondition cond = GreenDBUtils.propertyMap.get(keyName + "." + emptyObj.getPrimaryKey())
        			       .eq(GreenDBUtils.getJSONString(queryObj, emptyObj.getPrimaryKey()));
    
        List<FAVORITE_PRODUCTS> objlist = daoSession.queryBuilder(FAVORITE_PRODUCTS.class).where(cond).list();
        try {
            // Only the first match is used. With no match, get(0) throws and the exception is
            // printed, leaving only the query's values.
            emptyObj.merge(objlist.get(0).toJSON());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        emptyObj.merge(queryObj);
        emptyObj.writeToFile();
        favorite_productsDao.update(emptyObj);
    }
    
    /**
     * Adds each name in columnNames that the existing table lacks as a TEXT column, and never
     * removes a column. If getOldColumns fails, its empty list makes every column an attempted
     * addition.
     */
    public static void alterTable(SQLiteDatabase db) { 
        List<String> oldColumns = FAVORITE_PRODUCTSDao.getOldColumns(db);
        for (String colName : FAVORITE_PRODUCTSDao.columnNames) {
    	if (!oldColumns.contains(colName)) {
    	    db.execSQL("ALTER TABLE " + FAVORITE_PRODUCTSDao.TABLENAME + " ADD COLUMN " + colName + " TEXT;");
    	}
        }
    }
    
    /**
     * A one-row SELECT still reports column names when the table is empty. Failures are printed
     * and return an empty list, and the cursor is closed in all cases.
     */
    public static List<String> getOldColumns(SQLiteDatabase db) { 
        List<String> ret = new ArrayList<String>();
        Cursor c = null;
        try {
	    c = db.rawQuery("SELECT * FROM " + FAVORITE_PRODUCTSDao.TABLENAME + " limit 1", null);
	    if (c != null) {
	        ret = new ArrayList<String>(Arrays.asList(c.getColumnNames()));
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	} finally {
	    if (c != null)
	        c.close();
        }
        return ret;
    }
}
