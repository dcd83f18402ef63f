/*
 * Groups thirteen fields under EncryptDBBean. name is the only EncryptDBColumn field and relation
 * the only TranslateAtt field.
 */
package com.telvirel.personalmatters.inputreport.domain.duly.po;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import java.util.Date;
import lombok.Data;

@EncryptDBBean
@Data
public class DulyLoseTrust {

    private String detail;
    private String id;
    private String basicinfoId;
    private String spouseId;
    private Date createDate;
    private Date updateDate;
    private String createBy;
    private String updateBy;
    private String dataType;
    /**
     * changeDate and liftDate are both Dates here, while DulyFamilyChange keeps liftDate as a
     * String.
     */
    private Date changeDate;
    private Date liftDate;
    @EncryptDBColumn
    private String name;
    @TranslateAtt(typeFlag = "relation")
    private String relation;
}
