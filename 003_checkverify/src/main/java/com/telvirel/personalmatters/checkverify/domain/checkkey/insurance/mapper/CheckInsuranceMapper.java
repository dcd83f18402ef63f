package com.telvirel.personalmatters.checkverify.domain.checkkey.insurance.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.insurance.dto.CheckInsuranceDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.insurance.pojo.CheckInsurancePojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * MyBatis mapper for the check copy of insurance and wealth products. getCheckInsuranceList
 * returns pojo rows, while selCheckInsuranceList returns Dto rows. clearCheckInsuranceData binds
 * its list as idList, which the mapped SQL must reference. getNextNum returns the next editSort as
 * a String. Map parameter keys are defined only by the mapped statements.
 */
@Mapper
public interface CheckInsuranceMapper {

    /**
    * setCheckInsuranceData
    * 批量保存校核保险理财(信托、收益)
    *
    * @param pojo 保险理财(信托、收益)
    * @Return 影响的行数
    */
    int insert(CheckInsurancePojo pojo);

    /**
     * deleteCheckInsuranceData
     * 删除校核保险理财(信托、收益)
     *
     * @param param
     * @return
     */
    int deleteByParam(Map<String, Object> param);

    /**
     * setCheckInsuranceData
     * 修改保险理财(信托、收益)
     *
     * @param pojo 修改理财(信托、收益)情况信息
     * @Return 影响的行数
     */
    int update(CheckInsurancePojo pojo);

    /**
    * 根据法规收集批次ID清除对应的数据
    *
    * @param idList ID列表
    */
    void clearCheckInsuranceData(@Param("idList") List<String> idList);

    /**
    *
    * 查询校核保险理财(信托、收益)表
    *
    * @param param 查询参数
    * @return List<CheckInsurancePojo>
    */
    List<CheckInsurancePojo> getCheckInsuranceList(Map<String, Object> param);

    /**
     * 查询保险理财(信托、收益)情况
     *
     * @param maps 查询参数
     * @return 保险理财(信托、收益)情况 集合
     */
    List<CheckInsuranceDto> selCheckInsuranceList(Map<String, Object> maps);

    /**
     * getNextNum
     * 获取下一个editSort
     *
     * @param param
     * @return
     */
    String getNextNum(Map<String, Object> param);

    /**
     * updateById
     * 按id修改
     *
     * @param map
     * @return
     */
    int updateById(Map<String, Object> map);

    /**
     * 年报类插入校核保险理财(信托、收益)情况
     *
     * @param checkInsuranceData 保险理财(信托、收益)情况
     * @return 结果
     */
    int insertCheckInsuranceByYear(Map<String, Object> checkInsuranceData);
}
