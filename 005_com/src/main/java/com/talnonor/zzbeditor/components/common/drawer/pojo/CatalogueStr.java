/*
 * Serializable bean carrying four HTML strings; each is tagged by FieldConfig with an XML field
 * name from a101 to a104 and encrypt set to true, for whatever code reads those tags.
 */
package com.talnonor.zzbeditor.components.common.drawer.pojo;

import com.telvirel.personalmatters.common.annotation.FieldConfig;
import lombok.Data;

import java.io.Serializable;

/**
 * The getters and setters are written out below, so from this annotation Lombok adds only equals,
 * hashCode and toString.
 */
@Data
public class CatalogueStr implements Serializable {

    /**
     * Kept at 1 so that saved copies still deserialize after compatible edits to the fields.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The four fields use distinct XML names, so each one maps to its own element.
     */
    @FieldConfig(xmlFieldName = "a101", encrypt = true)
    private String complateHtml;

    @FieldConfig(xmlFieldName = "a102", encrypt = true)
    private String compHtml;

    @FieldConfig(xmlFieldName = "a103", encrypt = true)
    private String warnAndPrefectHtml;

    @FieldConfig(xmlFieldName = "a104", encrypt = true)
    private String waitCheckHtml;

    public String getComplateHtml() {
        return complateHtml;
    }

    public String getCompHtml() {
        return compHtml;
    }

    public String getWarnAndPrefectHtml() {
        return warnAndPrefectHtml;
    }

    public String getWaitCheckHtml() {
        return waitCheckHtml;
    }

    public void setComplateHtml(String complateHtml) {
        this.complateHtml = complateHtml;
    }

    public void setCompHtml(String compHtml) {
        this.compHtml = compHtml;
    }

    public void setWarnAndPrefectHtml(String warnAndPrefectHtml) {
        this.warnAndPrefectHtml = warnAndPrefectHtml;
    }

    public void setWaitCheckHtml(String waitCheckHtml) {
        this.waitCheckHtml = waitCheckHtml;
    }
}
