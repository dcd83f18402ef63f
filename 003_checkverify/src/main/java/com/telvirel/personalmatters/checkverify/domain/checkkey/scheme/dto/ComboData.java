/*
 * Pairs an id with a name.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto;

import lombok.Data;

/**
 * 核查方案（重点核查）传输对象
 */
@Data
public class ComboData {

    private String id;
    private String name;
}
