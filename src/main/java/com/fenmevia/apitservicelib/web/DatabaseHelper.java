/*
 * Keeps fingerprint records in a local SQLite database through ORMLite, in a single
 * FingerPrintData table. The table is created on first open and is dropped and rebuilt on any
 * version change. A cached DAO, fetched lazily and reset on close, backs the insert, delete and
 * query methods. persistRequest builds a record from loose strings, encrypts the template and
 * stores it, and the queries limit results by userName and productID. The data methods print
 * failures and return false, zero or null, while the schema methods rethrow them as
 * RuntimeException.
 */
package com.fenmevia.apitservicelib.web;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenmevia.appit.utils.StringUtil;
import com.fenmevia.idcs.commons.HandyLogger;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.Dao.CreateOrUpdateStatus;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	private static final String DATABASE_NAME = "Appit.db";
	/**
	 * Raising this number makes the next open call onUpgrade, which discards every stored row.
	 */
	private static final int DATABASE_VERSION = 5;
	/**
	 * Cached DAO for FingerPrintData. It is null until first requested and null again after close.
	 */
	private Dao<FingerPrintData, Integer> simpleDaoRequestStack = null;
	

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
		try {
			HandyLogger.debug(DatabaseHelper.class.getName()+ " onCreate");
			TableUtils.createTable(connectionSource, FingerPrintData.class);
		} catch (Exception e) {
			HandyLogger.debug(DatabaseHelper.class.getName()+ " Can't create database" + e);
			throw new RuntimeException(e);
		}
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource,
			int oldVersion, int newVersion) {
		try {
			HandyLogger.debug(DatabaseHelper.class.getName()+ " onUpgrade");
			// Upgrades keep no data, whatever the old and new versions are: the table is dropped,
			// ignoring a missing table, and onCreate rebuilds it empty.
			TableUtils.dropTable(connectionSource, FingerPrintData.class, true);
			onCreate(db, connectionSource);
		} catch (Exception e) {
			HandyLogger.debug(DatabaseHelper.class.getName()+"Can't drop databases" + e);
			throw new RuntimeException(e);
		}

	}
	
	/**
	 * Asks the helper for a DAO on every call and does not use the cached field.
	 */
	public <T> Dao<Class<T>, Integer> getSimpleDataDao(Class T) throws SQLException {
        return getDao(T);
}
	public Dao<FingerPrintData, Integer> getSimpleDaoFingerPrintData() throws SQLException {
		if (simpleDaoRequestStack == null) {
			simpleDaoRequestStack = getDao(FingerPrintData.class);
		}
		return simpleDaoRequestStack;
	}
	
	@Override
	public void close() {
		// Clearing the cache first means a DAO bound to the closed connection is not handed out
		// again; the next getter call fetches a new one.
		simpleDaoRequestStack = null;
		super.close();

	}
	
	public void deleteTable(){
		try {
			HandyLogger.debug(DatabaseHelper.class.getName()+ " deleteTable");
			// Only drops the table; unlike onUpgrade, it does not call onCreate afterwards.
			TableUtils.dropTable(connectionSource, FingerPrintData.class, true);
			
		} catch (Exception e) {
			HandyLogger.debug(DatabaseHelper.class.getName()+"Can't drop databases" + e);
			throw new RuntimeException(e);
		}
	}
	
	public void clearTable(){
		try {
			HandyLogger.debug(DatabaseHelper.class.getName()+ " deleteTable");
			// Removes every row but keeps the table and its columns.
			TableUtils.clearTable(connectionSource, FingerPrintData.class);
			
		} catch (Exception e) {
			HandyLogger.debug(DatabaseHelper.class.getName()+"Can't drop databases" + e);
			throw new RuntimeException(e);
		}
	}
	
	public boolean persistRequest(String userName,String userCompany,String employeeCode,String employeeCreationDate,String employeeUpdateOn,String employeeEmail,String employeePhone,String clientCustomerNumber,String customerCreatedDate,String customerUpdationDate,String customerEmail,String customerPhone,String fpData,String personID,String customerID,String employeeID,String productID){
		FingerPrintData requestStack=new FingerPrintData();
		requestStack.setEmployeeID(employeeID);
		requestStack.setEmployeeCode(employeeCode);
		requestStack.setEmployeeCreatedOn(employeeCreationDate);
		requestStack.setEmployeeUpdatedOn(employeeUpdateOn);
		requestStack.setEmployeeEmail(employeeEmail);
		requestStack.setEmployeePhone(employeePhone);
		requestStack.setCustomerID(customerID);
		requestStack.setClientCustomerNumber(clientCustomerNumber);
		requestStack.setCustomerCreatedOn(customerCreatedDate);
		requestStack.setCustomerUpdatedOn(customerUpdationDate);
		requestStack.setCustomerEmail(customerEmail);
		requestStack.setCustomerPhone(customerPhone);
		// Employee takes precedence, and an ID counts only when it is non-empty and lacks the -NA-
		// marker. Example: employeeID "-NA-" with customerID "C7" gives Customer. If both IDs are
		// empty or marked, personType is left unset.
		if(!StringUtil.isEmpty(employeeID) && !employeeID.contains("-NA-")){
			requestStack.setPersonType("Employee");
		}else if(!StringUtil.isEmpty(customerID) && !customerID.contains("-NA-")){
			requestStack.setPersonType("Customer");
		}
		requestStack.setUserName(userName);
		requestStack.setUserCompany(userCompany);
		requestStack.setPersonID(personID);
		requestStack.setProductID(productID);
		// The record gets only the encrypted form of the template; the raw fpData is never set on
		// it.
		String encryptedFpData = BaseCommandHandler.encryptorTemplate(fpData);
		requestStack.setMultiFingerTemplate(encryptedFpData);
		// Success means at least one row was written; a storage error yields 0 and therefore
		// false.
		if(createFingerPrintDataEntryInDb(requestStack)>0){
			return true;
		}else{
			return false;
		}
		
	}

	public int createFingerPrintDataEntryInDb(FingerPrintData requestStack) {
		try {
			// The number of changed lines comes from createOrUpdate's status, and any exception
			// becomes 0.
			CreateOrUpdateStatus status = getSimpleDaoFingerPrintData().createOrUpdate(requestStack);
			return status.getNumLinesChanged();
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}
	
	public boolean deleteEmployee(String userName,String employeeID,String productID){
		try {
			DeleteBuilder<FingerPrintData, Integer> deleteBuilder = getSimpleDaoFingerPrintData().deleteBuilder();
			// All three values must match. The method returns true even when no row matched, so
			// true does not prove that a record was removed.
			deleteBuilder.where().eq("userName", userName).and().eq("productID", productID).and().eq("employeeID", employeeID);
			deleteBuilder.delete();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	public boolean deleteCustomer(String userName,String customerID,String productID){
		try {
			DeleteBuilder<FingerPrintData, Integer> deleteBuilder = getSimpleDaoFingerPrintData().deleteBuilder();
			deleteBuilder.where().eq("userName", userName).and().eq("productID", productID).and().eq("customerID", customerID);
			deleteBuilder.delete();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * columnName is used directly as the column to compare, so it must name a real column of the
	 * table.
	 */
	public List<FingerPrintData> getFingerPrintData(String userName,String columnName,String columnValue,String productID){
		try {
			Dao<FingerPrintData, Integer> dao = getSimpleDaoFingerPrintData();
			QueryBuilder<FingerPrintData, Integer> qb = dao.queryBuilder();
			qb.distinct().orderBy("id", true);
			// Rows without a stored template are left out, unlike in getUserData.
			qb.where().eq(columnName, columnValue).and().eq("userName", userName).and().eq("productID", productID).and().isNotNull("multiFingerTemplate");
			List<FingerPrintData> fpList = dao.query(qb.prepare());
			return fpList;
		} catch (Exception e) {
			e.printStackTrace();
			// A failure returns null rather than an empty list, so callers must check for null.
			return null;
		}
	}
	
	public List<FingerPrintData> getUserData(String userName,String productID){
		try {
			Dao<FingerPrintData, Integer> dao = getSimpleDaoFingerPrintData();
			QueryBuilder<FingerPrintData, Integer> qb = dao.queryBuilder();
			// Sorted by customerID ascending. Unlike getFingerPrintData, this keeps rows that have
			// no template.
			qb.distinct().orderBy("customerID", true);
			qb.where().eq("userName", userName).and().eq("productID", productID);
			List<FingerPrintData> fpList = dao.query(qb.prepare());
			return fpList;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}	
}
