package com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

import java.util.List;

/**
 * 姓名查询重点对象基础信息
 */
@Data
@EncryptDBBean
public class CheckNameKeyBasicinfoDto {
	@TranslateAtt(typeFlag="securityClass")
	private String securityClass;			//密级程度
	private String id;						//id
	private String schemeKeyId;				//中间表主键
	private String relation;				//关系
	@TranslateAtt(typeFlag="relation")
	private String target;					//核查对象
	@EncryptDBColumn
	private String name;					//姓名
	@EncryptDBColumn
	private String spouseName;              //配偶姓名
	@EncryptDBColumn
	private String spouseIdCard;            //配偶身份证号
	private String mateId;					//配偶关系
	@TranslateAtt(typeFlag="sex")
	private String sex;						//性别
	@EncryptDBColumn
	private String idCard;					//身份证号
	private String isLegal;					//法定代表人
	private String checkResult;				//核查结果
	private String workUnit;				//工作单位
	private String regionNow;				//现居住地
	private String regionEver;				//曾居住地
	@TranslateAtt(typeFlag="liveToge")
	private String liveToge;				//是否共同生活
	private String reportDate;				//报备时间
	private String checkInfo;				//核查情况
	private String keyState;				//重点核查状态
	private String randomState;				//随机核查状态
	private String keyCheckDate;			//重点核查日期
	private String randomCheckDate;			//随机核查日期
	@TranslateAtt(typeFlag="jobLevel")
	private String jobLevel;				//岗位级别
	@TranslateAtt(typeFlag="unitType")
	private String unitType;				//单位类型
	private String basicinfoId;				//关联个人基本信息id
	private String isPassport;				//有无护照
	private String isPass;					//有无港澳证
	private String isAbroad;				//海外经历
	private String isExit;
	private String isEmigrate;				//有无移民
	private String isUnemigrate;			//是否确定无移民计划
	private String isHouse;					//房产证
	private String isInvest;				//出资
	private String isBusiness;				//兼职
	private String position;				//职务
	private String year;					//年度
	private String spouseId;				//配偶id
	private String domicileAdd;				//籍贯
	private String cardType;				//证件类型
	private String checkItem;				//核查项目
	private List<CheckNameKeyBasicinfoDto> checkNameList;	//核查信息集合
	private List<String> checkStateList;					//核查状态集合
	/**
	 * Lombok names these accessors getBRelation, getBName and so on, so tools that derive property
	 * names from getters may not match them to "bRelation" or "bName".
	 */
	private String bRelation;				//关系
	@EncryptDBColumn
	private String bName;					//姓名
	@EncryptDBColumn
	private String bIdCard;					//身份证号
	private String bWorkUnit;				//工作单位
	private String bSex;					//性别
	private String bYear;					//出生年月
	private String bReportType;				//报备状态
	private String dataType;				//数据来源对象
	private String isMz;					//是否民主集中制
	private String dataSource;				//数据来源

	/**
	 * 去除单位类型的空格
	 */
	public String getUnitType() {
		// Lombok keeps this hand-written getter instead of generating one, so reads return the
		// value trimmed, for example " 01 " gives "01", while the field itself keeps whatever was
		// set; null stays null.
		return unitType==null?null:unitType.trim();
	}


}
