/*
 * Holds one row of the stationed-abroad section as an IBasicinfoDto subtype, with Lombok @Data
 * generating the accessors. Fastjson writes emigDate as yyyy-MM-dd but endDate as yyyy-MM, so the
 * day of a return date is dropped in JSON output.
 */
package com.telvirel.personalmatters.inputreport.domain.sum.dto.three;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;
import lombok.Data;

import java.util.Date;

/**
 * @Description: 驻外人员
 */
@Data
@EncryptDBBean
public class BasicStationedAbroadDto extends IBasicinfoDto {
    @EncryptDBColumn
    private String a3601;
    //与本人关系
    @TranslateAtt(typeFlag = "relation")
    private String a3604a;
    //驻外地区
    private String region;
    //驻外城市
    private String city;
    //出国（境）日期
    @JSONField(format = "yyyy-MM-dd")
    private Date emigDate;
    //出国（境）月份
    private String emigDateMonth;
    //出国（境）日期文本
    private String emigDateText;
    //回国时间
    @JSONField(format = "yyyy-MM")
    private Date endDate;
    //备注
    private String remark;
    //出国（境）事由
    @TranslateAtt(typeFlag = "emigSta")
    private String emigSta;
    //条目
    private String emigStaEntry;
}
