package com.telvirel.personalmatters.statistic.domain.loginfo.dto;

import lombok.Data;

import java.util.Date;

/**
 * @Description : 导出文件所需的头部信息
 **/
@Data
public class OperLogHead {

    /**
     * 操作菜单
     */
    private String operMenu;

    /*
     * 年度
     */
    private String year;

    /**
     * 单位id
     */
    private String unitId;

    /**
     * 单位名称
     */
    private String unitName;

    /*
     * 导出时间
     */
    private Date exportDate;
}
