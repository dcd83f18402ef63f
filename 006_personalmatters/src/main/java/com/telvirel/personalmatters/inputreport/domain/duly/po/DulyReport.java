/*
 * Holds one related-responsibility report record on top of DulyBasicInfo, adding violation,
 * handling and discipline fields, all as strings. Lombok generates the accessors, and chain = true
 * makes each setter return this so several can be set in one expression. Lombok's generated
 * equals, hashCode and toString cover only the fields declared here, not those inherited from
 * DulyBasicInfo.
 */
package com.telvirel.personalmatters.inputreport.domain.duly.po;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.translate.TranslateAtt;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 相关责任报告表
 */
@EncryptDBBean
@Data
@Accessors(chain = true)
public class DulyReport extends DulyBasicInfo {
    /**
     * 相关责任报告编号
     */
    private String overdueId;
    private String overdueState;
    /**
     * Carries TranslateAtt with type flag deformConfirm, as classLabel below carries Biaoqian.
     */
    @TranslateAtt(typeFlag = "deformConfirm")
    private String reasonState;
    /**
     * 违规情况
     */
    private String overdueReason;
    /**
     * 处理方式
     */
    private String processState;
    /**
     * 处理类型
     */
    private String processType;
    /**
     * 组织处理
     */
    private String orgprocess;
    /**
     * 政务处分
     */
    private String governaction;
    /**
     * 党纪处分
     */
    private String partyaction;
    /**
     * Like every field here it is a string, so any check flag is stored as text rather than as a
     * boolean.
     */
    private String isCheck;
    private String checkInfo;
    /**
     * 合并标签类别
     */
    private String mergeTag;
    /**
     * 标签类别
     */
    @TranslateAtt(typeFlag = "Biaoqian")
    private String classLabel;
    /**
     * 由导入或编辑添加
     */
    private String fromEditor;
    /**
     * 是否已导入PDF文件
     */
    private String pdfTag;

}
