/*
 * Stores GROUPS entities in a two-column SQLite table keyed by the text userId and serves JSON
 * string requests against it through a DaoSession. multiOperation and updateOperation build a
 * fresh GROUPS from JSON with merge, run its file hook, then write the table; selectOperation
 * turns matching rows into a JSON array string. alterTable uses getOldColumns and the static
 * columnNames list to add columns missing from an older table.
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

public class GROUPSDao extends AbstractDao<GROUPS, String> implements DAOInterface {

	public static final String TABLENAME = "GROUPS";
	/**
	 * Names alterTable makes sure exist, in Properties ordinal order; each missing one is added as
	 * a TEXT column.
	 */
	public static List<String> columnNames = new ArrayList<String>();

	static {
		columnNames.add("userId");
		columnNames.add("groups");
	}
	public static class Properties {
		public final static Property UserId = new Property(0, String.class, "userId", true, "userId");
		public final static Property Groups = new Property(1, String.class, "groups", false, "groups");
	};

	;

	public GROUPSDao(DaoConfig config) {
		super(config);
	}

	public GROUPSDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		db.execSQL("CREATE TABLE " + constraint + "\"GROUPS\" (" + //
				"\"userId\" TEXT PRIMARY KEY NOT NULL ," + // 0: userId
				"\"groups\" TEXT);"); // 1: groups
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUPS\"";
		db.execSQL(sql);
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, GROUPS entity) {
		// The statement is reused, so clearing leaves an unbound groups index as NULL rather than
		// the last row's value. userId is always bound and must be non-null, since it is the NOT
		// NULL primary key.
		stmt.clearBindings();

		stmt.bindString(1, entity.getUserId());

		String groups = entity.getGroups();
		if (groups != null) {
			stmt.bindString(2, groups);
		}
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}

	@Override
	public String readKey(Cursor cursor, int offset) {
		return cursor.getString(offset + 0);
	}

	/** @inheritdoc */
	@Override
	public GROUPS readEntity(Cursor cursor,
			int offset) {
		GROUPS entity = new GROUPS( //
				cursor.getString(offset + 0), // userId
				cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // groups
		);
		return entity;
	}

	/** @inheritdoc */
	@Override
	public void readEntity(Cursor cursor,
			GROUPS entity, int offset) {
		entity.setUserId(cursor.getString(offset + 0));
		entity.setGroups(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
	}

	/** @inheritdoc */
	@Override
	protected String updateKeyAfterInsert(GROUPS entity, long rowId) {
		// The key is userId, not the SQLite row id, so rowId is not used.
		return entity.getUserId();
	}

	/** @inheritdoc */
	@Override
	public String getKey(GROUPS  entity) {
		if (entity != null) {
			return entity.getUserId();
		} else {
			return null;
		}
	}

	/**
	 * CLEAR skips the JSON and file steps and deletes every row. Otherwise the JSON is merged into
	 * a new GROUPS, and a parse failure is printed and merge gets null. An operation name outside
	 * the four still runs the file step but changes no row.
	 */
	@Override
	public void multiOperation(DaoSession daoSession, String operationIn, String jsonObjectString) {
		GROUPS obj= new GROUPS();
		if (!operationIn.equals("CLEAR")) {
			JSONObject jsonObject=null;
			try {
				jsonObject= new JSONObject(jsonObjectString);
			} catch(Exception e) {
				e.printStackTrace();
			}
			obj.merge(jsonObject);
			if(operationIn.equals("DELETE")) {
				// DELETE reloads the stored row by userId before deleteFile; if that reload
				// throws, obj keeps the JSON values.
				try {
					daoSession.getGROUPSDao().refresh(obj);
				} catch (Exception e) {
					e.printStackTrace();
				}
				obj.deleteFile();
			} else if(!operationIn.equals("INSERT") || daoSession.getGROUPSDao().load(obj.getUserId()) == null) {
				obj.writeToFile();
			}
		}
		GROUPSDao dao= daoSession.getGROUPSDao();
		if(operationIn.equals("INSERT")) {
			dao.insert(obj);
		} else if(operationIn.equals("MERGE")) {
			// insertOrReplace rewrites the whole row, so any field merge left null is stored as
			// NULL.
			dao.insertOrReplace(obj);
		} else if(operationIn.equals("DELETE")) {
			dao.delete(obj);
		} else if(operationIn.equals("CLEAR")) {
			dao.deleteAll();
		}
	} 

	/**
	 * Conditions come from the selection JSON through GreenDBUtils. Each row runs readFromFile and
	 * then toJSON, and a row that throws is printed and skipped. If building or running the query
	 * throws, "[]" is returned.
	 */
	@Override
	public String selectOperation(DaoSession daoSession, String selectionJSONString, String tableNameIn) {
		JSONArray jsonArray = new JSONArray();
		JSONObject selectionJSON=null;
		try {
			selectionJSON= new JSONObject(selectionJSONString);
		} catch(Exception e) {
			e.printStackTrace();
		}

		WhereCondition[] condatationList= GreenDBUtils.getConditionsArray(selectionJSON, tableNameIn);
		try {
			List entries = GreenDBUtils.where(daoSession.queryBuilder(GROUPS.class), condatationList).list();
			for (int i = 0; i < entries.size(); i++) {
				try {
					((GROUPS) entries.get(i)).readFromFile();
					jsonArray.put(((GROUPS) entries.get(i)).toJSON());
				} catch (Exception t) {
					t.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonArray.toString();
	}

	/**
	 * Merges the stored row's toJSON with the same key into a fresh GROUPS, then the update JSON,
	 * then runs writeToFile and update. If no row matches, get(0) throws and is printed, and the
	 * update runs with only the update JSON's fields.
	 */
	@Override
	public void updateOperation(DaoSession daoSession, String updateObjectJSONString, String tableNameIn) {
		JSONObject updateObjectJSON=null;
		try {
			updateObjectJSON= new JSONObject(updateObjectJSONString);
		} catch(Exception e) {
			e.printStackTrace();
		}
		GROUPS obj= new GROUPS();
		List entries = daoSession.queryBuilder(GROUPS.class).where(GreenDBUtils.propertyMap.get(tableNameIn + "." + obj.getPrimaryKey()).eq(GreenDBUtils.getJSONString(updateObjectJSON, obj.getPrimaryKey()))).list();
		try {
			obj.merge(((GROUPS)entries.get(0)).toJSON());
		} catch (Exception e) {
			e.printStackTrace();
		}
		obj.merge(updateObjectJSON);
		GROUPSDao dao= daoSession.getGROUPSDao();
		obj.writeToFile();
		dao.update(obj);
	}

	/** SQL for updating the table by altering the table adding the new columns   */
	public static void alterTable(SQLiteDatabase db) {
		// Example: a table with only userId gives [userId], so one ALTER TABLE adds groups. An
		// empty list from getOldColumns makes every name an ADD COLUMN.
		List<String> oldColumns = getOldColumns(db);
		for(String colName: columnNames) {
			if(!oldColumns.contains(colName)) {
				String ADD_COLUMN = "ALTER TABLE GROUPS ADD COLUMN "+colName+" TEXT;";
				db.execSQL(ADD_COLUMN);
			}
		}
	}

	/** SQL for getting list of columns     */
	public static List<String> getOldColumns(SQLiteDatabase db) {
		Cursor c = null;
		ArrayList<String> oldColumnns =new ArrayList<String>();
		try {
			String TABLE_NAME = "GROUPS";
			// Column names come from the result shape, so they can be read even when the table has
			// no rows.
			String QUERY = "SELECT * FROM " + TABLE_NAME + " limit 1";
			c = db.rawQuery(QUERY, null);
			if(c!=null) {
				oldColumnns = new ArrayList<String>(Arrays.asList(c.getColumnNames()));
			}
		}catch(Exception e) {
			// Any failure, such as a missing table, returns the empty list.
			e.printStackTrace();
		} finally {
			if(c!=null) {
				c.close();
			}
		}
		return oldColumnns;
	}
}
