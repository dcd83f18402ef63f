/*
 * Maps one row of the key-check emigration table, tied to a person by basicinfoId and spouseId. It
 * shares cardNo, emigCtg, emigDate and region with CheckEmigrateDto under the same names and
 * types, so copying by name moves those four. The DTO's name, relation and relationCode have no
 * field here.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.emigrate.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

/**
 * 移居国（境）外（重点核查）表对象
 */
@Data
@EncryptDBBean
public class CheckEmigratePojo {

    private String id;
    private String basicinfoId;
    private String oldCodeText;
    private String isOld;
    private String oldDataBatch;
    private String isRevise;
    @EncryptDBColumn
    private String a3601;
    private String a3604a;
    private String region;
    private String city;
    private String cardNo;
    private String emigCtg;
    private Date emigDate;
    private String remark;
    private String createBy;
    private Date createDate;
    private String spouseId;
    private String updateBy;
    /**
     * The emigration date is kept again as month and text strings beside the Date above, and
     * nothing here keeps them equal.
     */
    private String emigDateMonth;
    private String emigDateText;
    private Date updateDate;
    private String isCopy;
    private String copyId;
    private String isSupply;
    private String supplyDate;
    private String remarkEntry;
    private String dataType;
    private String intermarryFlag;
    private String intermarryType;
}
