/*
 * Describes one statistic item as key, title and url strings, which the enum constructor copies
 * from a StatisticConfig2022Enum constant.
 */
package com.telvirel.personalmatters.statistic.domain.sum.pojo;

import com.telvirel.personalmatters.statistic.service.sum.config.StatisticConfig2022Enum;
import lombok.Data;

/**
 * 一个统计项的配置：键（枚举名，也是统计结果 map 的键）、标题和取数地址。
 */
@Data
public class StatisticConfigDTO {

    private String key;

    private String title;

    private String url;

    public StatisticConfigDTO() {
    }

    /**
     * key is set from the constant's name(), so it always equals the enum constant's identifier.
     */
    public StatisticConfigDTO(StatisticConfig2022Enum config) {
        this.key = config.name();
        this.title = config.getTitle();
        this.url = config.getUrl();
    }
}
