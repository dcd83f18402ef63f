package com.telvirel.personalmatters.checkverify.domain.checkkey.marriage.pojo;

import java.util.Date;
import lombok.Data;

@Data
public class CheckMarriagePojo {

    private String id;
    private String basicinfoId;
    private String changeDate;
    private String changeSituation;
    private String createDate;
    private String presentState;
    private Date updateDate;
}
