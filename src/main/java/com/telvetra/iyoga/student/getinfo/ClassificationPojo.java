/*
 * One category node: SecondClassificationActivity lists its name and passes its id on as the next
 * level's "id" extra. The other five fields are set only.
 */
package com.telvetra.iyoga.student.getinfo;

public class ClassificationPojo {

	private String id;
	private String name;
	private String hid;
	/**
	 * is_top and levels are ints, so unset values read as 0.
	 */
	private int is_top;
	private int levels;
	private String shunxu;
	private String fileUrl;

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setHid(String hid) {
		this.hid = hid;
	}

	public void setIs_top(int is_top) {
		this.is_top = is_top;
	}

	public void setLevels(int levels) {
		this.levels = levels;
	}

	public void setShunxu(String shunxu) {
		this.shunxu = shunxu;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}
}
