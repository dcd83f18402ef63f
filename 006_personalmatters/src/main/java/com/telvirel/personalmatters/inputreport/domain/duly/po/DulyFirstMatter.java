/*
 * Holds twelve fields under EncryptDBBean. name is the only EncryptDBColumn field and relation is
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
public class DulyFirstMatter {

    private String detail;
    private String id;
    private String basicinfoId;
    private String spouseId;
    @EncryptDBColumn
    private String name;
    @TranslateAtt(typeFlag = "relation")
    private String relation;
    private String createBy;
    private Date createDate;
    private String updateBy;
    private Date updateDate;
    private String dataType;
    /**
     * The field set matches DulyNoMatter name for name and type for type, with changeDate held as
     * a Date.
     */
    private Date changeDate;
}
