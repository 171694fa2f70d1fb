/*
 * Holds connection settings for one transfer host as a Simple XML bean: host, port, credentials,
 * key store details, and internal, remote and key file locations. Only Host and Remote_Location
 * are required on read; every other element may be absent.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Write order of the ten elements, matching the order in which the fields are declared below.
 */
@Order(elements= {"Host" ,"Port" ,"UserName" ,
				"Password" ,"KeyStore_Type" ,
				"KeyStore_Password" ,"Internal_Location" ,
				"Remote_Location" , "Key_File_Location" ,
				"Key_File_Location_Data" })

@Root(name = "TransferHostDetails")
public class TransferHostDetails implements Serializable {
	
	@Element(name = "Host", required = true)
	private String host;
	
	// Port is a primitive int, so it can never be null and stays 0 when the element is missing. A
	// reader therefore cannot tell an absent port from an explicit 0.
	@Element(name = "Port", required = false)
	private int port;
	
	@Element(name = "UserName", required = false)
	private String userName;
	
	@Element(name = "Password", required = false)
	private String password;
	
	// Typed as KeyStoreType, not TransferKeyStoreType, so the value() and fromValue mapping of
	// TransferKeyStoreType plays no part in reading this element.
	@Element(name = "KeyStore_Type", required = false)
	private KeyStoreType keyStoreType;
	
	@Element(name = "KeyStore_Password", required = false)
	private String keyStorePassword;
	
	@Element(name = "Internal_Location", required = false)
	private String internalLocation;
	
	
	// Remote_Location is required like Host, so input lacking it fails to deserialize even though
	// every element between the two is optional.
	@Element(name = "Remote_Location", required = true)
	private String remoteLocation;
	
	@Element(name = "Key_File_Location", required = false)
	private String keyFileLocation;
	
	@Element(name = "Key_File_Location_Data", required = false)
	private String keyFileLocationData;
	
	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public KeyStoreType getKeyStoreType() {
		return keyStoreType;
	}

	public void setKeyStoreType(KeyStoreType keyStoreType) {
		this.keyStoreType = keyStoreType;
	}

	public String getKeyStorePassword() {
		return keyStorePassword;
	}

	public void setKeyStorePassword(String keyStorePassword) {
		this.keyStorePassword = keyStorePassword;
	}

	public String getInternalLocation() {
		return internalLocation;
	}

	public void setInternalLocation(String internalLocation) {
		this.internalLocation = internalLocation;
	}

	public String getRemoteLocation() {
		return remoteLocation;
	}

	public void setRemoteLocation(String remoteLocation) {
		this.remoteLocation = remoteLocation;
	}

	public String getKeyFileLocation() {
		return keyFileLocation;
	}

	public void setKeyFileLocation(String keyFileLocation) {
		this.keyFileLocation = keyFileLocation;
	}

	public String getKeyFileLocationData() {
		return keyFileLocationData;
	}

	public void setKeyFileLocationData(String keyFileLocationData) {
		this.keyFileLocationData = keyFileLocationData;
	}

}
