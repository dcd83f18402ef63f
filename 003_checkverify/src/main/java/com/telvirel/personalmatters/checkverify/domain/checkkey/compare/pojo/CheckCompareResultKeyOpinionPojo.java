/*
 * Holds the opinion part of a check_list record: a detail id, the review and handling codes as
 * integers, and the handling opinion text.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo;

import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.docking.Table;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

@Table(name = "check_list")
@Data
public class CheckCompareResultKeyOpinionPojo extends IBasePojo {

    /**
     * 明细id
     */
    private String mxId;

    /**
     * 审核意见
     */
    private Integer ccFlag;

    /**
     * 处理意见
     */
    private Integer clyj;

    /**
     * 复核id（对接码）
     */
    @Docking("recordid")
    private String resultId;

    /**
     * 处理意见内容
     */
    @Docking("dealwith_opinion")
    private String clyjs;


}
