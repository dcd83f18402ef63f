/*
 * Holds one abroad-check query record, the element type passed to insertAbroadQuery, with every
 * value kept as a String, so dates and times stay in whatever text form they arrive in. Lombok's
 * @Data generates accessors, equals, hashCode and toString for these fields. Most fields carry a
 * @Docking key, sex is the only one marked needTranslate, and name is the only one marked
 * @EncryptDBColumn, next to the class-level @EncryptDBBean and @Table.
 */
package com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo;

import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.docking.Table;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

/**
 * 核查事项情况表
 **/
@Data
@Table(name = "go_abroad_query")
@EncryptDBBean
public class IPersonAbroadQuery extends IBasePojo {
    //核查情况记录ID
    @Docking("recordid")
    private String id;

    //核查人员ID
    @Docking("reporterid")
    private String checkNameId;

    //境外类型
    @Docking("abroad_type")
    private String abroadType;

    //姓名 [ @EncryptDBColumn 加密处理 ]
    @Docking(value = "name")
    @EncryptDBColumn
    private String name;

    //性别
    @Docking(value = "sex", needTranslate = true)
    private String sex;

    //民族
    @Docking("nation")
    private String nation;

    //出生日期
    @Docking(value = "birthday")
    private String birthday;

    //证件类型
    @Docking("passport_type")
    private String passportType;

    //出入境证件号
    @Docking(value = "passport_no")
    private String passportNo;

    //出入境口岸
    @Docking("Exit_entry_place")
    private String ExitEntryPlace;

    //出入境日期
    @Docking("Exit_entry_date")
    private String ExitEntryDate;

    //出入境时间
    @Docking("Exit_entry_time")
    private String ExitEntryTime;

    // 到达国家
    @Docking("arrival_country")
    private String arrivalCountry;

    // 卷宗编号
    @Docking(value = "import_file")
    private String importFile;

    // 开始日期
    @Docking(value = "start_date")
    private String startDate;

    // 结束日期
    @Docking(value = "end_date")
    private String endDate;

    // 离境原因
    @Docking(value = "cause")
    private String cause;

    // 批次号
    @Docking(value = "batch_number")
    private String batchNumber;

    // 协查函号
    @Docking(value = "letter_number")
    private String letterNumber;

    // 人员所在单位编码
    @Docking(value = "unit_code")
    private String unitCode;

    @Docking(value = "sorder1")
    private String sorder1;

    //关联总体ID
    private String relationId;
    //创建人
    private String createBy;
    //涉嫌人员类型字典编码
    private String checkType;
}
