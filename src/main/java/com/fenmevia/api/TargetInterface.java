/*
 * Contract for sending a string payload to a remote endpoint and getting back its reply.
 */
package com.fenmevia.api;

import java.io.File;

public interface TargetInterface {
	String postData(String data);

	String postDataWithSSL(String data);

	StringBuffer postDataJson(String postData);

	File postDataAndStreamResponse(String postFormData);
}
