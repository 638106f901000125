/*
 * Holds one purchase as the game gives it: bill, product name, whole price and extension are
 * fixed, and only orderID is set afterwards. HttpUtil.pay sends the four fixed values, the price
 * as its decimal string.
 */
package cc.ak.sdk.bean;

public class AkPayParam {

	private String orderID;
	private final String cpBill;
	private final String productName;
	private final int price;
	private final String extension;

	public AkPayParam(String cpBill, String productName, int price, String extension) {
		this.cpBill = cpBill;
		this.productName = productName;
		this.price = price;
		this.extension = extension;
	}

	public String getOrderID() {
		return orderID;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}

	public String getCpBill() {
		return cpBill;
	}

	public String getProductName() {
		return productName;
	}

	public int getPrice() {
		return price;
	}

	public String getExtension() {
		return extension;
	}
}
