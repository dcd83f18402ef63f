package com.telvirel.personalmatters.checkverify.domain.checkkey.criminal.pojo;

import java.util.Date;
import lombok.Data;

/**
 * 被追究刑事责任（重点核查）表对象
 */
@Data
public class CheckCriminalPojo {

    private String id;
    private Date investigateDate;
    private String name;
    private String reason;
    private String relation;
    private String result;
    private String basicinfoId;
}
