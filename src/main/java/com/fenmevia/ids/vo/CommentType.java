package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "CommentHistory")
public class CommentType implements Serializable {
}
