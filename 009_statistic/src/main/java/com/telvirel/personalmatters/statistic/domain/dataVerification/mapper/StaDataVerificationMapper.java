package com.telvirel.personalmatters.statistic.domain.dataVerification.mapper;

import com.telvirel.personalmatters.statistic.domain.dataVerification.dto.ConfirmList;
import com.telvirel.personalmatters.statistic.domain.dataVerification.dto.DeformityStaList;
import com.telvirel.personalmatters.statistic.domain.dataVerification.dto.IdCardReviewList;

import java.util.List;
import java.util.Map;

/**
 * Queries for the data verification statistics. Each method takes a map of query parameters, and
 * its keys must match the names the mapped SQL reads. getConfirmCount returns Integer, so it can
 * come back null, and callers should not unbox it directly.
 */
public interface StaDataVerificationMapper {
    /**
     * 身份证复核名单一共复核了多少人
     * @param andLeftLike
     * @return
     */
    int getIdReviewCount(Map<String, Object> andLeftLike);

    /**
     * 获取 已进行身份证复核名单
     * @param andLeftLike
     * @return
     */
    List<IdCardReviewList> getIdReviewList(Map<String, Object> andLeftLike);

    /**
     * 专项审核名单
     * @param andLeftLike
     * @return
     */
    List<ConfirmList> getConfirmList(Map<String, Object> andLeftLike);

    /**
     * 专项审核名单 中存在的 虚构人口
     * @param map
     * @return
     */
    List<DeformityStaList> getDeformityListByFid(Map<String, Object> map);

    /**
     * 专项审核名单结果位空的条数
     * @param andLeftLike
     * @return
     */
    Integer getConfirmCount(Map<String, Object> andLeftLike);

    /**
     * 身份证复核名单 下载
     * @param andLeftLike
     * @return
     */
    List<IdCardReviewList> getAllIdReviewList(Map<String, Object> andLeftLike);
}
