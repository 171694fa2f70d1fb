/*
 * Holds one interface entity for XML under a GenericInterfaces root. It uses the same
 * eighteen-name union as GenericInterface but has no Status and no in-memory-only fields.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementUnion;
import org.simpleframework.xml.Root;

@Root(name = "GenericInterfaces")
public class GenericInterfaces implements Serializable {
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

	public BaseEntityType getBaseEntityType() {
		return baseEntityType;
	}

	public void setBaseEntityType(BaseEntityType baseEntityType) {
		this.baseEntityType = baseEntityType;

	}

}
