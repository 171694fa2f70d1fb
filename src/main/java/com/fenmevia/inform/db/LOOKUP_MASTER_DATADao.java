/*
 * Maps LOOKUP_MASTER_DATA entities to the LOOKUP__MASTER__DATA SQLite table through greenDAO and
 * serves JSON-driven requests against it. multiOperation handles INSERT, MERGE, DELETE and CLEAR,
 * and selectOperation returns matching rows as a JSON array string. updateOperation loads one row
 * by key and lays the request fields over it. Insert, merge and update call writeToFile before
 * saving, DELETE calls deleteFile, and selectOperation calls readFromFile before building JSON, so
 * the fieldValues column holds a file marker. alterTable adds any column from columnNames that an
 * existing table lacks.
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
 * DAO for table "LOOKUP__MASTER__DATA".
*/
public class LOOKUP_MASTER_DATADao extends AbstractDao<LOOKUP_MASTER_DATA, String> implements DAOInterface{

    public static final String TABLENAME = "LOOKUP__MASTER__DATA";
	/**
	 * Column list that alterTable compares against the live table; it must hold the same names as
	 * createTable.
	 */
	public static List<String> columnNames = new ArrayList<String>();
	static {
		columnNames.add("uniquId");
		columnNames.add("userId");
		columnNames.add("companyId");
		columnNames.add("search_type");
		columnNames.add("fieldValues");
		columnNames.add("lastModifiedDate");
	}

    /** Properties of entity LOOKUP_MASTER_DATA.<br/>
     * Can be used for QueryBuilder and for referencing column names.*/
    public static class Properties {
				/**
				 * Ordinals 0 to 5 are the cursor offsets used by readEntity and, plus one, the
				 * bind indexes in bindValues; only UniquId is the primary key.
				 */
				public final static Property UniquId = new Property(0, String.class, "uniquId", true, "uniquId");
        public final static Property UserId = new Property(1, String.class, "userId", false, "userId");
        public final static Property CompanyId = new Property(2, String.class, "companyId", false, "companyId");
        public final static Property Search_type = new Property(3, String.class, "search_type", false, "search_type");
        public final static Property FieldValues = new Property(4, String.class, "fieldValues", false, "fieldValues");
        public final static Property LastModifiedDate = new Property(5, String.class, "lastModifiedDate", false, "lastModifiedDate");
				}

	
    public LOOKUP_MASTER_DATADao(DaoConfig config) {
        super(config);
    }
    
    public LOOKUP_MASTER_DATADao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

