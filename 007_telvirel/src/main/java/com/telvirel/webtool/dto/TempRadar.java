package com.telvirel.webtool.dto;

import lombok.Data;

/**
 * One query row of a radar chart: the series name, the indicator type and its score.
 */
@Data
public class TempRadar {

    private String id;

    private String type;

    private String name;

    private double score;
}
