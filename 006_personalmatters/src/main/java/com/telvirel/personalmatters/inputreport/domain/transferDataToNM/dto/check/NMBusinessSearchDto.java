/*
 * Holds one shareholding or business record linked to a reporting person and a related person,
 * with most values kept as strings. Lombok generates plain accessors for every field except
 * relation and liveToge, whose getters return the code name looked up through TranslateUtil
 * instead of the stored code.
 */
package com.telvirel.personalmatters.inputreport.domain.transferDataToNM.dto.check;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.serializefilter.AnnotationFomatType;
import com.telvirel.personalmatters.common.serializefilter.FieldFomatAnnotation;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;

import lombok.Data;
import org.apache.commons.lang3.StringUtils;

/**
 * Because getRelation and getLiveToge are written by hand, Lombok keeps them, and its generated
 * equals, hashCode and toString call getters by default, so they see the translated values.
 */
@Data
@EncryptDBBean
public class NMBusinessSearchDto {
	@EncryptDBColumn
	private String baiscIdCard;
	//报告人id
	private String id ;
	//关联人id
	private String fid ;
	//持股人姓名
	@EncryptDBColumn
	private String name ;
	//持股人身份证
	private String idCard ;
	//企业注册码
	private String registerCode ;
	//企业名称
	private String businessName = "";
	//企业类型
	private String businessType ;
	//注册资金
	@FieldFomatAnnotation(formatType = AnnotationFomatType.STRING2NUMBER)
	private String registerCapital ;
	//实收资金
	@FieldFomatAnnotation(formatType = AnnotationFomatType.STRING2NUMBER)
	private String personalCapital ;
	//持股比例
	private String proportion = "";
	//持股职务
	private String position = "";
	//企业登记类别
	private String registerType ;
	//投资形式
	private String investMold ;
	//关联关系
	@TranslateAtt(typeFlag="relation")
	private String relation ;
	//同住关系
	@TranslateAtt(typeFlag="liveToge")
	private String liveToge ;
	//持股情况
	private String checkType ;
	//未登记人员关联人数
	private String  relationNum ;
	//是否国有企业
	private String  isSystem ;
	//社会信用代码
	private String creditCode ;
	//成立时间
	private String establishedDate ;
	//批准日期
	private String approvalDate ;
	//登记机关
	private String registerUnit ;
	//注销日期
	private String cancelDate ;
	//吊销日期
	private String revokedDate ;
	//投资日期
	private String investDate ;
	//执照开始
	private String startDate ;
	//执照注销
	private String endDate ;
	//是否法人
	private String isFR ;
	//法人开始
	private String startDateFR ;
	//法人结束
	private String endDateFR ;
	//股东开始
	private String startDateGL ;
	//股东结束
	private String endDateGL ;
	//经营范围
	private String operateScope ;
	//染色
	private String color ;
	//自动加入比较
	private String autoCompare ;

	/**
	 * Both flags start false and stay so until their setters are called.
	 */
	private boolean frFlag  = false ;
	private boolean glFlag  = false ;

	private String type ;
	//从业证名称
	private String practiceName ;
	//从业证编号
	private String practiceCode ;

	//备注
	private String other ;
	
	private String isDirectInvest;
	private String dulyFlag;
	private String remark;
	
	//家庭关联关系转化
	public String getRelation() {
		// The lookup result is returned as is, so a code the lookup cannot name comes back as
		// whatever it yields, not the raw code.
		return TranslateUtil.getCodeNameForCode("relation", relation);
	}
	//同住关系转化
	public String getLiveToge() {
		String str =  TranslateUtil.getCodeNameForCode("liveToge", liveToge);
		// Falls back to the stored code when the lookup gives null, empty or whitespace, so an
		// unmapped code is still shown as it was stored.
		return StringUtils.isBlank(str)?liveToge:str ;
	}
}
