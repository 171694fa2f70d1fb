/*
 * Maps a three-column text table keyed by uniqueId to entity objects for greenDAO, binding
 * statement parameters and reading cursor columns by fixed positions 0 to 2. It also implements
 * string-based DAOInterface operations that take JSON. multiOperation applies INSERT, MERGE,
 * DELETE or CLEAR. selectOperation turns a JSON condition into where clauses and returns the
 * matching rows as a JSON array. updateOperation overlays JSON on the stored row. The entity's
 * writeToFile or deleteFile runs before each table change, and readFromFile runs before each row
 * is serialized. A static column list drives alterTable, which adds any listed column the live
 * table lacks.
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
 * DAO for table "DOMAIN__SETTINGS".
*/
public class DOMAIN_SETTINGSDao extends AbstractDao<DOMAIN_SETTINGS, String> implements DAOInterface {

    /**
     * Ordinals 0 to 2 match the cursor offsets in readEntity and are one less than the bind
     * positions in bindValues; the true flag marks uniqueId as the primary key.
     */
    public static class Properties {
        public final static Property UniqueId = new Property(0, String.class, "uniqueId", true, "uniqueId");
        public final static Property LastModifiedDate = new Property(1, String.class, "lastModifiedDate", false, "lastModifiedDate");
        public final static Property Value = new Property(2, String.class, "value", false, "value");
    }

    public DOMAIN_SETTINGSDao(DaoConfig config) {
        super(config);
    }
    
