/*
 * Stores LOGIN_INFO records in the SQLite table LOGIN__INFO through greenDAO, keyed by the string
 * userId, and serves them to callers that pass JSON text. createTable, dropTable, alterTable and
 * getOldColumns manage the schema. bindValues, readKey and the two readEntity methods map entity
 * fields to statement parameters and cursor columns in the fixed order 0 to 7. multiOperation,
 * selectOperation and updateOperation parse JSON, merge it into a LOGIN_INFO and route it to
 * greenDAO's insert, insertOrReplace, delete, deleteAll, query or update, calling the entity's
 * file hooks alongside each database step.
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

public class LOGIN_INFODao extends AbstractDao<LOGIN_INFO, String> implements DAOInterface {

    /**
     * alterTable builds raw SQL from this name; the double underscore matches the quoted name in
     * createTable, dropTable and getOldColumns, so a rename must change all four.
     */
    public static final String TABLENAME = "LOGIN__INFO";
	/**
	 * alterTable checks these names against the live table. Keep the list in step with Properties
	 * and createTable, or a new column is never added to tables made by an older schema.
	 */
	public static List<String> columnNames = new ArrayList<>();
    static{
    	 
    	columnNames.add( "userId" ); //$NON-NLS-1$
    	columnNames.add( "password" ); //$NON-NLS-1$
    	columnNames.add( "key" ); //$NON-NLS-1$
    	columnNames.add( "rootCompany" ); //$NON-NLS-1$
    	columnNames.add( "response" ); //$NON-NLS-1$
    	columnNames.add( "hardwareId" ); //$NON-NLS-1$
    	columnNames.add( "isDeviceRegistered" ); //$NON-NLS-1$
    	columnNames.add( "isOTPRequired" ); //$NON-NLS-1$
    	
    }

    /**
     * Properties of entity LOGIN_INFO.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, property name, primary-key flag and column
         * name. The ordinal is the cursor offset used by readKey and readEntity, and only UserId
         * is flagged as the key.
         */
        public final static Property UserId = new Property(0, String.class, "userId", true, "userId"); //$NON-NLS-1$ //$NON-NLS-2$
        public final static Property Password = new Property(1, String.class, "password", false, "password"); //$NON-NLS-1$ //$NON-NLS-2$
        public final static Property Key = new Property(2, String.class, "key", false, "key"); //$NON-NLS-1$ //$NON-NLS-2$
        public final static Property RootCompany = new Property(3, String.class, "rootCompany", false, "rootCompany"); //$NON-NLS-1$ //$NON-NLS-2$
        public final static Property Response = new Property(4, String.class, "response", false, "response"); //$NON-NLS-1$ //$NON-NLS-2$
        public final static Property HardwareId = new Property(5, String.class, "hardwareId", false, "hardwareId"); //$NON-NLS-1$ //$NON-NLS-2$
        /**
         * The two flags are held as String and stored as TEXT, not as booleans.
         */
        public final static Property IsDeviceRegistered = new Property(6, String.class, "isDeviceRegistered", false, "isDeviceRegistered"); //$NON-NLS-1$ //$NON-NLS-2$
        public final static Property IsOTPRequired = new Property(7, String.class, "isOTPRequired", false, "isOTPRequired"); //$NON-NLS-1$ //$NON-NLS-2$
    }


    public LOGIN_INFODao(DaoConfig config) {
        super(config);
    }
    
    public LOGIN_INFODao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on a table that already exists, so it
        // can run on every open.
        String constraint = ifNotExists? "IF NOT EXISTS ": ""; //$NON-NLS-1$ //$NON-NLS-2$
        // Column order here must match the Properties ordinals and the bind positions in
        // bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN__INFO\" (" + //$NON-NLS-1$ //$NON-NLS-2$
                "\"userId\" TEXT PRIMARY KEY NOT NULL ," + // 0: userId //$NON-NLS-1$
                "\"password\" TEXT," + // 1: password //$NON-NLS-1$
                "\"key\" TEXT," + // 2: key //$NON-NLS-1$
                "\"rootCompany\" TEXT," + // 3: rootCompany //$NON-NLS-1$
                "\"response\" TEXT," + // 4: response //$NON-NLS-1$
                "\"hardwareId\" TEXT," + // 5: hardwareId //$NON-NLS-1$
                "\"isDeviceRegistered\" TEXT," + // 6: isDeviceRegistered //$NON-NLS-1$
                "\"isOTPRequired\" TEXT);"); // 7: isOTPRequired //$NON-NLS-1$
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGIN__INFO\""; //$NON-NLS-1$ //$NON-NLS-2$
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, LOGIN_INFO entity) {
        // Clearing first makes every field skipped below a SQL NULL, rather than a value left
        // bound from the previous entity on this reused statement.
        stmt.clearBindings();
 
        // Statement parameters are 1-based, so ordinal 0 binds at position 1. The key has no null
        // check, so every stored entity needs a user id, as the NOT NULL primary key also
        // requires.
        stmt.bindString(1, entity.getUserId());
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(2, password);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(3, key);
        }
 
        String rootCompany = entity.getRootCompany();
        if (rootCompany != null) {
            stmt.bindString(4, rootCompany);
        }
 
        String response = entity.getResponse();
        if (response != null) {
            stmt.bindString(5, response);
        }
 
        String hardwareId = entity.getHardwareId();
        if (hardwareId != null) {
            stmt.bindString(6, hardwareId);
        }
 
        String isDeviceRegistered = entity.getIsDeviceRegistered();
        if (isDeviceRegistered != null) {
            stmt.bindString(7, isDeviceRegistered);
        }
 
        String isOTPRequired = entity.getIsOTPRequired();
        if (isOTPRequired != null) {
            stmt.bindString(8, isOTPRequired);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, and the key is its first
        // column.
        return cursor.getString(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public LOGIN_INFO readEntity(Cursor cursor, int offset) {
        // Each nullable column is tested with isNull, so a NULL column becomes a null field.
        LOGIN_INFO entity = new LOGIN_INFO( //
            cursor.getString(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // password
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // key
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // rootCompany
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // response
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // hardwareId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // isDeviceRegistered
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // isOTPRequired
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LOGIN_INFO entity, int offset) {
        // Every field is overwritten, so a column that is NULL in the row clears the value the
        // instance held before.
        entity.setUserId(cursor.getString(offset + 0));
        entity.setPassword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRootCompany(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setResponse(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHardwareId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsDeviceRegistered(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsOTPRequired(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(LOGIN_INFO entity, long rowId) {
        // The key is the user id and not SQLite's row id, so rowId is ignored.
        return entity.getUserId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(LOGIN_INFO entity) {
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

	/**
	 * Applies one write named by operation: INSERT, MERGE, DELETE or CLEAR, and any other name
	 * makes no database write. For every name but CLEAR, data is parsed and merged into a fresh
	 * entity. If parsing throws, the error is printed and merge receives null.
	 */
	@Override
	public void multiOperation(DaoSession daoSession, String operation, String data) {
		
		LOGIN_INFO target = new LOGIN_INFO();
		JSONObject json=null;
		if(!operation.equals("CLEAR")){
			try {
				json= new JSONObject(data);
			} catch (Exception e) {
				e.printStackTrace();
			}
			target.merge(json);
			if(operation.equals("DELETE")) {
				try {
					// For DELETE, refresh reloads the entity from its stored row by user id, so
					// deleteFile sees stored values and not only those in data. A failure is
					// printed and the delete still goes ahead.
					daoSession.getLOGIN_INFODao().refresh(target);
				} catch (Exception e) {
					e.printStackTrace();
				}
				target.deleteFile();
			} else if(!operation.equals("INSERT") || daoSession.getLOGIN_INFODao().load(target.getUserId()) == null) {
				target.writeToFile();
			}
		}
		LOGIN_INFODao dao = daoSession.getLOGIN_INFODao();
		if(operation.equals("INSERT")){
			dao.insert(target);
		}else if(operation.equals("MERGE")){
			dao.insertOrReplace(target);
		}else if(operation.equals("DELETE")){
			dao.delete(target);
		}else if(operation.equals("CLEAR")){
			// CLEAR removes all rows without parsing data or calling any entity file hook.
			dao.deleteAll();
		}
	}
	/**
	 * Returns JSON array text of each row matching the conditions GreenDBUtils builds from query
	 * for tableName. Each row calls readFromFile before toJSON; a row that throws is left out and
	 * the rest are kept. If the query itself throws, the array built so far is returned, which may
	 * be "[]".
	 */
	@Override
	public String selectOperation(DaoSession daoSession, String query, String tableName) {
		JSONArray arr= new JSONArray();
		
		JSONObject json=null;
		try {
			json= new JSONObject(query);
		} catch (Exception e) {
			e.printStackTrace();
		}
		WhereCondition[] conditions = GreenDBUtils.getConditionsArray(json, tableName);
		try {
			QueryBuilder<LOGIN_INFO> qb1 = daoSession.queryBuilder(LOGIN_INFO.class);
			
			List dbList= GreenDBUtils.where(qb1, conditions).list();
			for(int i=0;i<dbList.size();i++)
			{
				try {
					((LOGIN_INFO) dbList.get(i)).readFromFile();
					arr.put(((LOGIN_INFO) dbList.get(i)).toJSON());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return arr.toString();
	}
	/**
	 * Finds the row whose key column, looked up in GreenDBUtils.propertyMap as tableName, a dot
	 * and the name getPrimaryKey returns, equals that key's value in data. The stored row is
	 * merged first and data second, so values in data win. If no row matches, get(0) throws, the
	 * error is printed and the entity holds only data.
	 */
	@Override
	public void updateOperation(DaoSession daoSession, String data, String tableName) {
		
		JSONObject json=null;
		try {
			json= new JSONObject(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		LOGIN_INFO entity = new LOGIN_INFO();
		QueryBuilder<LOGIN_INFO> qb1 = daoSession.queryBuilder(LOGIN_INFO.class);
		qb1.where(GreenDBUtils.propertyMap.get(tableName+"."+entity.getPrimaryKey()).eq(GreenDBUtils.getJSONString(json, entity.getPrimaryKey())));
		
		List<LOGIN_INFO> dbList= qb1.list();
		try {
			entity.merge(dbList.get(0).toJSON());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Merging data after the stored row lets each field present in data replace the stored
		// one.
		entity.merge(json);
		LOGIN_INFODao dao = daoSession.getLOGIN_INFODao();
		// The file hook runs before the row update.
		entity.writeToFile();
		dao.update(entity);
	}
	
	/**
	 * Adds each name in columnNames that the existing table lacks as a TEXT column, so a table
	 * from an older schema gains new columns and keeps its rows. Names already present are
	 * skipped, so a second run adds nothing.
	 */
	public static void alterTable(SQLiteDatabase database)
	{
		List<String> oldColumns= getOldColumns(database);
		
		for(String column: columnNames)
		{
			if(!oldColumns.contains(column))
			{
				String sql= "ALTER TABLE "+ TABLENAME + " ADD COLUMN " + column + " TEXT;";
				database.execSQL(sql);
			}
		}
	}
  
	/**
	 * A SELECT with LIMIT 1 is enough, because the cursor carries the column names even when the
	 * table has no rows. If the query throws, for example when the table is absent, the error is
	 * printed and an empty list is returned, so alterTable tries to add every column.
	 */
	public static List<String> getOldColumns(SQLiteDatabase database)
	{
		// This local list shadows the static columnNames field, which this method leaves
		// unchanged.
		List<String> columnNames= new ArrayList<String>();
		Cursor cursor = null;
		try {
			String query= "SELECT * FROM LOGIN__INFO limit 1";
			cursor= database.rawQuery(query, null);
			if (cursor != null) {
				columnNames = new ArrayList<>(Arrays.asList( cursor.getColumnNames() ));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			// The cursor is closed on both the success and the exception paths.
			if (cursor != null)
				cursor.close();
		}
		return columnNames;
	}
	
	
	/**
	 * Returning true lets greenDAO write into entity objects in place, as refresh does in
	 * multiOperation.
	 */
	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}

}
