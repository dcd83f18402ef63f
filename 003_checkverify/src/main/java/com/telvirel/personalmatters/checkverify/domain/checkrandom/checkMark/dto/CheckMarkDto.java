package com.telvirel.personalmatters.checkverify.domain.checkrandom.checkMark.dto;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkMark.pojo.CheckMarkPojo;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 标注信息的返回对象，属性从 CheckMarkPojo 复制
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CheckMarkDto extends CheckMarkPojo {
}
