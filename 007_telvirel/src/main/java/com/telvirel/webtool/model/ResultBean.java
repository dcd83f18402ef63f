package com.telvirel.webtool.model;

import lombok.Getter;
import lombok.Setter;

/**
 * Result of one executed statement: the query columns and rows (null for updates) and a line
 * describing what happened.
 */
@Getter
@Setter
public class ResultBean extends SqlResultDto {

    private static final long serialVersionUID = 1L;

    private String result;
}
