package com.telvirel.webtool.model;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * Result of one query: the column labels and the rows as text, one array per row in column order.
 */
@Getter
@Setter
public class SqlResultDto implements Serializable {

    private static final long serialVersionUID = 1L;

    String[] columnNames;

    String[][] data;
}
