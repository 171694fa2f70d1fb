package com.fenmevia.idcs.commons;

import com.sun.jersey.api.client.WebResource;

/**
 * Supplies the request builder that RealTarget posts through; it sets no headers of its own, the
 * caller adds the content type and accept headers.
 */
public final class RequestInformationMaster {

	private RequestInformationMaster() {
	}

	public static WebResource.Builder setRequestHeaders(WebResource webResource) {
		return webResource.getRequestBuilder();
	}
}
