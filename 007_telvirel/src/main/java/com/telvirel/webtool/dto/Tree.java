package com.telvirel.webtool.dto;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Tree chart node. Equality is identity, so a node is attached to its parent only once.
 */
@Getter
@Setter
public class Tree {

    private String id;

    private String pid;

    private String name;

    /**
     * 1 for a leaf, else the number of direct children.
     */
    private int value;

    private List<Tree> children;
}
