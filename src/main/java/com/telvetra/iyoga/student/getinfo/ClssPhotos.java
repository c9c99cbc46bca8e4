/*
 * Holds two picture strings per photo, set only and with no getters.
 */
package com.telvetra.iyoga.student.getinfo;

public class ClssPhotos {

	private String smallPic;
	private String orginPic;

	public void setSmallPic(String smallPic) {
		this.smallPic = smallPic;
	}

	public void setOrginPic(String orginPic) {
		this.orginPic = orginPic;
	}
}
