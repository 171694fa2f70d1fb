/*
 * Stores LOGOS entities in the SQLite table LOGOS through greenDAO, keyed by the string imageId,
 * and serves them to callers that pass JSON text. The static schema methods create, drop and
 * extend the table. The overridden mapping methods move the six fields between statements, cursors
 * and entities in the fixed column order 0 to 5. multiOperation, selectOperation and
 * updateOperation parse JSON, merge it into a LOGOS, call its file hooks and then insert, replace,
 * delete, clear, query or update rows.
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

public class LOGOSDao extends AbstractDao<LOGOS, String> implements DAOInterface {

    /**
     * alterTable and getOldColumns use this name in raw SQL, and createTable and dropTable quote
     * the same name, so a rename must change all of them.
     */
    public static final String TABLENAME = "LOGOS";
    
    /**
     * alterTable adds any name here that the live table lacks, so it must list the same columns as
     * Properties and createTable.
     */
    public static List<String> columnNames = new ArrayList<>();
    static{
    	 
    	columnNames.add( "imageId" ); //$NON-NLS-1$
    	columnNames.add( "companyId" ); //$NON-NLS-1$
    	columnNames.add( "imageCode" ); //$NON-NLS-1$
    	columnNames.add( "image" ); //$NON-NLS-1$
    	columnNames.add( "userId" ); //$NON-NLS-1$
    	columnNames.add( "copyRightText" ); //$NON-NLS-1$
    	
    }

    /**
     * Properties of entity LOGOS.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal is the cursor offset used by readKey and readEntity; only ImageId carries
         * the primary-key flag.
         */
        public final static Property ImageId = new Property(0, String.class, "imageId", true, "imageId"); //$NON-NLS-1$ //$NON-NLS-2$
        public final static Property CompanyId = new Property(1, String.class, "companyId", false, "companyId"); //$NON-NLS-1$ //$NON-NLS-2$
        public final static Property ImageCode = new Property(2, String.class, "imageCode", false, "imageCode"); //$NON-NLS-1$ //$NON-NLS-2$
        public final static Property Image = new Property(3, String.class, "image", false, "image"); //$NON-NLS-1$ //$NON-NLS-2$
        public final static Property UserId = new Property(4, String.class, "userId", false, "userId"); //$NON-NLS-1$ //$NON-NLS-2$
        public final static Property CopyRightText = new Property(5, String.class, "copyRightText", false, "copyRightText"); //$NON-NLS-1$ //$NON-NLS-2$
    }


    public LOGOSDao(DaoConfig config) {
        super(config);
    }
    
    public LOGOSDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists true makes creation a no-op on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": ""; //$NON-NLS-1$ //$NON-NLS-2$
        // Column order must match the Properties ordinals and the bind positions in bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"LOGOS\" (" + //$NON-NLS-1$ //$NON-NLS-2$
                "\"imageId\" TEXT PRIMARY KEY NOT NULL ," + // 0: imageId //$NON-NLS-1$
                "\"companyId\" TEXT," + // 1: companyId //$NON-NLS-1$
                "\"imageCode\" TEXT," + // 2: imageCode //$NON-NLS-1$
                "\"image\" TEXT," + // 3: image //$NON-NLS-1$
                "\"userId\" TEXT," + // 4: userId //$NON-NLS-1$
                "\"copyRightText\" TEXT);"); // 5: copyRightText //$NON-NLS-1$
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGOS\""; //$NON-NLS-1$ //$NON-NLS-2$
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, LOGOS entity) {
        // Clearing first makes each null field, which is skipped below, bind as SQL NULL instead
        // of keeping the previous entity's value.
        stmt.clearBindings();
 
        // Position 1 is ordinal 0. There is no null check here, so imageId must be set, as the NOT
        // NULL primary key demands.
        stmt.bindString(1, entity.getImageId());
 
        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(2, companyId);
        }
 
        String imageCode = entity.getImageCode();
        if (imageCode != null) {
            stmt.bindString(3, imageCode);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(4, image);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }
 
        String copyRightText = entity.getCopyRightText();
        if (copyRightText != null) {
            stmt.bindString(6, copyRightText);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, which start at offset.
        return cursor.getString(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public LOGOS readEntity(Cursor cursor, int offset) {
        // Values are passed in constructor order, which matches the column order; isNull keeps a
        // NULL column as a null field.
        LOGOS entity = new LOGOS( //
            cursor.getString(offset + 0), // imageId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // companyId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // imageCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // image
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // copyRightText
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LOGOS entity, int offset) {
        // Each field is overwritten, so NULL columns clear values the instance held before.
        entity.setImageId(cursor.getString(offset + 0));
        entity.setCompanyId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImageCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCopyRightText(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(LOGOS entity, long rowId) {
        // The key is the image id, so the SQLite rowId is ignored.
        return entity.getImageId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(LOGOS entity) {
        if(entity != null) {
            return entity.getImageId();
        } else {
            return null;
        }
    }

	/**
	 * Applies INSERT, MERGE, DELETE or CLEAR; other names make no database write. For every name
	 * but CLEAR, data is parsed and merged into a fresh entity, and a parse failure is printed and
	 * merge receives null. DELETE calls deleteFile on the merged values without reloading the row,
	 * and any other non-CLEAR name calls writeToFile, unknown names included.
	 */
	@Override
	public void multiOperation(DaoSession daoSession, String operation, String data) {
		
		LOGOS target = new LOGOS();
		JSONObject json=null;
		if(!operation.equals("CLEAR")){
			try {
				json= new JSONObject(data);
			} catch (Exception e) {
				e.printStackTrace();
			}
			target.merge(json);
			if(operation.equals("DELETE"))
				target.deleteFile();
			else
				target.writeToFile();
		}
		LOGOSDao dao = daoSession.getLOGOSDao();
		if(operation.equals("INSERT")){
			dao.insert(target);
		}else if(operation.equals("MERGE")){
			// MERGE inserts a new row or replaces the whole row with the same imageId, so columns
			// missing from data are stored as NULL.
			dao.insertOrReplace(target);
		}else if(operation.equals("DELETE")){
			dao.delete(target);
		}else if(operation.equals("CLEAR")){
			// CLEAR deletes every row without parsing data.
			dao.deleteAll();
		}
	}
	/**
	 * Returns JSON array text of the rows matching the conditions GreenDBUtils builds from query
	 * for tableName. Each row runs readFromFile and then toJSON, and a row that throws is skipped.
	 * A failure in the query itself returns the array built so far, possibly "[]".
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
			QueryBuilder<LOGOS> qb1 = daoSession.queryBuilder(LOGOS.class);
			
			List dbList= GreenDBUtils.where(qb1, conditions).list();
			for(int i=0;i<dbList.size();i++)
			{
				try {
					((LOGOS) dbList.get(i)).readFromFile();
					arr.put(((LOGOS) dbList.get(i)).toJSON());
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
	 * Loads the row whose imageId equals the imageId in data, through the GreenDBUtils.propertyMap
	 * entry for tableName, a dot and "imageId". It merges the stored row and then data, so data's
	 * non-null fields win; for example, stored image "a" and data {"image":"b"} give "b". If
	 * nothing matches, get(0) throws, the error is printed and only data is merged.
	 */
	@Override
	public void updateOperation(DaoSession daoSession, String data, String tableName) {
		
		JSONObject json=null;
		try {
			json= new JSONObject(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		LOGOS entity = new LOGOS();
		QueryBuilder<LOGOS> qb1 = daoSession.queryBuilder(LOGOS.class);
		qb1.where(GreenDBUtils.propertyMap.get(tableName+"."+entity.getPrimaryKey()).eq(GreenDBUtils.getJSONString(json, entity.getPrimaryKey())));
		
		List<LOGOS> dbList= qb1.list();
		try {
			entity.merge(dbList.get(0).toJSON());
		} catch (Exception e) {
			e.printStackTrace();
		}
		entity.merge(json);
		LOGOSDao dao = daoSession.getLOGOSDao();
		// The empty file hook runs before dao.update writes the merged entity back.
		entity.writeToFile();
		dao.update(entity);
	}
	
	/**
	 * Adds each listed column the table lacks as TEXT, keeping existing rows. Names already
	 * present are skipped, so repeat runs add nothing.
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
	 * LIMIT 1 suffices because the cursor reports column names even for an empty table. If the
	 * query throws, an empty list comes back and alterTable then tries to add every column.
	 */
	public static List<String> getOldColumns(SQLiteDatabase database)
	{
		// This local list shadows the static columnNames field, which stays unchanged.
		List<String> columnNames= new ArrayList<String>();
		Cursor cursor = null;
		try {
			String query= "SELECT * FROM LOGOS limit 1";
			cursor= database.rawQuery(query, null);
			if (cursor != null) {
				columnNames = new ArrayList<>(Arrays.asList( cursor.getColumnNames() ));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			// The cursor is closed in finally whether the query succeeded or threw.
			if (cursor != null)
				cursor.close();
		}
		return columnNames;
	}
	
	
	/**
	 * Returning true tells greenDAO that LOGOS objects may be written into in place.
	 */
	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}

}
