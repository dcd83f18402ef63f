package com.telvirel.personalmatters.checkverify.domain.checkkey.name.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.feedback.dto.CheckMattersDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameKeyBasicinfoDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameKeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameLiskeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckKeyAndRandomPersonDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.UpdatePersonSchemeDTO;
import com.telvirel.personalmatters.statistic.domain.spouse.dto.StaSpouseDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 外转公务员核查任务 数据层
 */
@Mapper
@Repository
public interface CheckNameLiskeyMapper {

    /**
     * 插入核查任务下的人员
     * 
     * @param pojo 外转公务员核查实体
     * @return 结果
     */
    int insert(CheckNameLiskeyPojo pojo);

    /**
     * 批量新增数据库数据（已存在的更新）
     * id为空新增
     * id不为空更新
     * @param pojoList
     * @return
     */
    int saveOrUpdatePojos(@Param("pojos") List<CheckNameLiskeyPojo> pojoList);

    /**
     * 根据任务id删除
     * @param paramMap
     * @return
     */
    int deleteByParam(Map<String, Object> paramMap);

    /**
     * 查询是否存在反馈信息（反馈阶段）
     * @param paramMap
     * @return
     */
    int selectFeedBackInfo(Map<String, Object> paramMap);

    /**
     * 删除反馈键表的数据
     * @param paramMap
     * @return
     */
    int deleteFeedBackInfo(Map<String, Object> paramMap);

    /**
     * 删除反馈表的数据
     * @param paramMap
     * @return
     */
    int deleteFeedBack(Map<String, Object> paramMap);

    /**
     * 更新
     * @param checkNameLiskeyPojo
     * @return
     */
    int update(CheckNameLiskeyPojo checkNameLiskeyPojo);

    /**
     * 查询时更新
     * @param checkNameLiskeyPojo
     * @return
     */
    int updateForCheck(CheckNameLiskeyPojo checkNameLiskeyPojo);

    /**
     * 根据数据Id查询对应的String型每年导入编号和核查状态等信息
     * @param id
     * @return
     */
    CheckNameLiskeyPojo getById(String id);

    /**
     * 查询核查信息-不关联查核查状态
     * @param id
     * @return
     */
    CheckNameLiskeyPojo getById2(String id);

    /**
     * 根据周期id查询最新的任务id
     * @param params
     * @return
     */
    String getByNameListId(Map params);

    /**
     * 获取核查信息
     * @param paramMap
     * @return
     */
    List<CheckNameLiskeyPojo> getKeySchemeData(Map<String, Object> paramMap);

    /**
     * 总获取查询列表
     * @return
     */
    List<CheckNameKeyDto> getIdCheckList(Map<String, Object> paramMap);
    /**
     * 获取单一核查生成的二级目录数据
     * @param paramMap
     * @return
     */
    CheckNameKeyDto getCheckOptions(Map<String, Object> paramMap);
    /**
     * 查询需要委托的数量
     * @param params
     * @return
     */
    int getEntrustCount(Map<String, Object> params);

    /**
     * 更新核查状态
     * @param checkNameLiskeyPojo
     * @return
     */
    int updateCheckNameKey(CheckNameLiskeyPojo checkNameLiskeyPojo);

    /**
     * 获取核查数据
     * @param paramMap
     * @return
     */
    List<CheckNameKeyDto> getCheckNameKeyList(Map<String, Object> paramMap);

    /**
     * 获取查询列表数量（其他核查模块获取总数据）
     * @param paramMap
     * @return
     */
    int getQueryCount(Map<String, Object> paramMap);

    /**
     * 根据委托id获取被查询人（委托详情 供其他查询模块使用）
     * @param paramMap
     * @return
     */
    List<CheckNameKeyDto> getByEntrustId(Map<String, Object> paramMap);

    /**
     * 获取人员信息
     * @return
     */
    List<CheckNameKeyBasicinfoDto> getBasicinfoMsg(Map<String, Object> paramMap);

    /**
     * 获取人员配偶、子女及离校退离信息
     * @return
     */
    List<CheckNameKeyBasicinfoDto> getSpouseAndEmployList(Map<String, Object> paramMap);

    /**
     * 获取人员配偶、子女及离校退离信息（公务员登记备案）
     */
    List<CheckNameKeyBasicinfoDto> getSpouseAndEmployDulyList(Map<String, Object> paramMap);

    /**
     * 根据委托id获取该数据年份
     * @param id
     * @return
     */
    Integer getYearById(String id);

    /**
     * 根据人员信息id获取数据id
     * @param basicId
     * @return
     */
    List<String> getIdListByBasicId(String basicId);

    /**
     * 查询核查任务下的所有核查结果列表
     * @param params
     * @return
     */
    List<CheckNameKeyDto> getpersonList(Map<String, Object> params);

