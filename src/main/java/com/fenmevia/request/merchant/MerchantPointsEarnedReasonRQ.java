/*
 * Carries a MerchantPointsEarnedReasonRQ request wrapping one optional MerchantPointsEarnedReason
 * element. Each of the three constructors sets key to MERCHANT_POINTS_REASON_RQ after super(); the
 * two-argument one also passes security data through setSecurityData.
 */
package com.fenmevia.request.merchant;

import com.fenmevia.vo.MerchantPointsEarnedReason;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "MerchantPointsEarnedReasonRQ")
public class MerchantPointsEarnedReasonRQ extends MerchantRequestBase {
    /**
     * Public field, so callers can assign it directly instead of through a constructor. A null
     * value leaves the element out of the written XML.
     */
    @Element(required = false,name = "MerchantPointsEarnedReason")
    public MerchantPointsEarnedReason merchantPointsEarnedReason;

    public MerchantPointsEarnedReasonRQ() {
        super();
        key = MERCHANT_POINTS_REASON_RQ;
    }

    public MerchantPointsEarnedReasonRQ(SecurityData securityData, MerchantPointsEarnedReason merchantPointsEarnedReason) {
        super();
        key = MERCHANT_POINTS_REASON_RQ;
        this.setSecurityData(securityData);
        this.merchantPointsEarnedReason = merchantPointsEarnedReason;
    }

    public MerchantPointsEarnedReasonRQ(MerchantPointsEarnedReason merchantPointsEarnedReason) {
        super();
        key = MERCHANT_POINTS_REASON_RQ;
        this.merchantPointsEarnedReason = merchantPointsEarnedReason;
    }

}
