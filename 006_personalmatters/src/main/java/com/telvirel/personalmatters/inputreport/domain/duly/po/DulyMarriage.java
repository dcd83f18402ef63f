/*
 * Holds eighteen fields under EncryptDBBean, including all eleven row fields of DulyMarriageDto by
 * name. name and idCard are its two EncryptDBColumn fields, the same two marked in that DTO.
 */
package com.telvirel.personalmatters.inputreport.domain.duly.po;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

@EncryptDBBean
@Data
public class DulyMarriage {

    private String detail;
    private String id;
    private String basicinfoId;
    private String cardType;
    @EncryptDBColumn
    private String idCard;
    private Date createDate;
    private Date updateDate;
    private String createBy;
    private String updateBy;
    @EncryptDBColumn
    private String name;
    private String changeSituation;
    private String dataType;
    /**
     * changeDate is a String, the same type as in DulyMarriageDto, so copying it needs no
     * conversion.
     */
    private String changeDate;
    private String foreignState;
    private String foreignSituation;
    private String region;
    private String workUnit;
    private String position;
}
