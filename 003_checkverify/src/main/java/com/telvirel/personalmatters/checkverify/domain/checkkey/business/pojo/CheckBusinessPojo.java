/*
 * Table-side record for one investment or business-office entry in key checks; its field names and
 * types match CheckBusinessDO one for one, so a copy by property name carries every field in
 * either direction. Lombok's Data generates the accessors, and the EncryptDBBean class marker
 * pairs with a3601 as the sole EncryptDBColumn field.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.business.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 投资、经商办企业（重点核查）表对象
 */
@Data
@EncryptDBBean
public class CheckBusinessPojo {

    private String id;
    private String businessName;
    private String creditCode;
    private String name;
    private BigDecimal personalCapital;
    private String relationNum;
    private String basicinfoId;
    private String oldCodeText;
    private String isOld;
    private String oldDataBatch;
    private String shareholderState;
    private Double receivedCapital;
    private String standardAffirm;
    private String createBy;
    private Date createDate;
    /**
     * The sole EncryptDBColumn field here, as in CheckBusinessDO; keep the two tags in step.
     */
    @EncryptDBColumn
    private String a3601;
    private String changeDateMonth;
    private String changeDateText;
    private String positionDateMonth;
    private String positionDateText;
    private String updateBy;
    private Date updateDate;
    private String spouseId;
    private String a3604a;
    private String isSupply;
    private String supplyDate;
    private String isRevise;
    private String isCopy;
    private String establishDate;
    private String operateScope;
    private String operatePlace;
    private String registerPlace;
    private String city;
    private String interestState;
    private String registerType;
    private String dataType;
    private String businessType;
    private String positionState;
    private String position;
    private String remark;
    /**
     * businessTotal is a String here but a BigDecimal in CheckAgencyBusiness and
     * CheckStockBusiness.
     */
    private String businessTotal;
    private String businessEntry;
    private Double registerCapital;
    private String registerEntry;
    private Double proportion;
    /**
     * Stored apart from changeDateMonth and changeDateText; nothing in this class derives one from
     * another.
     */
    private Date changeDate;
    private Date positionDate;
    private String isSystem;
    private String autoCompare;
}
