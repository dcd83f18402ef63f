package com.telvirel.webtool.dto;

import lombok.Data;

/**
 * Radar chart indicator: its name and the axis maximum.
 */
@Data
public class RadarIndicator {

    private String name;

    private double max;
}
