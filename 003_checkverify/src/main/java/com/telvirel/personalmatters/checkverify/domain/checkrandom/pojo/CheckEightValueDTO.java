package com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 第八项差异的名称和代码
 */
@Data
@AllArgsConstructor
public class CheckEightValueDTO {
    // 名称
    private String name;
    // 代码
    private String code;
}
