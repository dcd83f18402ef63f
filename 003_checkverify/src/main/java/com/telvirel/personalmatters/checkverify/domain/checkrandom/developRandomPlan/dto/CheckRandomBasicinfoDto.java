package com.telvirel.personalmatters.checkverify.domain.checkrandom.developRandomPlan.dto;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.developRandomPlan.pojo.CheckRandomBasicinfoPojo;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 随机抽查基本信息的返回对象，属性从 CheckRandomBasicinfoPojo 复制
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CheckRandomBasicinfoDto extends CheckRandomBasicinfoPojo {
}