    /**
     * 任务下总项目人员数（懒加载相关）
     * @param params
     * @return
     */
    int getPersonNum(Map<String, Object> params);

    /**
     * 新增委托信息
     * @param checkNameLiskeyPojo
     * @return
     */
    int insertNameListEntrustMap(CheckNameLiskeyPojo checkNameLiskeyPojo);

    /**
     * 根据委托id删除
     * @param entrustId
     * @return
     */
    int deleteEntrustId(String entrustId);

    /**
     * 根据任务表id获取现公务员表信息
     * @param id
     * @return
     */
    String getKeyCheckType(String id);

    /**
     * 获取所在地信息
     */
    CheckNameKeyDto selectOldRegion(CheckNameKeyBasicinfoDto checkNameKeyBasicinfoDto);

    /**
     * 根据身份证获取所在地信息（用于更新人员旧信息）
     */
    CheckNameKeyDto selectOldRegion2(CheckNameKeyBasicinfoDto checkNameKeyBasicinfoDto);

    /**
     * 获取配偶前依附信息(外转公务员核查项目、新增时，依附配偶信息)
     */
    List<StaSpouseDto> getSpouseInfo(@Param("basicinfoId") String basicinfoId,@Param("tableSpouse") String tableSpouse);

    /**
     * 获取配偶前依附信息(公务员登记备案项目、新增时，依附配偶信息)
     */
    List<StaSpouseDto> getSpouseDulyInfo(@Param("basicinfoId") String basicinfoId,@Param("tableSpouse") String tableSpouse);

    /**
     * 根据委托详情id获取查询列表信息
     * @param entrustId
     * @return
     */
    List<CheckNameListDto> getListBySemId(String entrustId);

    /**
     * 获取关联人员列表
     * @param paramMap
     * @return
     */
    List<CheckKeyAndRandomPersonDto> getPersonKeyList(Map<String, Object> paramMap);

    /**
     * 获取抽选人员列表
     * @param paramMap
     * @return
     */
    List<CheckKeyAndRandomPersonDto> getPersonRandomList(Map<String, Object> paramMap);

    /**
     * 根据数据Id查询对应的String型每年导入编号和核查状态等信息(可重选)
     * @param id
     * @return
     */
    CheckNameLiskeyPojo commonGetById(@Param("id") String id,@Param("tableName") String tableName);

    /**
     * 根据表名更新数据(可重选)
     * @return
     */
    int commonUpdate(@Param("pojo") CheckNameLiskeyPojo pojo, @Param("tableName")String tableName);

    /**
     * (可重选)
     * @param paramMap
     * @return
     */
    List<CheckNameKeyDto> commonGetCheckNameKeyList(Map<String, Object> paramMap);

    /**
     * 获取人员信息（抽选模块人名）
     * @return
     */
    List<CheckNameKeyBasicinfoDto> getBasicinfoIdCardMsg(Map<String, Object> paramMap);

    /**
     * 获取关联人员名单
     * @param params
     * @return
     */
    List<CheckKeyAndRandomPersonDto> getKeyList(Map<String, Object> params);

    /**
     * 查询核查表对应的本人名单
     * @param paramMap
     * @return
     */
    int getCheckNameListKeyCount(Map<String, Object> paramMap);

    /**
     * 查询自己名单(本人)
     * @param paramMap
     * @return
     */
    List<CheckNameKeyBasicinfoDto> getCheckNameList(Map<String, Object> paramMap);

    /**
     * 根据basicinfoId查询本人及配偶（如果有）数据
     * @return
     */
    List<CheckNameKeyBasicinfoDto> getSpouseList(String basicinfoId);

    /**
     * 查询核查状态列表
     * @return
     */
    List<String> getCheckStateList(Map<String, Object> paramMap);

    /**
     * 更新批次号
     */
    void updateBatchNo(Map<String, Object> paramMap);

    /**
     * 查询是否存在委托或者反馈关联到当前关键人（是：删除 否：不删除）
     *
     */
    String getEntrustState(Map<String, Object> paramMap);

    /**
     * 更新反馈信息
     */
    void updateCheckFeedback(Map<String, Object> paramMap);

    /**
     * 获取checkMatters对象
     * @param schemeId
     * @return
     */
    CheckMattersDto getCheckMattersBySchemeId(String schemeId);

    /**
     * 根据表名删除对应表中数据
     * @param paramMap
     * @return
     */
    int deleteByTableName(Map<String, Object> paramMap);

    /**
     * 根据basicId获取当前人员及所有配偶
     * @param basicinfoId
     * @return
     */
    List<UpdatePersonSchemeDTO> getIdCardListByBasicinfoId(String basicinfoId);

    /**
     * 重置对比结果
     */
    void resetContrast(String id);

}
