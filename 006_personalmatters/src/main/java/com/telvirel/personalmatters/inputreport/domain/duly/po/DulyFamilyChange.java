/*
 * Gathers forty-two fields under EncryptDBBean into one flat record, reusing field names found
 * across the other beans here, such as spouseName, workUnit, stockCode, managerScope and
 * illnessDate. name is the only EncryptDBColumn field, and changeSituation and relation are the
 * only fields with TranslateAtt.
 */
package com.telvirel.personalmatters.inputreport.domain.duly.po;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import java.util.Date;
import lombok.Data;

@EncryptDBBean
@Data
public class DulyFamilyChange {

    private String detail;
    private String id;
    private String basicinfoId;
    private String spouseId;
    private Date createDate;
    private Date updateDate;
    private String createBy;
    private String updateBy;
    private String dataType;
    @TranslateAtt(typeFlag = "familyStatus")
    private String changeSituation;
    @EncryptDBColumn
    private String name;
    /**
     * relation uses the relationDuly typeFlag, which DulyInstigate shares, rather than the
     * relation typeFlag that most of the other beans use.
     */
    @TranslateAtt(typeFlag = "relationDuly")
    private String relation;
    /**
     * Apart from createDate and updateDate, changeDate is the only Date. registerDate, emigDate,
     * establishDate, illnessDate and the other dates are Strings that need parsing before any
     * comparison by time.
     */
    private Date changeDate;
    private String spouseName;
    private String workUnit;
    private String position;
    private String registerDate;
    private String city;
    private String cardNo;
    private String emigDate;
    private String endDate;
    private String creditCode;
    private String businessName;
    private String establishDate;
    private String operateScope;
    private String region;
    private String operatePlace;
    private String practiceName;
    private String practiceCode;
    private String stockName;
    private String stockCode;
    private String stockTo;
    private String managerName;
    private String managerCode;
    private String managerScope;
    private String illnessDate;
    private String reason;
    private String investigateDate;
    private String liftDate;
    private String useDate;
    private String organName;
    private String changeSituationEntry;
}
