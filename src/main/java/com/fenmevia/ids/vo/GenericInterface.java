/*
 * Wraps one interface entity and an optional Status for XML exchange under a GenericInterface
 * root. On read, the name of the entity element decides which concrete class is built; on write,
 * the object's class decides the name. functionalityId and allowedPrivileges have no Simple
 * annotation, so they exist only in memory and in Java serialization, not in the XML. The class
 * also implements IGenInterface.
 */
package com.fenmevia.ids.vo;

import com.fenmevia.idcs.commons.IGenInterface;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementUnion;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "GenericInterface")
@Order(elements = { "Status" })
public class GenericInterface implements Serializable, IGenInterface {

	// Union of eighteen element names, each bound to one class and stored in the BaseEntityType
	// field. For example, reading FeeInterface builds a FeeInterface, and writing a FeeInterface
	// emits FeeInterface. No entry sets required, so each keeps the @Element default of true.
	@ElementUnion({ @Element(name = "OwnerCompanyInterface", type = OwnerCompanyInterface.class),
		@Element(name = "BillingInterface", type = BillingInterface.class),
		@Element(name = "TicketInterface", type = TicketInterface.class),
		@Element(name = "ServerConfigInterface", type = ServerConfigInterface.class),
		@Element(name = "OutboundFileScheduleInterface", type = OutboundFileScheduleInterface.class),
		@Element(name = "MerchantOrderInterface", type = MerchantOrderInterface.class),
		@Element(name = "VerificationOnBoardingInterface", type = VerificationOnBoardingInterface.class),
		@Element(name = "IntegrateThirdPartyInterface", type = IntegrateThirdPartyInterface.class),
		@Element(name = "FeeInterface", type = FeeInterface.class),
		@Element(name = "ApplicationInterface", type = ApplicationInterface.class),
		@Element(name = "CustomFormInterface", type = CustomFormInterface.class),
		@Element(name = "CustomFieldInterface", type = CustomFieldInterface.class),
		@Element(name = "DocumentTemplateInterface", type = DocumentTemplateInterface.class),
		@Element(name = "ComplianceInterface", type = ComplianceInterface.class),
		@Element(name = "IntegInterface", type = IntegInterface.class),
		@Element(name = "ServerUtilInterface", type = ServerUtilInterface.class),
		@Element(name = "OfflineDataSettingInterface", type = OfflineDataSettingInterface.class),
		@Element(name = "ItemInterface", type = ItemInterface.class)
	
	})
	private BaseEntityType baseEntityType;

	// Optional; this is the only element named in @Order.
	@Element(name = "Status", required = false)
	private Status status;

	private String functionalityId;
	
	// Stored and returned as the same list reference, with no copy made.
	private List<String> allowedPrivileges;

	public BaseEntityType getBaseEntityType() {
		return baseEntityType;
	}

	public void setBaseEntityType(BaseEntityType baseEntityType) {
		this.baseEntityType = baseEntityType;

	}

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public String getFunctionalityId() {
		return functionalityId;
	}

	public void setFunctionalityId(String functionalityId) {
		this.functionalityId = functionalityId;
	}

	public List<String> getAllowedPrivileges() {
		return allowedPrivileges;
	}

	public void setAllowedPrivileges(List<String> allowedPrivileges) {
		this.allowedPrivileges = allowedPrivileges;
	}

}
