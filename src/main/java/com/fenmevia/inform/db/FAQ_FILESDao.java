/*
 * Maps FAQ_FILES entities to the FAQ__FILES SQLite table through greenDAO and offers JSON-string
 * operations on them. The Properties ordinals, the column order in createTable and the statement
 * and cursor offsets all follow one order, with uniqueId first as the text primary key.
 * multiOperation, selectOperation and updateOperation parse a JSON query, move data between it and
 * an entity with merge and toJSON, call the entity's file hooks, and then act through the
 * session's DAO. alterTable and getOldColumns let an existing table gain the columns listed in
 * columnNames.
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
 * DAO for table "FAQ__FILES".
*/
public class FAQ_FILESDao extends AbstractDao<FAQ_FILES, String> implements DAOInterface {

    /**
     * alterTable and getOldColumns put this double-underscore name into SQL without quotes, while
     * createTable and dropTable quote it.
     */
    public static final String TABLENAME = "FAQ__FILES";
    
    /**
     * Properties of entity FAQ_FILES.<br/>
     * Can be used for QueryBuilder and for referencing column names.*/
    public static class Properties {
        
        /**
         * Ordinal 0 and the primary-key flag make uniqueId the greenDAO key. Each ordinal is also
         * the column's cursor offset, so it must match the column order in createTable.
         */
        public final static Property UniqueId = new Property(0, String.class, "uniqueId", true, "uniqueId");
        
        public final static Property FileName = new Property(1, String.class, "fileName", false, "fileName");
        
        public final static Property Question = new Property(2, String.class, "question", false, "question");
        
        public final static Property Answer = new Property(3, String.class, "answer", false, "answer");
        
        public final static Property FileTimeStamp = new Property(4, String.class, "fileTimeStamp", false, "fileTimeStamp");
    };
    
    /**
     * Lists every column in table order. alterTable adds any name here that an existing table
     * lacks, so a new column needs an entry both here and in createTable.
     */
    public static List<String> columnNames = new ArrayList<String>();
    static {
        
        columnNames.add("uniqueId");
        
        columnNames.add("fileName");
        
        columnNames.add("question");
        
        columnNames.add("answer");
        
        columnNames.add("fileTimeStamp");
    }
    
    
    public FAQ_FILESDao(DaoConfig config) {
        super(config);
    }
    
