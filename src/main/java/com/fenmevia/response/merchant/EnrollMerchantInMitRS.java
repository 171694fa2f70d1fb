package com.fenmevia.response.merchant;

import com.fenmevia.response.ResponseBase;
import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "EnrollMerchantInMitRS")
public class EnrollMerchantInMitRS extends ResponseBase implements Serializable {
}
