package com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

/**
 * 核查结果导入（重点核查）传输对象
 */
@EncryptDBBean
@Data
public class CheckRecord {

    /** 主键 */
    private String id;
    /** 核查关键字表ID */
    private String fid;
    /** 编号 */
    private String serialNum;
    /** 人员编号（仅JL文件有此列） */
    private String personnelNum;
    /** 出入境类别 */
    private String category;
    /** 中文姓名 */
    @EncryptDBColumn
    private String name;
    /** 国籍 */
    private String nationality;
    /** 性别 */
    private String sex;
    /** 出生日期 */
    private String born;
    /** 证件种类 */
    private String idType;
    /** 证件号码 */
    private String cardNo;
    /** 出入境日期 */
    private String entryExitDate;
    /** 出入境时间 */
    private String entryExitTime;
    /** 出入境口岸 */
    private String port;
    /** 前往地 */
    private String toArea;
    /** 交通工具 */
    private String vehicle;
    /** 关联的证件信息ID */
    private String relationId;
    /** 来源 */
    private String source;
    /** 核查类型 */
    private String checkType;
    /** 是否此人 */
    private String isThis;
    /** 创建人 */
    private String createBy;
    /** 创建时间 */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date createDate;
}
