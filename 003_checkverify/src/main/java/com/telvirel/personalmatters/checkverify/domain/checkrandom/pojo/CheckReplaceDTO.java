package com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 模板替换：把 target 换成 replacement
 */
@Data
@AllArgsConstructor
public class CheckReplaceDTO {
    // 模板中的占位符
    private String target;
    // 替换后的文字
    private String replacement;
}
