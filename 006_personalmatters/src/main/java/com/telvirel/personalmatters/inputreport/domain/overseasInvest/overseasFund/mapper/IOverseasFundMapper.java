/*
 * Declares the MyBatis data-access operations for overseas fund records. @Mapper lets MyBatis
 * supply the implementation, and @Repository exposes it as a Spring bean. Most queries take a
 * loosely typed Map of parameters, so callers must fill in the keys that the mapped statements
 * read.
 */
package com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.mapper;

import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.dto.IOverseasFundDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.dto.OverseasFundBasic;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.dto.SpecialOverseasFund;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.pojo.IOverseasFundPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface IOverseasFundMapper {

    public int insert(IOverseasFundPojo record);

    public int insertPojos(@Param("pojos") List<IOverseasFundPojo> pojos);

    int deleteById(String id);

    int deleteByParam(Map<String, Object> map);

    int update(IOverseasFundPojo record);

    int updatePojos(@Param("pojos") List<IOverseasFundPojo> pojos);

    IOverseasFundPojo getById(String id);

    /**
     * Count and list queries come in pairs (getCount/getList,
     * getOverseasFundCount/getOverseasFundList and the ZZB pair), and each pair takes its own
     * parameter map.
     */
    int getCount(Map<String, Object> map);

    List<IOverseasFundDto> getList(Map<String, Object> map);

    int getOverseasFundCount(Map<String, Object> map);

    List<SpecialOverseasFund> getOverseasFundList(Map<String, Object> map);

    void deletePreData(Map<String, Object> map);

    List<OverseasFundBasic> getOverseasFundListChg(Map<String, Object> map);

    List<IOverseasFundPojo> getByBasicinfoId(String id);

    List<IOverseasFundDto> getOverseasFundData(Map<String, Object> map);

    double getOverseasFund(Map<String, Object> map);

    String getFidById(String id);

    List<String> getOverseasFundMap(Map<String, Object> searchMap);

    int getOverseasFundCountZZB(Map<String, Object> param);

    List<SpecialOverseasFund> getOverseasFundListZZB(Map<String, Object> map1);
}
