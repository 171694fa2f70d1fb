/*
 * Carries a card number, bin and amount for a Micro ATM card as a Simple XML element named
 * Micro_ATM_Card_Type; all three are optional and written in that order.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "card_number", "bin", "amount" })
@Root(name = "Micro_ATM_Card_Type")
public class MicroATM extends VOBase {
	
	private static final long serialVersionUID = -6434643872320194034L;

	// Held as a String, so leading zeros in the number are kept.
	@Element(name="card_number", required = false)
	private String cardNumber;
	
	@Element(name="bin", required = false)
	private String bin;
	
	// A boxed Double, so an absent amount stays null rather than becoming 0.
	@Element(name="amount", required = false)
	private Double amount;

	public String getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public String getBin() {
		return bin;
	}

	public void setBin(String bin) {
		this.bin = bin;
	}

	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}
	
}
