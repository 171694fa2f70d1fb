/*
 * Maps COMPANY_TEMPLATES entities to the COMPANY__TEMPLATES SQLite table through greenDAO and adds
 * JSON-driven operations on that table. The same eighteen text columns appear in the same order in
 * Properties, columnNames, createTable, bindValues and both readEntity methods, so a column change
 * must touch all of them. multiOperation and updateOperation parse a JSON payload into a new
 * entity, call its file hook, and then write through the session's DAO. selectOperation builds
 * where conditions through GreenDBUtils and returns the matching rows as a JSON array string.
 * alterTable, helped by getOldColumns, adds any column from columnNames that an existing table
 * lacks.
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

/** 
 * DAO for table "COMPANY__TEMPLATES".
*/
public class COMPANY_TEMPLATESDao extends AbstractDao<COMPANY_TEMPLATES, String> implements DAOInterface {

    /**
     * alterTable and getOldColumns put this name into their SQL unquoted, while createTable and
     * dropTable repeat it as a quoted literal, so a rename must change both forms.
     */
    public static final String TABLENAME = "COMPANY__TEMPLATES";

    /**
     * Properties of entity COMPANY_TEMPLATES.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is the cursor offset of its column and one less than its bind index. Only
         * this property is marked as the primary key (fourth argument true), which matches the
         * String key type of the DAO. In every entry the property name and the column name are the
         * same.
         */
        public final static Property CompanyTemplatesId = new Property(0, String.class, "companyTemplatesId", true, "companyTemplatesId");
        public final static Property UserId = new Property(1, String.class, "userId", false, "userId");
        public final static Property TemplateId = new Property(2, String.class, "templateId", false, "templateId");
        public final static Property UsedAs = new Property(3, String.class, "usedAs", false, "usedAs");
        public final static Property MatchingOrder = new Property(4, String.class, "matchingOrder", false, "matchingOrder");
        public final static Property CompanyId = new Property(5, String.class, "CompanyId", false, "CompanyId");
        public final static Property Country = new Property(6, String.class, "Country", false, "Country");
        public final static Property State = new Property(7, String.class, "State", false, "State");
        public final static Property TemplateCode = new Property(8, String.class, "TemplateCode", false, "TemplateCode");
        public final static Property Side = new Property(9, String.class, "Side", false, "Side");
        public final static Property DocumentType = new Property(10, String.class, "DocumentType", false, "DocumentType");
        public final static Property ComponentNames = new Property(11, String.class, "ComponentNames", false, "ComponentNames");
        public final static Property CreationDate = new Property(12, String.class, "CreationDate", false, "CreationDate");
        public final static Property IsFacePresent = new Property(13, String.class, "IsFacePresent", false, "IsFacePresent");
        public final static Property IsMrzPresent = new Property(14, String.class, "IsMrzPresent", false, "IsMrzPresent");
        public final static Property MrzCode = new Property(15, String.class, "MrzCode", false, "MrzCode");
        public final static Property UpdateDate = new Property(16, String.class, "UpdateDate", false, "UpdateDate");
        public final static Property Version = new Property(17, String.class, "Version", false, "Version");
    };
    
    /**
     * Column names in Properties order that alterTable adds when they are missing. List.contains
     * compares them case-sensitively with the names SQLite reports, so each must match the CREATE
     * TABLE spelling exactly. The list is public and mutable, and alterTable uses whatever it
     * holds at call time.
     */
    public static List<String> columnNames = new ArrayList<String>();
    static
    {
        columnNames.add("companyTemplatesId");
        columnNames.add("userId");
        columnNames.add("templateId");
        columnNames.add("usedAs");
        columnNames.add("matchingOrder");
        columnNames.add("CompanyId");
        columnNames.add("Country");
        columnNames.add("State");
        columnNames.add("TemplateCode");
        columnNames.add("Side");
        columnNames.add("DocumentType");
        columnNames.add("ComponentNames");
        columnNames.add("CreationDate");
        columnNames.add("IsFacePresent");
        columnNames.add("IsMrzPresent");
        columnNames.add("MrzCode");
        columnNames.add("UpdateDate");
        columnNames.add("Version");
    }


    public COMPANY_TEMPLATESDao(DaoConfig config) {
        super(config);
    }
    
    public COMPANY_TEMPLATESDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false SQLite raises an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only companyTemplatesId is NOT NULL, and every other column accepts NULL, which fits the
        // null checks in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"COMPANY__TEMPLATES\" (" + //
                "\"companyTemplatesId\" TEXT PRIMARY KEY NOT NULL ," + // 0: companyTemplatesId
                "\"userId\" TEXT," + // 1: userId
                "\"templateId\" TEXT," + // 2: templateId
                "\"usedAs\" TEXT," + // 3: usedAs
                "\"matchingOrder\" TEXT," + // 4: matchingOrder
                "\"CompanyId\" TEXT," + // 5: CompanyId
                "\"Country\" TEXT," + // 6: Country
                "\"State\" TEXT," + // 7: State
                "\"TemplateCode\" TEXT," + // 8: TemplateCode
                "\"Side\" TEXT," + // 9: Side
                "\"DocumentType\" TEXT," + // 10: DocumentType
                "\"ComponentNames\" TEXT," + // 11: ComponentNames
                "\"CreationDate\" TEXT," + // 12: CreationDate
                "\"IsFacePresent\" TEXT," + // 13: IsFacePresent
                "\"IsMrzPresent\" TEXT," + // 14: IsMrzPresent
                "\"MrzCode\" TEXT," + // 15: MrzCode
                "\"UpdateDate\" TEXT," + // 16: UpdateDate
                "\"Version\" TEXT);"); // 17: Version
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMPANY__TEMPLATES\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, COMPANY_TEMPLATES entity) {
        // The statement is reused, so it is cleared first; any column skipped below for a null
        // value then stays NULL instead of keeping the previous entity's binding.
        stmt.clearBindings();
 
        // Bind indexes are 1-based, so ordinal 0 binds at 1 and Version (ordinal 17) binds at 18.
        // The key is bound without a null check, and SQLiteStatement.bindString rejects null with
        // IllegalArgumentException, so the id must be set before an insert or update.
        stmt.bindString(1, entity.getCompanyTemplatesId());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String templateId = entity.getTemplateId();
        if (templateId != null) {
            stmt.bindString(3, templateId);
        }
 
        String usedAs = entity.getUsedAs();
        if (usedAs != null) {
            stmt.bindString(4, usedAs);
        }
 
        String matchingOrder = entity.getMatchingOrder();
        if (matchingOrder != null) {
            stmt.bindString(5, matchingOrder);
        }
 
        String CompanyId = entity.getCompanyId();
        if (CompanyId != null) {
            stmt.bindString(6, CompanyId);
        }
 
        String Country = entity.getCountry();
        if (Country != null) {
            stmt.bindString(7, Country);
        }
 
        String State = entity.getState();
        if (State != null) {
            stmt.bindString(8, State);
        }
 
        String TemplateCode = entity.getTemplateCode();
        if (TemplateCode != null) {
            stmt.bindString(9, TemplateCode);
        }
 
        String Side = entity.getSide();
        if (Side != null) {
            stmt.bindString(10, Side);
        }
 
        String DocumentType = entity.getDocumentType();
        if (DocumentType != null) {
            stmt.bindString(11, DocumentType);
        }
 
        String ComponentNames = entity.getComponentNames();
        if (ComponentNames != null) {
            stmt.bindString(12, ComponentNames);
        }
 
        String CreationDate = entity.getCreationDate();
        if (CreationDate != null) {
            stmt.bindString(13, CreationDate);
        }
 
        String IsFacePresent = entity.getIsFacePresent();
        if (IsFacePresent != null) {
            stmt.bindString(14, IsFacePresent);
        }
 
        String IsMrzPresent = entity.getIsMrzPresent();
        if (IsMrzPresent != null) {
            stmt.bindString(15, IsMrzPresent);
        }
 
        String MrzCode = entity.getMrzCode();
        if (MrzCode != null) {
            stmt.bindString(16, MrzCode);
        }
 
        String UpdateDate = entity.getUpdateDate();
        if (UpdateDate != null) {
            stmt.bindString(17, UpdateDate);
        }
 
        String Version = entity.getVersion();
        if (Version != null) {
            stmt.bindString(18, Version);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity in the row, at offset + 0.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public COMPANY_TEMPLATES readEntity(Cursor cursor, int offset) {
        // offset lets the entity start in the middle of a row; with offset 0, columns 0 to 17 map
        // in Properties order. The key is read without isNull because the schema declares it NOT
        // NULL.
        COMPANY_TEMPLATES entity = new COMPANY_TEMPLATES( //
            cursor.getString(offset + 0), // companyTemplatesId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // templateId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // usedAs
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // matchingOrder
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // CompanyId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Country
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // State
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // TemplateCode
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Side
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // DocumentType
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ComponentNames
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // CreationDate
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // IsFacePresent
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // IsMrzPresent
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // MrzCode
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // UpdateDate
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // Version
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, COMPANY_TEMPLATES entity, int offset) {
        // Fills an existing entity in place using the same column layout as the readEntity above,
        // so the two methods must change together.
        entity.setCompanyTemplatesId(cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTemplateId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUsedAs(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMatchingOrder(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCompanyId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCountry(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setState(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTemplateCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSide(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDocumentType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setComponentNames(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCreationDate(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIsFacePresent(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsMrzPresent(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMrzCode(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setUpdateDate(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setVersion(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(COMPANY_TEMPLATES entity, long rowId) {
        // The key is the entity's own string id, so the SQLite rowId is ignored and nothing is
        // assigned to the entity after the insert.
        return entity.getCompanyTemplatesId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(COMPANY_TEMPLATES entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getCompanyTemplatesId();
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
     * Runs one write chosen by operation. INSERT does a plain insert, which fails on an existing
     * key; MERGE inserts or replaces; DELETE removes the row whose key was parsed; CLEAR deletes
     * every row. operation must not be null, because equals is called on it. Any other value still
     * parses the JSON and calls writeToFile but makes no database change.
     */
    @Override
    public void multiOperation(DaoSession daoSession, String operation, String jsonData) {
    	COMPANY_TEMPLATES company_templates = new COMPANY_TEMPLATES();
		// CLEAR needs no payload. Every other operation parses the JSON, and a parse failure is
		// printed and the call returns without changing anything.
		if(!operation.equals("CLEAR")){
			JSONObject dataObj = null;
			try {dataObj = new JSONObject(jsonData);} catch (Exception e) { e.printStackTrace(); return; }
			// Fields come from the JSON through the entity's merge. For DELETE only the key
			// matters, because greenDAO deletes by the entity's key.
			company_templates.merge(dataObj);
	    	// DELETE removes the entity's file before its row is deleted. Every other parsed
	    	// operation, including an unrecognised one, writes the file before the database call.
	    	if(operation.equals("DELETE")){
				company_templates.deleteFile();
				}else company_templates.writeToFile();
		}
	        		// The DAO comes from the passed session, not from this instance, so the write
	        		// goes through that session.
	        		COMPANY_TEMPLATESDao company_templatesDao = daoSession.getCOMPANY_TEMPLATESDao();
			        if(operation.equals("INSERT")){
			        company_templatesDao.insert(company_templates);
				    }else if(operation.equals("MERGE")){
				    company_templatesDao.insertOrReplace(company_templates);
				    }else if(operation.equals("DELETE")){
				    company_templatesDao.delete(company_templates);
				    }else if(operation.equals("CLEAR")){
				    company_templatesDao.deleteAll(); 
				    }
    }
	
	/**
	 * Returns the rows that match the JSON conditions as a JSON array string, after refreshing
	 * each row with readFromFile. A malformed payload is only printed, and dataObj stays null and
	 * is still passed to GreenDBUtils.getConditionsArray. If nothing matches, or the query throws,
	 * the result is "[]".
	 */
	@Override
    public String selectOperation(DaoSession daoSession, String jsonData, String tableName) {
    	JSONArray resultarray = new JSONArray();
    	JSONObject dataObj = null;
    	try {dataObj = new JSONObject(jsonData);} catch (Exception e) { e.printStackTrace(); }
    	
    	WhereCondition[] cond = GreenDBUtils.getConditionsArray(dataObj,tableName);
		QueryBuilder<COMPANY_TEMPLATES> qb=daoSession.queryBuilder(COMPANY_TEMPLATES.class);
		try{	
	 	   	List<COMPANY_TEMPLATES> links = GreenDBUtils.where(qb,cond).list(); 
	 	   	for(int i=0;i<links.size();i++){
		 		// Each row has its own try, so a row whose readFromFile or toJSON throws is left
		 		// out while the other rows are still returned.
		 		try {
				 		links.get(i).readFromFile();
				 		resultarray.put(links.get(i).toJSON());
					} catch (Exception e) {
							e.printStackTrace();
					}
	 	   	}
	 	 }catch(Exception err){
	 	  	 err.printStackTrace();
	 	 }
	 	 return resultarray.toString();
    }
    
    /**
     * Loads the stored row by primary key, lays the JSON fields over it, then writes the file and
     * updates the row. The key property is looked up in GreenDBUtils.propertyMap under tableName +
     * "." + getPrimaryKey(), and its value is taken from the JSON under the same key name.
     */
    @Override
    public void updateOperation(DaoSession daoSession, String jsonData, String tableName) {
    	JSONObject dataObj = null;
    	try {dataObj = new JSONObject(jsonData);} catch (Exception e) { e.printStackTrace(); return; }
    	
    	COMPANY_TEMPLATES comp = new COMPANY_TEMPLATES();
    	QueryBuilder<COMPANY_TEMPLATES> qb=daoSession.queryBuilder(COMPANY_TEMPLATES.class);
    	String tablenamePrefix = tableName + ".";
    	// If no row has that key, list() is empty and get(0) throws inside the try below, so comp
    	// holds only the JSON fields when update runs.
    	List<COMPANY_TEMPLATES> list = qb.where(GreenDBUtils.propertyMap.get(tablenamePrefix+comp.getPrimaryKey()).eq(GreenDBUtils.getJSONString(dataObj, comp.getPrimaryKey()))).list();
    	   try {
    		    // Stored values are merged first and the JSON second, so incoming fields win
    		    // wherever merge sets them.
    		    comp.merge(list.get(0).toJSON());
    		    }catch (Exception e) { e.printStackTrace(); }
    		    comp.merge(dataObj);
    		    COMPANY_TEMPLATESDao company_templatesDao = daoSession.getCOMPANY_TEMPLATESDao();
    		    comp.writeToFile();
    		    // update matches the row by comp's key, which came from the stored row or from the
    		    // JSON.
    		    company_templatesDao.update(comp);
    }
    
    
    
    
    /**
     * Adds each name in columnNames that the live table lacks as a TEXT column; for example, a
     * table created without Version gains only Version. Existing columns are never dropped or
     * retyped, and each name is put into the SQL unquoted.
     */
    public static void alterTable(SQLiteDatabase db) {
        List<String> columns = getOldColumns(db);
        for (String column : columnNames) {
            if (!columns.contains(column)) {
                db.execSQL("ALTER TABLE " + TABLENAME +" ADD COLUMN " + column + " TEXT;");
            }
        }
    }
    	
	 /**
	  * Column names come from the cursor's metadata, so the LIMIT 1 query returns them even when
	  * the table has no rows. If the query throws, for example because the table does not exist,
	  * the error is printed and an empty list is returned, and alterTable then tries ADD COLUMN
	  * for every name.
	  */
	 public static List<String> getOldColumns(SQLiteDatabase db) {
    List<String> oldColumns = new ArrayList<String>();
    	Cursor cursor = null;
    	try {
    	cursor = db.rawQuery("SELECT * FROM " + TABLENAME + " limit 1", null);
    	if (cursor != null) {
    	String[] ss = cursor.getColumnNames();
    	oldColumns = new ArrayList<String>(Arrays.asList(ss));
    }
    }catch (Exception e) {
    e.printStackTrace();
    }finally{
    	// The cursor is closed in finally, so it is released after both success and failure.
    	if (cursor != null)
    	cursor.close();
    	}
    return oldColumns;
}

	
}
