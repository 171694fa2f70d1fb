/*
 * Alert update request written as the UpdateRQ root, adding an optional list of images to the base
 * alert data. All three constructors set the update key after the base constructor runs.
 */
package com.fenmevia.request.alert;

import com.fenmevia.vo.Alert;
import com.fenmevia.vo.Image;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.SecurityData;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "UpdateRQ")
public class UpdateAlertRQ extends AlertRequestBase {
    /**
     * Inline list: each Image is written as a direct Image child with no wrapping element. A null
     * list is left out, since the list is not required.
     */
    @ElementList(name = "Image", entry = "Image", type = Image.class, required = false, inline = true)
    private List<Image> images;

    public UpdateAlertRQ() {
        super();
        this.key = ALERT_UPDATE_RQ;
    }

    public UpdateAlertRQ(SecurityData securityData, Location location, Alert alert) {
        super(securityData, location, alert);
        this.key = ALERT_UPDATE_RQ;
    }

    /**
     * Only this constructor stores images. The other constructors leave the list null until
     * setImages is called.
     */
    public UpdateAlertRQ(SecurityData securityData, Location location, Alert alert, List<Image> images) {
        super(securityData, location, alert);
        this.images = images;
        this.key = ALERT_UPDATE_RQ;
    }

    /**
     * @return the images
     */
    public List<Image> getImages() {
        return images;
    }

    /**
     * @param images the images to set
     */
    public void setImages(List<Image> images) {
        this.images = images;
    }
}
