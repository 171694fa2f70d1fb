/*
 * Keeps one process-wide EncryptionService that encrypts and decrypts entity fields with two
 * keystore keys, a new key and a live key, chosen by whether the KeyMasterTableDAO returns a "NEW"
 * or a "LIVE" row. Calls must come in order: init(KeyMasterTableDAO) creates the instance and
 * records the keystore path, then init() or init(String, String, String) loads the keys;
 * getInstance throws before the first step, and isInitialized stays false until the live key is
 * loaded. Writes encrypt with the new key when a NEW row exists, else the live key, and store the
 * bytes through a setter found by reflection whose name is "set" + key name + attribute. Reads use
 * the matching getter and fall back from the new key to the live key. The remaining methods build
 * column names, SQL fragments and hex or raw ciphertext with the same key choice.
 */
package com.fenmevia.idcs.security;

import com.fenmevia.idcs.entity.OtherAccountsBO;
import com.fenmevia.idcs.exception.IDCSRuntimeException;
import com.fenmevia.idcs.util.EncryptUtils;
import com.fenmevia.idcs.util.StoreUtil;
import com.fenmevia.util.StringUtil;
import com.sun.jersey.core.util.Base64;

import java.lang.reflect.Method;
import java.security.Key;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class EncryptionService {

	public static final String KEY_ALIAS = "key_alias";
	public static final String KEYSTORE_PASSWORD_PROP = "keystore_password";
	public static final String KEY_PASSWORD_PROP = "key_password";
	public static final String NEW_KEY_PASSWORD_PROP = "new_key_password";
	/**
	 * Each value is read once, when the class loads, from the environment variable of that name,
	 * and is null when the variable is unset.
	 */
	public static final String keyStorePass = System.getenv(KEYSTORE_PASSWORD_PROP);
	public static final String keyPass = System.getenv(KEY_PASSWORD_PROP);
	public static final String newKeyPass = System.getenv(NEW_KEY_PASSWORD_PROP);
	public static final String keyAlias = System.getenv(KEY_ALIAS);
	private static final Logger logger = Logger.getLogger(EncryptionService.class);
	private static final int SLEEP_TIME_1000 = 1000;
	/**
	 * Volatile so that threads polling isInitialized see the instance that init publishes.
	 */
	private static volatile EncryptionService _instance = null;

	/**
	 * Set by init(KeyMasterTableDAO) from getDefaultKeystore and used as the keystore location
	 * whenever keys are loaded.
	 */
	private String keyStorePath;
	private Key newKey;
	/**
	 * Volatile because a non-null live key is what marks the service as ready to the threads
	 * waiting in waitForEncryptionServiceInit.
	 */
	private volatile Key liveKey;

	private KeyMasterTableDAO keyMasterTableDAO;

	public static EncryptionService getInstance() {
		if (_instance == null) {
			throw new IDCSRuntimeException("This is not yet initiated!");
		}
		return _instance;
	} 

	// wait infinitely until encryption service successfully inits
	public static void waitForEncryptionServiceInit() {
		// Polls once a second with no timeout, so it blocks for as long as the live key stays
		// unloaded; on interrupt it restores the interrupt flag and returns without the service
		// being ready.
		while (!isInitialized()) {
			try {
				Thread.sleep(SLEEP_TIME_1000);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			} catch (Exception e) {
				if (logger.isDebugEnabled()) {
					logger.error("EncryptionService.waitForEncryptionServiceInit - Error - ", e);
				} else {
					logger.error("EncryptionService.waitForEncryptionServiceInit - Error - " + e);
				}
			}
		}
	}

	public static boolean isInitialized() {
		return _instance != null && _instance.liveKey != null;
	}
	
	/**
	 * Synchronized so that concurrent callers create a single instance; a later call only logs a
	 * warning and keeps the first DAO, and errors are logged rather than thrown.
	 */
	public static synchronized void init(KeyMasterTableDAO keyMasterTableDAOInstance) {
		logger.info("init() - start");
		try {
			if(_instance != null) {
				logger.warn("Already initialized");
				return;
			}
			
			_instance = new EncryptionService();
			_instance.keyStorePath = getDefaultKeystore();
			_instance.keyMasterTableDAO = keyMasterTableDAOInstance;
			 
		} catch (Exception e) {
			logger.error("init( KeyMasterTableDAO keyMasterTableDAOInstance=" + keyMasterTableDAOInstance + ")", e);
		}
		logger.info("init() - end");
	}
	
	public static String getDefaultKeystore() {
		// Resolves to "<shared file system root>/security/.keystore".
		return StoreUtil.getInstance().getSharedFileSystemRoot() + "/security/.keystore";
	} 

	private EncryptionService() {
	}

	/**
	 * Works without the singleton: on every call it loads the key named by the key_alias
	 * environment variable from the default keystore, Base64-decodes the input and decrypts it,
	 * and it wraps any Throwable in IDCSRuntimeException.
	 */
	public static String decrypt(String encodedstr) {
		try {
			Key key = EncryptUtils.getKey(keyAlias, keyPass, keyStorePass, getDefaultKeystore());
			return EncryptUtils.decrypt(Base64.decode(encodedstr), key);
		} catch (Throwable e) {
			throw new IDCSRuntimeException(e);
		}
	}
	
	public static void init() {
		try {
			// Uses the passwords taken from the environment at class load.
			init(keyStorePass, newKeyPass, keyPass);
		} catch (Throwable e) {
			throw new IDCSRuntimeException(e);
		}
	}

	/**
	 * Expects init(KeyMasterTableDAO) to have run, since it reads the DAO and the keystore path
	 * from _instance. Each key is loaded only when its password is given and its table row exists,
	 * and the alias comes from that row rather than from key_alias. When a step is skipped, the
	 * key already held is left unchanged.
	 */
	public static void init(String keyStorePassword, String newKeyPassword, String liveKeyPassword) throws Exception {
		logger.info(" EncryptionService init() start");

		if (!StringUtil.isNull(newKeyPassword)) {
			KeyMasterTable newKeyMasterTable = _instance.keyMasterTableDAO.get("NEW");
			if (newKeyMasterTable != null) {
				_instance.newKey = EncryptUtils.getKey(newKeyMasterTable.getKeyAlias(), newKeyPassword,
						keyStorePassword, _instance.keyStorePath);
				logger.info(" EncryptionService init() If condition of newKeyPassword");
			}
		}
		if (_instance.newKey == null) {
			logger.info(" EncryptionService  _instance.newKey  is NULL");
		} else {
			logger.info(" EncryptionService  _instance.newKey  is loaded");
		}

		if (!StringUtil.isNull(liveKeyPassword)) {
			KeyMasterTable liveKeyMasterTablde = _instance.keyMasterTableDAO.get("LIVE");
			if (liveKeyMasterTablde != null) {
				_instance.liveKey = EncryptUtils.getKey(liveKeyMasterTablde.getKeyAlias(), liveKeyPassword,
						keyStorePassword, _instance.keyStorePath);
				logger.info(" EncryptionService init() If condition of liveKeyPassword");
			}
		}
		if (_instance.liveKey == null) {
			logger.info(" EncryptionService  _instance.liveKey  is NULL");
		} else {
			logger.info(" EncryptionService  _instance.liveKey  is loaded");
		}

	}

	public String getKeyStorePath() {
		return this.keyStorePath;
	}

	public KeyMasterTableDAO getKeyMasterTableDAO() {
		return this.keyMasterTableDAO;
	}

	public void setEncryptedValue(Object pojoEntity, String attributeName, String value) throws Exception {
		// With attribute "email" and a NEW row whose key name is "Key2", this picks newKey and the
		// setter name "setKey2Email".
		Object[] keyAndMethodName = getKeyAndMethodName(attributeName);

		byte[] encryptedData = EncryptUtils.encrypt(value, ((Key) keyAndMethodName[0]));
		// The ciphertext is passed to the entity as a byte array.
		setValueOf(pojoEntity, encryptedData, (String) keyAndMethodName[1]);
	}

	/**
	 * Returns a two-element array: the chosen Key at index 0 and the setter name at index 1. The
	 * new key is used whenever a NEW row exists, even if init did not load it, and the live key is
	 * used otherwise. The attribute must be non-empty (substring(0, 1) throws on ""), and at least
	 * one of the two rows must exist so that the key name can be read.
	 */
	private Object[] getKeyAndMethodName(String attributeName) throws Exception {
		Object[] keyAndMethodArr = new Object[2];

		KeyMasterTable keyMasterTable = this.keyMasterTableDAO.get("NEW");
		Key key;
		if (keyMasterTable != null) {
			key = this.newKey;
		} else {
			keyMasterTable = this.keyMasterTableDAO.get("LIVE");
			key = this.liveKey;
		}

		keyAndMethodArr[0] = key;

		StringBuilder convertToBeans = new StringBuilder();
		// Only the first letter is upper-cased and the rest is kept, so "ssnNumber" becomes
		// "SsnNumber".
		convertToBeans.append(attributeName.substring(0, 1).toUpperCase());
		if (attributeName.length() > 1) {
			convertToBeans.append(attributeName.substring(1, attributeName.length()));
		}

		keyAndMethodArr[1] = "set" + keyMasterTable.getKeyName() + convertToBeans.toString();
		return keyAndMethodArr;
	}

	/**
	 * Reads the bytes through the NEW-key getter and decrypts them with newKey. If that throws or
	 * gives null, it reads again through the LIVE-key getter and decrypts with liveKey, so values
	 * written before a key change can still be read. A failure on the live path propagates to the
	 * caller.
	 */
	public String getDecryptedValue(Object pojoEntity, String attributName) throws Exception {
		byte[] encriptedData = fetchEncryptedValue(pojoEntity, attributName, "NEW");
		String plainText;
		try {
			plainText = EncryptUtils.decrypt(encriptedData, this.newKey);
		} catch (Exception e) {
			logger.error("getDecryptedValue()", e);
			plainText = decryptWithLiveKey(pojoEntity, attributName);
		}
		if (plainText == null) {
			plainText = decryptWithLiveKey(pojoEntity, attributName);
		}
		return plainText;
	}

	/**
	 * Returns null when the DAO has no row of the given type; otherwise it calls the getter named
	 * "get" + key name + capitalized attribute, for example "getKey1Ssn".
	 */
	private byte[] fetchEncryptedValue(Object pojoEntity, String attributName, String key_type) throws Exception {
		KeyMasterTable keyMasterTable = this.keyMasterTableDAO.get(key_type);
		if (keyMasterTable != null) {
			StringBuilder convertToBeans2 = new StringBuilder();
			convertToBeans2.append(attributName.substring(0, 1).toUpperCase());
			if (attributName.length() > 1) {
				convertToBeans2.append(attributName.substring(1, attributName.length()));
			}
			byte[] encriptedData = getValueOf(pojoEntity,
					"get" + keyMasterTable.getKeyName() + convertToBeans2.toString());
			return encriptedData;
		} else {
			return null;
		}
	}

	private String decryptWithLiveKey(Object pojoEntity, String attributName) throws Exception {
		byte[] encriptedData = fetchEncryptedValue(pojoEntity, attributName, "LIVE");
		// Not guarded; any exception from the live-key decryption goes to the caller.
		String plainText = EncryptUtils.decrypt(encriptedData, this.liveKey);
		return plainText;
	}

	/**
	 * Applies the same NEW-then-LIVE fallback as getDecryptedValue, but returns raw bytes from
	 * EncryptUtils.decryptToByteArray instead of a String.
	 */
	public byte[] getDecryptedValueAsByteArray(Object pojoEntity, String attributName) throws Exception {
		byte[] encriptedData = fetchEncryptedValue(pojoEntity, attributName, "NEW");
		byte[] plainTextArr = null;
		try {
			plainTextArr = EncryptUtils.decryptToByteArray(encriptedData, this.newKey);
		} catch (Exception e) {
			logger.error("getDecryptedValueAsByteArray()", e);
			plainTextArr = decryptToByteArrayWithLiveKey(pojoEntity, attributName);
		}
		if (plainTextArr == null) {
			plainTextArr = decryptToByteArrayWithLiveKey(pojoEntity, attributName);
		}
		return plainTextArr;
	}

	private byte[] decryptToByteArrayWithLiveKey(Object pojoEntity, String attributName) throws Exception {
		byte[] encriptedData = fetchEncryptedValue(pojoEntity, attributName, "LIVE");
		byte[] plainTextArr = EncryptUtils.decryptToByteArray(encriptedData, this.liveKey);
		return plainTextArr;
	}

	/**
	 * Searches the public methods, including inherited ones, and invokes the first whose name
	 * matches, passing the byte array as its only argument. When overloads share the name, the
	 * choice depends on the order returned by getMethods. When no method matches, nothing happens.
	 */
	private void setValueOf(Object entity, byte[] value, String methodWithName) throws Exception {
		Method[] methodList = entity.getClass().getMethods();
		for (int j = 0; j < methodList.length; j++) {
			if (methodList[j].getName().equals(methodWithName)) {
				Object args[] = { value };
				methodList[j].invoke(entity, args);
				break;
			}
		}
	}

	/**
	 * Returns the result of the first public method whose name matches, cast to byte[]; returns
	 * null when no method matches.
	 */
	private byte[] getValueOf(Object entity, String methodWithName) throws Exception {
		Method[] methodList = entity.getClass().getMethods();
		for (int j = 0; j < methodList.length; j++) {
			if (methodList[j].getName().equals(methodWithName)) {
				return (byte[]) methodList[j].invoke(entity);
			}
		}
		return null;
	}

	public static void main(String[] args) {
		EncryptionService es = new EncryptionService();
		byte value[] = { 'a', 'b', 'c' };
		try {
			// getInstance throws unless init(KeyMasterTableDAO) has run; any exception is only
			// logged as a warning.
			EncryptionService.getInstance().setValueOf(es, value, "setAbc");
		} catch (Exception e) {
			logger.warn("main(String[] str=" + args + ") - exception ignored", e);
		}
	}

	/**
	 * Builds " alias.column = ?", where the column is the key name with its first letter
	 * lower-cased plus the attribute. For example, key name "Key1", alias "t" and attribute "ssn"
	 * give " t.key1Ssn = ?". The caller binds the ciphertext bytes, as getEncryptedBytesValue
	 * returns them, to the parameter.
	 */
	public String createWhereClause(String attributName, String table_alias, String value) throws Exception {
		// Uses the same NEW-then-LIVE choice as the write path, so the column named is the one
		// that current writes fill.
		KeyMasterTable keyMasterTable = this.keyMasterTableDAO.get("NEW");
		if (keyMasterTable == null) {
			keyMasterTable = this.keyMasterTableDAO.get("LIVE");
		}

		StringBuilder convertToBeans = new StringBuilder();
		convertToBeans.append(attributName.substring(0, 1).toUpperCase());
		if (attributName.length() > 1) {
			convertToBeans.append(attributName.substring(1, attributName.length()));
		}

		StringBuilder dbColName = new StringBuilder();
		dbColName.append(keyMasterTable.getKeyName().substring(0, 1).toLowerCase());
		dbColName.append(keyMasterTable.getKeyName().substring(1, keyMasterTable.getKeyName().length()));

		StringBuilder whereCondition = new StringBuilder();
		whereCondition.append(" ");
		// When the alias is absent, the alias prefix is left out, giving for example " key1Ssn =
		// ?".
		if (!StringUtil.isNull(table_alias)) {
			whereCondition.append(table_alias + ".");
		}
		whereCondition.append(dbColName.toString() + convertToBeans.toString() + " = ?");
		return whereCondition.toString();
	}

	/**
	 * Returns a two-element list: the column name, then the ciphertext of value made with the key
	 * chosen the same way as in setEncryptedValue. Key name "Key1" with attribute "ssn" gives
	 * ["key1Ssn", bytes].
	 */
	public List<Object> getColNameAndEncryptedValue(String attributName, String value) throws Exception {
		byte[] encryptedData;
		KeyMasterTable keyMasterTable = this.keyMasterTableDAO.get("NEW");
		if (keyMasterTable != null) {
			encryptedData = EncryptUtils.encrypt(value, this.newKey); 
		} else {
			keyMasterTable = this.keyMasterTableDAO.get("LIVE");
			encryptedData = EncryptUtils.encrypt(value, this.liveKey);
		}

		List<Object> colNameAndValue = new ArrayList<>();
		// When the attribute is absent, the key name is used unchanged as the column, for example
		// ["Key1", bytes], and its first letter is not lower-cased.
		if (!StringUtil.isNull(attributName)) {
			StringBuilder convertToBeans = new StringBuilder();
			convertToBeans.append(attributName.substring(0, 1).toUpperCase());
			if (attributName.length() > 1) {
				convertToBeans.append(attributName.substring(1, attributName.length()));
			}

			String dbColName1 = keyMasterTable.getKeyName().substring(0, 1).toLowerCase();
			String dbColName2 = keyMasterTable.getKeyName().substring(1, keyMasterTable.getKeyName().length());

			StringBuilder dbColName = new StringBuilder();
			dbColName.append(dbColName1 + dbColName2 + convertToBeans.toString());

			colNameAndValue.add(dbColName.toString());
			colNameAndValue.add(encryptedData);
		} else {
			colNameAndValue.add(keyMasterTable.getKeyName());
			colNameAndValue.add(encryptedData);
		}
		

		return colNameAndValue;
	}

	
	/**
	 * Byte-array counterpart of setEncryptedValue(Object, String, String), with the same key
	 * choice and setter naming.
	 */
	public void setEncryptedValue(Object pojoEntity, String attributeName, byte[] value) throws Exception {
		Object[] keyAndMethodName = getKeyAndMethodName(attributeName);

		byte[] encryptedData = EncryptUtils.encrypt(value, ((Key) keyAndMethodName[0]));
		setValueOf(pojoEntity, encryptedData, (String) keyAndMethodName[1]);
	}
	
	/**
	 * Treats attributName as the full getter name rather than an attribute, and returns null when
	 * it is absent.
	 */
	private byte[] fetchEncryptedValue(Object pojoEntity, String attributName) throws Exception {
		if (!StringUtil.isNull(attributName)) {
			byte[] encriptedData = getValueOf(pojoEntity, attributName);
			return encriptedData;
		} else {
			return null;
		}
	}
	
	
	/**
	 * Decrypts the value read by primarymethodName with newKey. If that throws or gives null, it
	 * decrypts the value read by secondarymethodName with liveKey.
	 */
	public String getDecryptedValueOfKhataId(Object pojoEntity, String primarymethodName, String secondarymethodName) throws Exception {
		byte[] encriptedData =  fetchEncryptedValueKhataId(pojoEntity, primarymethodName);
		String plainText;
		try {
			plainText = EncryptUtils.decrypt(encriptedData, this.newKey);
		} catch (Exception e) {
			logger.error("getDecryptedValue()", e);
			encriptedData = fetchEncryptedValueKhataId(pojoEntity, secondarymethodName);
			plainText = EncryptUtils.decrypt(encriptedData, this.liveKey);
		}
		if (plainText == null) {
			encriptedData = fetchEncryptedValueKhataId(pojoEntity, secondarymethodName);
			plainText = EncryptUtils.decrypt(encriptedData, this.liveKey);
		}
		return plainText;
	}
	
	 /**
	  * The entity must be an OtherAccountsBO, or the cast throws. A method name containing "Key1"
	  * selects getKey1OtherAccountsId and any other name selects getKey2OtherAccountsId; an absent
	  * name gives null.
	  */
	 private byte[] fetchEncryptedValueKhataId(Object pojoEntity, String methodName)
		      throws Exception
		   {
		     byte[] encriptedData = (byte[])null;
		     if (!StringUtil.isNull(methodName))
		     {
		       if (methodName.contains("Key1")) {
		         encriptedData = ((OtherAccountsBO)pojoEntity).getKey1OtherAccountsId();
		       } else {
		    	   encriptedData = ((OtherAccountsBO)pojoEntity).getKey2OtherAccountsId();
		       }
		     }
		     return encriptedData;
		   }
	 
	 
	 /**
	  * Returns the NEW-key getter name at index 0 and the LIVE-key getter name at index 1; an
	  * element stays null when its row is missing, so callers can try both.
	  */
	 public String[] getLiveandNewKeyMethodName(String attributeName) throws Exception {
			String[] getNewandLiveKeyNameArr = new String[2];
			 
			KeyMasterTable keyMasterTable1 = this.keyMasterTableDAO.get("NEW");
			if (keyMasterTable1 != null) {
				StringBuilder convertToBeans = new StringBuilder();
				convertToBeans.append(attributeName.substring(0, 1).toUpperCase());
				if (attributeName.length() > 1) {
					convertToBeans.append(attributeName.substring(1, attributeName.length()));
				}

				getNewandLiveKeyNameArr[0] = "get" + keyMasterTable1.getKeyName() + convertToBeans.toString();
			}
			
			KeyMasterTable keyMasterTable2 = this.keyMasterTableDAO.get("LIVE");
			if (keyMasterTable2 != null) {
				StringBuilder convertToBeans1 = new StringBuilder();
				convertToBeans1.append(attributeName.substring(0, 1).toUpperCase());
				if (attributeName.length() > 1) {
					convertToBeans1.append(attributeName.substring(1, attributeName.length()));
				}

				getNewandLiveKeyNameArr[1] = "get" + keyMasterTable2.getKeyName() + convertToBeans1.toString();
			}
			
			return getNewandLiveKeyNameArr;
			
		}
	 
	 
	 /**
	  * Encrypts with the same NEW-then-LIVE key choice and returns the ciphertext as the text
	  * produced by EncryptUtils.asHex.
	  */
	 public String getEncryptedValue(String value) throws Exception {
			byte[] encryptedData;
			String asHex ;
			KeyMasterTable keyMasterTable = this.keyMasterTableDAO.get("NEW");
			Key key;
			if (keyMasterTable != null) {
				key = this.newKey;
				encryptedData = EncryptUtils.encrypt(value, key);
				
			
			} else {
			   keyMasterTable = this.keyMasterTableDAO.get("LIVE");
				key = this.liveKey;
				encryptedData = EncryptUtils.encrypt(value, key);
			    
			}
			
			 asHex = EncryptUtils.asHex(encryptedData);
			return asHex;
		}
	 
	 /**
	  * Decrypts with a single key chosen the same way as for encryption and has no fallback to the
	  * other key.
	  */
	 public String getDecryptedValue(byte[] encriptedData) throws Exception {
			
			String plainText;
			Key key ;
			KeyMasterTable keyMasterTable = this.keyMasterTableDAO.get("NEW");
			if (keyMasterTable != null) {
				key = this.newKey;
				
			} else {
				keyMasterTable = this.keyMasterTableDAO.get("LIVE");
				key = this.liveKey;
			}
			
			plainText = EncryptUtils.decrypt(encriptedData, key);
			
			return plainText;
		}
	 
	 
	 /**
	  * Same key choice as getEncryptedValue, but returns the raw ciphertext, as bound to the
	  * parameter of the clause from createWhereClause.
	  */
	 public byte[] getEncryptedBytesValue(String value) throws Exception {
			byte[] encryptedData;
			KeyMasterTable keyMasterTable = this.keyMasterTableDAO.get("NEW");
			Key key;
			if (keyMasterTable != null) {
				key = this.newKey;
				encryptedData = EncryptUtils.encrypt(value, key);
			} else {
				keyMasterTable = this.keyMasterTableDAO.get("LIVE");
				key = this.liveKey;
				encryptedData = EncryptUtils.encrypt(value, key);
			    
			}
			return encryptedData;
		}
	 
	 
	 /**
	  * Returns the key name of the active row in lower case, so "Key1" becomes "key1"; at least
	  * one of the NEW and LIVE rows must exist.
	  */
	 public String getEncryptionkey() throws Exception {
			
			String keyName;
			KeyMasterTable keyMasterTable = this.keyMasterTableDAO.get("NEW");
			if (keyMasterTable != null) {
				keyName = keyMasterTable.getKeyName();
				
			} else {
				keyMasterTable = this.keyMasterTableDAO.get("LIVE");
				keyName = keyMasterTable.getKeyName();
			}
			
			return keyName.toLowerCase();
	 }
	 
}
