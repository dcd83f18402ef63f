/*
 * Holds one business record tied to a relative of a taxpayer as a Lombok data class, with every
 * value kept as a String apart from two boolean flags. The class and its name field carry the
 * project's EncryptDBBean and EncryptDBColumn annotations.
 */
package com.telvirel.personalmatters.analyze.details.domain.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString over all fields, so any added field
 * joins equality too.
 */
@Data
@EncryptDBBean
public class BusinessSearchDto {
    //业务主键ID
    private String id;
    private String fid;

    /**
     * Of all the fields, only this one carries EncryptDBColumn.
     */
    @EncryptDBColumn
    private String name; //亲属关系人姓名

    private String registerCode; //亲属关系人纳税人识别号
    /**
     * This default, like those of proportion and position, starts as an empty string rather than
     * null.
     */
    private String businessName = ""; //企业名称
    private String businessType; //企业类型
    private String registerCapital; //注册资本
    private String personalCapital; //个人出资额
    private String proportion = ""; //出资比例
    private String position = ""; //企业领导职务
    private String registerType; //注册类型
    private String investMold; //投资方式
    private String relation; //与企业关系
    private String liveToge; //是否与纳税人共同居住

    private String checkType; //0：新增、编辑，is_check_marry_limit，1：核实查无此人，未婚籍贯省市县用，2：系统添加，iscommit为0，3: 退回重填，4：系统添加 code 不为空，5：系统添加 code 为空,6:导入的
    private String relationNum; //关系编码
    private String isSystem; //是否是系统录入
    private String creditCode; //统一信用代码
    /**
     * Dates stay as unparsed strings, so the class checks no format or order.
     */
    private String establishedDate; //成立日期
    private String approvalDate; //核准日期
    private String registerUnit; //登记机关
    private String cancelDate; //注销日期
    private String revokedDate; //吊销日期
    private String investDate; //投资日期
    private String startDate;
    private String endDate;
    private String isFR;
    private String startDateFR;
    private String endDateFR;
    private String startDateGL;
    private String endDateGL;
    private String operateScope; //经营范围

    private String autoCompare; //自动比对提示,0:比对不一致,1:没有比对
    /**
     * Being primitive, these flags are never null, and Lombok names their getters isFrFlag and
     * isGlFlag.
     */
    private boolean frFlag = false;
    private boolean glFlag = false;

    private String type;
    private String practiceName; //执业人企业名称
    private String practiceCode; //执业人企业纳税识别号
    private String other; //预留字段
}
