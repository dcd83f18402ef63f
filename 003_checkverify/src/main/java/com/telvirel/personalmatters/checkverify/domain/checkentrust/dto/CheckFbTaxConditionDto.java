/*
 * Data holder for one tax condition entry tied to a tax record by taxId, with counts, amounts, a
 * category and timestamps. initDate sets both timestamps at once for a new entry.
 */
package com.telvirel.personalmatters.checkverify.domain.checkentrust.dto;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class CheckFbTaxConditionDto {

    private String id;
    private String taxId;
    private String taxType;
    private String buyerName;
    private Integer buyerNumber;
    private BigDecimal numberOf;
    private BigDecimal amount;
    private BigDecimal amountOf;
    private String category;
    private Date createDate;
    private Date updateDate;

    /**
     * 新增时设置创建时间和修改时间为当前时间
     */
    public void initDate() {
        // createDate and updateDate are given the same Date object, so a new entry starts with
        // identical instants.
        Date now = new Date();
        this.createDate = now;
        this.updateDate = now;
    }
}
