/*
 * Declares the MyBatis operations for overseas investment and company-registration items, in the
 * same shape as the deposit mapper. It covers writes and deletes on IOverseasInvestPojo rows,
 * count and list queries filtered by Map keys, and per-report extract, delete and copy helpers.
 * Each method binds by its name to a mapped statement.
 */
package com.telvirel.personalmatters.inputreport.domain.overseas.mapper;

import com.telvirel.personalmatters.inputreport.domain.overseas.dto.IOverseasInvestDto;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.IOverseasInvestListDto;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.InvestBasic;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.SpecialOverSeasInvest;
import com.telvirel.personalmatters.inputreport.domain.overseas.pojo.IOverseasInvestPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

// 因私出国(境)投资、注册公司信息
@Mapper
public interface IOverseasInvestMapper {

    int insert(IOverseasInvestPojo pojo);

    /**
     * The batch insert reads its list under the name "pojos", and updatePojos uses the same name,
     * so both statements must iterate that key.
     */
    int insertPojos(@Param("pojos") List<IOverseasInvestPojo> pojos);

    int deleteById(String id);

    int deleteByParam(Map<String,Object> param);

    int update(IOverseasInvestPojo pojo);

    int updatePojos(@Param("pojos") List<IOverseasInvestPojo> pojos);

    IOverseasInvestPojo getById(String id);

    int getCount(Map<String,Object> param);

    List<IOverseasInvestListDto> getList(Map<String,Object> param);

    int getOverseasInvestCount(Map<String,Object> param);

    List<SpecialOverSeasInvest> getOverseasInvestList(Map<String,Object> param);

    // 删除之前的事项
    void deletePreData(Map<String,Object> param);
    // 在报告中提取所有事项信息
    List<InvestBasic> getInvestListChg(Map<String,Object> param);
    // 复制所有事项
    int copyInvest(Map<String,Object> param);

    // 根据报告 id 获取事项
    List<IOverseasInvestPojo> getByBasicinfoId(String basicInfoId);

    List<IOverseasInvestDto> getInvestData(Map<String,Object> params);

    /**
     * With a primitive double return, a null aggregate result cannot be mapped, and MyBatis throws
     * instead of returning zero.
     */
    double getOerseasInvest(Map<String,Object> params);

    String getFidById(String id);

    List<String> getOerseasInvestMap(Map<String,Object> params);

    /**
     * The ZZB variants share the parameter and return types of getOverseasInvestCount and
     * getOverseasInvestList, and differ only in the statement they bind to.
     */
    int getOverseasInvestCountZZB(Map<String,Object> param);

    List<SpecialOverSeasInvest> getOverseasInvestListZZB(Map<String,Object> param);
}
