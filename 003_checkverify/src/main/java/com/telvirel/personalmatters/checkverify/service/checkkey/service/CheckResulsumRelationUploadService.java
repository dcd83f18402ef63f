package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumRelationUploadListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo.CheckResulsumRelationUploadPojo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 核查结果汇总关联上报	 服务类
 * </p>
 */
public interface CheckResulsumRelationUploadService {

    /**
     * 批量新增
     * @param list 结果集合
     * @return 数量
     */
    int insertPojos(List<CheckResulsumRelationUploadPojo> list);

    /**
     * 批量处理是否存在
     * @param list 结果集合
     * @return 数量
     */
    int saveOrUpdate(List<CheckResulsumRelationUploadPojo> list);

    /**
     * 关联单位查询
     * @param param 参数
     * @return 结果集合
     */
    List<CheckResulsumRelationUploadListDto> getListFromMainInfo(Map<String, Object> param);

    /**
     * 关联单位查询
     * @param param 参数
     * @return 结果总数
     */
    int getCountFromMainInfo(Map<String, Object> param);
}
