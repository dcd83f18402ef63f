/*
 * Pairs a key check type with how many people fall under it; Lombok generates the accessors and
 * both constructors.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class CheckTypeListDto {
    //关注类型
    private String keyCheckType;
    //该关注类型下人数
    private Integer peopleNum;
}
