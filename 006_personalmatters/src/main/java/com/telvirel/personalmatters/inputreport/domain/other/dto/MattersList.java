/*
 * Plain bean for one other-matters entry. It holds its own id, the id of the basic info record it
 * belongs to, and the matters text, with getters and setters that do no validation.
 */
package com.telvirel.personalmatters.inputreport.domain.other.dto;

/**
 * 事项信息
 */
public class MattersList {
    private String id;  //主键
    private String basicinfoId;  //基础信息ID
    private String otherMatters;  //其他事项

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBasicinfoId() {
        return basicinfoId;
    }

    public void setBasicinfoId(String basicinfoId) {
        this.basicinfoId = basicinfoId;
    }

    public String getOtherMatters() {
        return otherMatters;
    }

    public void setOtherMatters(String otherMatters) {
        this.otherMatters = otherMatters;
    }
}
