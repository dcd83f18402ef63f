package com.telvirel.personalmatters.checkverify.domain.checkkey.abroad.pojo;

import java.util.Date;
import lombok.Data;

/**
 * 出国（境）（重点核查）表对象
 */
@Data
public class CheckAbroadPojo {

    private String id;
    private Date endDate;
    private Date startDate;
    private String toArea;
    private String basicinfoId;
}
