/*
 * Holds one row of the check name list: a person under check for a given year, with identity and
 * residence details, check results, handling opinions and comparison results against another
 * source. Lombok @Data generates getters, setters, toString, equals and hashCode for every field
 * declared here. The class is bound to table t_check_name_list through @Table. Each field except
 * entrust_id carries a @Docking name, and sex also sets needTranslate. The class is marked
 * @EncryptDBBean, and only name and idCard carry @EncryptDBColumn, matching their own comments
 * that these two values are stored encrypted. Dates are plain java.util.Date fields, except
 * updateTime, which is kept as a String with a dateFormat pattern on its @Docking annotation.
 */
package com.telvirel.personalmatters.inputreport.domain.acceptEntrust.pojo;

import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.docking.Table;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

@EqualsAndHashCode(callSuper = false)
@Data
@Table(name = "t_check_name_list")
@EncryptDBBean
public class AcceptCheckNameListPojo extends IBasePojo {
    /**
     * 主键
     */
    @Docking("name_list_id")
    private String id;
    /**
     * 受托记录表 id entrust_id
     */
    private String entrust_id;
    /**
     * 查核项目信息表 id
     */
    @Docking("scheme_id")
    private String schemeKeyId;
    /**
     * 年度
     */
    @Docking("yearno")
    private Integer year;
    /**
     * 反查核对象（被查核人）
     */
    @Docking("target")
    private String target;
    /**
     * 配偶
     */
    @Docking("spouse_id")
    private String spouseId;
    /**
     * 姓名（加密处理）
     */
    @Docking("name")
    @EncryptDBColumn
    private String name;
    /**
     * 性别
     */
    @Docking(value = "sex", needTranslate = true)
    private String sex;
    /**
     * 身份证号（加密处理）
     */
    @Docking("id_card")
    @EncryptDBColumn
    private String idCard;
    /**
     * 是否具有部级领导干部任（免）职待遇
     */
    @Docking("is_legal")
    private String isLegal;
    /**
     * 结果类别
     */
    @Docking("check_result")
    private String checkResult;
    /**
     * 查核结果具体情况
     */
    @Docking("check_info")
    private String checkInfo;
    /**
     * 工作单位（正式任免文件中所在的部门和职务）
     */
    @Docking("work_unit")
    private String workUnit;
    /**
     * 工作单位岗位
     */
    @Docking("position")
    private String position;
    /**
     * 现住址（完整详细地址）
     */
    @Docking("region_now")
    private String regionNow;
    /**
     * 曾住址
     */
    @Docking("region_ever")
    private String regionEver;
    /**
     * 与哪些人员共同居住
     */
    @Docking("live_toge")
    private String liveToge;
    /**
     * 填表日期
     */
    @Docking("report_date")
    private Date reportDate;
    /**
     * 本年度第一次填报对应基础信息id
     */
    @Docking("basicinfo_id")
    private String basicinfoId;
    /**
     * 是否与国调网比对
     */
    @Docking("is_contrast")
    private String isContrast;
    /**
     * 是否点亮
     */
    @Docking("is_light")
    private String isLight;
    /**
     * 工作调整及未来任职
     */
    @Docking("future_post")
    private String futurePost;
    /**
     * 工作调整及未来任职级别
     */
    @Docking("future_post_level")
    private String futurePostLevel;
    /**
     * 是否在委任状事项范围内 否、是
     */
    @Docking("is_appoint")
    private String isAppoint;
    /**
     * 主要查核情况
     */
    @Docking("check_situation")
    private String checkSituation;
    /**
     * 处理意见
     */
    @Docking("dealwith_opinion")
    private String dealwithOpinion;
    /**
     * 处理时间
     */
    @Docking("dealwith_date")
    private Date dealwithDate;
    /**
     * 未按规定申报其他会影响正常履职的信息（情况具体）
     */
    @Docking("check_result_details")
    private String checkResultDetails;
    /**
     * 证件类型
     */
    @Docking("card_type")
    private String cardType;
    /**
     * 查核信息汇总表id
     */
    @Docking("result_sum_id")
    private String resultSumId;
    /**
     * 户籍所在地
     */
    @Docking("domicile_add")
    private String domicileAdd;
    /**
     * 数据类型：辽宁地区数据、辽宁地区以外数据
     */
    @Docking("data_type")
    private String dataType;
    /**
     * 最后一次修改时间
     */
    @Docking(value = "updateTime", dateFormat = "yyyy-MM-dd HH:MM:SS")
    private String updateTime;
    /**
     * 领导干部对填写内容是否满意 （否、是）
     */
    @Docking("satisfy")
    private String satisfy;
    /**
     * 员工缩写
     */
    @Docking("ygsx_icode")
    private String ygsxIcode;
    /**
     * 比对结果
     */
    @Docking("compare_result")
    private String compareResult;
    /**
     * 比对结果备注
     */
    @Docking("compare_remark")
    private String compareRemark;
    /**
     * 是否由被查核人上传附件（否、是）
     */
    @Docking("is_upload_file")
    private String isUploadFile;
    /**
     * 上传附件
     */
    @Docking("upload_file")
    private String uploadFile;


}
