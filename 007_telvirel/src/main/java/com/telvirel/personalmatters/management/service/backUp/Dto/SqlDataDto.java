/*
 * Describes one backup file in a listing: its name, time, intro, version and module type.
 */
package com.telvirel.personalmatters.management.service.backUp.Dto;

import lombok.Data;

import java.util.Date;

@Data
public class SqlDataDto {
    private String fileName;
    // 用于显示的时间
    private String dataTime;

    /**
     * Holds the time as a Date, kept apart from the display string dataTime.
     */
    private Date compareDate;
    private String backUpIntro;
    private String version;
    private String moduleType;
}
