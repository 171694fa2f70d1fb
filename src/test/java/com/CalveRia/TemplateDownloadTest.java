package com.CalveRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Looper;

import com.fenmevia.client.DownloadXsltResultListener;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.Response;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.client.SdkHost;
import com.fenmevia.stubs.idserver.IdServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * The template and XSLT downloads as ImageProcessingSDK starts them after login (GetReportRQ
 * to the ID-server stand-in), and barcode text turned into fields through the downloaded XSLT.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateDownloadTest {

    /** Pulls LastName and FirstName out of an AAMVA-like barcode's DCS and DAC records. */
    private static final String XSLT = "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">"
            + "<xsl:template match=\"/Records\"><IDData>"
            + "<LastName><xsl:value-of select=\"substring-after(Record[starts-with(.,'DCS')],'DCS')\"/></LastName>"
            + "<FirstName><xsl:value-of select=\"substring-after(Record[starts-with(.,'DAC')],'DAC')\"/></FirstName>"
            + "</IDData></xsl:template></xsl:stylesheet>";
    private static final String OCR_TEMPLATES = "{\"OCRLayoutDefList\":{\"OCRLayoutDefs\":["
            + "{\"Name\":\"USA_DL_BACK\",\"MRZPresent\":true,\"CountryCode\":\"USA\",\"state\":\"CA\",\"DocumentTypeCode\":\"DL\","
            + "\"Side\":\"ID_BACK\",\"TemplateId\":\"T7\",\"Size\":{\"x2\":1000,\"y2\":630},\"Component\":["
            + "{\"Name\":\"MRZ\",\"Type\":\"Text\",\"x1\":10,\"y1\":500,\"x2\":990,\"y2\":620},"
            + "{\"Name\":\"Photo\",\"Type\":\"Image\",\"x2\":50,\"y2\":50}]},"
            + "{\"Name\":\"USA_U21_BACK\",\"MRZPresent\":true,\"CountryCode\":\"USA\",\"Side\":\"ID_BACK\"}]}}";

    private IdServerStandIn server;
    private Activity host;
    /** Report name to {Field_Names, Field_Values rows...}. */
    private final Map<String, String[]> reports = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        ImageProcessingSDK.clearCalveRia();
        reports.put("GET_OCR_TEMPLATES", new String[]{"Id, TemplateDefinations", "7||" + b64(OCR_TEMPLATES)});
        reports.put("GET_BARCODE_TEMPLATES", new String[]{"country_code,state,document_type_id,side,barcode_type",
                "USA,CA,DL,ID_BACK,PDF_417|QR_CODE"});
        reports.put("GET_XSLT_DATA", new String[]{"code,match_pattern,xslt,is_disabled,document_type_id,country_code,state,side",
                "US1,^@,ignored,N,DL,USA,,ID_BACK", "CA1,^@," + b64(XSLT) + ",N,DL,USA,CA,ID_BACK"});
        server = new IdServerStandIn().on("GetReportRQ", SdkHost.reports(reports)).start(0);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        ImageProcessingSDK.clearCalveRia();
    }

    private static String b64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    private void run(AsyncTask<String, String, String> task) throws Exception {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void templateInfoTaskFillsTheOcrLayoutsFromTheReport() throws Exception {
        assertTrue(!GetTemplateInfoTask.isTemplateMRZDownload());
        run(new GetTemplateInfoTask(host, "host", "secret", server.getUrl(), "m1", false, "APP"));

        // the U21 template is left out, and so is the Image component
        assertEquals(1, OCRLayoutDefs.OCRLayoutDefsList.size());
        OCRLayoutDefs back = GetTemplateInfoTask.isTemplateFoundForMRZ("usa", "", "DL", GenerateXsltTask.convertImageType("BACK"));
        assertEquals("T7", back.getTemplateId());
        assertEquals(1000, (int) back.getSize().width);
        assertEquals(1, back.getComponents().size());
        assertEquals(980, back.getComponents().get(0).getComponentRect().width);
        assertNull(GetTemplateInfoTask.isTemplateFoundForMRZ("MEX", "", "", ""));
        assertTrue(GetTemplateInfoTask.isTemplateMRZDownload());
    }

    @Test
    public void aPasswordWithAnAmpersandStillFetchesTheTemplates() throws Exception {
        run(new GetTemplateInfoTask(host, "host", "se&cret", server.getUrl(), "m1", false, "APP"));
        assertEquals(1, OCRLayoutDefs.OCRLayoutDefsList.size());
    }

    @Test
    public void downloadedXsltTurnsBarcodeTextIntoFields() throws Exception {
        Map<String, String>[] got = new Map[1];
        Response[] status = new Response[1];
        ImageProcessingSDK.getInstance().setImageProcessingResponseListener(null);
        ImageProcessingSDK.getInstance().setSDKResponseListener((DownloadXsltResultListener) (h, r) -> {
            got[0] = h;
            status[0] = r;
        });
        run(new GenerateTemplateTask(host, "host", "secret", server.getUrl(), "m1", false, "APP"));
        run(new GenerateXsltTask(host, "host", "secret", server.getUrl(), "m1", true, "APP"));

        assertEquals(ResponseStatusCode.SUCCESS.getStatusCode(), status[0].getStatusCode());
        assertTrue(got[0].get("Field_Names").startsWith("code,match_pattern,xslt"));
        assertEquals(2, XsltFormat.XsltList.size());
        assertTrue(GenerateXsltTask.isXsltBarcodeDataDownloaded());

        // the state's own row wins over the country-wide one; the template names the barcode formats
        XsltFormat node = GenerateXsltTask.getXsltNodeForBarcode("USA", "CA", "DL", "ID_BACK");
        assertEquals("CA1", node.getCode());
        assertEquals(Arrays.asList("PDF_417", "QR_CODE"), node.getBarcodeTypeFromTemplate());
        Map<String, String> fields = GenerateXsltTask.convertXsltToBarcodeData("@\nANSI 636014\nDCSDOE,JR\nDACJANE\n", node, "PDF_417");
        assertEquals("DOE JR", fields.get("LastName"));
        assertEquals("JANE", fields.get("FirstName"));
        assertEquals("Y", fields.get("BarcodeDataParsed"));
        assertEquals("Y", fields.get("BarCodeDataParsed_PDF_417"));
        assertTrue(GenerateXsltTask.saveConvertBarcodeData(fields));
        assertTrue(GenerateXsltTask.barcodeExtractData.contains("\"LastName\":\"DOE JR\""));
    }

    @Test
    public void xsltRowsWithEmptyTrailingFieldsAreAllRead() throws Exception {
        reports.put("GET_XSLT_DATA", new String[]{"code,match_pattern,xslt,is_disabled,document_type_id,country_code,state,side",
                "MX1,^@,ignored,N,DL,MEX,,", "CA1,^@," + b64(XSLT) + ",N,DL,USA,CA,ID_BACK"});
        run(new GenerateXsltTask(host, "host", "secret", server.getUrl(), "m1", false, "APP"));
        assertEquals(2, XsltFormat.XsltList.size());
        assertEquals("", XsltFormat.XsltList.get(0).getSide());
    }

    @Test
    public void xsltFieldMappingRules() {
        XsltFormat.XsltList.add(new XsltFormat("HN1", "", b64(XSLT), "N", "ID", "HND", "", "ID_BACK"));
        // without a barcode template for the document there is no XSLT node
        assertNull(GenerateXsltTask.getXsltNodeForBarcode("HND", "", "ID", "ID_BACK"));
        Template.templateList.add(new Template("HND", "", "ID", "ID_BACK", new ArrayList<>(Arrays.asList("PDF_417"))));
        XsltFormat node = GenerateXsltTask.getXsltNodeForBarcode("HND", "", "ID", "ID_BACK");
        assertEquals("HN1", node.getCode());

        // Honduran backs lose their control characters before the transform
        Map<String, String> fields = GenerateXsltTask.convertXsltToBarcodeData("DCSLO\u0001PEZ", node, "");
        assertEquals("LOPEZ", fields.get("LastName"));
        assertEquals("Y", fields.get("BarcodeDataParsed"));
        assertTrue(!fields.containsKey("BarCodeDataParsed_"));
        // no XSLT, or one that is no stylesheet, maps nothing
        assertTrue(GenerateXsltTask.convertXsltToBarcodeData("DCSX", "", "PDF_417").isEmpty());
        assertTrue(GenerateXsltTask.convertXsltToBarcodeData("DCSX", b64("<nope/>"), "PDF_417").isEmpty());
        assertTrue(!GenerateXsltTask.saveConvertBarcodeData(new HashMap<>()));
    }

    @Test
    public void aFieldMissingFromTheBarcodeStaysEmpty() {
        // no DAC record: FirstName comes out of the XSLT empty, and the apostrophe survives
        Map<String, String> fields = GenerateXsltTask.convertXsltToBarcodeData("DCSO'BRIEN\n", b64(XSLT), "PDF_417");
        assertEquals("O'BRIEN", fields.get("LastName"));
        assertEquals("", fields.get("FirstName"));
    }
}
