/*
 * Data holder for one business record in a batch, with registration details and timestamps that
 * initDate sets together.
 */
package com.telvirel.personalmatters.checkverify.domain.checkentrust.dto;

import java.util.Date;
import lombok.Data;

@Data
public class CheckFbTaxDto {

    private String businessName;
    private String creditCode;
    private String timeRange;
    private String businessAddress;
    private String legalPerson;
    private String registrationType;
    private String industry;
    private String id;
    private String batchId;
    private Date createDate;
    private Date updateDate;

    /**
     * 新增时设置创建时间和修改时间为当前时间
     */
    public void initDate() {
        // Both fields share one instant, so a fresh record has createDate equal to updateDate.
        Date now = new Date();
        this.createDate = now;
        this.updateDate = now;
    }
}
