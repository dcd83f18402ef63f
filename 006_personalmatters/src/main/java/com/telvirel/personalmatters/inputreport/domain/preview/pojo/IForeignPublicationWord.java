/*
 * Holds one foreign publication entry as plain text fields, with Lombok's @Data generating the
 * accessors, equals, hashCode and toString.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo;

import lombok.Data;

@Data
public class IForeignPublicationWord {
    /**
     * 境外刊物名称
     */
    private String publName;

    /**
     * 刊物发表日期
     */
    private String publishDate;

    /**
     * 出版单位
     */
    private String publishAgency;

    /**
     * 出版国家
     */
    private String publishCountry;

    /**
     * 刊物主题领域
     */
    private String subjectDomain;
}
