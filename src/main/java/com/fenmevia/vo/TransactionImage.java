/*
 * Extends Image with one optional Transaction_Stage element, so that an image can be bound as one
 * Transaction_Images entry inside a Transaction.
 */
package com.fenmevia.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Transaction_Images")
public class TransactionImage extends Image implements Serializable{

	private static final long serialVersionUID = -2134765007440191200L;
	
	@Element(name="Transaction_Stage",required=false)
	private String transactionStage;
	
	public TransactionImage(){
		
	}

	
	
	/**
	 * Copies the type, the format and the data as a string from the given Image into the
	 * superclass. Calling getType on a null image throws, so image must not be null.
	 */
	public TransactionImage(Image image, String transactionStage) {
		super(image.getType(), image.getFormat(), image.getDataAsString());
		this.transactionStage = transactionStage;
	}



	/**
	 * @return the transactionStage
	 */
	public String getTransactionStage() {
		return transactionStage;
	}

	/**
	 * @param transactionStage the transactionStage to set
	 */
	public void setTransactionStage(String transactionStage) {
		this.transactionStage = transactionStage;
	}
	
	
	
	

}
