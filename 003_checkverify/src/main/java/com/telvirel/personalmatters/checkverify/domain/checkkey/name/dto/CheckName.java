/*
 * Carries one check-list entry that links a person (basicId, idCard, name) to a scheme and a year;
 * idCard and name carry EncryptDBColumn. The person key is named basicId here, not basicinfoId as
 * in the table objects.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

/**
 * 核查名单（重点核查）传输对象
 */
@Data
@EncryptDBBean
public class CheckName {

    private String id;
    private String basicId;
    @EncryptDBColumn
    private String idCard;
    private String target;
    private String createBy;
    private String dataType;
    private String liveToge;
    private String regionEver;
    private String regionNow;
    private String schemeId;
    /**
     * A Date here, whereas CheckNameLiskeyDto keeps updateTime as a String.
     */
    private Date updateTime;
    @EncryptDBColumn
    private String name;
    private Integer year;
    private Date reportDate;
}
