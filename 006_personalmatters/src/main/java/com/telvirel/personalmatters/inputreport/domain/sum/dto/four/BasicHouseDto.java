package com.telvirel.personalmatters.inputreport.domain.sum.dto.four;

import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;
import lombok.Data;

import java.util.Date;

/**
 * 综合查询：报告人及其境内房产
 */
@Data
public class BasicHouseDto extends IBasicinfoDto {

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
     * 地址
     */
    private String address;

    /**
     * 建筑面积（平方米）
     */
    private Double area;

    /**
     * 房产性质
     */
    private String nature;

    /**
     * 房产性质为其他时填写的内容
     */
    private String natureEntry;

    /**
     * 交易时间
     */
    private Date tradeTime;

    /**
     * 交易价格（万元）
     */
    private Double tradePrice;
}
