package com.fenmevia.peripheral.impl.DLP200.global;

import android.util.Log;

import java.lang.reflect.Field;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler for an authorization response. The Response element's status attribute goes into
 * status, and the text of any other element goes into the field with the same name. Values from an
 * earlier parse stay until something overwrites them.
 */
public class AuthorizeHandler extends DefaultHandler {

	/**
	 * Local name of the element now being read, or null between a closing tag and the next opening
	 * tag.
	 */
	private String tagName;
	
	// Element text is copied into the field whose name matches the current tag (case-insensitive)
	private Field[] fields = AuthorizeHandler.class.getDeclaredFields();

	// True once some text of the current element has been stored, so later chunks are appended
	private boolean textStarted;
	
	/**
	 * Fields are filled by name, so renaming one changes which element sets it. A field with no
	 * matching element stays null.
	 */
	private String status;
	private String result;
	private String ac;
	private String cid;
	private String iad;
	private String uniNumber;
	private String atc;
	private String transDate;
	private String tvr;	
	
	private String transTime;
	private String transType;
	private String amount;
	private String tcc;
	private String aip;
		
	private String termCountryCode;
	private String amountOther;
	private String termType;
	private String idsn;
	private String dfName;
	
	private String termAppVersion;
	private String sequenceCounter;
	private String trackII;
	private String pan;
	private String expiredDate;
	
	private String transCurrencyCode;

	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * @return the result
	 */
	public String getResult() {
		return result;
	}

	/**
	 * @param result_
	 *            the result to set
	 */
	public void setResult(String result_) {
		this.result = result_;
	}

	/**
	 * @return the ac
	 */
	public String getAc() {
		return ac;
	}

	/**
	 * @param ac_
	 *            the ac to set
	 */
	public void setAc(String ac_) {
		this.ac = ac_;
	}

	/**
	 * @return the cid
	 */
	public String getCid() {
		return cid;
	}

	/**
	 * @param cid_
	 *            the cid to set
	 */
	public void setCid(String cid_) {
		this.cid = cid_;
	}

	/**
	 * @return the iad
	 */
	public String getIad() {
		return iad;
	}

	/**
	 * @param iad_
	 *            the iad to set
	 */
	public void setIad(String iad_) {
		this.iad = iad_;
	}

	/**
	 * @return the uniNumber
	 */
	public String getUniNumber() {
		return uniNumber;
	}

	/**
	 * @param uniNumber_
	 *            the uniNumber to set
	 */
	public void setUniNumber(String uniNumber_) {
		this.uniNumber = uniNumber_;
	}

	/**
	 * @return the atc
	 */
	public String getAtc() {
		return atc;
	}

	/**
	 * @param atc_
	 *            the atc to set
	 */
	public void setAtc(String atc_) {
		this.atc = atc_;
	}

	/**
	 * @return the tVR
	 */
	public String getTvr() {
		return tvr;
	}

	/**
	 * @param tvr_
	 *            the tvr to set
	 */
	public void setTvr(String tvr_) {
		this.tvr = tvr_;
	}

	/**
	 * @return the transDate
	 */
	public String getTransDate() {
		return transDate;
	}

	/**
	 * @param transDate_
	 *            the transDate to set
	 */
	public void setTransDate(String transDate_) {
		this.transDate = transDate_;
	}

	/**
	 * @return the transTime
	 */
	public String getTransTime() {
		return transTime;
	}

	/**
	 * @param transTime_
	 *            the transTime to set
	 */
	public void setTransTime(String transTime_) {
		this.transTime = transTime_;
	}

	/**
	 * @return the transType
	 */
	public String getTransType() {
		return transType;
	}

	/**
	 * @param transType_
	 *            the transType to set
	 */
	public void setTransType(String transType_) {
		this.transType = transType_;
	}

	/**
	 * @return the amount
	 */
	public String getAmount() {
		return amount;
	}

	/**
	 * @param amount_
	 *            the amount to set
	 */
	public void setAmount(String amount_) {
		this.amount = amount_;
	}

	/**
	 * @return the tcc
	 */
	public String getTcc() {
		return tcc;
	}

	/**
	 * @param tcc_
	 *            the tcc to set
	 */
	public void setTcc(String tcc_) {
		this.tcc = tcc_;
	}

	/**
	 * @return the aip
	 */
	public String getAip() {
		return aip;
	}

	/**
	 * @param aip_
	 *            the aip to set
	 */
	public void setAip(String aip_) {
		this.aip = aip_;
	}

	/**
	 * @return the termCountryCode
	 */
	public String getTermCountryCode() {
		return termCountryCode;
	}

	/**
	 * @param termCountryCode_
	 *            the termCountryCode to set
	 */
	public void setTermCountryCode(String termCountryCode_) {
		this.termCountryCode = termCountryCode_;
	}

	/**
	 * @return the amountOther
	 */
	public String getAmountOther() {
		return amountOther;
	}

	/**
	 * @param amountOther_
	 *            the amountOther to set
	 */
	public void setAmountOther(String amountOther_) {
		this.amountOther = amountOther_;
	}

	/**
	 * @return the termType
	 */
	public String getTermType() {
		return termType;
	}

	/**
	 * @param termType_
	 *            the termType to set
	 */
	public void setTermType(String termType_) {
		this.termType = termType_;
	}

