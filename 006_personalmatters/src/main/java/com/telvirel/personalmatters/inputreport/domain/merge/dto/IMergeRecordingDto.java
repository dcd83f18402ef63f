/*
 * Plain Lombok data holder; fastjson writes reportDate and receiveDate with the pattern
 * yyyy-MM-dd, so the time of day is dropped.
 */
package com.telvirel.personalmatters.inputreport.domain.merge.dto;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

import lombok.Data;

@Data
public class IMergeRecordingDto {
	
	private String id;
	private String year; 
	private String reportUnit; 
	
	@JSONField(format = "yyyy-MM-dd")
	private Date reportDate;
	private String reportPerson;
	
	@JSONField(format = "yyyy-MM-dd")
	private Date receiveDate;
	private String receivePerson;
	private String isReceive;
	private String sourceType;
	private String yearCount;
	private String targetUnit;
}
