/*
 * Maps FIELDS entities, which hold a text userId key and an optional text fields value, to the
 * FIELDS SQLite table through greenDAO, and also serves JSON-driven requests through DAOInterface.
 * greenDAO calls bindValues to write a row and readKey/readEntity to read one back, using the
 * column offsets fixed by Properties. createTable, dropTable and alterTable handle the schema, and
 * alterTable adds any name in columnNames that the live table lacks. multiOperation,
 * selectOperation and updateOperation parse a JSON string, reach the table through the
 * DaoSession's FIELDSDao or query builder, and call the entity's
 * writeToFile/readFromFile/deleteFile around each table change.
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

public class FIELDSDao extends AbstractDao<FIELDS, String> implements DAOInterface{

    /**
     * Used by the ALTER TABLE and column-probe SQL below, while createTable and dropTable write
     * the quoted name themselves.
     */
    public static final String TABLENAME = "FIELDS";
    /** Properties of entity FIELDS.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties{
        /**
         * Ordinals 0 and 1 are the column offsets that readKey and readEntity add to the cursor
         * offset; userId is the primary key.
         */
        public final static Property UserId = new Property(0, String.class, "userId", true, "userId");
        public final static Property Fields = new Property(1, String.class, "fields", false, "fields");
    };

    /**
     * alterTable adds any of these names that the live table lacks, so a new column must be listed
     * here as well as in createTable.
     */
    public static List<String> columnNames = new ArrayList();
    static{
		columnNames.add("userId");
 
		columnNames.add("fields");

    }
    
    public FIELDSDao(DaoConfig config) {
        super(config);
    }
    
    public FIELDSDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // For example, ifNotExists true produces CREATE TABLE IF NOT EXISTS "FIELDS" (...), which
        // does nothing when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FIELDS\" (" +
                "\"userId\" TEXT PRIMARY KEY NOT NULL ," + // 0: userId
                "\"fields\" TEXT);"); // 1: fields
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FIELDS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, FIELDS entity) {
        // Clearing first stops a value left bound from a previous entity from being reused, so a
        // null fields value stays unbound and is stored as NULL.
        stmt.clearBindings();
 
        // userId must be non-null, because SQLiteStatement.bindString rejects null.
        stmt.bindString(1, entity.getUserId());
 
        String fields = entity.getFields();
        if (fields != null) {
            stmt.bindString(2, fields);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FIELDS readEntity(Cursor cursor, int offset) {
        // Column 1 is checked with isNull, so a NULL column gives a null fields value.
        FIELDS entity = new FIELDS(
            cursor.getString(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // fields
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FIELDS entity, int offset) {
        entity.setUserId(cursor.getString(offset + 0));
        entity.setFields(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(FIELDS entity, long rowId) {
        // The key is the text userId, so the SQLite rowId is not used.
        return entity.getUserId();
    }
    
    /**
     * For example, if the table has only userId, this runs ALTER TABLE FIELDS ADD COLUMN fields
     * TEXT; columns that already exist are skipped, and every added column is TEXT.
     */
    public static void alterTable(SQLiteDatabase database) { 
    	List<String> oldNames = getOldColumns(database);
    	for(String name: columnNames){
    		if (!oldNames.contains(name)) {
    			database.execSQL("ALTER TABLE "+TABLENAME+" ADD COLUMN "+name+" TEXT;");
    		}
    	}		
    }
    
     public static List<String> getOldColumns(SQLiteDatabase database) {

		Cursor c = null;
		List<String> oldNames = new ArrayList();
		try {
			// LIMIT 1 is enough because only the column names are read, and a cursor reports them
			// even when the table has no rows.
			c = database.rawQuery("SELECT * FROM " + TABLENAME + " limit 1", null);
	        if (c != null) { 
					oldNames = new ArrayList(Arrays.asList(c.getColumnNames()));
	        }
		} catch(Exception e) {
			// On any failure the empty list created above is returned.
			e.printStackTrace();
		} finally {
			if (c != null) { 
				c.close();
			}
		}
		return oldNames;
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(FIELDS entity) {
        if(entity != null) {
            return entity.getUserId();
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
	public void multiOperation(DaoSession daoSession, String operation, String data) {
		FIELDS obj = new FIELDS();
		// CLEAR ignores data and only runs deleteAll below.
		if(!operation.equals("CLEAR"))
		{
			JSONObject dataObj = null;
			try {
				dataObj = new JSONObject(data);
			} catch (Exception e) {
				e.printStackTrace();
			}
			obj.merge(dataObj);
			if(operation.equals("DELETE")) {
				try {
					// Reloads the stored row by the merged userId before deleteFile; a failure is
					// printed and the delete still goes ahead.
					daoSession.getFIELDSDao().refresh(obj);
				} catch (Exception e) {
					e.printStackTrace();
				}
				obj.deleteFile();
			} else if(!operation.equals("INSERT") || daoSession.getFIELDSDao().load(obj.getUserId()) == null) {
				obj.writeToFile();
			}
		}
		// An operation string other than the four named here changes no rows.
		FIELDSDao dao = daoSession.getFIELDSDao();
		if(operation.equals("INSERT"))
		{
			 dao.insert(obj);
		}
		else if(operation.equals("MERGE")) {
			 dao.insertOrReplace(obj);
		}
		else if(operation.equals("DELETE")) {
			 dao.delete(obj);
		}else if(operation.equals("CLEAR")) {
			 dao.deleteAll();
		}
	}

	@Override
	public String selectOperation(DaoSession daoSession, String data, String table) {
		// Stays empty, giving "[]", when nothing matches or the query fails.
		JSONArray resultData = new JSONArray();
		JSONObject dataObj = null ;
		try {
			dataObj = new JSONObject(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		WhereCondition[] cons = GreenDBUtils.getConditionsArray(dataObj, table);
		try{
			List<FIELDS> list = GreenDBUtils.where(daoSession.queryBuilder(FIELDS.class), cons).list();
			for(int i=0;i<list.size();i++) {
				// Each row has its own try, so a row whose readFromFile or toJSON fails is left
				// out and the others are still returned.
				try {
					list.get(i).readFromFile();
					resultData.put(list.get(i).toJSON());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultData.toString();
	}

	@Override
	public void updateOperation(DaoSession daoSession, String data, String table) {
		JSONObject dataObj = null ;
		try {
			dataObj = new JSONObject(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		FIELDS objWrapper = new FIELDS();
		// The key property is looked up in GreenDBUtils.propertyMap as "table.key" and compared
		// with that key's value in data.
		List<FIELDS> list = daoSession.queryBuilder(FIELDS.class).where(GreenDBUtils.propertyMap.get(table+"."+objWrapper.getPrimaryKey()).eq(GreenDBUtils.getJSONString(dataObj, objWrapper.getPrimaryKey()))).list();
		try {
			objWrapper.merge(list.get(0).toJSON());
		} catch (Exception e) {
			e.printStackTrace();
		}
		objWrapper.merge(dataObj);
		FIELDSDao dao = daoSession.getFIELDSDao();
		// The file write happens before the row update.
		objWrapper.writeToFile();
		dao.update(objWrapper);
	}

}
