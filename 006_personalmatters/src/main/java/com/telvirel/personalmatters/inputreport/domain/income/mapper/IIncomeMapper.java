package com.telvirel.personalmatters.inputreport.domain.income.mapper;

import com.telvirel.personalmatters.inputreport.domain.income.dto.IIncomeDto;
import com.telvirel.personalmatters.inputreport.domain.income.dto.IIncomeListDto;
import com.telvirel.personalmatters.inputreport.domain.income.dto.IncomeBasic;
import com.telvirel.personalmatters.inputreport.domain.income.dto.SpecialIncome;
import com.telvirel.personalmatters.inputreport.domain.income.pojo.IIncomePojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>IincomeMapper</p>
 *
 */
@Mapper
@Repository
public interface IIncomeMapper {

    /**
     * 插入单个member.
     *
     * @param iIncomePojo 单个pojo
     * @return int
     */
    int insert(IIncomePojo iIncomePojo);

    /**
     * 批量新增IIncome
     *
     * @param iIncomePojos IIncomePojo集合
     * @return int
     */
    int insertPojos(@Param("pojos") List<IIncomePojo> iIncomePojos);

    /**
     * 根据id删除IIncome
     *
     * @param id 待删除记录id
     * @return int
     */
    int deleteById(String id);

    /**
     * 根据ParamList批量删除IIncome
     *
     * @param params params 包含iIncomePojos的Map
     * @return int
     */
    int deleteByParam(Map<String, Object> params);

    /**
     * 根据member对象修改记录
     *
     * @param iIncomePojo pojo
     * @return int
     */
    int update(IIncomePojo iIncomePojo);

    /**
     * 批量修改IIncome
     *
     * @param iIncomePojos IIncomePojo集合
     * @return int
     */
    int updatePojos(@Param("pojos") List<IIncomePojo> iIncomePojos);


    /**
     * 根据id获取IIncomePojo
     *
     * @param id 主键
     * @return member
     */
    IIncomePojo getById(String id);

    /**
     * 根据条件获取数量
     *
     * @param param 参数
     * @return 数量
     */
    int getCount(Map<String, Object> param);

    /**
     * 根据条件获取list
     *
     * @param param 参数
     * @return list
     */
    List<IIncomeListDto> getList(Map<String, Object> param);

    /**
     * 根据月份分页查询数量
     *
     * @param param 基本信息id, 月份
     * @return 数量
     */
    int getIncomeCount(Map<String, Object> param);

    /**
     * Map keys are bound by name in the mapped statement. A misspelled or missing key binds as
     * null rather than failing.
     */
    List<SpecialIncome> getIncomeList(Map<String, Object> param);

    /**
     * Returns nothing, so callers cannot tell how many rows were removed.
     */
    void deletePreData(Map<String, Object> tempVal);
    List<IncomeBasic> getIncomeListChg(Map<String, Object> tempVal);

    int copyIncome(Map<String, Object> tempVal);

    /**
     * The return type is primitive double, so MyBatis cannot hand back null. If the statement
     * yields no row or a NULL sum, the call throws instead of returning zero.
     */
    double getTotalSum(Map<String, Object> tempVal);

    /**
     * Single-value select: null when no row matches, and MyBatis throws if more than one row
     * matches.
     */
    String getFidById(String id);

    /**
     * Returns an empty list, not null, when the basic info record has no rows.
     */
    List<IIncomePojo> getByBasicinfoId(String basicInfoId);

    List<IIncomeDto> getIncomeData(Map<String, Object> paramMap);
    List<String> getTotalSumMap(Map<String, Object> paramMap);
    int getIncomeCountZZB(Map<String, Object> param);
    List<SpecialIncome> getIncomeListZZB(Map<String, Object> param);
}
