package com.telvirel.personalmatters.checkverify.domain.checkkey.income.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.income.pojo.CheckIncomePojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * MyBatis mapper for the check copy of other family income. clearCheckIncomeData binds its list as
 * idList, so renaming that annotation breaks the mapped statement. Map parameter keys are fixed by
 * the mapped SQL.
 */
@Mapper
public interface CheckIncomeMapper {

    /**
     * setCheckIncomeData
     * 批量保存校核家庭其他收入情况
     *
     * @param pojo 家庭其他收入情况
     * @Return 影响的行数
     */
    int insert(CheckIncomePojo pojo);


    /**
     * deleteCheckIncomeData
     * 删除校核家庭其他收入情况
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
    void clearCheckIncomeData(@Param("idList") List<String> idList);

    /**
     * 查询校核家庭其他收入情况表
     *
     * @param param 查询参数
     * @return List<CheckIncomePojo>
     */
    List<CheckIncomePojo> getCheckIncomeList(Map<String, Object> param);

    /**
     * 年报类插入校核家庭其他收入情况
     *
     * @param checkIncomeData 家庭其他收入情况
     * @return 结果
     */
    int insertCheckIncomeByYear(Map<String, Object> checkIncomeData);

}
