package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbSwPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description: 商务委
 */
@Mapper
public interface CheckFbSwMapper {

    /**
     * 分批要插入的商务委
     * @param pojos
     */
    int insertBatch(@Param("pojos") List<CheckFbSwPojo> pojos);

    /**
     * 条件删除
     * @param map
     */
    int deleteByParam(Map<String, Object> map);
    /**
     * 限制条数查询列表数据并分页
     * @param map
     * @return
     */
    List<CheckFbSwPojo> getFbExcel(Map<String, Object> map);

    /**
     * 列表数据
     * @param map
     * @return
     */
    List<CheckFbSwPojo> list(Map<String, Object> map);

    /**
     * 添加
     * @param pojo
     * @return
     */
    int insert(CheckFbSwPojo pojo);
}
