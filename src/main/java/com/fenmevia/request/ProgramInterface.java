/*
 * Maps the Program_Interface XML envelope, which has optional request and response slots for
 * creating, deleting, disabling, enabling, searching, updating and sharing programs. Both
 * constructors set the inherited interfaceType to Interface.PROGRAM_INTERFACE, and the second one
 * also puts a create request straight into its field. Each request setter assigns the inherited
 * key to its operation's constant, while response setters store only their payload. So key follows
 * the last request setter called. The convenience constructor skips setCreateRequest, so it leaves
 * key as RequestBase set it.
 */
package com.fenmevia.request;

import com.fenmevia.request.program.CreateProgramRQ;
import com.fenmevia.request.program.DeleteProgramRQ;
import com.fenmevia.request.program.DisableProgramRQ;
import com.fenmevia.request.program.EnableProgramRQ;
import com.fenmevia.request.program.SearchProgramRQ;
import com.fenmevia.request.program.ShareProgramRQ;
import com.fenmevia.request.program.UpdateProgramRQ;
import com.fenmevia.response.program.CreateProgramRS;
import com.fenmevia.response.program.DeleteProgramRS;
import com.fenmevia.response.program.DisableProgramRS;
import com.fenmevia.response.program.EnableProgramRS;
import com.fenmevia.response.program.SearchProgramRS;
import com.fenmevia.response.program.ShareProgramRS;
import com.fenmevia.response.program.UpdateProgramRS;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Program_Interface")
public class ProgramInterface extends RequestBase {

	/**
	 * Simple binds this field to the CreateRS element by the name given here. The Java field name
	 * appears only in its getter and setter, never in the XML.
	 */
	@Element(name = "CreateRS", required = false)
	private CreateProgramRS cretaeResponse;

	@Element(name = "DeleteRQ", required = false)
	private DeleteProgramRQ deleteRequest;

	@Element(name = "DeleteRS", required = false)
	private DeleteProgramRS deleteResponse;

	@Element(name = "DisableRQ", required = false)
	private DisableProgramRQ disableRequest;

	@Element(name = "DisableRS", required = false)
	private DisableProgramRS disableResponse;

	@Element(name = "EnableRQ", required = false)
	private EnableProgramRQ enableRequest;

	@Element(name = "EnableRS", required = false)
	private EnableProgramRS enableResponse;

	@Element(name = "SearchRQ", required = false)
	private SearchProgramRQ searchRequest;

	@Element(name = "SearchRS", required = false)
	private SearchProgramRS searchResponse;

	@Element(name = "UpdateRQ", required = false)
	private UpdateProgramRQ updateRequest;

	@Element(name = "UpdateRS", required = false)
	private UpdateProgramRS updateResponse;

	/**
	 * Matched to XML by the CreateRQ name, not by field name or by where the field sits in the
	 * class.
	 */
	@Element(name = "CreateRQ", required = false)
	private CreateProgramRQ createRequest;

	/**
	 * The share slots keep RQ/RS in their field names, unlike the Request/Response names used by
	 * the other slots. The XML still uses ShareRQ and ShareRS.
	 */
	@Element(name = "ShareRQ", required = false)
	private ShareProgramRQ shareProgramRQ;

	@Element(name = "ShareRS", required = false)
	private ShareProgramRS shareProgramRS;

	
	/**
	 * Simple creates objects through a no-argument constructor when reading XML. This constructor
	 * also marks the envelope's interface type.
	 */
	public ProgramInterface() {
		super();

		// This runs after super(), so it overrides any interfaceType that RequestBase's
		// constructor assigned.
		this.interfaceType = Interface.PROGRAM_INTERFACE;
	}

	/**
	 * Assigns createRequest directly rather than through setCreateRequest, so key keeps
	 * RequestBase's value. Call the setter if key must read PROGRAM_CREATE_RQ.
	 */
	public ProgramInterface(CreateProgramRQ createRequest) {
		super();
		this.interfaceType = Interface.PROGRAM_INTERFACE;
		this.createRequest = createRequest;
	}

