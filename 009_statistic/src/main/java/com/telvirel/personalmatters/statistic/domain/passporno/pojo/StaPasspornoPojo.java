/*
 * Holds the same fields as StaPasspornoDto on a class extending IBasePojo. Lombok's equals and
 * hashCode ignore inherited fields.
 */
package com.telvirel.personalmatters.statistic.domain.passporno.pojo;

import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

import java.util.Date;

@Data
public class StaPasspornoPojo extends IBasePojo {

    private String id;

    private String basicinfoId;

    private String cardNo;

    private String passType;

    private String safekeep;

    private Date createDate;

    private String createBy;
}
