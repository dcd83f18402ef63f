/*
 * A serializable holder with Lombok-generated accessors, equality and toString, whose fields each
 * carry a FieldConfig XML name and encrypt flag.
 */
package com.talnonor.zzbeditor.entity.login;

import com.telvirel.personalmatters.common.annotation.FieldConfig;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 用户信息
 */
@Data
public class UserinfoPojo implements Serializable {

    /**
     * This object is serialized inside SystemDataPojo, so changing this value makes an existing
     * data file unreadable.
     */
    private static final long serialVersionUID = 0x000001L;

    @FieldConfig(xmlFieldName = "a101", encrypt = true)
    private String a0184;

    @FieldConfig(xmlFieldName = "a102", encrypt = true)
    private String a0101;

    @FieldConfig(xmlFieldName = "a103", encrypt = true)
    private String password;

    @FieldConfig(xmlFieldName = "a104",encrypt = true)
    private int locked;

    @FieldConfig(xmlFieldName = "a105",encrypt = true)
    private int first;

    @FieldConfig(xmlFieldName = "a106",encrypt = true)
    private int failCount;

    @FieldConfig(xmlFieldName = "a107",encrypt = true,notHandled = true)
    private List<String> restList;
}
