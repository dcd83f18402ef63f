/*
 * Plain data bean for a shareholder record, holding request, result and company details as
 * strings; Lombok's @Data generates its getters, setters, equals, hashCode and toString.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;

import java.util.Date;

@EncryptDBBean
@Data
public class CheckFbShareholderPojo {
    private String id;
	private String fid;
    private String serialNum;
	/**
	 * Carries the EncryptDBColumn marker, as does name; no other field has it.
	 */
	@EncryptDBColumn
    private String request;
    private String result;
	@EncryptDBColumn
    private String name;
	private String businessName;
	private String registerCode;//注册号
	private String businessType;//经营状态
	private String registerCapital;//注册资本
	private String currency;//注册币种
	/**
	 * Amounts and proportion are kept as raw strings, so nothing here checks that they are
	 * numeric.
	 */
	private String personalCapital;//出资额
	private String personalCurrency;//出资币种
	private String proportion;//持股比例
	private String registerType;//公司类型
	private String source;
    private String checkType;
    private String isThis;
	private String relationNum;
	private String isSystem;
	private String autoCompare;
    private String createBy;
    /**
     * Fastjson writes and parses this Date as text in this pattern.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDate;
    private String target;
    private String creditCode;//统一社会信用代码
	/**
	 * These dates are plain Strings, so the JSONField format above does not apply to them.
	 */
	private String establishedDate;//成立日期
	private String registerUnit;//登记机关
	private String cancelDate;//注销日期
	private String revokedDate;//吊销日期
	private String approvalDate;//核准日期
	private String investDate;//入主日期
	private String operateScope;//经营范围
}
