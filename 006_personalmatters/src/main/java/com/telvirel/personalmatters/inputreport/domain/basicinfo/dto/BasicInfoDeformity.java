/*
 * Carries one person's basic details together with a verification status, a summary and the person
 * who assigned it, for display and editing. @EncryptDBBean marks the class for the project's
 * database encryption, and the name and ID-number fields carry @EncryptDBColumn. Fields tagged
 * @TranslateAtt hold codes tied to a typeFlag. Lombok @Data generates the accessors, equals,
 * hashCode and toString over all fields.
 */
package com.telvirel.personalmatters.inputreport.domain.basicinfo.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;

import java.util.List;
import java.util.Map;

import lombok.Data;

@EncryptDBBean
@Data
public class BasicInfoDeformity {
    @TranslateAtt(typeFlag = "securityClass")
    private String securityClass;

    /**
     * 标识
     */
    private String id;

    /**
     * 姓名
     */
    @EncryptDBColumn
    private String a0101;

    /**
     * 性别
     */
    @TranslateAtt(typeFlag = "sex")
    private String a0104;

    /**
     * 身份证
     */
    @EncryptDBColumn
    private String a0184;

    /**
     * 工作单位
     */
    private String workUnit;

    /**
     * 职务
     */
    private String a0192;

    /**
     * 核查结果确认(0:未核查,1:已核查,2:已排除)
     */
    private String deformConfirm;

    /**
     * 核查结果摘要
     */
    private String deformRemark;

    /**
     * 报告类型
     */
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;

    /**
     * 年份
     */
    private String year;

    /**
     * 事项
     */
    private String matter;

    /**
     * SYSAT中关于微信,qq,邮箱等内容
     */
    private String content;

    /**
     * 行政级别
     */
    @TranslateAtt(typeFlag = "ZB09A")
    private String rank;

    /**
     * Each entry is a loose key-value map; this class fixes no keys or structure for it.
     */
    private List<Map<String, Object>> deformityList;

    /**
     * 交办人
     */
    private String deformPerson;

    /**
     * 该数据是否是从编辑页面进入的
     */
    private String fromEditor;
}
