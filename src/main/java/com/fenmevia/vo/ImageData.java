/*
 * Groups the images that belong to one entity into an Image_Data XML element: a required Image_For
 * element names the entity, followed by optional repeated addresses, identity records, images,
 * logo images and a resolution string. Simple XML maps each list to repeated child elements with
 * no wrapper, and each entry is read as Address, PersonIdentification or Image. Lists that are
 * absent on read stay null rather than becoming empty.
 */
package com.fenmevia.vo;

import com.fenmevia.vo.Offer.TargetCustomers.Address;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "Image_For", "Address", "ID_Data", "Image", "Logo_Image", "Resolution" })
@Root(name = "Image_Data")
public class ImageData extends VOBase {

    private static final long serialVersionUID = 3508499198825091340L;

    // Required, so reading fails without an Image_For element, and writing fails if this field is
    // null.
    @Element(name = "Image_For", required = true)
    private ImageFor imageFor;

    // Inline, so each Address appears directly under Image_Data; the element type is the Address
    // class nested in Offer.TargetCustomers.
    @ElementList(name = "Address", entry = "Address", inline = true, required = false, type = Address.class)
    private List<Address> addresses;

    @ElementList(name = "ID_Data", entry = "ID_Data", inline = true, required = false, type = PersonIdentification.class)
    private List<PersonIdentification> personIdentifications;

    @ElementList(name = "Image", entry = "Image", inline = true, required = false, type = Image.class)
    private List<Image> images;

    // Uses the same Image type as images, but under the entry name Logo_Image, so the two lists
    // stay apart in the XML.
    @ElementList(name = "Logo_Image", entry = "Logo_Image", inline = true, required = false, type = Image.class)
    private List<Image> logoImages;

    @Element(name = "Resolution", required = false)
    private String resolution;

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public ImageFor getImageFor() {
        return imageFor;
    }

    public void setImageFor(ImageFor imageFor) {
        this.imageFor = imageFor;
    }

    public List<Address> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
    }

    public List<PersonIdentification> getPersonIdentifications() {
        return personIdentifications;
    }

    public void setPersonIdentifications(List<PersonIdentification> personIdentifications) {
        this.personIdentifications = personIdentifications;
    }

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public List<Image> getLogoImages() {
        return logoImages;
    }

    public void setLogoImages(List<Image> logoImages) {
        this.logoImages = logoImages;
    }

}
