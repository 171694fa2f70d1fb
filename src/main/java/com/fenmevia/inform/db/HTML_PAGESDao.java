/*
 * Maps HTML_PAGES to the HTML__PAGES SQLite table keyed by the text pagename and answers JSON
 * string requests through a DaoSession. multiOperation applies INSERT, MERGE, DELETE or CLEAR,
 * selectOperation returns matching rows as a JSON array string, and updateOperation overlays JSON
 * on a stored row. Before each table call, a write builds a fresh HTML_PAGES through merge and
 * runs its file hook. alterTable compares columnNames with getOldColumns and adds any missing
 * columns.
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

public class HTML_PAGESDao extends AbstractDao<HTML_PAGES, String> implements DAOInterface {

	/**
	 * The stored table name has a double underscore, and createTable, dropTable, alterTable and
	 * getOldColumns all write that same literal.
	 */
	public static final String TABLENAME = "HTML__PAGES";
	public static List<String> columnNames = new ArrayList<String>();

	static {
		columnNames.add("pagename");
		columnNames.add("htmlPagesid");
		columnNames.add("htmlPages");
		columnNames.add("serverCacheVersion");
	}
	public static class Properties {
		public final static Property Pagename = new Property(0, String.class, "pagename", true, "pagename");
		public final static Property HtmlPagesid = new Property(1, String.class, "htmlPagesid", false, "htmlPagesid");
		public final static Property HtmlPages = new Property(2, String.class, "htmlPages", false, "htmlPages");
		public final static Property ServerCacheVersion = new Property(3, String.class, "serverCacheVersion", false, "serverCacheVersion");
	};

	;

	public HTML_PAGESDao(DaoConfig config) {
		super(config);
	}

	public HTML_PAGESDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		db.execSQL("CREATE TABLE " + constraint + "\"HTML__PAGES\" (" + //
				"\"pagename\" TEXT PRIMARY KEY NOT NULL ," + // 0: pagename
				"\"htmlPagesid\" TEXT," + // 1: htmlPagesid
				"\"htmlPages\" TEXT," + // 2: htmlPages
				"\"serverCacheVersion\" TEXT);"); // 3: serverCacheVersion
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HTML__PAGES\"";
		db.execSQL(sql);
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, HTML_PAGES entity) {
		// Clearing matters because the statement is reused: a null field is not bound and so goes
		// in as NULL instead of the previous entity's value. pagename is bound unconditionally and
		// must be non-null.
		stmt.clearBindings();

		stmt.bindString(1, entity.getPagename());

		String htmlPagesid = entity.getHtmlPagesid();
		if (htmlPagesid != null) {
			stmt.bindString(2, htmlPagesid);
		}

		String htmlPages = entity.getHtmlPages();
		if (htmlPages != null) {
			stmt.bindString(3, htmlPages);
		}

		String serverCacheVersion = entity.getServerCacheVersion();
		if (serverCacheVersion != null) {
			stmt.bindString(4, serverCacheVersion);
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
	public HTML_PAGES readEntity(Cursor cursor,
			int offset) {
		// Columns are read from offset onward so the entity can start anywhere in a wider cursor;
		// a SQL NULL gives a null field.
		HTML_PAGES entity = new HTML_PAGES( //
				cursor.getString(offset + 0), // pagename
				cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // htmlPagesid
				cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // htmlPages
				cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // serverCacheVersion
		);
		return entity;
	}

	/** @inheritdoc */
	@Override
	public void readEntity(Cursor cursor,
			HTML_PAGES entity, int offset) {
		entity.setPagename(cursor.getString(offset + 0));
		entity.setHtmlPagesid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setHtmlPages(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setServerCacheVersion(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
	}

	/** @inheritdoc */
	@Override
	protected String updateKeyAfterInsert(HTML_PAGES entity, long rowId) {
		return entity.getPagename();
	}

	/** @inheritdoc */
	@Override
	public String getKey(HTML_PAGES  entity) {
		if (entity != null) {
			return entity.getPagename();
		} else {
			return null;
		}
	}

	/**
	 * CLEAR skips the JSON and file steps and deletes every row. Every other operation merges the
	 * JSON into a new HTML_PAGES, runs deleteFile for DELETE or writeToFile otherwise, then calls
	 * the matching DAO method. An unknown operation name runs writeToFile and changes no row. A
	 * JSON parse failure is printed and merge receives null.
	 */
	@Override
	public void multiOperation(DaoSession daoSession, String operationIn, String jsonObjectString) {
		HTML_PAGES obj= new HTML_PAGES();
		if (!operationIn.equals("CLEAR")) {
			JSONObject jsonObject=null;
			try {
				jsonObject= new JSONObject(jsonObjectString);
			} catch(Exception e) {
				e.printStackTrace();
			}
			obj.merge(jsonObject);
			if(operationIn.equals("DELETE")) {
				obj.deleteFile();
			} else {
				obj.writeToFile();
			}
		}
		HTML_PAGESDao dao= daoSession.getHTML_PAGESDao();
		if(operationIn.equals("INSERT")) {
			// If a row already has this pagename, insert throws on the primary-key constraint, and
			// this method does not catch it.
			dao.insert(obj);
		} else if(operationIn.equals("MERGE")) {
			// insertOrReplace writes the whole row, so a field merge left null becomes NULL.
			// Example: the stored row has htmlPages set and the MERGE JSON yields only pagename
			// and serverCacheVersion, so htmlPages is cleared; updateOperation would keep it.
			dao.insertOrReplace(obj);
		} else if(operationIn.equals("DELETE")) {
			// delete matches on pagename alone, so the JSON needs only that key.
			dao.delete(obj);
		} else if(operationIn.equals("CLEAR")) {
			dao.deleteAll();
		}
	} 

	/**
	 * Conditions come from the selection JSON through GreenDBUtils. Each row gets readFromFile and
	 * then toJSON, and a row that throws is printed and skipped while the others are still
	 * returned. If building or running the query throws, "[]" is returned.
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
			List entries = GreenDBUtils.where(daoSession.queryBuilder(HTML_PAGES.class), condatationList).list();
			for (int i = 0; i < entries.size(); i++) {
				try {
					((HTML_PAGES) entries.get(i)).readFromFile();
					jsonArray.put(((HTML_PAGES) entries.get(i)).toJSON());
				} catch (Exception t) {
					t.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonArray.toString();
	}

	@Override
	public void updateOperation(DaoSession daoSession, String updateObjectJSONString, String tableNameIn) {
		JSONObject updateObjectJSON=null;
		try {
			updateObjectJSON= new JSONObject(updateObjectJSONString);
		} catch(Exception e) {
			e.printStackTrace();
		}
		HTML_PAGES obj= new HTML_PAGES();
		// The property is looked up as "<tableNameIn>.pagename", and the key value is read from
		// the update JSON under "pagename". The stored row's non-null fields are copied first and
		// the update JSON is laid over them.
		List entries = daoSession.queryBuilder(HTML_PAGES.class).where(GreenDBUtils.propertyMap.get(tableNameIn + "." + obj.getPrimaryKey()).eq(GreenDBUtils.getJSONString(updateObjectJSON, obj.getPrimaryKey()))).list();
		// If no row matches, get(0) throws and is printed, so the update runs with only the update
		// JSON's fields.
		try {
			obj.merge(((HTML_PAGES)entries.get(0)).toJSON());
		} catch (Exception e) {
			e.printStackTrace();
		}
		obj.merge(updateObjectJSON);
		HTML_PAGESDao dao= daoSession.getHTML_PAGESDao();
		obj.writeToFile();
		dao.update(obj);
	}

	/** SQL for updating the table by altering the table adding the new columns   */
	public static void alterTable(SQLiteDatabase db) {
		// Example: a table with pagename and htmlPages gives two old columns, so htmlPagesid and
		// serverCacheVersion are added. If getOldColumns returned an empty list, every name gets
		// an ADD COLUMN.
		List<String> oldColumns = getOldColumns(db);
		for(String colName: columnNames) {
			if(!oldColumns.contains(colName)) {
				String ADD_COLUMN = "ALTER TABLE HTML__PAGES ADD COLUMN "+colName+" TEXT;";
				db.execSQL(ADD_COLUMN);
			}
		}
	}

	/** SQL for getting list of columns     */
	public static List<String> getOldColumns(SQLiteDatabase db) {
		Cursor c = null;
		ArrayList<String> oldColumnns =new ArrayList<String>();
		try {
			String TABLE_NAME = "HTML__PAGES";
			// Column names come from the result shape, so they are read even from an empty table;
			// any failure returns the empty list.
			String QUERY = "SELECT * FROM " + TABLE_NAME + " limit 1";
			c = db.rawQuery(QUERY, null);
			if(c!=null) {
				oldColumnns = new ArrayList<String>(Arrays.asList(c.getColumnNames()));
			}
		}catch(Exception e) {
			e.printStackTrace();
		} finally {
			if(c!=null) {
				c.close();
			}
		}
		return oldColumnns;
	}
}
