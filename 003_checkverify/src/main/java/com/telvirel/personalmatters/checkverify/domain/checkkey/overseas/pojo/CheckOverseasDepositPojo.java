package com.telvirel.personalmatters.checkverify.domain.checkkey.overseas.pojo;

import java.util.Date;
import lombok.Data;

/**
 * 境外存款、投资（重点核查）表对象
 */
@Data
public class CheckOverseasDepositPojo {

    private String id;
    private String country;
    private String currency;
    private String rmb;
    private String sumMoney;
    private String basicinfoId;
    private String spouseId;
    private String name;
    private String relation;
    private String oldCodeText;
    private String isOld;
    private String oldDataBatch;
    private String city;
    private String bank;
    private String isCopy;
    private String createBy;
    private Date createDate;
    private String updateBy;
    private Date updateDate;
    private String isSupply;
    private String supplyDate;
    private String reportDate;
    private String dataType;
}
