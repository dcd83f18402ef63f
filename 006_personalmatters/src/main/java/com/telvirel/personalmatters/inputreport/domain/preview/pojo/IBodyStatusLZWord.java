/*
 * A plain Lombok holder of two string fields which, unlike IAbroadWord, does not extend
 * OldDataBaseEntity.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo;

import lombok.Data;

@Data
public class IBodyStatusLZWord {

    /**
     * 身体状况说明
     */
    private String bodyStatusLZ1;


    private String bodyStatusLZ0;



}
