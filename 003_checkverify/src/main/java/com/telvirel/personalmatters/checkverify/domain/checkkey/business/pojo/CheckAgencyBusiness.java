/*
 * Holds one agency-business record that mixes Date, Double, BigDecimal and String fields, with
 * accessors generated by Lombok's Data and name as the only EncryptDBColumn field under the
 * EncryptDBBean marker. Several fields share a name with CheckBusinessPojo but not a type, among
 * them personalCapital, registerCapital and proportion, so copying between the two by property
 * name must convert those values.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.business.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 投资、经商办企业（重点核查）传输对象
 */
@Data
@EncryptDBBean
public class CheckAgencyBusiness {

    private String id;
    private String basicinfoId;
    private String detail;
    private String spouseId;
    private String shareholderState;
    private Double receivedCapital;
    private String standardAffirm;
    /**
     * The only field tagged EncryptDBColumn in this class; keep the tag when renaming or moving
     * it.
     */
    @EncryptDBColumn
    private String name;
    private String businessName;
    private String changeDateMonth;
    private String changeDateText;
    private String entryDateMonth;
    private String entryDateText;
    private String createBy;
    private Date createDate;
    private String relation;
    private String updateBy;
    private Date updateDate;
    private String isSupply;
    private String supplyDate;
    private String isRevise;
    private String isCopy;
    private String establishDate;
    private String operateScope;
    private String operatePlace;
    private String region;
    private String city;
    private String interestState;
    private BigDecimal businessTotal;
    private String agencyType;
    private Double personalCapital;
    private String creditCode;
    private String operationType;
    private String practiceName;
    private String practiceCode;
    private String positionState;
    private String position;
    private String dataType;
    private String agencyEntry;
    private String registerCapital;
    private String operationEntry;
    private String proportion;
    /**
     * Held beside the String fields changeDateMonth and changeDateText; the generated setters
     * don't sync them, so callers must set all three.
     */
    private Date changeDate;
    private Date entryDate;
    private String relationNum;
    private String isSystem;
    private String autoCompare;
}
