/*
 * Holds the same field names and types as ICriminalDto and ICriminalPojo in a different order, so
 * records copy across by property name. Lombok supplies the accessors, and callSuper = false
 * leaves IBasePojo fields out of equals and hashCode.
 */
package com.telvirel.personalmatters.inputreport.domain.criminal.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@EncryptDBBean
@Data
@EqualsAndHashCode(callSuper = false)
public class ICriminalListDto extends IBasePojo {

    private String basicinfoId;
    private String id;
    private String spouseId;
    private Date investigateDate;
    private String reason;
    @TranslateAtt(typeFlag = "processStg")
    private String processStage;
    private String createBy;
    @EncryptDBColumn
    private String a3601;
    private String updateBy;
    private String investigateDateMonth;
    private String investigateDateText;
    private Date createDate;
    @TranslateAtt(typeFlag = "relation")
    private String a3604a;
    private String isRevise;
    private Date updateDate;
    private String isCopy;
    private String isSupply;
    private String supplyDate;
    /**
     * reportDate is kept as a String while createDate and updateDate are Dates, so any filter on
     * reportDate compares text.
     */
    private String reportDate;
    private String dataType;
    private String result;
    private String processStageEntry;
}
