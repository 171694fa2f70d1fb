/*
 * Carries a GenerateQRCodeRQ request holding a list of locations and an optional dual-QR flag,
 * written as Security_Data, then the Location_Data entries, then Is_Dual_QR_CODE_Required. Every
 * constructor calls super() and then sets key to GENERATE_QRCODE_RQ. The location constructors
 * differ only in whether security data is also set through setSecurityData.
 */
package com.fenmevia.request.merchant;

import com.fenmevia.vo.Location;
import com.fenmevia.vo.SecurityData;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "GenerateQRCodeRQ")
@Order(elements ={"Security_Data", "Location_Data" ,"Is_Dual_QR_CODE_Required"})
public class GenerateQRCodeRQ extends MerchantRequestBase {

    // Public and inline: each Location becomes its own Location_Data element directly under the
    // root, and a null list writes none.
    @ElementList(entry = "Location_Data", type = Location.class, name = "Location_Data",required = false, inline = true)
    public List<Location> location;

    // Kept as a string, so the flag's text is sent exactly as given rather than parsed as a
    // boolean.
    @Element(required = false, name = "Is_Dual_QR_CODE_Required")
    private String isDualQRCodeRequired;
    
    public GenerateQRCodeRQ() {
        super();
        key = GENERATE_QRCODE_RQ;
    }

    public GenerateQRCodeRQ(SecurityData securityData, List<Location> location) {
        super();
        key = GENERATE_QRCODE_RQ;
        this.setSecurityData(securityData);
        this.location = location;
    }

    public GenerateQRCodeRQ(List<Location> location) {
        super();
        key = GENERATE_QRCODE_RQ;
        this.location = location;
    }

    public List<Location> getLocation() {
        return location;
    }

    public void setLocation(List<Location> location) {
        this.location = location;
    }

	public String getIsDualQRCodeRequired() {
		return isDualQRCodeRequired;
	}

	public void setIsDualQRCodeRequired(String isDualQRCodeRequired) {
		this.isDualQRCodeRequired = isDualQRCodeRequired;
	}
}
