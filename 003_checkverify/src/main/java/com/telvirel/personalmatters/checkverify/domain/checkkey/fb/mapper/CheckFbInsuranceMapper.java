/*
 * Declares MyBatis data access for insurance feedback rows: single and batch inserts, removal by
 * id or by a key map, and a search that returns BusinessSearchDto rows. Each method runs the
 * mapped statement that shares its name.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSearchDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbInsurancePojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description: 保险
 */
@Mapper
public interface CheckFbInsuranceMapper {

    /**
     * Returns the affected row count that MyBatis reports for the insert.
     */
    int insert(CheckFbInsurancePojo checkFbInsurancePojo);

    int deleteById(String id);

    /**
     * @Description: 条件删除
     */
    int deleteByParam(Map<String, Object> paramMap);


    /**
     * 模糊实体客户搜索
     * @param map
     * @return
     */
    List<BusinessSearchDto> getSearchDataNine(Map<String, Object> map);


    /**
     * 分批要插入的保险数据
     * @param pojos
     */
    int insertBatch(@Param("pojos") List<CheckFbInsurancePojo> pojos);

}
