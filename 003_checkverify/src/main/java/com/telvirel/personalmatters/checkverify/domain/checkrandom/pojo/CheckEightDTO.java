/*
 * Created through its single constructor; afterwards stockText can take CheckEightValueDTO entries
 * and flag can be set through the Lombok setters.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo;

import java.math.BigDecimal;
import java.util.List;
import java.util.ArrayList;
import lombok.Data;


/**
 * 第八项（股票、基金、保险）比对结果：结果、差异金额、差异条数及差异的名称列表
 */
@Data
public class CheckEightDTO {
    // 比对结果
    private String result;
    // 差异金额
    private BigDecimal amount;
    // 差异条数
    private int count;
    // 差异的名称/代码
    private List<CheckEightValueDTO> stockText = new ArrayList<>();
    // 是否为有关联号的一组记录
    private boolean flag;

    public CheckEightDTO(String result, BigDecimal amount, int count) {
        this.result = result;
        this.amount = amount;
        this.count = count;
    }
}
