/*
 * Holds fifteen fields under EncryptDBBean. name is the only EncryptDBColumn field, and
 * processStage and relation carry TranslateAtt.
 */
package com.telvirel.personalmatters.inputreport.domain.duly.po;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import java.util.Date;
import lombok.Data;

@EncryptDBBean
@Data
public class DulyCriminal {

    private String detail;
    private String id;
    private String basicinfoId;
    private String spouseId;
    private Date createDate;
    private Date updateDate;
    private String createBy;
    private String updateBy;
    private String dataType;
    @TranslateAtt(typeFlag = "processStg")
    private String processStage;
    @EncryptDBColumn
    private String name;
    /**
     * investigateDate is a Date here, unlike the String investigateDate in DulyFamilyChange.
     */
    private Date investigateDate;
    private String reason;
    @TranslateAtt(typeFlag = "relation")
    private String relation;
    /**
     * processStageEntry is a plain String with no TranslateAtt, unlike processStage.
     */
    private String processStageEntry;
}
