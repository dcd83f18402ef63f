package com.telvirel.personalmatters.inputreport.domain.sum.dto.four;

import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;
import lombok.Data;

/**
 * 综合查询：报告人及其境外存款
 */
@Data
public class BasicOverseasDepositDto extends IBasicinfoDto {

    /**
     * 存款人姓名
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
     * 银行
     */
    private String bank;

    /**
     * 账号
     */
    private String account;

    /**
     * 存款类型
     */
    private String depositType;

    /**
     * 存款类型为其他时填写的内容
     */
    private String depositSituation;

    /**
     * 币种
     */
    private String currency;

    /**
     * 存款金额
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
