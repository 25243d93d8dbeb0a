/*
 * Collects what one diary post carries: text, a plan id that may be null, image files in the order
 * they were added, one sound file with its duration string, a PublishDiaryType and a nickname.
 */
package com.sollelia.domain.model;

import com.sollelia.webservice.PublishDiaryType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishDiaryModel extends BaseModel {
	
	/**
	 * 发表日记文件实体类
	 */
	private static final long serialVersionUID = 1429350056363808336L;
	//日记内容
	private String diaryContent;
	//发表日志的理财计划
	private Integer planId;
	//上传的图片，按添加顺序存放
	private List<File> picFiles = new ArrayList<File>();
	//声音文件
	private File soundFile;
	//日记线上类型
	private PublishDiaryType type;
	//用户昵称
	private String userNickName;
	//用户上传声音的实际时长
	private String timeLong;
	
	public String getTimeLong() {
		return timeLong;
	}
	public void setTimeLong(String timeLong) {
		this.timeLong = timeLong;
	}
	public String getUserNickName() {
		return userNickName;
	}
	public void setUserNickName(String userNickName) {
		this.userNickName = userNickName;
	}
	public String getDiaryContent() {
		return diaryContent;
	}
	public void setDiaryContent(String diaryContent) {
		this.diaryContent = diaryContent;
	}
	public File getSoundFile() {
		return soundFile;
	}
	public void setSoundFile(File soundFile) {
		this.soundFile = soundFile;
	}
	/**
	 * Returns the backing list itself, so a caller that changes it changes this model's images.
	 */
	public List<File> getPicFiles() {
		return picFiles;
	}
	/**
	 * Appends at the end, keeping add order; the list starts empty, and ArrayList accepts null and
	 * duplicates as given.
	 */
	public void addPicFile(File picFile) {
		this.picFiles.add(picFile);
	}
	public Integer getPlanId() {
		return planId;
	}
	/**
	 * Integer rather than int, so it stays null until set.
	 */
	public void setPlanId(Integer planId) {
		this.planId = planId;
	}
	
	public PublishDiaryType getType() {
		return type;
	}
	public void setType(PublishDiaryType type) {
		this.type = type;
	}
	
	
}
