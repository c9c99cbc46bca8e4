/*
 * Holds registration and password fields for a request, with setters only.
 */
package com.telvetra.iyoga.student.sendinfo;

public class RegisterInfo {

	private String mobile;
	private String password;
	private String newpassword;
	private String checkCode;
	/**
	 * This is an Integer, unlike setUsertype's int argument, so it stays null until set; the
	 * argument is boxed on assignment.
	 */
	private Integer usertype;
	private String email;

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setNewpassword(String newpassword) {
		this.newpassword = newpassword;
	}

	public void setCheckCode(String checkCode) {
		this.checkCode = checkCode;
	}

	public void setUsertype(int usertype) {
		this.usertype = usertype;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
