/*
 * Mutable row bean for an export. Lombok @Data generates getters, setters, equals, hashCode and
 * toString over all fields. Nothing here assigns a value, so every field starts null.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.system.dto;

import com.telvirel.personalmatters.checkverify.domain.checkkey.spouse.pojo.CheckSpousePojo;
import lombok.Data;

@Data
public class CheckRandomExport {

    private Integer rowNum;
    private String sex;
    /**
     * This is the only field that holds a nested object. The generated equals and hashCode
     * delegate to CheckSpousePojo's own methods for it.
     */
    private CheckSpousePojo checkSpouse;
    private String houseAddr;
    private String reportDate;
    private String target;
    private String domicileAdd;
    private String regionNow;
    private String regionEver;
    private String basicinfoId;
    private String liveToge;
    private String id;
    private String schemeId;
    private String year;
    private String spouseId;
    private String name;
    private String idCard;
    private String isLegal;
    private String checkResult;
    private String checkInfo;
    private String workUnit;
    private String position;
    private String entrustId;
    private String checkType;
    private String batchNo;
    private String spouseName;
    private String spouseIdCard;
    private String securityClass;
}
