/*
 * Declares the MyBatis data-access operations for business records. It covers single and batch
 * writes, deletes by id, by parameter map or by fid, copying, and the count, list and capital
 * queries. Single writes take an IBusinessPojo and batch writes take a list of them. The other
 * operations read their filters from a Map by key.
 */
package com.telvirel.personalmatters.inputreport.domain.business.mapper;

import com.telvirel.personalmatters.inputreport.domain.business.dto.BusinessBasic;
import com.telvirel.personalmatters.inputreport.domain.business.dto.BusinessList;
import com.telvirel.personalmatters.inputreport.domain.business.dto.IBusinessDto;
import com.telvirel.personalmatters.inputreport.domain.business.dto.IBusinessListDto;
import com.telvirel.personalmatters.inputreport.domain.business.dto.SpecialBusiness;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IBusinessPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface IBusinessMapper {

  int insert(IBusinessPojo pojo);

  int insertPojos(@Param("pojos") List<IBusinessPojo> pojos);

  int deleteById(String id);

  int deleteByParam(Map<String, Object> map);

  int update(IBusinessPojo pojo);

  int updatePojos(@Param("pojos") List<IBusinessPojo> pojos);

  IBusinessPojo getById(String id);

  int getCount(Map<String, Object> map);

  List<IBusinessListDto> getList(Map<String, Object> map);

  /*** 获取申报情况条数*/
  int getBusinessCount(Map<String, Object> map);

  /*** 获取信息列表*/
  List<SpecialBusiness> getBusinessList(Map<String, Object> map);

  /** 获取信息列表 */
  List<BusinessList> getBusinessListForBt(Map<String, Object> map);

  /** 删除之前的数据 */
  void deletePreData(Map<String, Object> map);

 List<BusinessBasic> getBusinessListChg(Map<String, Object> params);

 int deleteByFid(Map<String, Object> map);

  int copyBusiness(Map<String, Object> map);

  String getFidById(String businesId);

  /**
   * Because of the primitive double return, MyBatis throws a binding error instead of returning
   * when the query yields no value.
   */
  double getPersonalCapital(Map<String, Object> map);

  List<IBusinessPojo> getByBasicinfoId(String basicinfoId);

  List<IBusinessDto> getBusinessData(Map<String, Object> map);

  List<String> getPersonalCapitalMap(Map<String, Object> map);

  /**
   * 获取申报情况人数(总账本)
   */
  int getBusinessCountZZB(Map<String, Object> map);

  /**
   * 获取信息列表(总账本)
   */
  List<SpecialBusiness> getBusinessListZZB(Map<String, Object> map);
}
