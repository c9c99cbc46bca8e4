/*
 * One search result. SearchActivity shows teacherName, minPrice, maxPrice and distance through
 * R.string.teacher_line and passes id and teacherName to the detail screen; the other six fields
 * are set only.
 */
package com.telvetra.iyoga.student.getinfo;

public class TeacherInfo {

	/**
	 * This id goes to TeacherDetailPageActivity, which sends it to SaveTeacherTask and, through
	 * ChooseTimeActivity, as the booking's userId.
	 */
	private String id;
	private String teacherName;
	private String teachAge;
	private String tedian;
	private String shenfen;
	private String headicon;
	private String confirmCount;
	private String mobile;
	/**
	 * Prices and distance are strings, so they appear exactly as received, with no units or
	 * rounding added here.
	 */
	private String minPrice;
	private String maxPrice;
	private String distance;

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	public String getTeacherName() {
		return teacherName;
	}

	public void setTeachAge(String teachAge) {
		this.teachAge = teachAge;
	}

	public void setTedian(String tedian) {
		this.tedian = tedian;
	}

	public void setShenfen(String shenfen) {
		this.shenfen = shenfen;
	}

	public void setHeadicon(String headicon) {
		this.headicon = headicon;
	}

	public void setConfirmCount(String confirmCount) {
		this.confirmCount = confirmCount;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setMinPrice(String minPrice) {
		this.minPrice = minPrice;
	}

	public String getMinPrice() {
		return minPrice;
	}

	public void setMaxPrice(String maxPrice) {
		this.maxPrice = maxPrice;
	}

	public String getMaxPrice() {
		return maxPrice;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getDistance() {
		return distance;
	}
}
