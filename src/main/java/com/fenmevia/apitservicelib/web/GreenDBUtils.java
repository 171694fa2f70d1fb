package com.fenmevia.apitservicelib.web;

import android.util.Log;

import com.fenmevia.inform.db.DaoSession;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Helpers the inform-db DAOs share for the web page's GreenDB bridge calls.
 *
 * A select's JSON names columns of the table: {"col": "v"} matches col = v, and
 * {"col": {"op": "like", "value": "a%"}} uses another operator (eq, notEq, like, gt, ge, lt, le,
 * in and notIn with an array value, isNull, isNotNull). All values are bound as parameters.
 *
 * Large columns are kept in files under the database's folder and the column holds
 * "APPI_FILE_NAME:" and the file's path relative to that folder.
 */
public class GreenDBUtils {

    private static final String TAG = "GreenDBUtils";

    /** "TABLE.column" to the column's Property, for every table of the session. */
    public static Map<String, Property> propertyMap = null;

    /** The folder the large-column files are kept in, set by loadPropertyMap. */
    public static File fileRoot = null;

    private static final String[] TABLES = {"ENCRYPTED_LARGE_FORM_DATA", "PRODUCTS", "LOGOS",
            "LOGIN_INFO", "LOOKUP_MASTER_DATA", "LOOKUP_MASTER_DATA_MAPPING", "LANGUAGE_BUNDLES",
            "FIELDS", "GROUPS", "SECTIONS", "MAX_TIMES", "APPIT_SETTINGS", "SETTINGS",
            "FILE_UPLOAD_STATUS", "PRODUCT_LIST", "FAVORITE_PRODUCTS", "BULK_FORM_IDS", "HTML_PAGES",
            "SUCCESS_FORMS", "COMPANY_TEMPLATES", "COMPANY_SPECIFIC_PREDEFINED_VALUES",
            "DOMAIN_SETTINGS", "FAQ_FILES"};

    /** The value of key as text, or null when jsonObj is null or the key is absent or null. */
    public static String getJSONString(JSONObject jsonObj, String key) {
        if (jsonObj == null || key == null || !jsonObj.has(key) || jsonObj.isNull(key)) {
            return null;
        }
        return String.valueOf(jsonObj.opt(key));
    }

    public static void loadPropertyMap(DaoSession daoSession) {
        Map<String, Property> map = new HashMap<String, Property>();
        for (String table : TABLES) {
            AbstractDao<?, ?> dao = (AbstractDao<?, ?>) daoSession.getDAO(table);
            for (Property property : dao.getProperties()) {
                map.put(table + "." + property.name, property);
                map.put(table + "." + property.columnName, property);
            }
        }
        String dbPath = daoSession.getDatabase().getPath();
        if (dbPath != null) {
            fileRoot = new File(new File(dbPath).getParentFile(), "inform-db-files");
        }
        propertyMap = map;
    }

    /**
     * The conditions of a select. A null object (unparsable JSON) selects every row. A condition
     * naming a column the table lacks or an unknown operator makes the whole select fail: null is
     * returned, and where() then throws.
     */
    public static WhereCondition[] getConditionsArray(JSONObject jsonObj, String tableName) {
        List<WhereCondition> conditions = new ArrayList<WhereCondition>();
        if (jsonObj == null) {
            return new WhereCondition[0];
        }
        Iterator<String> keys = jsonObj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Property property = propertyMap == null ? null : propertyMap.get(tableName + "." + key);
            if (property == null) {
                Log.e(TAG, "Unknown column in condition: " + tableName + "." + key);
                return null;
            }
            WhereCondition condition = getCondition(property, jsonObj.opt(key));
            if (condition == null) {
                Log.e(TAG, "Bad condition on " + tableName + "." + key);
                return null;
            }
            conditions.add(condition);
        }
        return conditions.toArray(new WhereCondition[conditions.size()]);
    }

    private static WhereCondition getCondition(Property property, Object value) {
        if (!(value instanceof JSONObject)) {
            return value == null || value == JSONObject.NULL ? property.isNull() : property.eq(value.toString());
        }
        JSONObject condObj = (JSONObject) value;
        String op = condObj.optString("op", "eq");
        String operand = getJSONString(condObj, "value");
        if (op.equals("isNull")) {
            return property.isNull();
        } else if (op.equals("isNotNull")) {
            return property.isNotNull();
        } else if (op.equals("in") || op.equals("notIn")) {
            JSONArray arr = condObj.optJSONArray("value");
            if (arr == null) {
                return null;
            }
            List<String> values = new ArrayList<String>();
            for (int i = 0; i < arr.length(); i++) {
                values.add(arr.optString(i));
            }
            return op.equals("in") ? property.in(values) : property.notIn(values);
        }
        if (operand == null) {
            return null;
        }
        if (op.equals("eq")) {
            return property.eq(operand);
        } else if (op.equals("notEq")) {
            return property.notEq(operand);
        } else if (op.equals("like")) {
            return property.like(operand);
        } else if (op.equals("gt")) {
            return property.gt(operand);
        } else if (op.equals("ge")) {
            return property.ge(operand);
        } else if (op.equals("lt")) {
            return property.lt(operand);
        } else if (op.equals("le")) {
            return property.le(operand);
        }
        return null;
    }

    /** Adds the conditions to qb, joined by AND. No conditions leave qb as it is. */
    public static <T> QueryBuilder<T> where(QueryBuilder<T> qb, WhereCondition[] conditions) {
        if (conditions == null) {
            throw new IllegalArgumentException("Bad condition");
        }
        if (conditions.length == 0) {
            return qb;
        }
        WhereCondition[] more = new WhereCondition[conditions.length - 1];
        System.arraycopy(conditions, 1, more, 0, more.length);
        return qb.where(conditions[0], more);
    }

    private static File getFile(String fileName) {
        return new File(fileRoot, fileName);
    }

    public static void writeToFileSystem(String fileName, String data) {
        File file = getFile(fileName);
        file.getParentFile().mkdirs();
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(data.getBytes("UTF-8"));
        } catch (IOException e) {
            throw new RuntimeException("Could not write " + fileName, e);
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** The file's content, or null when it cannot be read. */
    public static String readFromFileSystem(String fileName) {
        File file = getFile(fileName);
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void deleteFromFileSystem(String fileName) {
        File file = getFile(fileName);
        if (file.exists() && !file.delete()) {
            Log.e(TAG, "Could not delete " + fileName);
        }
    }

    /** Empties every table and removes the large-column files. */
    public static void clearGreenDB(DaoSession daoSession) {
        if (daoSession == null) {
            return;
        }
        for (String table : TABLES) {
            try {
                ((AbstractDao<?, ?>) daoSession.getDAO(table)).deleteAll();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        daoSession.clear();
        String dbPath = daoSession.getDatabase().getPath();
        if (dbPath != null) {
            deleteRecursive(new File(new File(dbPath).getParentFile(), "inform-db-files"));
        }
    }

    private static void deleteRecursive(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        file.delete();
    }
}
