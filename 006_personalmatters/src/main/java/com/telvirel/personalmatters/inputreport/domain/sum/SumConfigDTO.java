/*
 * Copies one summary configuration constant, from either of two enum types, into a plain object
 * holding its constant name, title and url. The copy is taken once, at construction. Because
 * explicit constructors exist, Lombok @Data adds no no-argument constructor.
 */
package com.telvirel.personalmatters.inputreport.domain.sum;

import com.telvirel.personalmatters.inputreport.service.sum.config.SumConfig2022Enum;
import com.telvirel.personalmatters.inputreport.service.sum.config.SumConfig2022ZZBEnum;

import lombok.Data;

/**
 * 综合统计的一项配置：枚举名、标题和取数地址
 */
@Data
public class SumConfigDTO {

    /**
     * 配置项名称（枚举常量名）
     */
    private String name;

    /**
     * 标题
     */
    private String title;

    /**
     * 统计请求地址
     */
    private String url;

    public SumConfigDTO(SumConfig2022Enum config) {
        this.name = config.name();
        this.title = config.getTitle();
        this.url = config.getUrl();
    }

    public SumConfigDTO(SumConfig2022ZZBEnum config) {
        this.name = config.name();
        this.title = config.getTitle();
        this.url = config.getUrl();
    }
}
