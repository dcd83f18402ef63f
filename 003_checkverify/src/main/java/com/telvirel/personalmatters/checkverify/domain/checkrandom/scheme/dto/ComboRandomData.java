/*
 * Lombok generates the accessors through which callers read and set the id and the name.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.dto;

import lombok.Data;

/**
 * 方案下拉数据（t_check_scheme 的 id、name）
 */
@Data
public class ComboRandomData {

    private String id;
    private String name;
}
