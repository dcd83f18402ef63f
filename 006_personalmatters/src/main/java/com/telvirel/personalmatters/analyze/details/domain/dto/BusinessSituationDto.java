package com.telvirel.personalmatters.analyze.details.domain.dto;

import lombok.Data;

@Data
public class BusinessSituationDto {
    /** The 配偶子女姓名 */
    private String spouseName;

    /** The 关系 */
    private String relation;

    /** The 投资经商办企业情况 */
    private String businessCondition;

    /** The 统一社会信用代码 */
    private String creditCode;

    /** The 营业名称 */
    private String businessName;

    /** The 情况说明基本情况 */
    private String basicSituation;

    /** The 情况说明核实情况 */
    private String verifySituation;

    /** The 情况说明认定情况 */
    private String affirmSituation;

    /** The 备注 */
    private String remark;

    /** The 记录标识 */
    private String dataType;
}
