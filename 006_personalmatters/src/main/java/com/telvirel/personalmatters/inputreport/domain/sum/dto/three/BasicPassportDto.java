/*
 * Trip record extending IBasicinfoDto, with a date range, destination, cause and approving body;
 * unlike the marriage records it has no encryption annotations.
 */
package com.telvirel.personalmatters.inputreport.domain.sum.dto.three;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;
import lombok.Data;

import java.util.Date;

@Data
public class BasicPassportDto extends IBasicinfoDto {

    /**
     * startDate and endDate both use fastjson's yyyy-MM-dd format, and nothing here checks that
     * the start precedes the end.
     */
    @JSONField(
            format = "yyyy-MM-dd"
    )
    private Date startDate;
    @JSONField(
            format = "yyyy-MM-dd"
    )
    private Date endDate;
    /**
     * 目的地
     */
    @TranslateAtt(
            typeFlag = "specialReg"
    )
    private String toArea;
    /**
     * 因由
     */
    @TranslateAtt(
            typeFlag = "abroadRsn"
    )
    private String cause;

    /**
     * 批准单位
     */
    private String approveOrg;
    private String cardNo;

    /**
     * Carries no translation tag, unlike cause, which is translated under abroadRsn.
     */
    private String causeEntry;

}
