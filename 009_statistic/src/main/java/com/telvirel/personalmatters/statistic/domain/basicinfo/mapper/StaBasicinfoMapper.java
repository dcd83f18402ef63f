package com.telvirel.personalmatters.statistic.domain.basicinfo.mapper;

import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.BasicInfoExport;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyBasicInfo;
import com.telvirel.personalmatters.statistic.domain.basicinfo.dto.StaBasicinfoDto;
import com.telvirel.personalmatters.statistic.domain.basicinfo.dto.StaBasicinfoListDto;
import com.telvirel.personalmatters.statistic.domain.basicinfo.dto.StaBasicinfoTrunOutDto;
import com.telvirel.personalmatters.statistic.domain.basicinfo.pojo.StaBasicinfoPojo;
import com.telvirel.personalmatters.statistic.domain.imporunit.pojo.StaImportUnit;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface StaBasicinfoMapper {

  /**
   * 新增
   */
  int insert(StaBasicinfoPojo pojo);

  /**
   * The list is bound under the name pojos, so the mapped statement must iterate it by that name.
   * The result is the affected row count the driver reports for the batch.
   */
  int insertPojos(@Param("pojos") List<StaBasicinfoPojo> pojos);

  /**
   * 修改
   */
  int update(StaBasicinfoPojo pojo);

  /**
   * 获取移交数据
   *
   * @param params
   * @return
   */
  List<BasicInfoExport> getTurnData(Map<String, Object> params);

  /**
   * 根据recordId id
   * @param recordId
   * @return
   */
  StaBasicinfoPojo getById(String recordId);


  /**
   * 最大年份
   * @return
   */
  Integer getMaxYear();

  /**
   * 最小年份
   * @return
   */
  Integer getMinYear();

  /**
   * 获取全市库中人数
   * @return
   */
  Integer getTotalCount();

  /**
   * 检查身份证号是否重复
   * @param params
   * @return
   */
  List<StaBasicinfoListDto> getDuplicateBasicInfoByIdCard(Map<String, Object> params);

  /**
   * 处长检查身份证号是否重复
   * @param params
   * @return
   */
  List<String> getDuplicateIdCardForLeader(Map<String, Object> params);


  /**
   * 检查参数
   * @param params
   * @return
   */
  List<String> getDuplicateBasicInfoForList(Map<String, Object> params);

  /**
   * 检查重复有数据的主键
   * @param params
   * @return
   */
  List<StaBasicinfoListDto> getDuplicateBasicInfoForBInfo(Map<String, Object> params);

  /**
   * 需要删除的重复数据
   * @param params
   * @return
   */
  List<StaBasicinfoListDto> getDuplicateBasicInfoForSInfo(Map<String, Object> params);

  /**
   * 导出数据
   * @return
   */
  List<BasicInfoExport> getExcelBasic(Map<String, Object> params);

  /**
   * 导出数据
   * @return
   */
  List<BasicInfoExport> getExcelBasicContainDuly(Map<String, Object> params);


  /**
   * 删除以前导入的数据
   * @param params
   * @return
   */
  int deletePreData(Map<String, Object> params);

  /**
   * 分页查询信息总数
   */
  Integer getInforCount(Map<String, Object> params);

  /**
   * 可移交数量查询
   */
  Integer getToTransferCount(Map<String, Object> params);


  /**
   * 获取去移交人员
   */
  List<StaBasicinfoTrunOutDto> getToTransferList(Map<String, Object> params);


  /**
   * 分页查询信息
   */
  List<StaBasicinfoListDto> getInforList(Map<String, Object> params);

  /**
   * 分页查询信息(新)
   */
  List<StaBasicinfoDto> getStaBasicInfoData(Map<String, Object> params);

  /**
   * 分页查询信息总数
   */
  int getBasicInfoDataCount(Map<String, Object> params);


  /**
   * 修改basicInfo
   * @param param
   */
  void updateByRecordid(Map<String, Object> param);

  /**
   * 根据相关参数获取查询结果
   * @param params
   */
  long getCountByYears(Map<String, Object> params);

  /**
   * 获取杜项需要导出的basicinfo数据
   * @param param
   * @return
   */
  List<DulyBasicInfo> getTurnDataForDuly(Map<String, Object> param);

  /**
   * 通过basicInfo查询基本详细信息
   * @param id
   * @return
   */
  StaBasicinfoDto getBasicinfoById(String id);

  /**
   * 获取正处级可移交人员总数
   *
   * @param params
   * @return
   */
  Integer getInforCountZZB(Map<String, Object> params);

  /**
   * 获取正处级可移交人员
   *
   * @param params
   * @return
   */
  List<StaBasicinfoListDto> getInforListZZB(Map<String, Object> params);

  /**
   * 根据库和单位ID获取下属的单位
   * @param param
   * @return
   */
  List<StaImportUnit> getImportUnitByUnitCategory(Map<String, Object> param);
}
