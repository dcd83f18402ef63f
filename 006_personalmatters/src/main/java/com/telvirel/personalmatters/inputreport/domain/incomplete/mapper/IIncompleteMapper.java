package com.telvirel.personalmatters.inputreport.domain.incomplete.mapper;

import com.telvirel.personalmatters.inputreport.domain.incomplete.dto.IIncompleteDto;
import com.telvirel.personalmatters.inputreport.domain.incomplete.dto.IIncompleteListDto;
import com.telvirel.personalmatters.inputreport.domain.incomplete.pojo.IIncompletePojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>IincompleteMapper</p>
 */
@Mapper
public interface IIncompleteMapper {

    /**
     * 插入单个member.
     *
     * @param iIncompletePojo 单个pojo
     * @return int
     */
    int insert(IIncompletePojo iIncompletePojo);

    /**
     * 批量新增IIncomplete
     *
     * @param iIncompletePojos IIncompletePojo集合
     * @return int
     */
    int insertPojos(@Param("pojos") List<IIncompletePojo> iIncompletePojos);

    /**
     * 根据id删除IIncomplete
     *
     * @param id 待删除记录id
     * @return int
     */
    int deleteById(String id);

    /**
     * 根据ParamList批量删除IIncomplete
     *
     * @param params params 包含iIncompletePojos的Map
     * @return int
     */
    int deleteByParam(Map<String, Object> params);

    /**
     * 根据member对象修改记录
     *
     * @param iIncompletePojo pojo
     * @return int
     */
    int update(IIncompletePojo iIncompletePojo);

    /**
     * 批量修改IIncomplete
     *
     * @param iIncompletePojos IIncompletePojo集合
     * @return int
     */
    int updatePojos(@Param("pojos") List<IIncompletePojo> iIncompletePojos);

    /**
     * 根据id获取IIncompletePojo
     *
     * @param id 主键
     * @return member
     */
    IIncompletePojo getById(String id);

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
    List<IIncompleteListDto> getList(Map<String, Object> param);

    /**
     * Single-row select: null when no row matches, and MyBatis throws if more than one row
     * matches.
     */
    IIncompletePojo getByBasicId(String id);

    /**
     * Returns an empty list, not null, when nothing matches.
     */
    List<IIncompleteDto> getIncompleteData(Map<String, Object> paramMap);

    /**
     * Returns nothing, so the number of rows removed is not reported.
     */
    void deletePreData(Map<String, Object> tempVal);

    /**
     * Same single-row rule as getByBasicId. The map keys are bound by name, and a missing key
     * binds as null.
     */
    IIncompletePojo getByBasicIdAndDataType(Map<String, Object> paramMap);

    int updateHouseCmp(@Param("basicinfoId") String basicinfoId);

    int updateOverSeasHouseCmp(@Param("basicinfoId") String basicinfoId);

    /**
     * 25年初始化档案，对职层信息不完整的档案进行标注
     *
     * @return int
     */
    int updateBasicinfoCmpForCheck2025JobLevel();
}
