/*
 * Query conditions for a paged search, inheriting its paging from Pager; keyword and start line
 * are computed rather than stored as given.
 */
package com.telvirel.personalmatters.normative.domain.normbusinessupload.dto;

import com.telviRel.framework.pager.Pager;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 查询条件实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class NormParamPegDto extends Pager {
    //模块编号
    private Integer typeNum;
    //年度
    private Integer year;
    //标准年度
    private Integer normalYear;
    //查询条件
    private String conditionField;
    //单位名称
    private String unitName;

    private String unitId;
    //有无导入
    private String upload;

    private Integer startLine;

    //搜索关键词
    private String keyWord;

    //是否包含子级数据
    private String includeSubFlag;
    //版本号
    private String version;


    /**
     * Wraps the keyword in percent signs so it can serve as a SQL LIKE pattern, e.g. "abc" becomes
     * "%abc%".
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = "%"+keyWord+"%";
    }

    /**
     * Ignores the startLine field and reads the "startLine" entry of the map from the inherited
     * initPage, so a value set through setStartLine is never returned here.
     */
    public Integer getStartLine() {
        return initPage().get("startLine");
    }
}
