/*
 * Maps the entity COMPANY_SPECIFIC_PREDEFINED_VALUES onto a two-column SQLite table through
 * greenDAO. uniquId is a non-null TEXT primary key and predefinedValues is a nullable TEXT column.
 * The static createTable, dropTable and alterTable methods manage the schema, and alterTable
 * compares columnNames with the columns getOldColumns reads from the live table. The JSON request
 * methods parse a string and merge it into an entity. They then run the entity's file hook before
 * the DAO write, or for selects read rows back and call readFromFile before serialising each one.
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
 * DAO for table "COMPANY__SPECIFIC__PREDEFINED__VALUES".
*/
public class COMPANY_SPECIFIC_PREDEFINED_VALUESDao extends AbstractDao<COMPANY_SPECIFIC_PREDEFINED_VALUES, String> implements DAOInterface {
    /**
     * alterTable checks these names against the live table, and any name the table lacks gets an
     * ALTER TABLE ADD COLUMN of type TEXT. A column added to the entity needs its name here before
     * existing databases gain it.
     */
    public static List<String> columnNames = new ArrayList<>();
    static {
        columnNames.add("uniquId");
        columnNames.add("predefinedValues");
    }

    public static final String TABLENAME = "COMPANY__SPECIFIC__PREDEFINED__VALUES";

