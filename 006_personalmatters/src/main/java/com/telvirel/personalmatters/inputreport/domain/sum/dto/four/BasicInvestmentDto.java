package com.telvirel.personalmatters.inputreport.domain.sum.dto.four;

import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;
import lombok.Data;

/**
 * 综合查询：报告人及其股票、基金、投资型保险、境外投资
 */
@Data
public class BasicInvestmentDto extends IBasicinfoDto {

    /**
     * 持有人姓名
     */
    private String name;

    /**
     * 称谓
     */
    private String relation;

    /**
     * 类别
     */
    private String type;

    /**
     * 名称
     */
    private String goodsName;

    /**
     * 代码
     */
    private String insurance_code;

    /**
     * 保险公司
     */
    private String insurance_co;

    /**
     * 国家（地区）
     */
    private String country;

    /**
     * 地址
     */
    private String address;

    /**
     * 面积
     */
    private String area;

    /**
     * 交易时间
     */
    private String trade_time;

    /**
     * 数量（份额）
     */
    private String quantity;

    /**
     * 币种
     */
    private String currency;

    /**
     * 市值
     */
    private String marketValue;

    /**
     * 折合人民币
     */
    private String rmb;
}
