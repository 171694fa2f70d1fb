/*
 * Describes one image result by name and node kind and renders it as either a Component or an
 * IdentificationTemplate XML element.
 */
package com.fenmevia.acquisitionapp.template;

public class ProcessedImages {
	public static String INPUT_IMAGE = "InputImage";
	public static String PROCESSED_IMAGE = "ProcessedImage";
	public static String MATCHED_TEMPLATE = "MatchedTemplate";
	
	public static String NODE_COMPONENT = "Component";
	public static String NODE_IDENTIFICATION_TEMPLATE = "IdentificationTemplate";
	
	
    private String TYPE = "IMAGE";
	
	public String base64EncodedFaceImage = "";
    public String name = "";
    public String nodeName = "";

    
    /**
     * Removes every run of carriage returns and line feeds from the Base64 text; a null image
     * leaves the field at its "" default.
     */
    public ProcessedImages(String name,String base64EncodedFaceImage, String nodeName) {
        this.name=name;
        if(base64EncodedFaceImage!=null)
        	this.base64EncodedFaceImage = base64EncodedFaceImage.replaceAll("[\r\n]+", "");
        this.nodeName = nodeName;
    }

    /**
     * Picks the element by a case-insensitive match on nodeName, and any other node kind yields
     * "". The Value or Image element is always written empty.
     */
    public String toXml(){
    	String finalStr = "";
    	if(nodeName.equalsIgnoreCase(NODE_COMPONENT))
    	{
    		finalStr +="<Component>\n<Name>"+name+"</Name>\n";
    		finalStr +="<Type>"+TYPE+"</Type>\n";
    		finalStr +="<Value>"+""+"</Value>\n";
    		finalStr +="</Component>\n";
    	}
    	else if(nodeName.equalsIgnoreCase(NODE_IDENTIFICATION_TEMPLATE))
    	{
    		finalStr +="<IdentificationTemplate>\n<Name>"+name+"</Name>\n";
    		finalStr +="<Type>"+TYPE+"</Type>\n";
    		finalStr +="<Image>"+""+"</Image>\n";
    		finalStr +="</IdentificationTemplate>\n";
    	}
    	
    	return finalStr;
    }

    /**
     * Nulls all three fields; calling toXml after this throws NullPointerException because
     * nodeName is null.
     */
    public void recycle(){
        name=null;
        base64EncodedFaceImage=null;
        nodeName=null;
    }
}
