/*
 * Persists SECTIONS entities in a two-column SQLite table through greenDAO, keyed by the text
 * userId, and gives a generic caller JSON-driven entry points. multiOperation, selectOperation and
 * updateOperation each parse a JSON string and move data between it, the entity and the table.
 * They call the entity's file hooks around each database write or after each read. createTable,
 * alterTable and getOldColumns manage the schema. The CREATE statement, the Properties ordinals,
 * the bindValues indices and the cursor offsets share one column order, so all four must change
 * together.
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
 DAO for table "SECTIONS".
*/
public class SECTIONSDao extends AbstractDao<SECTIONS, String> implements DAOInterface {

    public static final String TABLENAME = "SECTIONS";
    /**
     * Every column the table should have; alterTable checks the live table against this list, so a
     * new column must be added here as well as in createTable.
     */
    public static List<String> columnNames = new ArrayList<String>();

    static {
        columnNames.add("userId");
        columnNames.add("sections");
    }

    /**
     * Properties of entity SECTIONS.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make userId the primary key; each ordinal is also the cursor
         * offset the property is read from.
         */
        public final static Property UserId = new Property(0, String.class, "userId", true, "userId");
        public final static Property Sections = new Property(1, String.class, "sections", false, "sections");
    }


    public SECTIONSDao(DaoConfig config) {
        super(config);
    }

    public SECTIONSDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SECTIONS\" (" + //
                "\"userId\" TEXT PRIMARY KEY NOT NULL ," + // 0: userId
                "\"sections\" TEXT);"); // 1: sections
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SECTIONS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SECTIONS entity) {
        // greenDAO reuses the statement, so old bindings are cleared first; a column left unbound
        // below is then written as NULL.
        stmt.clearBindings();
 
        // Android's bindString rejects null, so userId must be set before an insert or update.
        stmt.bindString(1, entity.getUserId());
 
        String sections = entity.getSections();
        if (sections != null) {
            stmt.bindString(2, sections);
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SECTIONS readEntity(Cursor cursor, int offset) {
        SECTIONS entity = new SECTIONS( //
            cursor.getString(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // sections
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SECTIONS entity, int offset) {
        entity.setUserId(cursor.getString(offset + 0));
        entity.setSections(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(SECTIONS entity, long rowId) {
        // The text key is already in the entity, so the SQLite rowId is ignored.
        return entity.getUserId();
    }
      
    /** @inheritdoc */
    @Override
    public String getKey(SECTIONS entity) {
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

	/**
	 * Applies INSERT, MERGE, DELETE or CLEAR from one JSON row. CLEAR never reads json. Any other
	 * operation string still parses the JSON and may call writeToFile, but it changes nothing in
	 * the table.
	 */
	@Override
	public void multiOperation(DaoSession daoSession, String operation, String json) {
		SECTIONS dataObj = new SECTIONS();
		JSONObject jsonObj = null;
		if (!operation.equals("CLEAR")) {
			try {
				jsonObj = new JSONObject(json);
			} catch (Exception e) {
				// If parsing fails, the exception is printed and the null jsonObj is still passed
				// to merge.
				e.printStackTrace();
			}
			dataObj.merge(jsonObj);
			if (operation.equals("DELETE")) {
				// A DELETE payload may carry only userId, so the stored sections value is loaded
				// and refreshed from the table for deleteFile. For example, {"userId":"u1"} takes
				// sections from row u1 if that row exists.
				if (dataObj.getSections() == null) {
					SECTIONS stored = daoSession.getSECTIONSDao().load(dataObj.getUserId());
					if (stored != null) {
						daoSession.getSECTIONSDao().refresh(stored);
						dataObj.setSections(stored.getSections());
					}
				}
				dataObj.deleteFile();
			} else if (!operation.equals("INSERT") || daoSession.getSECTIONSDao().load(dataObj.getUserId()) == null) {
				dataObj.writeToFile();
			}
		}

		SECTIONSDao SECTIONSDao = daoSession.getSECTIONSDao();
		if (operation.equals("INSERT")) {
			SECTIONSDao.insert(dataObj);
		} else if (operation.equals("MERGE")) {
			SECTIONSDao.insertOrReplace(dataObj);
		} else if (operation.equals("DELETE")) {
			SECTIONSDao.delete(dataObj);
		} else if (operation.equals("CLEAR")) {
			SECTIONSDao.deleteAll();
		}
	}

	/**
	 * Returns a JSON array string of the rows that match the conditions built from json. Each row
	 * gets readFromFile before toJSON. A row that throws is skipped, and a failing query returns
	 * whatever was collected, so the result is at least "[]".
	 */
	@Override
	public String selectOperation(DaoSession daoSession, String json, String tableName) {
		JSONArray resultObj = new JSONArray();
		JSONObject jsonObj = null;
		try {
			jsonObj = new JSONObject(json);
		} catch (Exception e) {
			e.printStackTrace();
		}
		WhereCondition[] whereConditions = GreenDBUtils.getConditionsArray (jsonObj, tableName);
		try {
			List<SECTIONS> queryList = GreenDBUtils.where(daoSession.queryBuilder(SECTIONS.class), whereConditions).list();
			for (int i=0; i<queryList.size(); i++) {
				try {
					queryList.get(i).readFromFile();
					resultObj.put(queryList.get(i).toJSON());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultObj.toString();
	}

	@Override
	public void updateOperation(DaoSession daoSession, String json, String tableName) {
		JSONObject jsonObj = null;
		try {
			jsonObj = new JSONObject(json);
		} catch (Exception e) {
			e.printStackTrace();
		}
		SECTIONS dataObj = new SECTIONS();
		// The key property is looked up as tableName + "." + key name, and the key value is read
		// from the same JSON.
		List<SECTIONS> queryList = daoSession.queryBuilder(SECTIONS.class).where(GreenDBUtils.propertyMap.get(tableName + "." + dataObj.getPrimaryKey()).eq(GreenDBUtils.getJSONString(jsonObj, dataObj.getPrimaryKey()))).list();
		try {
			// With no matching row, get(0) throws and the exception is printed, so dataObj holds
			// only what the request supplies.
			dataObj.merge(queryList.get(0).toJSON());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The request is merged after the stored row, so its fields take precedence.
		dataObj.merge(jsonObj);
		SECTIONSDao SECTIONSDao = daoSession.getSECTIONSDao();
		dataObj.writeToFile();
		SECTIONSDao.update(dataObj);
	}

	/**
	 * Adds each column in columnNames that the live table lacks, as TEXT. For example, a table
	 * holding only userId gains sections.
	 */
	public static void alterTable(SQLiteDatabase db) {
		List<String> old = getOldColumns(db);
		String pattern = "ALTER TABLE SECTIONS ADD COLUMN ";
		for (String s: columnNames) {
			if (!old.contains(s)) {
				db.execSQL(pattern + s + " TEXT;");
			}
		}
	}

	public static List<String> getOldColumns(SQLiteDatabase db) {
		List<String> result = new ArrayList<>();
		Cursor coursor = null;
		try {
			// The cursor reports column names even when the table has no rows; LIMIT 1 keeps the
			// read small.
			coursor = db.rawQuery("SELECT * FROM SECTIONS limit 1", null);
			if(coursor != null) {
				result = new ArrayList<>(Arrays.asList(coursor.getColumnNames()));
			}
		} catch (Exception e) {
			// On any failure the list stays empty.
			e.printStackTrace();
		} finally {
			if (coursor != null) {
				coursor.close();
			}
		}

		return result;
	}

    

}
