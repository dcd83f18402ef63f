/*
 * Carries the paging and filter inputs for the candidate list queries. Page position comes from
 * the inherited Pager, and each new instance takes its AES key from AesUtil when built.
 */
package com.telvirel.personalmatters.verification.domain.candidate.dto;

import com.telviRel.framework.pager.Pager;
import com.telvirel.personalmatters.management.util.AesUtil;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @ClassName :PageParamsDto <br/>
 * @description :列表接口分页入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PageParamsDto extends Pager{

    //AES加密key
    private String secretKey= AesUtil.getSecretKey();

    //查询接口，代表调用哪个单位
    private String dataCalling;
    private String keyword;
    //查询接口的处理类型
    private Integer checkType;
    //增加类型
    private Integer addType;
    //年份
    private Integer year;

    /**
     * The getter below does not read this field, so a value set through the generated setter never
     * reaches getStartLine.
     */
    private Integer startLine;
    //起始行总是由分页参数计算得出
    public Integer getStartLine() {
        // Recomputed from the inherited initPage map on every call, so it follows the current page
        // settings.
        return (Integer) initPage().get("startLine");
    }

}
