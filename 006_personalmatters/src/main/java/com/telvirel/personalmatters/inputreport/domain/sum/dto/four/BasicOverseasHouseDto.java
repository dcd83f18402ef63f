package com.telvirel.personalmatters.inputreport.domain.sum.dto.four;

import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;
import lombok.Data;

/**
 * 综合查询：报告人及其境外房产
 */
@Data
public class BasicOverseasHouseDto extends IBasicinfoDto {

    /**
     * 产权人
     */
    private String name;

    /**
     * 房产来源
     */
    private String source;

    /**
     * 房产来源为其他时填写的内容
     */
    private String sourceEntry;

    /**
     * 国家（地区）
     */
    private String country;

    /**
     * 地址
     */
    private String address;

    /**
     * 建筑面积（平方米）
     */
    private String area;

    /**
     * 交易时间
     */
    private String tradeTime;

    /**
     * 币种
     */
    private String currency;

    /**
     * 交易总价
     */
    private String totalPrice;

    /**
     * 折合人民币
     */
    private String rmb;
}
