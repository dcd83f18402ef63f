package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbYmSimilar;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description: 舆情
 */

@Mapper
public interface CheckFbYmSimilarMapper {

    /**
     * @Description: 类似舆情
     */
    int insertBatch(@Param("pojos") List<CheckFbYmSimilar> checkFbYmSimilar);

    /**
     * @Description: 条件删除
     */
    int deleteByParam(Map<String, Object> paramMap);


    /**
     * 获取类似舆情数据
     * @param paramMap
     * @return
     */
    List<CheckFbYmSimilar> getListByBasicinfoId(Map<String, Object> paramMap);
}
