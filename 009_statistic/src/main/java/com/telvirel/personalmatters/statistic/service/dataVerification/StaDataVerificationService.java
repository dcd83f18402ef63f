package com.telvirel.personalmatters.statistic.service.dataVerification;

import com.telvirel.personalmatters.statistic.domain.dataVerification.dto.ConfirmList;
import com.telvirel.personalmatters.statistic.domain.dataVerification.dto.DeformityStaList;
import com.telvirel.personalmatters.statistic.domain.dataVerification.dto.IdCardReviewList;

import java.util.List;
import java.util.Map;

/**
 * Queries behind the data verification lists. In the implementation, a count and its list for the
 * same review get the same unit-category filtering, so the count matches the list when both
 * receive the same map.
 */
public interface StaDataVerificationService {
  /**
   * 安全审查条数获取
   * @param param
   * @return
   */
  int getIdReviewCount(Map<String,Object> param);

  /**
   * 获取安全审查列表的记录
   * @param param
   * @return
   */
  List<IdCardReviewList> getIdReviewList(Map<String,Object> param);

  /**
   * 获取保密审查的记录
   * @param param
   * @return
   */
  List<ConfirmList> getConfirmList(Map<String,Object> param);

  /**
   * 根据身份信息表关联的fid
   * @param param
   * @return
   */
  List<DeformityStaList>  getDeformityListByFid(Map<String,Object> param);

  /**
   * 获取保密审查的条数
   * @param param
   * @return
   */
  Integer getConfirmCount(Map<String,Object> param);

  //导出安全审查信息
  List<IdCardReviewList>  getAllIdReviewList(Map<String,Object> param);

}
