/*
 * Declares MyBatis access to issuing-authority change feedback rows: inserts singly or by list
 * through insertPojos or insertBatch, single and list updates, deletion by id or key map, lookup
 * by id, a count, and a map-driven search returning CheckFbRecertificationDto rows. Both list
 * inserts bind their argument under the name pojos.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbRecertificationDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbRecertificationPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description: 变更发证机关
 */
@Mapper
public interface CheckFbRecertificationMapper {

    /**
     * Returns the inserted row count.
     */
    int insert(CheckFbRecertificationPojo checkFbRecertificationPojo);

    /**
     * 批量插入
     * @param list
     * @return
     */
    int insertPojos(@Param("pojos") List<CheckFbRecertificationPojo> list);
    /**
     * @Description: 根据ID删除
     */
    int deleteById(String id);

    /**
     * @Description: 根据条件删除
     */
    int deleteByParam(Map<String, Object> paramMap);


    /**
     * Returns the row count the update reports.
     */
    int update(CheckFbRecertificationPojo checkFbRecertificationPojo);

    /**
     * 批量更新
     * @param list
     * @return
     */
    int updatePojos(@Param("pojos") List<CheckFbRecertificationPojo> list);

    /**
     * Yields null when the id matches no row.
     */
    CheckFbRecertificationPojo getById(String id);

    /**
     * @Description: 计算总数
     */
    int getCount(Map<String, Object> paramMap);

    /**
     * 查询数据
     * @param paramMap
     * @return
     */
    List<CheckFbRecertificationDto> getSearchRecertificationData(Map<String, Object> paramMap);


    /**
     * 分批要插入的变更发证机关
     * @param pojos
     */
    int insertBatch(@Param("pojos") List<CheckFbRecertificationPojo> pojos);


}
