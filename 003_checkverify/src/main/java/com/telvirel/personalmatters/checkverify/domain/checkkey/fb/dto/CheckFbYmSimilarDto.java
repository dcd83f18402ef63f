/*
 * Holds one comparison record pairing a person's name, sex, ID number and photo with foreign-side
 * identity details, two photos and a similarity value, tied to a parent record through fid.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

import java.util.Date;

@Data
@EncryptDBBean
public class CheckFbYmSimilarDto {
	private String id;              // 主键
	private String fid;             // 主表主键
	private String serialNum;       // 比对序号
	@EncryptDBColumn
	private String name;            // 姓名
	private String sex;             // 性别
	@EncryptDBColumn
	private String idCard;          // 身份证号
	private String photo1;          // 照片一
	private String photo1Ext;       // 照片一扩展名
	private String jwName;          // 境外姓名
	private String jwSex;           // 境外性别
	private String jwBorn;          // 境外出生
	private String jwRegion;        // 境外国家地区
	private String jwCardType;      // 境外证件类型
	private String jwIdCard;        // 境外证件号
	private String jwPhoto1;        // 境外照片一
	private String jwPhoto1Ext;     // 境外照片一扩展名
	private String jwPhoto2;        // 境外照片二
	private String jwPhoto2Ext;     // 境外照片二扩展名
	/**
	 * Kept as a String, so no numeric range or format is enforced here.
	 */
	private String jwSimilar;       // 相似度
	private String checkType;       // 核查类型
	private String isThis;          // 是否满足条件
	private String createBy;        // 创建人
	/**
	 * Fastjson writes and parses this Date with a 24-hour pattern down to seconds, with no time
	 * zone in the pattern.
	 */
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date createDate;        // 创建日期
	@TranslateAtt(typeFlag = "relation")
	private String relation;        // 境内外人关系

}
