/*
 * One city: BankCityListActivity shows cityName and returns cityId, while provinceId can be set
 * but not read back.
 */
package com.telvetra.iyoga.student.getinfo;

public class CityInfo {

	private String cityId;
	private String provinceId;
	private String cityName;

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getCityId() {
		return cityId;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCityName() {
		return cityName;
	}
}