	/**
	 * @return the iDSN
	 */
	public String getIdsn() {
		return idsn;
	}

	/**
	 * @param idsn_
	 *            the iDSN to set
	 */
	public void setIdsn(String idsn_) {
		this.idsn = idsn_;
	}

	/**
	 * @return the dfName
	 */
	public String getDfName() {
		return dfName;
	}

	/**
	 * @param dfName_
	 *            the dfName to set
	 */
	public void setDfName(String dfName_) {
		this.dfName = dfName_;
	}

	/**
	 * @return the termAppVersion
	 */
	public String getTermAppVersion() {
		return termAppVersion;
	}

	/**
	 * @param termAppVersion_
	 *            the termAppVersion to set
	 */
	public void setTermAppVersion(String termAppVersion_) {
		this.termAppVersion = termAppVersion_;
	}

	/**
	 * @return the sequenceCounter
	 */
	public String getSequenceCounter() {
		return sequenceCounter;
	}

	/**
	 * @param sequenceCounter_
	 *            the sequenceCounter to set
	 */
	public void setSequenceCounter(String sequenceCounter_) {
		this.sequenceCounter = sequenceCounter_;
	}

	/**
	 * @return the trackII
	 */
	public String getTrackII() {
		return trackII;
	}

	/**
	 * @param trackII_
	 *            the trackII to set
	 */
	public void setTrackII(String trackII_) {
		this.trackII = trackII_;
	}

	/**
	 * @return the pan
	 */
	public String getPan() {
		return pan;
	}

	/**
	 * @param pan_
	 *            the pan to set
	 */
	public void setPan(String pan_) {
		this.pan = pan_;
	}

	/**
	 * @return the expiredDate
	 */
	public String getExpiredDate() {
		return expiredDate;
	}

	/**
	 * @param expiredDate_
	 *            the expiredDate to set
	 */
	public void setExpiredDate(String expiredDate_) {
		this.expiredDate = expiredDate_;
	}

	/**
	 * @return the transCurrencyCode
	 */
	public String getTransCurrencyCode() {
		return transCurrencyCode;
	}

	/**
	 * @param transCurrencyCode_
	 *            the transCurrencyCode to set
	 */
	public void setTransCurrencyCode(String transCurrencyCode_) {
		this.transCurrencyCode = transCurrencyCode_;
	}

	@Override
	public void startElement(String namespaceUri_, String localName_, String qName_, Attributes attributes_) throws SAXException {
		// Matching uses localName, so the parser must be namespace-aware. If the local name comes
		// in empty, no field matches.
		tagName = localName_;
		textStarted = false;
		Log.i("startElement localName",localName_);
		// status comes from this attribute, but an element named status later in the document
		// would overwrite it with its text.
		if(localName_.equals("Response")){
			status = attributes_.getValue("status");
			Log.i("startElement", String.valueOf(status));
		}
		super.startElement(namespaceUri_, localName_, qName_, attributes_);
	}
	
	
	@Override
	public void endElement(String namespaceUri_, String localName_, String qName_) throws SAXException {
		// Clearing the tag keeps whitespace and text after a closing tag out of that element's
		// field, since equalsIgnoreCase(null) is false.
		tagName = null;
		super.endElement(namespaceUri_, localName_, qName_);
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		// Only the chars from start to start + length belong to this event. The rest of the array
		// is the parser's buffer.
		String value = new String(ch, start, length);
		for (int i = 0; i < fields.length; i++) {
			Field field = fields[i];
			// The match ignores case, so an element named PAN or TRACKII fills pan or trackII.
			// Every declared field can match, including tagName.
			if (field.getName().equalsIgnoreCase(tagName)) {
				// If a non-String field matches, set throws IllegalArgumentException. It is
				// printed and parsing continues.
				try {
					Object previous = textStarted ? field.get(this) : null;
					field.set(this, previous == null ? value : previous + value);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
		textStarted = true;
	}

	/**
	 * Lists each getter by hand, so a new field has to be added here to show up.
	 */
	@Override
	public String toString() {
		return "AuthorizeHandler [getStatus()=" + getStatus() + ", getResult()="
				+ getResult() + ", getAc()=" + getAc() + ", getCid()="
				+ getCid() + ", getIad()=" + getIad() + ", getUniNumber()="
				+ getUniNumber() + ", getAtc()=" + getAtc() + ", getTvr()="
				+ getTvr() + ", getTransDate()=" + getTransDate()
				+ ", getTransTime()=" + getTransTime() + ", getTransType()="
				+ getTransType() + ", getAmount()=" + getAmount() + ", getTcc()=" + getTcc()
				+ ", getAip()=" + getAip() + 
				", getTermCountryCode()=" + getTermCountryCode()
				+ ", getAmountOther()=" + getAmountOther() + ", getTermType()="
				+ getTermType() + ", getIdsn()=" + getIdsn() + ", getDfName()="
				+ getDfName() + ", getTermAppVersion()="
				+ getTermAppVersion() + ", getSequenceCounter()="
				+ getSequenceCounter() + ", getTrackII()=" + getTrackII()
				+ ", getPan()=" + getPan() + ", getExpiredDate()="
				+ getExpiredDate()  + ", getTransCurrencyCode()="
				+ getTransCurrencyCode() + "]";
	}

}
