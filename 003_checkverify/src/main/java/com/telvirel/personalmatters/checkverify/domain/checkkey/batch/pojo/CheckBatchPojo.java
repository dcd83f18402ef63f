package com.telvirel.personalmatters.checkverify.domain.checkkey.batch.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 核查批次（重点核查）表对象
 */
@Data
@EqualsAndHashCode(callSuper = false)
@EncryptDBBean
public class CheckBatchPojo extends IBasePojo {

    private String id;
    private String dataCalling;
    @EncryptDBColumn
    private String idCard;
    private String isSealUp;
    @EncryptDBColumn
    private String name;
    private String number;
    private String postLetterNumber;
    private String regulatePer;
    private String termDate;
    private String type;
    private Integer unsealTimes;
    private String version;
    private String year;
    private String createBy;
    private Date createDate;
    private String detaile;
    private String letterNumber;
    private Integer removeEncase;
    private String schedule;
    private Date sealUpTime;
    private String unitId;
    private String unsealReason;
    private String unsealUserName;
    private String supervisor;
    private String totalPerson;
    private String canPheckPerson;
    private String cannotCheckPerson;
    private String synchType;
    private String operator;
    private String checkAddress;
    private String replyState;
    private Date operaDate;
    private Date operaTime;
    private String checkState;
}
