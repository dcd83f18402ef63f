package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbYmProblem;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description: 舆情
 */

@Mapper
public interface CheckFbYmProblemMapper {

    /**
     * @Description: 个人舆情
     */
    int insertBatch(@Param("pojos") List<CheckFbYmProblem> checkFbYmProblem);

    /**
     * @Description: 条件删除
     */
    int deleteByParam(Map<String, Object> paramMap);


    /**
     * 获取个人舆情（问题）数据
     * @param paramMap
     * @return
     */
    List<CheckFbYmProblem> getListByBasicinfoId(Map<String, Object> paramMap);
}
