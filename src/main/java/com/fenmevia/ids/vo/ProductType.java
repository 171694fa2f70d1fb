/*
 * Describes a product type by id and name, along with its manufacturing and distributor companies,
 * each nested as a Company element. Every element is optional, so any of the four can be null
 * after reading.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The written order puts id and name before the companies, which is the reverse of the field
 * declaration order.
 */
@Order(elements = { "Product_Id", "Product_Name", "Manufacturing_Company", "Distributor_Company" })
@Root(name = "ProductType")
public class ProductType implements Serializable{

	// Both company fields use the same Company type and differ only by element name.
	@Element(required = false, name = "Distributor_Company")
	private Company distributorCompany;
	@Element(required = false, name = "Manufacturing_Company")
	private Company manufacturingCompany;
	@Element(required = false, name = "Product_Id")
	private Integer productId;
	@Element(required = false, name = "Product_Name")
	private String productName;

	public Integer getProductId() {
		return productId;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public Company getManufacturingCompany() {
		return manufacturingCompany;
	}

	public void setManufacturingCompany(Company manufacturingCompany) {
		this.manufacturingCompany = manufacturingCompany;
	}

	public Company getDistributorCompany() {
		return distributorCompany;
	}

	public void setDistributorCompany(Company distributorCompany) {
		this.distributorCompany = distributorCompany;
	}

}