    /**
     * Properties of entity COMPANY_SPECIFIC_PREDEFINED_VALUES.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 matches cursor offset + 0 and bind index 1, and the true flag marks this as
         * the primary key that readKey and getKey return.
         */
        public final static Property UniquId = new Property(0, String.class, "uniquId", true, "uniquId");
        public final static Property PredefinedValues = new Property(1, String.class, "predefinedValues", false, "predefinedValues");
    }


    public COMPANY_SPECIFIC_PREDEFINED_VALUESDao(DaoConfig config) {
        super(config);
    }
    
    public COMPANY_SPECIFIC_PREDEFINED_VALUESDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMPANY__SPECIFIC__PREDEFINED__VALUES\" (" +
                "\"uniquId\" TEXT PRIMARY KEY NOT NULL ," + // 0: uniquId
                "\"predefinedValues\" TEXT);"); // 1: predefinedValues
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMPANY__SPECIFIC__PREDEFINED__VALUES\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, COMPANY_SPECIFIC_PREDEFINED_VALUES entity) {
        // Clearing first matters because the statement may be reused. When predefinedValues is
        // null, index 2 stays unbound and is stored as NULL instead of keeping an earlier row's
        // value.
        stmt.clearBindings();
        // Android's bindString rejects null, so uniquId must be set before insert, insertOrReplace
        // or update.
        stmt.bindString(1, entity.getUniquId());
        String predefinedValues = entity.getPredefinedValues();
        if (predefinedValues != null) {
            stmt.bindString(2, predefinedValues);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public COMPANY_SPECIFIC_PREDEFINED_VALUES readEntity(Cursor cursor, int offset) {
        COMPANY_SPECIFIC_PREDEFINED_VALUES entity = new COMPANY_SPECIFIC_PREDEFINED_VALUES( //
            cursor.getString(offset + 0), // uniquId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // predefinedValues
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, COMPANY_SPECIFIC_PREDEFINED_VALUES entity, int offset) {
        entity.setUniquId(cursor.getString(offset + 0));
        entity.setPredefinedValues(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(COMPANY_SPECIFIC_PREDEFINED_VALUES entity, long rowId) {
        // The key is caller-chosen text, so the SQLite rowId from the insert is ignored and the
        // entity's own uniquId is returned.
        return entity.getUniquId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(COMPANY_SPECIFIC_PREDEFINED_VALUES entity) {
        if(entity != null) {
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
	 * Inserts, deletes or updates entity in the database
	 * 
	 * @param daoSession
	 *            daoSession
	 * @param operation
	 *            operation requested ( INSERT or DELETE or MERGE or CLEAR)
	 * @param dataJSONString
	 *            JSON String data
	 */
    @Override
    public void multiOperation( DaoSession daoSession, String operation, String dataJSONString ) {
		COMPANY_SPECIFIC_PREDEFINED_VALUES blobData = new COMPANY_SPECIFIC_PREDEFINED_VALUES();
		// CLEAR skips parsing and the file hooks, so its dataJSONString is never read and only
		// deleteAll runs below. A null operation throws a NullPointerException here.
		if( !(operation.equals("CLEAR"))) {
			JSONObject obj = null;
			try {
        			// A parse failure is logged and the operation is skipped, with no file or database change.
        			obj = new JSONObject(dataJSONString);
        		}catch(Exception e) {
        			e.printStackTrace();
        			return;
        		}
			// The blank entity gets only the request's fields, so nothing from a stored row
			// carries into MERGE. The file step runs before the database step: DELETE removes the
			// file, and every other non-CLEAR name writes it, including a name no branch below
			// matches, which then changes no row.
			blobData.merge(obj);
			if( operation.equals("DELETE")) {
				blobData.deleteFile();
			}else {
				blobData.writeToFile();
			}
			
		}
    	
		COMPANY_SPECIFIC_PREDEFINED_VALUESDao dao = daoSession.getCOMPANY_SPECIFIC_PREDEFINED_VALUESDao();
    		if( operation.equals("INSERT")) {
    			// insert on an existing uniquId fails with a constraint error, while MERGE's
    			// insertOrReplace replaces the whole row. DELETE removes the row by the key read
    			// from blobData.
    			dao.insert( blobData );
    		}else if( operation.equals("MERGE")) {
    			dao.insertOrReplace( blobData );
    		}else if( operation.equals("DELETE"))  {
    			dao.delete( blobData);
    		} else if(operation.equals("CLEAR")) {
    			dao.deleteAll(); 
    		}
    	}

    /**
	 * Selects record from db
	 * 
	 * @param daoSession
	 *            daoSession
	 * @param dataJSONString
	 *            where statement as json string
	 * @param tableName
	 *            table name used to look up the condition properties
	 * @return selected records
	 */
    @Override
    public String selectOperation(DaoSession daoSession, String dataJSONString, String tableName) {

        
		List<COMPANY_SPECIFIC_PREDEFINED_VALUES> mList = null;
		JSONArray result = new JSONArray();
		JSONObject obj = null;
			try {
        			// A parse failure is only logged here, and obj stays null and is still passed
        			// to getConditionsArray.
        			obj = new JSONObject(dataJSONString);
        		}catch(Exception e) {
        			e.printStackTrace();
        		}
        
        WhereCondition[] conditions = GreenDBUtils.getConditionsArray(obj,tableName);
		
			try {
        		  mList = GreenDBUtils.where(daoSession.queryBuilder(COMPANY_SPECIFIC_PREDEFINED_VALUES.class),conditions).list();
          
            // Each row is completed from its file and serialised on its own, so a failing row is
            // logged and skipped while the rest are still returned.
            for (int i=0;i<mList.size();i++)
            {
            	try {
            		mList.get(i).readFromFile();
            	    result.put(mList.get(i).toJSON());
            	} catch (Exception e1) {
            	    e1.printStackTrace();
            	}
            }
        }catch(Exception e) {
          // A failure while building or running the query ends the method with the rows gathered
          // so far, which is "[]" when there are none.
          e.printStackTrace();
        }

		return result.toString();
	}
	
	 /**
	 * Updates record from db
	 * 
	 * @param daoSession
	 *            daoSession
	 * @param dataJSONString
	 *            request data string
	 */
	@Override
	public void updateOperation(DaoSession daoSession, String dataJSONString, String tableName) {
		JSONObject obj = null;
			try {
        			obj = new JSONObject(dataJSONString);
        		}catch(Exception e) {
        			e.printStackTrace();
        		}

		COMPANY_SPECIFIC_PREDEFINED_VALUES dummy = new COMPANY_SPECIFIC_PREDEFINED_VALUES();

		List<COMPANY_SPECIFIC_PREDEFINED_VALUES> mList = null;
        		// Finds the stored row whose primary key equals the request's value. The property
        		// comes from propertyMap under tableName, a dot and the key name; for example,
        		// tableName T and key K give "T.K".
        		mList = daoSession.queryBuilder(COMPANY_SPECIFIC_PREDEFINED_VALUES.class).where(GreenDBUtils.propertyMap.get(tableName+"."+dummy.getPrimaryKey()).eq(GreenDBUtils.getJSONString(obj, dummy.getPrimaryKey()))).list();

		try {
			// With no matching row, get(0) throws and the exception is caught, so dummy then holds
			// only the request's fields.
			dummy.merge(mList.get(0).toJSON());
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// The request is merged after the stored row, so its values are applied over the stored
		// ones.
		dummy.merge(obj);

		 
		COMPANY_SPECIFIC_PREDEFINED_VALUESDao templateDao = daoSession.getCOMPANY_SPECIFIC_PREDEFINED_VALUESDao(); 
		// The file is written before the row is updated. update matches on dummy's key and changes
		// no row if none has that key.
		dummy.writeToFile();
		templateDao.update(dummy);
	}
    	
	public static void alterTable(SQLiteDatabase db){
		
		// If the query fails, getOldColumns returns an empty list, and every name in columnNames
		// is then treated as missing.
		List<String> oldColumns = getOldColumns(db);
		for( String newColumn : columnNames) {
			if( !oldColumns.contains(newColumn)) {
				db.execSQL("ALTER TABLE "+TABLENAME+" ADD COLUMN "+newColumn+" TEXT;" );
			}
		}
	}
	public static List<String> getOldColumns(SQLiteDatabase db) {
			List<String> ar = new ArrayList<>();
			Cursor c = null;
			try {
				// The column names come from the cursor's header, so they are known even when the
				// table has no rows, and LIMIT 1 keeps the read small.
				c = db.rawQuery("SELECT * FROM "+TABLENAME+" limit 1", null);
				if (c != null) {
						ar = new ArrayList<String>(Arrays.asList(c.getColumnNames()));
				}
	        }
	        catch(Exception e ) {
	           	e.printStackTrace(); 
	        }finally {
	        	if( c!= null )
	        		c.close();
	        }
	        return ar;
	}
}
