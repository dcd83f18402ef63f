/*
 * A Lombok data holder with the same fields and types as IMergeDataDto in another order, for a
 * person's transfer record between units, with name and idCard carrying EncryptDBColumn.
 */
package com.telvirel.personalmatters.inputreport.domain.merge.pojo;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import java.util.Date;
import lombok.Data;

@EncryptDBBean
@Data
public class IMergeDataPojo {

    private String id;
    private String basicinfoId;
    @EncryptDBColumn
    private String name;
    @TranslateAtt(typeFlag = "sex")
    private String sex;
    @EncryptDBColumn
    private String idCard;
    @TranslateAtt(typeFlag = "ethnic")
    private String nation;
    private String outUnitId;
    private String outUnitName;
    /**
     * turnoutData is a Date with no JSONField pattern, so fastjson writes it in its default form,
     * unlike receiveDate.
     */
    private Date turnoutData;
    private String isReceive;
    private String sourceType;
    @TranslateAtt(typeFlag = "securityClass")
    private String securityClass;
    private String inUnitId;
    /**
     * receiveDate uses a full year-month-day hour:minute:second pattern when written by fastjson.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date receiveDate;
    private String dataType;
    private String year;
    private String reportDate;
    /**
     * turnoutDate is a String that is independent of the Date field turnoutData.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private String turnoutDate;
}
