/*
 * Pairs a year with a currency code and name, and sorts entries through a comparator built on the
 * Lombok getters.
 */
package com.telvirel.personalmatters.verification.domain.store.dto;

import java.util.Comparator;

import lombok.Data;

/**
 * 计算查核验证情形所需的币种汇率：某年度某币种，id 为空表示该年度尚无汇率记录。
 * 按年度、币种代码排序，二者相同即视为同一项。
 */
@Data
public class VRateDto implements Comparable<VRateDto> {

    /**
     * Nulls sort first at each level, and the code only breaks ties in year. So 2023/EUR comes
     * before 2023/USD, which comes before 2024/AUD.
     */
    private static final Comparator<VRateDto> ORDER = Comparator
            .comparing(VRateDto::getYear, Comparator.nullsFirst(Comparator.naturalOrder()))
            .thenComparing(VRateDto::getCode, Comparator.nullsFirst(Comparator.naturalOrder()));

    /** 汇率记录id */
    private String id;

    /** 年度 */
    private String year;

    /** 币种代码 */
    private String code;

    /** 币种名称 */
    private String name;

    @Override
    public int compareTo(VRateDto o) {
        return ORDER.compare(this, o);
    }
}