		/** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is and no error is raised.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOOKUP__MASTER__DATA\" (" + //
								"\"uniquId\" TEXT PRIMARY KEY NOT NULL ," + // 0: uniquId
								"\"userId\" TEXT," + // 1: userId
								"\"companyId\" TEXT," + // 2: companyId
								"\"search_type\" TEXT," + // 3: search_type
								"\"fieldValues\" TEXT," + // 4: fieldValues
								"\"lastModifiedDate\" TEXT);"); // 5: lastModifiedDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOOKUP__MASTER__DATA\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, LOOKUP_MASTER_DATA entity) {
        // greenDAO reuses the statement, so clearing first makes every column skipped below bind
        // as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
				// Bound without a null check because the column is PRIMARY KEY NOT NULL, so the
				// key must be set before an insert or update.
				stmt.bindString(1, entity.getUniquId());
		 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(3, companyId);
        }
 
        String search_type = entity.getSearch_type();
        if (search_type != null) {
            stmt.bindString(4, search_type);
        }
 
        String fieldValues = entity.getFieldValues();
        if (fieldValues != null) {
            stmt.bindString(5, fieldValues);
        }
 
        String lastModifiedDate = entity.getLastModifiedDate();
        if (lastModifiedDate != null) {
            stmt.bindString(6, lastModifiedDate);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 at the given offset, matching Properties.UniquId.
        return cursor.getString(offset + 0);
    }    
 
    /** @inheritdoc */
    @Override
    public LOOKUP_MASTER_DATA readEntity(Cursor cursor, int offset) {
			// Column 0 is read directly because it cannot be NULL; the other columns map SQL NULL
			// to Java null.
			LOOKUP_MASTER_DATA entity = new LOOKUP_MASTER_DATA( //
					cursor.getString(offset + 0), // uniquId
          cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
          cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // companyId
          cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // search_type
          cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fieldValues
          cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // lastModifiedDate
			);
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LOOKUP_MASTER_DATA entity, int offset) {
				// Overwrites every field, null included, unlike merge; refresh relies on this to
				// replace request data with the stored row.
				entity.setUniquId(cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCompanyId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSearch_type(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFieldValues(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLastModifiedDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(LOOKUP_MASTER_DATA entity, long rowId) {
			// The key is text supplied by the caller, so the SQLite rowId is ignored.
			return entity.getUniquId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(LOOKUP_MASTER_DATA entity) {
        if(entity != null) {
        	return entity.getUniquId();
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
	 * An operation name other than the four handled below changes no row, but a name other than
	 * CLEAR still goes through the parse and file steps.
	 */
	@Override
	public void multiOperation(DaoSession daoSession, String strOperation, String strJSON){
		LOOKUP_MASTER_DATA obj = new LOOKUP_MASTER_DATA();
		// CLEAR needs no entity data, so parsing and file handling are skipped; if parsing fails,
		// jsonObj is null when merged.
		if(!strOperation.equals("CLEAR")) {			
			JSONObject jsonObj = null;
			try {
				jsonObj = new JSONObject(strJSON);
			} catch (Exception e) {
				e.printStackTrace();
			}
			obj.merge(jsonObj);

			// DELETE reads the stored row first, so the file its fieldValues refers to is removed.
			if(strOperation.equals("DELETE")) {			
				try {
					// refresh overwrites all fields, including any sent in the request; if it
					// fails, the error is printed and deletion goes on with the parsed fields.
					daoSession.getLOOKUP_MASTER_DATADao().refresh(obj);
				} catch (Exception e) {
					e.printStackTrace();
				}
				obj.deleteFile();
			}
			else if(!strOperation.equals("INSERT") || daoSession.getLOOKUP_MASTER_DATADao().load(obj.getUniquId()) == null) {
				obj.writeToFile();
			}
		}
		LOOKUP_MASTER_DATADao dao = daoSession.getLOOKUP_MASTER_DATADao();

		if(strOperation.equals("INSERT")) {
			// writeToFile has already run, so the column receives the marker, not the text.
			dao.insert(obj);
		}
		else if (strOperation.equals("MERGE")){
			// Replaces the whole row with this object, so a field absent from the request becomes
			// NULL, unlike in updateOperation.
			dao.insertOrReplace(obj);
		}
		else if (strOperation.equals("DELETE")) {
			dao.delete(obj);
		}
		else if (strOperation.equals("CLEAR")) {
			// Removes every row without calling deleteFile.
			dao.deleteAll();
		}
	}

	/**
	 * Returns a JSON array string of matching rows with fieldValues restored from file. A row
	 * whose restore or conversion throws is printed and left out, and a failing query yields an
	 * empty array.
	 */
	@Override
	public String selectOperation(DaoSession daoSession, String strJSON, String strAlias) {

		JSONArray jsonArray = new JSONArray();
		JSONObject jsonCond = null;
		try {
			jsonCond = new JSONObject(strJSON);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Conditions are built by GreenDBUtils from the parsed JSON and the alias; if parsing
		// failed, null is passed.
		WhereCondition[] arrCond = GreenDBUtils.getConditionsArray(jsonCond,strAlias);
		try {
			QueryBuilder<LOOKUP_MASTER_DATA> queryBuilder = daoSession.queryBuilder(LOOKUP_MASTER_DATA.class);

			List<LOOKUP_MASTER_DATA> listObj = GreenDBUtils.where(queryBuilder, arrCond).list();
			for(int i = 0; i < listObj.size(); i++) {
				try {					
					// Must run before toJSON so the caller gets the file text rather than the
					// marker.
					listObj.get(i).readFromFile();
					jsonArray.put(listObj.get(i).toJSON());
				} catch (Exception exp) {
					exp.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonArray.toString();
	}

	/**
	 * Example: the stored row has userId u1 and a marker in fieldValues, and the request gives
	 * only uniquId and companyId c2. After both merges obj keeps u1 and the marker and takes c2.
	 * writeToFile then leaves the marker alone because it already has the prefix.
	 */
	@Override
	public void updateOperation(DaoSession daoSession, String strJSON, String strAlias) {
		JSONObject jsonObj = null;
		try {
			jsonObj = new JSONObject(strJSON);
		} catch (Exception e) {
			e.printStackTrace();
		}
		LOOKUP_MASTER_DATA obj = new LOOKUP_MASTER_DATA();
		// Finds the key Property under alias.uniquId in GreenDBUtils.propertyMap and matches it
		// against the request's uniquId.
		WhereCondition cond1 = GreenDBUtils.propertyMap.get(strAlias + "." + obj.getPrimaryKey()).eq(GreenDBUtils.getJSONString(jsonObj, obj.getPrimaryKey()));
		QueryBuilder<LOOKUP_MASTER_DATA> queryBuilder = daoSession.queryBuilder(LOOKUP_MASTER_DATA.class).where(cond1);

		List<LOOKUP_MASTER_DATA> listObj = queryBuilder.list();
		try {
			// Stored values go in first; with no matching row, get(0) throws, the error is
			// printed, and obj holds only the request fields.
			obj.merge((listObj.get(0)).toJSON());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Request fields are merged last so they override stored ones; nulls and missing keys do
		// not.
		obj.merge(jsonObj);

		LOOKUP_MASTER_DATADao dao = daoSession.getLOOKUP_MASTER_DATADao();
		// New fieldValues text is written under the same key-based name, replacing the old file
		// content, before the row is updated.
		obj.writeToFile();
		dao.update(obj);
	}

	/**
	 * Example: a table lacking lastModifiedDate gets one ALTER TABLE adding it as TEXT; added
	 * columns carry no constraints.
	 */
	public static void alterTable(SQLiteDatabase db) {
		List<String> oldColumns = getOldColumns(db);

		for (String columnName : columnNames) {
			if (!oldColumns.contains(columnName)) {
				db.execSQL("ALTER TABLE " + TABLENAME + " ADD COLUMN " + columnName + " TEXT;");
			}
		}
	}

	public static List<String> getOldColumns(SQLiteDatabase db) {
		Cursor c = null;
		List<String> oldColumns = new ArrayList<String>();
		try
		{
			// LIMIT 1 keeps the read small; the cursor reports column names even when the table is
			// empty.
			c = db.rawQuery("SELECT * FROM "+ TABLENAME +" limit 1", null);
			if(c != null){
				oldColumns = new ArrayList<String>(Arrays.asList(c.getColumnNames()));
			}
		}
		catch(Exception e)
		{
			// On error, the empty list is returned.
			e.printStackTrace();
		}
		finally
		{
			if(c != null){
				c.close();
			}
		}
		return oldColumns;
	}

}
