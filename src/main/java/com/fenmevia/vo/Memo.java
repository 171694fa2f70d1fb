/*
 * Wraps a message and its recipients as a Memo XML element; the message text is the only required
 * part.
 */
package com.fenmevia.vo;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * This Object is used to send message to registered person or group
 *
 */

@org.simpleframework.xml.Order(elements = { "Message", "Message_To" })
@Root(name = "Memo")
public class Memo extends VOBase {

	private static final long serialVersionUID = 2571780204710689263L;
	// Required: a Memo read without a Message element fails rather than leaving this null.
	@Element(required = true, name = "Message")
	private String message;
	
	// Inline, so each MemoTo appears as a Message_To element directly under Memo, matching the
	// Order list.
	@ElementList(required = false, name = "Message_To", type = MemoTo.class, entry = "Message_To",inline=true)
	private List<MemoTo> memoTOs;

	public Memo() {}

	public Memo(String message, List<MemoTo> memoTOs) {
		super();
		this.message = message;
		this.memoTOs = memoTOs;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public List<MemoTo> getMemoTOs() {
		return memoTOs;
	}

	public void setMemoTOs(List<MemoTo> memoTOs) {
		
		this.memoTOs = memoTOs;
	}

}
