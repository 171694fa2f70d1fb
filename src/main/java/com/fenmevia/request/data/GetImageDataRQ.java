/*
 * Image data request rooted at GetImageDataRQ, carrying security data followed by one mandatory
 * image element; the constructor sets its key constant.
 */
package com.fenmevia.request.data;

import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.ImageData;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "GetImageDataRQ")
@Order(elements = {"Security_Data", "Image_Data"})
public final class GetImageDataRQ extends RequestBase {

    // Required: Simple XML rejects a document without Image_Data on read and fails on write while
    // imageData is null.
    @Element(name = "Image_Data", required = true)
    private ImageData imageData;

    public GetImageDataRQ() {
        this.key = GET_IMAGE_DATA_RQ;
    }

    /**
     * @return the imageData
     */
    public ImageData getImageData() {
        return imageData;
    }

    /**
     * @param imageData the imageData to set
     */
    public void setImageData(ImageData imageData) {
        this.imageData = imageData;
    }
}
