package com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.vo;

import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo.CheckResultsumRelationPojo;
import java.util.List;
import lombok.Data;

@Data
public class CheckResulsumVo {

    private String id;
    private String ccdate;
    private String cspr2code;
    private String cyear;
    private List<CheckResultsumRelationPojo> relationVos;
}
