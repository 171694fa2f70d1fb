package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "Similar_Template_Group")
public class SimilarTemplateGroup implements Serializable {
}
