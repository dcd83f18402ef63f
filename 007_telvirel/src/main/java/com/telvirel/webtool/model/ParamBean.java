package com.telvirel.webtool.model;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A parameter a repair script may ask for: its code (the '#code' marker in the SQL), its label and
 * its type (SysConstr.TYPE_STRING, TYPE_DATE, ...).
 */
@Data
@NoArgsConstructor
public class ParamBean {

    private String code;

    private String name;

    private String type;

    /**
     * @param code   the marker name
     * @param config "label::type"; without "::" the whole text is the label and the type is String
     */
    public ParamBean(String code, String config) {
        this.code = code;
        if (config == null) {
            return;
        }
        int sep = config.indexOf("::");
        if (sep >= 0) {
            this.name = config.substring(0, sep);
            this.type = config.substring(sep + 2);
        } else {
            this.name = config;
            this.type = "String";
        }
    }
}
