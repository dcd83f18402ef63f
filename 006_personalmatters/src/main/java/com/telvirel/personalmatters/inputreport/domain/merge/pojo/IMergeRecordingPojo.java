/*
 * Bean for one merge recording with report, receive and target-unit details. Lombok @Data
 * generates its accessors, equals, hashCode and toString. Fastjson reads and writes both dates in
 * yyyy-MM-dd form.
 */
package com.telvirel.personalmatters.inputreport.domain.merge.pojo;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

import lombok.Data;

@Data
public class IMergeRecordingPojo {
    private String id;
    private String year;
    private String yearCount;
    private String reportUnit;
    @JSONField(format = "yyyy-MM-dd")
    private Date reportDate;
    private String reportPerson;
    @JSONField(format = "yyyy-MM-dd")
    private Date receiveDate;
    private String receivePerson;
    //自定义是否成功接收标记
    private String isReceive;
    //自定义来源类型
    private String sourceType;
    //自定义文件编码
    private String fileCode;
    private String targetUnit;
}
