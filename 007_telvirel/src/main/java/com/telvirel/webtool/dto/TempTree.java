package com.telvirel.webtool.dto;

import lombok.Data;

/**
 * One query row of a tree chart: node id, parent id and name.
 */
@Data
public class TempTree {

    private String id;

    private String pid;

    private String name;
}
