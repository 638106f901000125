// Stand-in for the Baidu platform SDK's order (see com.baidu.gamesdk.BDGameSDK).
package com.baidu.platformsdk;

public class PayOrderInfo {

	private String cooperatorOrderSerial, productName, extInfo;
	private int ratio;
	private long totalPriceCent;

	public void setCooperatorOrderSerial(String cooperatorOrderSerial) {
		this.cooperatorOrderSerial = cooperatorOrderSerial;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setRatio(int ratio) {
		this.ratio = ratio;
	}

	public void setTotalPriceCent(long totalPriceCent) {
		this.totalPriceCent = totalPriceCent;
	}

	public void setExtInfo(String extInfo) {
		this.extInfo = extInfo;
	}

	@Override
	public String toString() {
		return cooperatorOrderSerial + " " + productName + " " + ratio + " " + totalPriceCent + " " + extInfo;
	}
}