    public FAQ_FILESDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // uniqueId is the only NOT NULL column. The other four accept NULL, which bindValues and
        // readEntity map to and from a null Java field.
        db.execSQL("CREATE TABLE " + constraint + "\"FAQ__FILES\" (" + //
                "\"uniqueId\" TEXT PRIMARY KEY NOT NULL ," + // 0: uniqueId
                "\"fileName\" TEXT," + // 1: fileName
                "\"question\" TEXT," + // 2: question
                "\"answer\" TEXT," + // 3: answer
                "\"fileTimeStamp\" TEXT);"); // 4: fileTimeStamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAQ__FILES\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, FAQ_FILES entity) {
        // The statement is reused across rows, so its bindings are cleared first. A null field is
        // then left unbound and stored as NULL instead of keeping the previous row's value.
        stmt.clearBindings();
        // SQLite bind indexes start at 1, so column ordinal n binds at n + 1. The key is bound
        // with no null check, and Android's bindString rejects null, so an entity needs a uniqueId
        // before it is written.
        stmt.bindString(1, entity.getUniqueId());
    
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(2, fileName);
        }
    
        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(3, question);
        }
    
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(4, answer);
        }
    
        String fileTimeStamp = entity.getFileTimeStamp();
        if (fileTimeStamp != null) {
            stmt.bindString(5, fileTimeStamp);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so greenDAO can read the
        // entity from a row that carries other columns before it.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FAQ_FILES readEntity(Cursor cursor, int offset) {
        // Reads the columns in the order createTable declares them, and checks each nullable
        // column with isNull so that SQL NULL becomes a null field.
        FAQ_FILES entity = new FAQ_FILES( //
            cursor.getString(offset + 0), // uniqueId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fileName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // question
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // answer
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // fileTimeStamp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FAQ_FILES entity, int offset) {
        // Refills an existing instance in place, using the same offsets as the constructor form
        // above.
        entity.setUniqueId(cursor.getString(offset + 0));
        entity.setFileName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQuestion(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAnswer(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFileTimeStamp(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(FAQ_FILES entity, long rowId) {
        // The key is the uniqueId text, not the SQLite rowid, so rowId is ignored and the key
        // already on the entity is kept.
        return entity.getUniqueId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(FAQ_FILES entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getUniqueId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO refill existing instances, which the three-argument
        // readEntity supports.
        return true;
    }
    
    /**
     * Runs one write named by opname: INSERT, MERGE (insert or replace), DELETE, or CLEAR (delete
     * every row). Any other name changes no table, but still merges the query and runs
     * writeToFile. For every name except CLEAR, the query is parsed as a JSON object and merged
     * into a new entity. A parse failure is printed, not thrown, and the null object is still
     * passed to merge.
     */
    @Override
    public void multiOperation(DaoSession daoSession, String opname, String query) {
        FAQ_FILES updatedObj = new FAQ_FILES();
        JSONObject queryObj = null;
        if (!opname.equals("CLEAR")) {
            try {
    		queryObj = new JSONObject(query);
            } catch (Exception ex) {
    		ex.printStackTrace();
            }
            updatedObj.merge(queryObj);
    
    	if (opname.equals("DELETE")) {
    	    try {
    	        // Reloads the stored row into the entity by its key, so deleteFile sees the stored
    	        // values. If this fails, the exception is printed and the delete goes on with the
    	        // parsed values.
    	        daoSession.getFAQ_FILESDao().refresh(updatedObj);
    	    } catch (Exception ex) {
    	        ex.printStackTrace();
    	    }
    	    updatedObj.deleteFile();
    	} else if (!opname.equals("INSERT") || daoSession.getFAQ_FILESDao().load(updatedObj.getUniqueId()) == null) {
    	    updatedObj.writeToFile();
    	}
        }
    
        // Writes through the DAO registered with daoSession instead of this instance.
        FAQ_FILESDao faq_filesDao = daoSession.getFAQ_FILESDao();
        if (opname.equals("INSERT")) {
    	faq_filesDao.insert(updatedObj);
        } else if (opname.equals("MERGE")) {
    	faq_filesDao.insertOrReplace(updatedObj);
        } else if (opname.equals("DELETE")) {
    	faq_filesDao.delete(updatedObj);
        } else if (opname.equals("CLEAR")) {
    	faq_filesDao.deleteAll();
        } 
    }
    
    /**
     * Returns a JSON array string of the rows that match the conditions GreenDBUtils builds from
     * the query and keyName. Each row has readFromFile called before toJSON. A failure on one row
     * is printed and leaves out only that row. A failure of the query itself returns the rows
     * gathered so far, which is "[]".
     */
    @Override
    public String selectOperation(DaoSession daoSession, String query, String keyName) {
        JSONArray respObj = new JSONArray();
        JSONObject queryObj = null;
        try {
            queryObj = new JSONObject(query);
        } catch (Exception ex) {
	    ex.printStackTrace();
        }
        WhereCondition[] conditions = GreenDBUtils.getConditionsArray(queryObj, keyName);
        try {
            QueryBuilder<FAQ_FILES> qb = daoSession.queryBuilder(FAQ_FILES.class);
            List<FAQ_FILES> objlist = GreenDBUtils.where(qb, conditions).list();
    	for (int i = 0; i < objlist.size(); i++) {
    	    try {
    		objlist.get(i).readFromFile();
    		respObj.put(objlist.get(i).toJSON());
    	    } catch (Exception ex) {
    		ex.printStackTrace();
    	    }
    	    
    	}
        } catch (Exception ex) {
    	ex.printStackTrace();
        }
        return respObj.toString();    
    }
    
    /**
     * Updates one row found by the query's uniqueId. The stored row is read through toJSON into a
     * new entity, and then the query is merged over it, so query values are applied last. Finally
     * writeToFile runs and update writes the result by key.
     */
    @Override
    public void updateOperation(DaoSession daoSession, String query, String keyName) {
        JSONObject queryObj = null;
        try {
            queryObj = new JSONObject(query);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    
        FAQ_FILES emptyObj = new FAQ_FILES();
        FAQ_FILESDao faq_filesDao = daoSession.getFAQ_FILESDao();
    
        // propertyMap is looked up under keyName + ".uniqueId", and the condition compares that
        // property with the query's uniqueId string.
        WhereCondition cond = GreenDBUtils.propertyMap.get(keyName + "." + emptyObj.getPrimaryKey())
        			       .eq(GreenDBUtils.getJSONString(queryObj, emptyObj.getPrimaryKey()));
    
        List<FAQ_FILES> objlist = daoSession.queryBuilder(FAQ_FILES.class).where(cond).list();
        try {
            // Only the first match is used. With no match, get(0) throws and the exception is
            // printed, so the entity holds only what the query supplies.
            emptyObj.merge(objlist.get(0).toJSON());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        emptyObj.merge(queryObj);
        emptyObj.writeToFile();
        faq_filesDao.update(emptyObj);
    }
    
    /**
     * Adds each name in columnNames that the existing table lacks as a TEXT column. Columns
     * already present are left alone and none are removed. If getOldColumns fails, it returns an
     * empty list, so every column is attempted.
     */
    public static void alterTable(SQLiteDatabase db) { 
        List<String> oldColumns = FAQ_FILESDao.getOldColumns(db);
        for (String colName : FAQ_FILESDao.columnNames) {
    	if (!oldColumns.contains(colName)) {
    	    db.execSQL("ALTER TABLE " + FAQ_FILESDao.TABLENAME + " ADD COLUMN " + colName + " TEXT;");
    	}
        }
    }
    
    /**
     * Takes the column names from a one-row SELECT, since the cursor carries its column names even
     * when the table has no rows. Any failure is printed and gives an empty list, and the cursor
     * is closed in every case.
     */
    public static List<String> getOldColumns(SQLiteDatabase db) { 
        List<String> ret = new ArrayList<String>();
        Cursor c = null;
        try {
	    c = db.rawQuery("SELECT * FROM " + FAQ_FILESDao.TABLENAME + " limit 1", null);
	    if (c != null) {
	        ret = new ArrayList<String>(Arrays.asList(c.getColumnNames()));
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	} finally {
	    if (c != null)
	        c.close();
        }
        return ret;
    }
}
