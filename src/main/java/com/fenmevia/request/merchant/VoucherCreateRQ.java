package com.fenmevia.request.merchant;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "VoucherCreateRQ")
public class VoucherCreateRQ extends MerchantRequestBase implements Serializable {
}
