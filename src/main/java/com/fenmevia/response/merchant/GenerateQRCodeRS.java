/*
 * Maps the reply to a QR code request: root GenerateQRCodeRS with the status, then inline
 * Logo_Image entries, then inline Image_Details entries. The Order annotation sets this output
 * order whatever the order in which the fields are declared.
 */
package com.fenmevia.response.merchant;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Image;
import com.fenmevia.vo.MerchantImageDetails;
import com.fenmevia.vo.Status;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * <pre>
 * Response for GenerateQRCode API.
 * 
 */
@Root(name = "GenerateQRCodeRS")
@Order(elements = { "Status_Data", "Logo_Image", "Image_Details" })
public class GenerateQRCodeRS extends ResponseBase implements Serializable {
	
	

	public List<MerchantImageDetails> getImageDetails() {
		return imageDetails;
	}

	public void setImageDetails(List<MerchantImageDetails> imageDetails) {
		this.imageDetails = imageDetails;
	}

	public List<Image> getLogoImages() {
		return logoImages;
	}

	public void setLogoImages(List<Image> logoImages) {
		this.logoImages = logoImages;
	}

	/**
	 * Constructor with status
	 *
	 * @param status The status (Error_Code etc)
	 */
	public GenerateQRCodeRS(Status status) {
		this.status = status;
	}

	public GenerateQRCodeRS() {

	}

	// This field is package-private, so other classes in this package can reach it without the
	// accessors.
	@ElementList(entry = "Image_Details", inline = true, name = "Image_Details", required = false, type = MerchantImageDetails.class)
	List<MerchantImageDetails> imageDetails;

	// This field is public, so the accessors are not the only way in. Both lists stay null until
	// they are set or read.
	@ElementList(entry = "Logo_Image", inline = true, name = "Logo_Image", required = false, type = Image.class)
	public List<Image> logoImages;


}
