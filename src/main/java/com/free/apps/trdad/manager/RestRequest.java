/*
 * Holds the parts of an HTTP request: a method, a URL, a body and a list of name/value header
 * pairs. Headers keep their insertion order and keep duplicates. setUrl parses with URI.create,
 * which throws IllegalArgumentException on a malformed string.
 */
package com.free.apps.trdad.manager;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

class RestRequest {

	private List<String[]> haeder;
	private String body;
	private URI url;
	private RequestMethod method;

	public RestRequest() {
		haeder = new ArrayList<String[]>();
	}

	public void setMethod(RequestMethod m) {
		method = m;
	}

	public void setBody(String b) {
		body = b;
	}

	public void addHaeder(String name, String value) {
		String[] newHaeder = { name, value };
		haeder.add(newHaeder);
	}

	protected RequestMethod getMethod() {
		return method;
	}

	protected String getBody() {
		return body;
	}

	protected URI getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = URI.create(url);
	}

	public List<String[]> getHaeder() {
		return haeder;
	}

	protected enum RequestMethod {
		GET, PUT, POST, DELETE
	};

}
