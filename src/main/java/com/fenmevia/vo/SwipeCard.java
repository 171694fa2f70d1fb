/*
 * Holds the three track strings of a card swipe plus optional encrypted-track and encrypted-key
 * strings, written as a Swipe element. Only Track2 is required: the others may be missing and are
 * left out when null, while writing an instance whose track2 is null fails.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Swipe")
public class SwipeCard extends VOBase {

	private static final long serialVersionUID = -1675664186284898872L;

	@Element(name = "Track1", required = false)
	private String track1;

	@Element(name = "Track2")
	private String track2;

	@Element(name = "Track3", required = false)
	private String track3;

	@Element(name = "Encrypted_Track", required = false)
	private String encryptedTrack;

	@Element(name = "Encrypted_Key", required = false)
	private String encryptedKey;

	/**
	 * No-arg constructor for the XML reader; every field, track2 included, stays null until set.
	 */
	public SwipeCard() {

	}

	/**
	 * Leaves encryptedTrack and encryptedKey null, so they are left out of the XML unless set
	 * later.
	 */
	public SwipeCard(String track1, String track2, String track3) {
		this.track1 = track1;
		this.track2 = track2;
		this.track3 = track3;
	}

	public String getTrack1() {
		return track1;
	}

	public void setTrack1(String track1) {
		this.track1 = track1;
	}

	public String getTrack2() {
		return track2;
	}

	public void setTrack2(String track2) {
		this.track2 = track2;
	}

	public String getTrack3() {
		return track3;
	}

	public void setTrack3(String track3) {
		this.track3 = track3;
	}

	public void setEncryptedTrack(String encryptedTrack) {
		this.encryptedTrack = encryptedTrack;
	}

	public String getEncryptedTrack() {
		return encryptedTrack;
	}

	public void setEncryptedKey(String encryptedKey) {
		this.encryptedKey = encryptedKey;
	}

	public String getEncryptedKey() {
		return encryptedKey;
	}

}
