package com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto;

import lombok.Data;

/**
 * @Describe 筛查结果-预警页面重点预警处理意见集合
 */
@Data
public class CheckCompareResultKeyOpinionListDto {

    /**-------------------- 筛查结果-预警-重点预警处理意见 --------------------**/

    private String mxId;
    // 核查结果信息项id(人员基本信息id)
    private Integer ccFlag;
    // 仅线下核查自动匹配到的信息
    private Integer clyj;
    // 0-不需跟进，1-需后续跟进
    private String resultId;
    // 核查结果id

}
