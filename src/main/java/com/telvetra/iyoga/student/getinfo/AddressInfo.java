/*
 * Holds a province id and a token for a request, with setters only and no getters.
 */
package com.telvetra.iyoga.student.getinfo;

public class AddressInfo {

	private String provinceId;
	private String token;

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
