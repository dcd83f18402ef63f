/*
 * Unit record for user management that keeps the previous code, sub-code and name beside the
 * current ones; initDate fills all four audit fields in one call.
 */
package com.telvirel.personalmatters.management.domain.unitinfo.pojo;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

import lombok.Data;

/**
 * 用户管理-单位信息（t_sys_unitinfo）
 */
@Data
public class SysUnitAlonePojo {

    private String id;

    private String unitCode;

    private String unitCodeSub;

    private String unitName;

    private String parentCode;

    private String parentCodeSub;

    private String version;

    private String locateArea;

    private String contact;

    private String phone;

    private String mobile;

    private String oldUnitCode;

    private String oldUnitCodeSub;

    private String oldUnitName;

    private String createBy;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDate;

    private String updateBy;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date updateDate;

    /**
     * Stamps the record as created and updated now by the given user.
     */
    public void initDate(String userId) {
        // One Date instance feeds both times, so createDate and updateDate are equal and share
        // that object; after initDate(u), both createBy and updateBy are u.
        Date now = new Date();
        this.createBy = userId;
        this.createDate = now;
        this.updateBy = userId;
        this.updateDate = now;
    }
}
