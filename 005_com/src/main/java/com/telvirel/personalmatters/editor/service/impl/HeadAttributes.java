/*
 * Holds header values as a plain data bean: Lombok's @Data generates getters, setters, equals,
 * hashCode and toString. Each field carries a FieldConfig annotation with encrypt set to true and
 * a short XML field name, numbered a101 to a115 in declaration order.
 */
package com.telvirel.personalmatters.editor.service.impl;

import com.telvirel.personalmatters.common.annotation.FieldConfig;
import lombok.Data;

@Data
public class HeadAttributes {
    /**
     * type, total and year are primitive ints, so an unset value reads as 0 rather than null,
     * unlike the String fields.
     */
    @FieldConfig(xmlFieldName = "a101", encrypt = true)
    private int type;
    @FieldConfig(xmlFieldName = "a102", encrypt = true)
    private String workUnitId;
    @FieldConfig(xmlFieldName = "a103", encrypt = true)
    private String workUnit;
    @FieldConfig(xmlFieldName = "a104", encrypt = true)
    private String sysUnitManaged;
    @FieldConfig(xmlFieldName = "a105", encrypt = true)
    private String sysUnitBelonged;
    @FieldConfig(xmlFieldName = "a106", encrypt = true)
    private String belongedUnitId;
    @FieldConfig(xmlFieldName = "a107", encrypt = true)
    private String belongedUnitName;
    @FieldConfig(xmlFieldName = "a108", encrypt = true)
    private int total;
    @FieldConfig(xmlFieldName = "a109", encrypt = true)
    private int year;
    @FieldConfig(xmlFieldName = "a110", encrypt = true)
    private String reportType;
    @FieldConfig(xmlFieldName = "a111", encrypt = true)
    private String softVersion;
    @FieldConfig(xmlFieldName = "a112", encrypt = true)
    private String managementVersion;
    @FieldConfig(xmlFieldName = "a113", encrypt = true)
    private String unitVersion;
    @FieldConfig(xmlFieldName = "a114", encrypt = true)
    private String editorVersion;
    @FieldConfig(xmlFieldName = "a115", encrypt = true)
    private String version;
}
