package com.telvirel.personalmatters.checkverify.domain.checkkey.marriage.pojo;

import java.util.Date;
import lombok.Data;

/**
 * 婚姻（重点核查）表对象
 */
@Data
public class CheckMarriagePojo {

    private String id;
    private String basicinfoId;
    private Date changeDate;
    private String changeSituation;
    private Date createDate;
    private String presentState;
    private Date updateDate;
}
