package com.telvirel.personalmatters.checkverify.domain.checkkey.overseas.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.overseas.pojo.CheckOverseasInvestPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CheckOverseasInvestMapper {

    /**
     * 插入境外投资
     * @param checkOverseasInvestPojo
     * @return
     */
    int insert(CheckOverseasInvestPojo checkOverseasInvestPojo);

    /**
     * 插入境外投资列表
     * @param checkOverseasInvestPojo
     * @return
     */
    int insertPojos(@Param("pojos") List<CheckOverseasInvestPojo> checkOverseasInvestPojo);

    /**
     * 删除境外投资
     * @param id
     * @return
     */
    int deleteById(String id);

    /**
     * 删除境外投资
     * @param paramMap
     * @return
     */
    int deleteByParam(Map<String, Object> paramMap);

    /**
     * 清空境外投资数据
     * @param idList
     */
    void clearCheckInvestData(@Param("idList") List<String> idList);

    /**
     * 获取境外投资列表
     * @param paramMap
     * @return
     */
    List<CheckOverseasInvestPojo> getCheckInvestList(Map<String, Object> paramMap);

    /**
     * 插入境外投资列表（公务员登记备案）
     * @param paramMap
     * @return
     */
    int insertCheckOverseasInvestByYear(Map<String, Object> paramMap);

}
