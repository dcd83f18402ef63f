/*
 * Document record extending IBasicinfoDto; Lombok @Data supplies its accessors, and the generated
 * equals and hashCode ignore inherited fields. passType, safekeep and remark carry translation
 * flags, and fastjson formats both dates as yyyy-MM-dd.
 */
package com.telvirel.personalmatters.inputreport.domain.sum.dto.three;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;
import lombok.Data;

import java.util.Date;

@Data
public class BasicPassportNoDto extends IBasicinfoDto {

    /**
     * 证件类型
     */
    @TranslateAtt(
            typeFlag = "passType"
    )
    private String passType;
    /**
     * 证件号
     */
    private String cardNo;
    /**
     * 证件发放日期
     */
    @JSONField(
            format = "yyyy-MM-dd"
    )
    private Date issueDate;
    /**
     * 证件有效期限
     */
    @JSONField(
            format = "yyyy-MM-dd"
    )
    private Date validityDate;
    /**
     * 证件存放方式
     */
    @TranslateAtt(
            typeFlag = "safekeep"
    )
    private String safekeep;
    /**
     * 证件保管人
     */
    private String custodian;
    /**
     * Translated under passportPs, while remarkEntry beside it has no tag, matching the cause and
     * causeEntry pairing in BasicPassportDto.
     */
    @TranslateAtt(
            typeFlag = "passportPs"
    )
    private String remark;

    private String remarkEntry;
}
