/*
 * Groups nineteen fields under EncryptDBBean. name is the only EncryptDBColumn field, and
 * employSituation, unitNature and relation carry TranslateAtt.
 */
package com.telvirel.personalmatters.inputreport.domain.duly.po;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import java.util.Date;
import lombok.Data;

@EncryptDBBean
@Data
public class DulyEmploy {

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
     * The typeFlag values do not match the field names: employSituation uses foreignDispatch and
     * unitNature uses companyNature. A search by field name will not find their keys.
     */
    @TranslateAtt(typeFlag = "foreignDispatch")
    private String employSituation;
    @TranslateAtt(typeFlag = "companyNature")
    private String unitNature;
    @EncryptDBColumn
    private String name;
    private String region;
    private String workUnit;
    private String position;
    private Date changeDate;
    @TranslateAtt(typeFlag = "relation")
    private String relation;
    private String unitNatureEntry;
    private String employSituationEntry;
}
