/*
 * Declares the other-matters data service: single and batch insert and update, delete by id or
 * filter map, lookup by id or by basic-info id, filtered count and list queries, removal of
 * earlier data and a matters-data query, plus a separate count and list pair for special queries.
 */
package com.telvirel.personalmatters.inputreport.service.other;

import com.telvirel.personalmatters.inputreport.domain.other.dto.IOtherMattersDto;
import com.telvirel.personalmatters.inputreport.domain.other.dto.IOtherMattersListDto;
import com.telvirel.personalmatters.inputreport.domain.other.dto.SpecialOtherMatters;
import com.telvirel.personalmatters.inputreport.domain.other.pojo.IOtherMattersPojo;

import java.util.List;
import java.util.Map;

/**
 * 数据服务接口
 */
public interface IOtherMattersService {

    int insert(IOtherMattersPojo iOtherMattersPojo);

    /**
     * 批量新增
     */
    int insertPojos(List<IOtherMattersPojo> pojos);

    int deleteById(String id);
    /**
     * 通过map作为筛选删除
     */
    int deleteByParam(Map<String,Object> delParam);


    int update(IOtherMattersPojo iOtherMattersPojo);

    /**
     * 批量编辑
     */
    int updatePojos(List<IOtherMattersPojo> pojos);

    IOtherMattersPojo getById(String id);

    /**
     * Returns a list rather than a single record for the given basic-info id.
     */
    List<IOtherMattersPojo> getByBasicinfoId(String basicinfoId);

    int getCount(Map<String,Object> queryParam);

    List<IOtherMattersListDto> getList(Map<String,Object> queryParam);

    void deletePreData(Map<String,Object> param);

    List<IOtherMattersDto> getMattersData(Map<String,Object> param);

    int getSpecialQueryOtherCount(Map<String,Object> queryParam);

    List<SpecialOtherMatters> getSpecialQueryOtherList(Map<String,Object> queryParam);
}
