/*
 * Maps LANGUAGE_BUNDLES entities to the LANGUAGE__BUNDLES SQLite table through greenDAO, keyed by
 * the text column lang. It creates, drops and upgrades the table, binds entity fields to statement
 * parameters and reads them back from cursors. It also serves JSON-driven requests through
 * DAOInterface. For writes, multiOperation and updateOperation build an entity from JSON and call
 * the entity's file hooks before the DAO call. selectOperation loads each row's file content
 * before converting the row to JSON. alterTable relies on columnNames matching the columns
 * declared in createTable.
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
 * DAO for table "LANGUAGE__BUNDLES".
*/
public class LANGUAGE_BUNDLESDao extends AbstractDao<LANGUAGE_BUNDLES, String> implements DAOInterface {

    /**
     * Used unquoted in alterTable and getOldColumns, while createTable and dropTable quote the
     * same name.
     */
    public static final String TABLENAME = "LANGUAGE__BUNDLES";

    /**
     * Properties of entity LANGUAGE_BUNDLES.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the cursor offset used in readEntity and is one less than the bind
         * index, e.g. Category has ordinal 4, is read at offset + 4 and is bound at index 5.
         */
        public final static Property Lang = new Property(0, String.class, "lang", true, "lang");
        public final static Property Data = new Property(1, String.class, "data", false, "data");
        public final static Property LanguageScript = new Property(2, String.class, "languageScript", false, "languageScript");
        public final static Property LanguageScriptInLanguage = new Property(3, String.class, "languageScriptInLanguage", false, "languageScriptInLanguage");
        public final static Property Category = new Property(4, String.class, "category", false, "category");
    }

    /**
     * alterTable adds any name in this list that the stored table lacks, so a new column must be
     * added here as well as in createTable and Properties.
     */
    public static List<String> columnNames = new ArrayList<String>();

	static {
		columnNames.add("lang");
		columnNames.add("data");
		columnNames.add("languageScript");
		columnNames.add("languageScriptInLanguage");
		columnNames.add("category");
	}

    public LANGUAGE_BUNDLESDao(DaoConfig config) {
        super(config);
    }
    
    public LANGUAGE_BUNDLESDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LANGUAGE__BUNDLES\" (" + //
                "\"lang\" TEXT PRIMARY KEY NOT NULL ," + // 0: lang
                "\"data\" TEXT," + // 1: data
                "\"languageScript\" TEXT," + // 2: languageScript
                "\"languageScriptInLanguage\" TEXT," + // 3: languageScriptInLanguage
                "\"category\" TEXT);"); // 4: category
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LANGUAGE__BUNDLES\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, LANGUAGE_BUNDLES entity) {
        // Clearing first resets every parameter to NULL, so fields skipped below are stored as
        // NULL rather than keeping values from the statement's previous use.
        stmt.clearBindings();
 
        // Bound without a null check because lang is the NOT NULL primary key.
        stmt.bindString(1, entity.getLang());
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(2, data);
        }
 
        String languageScript = entity.getLanguageScript();
        if (languageScript != null) {
            stmt.bindString(3, languageScript);
        }
 
        String languageScriptInLanguage = entity.getLanguageScriptInLanguage();
        if (languageScriptInLanguage != null) {
            stmt.bindString(4, languageScriptInLanguage);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            // Bind indexes are 1-based, so category (ordinal 4) uses index 5.
            stmt.bindString(5, category);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, which need not be column
        // 0.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LANGUAGE_BUNDLES readEntity(Cursor cursor, int offset) {
        // lang is read without an isNull check because the schema forbids NULL there, while the
        // other columns map SQL NULL to Java null.
        LANGUAGE_BUNDLES entity = new LANGUAGE_BUNDLES( //
            cursor.getString(offset + 0), // lang
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // data
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // languageScript
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // languageScriptInLanguage
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // category
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LANGUAGE_BUNDLES entity, int offset) {
        entity.setLang(cursor.getString(offset + 0));
        entity.setData(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLanguageScript(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLanguageScriptInLanguage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCategory(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(LANGUAGE_BUNDLES entity, long rowId) {
        // The key is the text lang value, not the SQLite rowId, so rowId is ignored.
        return entity.getLang();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(LANGUAGE_BUNDLES entity) {
        if(entity != null) {
            return entity.getLang();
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
	public void multiOperation(DaoSession daoSession, String operationType, String jsonString) {
		LANGUAGE_BUNDLES obj = new LANGUAGE_BUNDLES();
		// CLEAR skips JSON parsing and file handling and leaves obj empty, since deleteAll needs
		// no entity.
		if (!operationType.equals("CLEAR")) {
			JSONObject dataObj = null;
			try {
				// On a parse error the stack trace is printed and execution continues with dataObj
				// still null.
				dataObj = new JSONObject(jsonString);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			obj.merge(dataObj);
			if(operationType.equals("DELETE")){
				// The entity's file is removed before its row is deleted.
				obj.deleteFile();
			} else {
				// Runs before the DAO call below, so any field changes writeToFile makes are what
				// gets stored; a type other than INSERT, MERGE or DELETE reaches this line but
				// matches no branch below.
				obj.writeToFile();
			}
		}
		LANGUAGE_BUNDLESDao language_bundlesDao = daoSession.getLANGUAGE_BUNDLESDao();
		if (operationType.equals("INSERT")) {
			language_bundlesDao.insert(obj);
		} else if (operationType.equals("MERGE")) {
			// insertOrReplace overwrites an existing row with the same lang, whereas INSERT fails
			// on a duplicate key.
			language_bundlesDao.insertOrReplace(obj);
		} else if (operationType.equals("DELETE")) {
			language_bundlesDao.delete(obj);
		} else if (operationType.equals("CLEAR")) {
			language_bundlesDao.deleteAll();
        }
	}

	@Override
	public String selectOperation(DaoSession daoSession, String whereClauseStr, String joins) {
		JSONArray entriesArr = new JSONArray();
		JSONObject whereClause = null;
		try {
			whereClause = new JSONObject(whereClauseStr);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
        // The parsed where clause and joins are turned into greenDAO conditions by GreenDBUtils.
        WhereCondition[] conditionsArray = GreenDBUtils.getConditionsArray(whereClause,joins);
		List<LANGUAGE_BUNDLES> list = null;
		try {
		    list = GreenDBUtils.where(daoSession.queryBuilder(LANGUAGE_BUNDLES.class), conditionsArray).list();
			for (int i = 0; i < list.size(); i++) {
				try {
					// Loads file content into the entity before toJSON; a row whose read or
					// conversion throws is left out of the result and the rest continue.
					list.get(i).readFromFile();
					entriesArr.put(list.get(i).toJSON());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			// If the query itself fails, whatever entries were collected so far are returned, "[]"
			// when none were.
			e.printStackTrace();
		}
		return entriesArr.toString();
	}

	@Override
	public void updateOperation(DaoSession daoSession, String jsonObject, String joins) {
		JSONObject dataObj = null;
		try {
			dataObj = new JSONObject(jsonObject);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		LANGUAGE_BUNDLES obj = new LANGUAGE_BUNDLES();
        // Finds the stored row by primary key: the property is looked up under
        // "joins.primaryKeyName" and compared with that key's value from the incoming JSON.
        List<LANGUAGE_BUNDLES> list = daoSession.queryBuilder(LANGUAGE_BUNDLES.class).where(GreenDBUtils.propertyMap.get(joins+"."+obj.getPrimaryKey()).eq(GreenDBUtils.getJSONString(dataObj, obj.getPrimaryKey()))).list();
		try {	
			// Stored values are merged first and the incoming JSON second, so incoming fields
			// applied later win; with no matching row, get(0) throws, the exception is printed,
			// and obj carries only the incoming data.
			obj.merge(list.get(0).toJSON());
		} catch (Exception e) {
			e.printStackTrace();
		}
		obj.merge(dataObj);
		LANGUAGE_BUNDLESDao language_bundlesDao = daoSession.getLANGUAGE_BUNDLESDao();
		// The file is written before update so the row stores whatever writeToFile leaves in the
		// entity.
		obj.writeToFile();
		language_bundlesDao.update(obj);
	}

	public static void alterTable(SQLiteDatabase db) {
		List<String> oldColumns = getOldColumns(db);
		// Only missing columns are added, each as TEXT, so repeated calls add nothing once the
		// table is current.
		for(String columnName:columnNames){
			if(!oldColumns.contains(columnName)){
				db.execSQL("ALTER TABLE "+TABLENAME+" ADD COLUMN "+columnName+" TEXT;");
			}
		}
	}

	public static List<String> getOldColumns(SQLiteDatabase db){
		Cursor cursor = null;
		List<String> oldColumns = new ArrayList();
	    try {
	    	// Column names come from the cursor metadata, so they are available even when the
	    	// table holds no rows.
	    	cursor = db.rawQuery( "SELECT * FROM "+TABLENAME+" limit 1", null);
	        if (cursor != null) {
	        	oldColumns = new ArrayList(Arrays.asList(cursor.getColumnNames()));
	        }
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    finally{
	    	if (cursor != null) {
	        	cursor.close();
	        }
	    }
	    // On any query error this is an empty list, and alterTable then treats every column as
	    // missing.
	    return oldColumns;
	}
}
