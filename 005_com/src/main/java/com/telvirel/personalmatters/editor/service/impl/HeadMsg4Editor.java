/*
 * Holds another set of header values as a mutable bean with only Lombok getters and setters, so
 * equals and hashCode stay those of Object and compare by identity. Every field has encrypt set to
 * true and an XML field name from a101 to a121; these names reuse those in HeadAttributes, so a
 * name picks out a field only together with its class.
 */
package com.telvirel.personalmatters.editor.service.impl;

import com.telvirel.personalmatters.common.annotation.FieldConfig;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

@Getter
@Setter
public class HeadMsg4Editor {

    /**
     * year is a String here, not an int as in HeadAttributes, so it may be null or hold
     * non-numeric text.
     */
    @FieldConfig(xmlFieldName = "a101", encrypt = true)
    private String year;
    @FieldConfig(xmlFieldName = "a102", encrypt = true)
    private String userId;
    @FieldConfig(xmlFieldName = "a103", encrypt = true)
    private String unitId;
    @FieldConfig(xmlFieldName = "a104", encrypt = true)
    private String unitName;
    @FieldConfig(xmlFieldName = "a105", encrypt = true)
    private String idCards;
    @FieldConfig(xmlFieldName = "a106", encrypt = true)
    private String unitCode;
    @FieldConfig(xmlFieldName = "a107", encrypt = true)
    private String unitCodeSub;
    @FieldConfig(xmlFieldName = "a108", encrypt = true)
    private String parentId;
    @FieldConfig(xmlFieldName = "a109", encrypt = true)
    private String parentCode;
    @FieldConfig(xmlFieldName = "a110", encrypt = true)
    private String parentCodeSub;
    @FieldConfig(xmlFieldName = "a111", encrypt = true)
    private String unitIdList;
    @FieldConfig(xmlFieldName = "a112", encrypt = true)
    private String version;
    @FieldConfig(xmlFieldName = "a113", encrypt = true)
    private String fileCode;
    /**
     * reportCount and the three count fields after it are Strings, so this class enforces no
     * numeric range on them.
     */
    @FieldConfig(xmlFieldName = "a114", encrypt = true)
    private String reportCount;
    @FieldConfig(xmlFieldName = "a115", encrypt = true)
    private String totalCount;
    @FieldConfig(xmlFieldName = "a116", encrypt = true)
    private String totalCountForDuly;
    @FieldConfig(xmlFieldName = "a117", encrypt = true)
    private String totalRecordCount;
    @FieldConfig(xmlFieldName = "a118", encrypt = true)
    private String sourceType;
    /**
     * reportTime is the only field that is not a String; java.util.Date is mutable, and Lombok's
     * plain getter and setter pass the same reference through.
     */
    @FieldConfig(xmlFieldName = "a119", encrypt = true)
    private Date reportTime;
    @FieldConfig(xmlFieldName = "a120", encrypt = true)
    private String sysVersion;
    @FieldConfig(xmlFieldName = "a121", encrypt = true)
    private String reportType;

}
