package com.fenmevia.response.merchant;

import com.fenmevia.response.ResponseBase;
import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "CreateRS")
public class CreateMerchantRS extends ResponseBase implements Serializable {
}
