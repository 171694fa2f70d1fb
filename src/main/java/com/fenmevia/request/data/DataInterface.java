package com.fenmevia.request.data;

import com.fenmevia.request.RequestBase;
import com.fenmevia.response.data.GetImageDataRS;
import com.fenmevia.response.data.GetReportRS;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * DataInterface.
 */
@Root(name = "Data_Interface")
public class DataInterface extends RequestBase {

	/** The get data list RQ. */
	@Element(name = "GetDataListRQ", required = false)
	private GetDataListRQ getDataListRQ;

	/** The get data list RS. */
	@Element(name = "GetDataListRS", required = false)
	private GetDataListRS getDataListRS;

	/** The get report RQ. */
	@Element(name = "GetReportRQ", required = false)
	private GetReportRQ getReportRQ;

	/** The get report RS. */
	@Element(name = "GetReportRS", required = false)
	private GetReportRS getReportRS;
	
	@Element(name = "GetImageDataRQ", required = false)
	private GetImageDataRQ getImageDataRQ;

	/**
	 * GetImageDataRS and GetReportRS come from the response package. The other payload types live
	 * in this package.
	 */
	@Element(name = "GetImageDataRS", required = false)
	private GetImageDataRS getImageDataRS;

	/**
	 * These tag names are the XML contract and must stay spelled exactly as written. They match
	 * the root names declared on GetEncrypionKeyRQ and GetEncrypionKeyRS.
	 */
	@Element(name = "GetEncrypionKeyRQ", required = false)
	private GetEncrypionKeyRQ getEncrypionKeyRQ;

	@Element(name = "GetEncrypionKeyRS", required = false)
	private GetEncrypionKeyRS getEncrypionKeyRS;

	/**
	 * Gets the gets the data list RQ.
	 *
	 * @return the gets the data list RQ
	 */
	public GetDataListRQ getGetDataListRQ() {
		return getDataListRQ;
	}

	/**
	 * Sets the gets the data list RQ.
	 *
	 * @param getDataListRQ
	 *            the new gets the data list RQ
	 */
	public void setGetDataListRQ(GetDataListRQ getDataListRQ) {
		this.getDataListRQ = getDataListRQ;
	}

	/**
	 * Gets the gets the data list RS.
	 *
	 * @return the gets the data list RS
	 */
	public GetDataListRS getGetDataListRS() {
		return getDataListRS;
	}

	/**
	 * Sets the gets the data list RS.
	 *
	 * @param getDataListRS the new gets the data list RS
	 */
	public void setGetDataListRS(GetDataListRS getDataListRS) {
		this.getDataListRS = getDataListRS;
	}

	/**
	 * Gets the gets the report RQ.
	 *
	 * @return the gets the report RQ
	 */
	public GetReportRQ getGetReportRQ() {
		return getReportRQ;
	}

	/**
	 * Sets the gets the report RQ.
	 *
	 * @param getReportRQ
	 *            the new gets the report RQ
	 */
	public void setGetReportRQ(GetReportRQ getReportRQ) {
		this.getReportRQ = getReportRQ;
	}

	/**
	 * Gets the gets the report RS.
	 *
	 * @return the gets the report RS
	 */
	public GetReportRS getGetReportRS() {
		return getReportRS;
	}

	/**
	 * Sets the gets the report RS.
	 *
	 * @param getReportRS
	 *            the new gets the report RS
	 */
	public void setGetReportRS(GetReportRS getReportRS) {
		this.getReportRS = getReportRS;
	}

	/**
	 * @return the getImageDataRQ
	 */
	public GetImageDataRQ getGetImageDataRQ() {
		return getImageDataRQ;
	}

	/**
	 * @param getImageDataRQ the getImageDataRQ to set
	 */
	public void setGetImageDataRQ(GetImageDataRQ getImageDataRQ) {
		this.getImageDataRQ = getImageDataRQ;
	}

	/**
	 * @return the getImageDataRS
	 */
	public GetImageDataRS getGetImageDataRS() {
		return getImageDataRS;
	}

	/**
	 * @param getImageDataRS the getImageDataRS to set
	 */
	public void setGetImageDataRS(GetImageDataRS getImageDataRS) {
		this.getImageDataRS = getImageDataRS;
	}

	public GetEncrypionKeyRQ getGetEncrypionKeyRQ() {
		return getEncrypionKeyRQ;
	}

	public void setGetEncrypionKeyRQ(GetEncrypionKeyRQ getEncrypionKeyRQ) {
		this.getEncrypionKeyRQ = getEncrypionKeyRQ;
	}

	public GetEncrypionKeyRS getGetEncrypionKeyRS() {
		return getEncrypionKeyRS;
	}

	public void setGetEncrypionKeyRS(GetEncrypionKeyRS getEncrypionKeyRS) {
		this.getEncrypionKeyRS = getEncrypionKeyRS;
	}
}
