/*
 * Carries one person's row for a data-verification confirmation list, with identifying and unit
 * fields plus a nested list of row maps. Lombok's @Data supplies the accessors, equals, hashCode
 * and toString.
 */
package com.telvirel.personalmatters.statistic.domain.dataVerification.dto;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class ConfirmList {

    private String id;

    @TranslateAtt(typeFlag = "securityClass")
    private String securityClass;

    private String a0101;

    @TranslateAtt(typeFlag = "sex")
    private String a0104;

    private String a0184;

    private String workUnit;

    private String a0192;

    @TranslateAtt(typeFlag = "ZB09A")
    private String rank;

    private String unitName;

    /**
     * Each entry is an untyped key-to-value row, so keys and value types are not checked at
     * compile time, and a null list differs from an empty one.
     */
    private List<Map<String, Object>> deformityList;
}
