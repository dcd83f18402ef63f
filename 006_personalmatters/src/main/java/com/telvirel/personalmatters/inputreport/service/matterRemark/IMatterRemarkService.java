/*
 * Declares the data service for matter remark records: single and batch insert and update, delete
 * by id or by a filter map, lookup by id or filter map, and a query that returns remark DTOs. The
 * implementation stamps dates on single writes and skips empty batches and empty delete filters.
 */
package com.telvirel.personalmatters.inputreport.service.matterRemark;

import com.telvirel.personalmatters.inputreport.domain.matterRemark.dto.IMatterRemarkDto;
import com.telvirel.personalmatters.inputreport.domain.matterRemark.pojo.IMatterRemarkPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 数据服务接口
 */
public interface IMatterRemarkService {

    int insert(IMatterRemarkPojo iMatterRemarkPojo);

    /**
     * 批量新增
     */
    int insertPojos(@Param("pojos") List<IMatterRemarkPojo> pojos);

    int deleteById(String id);
    /**
     * 通过map作为筛选删除
     */
    int deleteByParam(Map<String,Object> delParam);


    int update(IMatterRemarkPojo iMatterRemarkPojo);

    /**
     * 批量编辑
     */
    int updatePojos(@Param("pojos") List<IMatterRemarkPojo> pojos);

    IMatterRemarkPojo getById(String id);

    //删除相关信息
    void deletePreData(Map<String,Object> param);

    List<IMatterRemarkPojo> getByParam(Map<String,Object> param);

    List<IMatterRemarkDto> getMattersData(Map<String,Object> param);
}
