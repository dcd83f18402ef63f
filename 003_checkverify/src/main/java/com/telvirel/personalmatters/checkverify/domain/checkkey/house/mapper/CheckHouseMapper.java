package com.telvirel.personalmatters.checkverify.domain.checkkey.house.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.house.pojo.CheckHousePojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * MyBatis mapper for the check copy of family property. clearCheckHouseData binds its list as
 * idList, so renaming that annotation breaks the mapped statement. Map parameter keys are fixed by
 * the mapped SQL.
 */
@Mapper
public interface CheckHouseMapper {

    /**
     * setCheckHouseData
     * 批量保存校核家庭房产
     *
     * @param pojo 家庭房产
     * @Return 影响的行数
     */
    int insert(CheckHousePojo pojo);

    /**
     * deleteCheckHouseData
     * 删除校核家庭房产
     *
     * @param param
     * @return
     */
    int deleteByParam(Map<String, Object> param);

    /**
     * 根据法规收集批次ID清除对应的数据
     *
     * @param idList ID列表
     */
    void clearCheckHouseData(@Param("idList") List<String> idList);

    /**
     * 查询校核家庭房产情况表
     *
     * @param param 查询参数
     * @return List<CheckHousePojo>
     */
    List<CheckHousePojo> getCheckHouseList(Map<String, Object> param);

    /**
     * 年报类插入校核家庭房产情况
     *
     * @param checkHouseData 家庭房产情况
     * @return 结果
     */
    int insertCheckHouseByYear(Map<String, Object> checkHouseData);

}
