/*
 * Holds one record of a declaration-report section on a relative's stake in, or senior post at, a
 * private equity fund or its fund manager. Each field is bound to a positional JSON key from
 * matterInfo01 to matterInfo23, so the order of the keys, not the field names, defines the
 * external format. Lombok's @Data generates the accessors, but six code-valued fields define their
 * own getters. Those getters turn stored codes into display names through TranslateUtil, so
 * callers and Jackson output see names while setters still store the raw code. Dates are written
 * as yyyy-MM-dd in Asia/Shanghai time.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.util.Date;

/**
 * 7-3.配偶、子女及其配偶投资的私募股权投资基金、私募股权投资基金管理人的情况或者担任高级职务的基金管理人情况
 */
@EncryptDBBean
@Data
@ApiModel(value = "7-3.配偶、子女及其配偶投资的私募股权投资基金、私募股权投资基金管理人的情况或者担任高级职务的基金管理人情况",
        description = "7-3.配偶、子女及其配偶投资的私募股权投资基金、私募股权投资基金管理人的情况或者担任高级职务的基金管理人情况")
public class TDDulyStockBusinessDto {
    /**
     * 姓名
     */
    @EncryptDBColumn
    @JsonProperty("matterInfo01")
    private String name;

    /**
     * 亲属关系
     */
    @TranslateAtt(typeFlag = "relation")
    @JsonProperty("matterInfo02")
    private String relation;

    /**
     * 基金名称
     */
    @JsonProperty("matterInfo03")
    private String stockName;

    /**
     * 基金备案编号
     */
    @JsonProperty("matterInfo04")
    private String stockCode;

    /**
     * 基金规模（万元）
     */
    @JsonProperty("matterInfo05")
    private String stockCapital;

    /**
     * （代任）基金管理人承诺出资金额（万元）
     */
    @JsonProperty("matterInfo06")
    private String personalCapital;

    /**
     * （代任）基金管理人承诺出资时间
     */
    @JsonProperty("matterInfo07")
    private String stockTo;

    /**
     * 基金合同签署时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty("matterInfo08")
    private Date signDate;

    /**
     * 基金合同到期时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty("matterInfo09")
    private Date dueDate;

    /**
     * 运作是否符合规定
     */
    @TranslateAtt(typeFlag = "normStatus")
    @JsonProperty("matterInfo10")
    private String stockStandardAffirm;

    /**
     * 基金管理人名称
     */
    @JsonProperty("matterInfo11")
    private String managerName;

    /**
     * 基金管理人备案编号
     */
    @JsonProperty("matterInfo12")
    private String managerCode;


    /**
     * 上述人员是否是基金管理人实际控制人
     */
    @TranslateAtt(typeFlag = "deformConfirm")
    @JsonProperty("matterInfo13")
    private String controllerState;

    /**
     * 上述人员是否是基金管理人控股股东或者第一大股东
     */
    @TranslateAtt(typeFlag = "deformConfirm")
    @JsonProperty("matterInfo14")
    private String shareholderState;

    /**
     * 基金管理人实缴资本（万元）
     */
    @JsonProperty("matterInfo15")
    private String paidCapital;

    /**
     * 上述人员在基金管理人的出资占比（%）
     */
    @JsonProperty("matterInfo16")
    private String proportion;

    /**
     * 实缴出资时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty("matterInfo17")
    private Date paidDate;

    /**
     * 从基金管理人获得的年度薪酬（含股权激励收益和税前分红）（万元）
     */
    @JsonProperty("matterInfo18")
    private String receivedCapital;

    /**
     * 上述人员在基金管理人是否担任高级管理职务
     */
    @TranslateAtt(typeFlag = "deformConfirm")
    @JsonProperty("matterInfo19")
    private String positionState;

    /**
     * 基金管理人内部职务
     */
    @JsonProperty("matterInfo20")
    private String position;

    /**
     * 任职时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty("matterInfo21")
    private Date positionDate;

    /**
     * 上述人员在基金管理人的职务担任是否符合 有关规定（如存在兼职经商办企业则就是 不符合）
     */
    @TranslateAtt(typeFlag = "normStatus")
    @JsonProperty("matterInfo22")
    private String managerStandardAffirm;

    /**
     * 具体情况
     */
    @JsonProperty("matterInfo23")
    private String detail;


    public String getRelation() {
        return TranslateUtil.getCodeNameForCode("relation", relation);
    }

    /**
     * Same pattern as getRelation: the stored code under matterInfo10 is looked up in the
     * "normStatus" code table before it is exposed.
     */
    public String getStockStandardAffirm() {
        return TranslateUtil.getCodeNameForCode("normStatus", stockStandardAffirm);
    }

    /**
     * The three yes/no style fields (controller, shareholder, position) all share the
     * "deformConfirm" table, so a change to that table affects all three at once.
     */
    public String getControllerState() {
        return TranslateUtil.getCodeNameForCode("deformConfirm", controllerState);
    }

    /**
     * Translates the matterInfo14 code using the same "deformConfirm" lookup as
     * getControllerState.
     */
    public String getShareholderState() {
        return TranslateUtil.getCodeNameForCode("deformConfirm", shareholderState);
    }

    /**
     * Translates the matterInfo19 code, which indicates whether a senior post is held. It is read
     * alongside position and positionDate.
     */
    public String getPositionState() {
        return TranslateUtil.getCodeNameForCode("deformConfirm", positionState);
    }

    /**
     * Uses the same "normStatus" table as getStockStandardAffirm, but for the compliance of the
     * person's post rather than of the fund's operation.
     */
    public String getManagerStandardAffirm() {
        return TranslateUtil.getCodeNameForCode("normStatus", managerStandardAffirm);
    }
}
