/*
 * Stores SETTINGS entities in a four-column SQLite table through greenDAO, keyed by the text
 * uniquId. It also exposes JSON-driven insert, merge, delete, clear, select and update for a
 * generic caller. Each JSON operation parses the request, merges it into a fresh entity, calls the
 * entity's file hook and then runs the matching greenDAO call. createTable defines the schema.
 * alterTable, using getOldColumns, later adds any name in columnNames that an existing table
 * lacks. The CREATE column order, Properties ordinals, bind indices and cursor offsets must stay
 * aligned.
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
 DAO for table "SETTINGS".
*/
public class SETTINGSDao extends AbstractDao<SETTINGS, String> implements DAOInterface {

    public static final String TABLENAME = "SETTINGS";
    /**
     * The complete column list; alterTable adds any of these missing from the live table, so a new
     * column must appear here too.
     */
    public static List<String> columnNames = new ArrayList<String>();

    static {
        columnNames.add("uniquId");
        columnNames.add("value");
        columnNames.add("flag");
        columnNames.add("userId");
    }

    /**
     * Properties of entity SETTINGS.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only uniquId is the primary key; the first constructor argument is the cursor offset the
         * property reads from.
         */
        public final static Property UniquId = new Property(0, String.class, "uniquId", true, "uniquId");
        public final static Property Value = new Property(1, String.class, "value", false, "value");
        public final static Property Flag = new Property(2, String.class, "flag", false, "flag");
        public final static Property UserId = new Property(3, String.class, "userId", false, "userId");
    }


    public SETTINGSDao(DaoConfig config) {
        super(config);
    }

    public SETTINGSDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SETTINGS\" (" + //
                "\"uniquId\" TEXT PRIMARY KEY NOT NULL ," + // 0: uniquId
                "\"value\" TEXT," + // 1: value
                "\"flag\" TEXT," + // 2: flag
                "\"userId\" TEXT);"); // 3: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SETTINGS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SETTINGS entity) {
        // The statement is reused between rows, so earlier bindings are cleared; any null field
        // below stays unbound and is stored as NULL.
        stmt.clearBindings();
 
        // bindString throws on null, so uniquId must be set before insert or update.
        stmt.bindString(1, entity.getUniquId());
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
 
        String flag = entity.getFlag();
        if (flag != null) {
            stmt.bindString(3, flag);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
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
    public SETTINGS readEntity(Cursor cursor, int offset) {
        // Offsets follow the CREATE column order; only column 0 skips the null check because the
        // key is NOT NULL.
        SETTINGS entity = new SETTINGS( //
            cursor.getString(offset + 0), // uniquId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // value
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // flag
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // userId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SETTINGS entity, int offset) {
        entity.setUniquId(cursor.getString(offset + 0));
        entity.setValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFlag(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(SETTINGS entity, long rowId) {
        // The key is the entity's own string, so the rowId SQLite assigns is not used.
        return entity.getUniquId();
    }
      
    /** @inheritdoc */
    @Override
    public String getKey(SETTINGS entity) {
        if(entity != null) {
            return entity.getUniquId();
        } else {
            return null;
        }
    }

	/**
	 * Runs one of INSERT, MERGE, DELETE or CLEAR from a JSON row. CLEAR ignores json and empties
	 * the table. An unrecognised operation still parses, merges and calls writeToFile, but changes
	 * no row.
	 */
	@Override
	public void multiOperation(DaoSession daoSession, String operation, String json) {
		SETTINGS dataObj = new SETTINGS();
		JSONObject jsonObj = null;
		if (!operation.equals("CLEAR")) {
			try {
				jsonObj = new JSONObject(json);
			} catch (Exception e) {
				// On bad JSON the exception is printed and merge receives null.
				e.printStackTrace();
			}
			dataObj.merge(jsonObj);
			// Unlike SECTIONSDao, INSERT always calls writeToFile, whether or not the key already
			// exists.
			if (operation.equals("DELETE")) {
				dataObj.deleteFile();
			} else {
				dataObj.writeToFile();
			}
		}

		SETTINGSDao SETTINGSDao = daoSession.getSETTINGSDao();
		if (operation.equals("INSERT")) {
			SETTINGSDao.insert(dataObj);
		} else if (operation.equals("MERGE")) {
			// insertOrReplace overwrites the whole row with uniquId's key, so fields absent from
			// the JSON become NULL.
			SETTINGSDao.insertOrReplace(dataObj);
		} else if (operation.equals("DELETE")) {
			SETTINGSDao.delete(dataObj);
		} else if (operation.equals("CLEAR")) {
			SETTINGSDao.deleteAll();
		}
	}

	/**
	 * Builds where conditions from json, lists the matching rows, and returns them as a JSON array
	 * string. A row whose readFromFile or toJSON throws is skipped. A query failure returns the
	 * rows gathered so far, so the result is at least "[]".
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
			List<SETTINGS> queryList = GreenDBUtils.where(daoSession.queryBuilder(SETTINGS.class), whereConditions).list();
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
		SETTINGS dataObj = new SETTINGS();
		// For tableName "SETTINGS" the property map key is "SETTINGS.uniquId", and the value
		// compared is the request's uniquId.
		List<SETTINGS> queryList = daoSession.queryBuilder(SETTINGS.class).where(GreenDBUtils.propertyMap.get(tableName + "." + dataObj.getPrimaryKey()).eq(GreenDBUtils.getJSONString(jsonObj, dataObj.getPrimaryKey()))).list();
		try {
			// If no row matched, get(0) throws and is printed, so only the request's fields end up
			// in dataObj.
			dataObj.merge(queryList.get(0).toJSON());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Applied after the stored row, so non-null request fields override stored ones.
		dataObj.merge(jsonObj);
		SETTINGSDao SETTINGSDao = daoSession.getSETTINGSDao();
		dataObj.writeToFile();
		// update writes every column of dataObj to the row with its uniquId.
		SETTINGSDao.update(dataObj);
	}

	/**
	 * For each name in columnNames absent from the table, runs ALTER TABLE ... ADD COLUMN as TEXT.
	 * For example, a table lacking flag gets "ALTER TABLE SETTINGS ADD COLUMN flag TEXT;".
	 */
	public static void alterTable(SQLiteDatabase db) {
		List<String> old = getOldColumns(db);
		String pattern = "ALTER TABLE SETTINGS ADD COLUMN ";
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
			// Column names come back even for an empty table; one row is enough to read them.
			coursor = db.rawQuery("SELECT * FROM SETTINGS limit 1", null);
			if(coursor != null) {
				result = new ArrayList<>(Arrays.asList(coursor.getColumnNames()));
			}
		} catch (Exception e) {
			// Errors are printed and an empty list is returned.
			e.printStackTrace();
		} finally {
			if (coursor != null) {
				coursor.close();
			}
		}

		return result;
	}

    

}
