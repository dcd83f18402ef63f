package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbSbPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * MyBatis generates the implementation; each method name must match a statement id, and
 * insertBatch exposes its list under the name pojos.
 */
@Mapper
public interface CheckFbSbMapper {

    /**
     * 分批要插入的社保
     * @param pojos
     */
    int insertBatch(@Param("pojos") List<CheckFbSbPojo> pojos);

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
    List<CheckFbSbPojo> getFbExcel(Map<String, Object> map);

    /**
     * 列表数据
     * @param map
     * @return
     */
    List<CheckFbSbPojo> list(Map<String, Object> map);

    /**
     * 添加
     * @param pojo
     * @return
     */
    int insert(CheckFbSbPojo pojo);
}
