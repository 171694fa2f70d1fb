/*
 * Persists BULK_FORM_IDS in the BULK__FORM__IDS table through greenDAO and answers DAOInterface
 * commands given as strings and JSON. Writes parse the JSON into a new entity and hand it to the
 * DaoSession's BULK_FORM_IDSDao. Reads filter with WhereConditions from GreenDBUtils and serialise
 * each match through toJSON. Schema work is static: createTable and dropTable build the SQL, and
 * alterTable adds the columnNames entries that the live table lacks.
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

public class BULK_FORM_IDSDao extends AbstractDao<BULK_FORM_IDS, String> implements DAOInterface{

    public static final String TABLENAME = "BULK__FORM__IDS";

    /**
     * Properties of the DAO
     */
    public static class Properties {
        /**
         * Property ordinals must match the column order in createTable, the 1-based bind indexes
         * in bindValues and the offsets in both readEntity methods.
         */
        public final static Property Status = new Property(0, String.class, "status", true, "status");
        public final static Property FormIds = new Property(1, String.class, "formIds", false, "formIds");
    }

    /**
     * This is the reference list that alterTable checks an existing table against, so it must
     * match the columns in createTable.
     */
    public static List<String> columnNames = new ArrayList<String>();
    static {
		columnNames.add("status");
		columnNames.add("formIds");

    }

    public BULK_FORM_IDSDao(DaoConfig config) {
        super(config);
    }

    public BULK_FORM_IDSDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BULK__FORM__IDS\" (" +
                "\"status\" TEXT PRIMARY KEY NOT NULL ," + // 0: status
                "\"formIds\" TEXT);"); // 1: formIds
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BULK__FORM__IDS\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, BULK_FORM_IDS entity) {
        stmt.clearBindings();
        // Android's bindString throws on null, so status must be set before insert or update.
        // formIds is bound only when present, and otherwise stays NULL after clearBindings.
        stmt.bindString(1, entity.getStatus());

        String formIds = entity.getFormIds();
        if (formIds != null) {
            stmt.bindString(2, formIds);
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
    public BULK_FORM_IDS readEntity(Cursor cursor, int offset) {
        // Column offset+0 is status and offset+1 is formIds; a NULL formIds becomes a Java null
        // rather than being read.
        BULK_FORM_IDS entity = new BULK_FORM_IDS(
            cursor.getString(offset + 0), // status
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // formIds
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, BULK_FORM_IDS entity, int offset) {
        entity.setStatus(cursor.getString(offset + 0));
        entity.setFormIds(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(BULK_FORM_IDS entity, long rowId) {
        // status is the text key that the caller supplies, so the rowId SQLite assigns is not
        // used.
        return entity.getStatus();
    }

    /** @inheritdoc */
    @Override
    public String getKey(BULK_FORM_IDS entity) {
        if(entity != null) {
            return entity.getStatus();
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
		BULK_FORM_IDS bULK_FORM_IDS = new BULK_FORM_IDS();
		// CLEAR parses nothing since deleteAll works on the whole table; the other operations
		// first build the entity from the JSON.
		if(!operation.equals("CLEAR")){
			JSONObject dataObj = null;
			try{
				dataObj = new JSONObject(dataString);
			}catch(Exception e){
				e.printStackTrace();
			}
			bULK_FORM_IDS.merge(dataObj);
			if(operation.equals("DELETE")){
				bULK_FORM_IDS.deleteFile();
			}else{
				bULK_FORM_IDS.writeToFile();
			}
		}
		BULK_FORM_IDSDao bULK_FORM_IDSDaoObj = daoSession.getBULK_FORM_IDSDao();
		// Only these four strings touch the table. INSERT with a status already stored breaks the
		// primary key. MERGE overwrites every column, so {"status":"s"} replacing a row s with
		// formIds "1,2" leaves formIds NULL. DELETE matches on status alone.
		if(operation.equals("INSERT")){
			bULK_FORM_IDSDaoObj.insert(bULK_FORM_IDS);
		}else if(operation.equals("MERGE")){
			bULK_FORM_IDSDaoObj.insertOrReplace(bULK_FORM_IDS);
		}else if(operation.equals("DELETE")){
			bULK_FORM_IDSDaoObj.delete(bULK_FORM_IDS);
		}else if(operation.equals("CLEAR")){
			bULK_FORM_IDSDaoObj.deleteAll();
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
		// The conditions come from the parsed JSON and conditionsObjName. Rows that fail toJSON
		// are left out, and a query failure returns "[]"; one match returns a one-element array
		// string.
		WhereCondition[] whereCondition = GreenDBUtils.getConditionsArray(conditionObj, conditionsObjName);
		try{
			List<BULK_FORM_IDS> bULK_FORM_IDSList = GreenDBUtils.where(daoSession.queryBuilder(BULK_FORM_IDS.class), whereCondition).list();
			for(int i = 0 ; i < bULK_FORM_IDSList.size() ; i++){
				try{
					bULK_FORM_IDSList.get(i).readFromFile();
					resultArray.put(bULK_FORM_IDSList.get(i).toJSON());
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
		BULK_FORM_IDS bULK_FORM_IDS = new BULK_FORM_IDS();
		// Finds the stored row with the property registered under conditionsObjName plus
		// ".status", equal to the status value in data.
		List<BULK_FORM_IDS> bULK_FORM_IDSList = daoSession.queryBuilder(BULK_FORM_IDS.class).where(GreenDBUtils.propertyMap.get(conditionsObjName+"."+bULK_FORM_IDS.getPrimaryKey()).eq(GreenDBUtils.getJSONString(dataObj, bULK_FORM_IDS.getPrimaryKey()))).list();
		try{
			// The stored row is merged in before the data, so only the fields sent override it.
			// With no matching row, get(0) throws, the exception is caught, and the entity keeps
			// only the fields sent.
			bULK_FORM_IDS.merge(bULK_FORM_IDSList.get(0).toJSON());
		}catch(Exception e){
			e.printStackTrace();
		}
		bULK_FORM_IDS.merge(dataObj);
		BULK_FORM_IDSDao bULK_FORM_IDSDaoObj = daoSession.getBULK_FORM_IDSDao();
		bULK_FORM_IDS.writeToFile();
		bULK_FORM_IDSDaoObj.update(bULK_FORM_IDS);
	}

	public static void alterTable(SQLiteDatabase db) {
		List<String> oldColumns = getOldColumns(db);
		for(String columnName : columnNames){
			if(!oldColumns.contains(columnName))
				db.execSQL("ALTER TABLE BULK__FORM__IDS ADD COLUMN " + columnName + " TEXT;");
		}
	}

	public static List<String> getOldColumns(SQLiteDatabase db) {
		Cursor c = null;
		List<String> oldColumns = new ArrayList<String>();
		try{
			// LIMIT 1 is enough because only the column names are read, and these come back even
			// from an empty table. On failure the list stays empty, and the cursor is always
			// closed in finally.
			c = db.rawQuery("SELECT * FROM BULK__FORM__IDS limit 1", null);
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
