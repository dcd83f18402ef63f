/*
 * Holds one business entity linked to a basic-information record through basicinfoId, with Lombok
 * @Data generating accessors, equals, hashCode and toString.
 */
package com.telvirel.personalmatters.verification.domain.manual.pojo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 单位主体
 **/
@Data
public class TempBusiness {

    private String id;

    private String basicinfoId;//	与基本情况id对应

    /**
     * BigDecimal keeps the contributed amount exact, avoiding floating-point rounding.
     */
    private BigDecimal personalCapital;//	个人出资额

    private String registerType;//	注册类型（字典）

    private String relation;//	与申报人关系

    private String name;//	名称

    private String creditCode;//	统一社会信用代码

    private String dulyFlag;//	是否经过职务晋升

}
