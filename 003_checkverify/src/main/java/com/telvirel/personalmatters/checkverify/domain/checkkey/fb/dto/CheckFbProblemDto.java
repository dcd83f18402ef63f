/*
 * Plain data holder for one problem-check record: a person's identity fields, the sex and digit
 * check results, source and type, all kept as strings except the creation time.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.Date;

@Data
public class CheckFbProblemDto {
    private String id;
    private String fid;
    private String serialNum;

    private String name;
    private String sex;
    private String born;
    private String idCard18;
    private String idCard15;

    private String sexSign;
    private String numDigits;
    private String sexCheck;
    private String digitsCheck;
    private String source;
    private String checkType;

    private String isThis;

    private String createBy;
    /**
     * fastjson writes and reads this date in the pattern shown.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDate;

}
