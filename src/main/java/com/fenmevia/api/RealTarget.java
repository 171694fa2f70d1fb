/*
 * Posts a string payload to the URI given at construction and returns the server's reply. postData
 * routes by scheme: plain URIs go through a Jersey client with gzip filtering and shared request
 * headers, and HTTPS URIs go to postDataWithSSL, which builds the Jersey client on the platform
 * default TLS context and hostname verifier. postDataJson uses a bare HttpURLConnection instead.
 * Each call builds its own client or connection.
 */
package com.fenmevia.api;

import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.idcs.commons.RequestInformationMaster;
import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.api.client.config.ClientConfig;
import com.sun.jersey.api.client.config.DefaultClientConfig;
import com.sun.jersey.api.client.filter.GZIPContentEncodingFilter;
import com.sun.jersey.client.urlconnection.HTTPSProperties;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class RealTarget implements TargetInterface{
	private static final HandyLogger LOG = HandyLogger.getLogger(RealTarget.class);	

	/**
	 * Both constructors overwrite this initial value.
	 */
	private String uri = "https";
	
	private static final String APPLICATION_XML = "application/xml";
	
	private static final String APPLICATION_XML_UTF8_CHARSET = "application/xml;charset=UTF-8";
	
	public static final String TEXT_PLAIN = "text/plain";
		
	public static final String TEXT_PLAIN_UTF8_CHARSET = "text/plain;charset=UTF-8";

	public RealTarget(String uri){
		this.uri = uri;
	}
	
	public RealTarget(String uri, String smimeData, String keystore, String password, String hash){
		this.uri = uri;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public String postData(String postData){
		String response;
		if(!uri.toUpperCase().startsWith("HTTPS")){
			LOG.debug("non https url");
			ClientConfig config = new DefaultClientConfig();
			LOG.debug("client crate starts");
			Client client = Client.create(config);
			LOG.debug("client crate ends");
			LOG.debug("GZIPContentEncodingFilter starts");
			client.addFilter(new GZIPContentEncodingFilter(true));
			LOG.debug("GZIPContentEncodingFilter ends");
			WebResource webResource = client.resource(this.uri);
			LOG.debug("RequestInformationMaster starts");
			WebResource.Builder builder = RequestInformationMaster.setRequestHeaders(webResource);
			LOG.debug("RequestInformationMaster ends");
			// Jersey's post(String.class) throws UniformInterfaceException for a status of 300 or
			// above, so error replies arrive as exceptions, not as strings.
			response = builder.type(APPLICATION_XML)
			                       .accept(APPLICATION_XML_UTF8_CHARSET)
			                       .entity(postData)
			                       .post(String.class);
			LOG.debug("post data ends");
		}
		else{
			LOG.debug("https url");
			response=postDataWithSSL(postData);
		}

		return response;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public String postDataWithSSL(String postData){
		ClientConfig clientConfig = new DefaultClientConfig();
		// Certificate and hostname checks use the runtime defaults.
		clientConfig.getProperties().put(HTTPSProperties.PROPERTY_HTTPS_PROPERTIES, new HTTPSProperties(getHostnameVerifier(), getSSLContext()));
		Client client = Client.create(clientConfig);
		client.addFilter(new GZIPContentEncodingFilter(true));
		WebResource webResource = client.resource(this.uri);
		WebResource.Builder builder = RequestInformationMaster.setRequestHeaders(webResource);
		String response = builder.type(APPLICATION_XML)
		                       .accept(TEXT_PLAIN_UTF8_CHARSET)
		                       .entity(postData)
		                       .post(String.class);
		LOG.debug(response);
		return response;
	}
	
	private static HostnameVerifier getHostnameVerifier() {
		return HttpsURLConnection.getDefaultHostnameVerifier();
	}	

	/**
	 * Turns the checked NoSuchAlgorithmException into an unchecked one so it can be called inline.
	 */
	private SSLContext getSSLContext(){
		try {
			return SSLContext.getDefault();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
	
	@Override
	public StringBuffer postDataJson(String postData){
		HttpURLConnection con = null;

		try 
		{		
			URL obj = new URL(this.uri);
			
			con = (HttpURLConnection) obj.openConnection();
			con.setRequestMethod("POST");
			con.setRequestProperty("Content-Type", "application/json");
			 con.setDoOutput(true);

		        // The body goes out as UTF-8, and the stream is closed before getResponseCode
		        // reads the reply.
		        try (DataOutputStream wr = new DataOutputStream(con.getOutputStream())) {
		        wr.write(postData.getBytes(StandardCharsets.UTF_8));
		        wr.flush();
		        }
		        
		        int responseCode = con.getResponseCode();
		        HandyLogger.debug("postDataJson - responseCode "+responseCode);
			// For a status of 400 or above getInputStream throws an IOException, so the method
			// returns null. Reading uses the platform default charset.
			try (BufferedReader in = new BufferedReader(
					new InputStreamReader(con.getInputStream()))) {
			String inputLine;
			StringBuffer response = new StringBuffer();

			// readLine drops line endings: a reply of "ab", newline, "cd" is returned as "abcd".
			while ((inputLine = in.readLine()) != null) {
				response.append(inputLine);
			}

			return response;
			}
		} 
		catch (Exception e){
			e.printStackTrace();
		}
		finally {
			if (con != null) {
				con.disconnect();
			}
		}
		return null;
	}

	@Override
	public File postDataAndStreamResponse(String postFormData) {
		return null;
	}
}
