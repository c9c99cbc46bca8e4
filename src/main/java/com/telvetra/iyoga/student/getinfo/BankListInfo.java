/*
 * One bank from the bank list: ChooseBankActivity shows bankName and returns bankId, while
 * banklogo can be set but not read.
 */
package com.telvetra.iyoga.student.getinfo;

public class BankListInfo {

	private String bankId;
	private String bankName;
	private String banklogo;

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public String getBankId() {
		return bankId;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBanklogo(String banklogo) {
		this.banklogo = banklogo;
	}
}
