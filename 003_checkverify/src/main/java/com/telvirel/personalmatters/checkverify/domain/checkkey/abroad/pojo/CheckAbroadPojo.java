/*
 * Key-check table object extending IAbroadPojo with areaId, oldCodeText, isOld, oldDataBatch,
 * reportDate, type and dulyFlag. callSuper = true makes equals and hashCode compare the inherited
 * fields too.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.abroad.pojo;

import com.telvirel.personalmatters.inputreport.domain.abroad.pojo.IAbroadPojo;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 出国（境）（重点核查）表对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CheckAbroadPojo extends IAbroadPojo {

    private String areaId;
    private String oldCodeText;
    private String isOld;
    private String oldDataBatch;
    private Date reportDate;
    private String type;
    private String dulyFlag;
}
