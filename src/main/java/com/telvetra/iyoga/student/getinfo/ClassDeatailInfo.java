/*
 * Carries one class's details. Of its eighteen fields, only the seven strings with getters (title,
 * teacherName, classPrice, totaltime, address, plan and introduce) can be read, and
 * ClassDetailActivity puts exactly these into R.string.class_detail; the rest are set only.
 */
package com.telvetra.iyoga.student.getinfo;

public class ClassDeatailInfo {

	private String courseId;
	private String classNo;
	private String title;
	private int stuCount;
	private int leastcount;
	/**
	 * Price and total time are strings, shown as received with no number formatting.
	 */
	private String classPrice;
	/**
	 * Like classMethod and classStatus, this is an int code that the class stores without
	 * interpreting, and an unset one reads as 0.
	 */
	private int classType;
	private String subName;
	private int paycount;
	private String fitPeople;
	private int classMethod;
	private int classStatus;
	private String introduce;
	private String totaltime;
	/**
	 * teacherId is stored but has no getter, so screens show teacherName only.
	 */
	private String teacherId;
	private String teacherName;
	private String address;
	private String plan;

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public void setClassNo(String classNo) {
		this.classNo = classNo;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setStuCount(int stuCount) {
		this.stuCount = stuCount;
	}

	public void setLeastcount(int leastcount) {
		this.leastcount = leastcount;
	}

	public void setClassPrice(String classPrice) {
		this.classPrice = classPrice;
	}

	public String getClassPrice() {
		return classPrice;
	}

	public void setClassType(int classType) {
		this.classType = classType;
	}

	public void setSubName(String subName) {
		this.subName = subName;
	}

	public void setPaycount(int paycount) {
		this.paycount = paycount;
	}

	public void setFitPeople(String fitPeople) {
		this.fitPeople = fitPeople;
	}

	public void setClassMethod(int classMethod) {
		this.classMethod = classMethod;
	}

	public void setClassStatus(int classStatus) {
		this.classStatus = classStatus;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public String getIntroduce() {
		return introduce;
	}

	public void setTotaltime(String totaltime) {
		this.totaltime = totaltime;
	}

	public String getTotaltime() {
		return totaltime;
	}

	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	public String getTeacherName() {
		return teacherName;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddress() {
		return address;
	}

	public void setPlan(String plan) {
		this.plan = plan;
	}

	public String getPlan() {
		return plan;
	}
}
