/*
 * Persists MAX_TIMES records in a two-column SQLite table through greenDAO's AbstractDao, and
 * offers JSON-string operations for writing, querying and updating them. createTable, the
 * Properties ordinals, the bind indexes in bindValues and the cursor offsets in readEntity all
 * follow one column order. columnNames must list the same columns for alterTable. The JSON
 * operations build a fresh MAX_TIMES, call its file hooks, which are empty for this entity, and
 * then use the DAO taken from the DaoSession.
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

public class MAX_TIMESDao extends AbstractDao<MAX_TIMES, String> implements DAOInterface {

	public static final String TABLENAME = "MAX__TIMES";

	/**
	 * Properties of entity MAX_TIMES.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * Ordinal 0 and the primary-key flag make uniquId the String key that readKey, getKey and
		 * updateKeyAfterInsert return.
		 */
		public final static Property UniquId = new Property(0, String.class, "uniquId", true, "uniquId");
		public final static Property Date = new Property(1, String.class, "date", false, "date");
	}

	public MAX_TIMESDao(DaoConfig config) {
		super(config);
	}

	public MAX_TIMESDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// IF NOT EXISTS is added only when ifNotExists is true; without it, creating a table that
		// already exists fails.
		db.execSQL("CREATE TABLE " + constraint + "\"MAX__TIMES\" (" + //
				"\"uniquId\" TEXT PRIMARY KEY NOT NULL ," + // 0: uniquId
				"\"date\" TEXT);"); // 1: date
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAX__TIMES\"";
		db.execSQL(sql);
	}

	/** @inheritdoc */
	@Override
	protected void bindValues(SQLiteStatement stmt, MAX_TIMES entity) {
		// Clearing the bindings first makes a null date store as NULL, not a value left from an
		// earlier bind.
		stmt.clearBindings();

		// The key is bound without a null check, so it must be set before insert or update.
		stmt.bindString(1, entity.getUniquId());

		String date = entity.getDate();
		if (date != null) {
			stmt.bindString(2, date);
		}
	}

	/** @inheritdoc */
	@Override
	public String readKey(Cursor cursor, int offset) {
		return cursor.getString(offset + 0);
	}

	/** @inheritdoc */
	@Override
	public MAX_TIMES readEntity(Cursor cursor, int offset) {
		// Offset 0 is the NOT NULL key, and at offset 1 an SQL NULL becomes a null date.
		MAX_TIMES entity = new MAX_TIMES( //
				cursor.getString(offset + 0), // uniquId
				cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // date
		);
		return entity;
	}

	/** @inheritdoc */
	@Override
	public void readEntity(Cursor cursor, MAX_TIMES entity, int offset) {
		entity.setUniquId(cursor.getString(offset + 0));
		entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
	}

	/** @inheritdoc */
	@Override
	protected String updateKeyAfterInsert(MAX_TIMES entity, long rowId) {
		// The text key comes from the entity, so the SQLite rowId is not used.
		return entity.getUniquId();
	}

	/** @inheritdoc */
	@Override
	public String getKey(MAX_TIMES entity) {
		if (entity != null) {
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
	 * INSERT, MERGE, DELETE and CLEAR each lead to one DAO call, and other type strings make no
	 * database change. CLEAR skips parsing and deletes every row.
	 */
	@Override
	public void multiOperation(DaoSession daseSession, String operationType, String dataJSON) {
		MAX_TIMES entity = new MAX_TIMES();
		if (!operationType.equals("CLEAR")) {

			JSONObject dataObj = null;
			try {
				dataObj = new JSONObject(dataJSON);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			entity.merge(dataObj);
			if (operationType.equals("DELETE")) {
				entity.deleteFile();
			} else {
				entity.writeToFile();
			}

		}

		MAX_TIMESDao dao = daseSession.getMAX_TIMESDao();
		if (operationType.equals("INSERT")) {
			dao.insert(entity);
		} else if (operationType.equals("MERGE")) {
			// insertOrReplace overwrites an existing row with the same uniquId, whereas insert
			// fails on a duplicate key.
			dao.insertOrReplace(entity);
		} else if (operationType.equals("DELETE")) {
			// delete matches by uniquId alone, so the date in the JSON plays no part.
			dao.delete(entity);

		} else if (operationType.equals("CLEAR")) {
			dao.deleteAll();
		}

	}

	@Override
	public String selectOperation(DaoSession daseSession, String criteriaJSON, String level) {

		JSONArray result = new JSONArray();
		JSONObject criteriaObj = null;
		try {
			criteriaObj = new JSONObject(criteriaJSON);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		WhereCondition[] conditions = GreenDBUtils.getConditionsArray(criteriaObj, level);

		try {

			// Rows whose conversion throws are printed and skipped. A failed query leaves the
			// result at "[]".
			List<MAX_TIMES> modelList = GreenDBUtils.where(daseSession.queryBuilder(MAX_TIMES.class), conditions).list();
			for (int i = 0; i < modelList.size(); i++) {
				try {
					modelList.get(i).readFromFile();
					result.put(modelList.get(i).toJSON());
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result.toString();
	}

	@Override
	public void updateOperation(DaoSession daseSession, String updateJSON, String level) {

		JSONObject criteriaObj = null;
		try {
			criteriaObj = new JSONObject(updateJSON);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		MAX_TIMES pojo = new MAX_TIMES();
		// Looks up "<level>.uniquId" in GreenDBUtils.propertyMap and reads uniquId from the update
		// JSON. Example: stored {uniquId "a", date "d1"} updated with {uniquId "a", date "d2"}
		// gives date "d2", and if getJSONString yields null for date, "d1" is kept.
		List<MAX_TIMES> objsList =

				daseSession.queryBuilder(MAX_TIMES.class).where(GreenDBUtils.propertyMap.get(level + "." + pojo.getPrimaryKey()).eq(GreenDBUtils.getJSONString(criteriaObj, pojo.getPrimaryKey())))
						.list();
		// With no matching row, get(0) throws, so the pojo holds only the update's fields.
		try {
			JSONObject persistedData = objsList.get(0).toJSON();
			pojo.merge(persistedData);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		pojo.merge(criteriaObj);
		MAX_TIMESDao dao = daseSession.getMAX_TIMESDao();
		pojo.writeToFile();
		dao.update(pojo);

	}

	/**
	 * Must match the createTable columns so that alterTable adds nothing a fresh table already
	 * has.
	 */
	public static List<String> columnNames = new ArrayList<String>();
	static {
		columnNames.add("uniquId");

		columnNames.add("date");

	}

	/**
	 * Adds each column from columnNames that is missing, as TEXT, and leaves existing columns
	 * alone.
	 */
	public static void alterTable(SQLiteDatabase db) {

		List<String> oldColumns = getOldColumns(db);
		for (String string : columnNames) {
			if (!oldColumns.contains(string)) {
				db.execSQL("ALTER TABLE " + TABLENAME + " ADD COLUMN " + string + " TEXT;");
			}
		}
	}

	public static List<String> getOldColumns(SQLiteDatabase db) {
		List<String> ar = new ArrayList<String>();
		Cursor c = null;
		try {
			// LIMIT 1 is enough because the column names are available even for an empty result.
			// If the query throws, the empty list makes alterTable try to add both columns.
			c = db.rawQuery("SELECT * FROM " + TABLENAME + " limit 1", null);
			if (c != null)
				ar = new ArrayList<String>(Arrays.asList(c.getColumnNames()));
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (c != null)
				c.close();
		}

		return ar;
	}

}
