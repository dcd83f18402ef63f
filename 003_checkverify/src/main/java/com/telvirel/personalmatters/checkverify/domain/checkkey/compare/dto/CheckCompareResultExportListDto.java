package com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;

import java.util.Date;

/**
 * 审核结果导出
 */
@EncryptDBBean
@Data
public class CheckCompareResultExportListDto {
    /**
     * Only name and idCard carry EncryptDBColumn within this EncryptDBBean, so a new sensitive
     * field needs the same mark.
     */
    @EncryptDBColumn
    private String name;//姓名
    @EncryptDBColumn
    private String idCard;//身份证号

    /**
     * Held as text here, unlike the Integer checkResult in CheckCompareResultKeyExtListDto.
     */
    private String checkResult;//初步结果
    private String clyjs;//人工处理

    private String totalResult;//最终结果
    private String totalContent;//调查报告
    private String gbchsqk;//干部处理
    private String gbchsqkFile;//干部处理附件

    private String sfry;//是否是人员
    private String nrzw;//拟任职务
    private String nrzj;//拟任职级

    private Date clsj;// 处罚时间
    private Date dtAffectBegin;// 生效开始时间
    private Date dtAffectEnd;// 生效结束时间
    private String icode;// 人员编号

    private String cclyyz;//材料印证
    private String cclyyzFile;//附件

    private String remarks;//备注
    private String checkPersonId;//查询人
}
