package com.telvirel.personalmatters.inputreport.domain.abroad.dto;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

/**
 * <p>类名：AbroadList</p>
 * <p>描述： 因公出国(境)信息</p>
 */
@Data
public class AbroadList {

    /**
     * 主键id
     */
    private String id;

    /**
     * 人员id
     */
    private String basicinfoId;

    /**
     * 出行起始时间
     */
    private String startDate;

    /**
     * 出行截止时间
     */
    private String endDate;

    /**
     * 目的地
     */
    private String toArea;

    /**
     * 事由
     */
    @TranslateAtt(typeFlag = "abroadRsn")
    private String cause;

    /**
     * 审批单位
     */
    private String approveOrg;

    /**
     * 因私护照号码或通行证号码
     */
    private String cardNo;

    /**
     * 是否补报
     */
    private String isSupply;

    /**
     * 补报日期
     */
    private String supplyDate;

    /**
     * 是否修改
     */
    private String isRevise;

    /**
     * 事由明细
     */
    private String causeEntry;
}
