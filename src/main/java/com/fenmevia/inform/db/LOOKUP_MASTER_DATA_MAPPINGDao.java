/*
 * Maps LOOKUP_MASTER_DATA_MAPPING entities to a six-column SQLite table through greenDAO's
 * AbstractDao, and adds JSON-string entry points for writes, queries and updates. The column order
 * is shared by the createTable statement, the Properties ordinals, the bind indexes in bindValues
 * and the cursor offsets in readEntity, so a column change must be made in all of them and in
 * columnNames. multiOperation and updateOperation build a fresh entity from JSON, run its file
 * hook, and then call the DAO that the DaoSession returns. selectOperation queries through
 * GreenDBUtils and runs readFromFile on each row before turning it into JSON. alterTable uses
 * getOldColumns to add any column from columnNames that an existing table lacks.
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

public class LOOKUP_MASTER_DATA_MAPPINGDao extends AbstractDao<LOOKUP_MASTER_DATA_MAPPING, String> implements DAOInterface {

    /**
     * alterTable and getOldColumns use this constant, while createTable and dropTable spell the
     * same name as a quoted literal, so a rename must change both.
     */
    public static final String TABLENAME = "LOOKUP__MASTER__DATA__MAPPING";

    /**
     * Properties of entity LOOKUP__MASTER__DATA__MAPPING.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the ordinal, which equals the cursor offset and the bind index
         * minus one. Only this property is flagged as primary key, which makes the entity key a
         * String.
         */
        public final static Property LookupMasterMappingId = new Property(0, String.class, "lookupMasterMappingId", true, "lookupMasterMappingId");
        public final static Property UserId = new Property(1, String.class, "userId", false, "userId");
        public final static Property SearchName = new Property(2, String.class, "searchName", false, "searchName");
        public final static Property SearchType = new Property(3, String.class, "searchType", false, "searchType");
        public final static Property FieldMappingsDef = new Property(4, String.class, "fieldMappingsDef", false, "fieldMappingsDef");
        public final static Property ReverseFieldMapDef = new Property(5, String.class, "reverseFieldMapDef", false, "reverseFieldMapDef");
    }

    public LOOKUP_MASTER_DATA_MAPPINGDao(DaoConfig config) {
        super(config);
    }
    
    public LOOKUP_MASTER_DATA_MAPPINGDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOOKUP__MASTER__DATA__MAPPING\" (" + //
                "\"lookupMasterMappingId\" TEXT PRIMARY KEY NOT NULL ," + // 0: lookupMasterMappingId
                "\"userId\" TEXT," + // 1: userId
                "\"searchName\" TEXT," + // 2: searchName
                "\"searchType\" TEXT," + // 3: searchType
                "\"fieldMappingsDef\" TEXT," + // 4: fieldMappingsDef
                "\"reverseFieldMapDef\" TEXT);"); // 5: reverseFieldMapDef
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOOKUP__MASTER__DATA__MAPPING\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, LOOKUP_MASTER_DATA_MAPPING entity) {
        // Clearing first means a null field is left unbound and stored as NULL, rather than
        // keeping a value bound for an earlier entity.
        stmt.clearBindings();
 
        // The key is bound without a null check, so an entity must have its key set before insert
        // or update.
        stmt.bindString(1, entity.getLookupMasterMappingId());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String searchName = entity.getSearchName();
        if (searchName != null) {
            stmt.bindString(3, searchName);
        }
 
        String searchType = entity.getSearchType();
        if (searchType != null) {
            stmt.bindString(4, searchType);
        }
 
        String fieldMappingsDef = entity.getFieldMappingsDef();
        if (fieldMappingsDef != null) {
            stmt.bindString(5, fieldMappingsDef);
        }
 
        String reverseFieldMapDef = entity.getReverseFieldMapDef();
        if (reverseFieldMapDef != null) {
            stmt.bindString(6, reverseFieldMapDef);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Column 0 holds the text primary key, read at the given offset.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LOOKUP_MASTER_DATA_MAPPING readEntity(Cursor cursor, int offset) {
        // Offsets follow the createTable column order. The isNull checks turn SQL NULL into Java
        // null, and the key column is read directly because it is declared NOT NULL.
        LOOKUP_MASTER_DATA_MAPPING entity = new LOOKUP_MASTER_DATA_MAPPING( //
            cursor.getString(offset + 0), // lookupMasterMappingId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // searchName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // searchType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fieldMappingsDef
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // reverseFieldMapDef
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LOOKUP_MASTER_DATA_MAPPING entity, int offset) {
        // Fills an existing instance in place, using the same offsets as the constructor path
        // above.
        entity.setLookupMasterMappingId(cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSearchName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSearchType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFieldMappingsDef(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReverseFieldMapDef(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(LOOKUP_MASTER_DATA_MAPPING entity, long rowId) {
        // The key is the caller-supplied text id, so the SQLite rowId is ignored.
        return entity.getLookupMasterMappingId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(LOOKUP_MASTER_DATA_MAPPING entity) {
        if(entity != null) {
            return entity.getLookupMasterMappingId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities have setters, which the in-place
        // readEntity overload relies on.
        return true;
    }
    
	/**
	 * INSERT, MERGE, DELETE and CLEAR each lead to one DAO call. Any other type string still
	 * parses the JSON and runs the file hook, but makes no database call. Strings are matched with
	 * equals, so case matters.
	 */
	@Override
	public void multiOperation(DaoSession daseSession, String operationType, String dataJSON) {
		LOOKUP_MASTER_DATA_MAPPING entity = new LOOKUP_MASTER_DATA_MAPPING();
		// CLEAR ignores dataJSON entirely and touches no file hook.
		if (!operationType.equals("CLEAR")) {

			JSONObject dataObj = null;
			// Parse errors are printed and not rethrown.
			try {
				dataObj = new JSONObject(dataJSON);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			entity.merge(dataObj);
			// DELETE removes the entity's file, and every other non-CLEAR type writes it. This
			// happens before the database call below, so the row is saved with whatever
			// writeToFile leaves in the entity.
			if (operationType.equals("DELETE")) {
				entity.deleteFile();
			}else{
				entity.writeToFile();
			}
			
		}

		// The DAO is fetched from the passed session, not taken from this instance.
		LOOKUP_MASTER_DATA_MAPPINGDao dao = daseSession.getLOOKUP_MASTER_DATA_MAPPINGDao();
		if (operationType.equals("INSERT")) {
			dao.insert(entity);
		} else if (operationType.equals("MERGE")) {
			// MERGE replaces any row with the same key or inserts a new one, while INSERT fails on
			// a duplicate key.
			dao.insertOrReplace(entity);
		} else if (operationType.equals("DELETE")) {
			// delete works by the entity's key, so only lookupMasterMappingId from the JSON
			// decides which row goes.
			dao.delete(entity);
			
		} else if (operationType.equals("CLEAR")) {
			dao.deleteAll();
		}

	}

	@Override
	public String selectOperation(DaoSession daseSession, String criteriaJSON, String level) {

		// The result starts empty, so any failure below still returns a valid JSON array, at worst
		// "[]".
		JSONArray result = new JSONArray();
		JSONObject criteriaObj = null;
		try {
			criteriaObj = new JSONObject(criteriaJSON);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// GreenDBUtils turns the criteria and level into greenDAO conditions, and the level string
		// is passed through unchanged.
		WhereCondition[] conditions = GreenDBUtils.getConditionsArray(criteriaObj, level);

		try {

			List<LOOKUP_MASTER_DATA_MAPPING> modelList = GreenDBUtils
					.where(daseSession.queryBuilder(LOOKUP_MASTER_DATA_MAPPING.class), conditions).list();
			// Each row gets readFromFile before toJSON, so file-backed fields are put back first.
			// A row whose conversion throws is printed and left out, and the remaining rows are
			// still returned.
			for (int i = 0; i < modelList.size(); i++) {
				try {
					modelList.get(i).readFromFile();
					result.put(modelList.get(i).toJSON());
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

		} catch (Exception ex) {
			// If the query itself throws, the rows collected so far are returned.
			ex.printStackTrace();
		}
		return result.toString();
	}

	/**
	 * Stored {searchName "A", searchType "T"} updated with {key, searchName "B"} gives searchName
	 * "B" and keeps searchType "T", as long as getJSONString yields null for the absent key.
	 */
	@Override
	public void updateOperation(DaoSession daseSession, String updateJSON, String level) {

		JSONObject criteriaObj = null;
		try {
			criteriaObj = new JSONObject(updateJSON);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		LOOKUP_MASTER_DATA_MAPPING pojo = new LOOKUP_MASTER_DATA_MAPPING();
		// The key property is looked up in GreenDBUtils.propertyMap under level, a dot and
		// pojo.getPrimaryKey(). Its value is read from the update JSON under that same primary key
		// name.
		List<LOOKUP_MASTER_DATA_MAPPING> objsList =

		daseSession.queryBuilder(LOOKUP_MASTER_DATA_MAPPING.class)
				.where(GreenDBUtils.propertyMap.get(level + "." + pojo.getPrimaryKey()).eq(GreenDBUtils.getJSONString(criteriaObj, pojo.getPrimaryKey())))
				.list();
		// If no row matches, get(0) throws and the exception is printed, so the pojo keeps only
		// the fields from the update JSON.
		try {
			JSONObject persistedData = objsList.get(0).toJSON();
			pojo.merge(persistedData);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Merging the update second lets its non-null fields win over the stored ones.
		pojo.merge(criteriaObj);
		LOOKUP_MASTER_DATA_MAPPINGDao dao = daseSession.getLOOKUP_MASTER_DATA_MAPPINGDao();
		// The file hook runs before update, so the row is saved with the entity as writeToFile
		// leaves it.
		pojo.writeToFile();
		// update matches the row by key and rewrites all six columns, writing NULL for any field
		// that is still null.
		dao.update(pojo);

	}

	/**
	 * Must list every column of createTable, because alterTable uses it to decide which columns an
	 * older table lacks.
	 */
	public static List<String> columnNames = new ArrayList<String>();
	static {
		columnNames.add("lookupMasterMappingId");

		columnNames.add("userId");

		columnNames.add("searchName");

		columnNames.add("searchType");

		columnNames.add("fieldMappingsDef");

		columnNames.add("reverseFieldMapDef");
		
	}

    public static void alterTable(SQLiteDatabase db){
	   
    	// Each name not found among the existing columns is added as a TEXT column. Existing
    	// columns are never changed or dropped.
    	List<String> oldColumns = getOldColumns(db);
    	for (String string : columnNames) {
    		// List.contains is an exact, case-sensitive match.
    		if(!oldColumns.contains(string)){
    			db.execSQL("ALTER TABLE "+  TABLENAME+" ADD COLUMN "+ string+ " TEXT;");
    		}
		}
    }
    
    public static List<String> getOldColumns(SQLiteDatabase db){
    	List<String> ar = new ArrayList<String>();
        Cursor c = null;
        try{
            // Selecting one row is enough because the cursor reports column names even when the
            // table is empty.
            c = db.rawQuery("SELECT * FROM " + TABLENAME + " limit 1",null);
            if(c!=null)
                ar = new ArrayList<String>(Arrays.asList(c.getColumnNames()));
        }catch(Exception ex){
        	// If the query fails, for example because the table does not exist, an empty list is
        	// returned, and alterTable then tries to add every column.
        	ex.printStackTrace();
        }finally{
        // The cursor is closed whether or not the query threw.
        if(c!=null)
            c.close();
        }
        
        return ar;
    }

}
