package com.telvirel.webtool.model;

import java.io.Serializable;

import lombok.Data;

/**
 * Value for one #{paramName} placeholder of a query.
 */
@Data
public class ParamDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String paramName;

    private String paramValue;
}
