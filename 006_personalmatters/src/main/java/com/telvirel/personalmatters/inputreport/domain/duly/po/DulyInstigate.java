/*
 * Groups fourteen fields under EncryptDBBean. name is the only EncryptDBColumn field, and relation
 * and instigateSituation carry TranslateAtt.
 */
package com.telvirel.personalmatters.inputreport.domain.duly.po;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import java.util.Date;
import lombok.Data;

@EncryptDBBean
@Data
public class DulyInstigate {

    private String detail;
    private String id;
    private String basicinfoId;
    private String spouseId;
    /**
     * This field uses the relationDuly typeFlag, as DulyFamilyChange does, rather than relation.
     */
    @TranslateAtt(typeFlag = "relationDuly")
    private String relation;
    private String createBy;
    private Date createDate;
    private String updateBy;
    private Date updateDate;
    /**
     * changeDate is a String here, unlike the Date changeDate of DulyFirstMatter.
     */
    private String changeDate;
    private String dataType;
    @TranslateAtt(typeFlag = "foreignRope")
    private String instigateSituation;
    @EncryptDBColumn
    private String name;
    private String instigateSituationEntry;
}
