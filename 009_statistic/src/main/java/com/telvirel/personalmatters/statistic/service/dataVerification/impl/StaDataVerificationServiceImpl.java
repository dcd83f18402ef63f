/*
 * Serves counts and lists for security reviews and confidentiality reviews. When
 * StatDataHelper.isZzbFunc() is true, getIdReviewCount, getIdReviewList, getConfirmList and
 * getConfirmCount copy the caller's map and let getUnitListByUnitCategoryList add category keys
 * and collect unit ids. They then set isZZB to "1" and add unitList only if it is non-empty.
 * Otherwise the caller's map goes to the mapper as is. getIdReviewList also refreshes unit names
 * through SysUnitMapper, while getDeformityListByFid and getAllIdReviewList always pass straight
 * through.
 */
package com.telvirel.personalmatters.statistic.service.dataVerification.impl;

import com.telvirel.personalmatters.management.domain.unitinfo.mapper.SysUnitMapper;
import com.telvirel.personalmatters.statistic.domain.basicinfo.mapper.StaBasicinfoMapper;
import com.telvirel.personalmatters.statistic.domain.dataVerification.dto.ConfirmList;
import com.telvirel.personalmatters.statistic.domain.dataVerification.dto.DeformityStaList;
import com.telvirel.personalmatters.statistic.domain.dataVerification.dto.IdCardReviewList;
import com.telvirel.personalmatters.statistic.domain.dataVerification.mapper.StaDataVerificationMapper;
import com.telvirel.personalmatters.statistic.domain.imporunit.pojo.StaImportUnit;
import com.telvirel.personalmatters.statistic.service.dataVerification.StaDataVerificationService;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StaDataVerificationServiceImpl implements StaDataVerificationService
{
  @Autowired
  private StaDataVerificationMapper staDataVerificationMapper;
  @Autowired
  private StaBasicinfoMapper staBasicinfoMapper;
  @Autowired
  private SysUnitMapper sysUnitMapper;
  @Override public int getIdReviewCount(Map<String, Object> param)
  {
    if (StatDataHelper.isZzbFunc()) {
      // The copy keeps the caller's map free of the isZZB, unitCategory, noUnitCategory, unitId
      // and unitList keys added on this path.
      Map<String, Object> queryParam = new HashMap<>();
      queryParam.putAll(param);
      List<String> unitList = getUnitListByUnitCategoryList(queryParam);
      queryParam.put("isZZB","1");
      // An empty list means no category filter applies, so the unitList key is left out rather
      // than sent as an empty list.
      if (unitList.size() > 0) {
        queryParam.put("unitList",unitList);
      }
      return staDataVerificationMapper.getIdReviewCount(queryParam);
    }
    return staDataVerificationMapper.getIdReviewCount(param);
  }

  /**
   * Returns an empty list and leaves param unchanged unless title is one of StatDataHelper's unit
   * categories and inclSubFlg is "1". For a named category it sets unitCategory to the title. For
   * "其他" it sets noUnitCategory to all the other categories, so the mapper selects units outside
   * the named ones. It then collects each matching unit id and sets unitId to the title. For
   * example, title "其他" with inclSubFlg "1" yields noUnitCategory without "其他" and unitId "其他".
   * Because param is mutated, callers pass a copy.
   */
  public List<String> getUnitListByUnitCategoryList(Map<String,Object> param) {
    List<String> unitList = new ArrayList<>();
      // 判断单位分类是否有效
      if (!StatDataHelper.getUnitCategoryList().contains(param.get("title")) || !"1".equals(param.get("inclSubFlg"))) {
        return unitList;
      }
      if (!"其他".equals(param.get("title"))) {
         param.put("unitCategory",param.get("title"));
      }
      else {
        List<String> categoryList = StatDataHelper.getUnitCategoryList();
        categoryList.remove("其他");
        param.put("noUnitCategory",categoryList);
      }

      List<StaImportUnit> list = staBasicinfoMapper.getImportUnitByUnitCategory(param);
      list.forEach(e -> unitList.add(e.getUnitId()));
      param.put("unitId",param.get("title"));
    return unitList;
  }

  @Override public List<IdCardReviewList> getIdReviewList(Map<String, Object> param)
  {
    if (StatDataHelper.isZzbFunc()) {
      Map<String, Object> queryParam = new HashMap<>();
      queryParam.putAll(param);
      List<String> unitList = getUnitListByUnitCategoryList(queryParam);
      queryParam.put("isZZB","1");
      if (unitList.size() > 0) {
        queryParam.put("unitList",unitList);
      }
      List<IdCardReviewList> idReviewList = staDataVerificationMapper.getIdReviewList(queryParam);
      //获取单位id后再跟据unitid匹配单位
        for(IdCardReviewList r:idReviewList){
            String unitName = sysUnitMapper.getUnitName(r.getUnitId());
          if(StringUtils.isNotEmpty(unitName)){
            r.setUnitName(unitName);
          }
        }
      return idReviewList;
    }
    // Outside the isZzbFunc path, rows keep the unit names the mapper returned, with no per-row
    // lookup.
    return staDataVerificationMapper.getIdReviewList(param);
  }

  @Override public List<ConfirmList> getConfirmList(Map<String, Object> param)
  {
    if (StatDataHelper.isZzbFunc()) {
      Map<String, Object> queryParam = new HashMap<>();
      queryParam.putAll(param);
      List<String> unitList = getUnitListByUnitCategoryList(queryParam);
      queryParam.put("isZZB","1");
      if (unitList.size() > 0) {
        queryParam.put("unitList",unitList);
      }
      return staDataVerificationMapper.getConfirmList(queryParam);
    }
    return staDataVerificationMapper.getConfirmList(param);
  }

  @Override public List<DeformityStaList> getDeformityListByFid(Map<String, Object> param)
  {
    return staDataVerificationMapper.getDeformityListByFid(param);
  }

  @Override public Integer getConfirmCount(Map<String, Object> param)
  {
    if (StatDataHelper.isZzbFunc()) {
      Map<String, Object> queryParam = new HashMap<>();
      queryParam.putAll(param);
      List<String> unitList = getUnitListByUnitCategoryList(queryParam);
      queryParam.put("isZZB","1");
      if (unitList.size() > 0) {
        queryParam.put("unitList",unitList);
      }
      return staDataVerificationMapper.getConfirmCount(queryParam);
    }
    return staDataVerificationMapper.getConfirmCount(param);
  }

  @Override
  public List<IdCardReviewList> getAllIdReviewList(Map<String, Object> param)
  {
    return staDataVerificationMapper.getAllIdReviewList(param);
  }
}
