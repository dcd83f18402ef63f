/*
 * Key-check table object that inherits IAbroadNoPojo's fields and adds passType, type,
 * relationship, dulyFlag and reportDate. callSuper = true makes equals and hashCode also compare
 * the inherited fields.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.pojo;

import com.telvirel.personalmatters.inputreport.domain.abroadNo.pojo.IAbroadNoPojo;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 因私出入境证件（重点核查）表对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CheckAboradNoPojo extends IAbroadNoPojo {

    private String passType;
    private Date reportDate;
    private String type;
    private String relationship;
    private String dulyFlag;
}
