package com.telvirel.webtool.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.sql.Connection;
import java.util.Map;

import lombok.Data;

/**
 * Request to run an uploaded repair script: its name, the run type (SysConstr.TYPE_USER or
 * TYPE_ADMIN) and the values of its '#code' parameters by code.
 */
@Data
public class ExcuteParamDto {

    private String name;

    private String type;

    private Map<String, String> params;

    /**
     * Connection to run on; the application's data source when not set.
     */
    @JsonIgnore
    @JSONField(serialize = false, deserialize = false)
    private Connection connection;
}
