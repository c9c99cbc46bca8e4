/*
 * One scheduled session of a class. ClassDetailActivity reads date, beginTime, endTime and title
 * for each list row, while planId and clssHours are set only.
 */
package com.telvetra.iyoga.student.getinfo;

public class ClssPlanDetail {

	private String planId;
	/**
	 * The times and date are strings, shown as received with no parsing or ordering.
	 */
	private String beginTime;
	private String endTime;
	private String title;
	private String clssHours;
	private String date;

	public void setPlanId(String planId) {
		this.planId = planId;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public String getBeginTime() {
		return beginTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setClssHours(String clssHours) {
		this.clssHours = clssHours;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDate() {
		return date;
	}
}
