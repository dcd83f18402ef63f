package com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.vo;

import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo.CheckResultsumRelationPojo;
import java.util.List;
import lombok.Data;

/**
 * 核查结果汇总（重点核查）传输对象
 */
@Data
public class CheckResulsumVo {

    private String id;
    private String ccdate;
    private String cspr2code;
    private String cyear;
    private List<CheckResultsumRelationPojo> relationVos;
}
