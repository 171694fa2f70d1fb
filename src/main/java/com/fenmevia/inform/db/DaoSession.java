/*
 * Builds and holds one data access object for each of 23 greenDAO entity tables on a single SQLite
 * database, reachable by typed getter or by table name. The constructor works in three fixed
 * passes: it copies each table's DaoConfig and gives the copy an identity scope, then builds each
 * DAO from its copy and this session, then registers each DAO under its entity class. The
 * per-table configs are the state that the DAOs and clear() share, since clear() empties their
 * identity scopes. getDAO maps a table name string to the same DAO instances the getters return,
 * typed as the web library's DAOInterface.
 */
package com.fenmevia.inform.db;

import android.database.sqlite.SQLiteDatabase;

import com.fenmevia.apitservicelib.web.DAOInterface;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-table configs owned by this session, one for each DAO field below. Each is a clone of
     * the map entry, so initialising an identity scope on it leaves the shared map entry
     * untouched, and it is the object whose scope clear() empties later.
     */
    private final DaoConfig encryptedLargeFormDataDaoConfig;
    private final DaoConfig productsDaoConfig;
    private final DaoConfig logosDaoConfig;
    private final DaoConfig loginInfoDaoConfig;
    private final DaoConfig lookupMasterDataDaoConfig;
    private final DaoConfig lookupMasterDataMappingDaoConfig;
    private final DaoConfig languageBundlesDaoConfig;
    private final DaoConfig fieldsDaoConfig;
    private final DaoConfig groupsDaoConfig;
    private final DaoConfig sectionsDaoConfig;
    private final DaoConfig maxTimesDaoConfig;
    private final DaoConfig appitSettingsDaoConfig;
    private final DaoConfig settingsDaoConfig;
    private final DaoConfig fileUploadStatusDaoConfig;
    private final DaoConfig productListDaoConfig;
    private final DaoConfig favoriteProductsDaoConfig;
    private final DaoConfig bulkFormIdsDaoConfig;
    private final DaoConfig htmlPagesDaoConfig;
    private final DaoConfig successFormsDaoConfig;
    private final DaoConfig companyTemplatesDaoConfig;
    private final DaoConfig companySpecificPredefinedValuesDaoConfig;
    private final DaoConfig domainSettingsDaoConfig;
    private final DaoConfig faqFilesDaoConfig;

    /**
     * One DAO per table, created once in the constructor and never replaced; the getters and
     * getDAO hand out these same instances, so a caller that fetches a DAO twice gets one object.
     */
    private final ENCRYPTED_LARGE_FORM_DATADao encryptedLargeFormDataDao;
    private final PRODUCTSDao productsDao;
    private final LOGOSDao logosDao;
    private final LOGIN_INFODao loginInfoDao;
    private final LOOKUP_MASTER_DATADao lookupMasterDataDao;
    private final LOOKUP_MASTER_DATA_MAPPINGDao lookupMasterDataMappingDao;
    private final LANGUAGE_BUNDLESDao languageBundlesDao;
    private final FIELDSDao fieldsDao;
    private final GROUPSDao groupsDao;
    private final SECTIONSDao sectionsDao;
    private final MAX_TIMESDao maxTimesDao;
    private final APPIT_SETTINGSDao appitSettingsDao;
    private final SETTINGSDao settingsDao;
    private final FILE_UPLOAD_STATUSDao fileUploadStatusDao;
    private final PRODUCT_LISTDao productListDao;
    private final FAVORITE_PRODUCTSDao favoriteProductsDao;
    private final BULK_FORM_IDSDao bulkFormIdsDao;
    private final HTML_PAGESDao htmlPagesDao;
    private final SUCCESS_FORMSDao successFormsDao;
    private final COMPANY_TEMPLATESDao companyTemplatesDao;
    private final COMPANY_SPECIFIC_PREDEFINED_VALUESDao companySpecificPredefinedValuesDao;
    private final DOMAIN_SETTINGSDao domainSettingsDao;
    private final FAQ_FILESDao faqFilesDao;

    /**
     * The map must hold an entry for each of the 23 DAO classes: a missing key makes get return
     * null and the following clone() throw NullPointerException, so construction fails rather than
     * leaving a table without a DAO. The type argument is applied unchanged to every table, so all
     * identity scopes here are of one kind.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // AbstractDaoSession keeps this database for its own work, such as running transactions;
        // super has to come first in a Java constructor.
        super(db);

        // Config pass: each entry is cloned before initIdentityScope so the caller's map stays a
        // reusable template, and a second session built from the same map gets fresh copies of its
        // own. Every following pair repeats this step for one table.
        encryptedLargeFormDataDaoConfig = daoConfigMap.get(ENCRYPTED_LARGE_FORM_DATADao.class).clone();
        encryptedLargeFormDataDaoConfig.initIdentityScope(type);

        productsDaoConfig = daoConfigMap.get(PRODUCTSDao.class).clone();
        productsDaoConfig.initIdentityScope(type);

        logosDaoConfig = daoConfigMap.get(LOGOSDao.class).clone();
        logosDaoConfig.initIdentityScope(type);

        loginInfoDaoConfig = daoConfigMap.get(LOGIN_INFODao.class).clone();
        loginInfoDaoConfig.initIdentityScope(type);

        lookupMasterDataDaoConfig = daoConfigMap.get(LOOKUP_MASTER_DATADao.class).clone();
        lookupMasterDataDaoConfig.initIdentityScope(type);

        lookupMasterDataMappingDaoConfig = daoConfigMap.get(LOOKUP_MASTER_DATA_MAPPINGDao.class).clone();
        lookupMasterDataMappingDaoConfig.initIdentityScope(type);

        languageBundlesDaoConfig = daoConfigMap.get(LANGUAGE_BUNDLESDao.class).clone();
        languageBundlesDaoConfig.initIdentityScope(type);

        fieldsDaoConfig = daoConfigMap.get(FIELDSDao.class).clone();
        fieldsDaoConfig.initIdentityScope(type);

        groupsDaoConfig = daoConfigMap.get(GROUPSDao.class).clone();
        groupsDaoConfig.initIdentityScope(type);

        sectionsDaoConfig = daoConfigMap.get(SECTIONSDao.class).clone();
        sectionsDaoConfig.initIdentityScope(type);

        maxTimesDaoConfig = daoConfigMap.get(MAX_TIMESDao.class).clone();
        maxTimesDaoConfig.initIdentityScope(type);

        appitSettingsDaoConfig = daoConfigMap.get(APPIT_SETTINGSDao.class).clone();
        appitSettingsDaoConfig.initIdentityScope(type);

        settingsDaoConfig = daoConfigMap.get(SETTINGSDao.class).clone();
        settingsDaoConfig.initIdentityScope(type);

        fileUploadStatusDaoConfig = daoConfigMap.get(FILE_UPLOAD_STATUSDao.class).clone();
        fileUploadStatusDaoConfig.initIdentityScope(type);

        productListDaoConfig = daoConfigMap.get(PRODUCT_LISTDao.class).clone();
        productListDaoConfig.initIdentityScope(type);

        favoriteProductsDaoConfig = daoConfigMap.get(FAVORITE_PRODUCTSDao.class).clone();
        favoriteProductsDaoConfig.initIdentityScope(type);

        bulkFormIdsDaoConfig = daoConfigMap.get(BULK_FORM_IDSDao.class).clone();
        bulkFormIdsDaoConfig.initIdentityScope(type);

        htmlPagesDaoConfig = daoConfigMap.get(HTML_PAGESDao.class).clone();
        htmlPagesDaoConfig.initIdentityScope(type);

        successFormsDaoConfig = daoConfigMap.get(SUCCESS_FORMSDao.class).clone();
        successFormsDaoConfig.initIdentityScope(type);

        companyTemplatesDaoConfig = daoConfigMap.get(COMPANY_TEMPLATESDao.class).clone();
        companyTemplatesDaoConfig.initIdentityScope(type);

        companySpecificPredefinedValuesDaoConfig = daoConfigMap.get(COMPANY_SPECIFIC_PREDEFINED_VALUESDao.class)
                .clone();
        companySpecificPredefinedValuesDaoConfig.initIdentityScope(type);

        domainSettingsDaoConfig = daoConfigMap.get(DOMAIN_SETTINGSDao.class).clone();
        domainSettingsDaoConfig.initIdentityScope(type);

        // Last config of the pass; every config must exist before the DAO pass below, since each
        // DAO constructor takes its config.
        faqFilesDaoConfig = daoConfigMap.get(FAQ_FILESDao.class).clone();
        faqFilesDaoConfig.initIdentityScope(type);

        // DAO pass: each DAO takes its own cloned config and a reference to this session. The
        // final config fields read here are assigned above, and Java rejects reading a blank final
        // field before it is definitely assigned, so this pass cannot move ahead of the config
        // pass.
        encryptedLargeFormDataDao = new ENCRYPTED_LARGE_FORM_DATADao(encryptedLargeFormDataDaoConfig, this);
        productsDao = new PRODUCTSDao(productsDaoConfig, this);
        logosDao = new LOGOSDao(logosDaoConfig, this);
        loginInfoDao = new LOGIN_INFODao(loginInfoDaoConfig, this);
        lookupMasterDataDao = new LOOKUP_MASTER_DATADao(lookupMasterDataDaoConfig, this);
        lookupMasterDataMappingDao = new LOOKUP_MASTER_DATA_MAPPINGDao(lookupMasterDataMappingDaoConfig, this);
        languageBundlesDao = new LANGUAGE_BUNDLESDao(languageBundlesDaoConfig, this);
        fieldsDao = new FIELDSDao(fieldsDaoConfig, this);
        groupsDao = new GROUPSDao(groupsDaoConfig, this);
        sectionsDao = new SECTIONSDao(sectionsDaoConfig, this);
        maxTimesDao = new MAX_TIMESDao(maxTimesDaoConfig, this);
        appitSettingsDao = new APPIT_SETTINGSDao(appitSettingsDaoConfig, this);
        settingsDao = new SETTINGSDao(settingsDaoConfig, this);
        fileUploadStatusDao = new FILE_UPLOAD_STATUSDao(fileUploadStatusDaoConfig, this);
        productListDao = new PRODUCT_LISTDao(productListDaoConfig, this);
        favoriteProductsDao = new FAVORITE_PRODUCTSDao(favoriteProductsDaoConfig, this);
        bulkFormIdsDao = new BULK_FORM_IDSDao(bulkFormIdsDaoConfig, this);
        htmlPagesDao = new HTML_PAGESDao(htmlPagesDaoConfig, this);
        successFormsDao = new SUCCESS_FORMSDao(successFormsDaoConfig, this);
        companyTemplatesDao = new COMPANY_TEMPLATESDao(companyTemplatesDaoConfig, this);
        companySpecificPredefinedValuesDao = new COMPANY_SPECIFIC_PREDEFINED_VALUESDao
                (companySpecificPredefinedValuesDaoConfig, this);
        domainSettingsDao = new DOMAIN_SETTINGSDao(domainSettingsDaoConfig, this);
        faqFilesDao = new FAQ_FILESDao(faqFilesDaoConfig, this);

        // Registration pass: the base session maps each entity class to its DAO, so generic
        // session calls such as insert(entity) or load(PRODUCTS.class, key) reach the right table.
        // It runs last because it needs the DAOs built above.
        registerDao(ENCRYPTED_LARGE_FORM_DATA.class, encryptedLargeFormDataDao);
        registerDao(PRODUCTS.class, productsDao);
        registerDao(LOGOS.class, logosDao);
        registerDao(LOGIN_INFO.class, loginInfoDao);
        registerDao(LOOKUP_MASTER_DATA.class, lookupMasterDataDao);
        registerDao(LOOKUP_MASTER_DATA_MAPPING.class, lookupMasterDataMappingDao);
        registerDao(LANGUAGE_BUNDLES.class, languageBundlesDao);
        registerDao(FIELDS.class, fieldsDao);
        registerDao(GROUPS.class, groupsDao);
        registerDao(SECTIONS.class, sectionsDao);
        registerDao(MAX_TIMES.class, maxTimesDao);
        registerDao(APPIT_SETTINGS.class, appitSettingsDao);
        registerDao(SETTINGS.class, settingsDao);
        registerDao(FILE_UPLOAD_STATUS.class, fileUploadStatusDao);
        registerDao(PRODUCT_LIST.class, productListDao);
        registerDao(FAVORITE_PRODUCTS.class, favoriteProductsDao);
        registerDao(BULK_FORM_IDS.class, bulkFormIdsDao);
        registerDao(HTML_PAGES.class, htmlPagesDao);
        registerDao(SUCCESS_FORMS.class, successFormsDao);
        registerDao(COMPANY_TEMPLATES.class, companyTemplatesDao);
        registerDao(COMPANY_SPECIFIC_PREDEFINED_VALUES.class, companySpecificPredefinedValuesDao);
        registerDao(DOMAIN_SETTINGS.class, domainSettingsDao);
        registerDao(FAQ_FILES.class, faqFilesDao);
    }

    /**
     * Empties the identity scope of every table, so later loads read rows from the database
     * instead of returning cached entity objects; entities already held by callers stay as they
     * are, but a new load of the same key produces a new object. No rows in the database are
     * changed.
     */
    public void clear() {
        // Each scope is reached through the config that the matching DAO was built with, so the
        // DAO sees the emptied cache at once.
        encryptedLargeFormDataDaoConfig.getIdentityScope().clear();
        productsDaoConfig.getIdentityScope().clear();
        logosDaoConfig.getIdentityScope().clear();
        loginInfoDaoConfig.getIdentityScope().clear();
        lookupMasterDataDaoConfig.getIdentityScope().clear();
        lookupMasterDataMappingDaoConfig.getIdentityScope().clear();
        languageBundlesDaoConfig.getIdentityScope().clear();
        fieldsDaoConfig.getIdentityScope().clear();
        groupsDaoConfig.getIdentityScope().clear();
        sectionsDaoConfig.getIdentityScope().clear();
        maxTimesDaoConfig.getIdentityScope().clear();
        appitSettingsDaoConfig.getIdentityScope().clear();
        settingsDaoConfig.getIdentityScope().clear();
        fileUploadStatusDaoConfig.getIdentityScope().clear();
        productListDaoConfig.getIdentityScope().clear();
        favoriteProductsDaoConfig.getIdentityScope().clear();
        bulkFormIdsDaoConfig.getIdentityScope().clear();
        htmlPagesDaoConfig.getIdentityScope().clear();
        successFormsDaoConfig.getIdentityScope().clear();
        companyTemplatesDaoConfig.getIdentityScope().clear();
        companySpecificPredefinedValuesDaoConfig.getIdentityScope().clear();
        domainSettingsDaoConfig.getIdentityScope().clear();
        faqFilesDaoConfig.getIdentityScope().clear();
    }

    /**
     * Plain getters follow, one per table; each returns the field set in the constructor and never
     * creates a DAO, so repeated calls are cheap and return the same object.
     */
    public ENCRYPTED_LARGE_FORM_DATADao getENCRYPTED_LARGE_FORM_DATADao() {
        return encryptedLargeFormDataDao;
    }

    public PRODUCTSDao getPRODUCTSDao() {
        return productsDao;
    }

    public LOGOSDao getLOGOSDao() {
        return logosDao;
    }

    public LOGIN_INFODao getLOGIN_INFODao() {
        return loginInfoDao;
    }

    public LOOKUP_MASTER_DATADao getLOOKUP_MASTER_DATADao() {
        return lookupMasterDataDao;
    }

    public LOOKUP_MASTER_DATA_MAPPINGDao getLOOKUP_MASTER_DATA_MAPPINGDao() {
        return lookupMasterDataMappingDao;
    }

    public LANGUAGE_BUNDLESDao getLANGUAGE_BUNDLESDao() {
        return languageBundlesDao;
    }

    public FIELDSDao getFIELDSDao() {
        return fieldsDao;
    }

    public GROUPSDao getGROUPSDao() {
        return groupsDao;
    }

    public SECTIONSDao getSECTIONSDao() {
        return sectionsDao;
    }

    public MAX_TIMESDao getMAX_TIMESDao() {
        return maxTimesDao;
    }

    public APPIT_SETTINGSDao getAPPIT_SETTINGSDao() {
        return appitSettingsDao;
    }

    public SETTINGSDao getSETTINGSDao() {
        return settingsDao;
    }

    public FILE_UPLOAD_STATUSDao getFILE_UPLOAD_STATUSDao() {
        return fileUploadStatusDao;
    }

    public PRODUCT_LISTDao getPRODUCT_LISTDao() {
        return productListDao;
    }

    public FAVORITE_PRODUCTSDao getFAVORITE_PRODUCTSDao() {
        return favoriteProductsDao;
    }

    public BULK_FORM_IDSDao getBULK_FORM_IDSDao() {
        return bulkFormIdsDao;
    }

    public HTML_PAGESDao getHTML_PAGESDao() {
        return htmlPagesDao;
    }

    public SUCCESS_FORMSDao getSUCCESS_FORMSDao() {
        return successFormsDao;
    }

    public COMPANY_TEMPLATESDao getCOMPANY_TEMPLATESDao() {
        return companyTemplatesDao;
    }

    public COMPANY_SPECIFIC_PREDEFINED_VALUESDao getCOMPANY_SPECIFIC_PREDEFINED_VALUESDao() {
        return companySpecificPredefinedValuesDao;
    }

    public DOMAIN_SETTINGSDao getDOMAIN_SETTINGSDao() {
        return domainSettingsDao;
    }

    /**
     * Last typed getter; getDAO below returns this same object for the name "FAQ_FILES".
     */
    public FAQ_FILESDao getFAQ_FILESDao() {
        return faqFilesDao;
    }

    /**
     * Resolves a table name to its DAO by exact, case-sensitive string comparison against 23
     * names, checked top to bottom; for example "PRODUCTS" returns productsDao, while "products"
     * or "Products" match nothing. The constant sits on the left of equals, so a null tableName
     * fails every test without a NullPointerException. Each returned DAO is typed as DAOInterface,
     * which the getters' concrete types must implement for this to compile.
     */
    public DAOInterface getDAO(String tableName) {
        if ("ENCRYPTED_LARGE_FORM_DATA".equals(tableName)) {
            return getENCRYPTED_LARGE_FORM_DATADao();
        } else if ("PRODUCTS".equals(tableName)) {
            return getPRODUCTSDao();
        } else if ("LOGOS".equals(tableName)) {
            return getLOGOSDao();
        } else if ("LOGIN_INFO".equals(tableName)) {
            return getLOGIN_INFODao();
        } else if ("LOOKUP_MASTER_DATA".equals(tableName)) {
            return getLOOKUP_MASTER_DATADao();
        } else if ("LOOKUP_MASTER_DATA_MAPPING".equals(tableName)) {
            return getLOOKUP_MASTER_DATA_MAPPINGDao();
        } else if ("LANGUAGE_BUNDLES".equals(tableName)) {
            return getLANGUAGE_BUNDLESDao();
        } else if ("FIELDS".equals(tableName)) {
            return getFIELDSDao();
        } else if ("GROUPS".equals(tableName)) {
            return getGROUPSDao();
        } else if ("SECTIONS".equals(tableName)) {
            return getSECTIONSDao();
        } else if ("MAX_TIMES".equals(tableName)) {
            return getMAX_TIMESDao();
        } else if ("APPIT_SETTINGS".equals(tableName)) {
            return getAPPIT_SETTINGSDao();
        } else if ("SETTINGS".equals(tableName)) {
            return getSETTINGSDao();
        } else if ("FILE_UPLOAD_STATUS".equals(tableName)) {
            return getFILE_UPLOAD_STATUSDao();
        } else if ("PRODUCT_LIST".equals(tableName)) {
            return getPRODUCT_LISTDao();
        } else if ("FAVORITE_PRODUCTS".equals(tableName)) {
            return getFAVORITE_PRODUCTSDao();
        } else if ("BULK_FORM_IDS".equals(tableName)) {
            return getBULK_FORM_IDSDao();
        } else if ("HTML_PAGES".equals(tableName)) {
            return getHTML_PAGESDao();
        } else if ("SUCCESS_FORMS".equals(tableName)) {
            return getSUCCESS_FORMSDao();
        } else if ("COMPANY_TEMPLATES".equals(tableName)) {
            return getCOMPANY_TEMPLATESDao();
        } else if ("COMPANY_SPECIFIC_PREDEFINED_VALUES".equals(tableName)) {
            // The names tested here equal the entity class names registered in the constructor,
            // which keeps the string lookup and the class lookup aligned for each table.
            return getCOMPANY_SPECIFIC_PREDEFINED_VALUESDao();
        } else if ("DOMAIN_SETTINGS".equals(tableName)) {
            return getDOMAIN_SETTINGSDao();
        } else if ("FAQ_FILES".equals(tableName)) {
            return getFAQ_FILESDao();
        } else {
            // Any unmatched string, including null or a name in different case, ends here; callers
            // must check for null before using the result.
            return null;
        }
    }
}
