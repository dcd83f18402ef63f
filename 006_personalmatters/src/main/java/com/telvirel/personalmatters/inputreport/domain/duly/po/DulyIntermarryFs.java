/*
 * Holds seventeen fields under EncryptDBBean, with name as the only EncryptDBColumn field and
 * relation as the only TranslateAtt field.
 */
package com.telvirel.personalmatters.inputreport.domain.duly.po;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import java.util.Date;
import lombok.Data;

@EncryptDBBean
@Data
public class DulyIntermarryFs {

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
     * intermarrySituation has no TranslateAtt. The whole field list matches DulyIntermarryHmt one
     * for one, but nothing links the two classes, so a field added to one does not appear in the
     * other.
     */
    private String intermarrySituation;
    @EncryptDBColumn
    private String name;
    private Date registerDate;
    private String spouseName;
    private String region;
    private String workUnit;
    private String position;
    @TranslateAtt(typeFlag = "relation")
    private String relation;
}
