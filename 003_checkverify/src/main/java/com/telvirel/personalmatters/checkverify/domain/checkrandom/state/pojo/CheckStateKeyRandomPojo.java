/*
 * Plain check-state key record whose getters, setters, equals, hashCode and toString come from
 * Lombok @Data; unlike CheckStateRandomPojo, it has no encryption annotations.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.state.pojo;

import lombok.Data;

@Data
public class CheckStateKeyRandomPojo {
    private String id;
    private String schemeId;
    private String basicinfoId;
    private String checkState;
    private String checkDate;
    private String checkType;
    private Integer checkYear;
    private Integer checkEnd;
    private String unitName;
    private String idCard;
}
