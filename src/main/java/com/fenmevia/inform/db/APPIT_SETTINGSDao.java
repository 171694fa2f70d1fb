/*
 * Maps APPIT_SETTINGS onto the APPIT__SETTINGS SQLite table through greenDAO and serves
 * string-driven commands declared by DAOInterface. multiOperation and updateOperation parse JSON
 * into a fresh entity and write it through the DaoSession's Dao. selectOperation turns a JSON
 * condition into WhereConditions and returns matching rows as a JSON array string. The static
 * createTable, dropTable and alterTable manage the schema, and alterTable compares the shared
 * columnNames list with the live table.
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

public class APPIT_SETTINGSDao extends AbstractDao<APPIT_SETTINGS, String> implements DAOInterface{

    public static final String TABLENAME = "APPIT__SETTINGS";

    /**
     * Properties of the DAO
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 must match the column order in createTable, the bind indexes in
         * bindValues and the cursor offsets in readEntity.
         */
        public final static Property AppitAvailable = new Property(0, String.class, "appitAvailable", true, "appitAvailable");
        public final static Property Result = new Property(1, String.class, "result", false, "result");
    }

    /**
     * alterTable adds any name listed here that an existing table lacks, so this list must stay in
     * step with createTable.
     */
    public static List<String> columnNames = new ArrayList<String>();
    static {
		columnNames.add("appitAvailable");
		columnNames.add("result");

    }

    public APPIT_SETTINGSDao(DaoConfig config) {
        super(config);
    }

    public APPIT_SETTINGSDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"APPIT__SETTINGS\" (" +
                "\"appitAvailable\" TEXT PRIMARY KEY NOT NULL ," + // 0: appitAvailable
                "\"result\" TEXT);"); // 1: result
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APPIT__SETTINGS\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, APPIT_SETTINGS entity) {
        stmt.clearBindings();
        // The key is bound unconditionally, and Android's bindString rejects null, so an entity
        // needs a key before insert or update. A null result is simply left unbound and stays NULL
        // after clearBindings.
        stmt.bindString(1, entity.getAppitAvailable());

        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(2, result);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public APPIT_SETTINGS readEntity(Cursor cursor, int offset) {
        // offset+0 holds the key and offset+1 the result; isNull turns SQL NULL into a Java null.
        APPIT_SETTINGS entity = new APPIT_SETTINGS(
            cursor.getString(offset + 0), // appitAvailable
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // result
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, APPIT_SETTINGS entity, int offset) {
        entity.setAppitAvailable(cursor.getString(offset + 0));
        entity.setResult(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(APPIT_SETTINGS entity, long rowId) {
        // The key is text supplied by the entity itself, so the SQLite rowId plays no part.
        return entity.getAppitAvailable();
    }

    /** @inheritdoc */
    @Override
    public String getKey(APPIT_SETTINGS entity) {
        if(entity != null) {
            return entity.getAppitAvailable();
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
	public void multiOperation(DaoSession daoSession, String operation,
			String dataString) {
		APPIT_SETTINGS appit_SETTINGS = new APPIT_SETTINGS();
		// CLEAR needs no entity because deleteAll ignores it; every other operation first merges
		// the parsed JSON into a new entity.
		if(!operation.equals("CLEAR")){
			JSONObject dataObj = null;
			try{
				dataObj = new JSONObject(dataString);
			}catch(Exception e){
				e.printStackTrace();
			}
			appit_SETTINGS.merge(dataObj);
			if(operation.equals("DELETE")){
				appit_SETTINGS.deleteFile();
			}else{
				appit_SETTINGS.writeToFile();
			}
		}
		APPIT_SETTINGSDao appit_SETTINGSDaoObj = daoSession.getAPPIT_SETTINGSDao();
		// An operation string outside these four changes no row. INSERT on an existing key fails
		// on the primary key constraint. MERGE replaces the whole row: sending
		// {"appitAvailable":"x"} over a stored row x whose result is "ok" leaves result NULL.
		// DELETE uses only the key.
		if(operation.equals("INSERT")){
			appit_SETTINGSDaoObj.insert(appit_SETTINGS);
		}else if(operation.equals("MERGE")){
			appit_SETTINGSDaoObj.insertOrReplace(appit_SETTINGS);
		}else if(operation.equals("DELETE")){
			appit_SETTINGSDaoObj.delete(appit_SETTINGS);
		}else if(operation.equals("CLEAR")){
			appit_SETTINGSDaoObj.deleteAll();
		}
	}

	@Override
	public String selectOperation(DaoSession daoSession, String condition,
			String conditionsObjName) {
		JSONArray resultArray = new JSONArray();
		JSONObject conditionObj = null;
		try{
			conditionObj = new JSONObject(condition);
		}catch(Exception e){
			e.printStackTrace();
		}
		// GreenDBUtils builds the conditions from the parsed JSON and conditionsObjName. A row
		// whose toJSON throws is skipped, and a failing query returns "[]". Two matching rows give
		// a two-element array string.
		WhereCondition[] whereCondition = GreenDBUtils.getConditionsArray(conditionObj, conditionsObjName);
		try{
			List<APPIT_SETTINGS> appit_SETTINGSList = GreenDBUtils.where(daoSession.queryBuilder(APPIT_SETTINGS.class), whereCondition).list();
			for(int i = 0 ; i < appit_SETTINGSList.size() ; i++){
				try{
					appit_SETTINGSList.get(i).readFromFile();
					resultArray.put(appit_SETTINGSList.get(i).toJSON());
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return resultArray.toString();

	}

	@Override
	public void updateOperation(DaoSession daoSession, String data,
			String conditionsObjName) {
		JSONObject dataObj = null;
		try{
			dataObj = new JSONObject(data);
		}catch(Exception e){
			e.printStackTrace();
		}
		APPIT_SETTINGS appit_SETTINGS = new APPIT_SETTINGS();
		// The stored row is found through the property registered under conditionsObjName plus
		// ".appitAvailable", compared with the key sent in data.
		List<APPIT_SETTINGS> appit_SETTINGSList = daoSession.queryBuilder(APPIT_SETTINGS.class).where(GreenDBUtils.propertyMap.get(conditionsObjName+"."+appit_SETTINGS.getPrimaryKey()).eq(GreenDBUtils.getJSONString(dataObj, appit_SETTINGS.getPrimaryKey()))).list();
		try{
			// The stored row's values go in first and the next merge overlays the non-null fields
			// from data, so only the fields sent change. If nothing matched, get(0) throws and is
			// caught, and the entity then holds only the fields sent.
			appit_SETTINGS.merge(appit_SETTINGSList.get(0).toJSON());
		}catch(Exception e){
			e.printStackTrace();
		}
		appit_SETTINGS.merge(dataObj);
		APPIT_SETTINGSDao appit_SETTINGSDaoObj = daoSession.getAPPIT_SETTINGSDao();
		appit_SETTINGS.writeToFile();
		appit_SETTINGSDaoObj.update(appit_SETTINGS);
	}

	/**
	 * A table that holds only appitAvailable, for example, gets ALTER TABLE APPIT__SETTINGS ADD
	 * COLUMN result TEXT. Every added column is typed TEXT.
	 */
	public static void alterTable(SQLiteDatabase db) {
		List<String> oldColumns = getOldColumns(db);
		for(String columnName : columnNames){
			if(!oldColumns.contains(columnName))
				db.execSQL("ALTER TABLE APPIT__SETTINGS ADD COLUMN " + columnName + " TEXT;");
		}
	}

	public static List<String> getOldColumns(SQLiteDatabase db) {
		Cursor c = null;
		List<String> oldColumns = new ArrayList<String>();
		try{
			// The cursor reports column names even when the table has no rows. Any failure prints
			// the stack trace and returns an empty list, and finally always closes the cursor.
			c = db.rawQuery("SELECT * FROM APPIT__SETTINGS limit 1", null);
			if (c != null) {
				oldColumns = new ArrayList<String>(Arrays.asList(c.getColumnNames()));
			}
			return oldColumns;
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			if(c != null)
				c.close();
		}
		return oldColumns;
	}

}
