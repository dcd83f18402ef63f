/*
 * Holds one stationed-abroad entry tied to a basic-info record, plus report metadata. Lombok @Data
 * generates the accessors. Annotations mark fields for code translation and flag idCard for
 * database encryption. The end date is reformatted whenever it is read.
 */
package com.telvirel.personalmatters.inputreport.domain.stationed.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.common.util.DateUtils;
import lombok.Data;

@EncryptDBBean
@Data
public class StationedAbroadBasic {

    private String id;
    private String basicinfoId;
    private String eName;
    @TranslateAtt(typeFlag = "relation")
    private String relation;
    private String region;
    private String city;
    @JSONField(format="yyyy-MM-dd")
    private String emigDate;//出国时间
    private String emigDateMonth;//出访时间
    private String emigDateText;//出国时间详情
    @JSONField(format="yyyy-MM")
    private String endDate;
    private String remark;
    private String isSupply;
    private String isRevise;

    /**
     * This is the only field marked for encryption; the class-level marker accompanies it.
     */
    @EncryptDBColumn
    private String idCard;

    @JSONField(format="yyyy-MM-dd")
    private String reportDate;
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;
    private String year;
    @TranslateAtt(typeFlag = "emigSta")
    private String emigSta;
    private String emigStaEntry;

    /**
     * Lombok skips its own getter because this method exists. Fastjson and any other getter-based
     * reader therefore receive endDate passed through DateUtils.format with the year-month
     * pattern, not the raw stored string.
     */
    public String getEndDate() {
        return DateUtils.format(endDate,"yyyy-MM");
    }
}
