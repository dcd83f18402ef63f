/*
 * Declares MyBatis access to passport application feedback rows: single and batch inserts,
 * map-keyed deletion and a map-keyed list read.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbPassportPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CheckFbPassportMapper {

    /**
     * Returns the number of rows inserted.
     */
    int insert(CheckFbPassportPojo checkFbPassportPojo);

    /**
     * @Description: 条件删除
     */
    int deleteByParam(Map<String, Object> paramMap);

    /**
     * 分批要插入的护照申请
     * @param pojos
     */
    int insertBatch(@Param("pojos") List<CheckFbPassportPojo> pojos);

    /**
     * The mapped statement reads map entries by key name, so callers must use the keys it expects;
     * the list is empty, not null, when nothing matches.
     */
    List<CheckFbPassportPojo> getListByBasicinfoId(Map<String, Object> paramMap);
}
