/*
 * Holds the same remark fields as StaStockRemarkDto on a class extending IBasePojo, with Lombok's
 * equals and hashCode limited to these fields.
 */
package com.telvirel.personalmatters.statistic.domain.stock.pojo;

import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

import java.util.Date;

@Data
public class StaStockRemarkPojo extends IBasePojo {

    private String basicinfoId;

    private String id;

    private String createBy;

    private Date createDate;

    private String remark;
}
