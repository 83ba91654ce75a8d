/*
 * Holds one coin balance and its value in nine fiat currencies, all stored as strings, and gives a
 * double view of each through ParseUtils.parseDouble. Callers fill the strings through setters and
 * read back either the text or the number. Nothing is cached, so each double getter parses the
 * current string again on every call.
 */
package mb.tianxundai.com.toptoken.android.mvp.vo;

import mb.tianxundai.com.toptoken.common.utils.ParseUtils;

public class CoinBalance {
	/**
	 * Raw balance text; getBalanceDouble derives the number from it and never writes back, so this
	 * string stays the stored value.
	 */
	private String balance;
	/**
	 * Each currency value is kept as text in the same way as balance, with one field per currency
	 * code in its name.
	 */
	private String wealthy_CNY;
	private String wealthy_EUR;
	private String wealthy_GBP;
	private String wealthy_HKD;
	private String wealthy_JPY;
	private String wealthy_MYR;
	private String wealthy_KRW;
	private String wealthy_THB;
	private String wealthy_USD;
	public String getBalance() {
		return balance;
	}
/**
 * Numeric form of balance for arithmetic; each call converts the current string again, so a later
 * setBalance is picked up at once.
 */
public double getBalanceDouble(){
		return ParseUtils.parseDouble(balance);
}
	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getWealthy_USD() {
		return wealthy_USD;
	}

	/**
	 * Same conversion as getBalanceDouble, applied to the USD value; the other currency double
	 * getters below follow this pattern for their own field.
	 */
	public double getWealthyusdDouble(){
		return ParseUtils.parseDouble(wealthy_USD);

	}

	public void setWealthy_USD(String wealthy_USD) {
		this.wealthy_USD = wealthy_USD;
	}

	public String getWealthy_CNY() {
		return wealthy_CNY;
	}

	public double getWealthycnyDouble(){
		return ParseUtils.parseDouble(wealthy_CNY);

	}

	public void setWealthy_CNY(String wealthy_CNY) {
		this.wealthy_CNY = wealthy_CNY;
	}

	public String getWealthy_EUR() {
		return wealthy_EUR;
	}

	public double getWealthyeurDouble(){
		return ParseUtils.parseDouble(wealthy_EUR);

	}

	public void setWealthy_EUR(String wealthy_EUR) {
		this.wealthy_EUR = wealthy_EUR;
	}

	public String getWealthy_GBP() {
		return wealthy_GBP;
	}

	public double getWealthygbpDouble(){
		return ParseUtils.parseDouble(wealthy_GBP);

	}

	public void setWealthy_GBP(String wealthy_GBP) {
		this.wealthy_GBP = wealthy_GBP;
	}

	public String getWealthy_HKD() {
		return wealthy_HKD;
	}

	public double getWealthyhkdDouble(){
		return ParseUtils.parseDouble(wealthy_HKD);

	}

	public void setWealthy_HKD(String wealthy_HKD) {
		this.wealthy_HKD = wealthy_HKD;
	}

	public String getWealthy_JPY() {
		return wealthy_JPY;
	}

	public double getWealthyjpyDouble(){
		return ParseUtils.parseDouble(wealthy_JPY);

	}

	public void setWealthy_JPY(String wealthy_JPY) {
		this.wealthy_JPY = wealthy_JPY;
	}

	/**
	 * Parses wealthy_MYR in the same way as the other currency getters.
	 */
	public double getWealthymyrDouble(){
		return ParseUtils.parseDouble(wealthy_MYR);
	}

	public String getWealthy_KRW() {
		return wealthy_KRW;
	}

	public double getWealthykrwDouble(){
		return ParseUtils.parseDouble(wealthy_KRW);

	}

	public void setWealthy_KRW(String wealthy_KRW) {
		this.wealthy_KRW = wealthy_KRW;
	}

	public String getWealthy_THB() {
		return wealthy_THB;
	}

	public double getWealthythbDouble(){
		return ParseUtils.parseDouble(wealthy_THB);

	}

	public void setWealthy_THB(String wealthy_THB) {
		this.wealthy_THB = wealthy_THB;
	}


}
