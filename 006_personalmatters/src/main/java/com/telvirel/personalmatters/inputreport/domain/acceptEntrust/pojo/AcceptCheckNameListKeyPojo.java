/*
 * Holds one row of the check name list for table t_check_name_list, with each mapped field naming
 * its column through @Docking. Lombok @Data generates the getters, setters, equals, hashCode and
 * toString, and the class extends IBasePojo. Because the class is marked @EncryptDBBean, name and
 * idCard are its only fields marked @EncryptDBColumn.
 */
package com.telvirel.personalmatters.inputreport.domain.acceptEntrust.pojo;

import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.docking.Table;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

import java.util.Date;

/**
 * @Description 查核名单专用实体类
 */
@Data
@Table(name = "t_check_name_list")
@EncryptDBBean
public class AcceptCheckNameListKeyPojo extends IBasePojo {
  /**
   * The field is called id but its column is name_list_id, so code must use the field name and the
   * column name in their own places.
   */
  @Docking(value = "name_list_id")
  private String id; // ID
  private String entrust_id; //委托单位id
  @Docking(value = "scheme_id")
  private String schemeKeyId; // 委托任务ID
  /**
   * The year is kept in column yearno as a boxed Integer, so it may be null when no value is set.
   */
  @Docking(value = "yearno")
  private Integer year; // 申报年度
  @Docking(value = "target")
  private String target; // 对象唯一标识
  @Docking(value = "spouse_id")
  private String spouseId; // 本人ID
  /**
   * Name is one of the two fields marked for column encryption, along with idCard.
   */
  @Docking(value = "name")
  @EncryptDBColumn
  private String name; // 姓名
  @TranslateAtt(typeFlag = "sex")
  @Docking(value = "sex")
  private String sex; // 性别
  @Docking(value = "id_card")
  @EncryptDBColumn
  private String idCard; // 身份证号
  @Docking(value = "is_legal")
  private String isLegal; // 是否为本人
  @Docking(value = "check_result")
  private String checkResult; // 查核结果
  @Docking(value = "check_info")
  private String checkInfo; // 具体情况
  @Docking(value = "work_unit")
  private String workUnit; // 工作单位
  @Docking(value = "position")
  private String position; // 职务
  @Docking(value = "region_now")
  private String regionNow; // 现居住地
  @Docking(value = "region_ever")
  private String regionEver; // 曾居住地
  @Docking(value = "live_toge")
  private String liveToge; // 是否同住
  @Docking(value = "report_date")
  private Date reportDate; // 登记日期
  @Docking(value = "basicinfo_id")
  private String basicinfoId; // 填报人ID
  @Docking(value = "is_contrast")
  private String isContrast; // 是否与申报家庭财产重合
  @Docking(value = "is_light")
  private String isLight; // 是否重大嫌疑
  @Docking(value = "future_post")
  private String futurePost; // 拟任岗位
  @Docking(value = "future_post_level")
  private String futurePostLevel; // 拟任岗位级别
  @Docking(value = "is_appoint")
  private String isAppoint; // 是否已提任
  @Docking(value = "check_situation")
  private String checkSituation; // 查核情况的详细描述
  @Docking(value = "dealwith_opinion")
  private String dealwithOpinion; // 处理意见
  @Docking(value = "dealwith_date")
  private Date dealwithDate; // 处理日期
  @Docking(value = "check_result_details")
  private String checkResultDetails; // 查核结果详情
  @Docking(value = "card_type")
  private String cardType; // 证件类型
  @Docking(value = "result_sum_id")
  private String resultSumId; // 核查结果汇总表ID
  @Docking(value = "domicile_add")
  private String domicileAdd; // 家庭住址
  @Docking(value = "data_type")
  private String dataType; // 数据来源
  @Docking(value = "updateTime", dateFormat = "yyyy-MM-dd HH:MM:SS")
  private String updateTime; // 更新时间
  @Docking(value = "satisfy")
  private String satisfy; // 人员回复是否真实
}
