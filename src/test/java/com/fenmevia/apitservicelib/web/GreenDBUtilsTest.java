package com.fenmevia.apitservicelib.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import com.fenmevia.inform.db.DaoMaster;
import com.fenmevia.inform.db.DaoSession;
import com.fenmevia.inform.db.FIELDS;
import com.fenmevia.inform.db.PRODUCTS;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The inform-db store as WebKitActivity's GreenDB bridge drives it, with the page's JSON. */
@RunWith(RobolectricTestRunner.class)
public class GreenDBUtilsTest {

    private SQLiteDatabase db;
    private DaoSession session;

    @Before
    public void openDb() {
        // as WebKitActivity.initializeDB and onResume do
        db = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "inform-db", null).getWritableDatabase();
        session = new DaoMaster(db).newSession();
        GreenDBUtils.loadPropertyMap(session);
    }

    @After
    public void closeDb() {
        db.close();
    }

    private void insertProduct(String id, String productId, String flag, String json) {
        session.getDAO("PRODUCTS").multiOperation(session, "INSERT",
                "{\"uniqueId\":\"" + id + "\",\"ProductId\":\"" + productId + "\",\"deletedFlag\":\"" + flag
                        + "\",\"productJSON\":" + JSONObject.quote(json) + "}");
    }

    private JSONArray select(String table, String condition) throws Exception {
        return new JSONArray(session.getDAO(table).selectOperation(session, condition, table));
    }

    @Test
    public void bridgeInsertSelectUpdateAndClear() throws Exception {
        insertProduct("p1", "A1", "N", "{\"name\":\"pen\"}");
        insertProduct("p2", "B1", "Y", "{\"name\":\"ink\"}");

        JSONArray rows = select("PRODUCTS", "{\"deletedFlag\":\"N\"}");
        assertEquals(1, rows.length());
        assertEquals("p1", rows.getJSONObject(0).getString("uniqueId"));
        assertEquals("{\"name\":\"pen\"}", rows.getJSONObject(0).getString("productJSON"));

        session.getDAO("PRODUCTS").updateOperation(session, "{\"uniqueId\":\"p1\",\"LastModified\":\"2024-01-02\"}", "PRODUCTS");
        JSONObject p1 = select("PRODUCTS", "{\"uniqueId\":\"p1\"}").getJSONObject(0);
        assertEquals("2024-01-02", p1.getString("LastModified"));
        assertEquals("A1", p1.getString("ProductId"));

        // a condition on a column the table lacks selects nothing
        assertEquals(0, select("PRODUCTS", "{\"noSuchColumn\":\"N\"}").length());

        GreenDBUtils.clearGreenDB(session);
        assertEquals(0, select("PRODUCTS", "{}").length());
        assertFalse(new File(GreenDBUtils.fileRoot, "PRODUCTS/p1_productJSON.dat").exists());
    }

    @Test
    public void whereClauseFromConditionJson() throws Exception {
        insertProduct("p1", "A1", "N", "x");
        insertProduct("p2", "A2", "Y", "x");
        insertProduct("p3", "O'B", "N", "x");

        assertEquals(1, select("PRODUCTS", "{\"ProductId\":{\"op\":\"like\",\"value\":\"A%\"},\"deletedFlag\":\"N\"}").length());
        assertEquals(2, select("PRODUCTS", "{\"ProductId\":{\"op\":\"in\",\"value\":[\"A2\",\"O'B\"]}}").length());
        assertEquals("p3", select("PRODUCTS", "{\"ProductId\":\"O'B\"}").getJSONObject(0).getString("uniqueId"));
        assertEquals(3, select("PRODUCTS", "{\"LastModified\":{\"op\":\"isNull\"}}").length());
        assertEquals(3, select("PRODUCTS", "not json").length());

        assertNull(GreenDBUtils.getConditionsArray(new JSONObject("{\"ProductId\":{\"op\":\"between\",\"value\":\"A\"}}"), "PRODUCTS"));
        assertNull(GreenDBUtils.getConditionsArray(new JSONObject("{\"ProductId\":{\"op\":\"gt\"}}"), "PRODUCTS"));
        try {
            GreenDBUtils.where(session.queryBuilder(PRODUCTS.class), null);
            fail("a bad condition must not select");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void largeColumnKeptInFile() throws Exception {
        session.getDAO("FIELDS").multiOperation(session, "INSERT", "{\"userId\":\"u1\",\"fields\":\"[1,2,3]\"}");

        FIELDS stored = session.getFIELDSDao().load("u1");
        assertEquals("APPI_FILE_NAME:FIELDS/u1_fields.dat", stored.getFields());
        File file = new File(GreenDBUtils.fileRoot, "FIELDS/u1_fields.dat");
        assertEquals("[1,2,3]", GreenDBUtils.readFromFileSystem("FIELDS/u1_fields.dat"));
        assertEquals("[1,2,3]", select("FIELDS", "{\"userId\":\"u1\"}").getJSONObject(0).getString("fields"));

        session.clear();
        session.getFIELDSDao().load("u1").deleteFile();
        assertFalse(file.exists());
        assertNull(GreenDBUtils.readFromFileSystem("FIELDS/u1_fields.dat"));

        // a key that would leave the folder keeps the value in the row
        session.getDAO("FIELDS").multiOperation(session, "INSERT", "{\"userId\":\"../u2\",\"fields\":\"[4]\"}");
        List<FIELDS> rows = session.getFIELDSDao().loadAll();
        assertEquals(2, rows.size());
        assertEquals("[4]", session.getFIELDSDao().load("../u2").getFields());
        assertTrue(new File(GreenDBUtils.fileRoot, "FIELDS").isDirectory());
    }

    @Test
    public void deleteByKeyRemovesFileAfterSelect() throws Exception {
        session.getDAO("FIELDS").multiOperation(session, "INSERT", "{\"userId\":\"u1\",\"fields\":\"[1,2,3]\"}");
        assertEquals(1, select("FIELDS", "{}").length());

        session.getDAO("FIELDS").multiOperation(session, "DELETE", "{\"userId\":\"u1\"}");
        assertNull(session.getFIELDSDao().load("u1"));
        assertFalse(new File(GreenDBUtils.fileRoot, "FIELDS/u1_fields.dat").exists());
    }

    @Test
    public void failedInsertKeepsStoredFile() throws Exception {
        session.getDAO("FIELDS").multiOperation(session, "INSERT", "{\"userId\":\"u1\",\"fields\":\"[1,2,3]\"}");
        try {
            session.getDAO("FIELDS").multiOperation(session, "INSERT", "{\"userId\":\"u1\",\"fields\":\"[9]\"}");
            fail("a second INSERT of u1 must fail");
        } catch (RuntimeException expected) {
        }
        assertEquals("[1,2,3]", GreenDBUtils.readFromFileSystem("FIELDS/u1_fields.dat"));
    }
}
