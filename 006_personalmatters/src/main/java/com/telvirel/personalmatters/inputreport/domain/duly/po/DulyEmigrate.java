/*
 * Carries nineteen fields under EncryptDBBean, with name as the only EncryptDBColumn field and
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
public class DulyEmigrate {

    private String detail;
    private String id;
    private String basicinfoId;
    private String spouseId;
    private Date createDate;
    private Date updateDate;
    private String createBy;
    private String updateBy;
    private String dataType;
    private String emigCtg;
    @EncryptDBColumn
    private String name;
    private String region;
    private String city;
    private String cardNo;
    /**
     * emigDate is a Date here, while DulyFamilyChange holds emigDate as a String.
     */
    private Date emigDate;
    @TranslateAtt(typeFlag = "relation")
    private String relation;
    private String intermarryFlag;
    private String remark;
    /**
     * This field is named dataSource, not dataSources as in DulyBasicInfo.
     */
    private String dataSource;
}
