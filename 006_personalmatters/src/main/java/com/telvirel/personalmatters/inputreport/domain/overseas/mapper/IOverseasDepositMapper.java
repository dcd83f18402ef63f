/*
 * Declares the MyBatis data-access operations for overseas deposit items: single and batch writes
 * and deletes on IOverseasDepositPojo rows, count and list queries, and per-report helpers that
 * extract, delete and copy items. Each method is bound by its name to a mapped statement. Most
 * methods take a Map whose keys the statement reads as filters.
 */
package com.telvirel.personalmatters.inputreport.domain.overseas.mapper;

import com.telvirel.personalmatters.inputreport.domain.overseas.dto.DepositBasic;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.IOverseasDepositDto;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.IOverseasDepositListDto;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.SpecialOverseasDeposit;
import com.telvirel.personalmatters.inputreport.domain.overseas.pojo.IOverseasDepositPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface IOverseasDepositMapper {

    int insert(IOverseasDepositPojo pojo);

    int insertPojos(@Param("pojos") List<IOverseasDepositPojo> pojos);

    int deleteById(String id);

    int deleteByParam(Map<String,Object> param);

    int update(IOverseasDepositPojo pojo);

    int updatePojos(@Param("pojos") List<IOverseasDepositPojo> pojos);

    IOverseasDepositPojo getById(String id);

    int getCount(Map<String,Object> param);

    List<IOverseasDepositListDto> getList(Map<String,Object> param);

    int getOverseasDepositCount(Map<String,Object> param);

    List<SpecialOverseasDeposit> getOverseasDepositList(Map<String,Object> param);
    // 在报告中提取所有事项信息
    List<DepositBasic> getDepositListChg(Map<String,Object> param);
    // 删除之前的事项
    void deletePreData(Map<String,Object> param);
    // 复制所有事项
    int copyDeposit(Map<String,Object> param);

    List<IOverseasDepositPojo> getByBasicinfoId(String id);

    List<IOverseasDepositDto> getDepositData(Map<String, Object> param);

    /**
     * The return type is primitive double, so the statement must produce a non-null value; MyBatis
     * raises a binding error when a null result meets a primitive return type.
     */
    double getOverseasDeposit(Map<String, Object> param);

    String getFidById(String id);

    List<String> getOverseasDepositMap(Map<String, Object> param);

    int getOverseasDepositCountZZB(Map<String,Object> param);

    List<SpecialOverseasDeposit> getOverseasDepositListZZB(Map<String,Object> param);
}
