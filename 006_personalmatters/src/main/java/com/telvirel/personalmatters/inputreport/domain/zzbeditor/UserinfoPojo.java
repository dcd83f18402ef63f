/*
 * Serializable user record whose every field carries a FieldConfig giving an XML field name and
 * setting encrypt to true, read by whatever code processes that annotation.
 */
package com.telvirel.personalmatters.inputreport.domain.zzbeditor;

import com.telvirel.personalmatters.common.annotation.FieldConfig;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class UserinfoPojo implements Serializable {

    private static final long serialVersionUID = 1L;

    @FieldConfig(xmlFieldName = "a101", encrypt = true)
    private String a0184;

    @FieldConfig(xmlFieldName = "a102", encrypt = true)
    private String a0101;

    @FieldConfig(xmlFieldName = "a103", encrypt = true)
    private String password;

    @FieldConfig(xmlFieldName = "a104", encrypt = true)
    private int locked;

    @FieldConfig(xmlFieldName = "a105", encrypt = true)
    private int first;

    @FieldConfig(xmlFieldName = "a106", encrypt = true)
    private int failCount;

    /**
     * Only this list field also sets notHandled = true, unlike the scalar fields above.
     */
    @FieldConfig(xmlFieldName = "a107", encrypt = true, notHandled = true)
    private List<String> restList;

}
