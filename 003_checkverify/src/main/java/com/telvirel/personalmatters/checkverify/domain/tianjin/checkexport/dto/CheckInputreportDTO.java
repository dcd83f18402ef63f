/*
 * Holds three string values (a0184, id, basicinfoId) through plain getters and setters with no
 * checks, so any value, null included, is stored as given.
 */
package com.telvirel.personalmatters.checkverify.domain.tianjin.checkexport.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;

@EncryptDBBean
public class CheckInputreportDTO {
    @EncryptDBColumn
    private String a0184;
    private String id;
    private String basicinfoId;

    public String getA0184() {
        return a0184;
    }

    public void setA0184(String a0184) {
        this.a0184 = a0184;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBasicinfoId() {
        return basicinfoId;
    }

    public void setBasicinfoId(String basicinfoId) {
        this.basicinfoId = basicinfoId;
    }
}
