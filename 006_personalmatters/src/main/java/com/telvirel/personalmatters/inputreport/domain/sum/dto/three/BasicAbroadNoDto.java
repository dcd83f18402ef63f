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
public class BasicAbroadNoDto  extends IBasicinfoDto {

    /**
     * 	证件号码
     */
    private String cardNo;

    /**
     * 	签发日期
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date issueDate;

    /**
     * 	有效日期
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date validityDate;

    /**
     * 	统一保管
     */
    @TranslateAtt(typeFlag = "safekeep")
    private String safekeep;

    /**
     * 	保管人
     */
    private String custodian;

    /**
     * 	备注
     */
    @TranslateAtt(typeFlag = "passportPs")
    private String remark;

    /**
     * 	备注
     */
    private String remarkEntry;
    
}
