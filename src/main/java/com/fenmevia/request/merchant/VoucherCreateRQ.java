package com.fenmevia.request.merchant;

import org.simpleframework.xml.Element;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "VoucherCreateRQ")
public class VoucherCreateRQ extends MerchantRequestBase implements Serializable {
	public VoucherCreateRQ() {
		this.key = VOUCHER_CREATE_RQ;
	}


	@Element(name = "Count", required = false)
	private Integer count;

	@Element(name = "Point", required = false)
	private Integer point;

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public Integer getPoint() {
		return point;
	}

	public void setPoint(Integer point) {
		this.point = point;
	}
}
