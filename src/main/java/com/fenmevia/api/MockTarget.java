/*
 * Stub TargetInterface implementation: each of its four methods returns null without sending
 * anything, so callers receive no response data.
 */
package com.fenmevia.api;

import java.io.File;

public class MockTarget implements TargetInterface {

	@Override
	public String postData(String data){
		return null;
	}

	@Override
	public String postDataWithSSL(String data){
		return null ;
	}

	@Override
	public StringBuffer postDataJson(String postData){
		return null;
	}

	@Override
	public File postDataAndStreamResponse(String postFormData) {
		return null;
	}
	
	

}