	public CreateProgramRQ getCreateRequest() {
		return createRequest;
	}

	public void setCreateRequest(CreateProgramRQ createRequest) {
		this.createRequest = createRequest;
		// Records PROGRAM_CREATE_RQ in key, which the single-argument constructor does not do.
		this.key = PROGRAM_CREATE_RQ;
	}

	public CreateProgramRS getCretaeResponse() {
		return cretaeResponse;
	}

	public void setCretaeResponse(CreateProgramRS cretaeResponse) {
		// Response setters leave key unchanged. For example, after setCreateRequest it still reads
		// PROGRAM_CREATE_RQ once the response is stored.
		this.cretaeResponse = cretaeResponse;
	}

	public UpdateProgramRQ getUpdateRequest() {
		return updateRequest;
	}

	public void setUpdateRequest(UpdateProgramRQ updateRequest) {
		this.updateRequest = updateRequest;
		this.key = PROGRAM_UPDATE_RQ;
	}

	public UpdateProgramRS getUpdateResponse() {
		return updateResponse;
	}

	public void setUpdateResponse(UpdateProgramRS updateResponse) {
		this.updateResponse = updateResponse;
	}

	public DeleteProgramRQ getDeleteRequest() {
		return deleteRequest;
	}

	public void setDeleteRequest(DeleteProgramRQ deleteRequest) {
		this.deleteRequest = deleteRequest;
		// Setting a different request leaves the earlier slots filled, so they are still
		// serialized. Only key moves, here to PROGRAM_DELETE_RQ.
		this.key = PROGRAM_DELETE_RQ;
	}

	public DeleteProgramRS getDeleteResponse() {
		return deleteResponse;
	}

	public void setDeleteResponse(DeleteProgramRS deleteResponse) {
		this.deleteResponse = deleteResponse;
	}

	public DisableProgramRQ getDisableRequest() {
		return disableRequest;
	}

	public void setDisableRequest(DisableProgramRQ disableRequest) {
		this.disableRequest = disableRequest;
		this.key = PROGRAM_DISABLE_RQ;
	}

	public DisableProgramRS getDisableResponse() {
		return disableResponse;
	}

	public void setDisableResponse(DisableProgramRS disableResponse) {
		this.disableResponse = disableResponse;
	}

	public SearchProgramRQ getSearchRequest() {
		return searchRequest;
	}

	public void setSearchRequest(SearchProgramRQ searchRequest) {
		this.searchRequest = searchRequest;
		// PROGRAM_SEARCH_RQ replaces whatever key the previous request setter assigned.
		this.key = PROGRAM_SEARCH_RQ;
	}

	public SearchProgramRS getSearchResponse() {
		return searchResponse;
	}

	public void setSearchResponse(SearchProgramRS searchResponse) {
		this.searchResponse = searchResponse;
	}

	public EnableProgramRQ getEnableRequest() {
		return enableRequest;
	}

	public void setEnableRequest(EnableProgramRQ enableRequest) {
		this.enableRequest = enableRequest;
		this.key = PROGRAM_ENABLE_RQ;
	}

	public EnableProgramRS getEnableResponse() {
		return enableResponse;
	}

	public void setEnableResponse(EnableProgramRS enableResponse) {
		this.enableResponse = enableResponse;
	}

	public ShareProgramRQ getShareProgramRQ() {
		return shareProgramRQ;
	}

	public void setShareProgramRQ(ShareProgramRQ shareProgramRQ) {
		this.shareProgramRQ = shareProgramRQ;
		// The unqualified key refers to the same inherited field as this.key in the other setters.
		key = PROGRAM_SHARE_RQ;
	}

	public ShareProgramRS getShareProgramRS() {
		return shareProgramRS;
	}

	public void setShareProgramRS(ShareProgramRS shareProgramRS) {
		// Like the other response setters in this class, it changes only its own field.
		this.shareProgramRS = shareProgramRS;
	}

}
