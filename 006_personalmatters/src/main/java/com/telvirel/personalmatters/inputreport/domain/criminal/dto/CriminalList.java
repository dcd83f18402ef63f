/*
 * Plain data holder for one record linked to a basic-info record by basicinfoId, where Lombok's
 * @Data generates getters, setters, equals, hashCode and toString. The investigation time is
 * stored three ways: date, month and text.
 */
package com.telvirel.personalmatters.inputreport.domain.criminal.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

@EncryptDBBean
@Data
public class CriminalList {
    //id
    private String id;
    //基础信息id
    private String basicinfoId;
    //姓名
    @EncryptDBColumn
    private String a0101;
    //关系
    @TranslateAtt(typeFlag = "relation")
    private String a3604a;
    //追究时间(日期)
    private String investigateDate;
    //追究时间(月份)
    private String investigateDateMonth;
    //追究时间(文本)
    private String investigateDateText;
    //原因
    private String reason;
    //处理阶段
    @TranslateAtt(typeFlag = "processStg")
    private String processStg;
    //处理结果
    private String result;
    //是否补充
    private String isSupply;
    //补充时间
    private String supplyDate;
    //是否修改
    private String isRevise;
    //流程节点
    private String processStageEntry;
}
