package com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto;

import lombok.Data;

import java.util.List;

@Data
public class ImportCheckSchemeDto {
    private String id;//主表id
    private String checkType;//审查类型
    private String name;//姓名
    private String workUnitPosition;//工作单位及职务
    private String rank;//职级
    private String regionEver;//户籍所在地
    private String idCard;//身份证号
    /**
     * The list holds the same type, and Lombok's equals, hashCode and toString walk into it, so an
     * entry must never contain its parent.
     */
    private List<ImportCheckSchemeDto> grsxList;//一人多项
    private String zxzjId;//子ID
    private String grsxId;//一人多人共性主id

    private String checkState;//审查状态

    private List<String> checkStateList;

    private String reportDate;//报送时间
    private String unitId;//委派单位id
    private String unitName;//委派单位名称

}
