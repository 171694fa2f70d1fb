/*
 * Registers this schema's 23 table DAOs and offers whole-schema create, add-columns and drop, each
 * calling every DAO's static method in one fixed order. OpenHelper builds all tables when Android
 * creates a new database file. DevOpenHelper handles a version bump by creating missing tables and
 * then adding missing columns. The constructor registers each DAO class so that newSession can
 * build a DaoSession from the resulting config map.
 */
package com.fenmevia.inform.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1607261917): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * SQLiteOpenHelper compares this with the version stored in the database file, and a larger
     * value makes it call onUpgrade on existing databases.
     */
    public static final int SCHEMA_VERSION = 1607261917;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // onCreate passes false because the file is new, and onUpgrade passes true so tables that
        // already exist are left alone.
        ENCRYPTED_LARGE_FORM_DATADao.createTable(db, ifNotExists);
        PRODUCTSDao.createTable(db, ifNotExists);
        LOGOSDao.createTable(db, ifNotExists);
        LOGIN_INFODao.createTable(db, ifNotExists);
        LOOKUP_MASTER_DATADao.createTable(db, ifNotExists);
        LOOKUP_MASTER_DATA_MAPPINGDao.createTable(db, ifNotExists);
        LANGUAGE_BUNDLESDao.createTable(db, ifNotExists);
        FIELDSDao.createTable(db, ifNotExists);
        GROUPSDao.createTable(db, ifNotExists);
        SECTIONSDao.createTable(db, ifNotExists);
        MAX_TIMESDao.createTable(db, ifNotExists);
        APPIT_SETTINGSDao.createTable(db, ifNotExists);
        SETTINGSDao.createTable(db, ifNotExists);
        FILE_UPLOAD_STATUSDao.createTable(db, ifNotExists);
        PRODUCT_LISTDao.createTable(db, ifNotExists);
        FAVORITE_PRODUCTSDao.createTable(db, ifNotExists);
        BULK_FORM_IDSDao.createTable(db, ifNotExists);
        HTML_PAGESDao.createTable(db, ifNotExists);
        SUCCESS_FORMSDao.createTable(db, ifNotExists);
        COMPANY_TEMPLATESDao.createTable(db, ifNotExists);
        COMPANY_SPECIFIC_PREDEFINED_VALUESDao.createTable(db, ifNotExists);
        DOMAIN_SETTINGSDao.createTable(db, ifNotExists);
        FAQ_FILESDao.createTable(db, ifNotExists);
    }

    /**
     * Each alterTable adds the columns its DAO lists but the live table lacks, so it must run
     * after createAllTables has made sure every table exists.
     */
    public static void alterAllTables(SQLiteDatabase db) {
        ENCRYPTED_LARGE_FORM_DATADao.alterTable(db);
        PRODUCTSDao.alterTable(db);
        LOGOSDao.alterTable(db);
        LOGIN_INFODao.alterTable(db);
        LOOKUP_MASTER_DATADao.alterTable(db);
        LOOKUP_MASTER_DATA_MAPPINGDao.alterTable(db);
        LANGUAGE_BUNDLESDao.alterTable(db);
        FIELDSDao.alterTable(db);
        GROUPSDao.alterTable(db);
        SECTIONSDao.alterTable(db);
        MAX_TIMESDao.alterTable(db);
        APPIT_SETTINGSDao.alterTable(db);
        SETTINGSDao.alterTable(db);
        FILE_UPLOAD_STATUSDao.alterTable(db);
        PRODUCT_LISTDao.alterTable(db);
        FAVORITE_PRODUCTSDao.alterTable(db);
        BULK_FORM_IDSDao.alterTable(db);
        HTML_PAGESDao.alterTable(db);
        SUCCESS_FORMSDao.alterTable(db);
        COMPANY_TEMPLATESDao.alterTable(db);
        COMPANY_SPECIFIC_PREDEFINED_VALUESDao.alterTable(db);
        DOMAIN_SETTINGSDao.alterTable(db);
        FAQ_FILESDao.alterTable(db);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, a table that is already missing causes no SQL error.
        ENCRYPTED_LARGE_FORM_DATADao.dropTable(db, ifExists);
        PRODUCTSDao.dropTable(db, ifExists);
        LOGOSDao.dropTable(db, ifExists);
        LOGIN_INFODao.dropTable(db, ifExists);
        LOOKUP_MASTER_DATADao.dropTable(db, ifExists);
        LOOKUP_MASTER_DATA_MAPPINGDao.dropTable(db, ifExists);
        LANGUAGE_BUNDLESDao.dropTable(db, ifExists);
        FIELDSDao.dropTable(db, ifExists);
        GROUPSDao.dropTable(db, ifExists);
        SECTIONSDao.dropTable(db, ifExists);
        MAX_TIMESDao.dropTable(db, ifExists);
        APPIT_SETTINGSDao.dropTable(db, ifExists);
        SETTINGSDao.dropTable(db, ifExists);
        FILE_UPLOAD_STATUSDao.dropTable(db, ifExists);
        PRODUCT_LISTDao.dropTable(db, ifExists);
        FAVORITE_PRODUCTSDao.dropTable(db, ifExists);
        BULK_FORM_IDSDao.dropTable(db, ifExists);
        HTML_PAGESDao.dropTable(db, ifExists);
        SUCCESS_FORMSDao.dropTable(db, ifExists);
        COMPANY_TEMPLATESDao.dropTable(db, ifExists);
        COMPANY_SPECIFIC_PREDEFINED_VALUESDao.dropTable(db, ifExists);
        DOMAIN_SETTINGSDao.dropTable(db, ifExists);
        FAQ_FILESDao.dropTable(db, ifExists);
    }
    
    /**
     * Left abstract because onUpgrade is not implemented here; a subclass such as DevOpenHelper
     * must supply it.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate runs only for a brand-new database file, where no
            // table can exist yet.
            createAllTables(db, false);
        }
    }
    
    /** On upgrade, creates missing tables and adds missing columns; no table is dropped. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // The order matters: tables added to the schema are created first, then older tables
            // gain any new columns, keeping existing rows.
            createAllTables(db, true);
            alterAllTables(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // greenDAO's registerDaoClass builds a DaoConfig for each class and stores it in
        // daoConfigMap, which both newSession overloads pass to DaoSession.
        super(db, SCHEMA_VERSION);
        registerDaoClass(ENCRYPTED_LARGE_FORM_DATADao.class);
        registerDaoClass(PRODUCTSDao.class);
        registerDaoClass(LOGOSDao.class);
        registerDaoClass(LOGIN_INFODao.class);
        registerDaoClass(LOOKUP_MASTER_DATADao.class);
        registerDaoClass(LOOKUP_MASTER_DATA_MAPPINGDao.class);
        registerDaoClass(LANGUAGE_BUNDLESDao.class);
        registerDaoClass(FIELDSDao.class);
        registerDaoClass(GROUPSDao.class);
        registerDaoClass(SECTIONSDao.class);
        registerDaoClass(MAX_TIMESDao.class);
        registerDaoClass(APPIT_SETTINGSDao.class);
        registerDaoClass(SETTINGSDao.class);
        registerDaoClass(FILE_UPLOAD_STATUSDao.class);
        registerDaoClass(PRODUCT_LISTDao.class);
        registerDaoClass(FAVORITE_PRODUCTSDao.class);
        registerDaoClass(BULK_FORM_IDSDao.class);
        registerDaoClass(HTML_PAGESDao.class);
        registerDaoClass(SUCCESS_FORMSDao.class);
        registerDaoClass(COMPANY_TEMPLATESDao.class);
        registerDaoClass(COMPANY_SPECIFIC_PREDEFINED_VALUESDao.class);
        registerDaoClass(DOMAIN_SETTINGSDao.class);
        registerDaoClass(FAQ_FILESDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // The Session identity scope caches entities by key inside one session, so loading the
        // same key twice returns the same instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the identity scope, for example one with no cache, instead of the
        // session-wide default.
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
