package com.telvirel.personalmatters.checkverify.domain.checkkey.marriage.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.marriage.pojo.CheckMarriagePojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * MyBatis mapper for the check copy of marriage changes. Plain and Duly queries exist side by
 * side, and each has a by-year variant. clearCheckMarriageData binds its list as idList, which the
 * mapped SQL must reference. Map parameter keys are fixed by the mapped statements.
 */
@Mapper
public interface CheckMarriageMapper {


    /**
     * setCheckMarriageData
     * 批量保存校核婚姻变化情况
     *
     * @param pojo 婚姻变化情况
     * @Return 影响的行数
     */
    int insert(CheckMarriagePojo pojo);

    /**
     * deleteCheckMarriageData
     * 删除校核婚姻变化情况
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
    void clearCheckMarriageData(@Param("idList") List<String> idList);

    /**
     * 查询校核婚姻变化情况表
     *
     * @param param 查询参数
     * @return List<CheckMarriagePojo>
     */
    List<CheckMarriagePojo> getCheckMarriageList(Map<String, Object> param);

    /**
     * 查询校核婚姻变化情况
     *
     * @param param 查询参数
     * @return List<CheckMarriagePojo>
     */
    List<CheckMarriagePojo> getCheckMarriageDulyList(Map<String, Object> param);


    /**
     * 年报类插入校核婚姻变化情况
     *
     * @param checkMarriageData 婚姻变化情况
     * @return 结果
     */
    int insertCheckMarriageByYear(Map<String, Object> checkMarriageData);


    // 年报类查询校核婚姻变化情况
    List<CheckMarriagePojo> getCheckMarriageByYear(Map<String, Object> param);

    // 年报类查询校核婚姻变化情况(Duly)
    List<CheckMarriagePojo> getCheckMarriageDulyByYear(Map<String, Object> param);

}
