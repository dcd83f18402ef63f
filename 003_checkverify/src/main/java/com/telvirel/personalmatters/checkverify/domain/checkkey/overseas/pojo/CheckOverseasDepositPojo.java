package com.telvirel.personalmatters.checkverify.domain.checkkey.overseas.pojo;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckOverseasDepositDO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 境外存款、投资（重点核查）表对象：与核查结果数据包的 CheckOverseasDepositDO 同表同字段
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CheckOverseasDepositPojo extends CheckOverseasDepositDO {
}
