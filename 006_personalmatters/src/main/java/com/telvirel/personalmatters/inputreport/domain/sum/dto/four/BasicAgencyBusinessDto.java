/*
 * Holds one record of an intermediary agency member's business holding. Lombok's @Data generates
 * its accessors, equals, hashCode and toString, and by default equals and hashCode use only the
 * fields declared here, not inherited ones. Fields carry EncryptDBColumn or TranslateAtt markers,
 * and fastjson's JSONField writes the three Date fields as yyyy-MM-dd with no time part.
 */
package com.telvirel.personalmatters.inputreport.domain.sum.dto.four;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;
import lombok.Data;

import java.util.Date;

/**
 * 基本信息 中介机构及成员投资经商办企业语句
 */
@EncryptDBBean
@Data
public class BasicAgencyBusinessDto extends IBasicinfoDto {

    /**
     * name is the only field in the class marked EncryptDBColumn.
     */
    @EncryptDBColumn
    private String name;

    /**
     * typeFlag names the category for TranslateAtt; deformConfirm is shared by shareholderState,
     * positionState and interestState.
     */
    @TranslateAtt(typeFlag="relation")
    private String relation;

    //中介机构名称
    private String practiceName;

    private String practiceCode ;

    //经办企业名称
    private String businessName;

    //统一信用代码
    private String creditCode;

    //成立日期
    @JSONField(format = "yyyy-MM-dd")
    private Date establishDate;

    //经营范围
    private String operateScope;

    //地区
    private String region;

    //城市
    private String city;
    //经营场所
    private String operatePlace;

    //经营主体类型
    @TranslateAtt(typeFlag="agencyType")
    private String agencyType;

    //首次登记日期
    private String agencyEntry;

    //经营状态
    @TranslateAtt(typeFlag="operationType")
    private String operationType;

    //吊销或注销日期
    private String operationEntry;

    //注册资本/投资总额
    private Double registerCapital;

    //股东出资信息
    @TranslateAtt(typeFlag="deformConfirm")
    private String shareholderState;

    //个人认缴出资额
    private Double personalCapital;

    //出资比例
    private Double proportion;

    //出资变更日期
    @JSONField(format = "yyyy-MM-dd")
    private Date changeDate;

    /**
     * These strings sit beside changeDate, but nothing here derives them from it, so setting
     * changeDate leaves them unchanged.
     */
    private String changeDateMonth;

    private String changeDateText;

    //担任经营管理人员情况
    @TranslateAtt(typeFlag="deformConfirm")
    private String positionState;

    //担任职务
    private String position;

    //成为经营管理人员时间
    @JSONField(format = "yyyy-MM-dd")
    private Date entryDate;

    //成为日期
    private String entryDateMonth;

    /**
     * Like entryDateMonth, this is not updated when entryDate is set.
     */
    private String entryDateText;

    //存在利益冲突
    @TranslateAtt(typeFlag="deformConfirm")
    private String interestState;

    //补充说明详情
    private String detail;

    //存在利益冲突---得到报酬总金额
    private Double receivedCapital;

    //是否符合规定
    @TranslateAtt(typeFlag="normStatus")
    private String standardAffirm;
}
