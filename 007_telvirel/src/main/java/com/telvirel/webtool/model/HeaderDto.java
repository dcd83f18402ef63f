package com.telvirel.webtool.model;

import java.io.Serializable;

import lombok.Data;

/**
 * Table column head sent by the page: the column key, its title and alignment.
 */
@Data
public class HeaderDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String key;

    private String title;

    private String align;
}
