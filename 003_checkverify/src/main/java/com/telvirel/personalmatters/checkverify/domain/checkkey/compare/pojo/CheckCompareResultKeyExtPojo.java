/*
 * Holds one check result of the check_list table: the cadre check situation and its file, the
 * result code, the handling date, the start and end dates, the handling basis and its content, the
 * appointment decision, and the intended post and level. Lombok @Data generates the accessors, and
 * fastjson writes the three Date fields as yyyy-MM-dd HH:mm:ss.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.docking.Table;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

import java.util.Date;

@Table(name = "check_list")
@Data
public class CheckCompareResultKeyExtPojo extends IBasePojo {

    /**
     * id
     */
    private String id;

    /**
     * 干部核查情况
     */
    @Docking("check_situation")
    private String gbchsqk;

    /**
     * 干部核查情况文件
     */
    private String gbchsqkFile;

    /**
     * 审核结果
     */
    @Docking(value = "CheckResult", needTranslate = true)
    private Integer checkResult;


    /**
     * 处理时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @Docking("dealwith_date")
    private Date clsj;

    /**
     * 起始时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @Docking("dtAffectBegin")
    private Date dtAffectBegin;

    /**
     * 结束时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @Docking("dtAffectEnd")
    private Date dtAffectEnd;

    /**
     * 处理依据和处理结果
     */
    @Docking("cclyyz")
    private String cclyyz;

    /**
     * 处理依据和处理结果内容
     */
    private String cclyyzFile;

    /**
     * 是否任用
     */
    @Docking(value = "is_appoint", needTranslate = true)
    private String sfry;

    /**
     * 拟任职务
     */
    @Docking("future_post")
    private String nrzw;

    /**
     * 拟任职级
     */
    @Docking(value = "future_post_level", needTranslate = true)
    private String nrzj;

    /**
     * 复核id（对接码）
     */
    @Docking("recordid")
    private String resultId;


}
