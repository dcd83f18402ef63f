package com.telvirel.personalmatters.inputreport.domain.sum.dto.four;

import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;
import lombok.Data;

/**
 * 综合查询：报告人及其境外投资
 */
@Data
public class BasicOverseasInvestDto extends IBasicinfoDto {

    /**
     * 投资人姓名
     */
    private String name;

    /**
     * 称谓
     */
    private String relation;

    /**
     * 国家（地区）
     */
    private String country;

    /**
     * 城市
     */
    private String city;

    /**
     * 投资类别
     */
    private String investType;

    /**
     * 投资类别为其他时填写的内容
     */
    private String investTypeEntry;

    /**
     * 投资情况
     */
    private String investSituation;

    /**
     * 币种
     */
    private String currency;

    /**
     * 投资金额
     */
    private String sumMoney;

    /**
     * 折合人民币
     */
    private String rmb;

    /**
     * 备注
     */
    private String remark;
}
