/*
 * Bundles a product id with eight optional text payloads into a ThirdPartyIntegRequest XML
 * element: requests and responses for update, search, form status search and blob download. Each
 * payload is a single String field, so Simple XML writes it as escaped element text, not as nested
 * elements. The accessors only read and replace fields, and nothing here checks that a request has
 * its matching response.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The blank lines inside the list only group the names; the output order is exactly as listed,
 * starting with ProductId and ending with ThirdPartyBlobDownloadRS.
 */
@Order(elements = { "ProductId", "ThirdPartyIntegUpdateRequestXml", "ThirdPartyIntegUpdateResponseXml",
		"ThirdPartyIntegSearchRequestXml", "ThirdPartyIntegSearchResponseXml",

		"ThirdPartyFormStatusSearchRQ", "ThirdPartyFormStatusSearchRS",

		"ThirdPartyBlobDownloadRQ", "ThirdPartyBlobDownloadRS" })
@Root(name = "ThirdPartyIntegRequest")
public class ThirdPartyIntegRequest implements Serializable {
	// Primitive int: an absent ProductId leaves 0 on reading, and because the value is never null
	// the element is always written, as 0 when it was never set.
	@Element(name = "ProductId", required = false)
	private int productId;

	// Any markup stored here is escaped on output, so a reader gets the text back as a string and
	// must parse it separately if it needs the structure.
	@Element(name = "ThirdPartyIntegUpdateRequestXml", required = false)
	private String thirdPartyIntegUpdateRequestXml;

	@Element(name = "ThirdPartyIntegUpdateResponseXml", required = false)
	private String thirdPartyIntegUpdateResponseXml;

	@Element(name = "ThirdPartyIntegSearchRequestXml", required = false)
	private String thirdPartyIntegSearchRequestXml;

	@Element(name = "ThirdPartyIntegSearchResponseXml", required = false)
	private String thirdPartyIntegSearchResponseXml;

	// The fields whose names end in RQ and RS follow the same pattern as the Xml fields above:
	// they are plain strings, null when their elements are absent.
	@Element(name = "ThirdPartyFormStatusSearchRQ", required = false)
	private String thirdPartyFormStatusSearchRQ;

	@Element(name = "ThirdPartyFormStatusSearchRS", required = false)
	private String thirdPartyFormStatusSearchRS;

	@Element(name = "ThirdPartyBlobDownloadRQ", required = false)
	private String thirdPartyBlobDownloadRQ;

	@Element(name = "ThirdPartyBlobDownloadRS", required = false)
	private String thirdPartyBlobDownloadRS;

	public int getProductId() {
		return productId;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public String getThirdPartyIntegUpdateRequestXml() {
		return thirdPartyIntegUpdateRequestXml;
	}

	public void setThirdPartyIntegUpdateRequestXml(String thirdPartyIntegUpdateRequestXml) {
		this.thirdPartyIntegUpdateRequestXml = thirdPartyIntegUpdateRequestXml;
	}

	public String getThirdPartyIntegUpdateResponseXml() {
		return thirdPartyIntegUpdateResponseXml;
	}

	public void setThirdPartyIntegUpdateResponseXml(String thirdPartyIntegUpdateResponseXml) {
		this.thirdPartyIntegUpdateResponseXml = thirdPartyIntegUpdateResponseXml;
	}

	public String getThirdPartyIntegSearchRequestXml() {
		return thirdPartyIntegSearchRequestXml;
	}

	public void setThirdPartyIntegSearchRequestXml(String thirdPartyIntegSearchRequestXml) {
		this.thirdPartyIntegSearchRequestXml = thirdPartyIntegSearchRequestXml;
	}

	public String getThirdPartyIntegSearchResponseXml() {
		return thirdPartyIntegSearchResponseXml;
	}

	public void setThirdPartyIntegSearchResponseXml(String thirdPartyIntegSearchResponseXml) {
		this.thirdPartyIntegSearchResponseXml = thirdPartyIntegSearchResponseXml;
	}

	public String getThirdPartyFormStatusSearchRQ() {
		return thirdPartyFormStatusSearchRQ;
	}

	public void setThirdPartyFormStatusSearchRQ(String thirdPartyFormStatusSearchRQ) {
		this.thirdPartyFormStatusSearchRQ = thirdPartyFormStatusSearchRQ;
	}

	public String getThirdPartyFormStatusSearchRS() {
		return thirdPartyFormStatusSearchRS;
	}

	public void setThirdPartyFormStatusSearchRS(String thirdPartyFormStatusSearchRS) {
		this.thirdPartyFormStatusSearchRS = thirdPartyFormStatusSearchRS;
	}

	public String getThirdPartyBlobDownloadRQ() {
		return thirdPartyBlobDownloadRQ;
	}

	public void setThirdPartyBlobDownloadRQ(String thirdPartyBlobDownloadRQ) {
		this.thirdPartyBlobDownloadRQ = thirdPartyBlobDownloadRQ;
	}

	public String getThirdPartyBlobDownloadRS() {
		return thirdPartyBlobDownloadRS;
	}

	public void setThirdPartyBlobDownloadRS(String thirdPartyBlobDownloadRS) {
		this.thirdPartyBlobDownloadRS = thirdPartyBlobDownloadRS;
	}

}
