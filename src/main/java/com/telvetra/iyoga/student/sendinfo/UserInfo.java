/*
 * The signed-in student's profile: ten string fields with setters only. CustomerUtil.saveUserInfo
 * stores each one under its field name in the "userInfo" preferences.
 */
package com.telvetra.iyoga.student.sendinfo;

public class UserInfo {

	private String id;
	private String realName;
	private String headicon;
	private String nickname;
	private String birthday;
	private String channelId;
	private String mobile;
	private String sex;
	private String city;
	/**
	 * Every field must stay a String, and renaming a field changes its preference key, because
	 * CustomerUtil copies fields by name with a String cast.
	 */
	private String token;

	public void setId(String id) {
		this.id = id;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public void setHeadicon(String headicon) {
		this.headicon = headicon;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
