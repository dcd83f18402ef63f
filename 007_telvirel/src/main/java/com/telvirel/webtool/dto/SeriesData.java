package com.telvirel.webtool.dto;

import java.util.List;

import lombok.Data;

/**
 * Radar chart series: its name and one value per indicator.
 */
@Data
public class SeriesData {

    private String name;

    private List<Double> value;
}
