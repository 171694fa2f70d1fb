/*
 * Maps a TestRootElement XML element that holds exactly one mandatory text child,
 * TestRootElement1.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "TestRootElement1" })
@Root(name = "TestRootElement")
public class TestRootElement implements Serializable {

	// Required: reading fails when the child is missing, and writing fails while the field is
	// null.
	@Element(name = "TestRootElement1", required = true)
	private String testRootElement1;

	public String getTestRootElement1() {
		return testRootElement1;
	}

	public void setTestRootElement1(String testRootElement1) {
		this.testRootElement1 = testRootElement1;
	}

}
