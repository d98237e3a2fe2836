/* Stand-in for the ZenGame SDK's description of a purchase. */
package com.zengame.pay;

/**
 * Holds purchase fields set one by one; they are read back only by toString, for logging.
 */
public class ZenBuyInfo {
	private int count, productId;
	private String payDescription, productName;
	private double productPrice, productOrginalPrice;

	public void setCount(int count) {
		this.count = count;
	}

	public void setPayDescription(String payDescription) {
		this.payDescription = payDescription;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductPrice(double productPrice) {
		this.productPrice = productPrice;
	}

	public void setProductOrginalPrice(double productOrginalPrice) {
		this.productOrginalPrice = productOrginalPrice;
	}

	@Override
	public String toString() {
		return "product " + productId + " " + productName + " x" + count + " at " + productPrice
				+ " (" + productOrginalPrice + ") for " + payDescription;
	}
}
