package com.telvirel.personalmatters.analyze.details.domain.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.Date;

/**
 * 国（境）外出版物情况
 */
@Data
public class IForeignPublicationDto {

    /**
     * 出版时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date publishDate;

    /**
     * 出版国家（地区）
     */
    private String publishCountry;

    /**
     * 出版机构
     */
    private String publishAgency;

    /**
     * 出版物类型，0或1
     */
    private String publType;

    /**
     * 出版物名称
     */
    private String publName;
}
