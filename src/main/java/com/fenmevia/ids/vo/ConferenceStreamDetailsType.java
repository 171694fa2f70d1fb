/*
 * Maps one stream entry of a video conference to and from XML through Simple's annotations, with
 * the five children written in the sequence fixed by @Order and held in String fields behind plain
 * getters and setters. Only StreamId is required, so reading fails when it is missing, while the
 * other four may be absent and then stay null.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order( elements = { "ConferenceDetailId", "VideoConferenceId", "StreamId", "ConferenceVideoLink", "IsIntiatorVideo"} )
@Root(name = "ConferenceStreamDetailsType")
public class ConferenceStreamDetailsType implements Serializable {
	@Element(name = "ConferenceDetailId", required = false)
	private String conferenceDetailId;

	// Typed String here, while ConferenceType maps its own VideoConferenceId to Integer, so
	// copying between the two same-named elements needs a conversion.
	@Element(name = "VideoConferenceId", required = false)
	private String videoConferenceId;
	
	// The only required child in this class; an entry lacking StreamId fails to deserialize.
	@Element(name = "StreamId", required = true)
	private String streamId;
	
	@Element(name = "ConferenceVideoLink", required = false)
	private String conferenceVideoLink;
	
	// A flag kept as text; this class neither checks nor converts its value.
	@Element(name = "IsIntiatorVideo", required = false)
	private String isIntiatorVideo;

	public String getConferenceDetailId() {
		return conferenceDetailId;
	}

	public void setConferenceDetailId(String conferenceDetailId) {
		this.conferenceDetailId = conferenceDetailId;
	}

	public String getVideoConferenceId() {
		return videoConferenceId;
	}

	public void setVideoConferenceId(String videoConferenceId) {
		this.videoConferenceId = videoConferenceId;
	}
	
	public String getStreamId() {
		return streamId;
	}

	public void setStreamId(String streamId) {
		this.streamId = streamId;
	}

	public String getConferenceVideoLink() {
		return conferenceVideoLink;
	}

	public void setConferenceVideoLink(String conferenceVideoLink) {
		this.conferenceVideoLink = conferenceVideoLink;
	}

	public String getIsIntiatorVideo() {
		return isIntiatorVideo;
	}

	public void setIsIntiatorVideo(String isIntiatorVideo) {
		this.isIntiatorVideo = isIntiatorVideo;
	}
}
