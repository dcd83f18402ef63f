/*
 * Links one name-list record id to one entrust record id.
 */
package com.telvirel.personalmatters.checkverify.domain.checkentrust.dto;

import lombok.Data;

@Data
public class CheckNameListEntrustMapDto {
    private String id;
    private String nameListId;
    private String entrustId;
}
