/*
 * A shared request bean: each screen sets only the fields its request needs and leaves the rest
 * null. With no getters, its values can only be read reflectively; ResponseUtils.getResponseStr,
 * for example, skips null fields, so a keyword-only bean gives just ?keyword=...
 */
package com.telvetra.iyoga.student.sendinfo;

public class CustomerTYInfo {

	private String courseId;
	private String id;
	private String token;
	private String userId;
	private String keyword;
	private String time;
	private String password;

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
