package com.telvirel.personalmatters.inputreport.domain.sum.dto.three;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;
import lombok.Data;

import java.util.Date;

/**
 * @Description:本人三十七项表 开始
 *
 */
@Data
public class BasicAbroadDto  extends IBasicinfoDto {

    /**
     * 	起始日期
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date startDate;

    /**
     * 	截止日期
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date endDate;

    /**
     * 	前往地区
     */
    private String toArea;

    /**
     * 	因私因公？
     */
    @TranslateAtt(typeFlag = "abroadRsn")
    private String cause;

    /**
     * 	批准机关
     */
    private String approveOrg;

    /**
     * 	证件号码
     */
    private String cardNo;

    /**
     * 	出行原因
     */
    private String causeEntry;
    
}