    public DOMAIN_SETTINGSDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the upgrade path can run this on a database that already has the
        // table without an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DOMAIN__SETTINGS\" (" + //
                "\"uniqueId\" TEXT PRIMARY KEY NOT NULL ," + // 0: uniqueId
                "\"lastModifiedDate\" TEXT," + // 1: lastModifiedDate
                "\"value\" TEXT);"); // 2: value
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOMAIN__SETTINGS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DOMAIN_SETTINGS entity) {
        // Null fields below are skipped rather than bound, so clearing first makes them SQL NULL
        // instead of leaving the previous entity's values in a reused statement.
        stmt.clearBindings();
        // Bound unconditionally, so an entity with a null uniqueId makes Android's bindString
        // throw IllegalArgumentException.
        stmt.bindString(1, entity.getUniqueId());
 
        String lastModifiedDate = entity.getLastModifiedDate();
        if (lastModifiedDate != null) {
            stmt.bindString(2, lastModifiedDate);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset lets this table's columns start partway through a wider cursor, such as one
        // from a join.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DOMAIN_SETTINGS readEntity(Cursor cursor, int offset) {
        // The isNull checks keep SQL NULL as Java null; uniqueId is read directly because its
        // column is NOT NULL.
        DOMAIN_SETTINGS entity = new DOMAIN_SETTINGS( //
            cursor.getString(offset + 0), // uniqueId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // lastModifiedDate
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // value
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DOMAIN_SETTINGS entity, int offset) {
        entity.setUniqueId(cursor.getString(offset + 0));
        entity.setLastModifiedDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(DOMAIN_SETTINGS entity, long rowId) {
        // The key is the text uniqueId, not SQLite's rowid, so rowId is ignored.
        return entity.getUniqueId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DOMAIN_SETTINGS entity) {
        if(entity != null) {
            return entity.getUniqueId();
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
    public void multiOperation(DaoSession d, String action, String jdata) {
        // Write or delete the object's file first, then apply the operation to the table.
        DOMAIN_SETTINGS obj = new DOMAIN_SETTINGS();
        // CLEAR skips JSON parsing and file handling entirely, so obj stays empty and only
        // deleteAll runs; for other actions a parse failure is only printed, and null is passed to
        // merge.
        if(!action.equals("CLEAR")) {
            JSONObject json = null;
            try {
                json = new JSONObject(jdata);
            } catch (Exception e) {

                e.printStackTrace();
            }
            obj.merge(json);
            if(action.equals("DELETE")) {
                obj.deleteFile();
            } else {
                obj.writeToFile();
            }
        }

        // Any action other than the four strings below still reaches writeToFile above but changes
        // no row.
        DOMAIN_SETTINGSDao dao = d.getDOMAIN_SETTINGSDao();
        if(action.equals("INSERT")) {
            dao.insert(obj);
        } else if (action.equals("MERGE")){
            // insertOrReplace replaces the whole row when the uniqueId already exists, so columns
            // absent from jdata become NULL.
            dao.insertOrReplace(obj);
        } else if (action.equals("DELETE")){
            dao.delete(obj);
        } else if (action.equals("CLEAR")){
            dao.deleteAll();
        }
    }

    @Override
    public String selectOperation(DaoSession d, String jcond, String tableName) {
        JSONArray ret = new JSONArray();
        JSONObject jo = null;
        try {
            jo = new JSONObject(jcond);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On a parse failure jo is null and is passed on unchanged.
        WhereCondition[] cond = GreenDBUtils.getConditionsArray(jo, tableName);
        QueryBuilder<DOMAIN_SETTINGS> qb = d.queryBuilder(DOMAIN_SETTINGS.class);

        List<DOMAIN_SETTINGS> l = null;
        try {
            // If the query itself fails, "[]" is returned; a failure on one row only drops that
            // row, so with three matches and the second throwing, a two-element array comes back.
            l = GreenDBUtils.where(qb,cond).list();
            for(int i = 0; i < l.size(); i++) {
                try {
                    l.get(i).readFromFile();
                    ret.put(l.get(i).toJSON());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }



        return ret.toString();
    }

    @Override
    public void updateOperation(DaoSession d, String jdata, String tableName) {
        JSONObject jo = null;
        try {
            jo = new JSONObject(jdata);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DOMAIN_SETTINGS obj = new DOMAIN_SETTINGS();
        DOMAIN_SETTINGSDao dao = d.getDOMAIN_SETTINGSDao();

        // The property is looked up under tableName + "." + the primary key name, and it is
        // matched against that key's value taken from the incoming JSON.
        List<DOMAIN_SETTINGS> l = d.queryBuilder(DOMAIN_SETTINGS.class).where(GreenDBUtils.propertyMap.get(tableName + "." + obj.getPrimaryKey()).eq(GreenDBUtils.getJSONString(jo, obj.getPrimaryKey()))).list();

        try {
            // Stored values are merged first and jo after, so incoming fields win; if nothing
            // matched, get(0) throws, it is printed, and obj holds only jo's fields.
            obj.merge(l.get(0).toJSON());
        } catch (Exception e) {
            e.printStackTrace();
        }

        obj.merge(jo);
        obj.writeToFile();
        dao.update(obj);
    }

    /**
     * This list is the set that alterTable guarantees exists, so a new column needs an entry here
     * as well as in createTable.
     */
    public static List<String> columnNames;
    public static final String TABLENAME = "DOMAIN__SETTINGS";
    static {

        columnNames = new ArrayList<String>();
        columnNames.add("uniqueId");
        columnNames.add("lastModifiedDate");
        columnNames.add("value");
    }
    
    public static void alterTable(SQLiteDatabase db) {
        List<String> oldColumnNames = getOldColumns(db);
        StringBuilder query;
        for (String s : columnNames) {
            if (!oldColumnNames.contains(s)) {
                query = new StringBuilder("ALTER TABLE ");
                query.append(TABLENAME);
                // Added columns are plain TEXT with no constraints, whatever the createTable
                // definition says.
                query.append(" ADD COLUMN " + s + " TEXT;");
                db.execSQL(query.toString());
            }
        }
    }

    public static List<String> getOldColumns(SQLiteDatabase db) {
        List<String> oldColumnNames = new ArrayList<String>();
        Cursor c = null;
        try {
            // LIMIT 1 is enough because the column names come from cursor metadata, even when the
            // table has no rows; on any failure an empty list is returned.
            c = db.rawQuery("SELECT * FROM " + TABLENAME + " limit 1", null);
            if (c != null) {
                oldColumnNames = new ArrayList<String>(Arrays.asList(c.getColumnNames()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null)
                c.close();
        }
        return oldColumnNames;
    }

}
