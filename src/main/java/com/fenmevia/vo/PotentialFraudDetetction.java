/*
 * Holds a fraud reason and a count as two required XML elements, written reason first as the Order
 * list sets out. Unlike its neighbours, it does not declare Serializable itself.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

	@Root(name = "PotentialFraudDetetction")
	@Order(elements = { "FraudReason", "FraudCount"})
	public class PotentialFraudDetetction extends VOBase{
		
		@Element(name = "FraudCount", required = true)
		private Integer fraudCount;
		@Element(name = "FraudReason", required = true)
		private String fraudReason;

		public String getFraudReason() {
			return fraudReason;
		}

		public void setFraudReason(String fraudReason) {
			this.fraudReason = fraudReason;
		}

		public Integer getFraudCount() {
			return fraudCount;
		}

		public void setFraudCount(Integer fraudCount) {
			this.fraudCount = fraudCount;
		}
		
		
		
	}
