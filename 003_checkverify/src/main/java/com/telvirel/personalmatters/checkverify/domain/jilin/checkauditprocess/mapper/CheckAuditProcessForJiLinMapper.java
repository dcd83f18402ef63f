package com.telvirel.personalmatters.checkverify.domain.jilin.checkauditprocess.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSearchDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * @description: JiLinMapper
 **/

@Mapper
public interface CheckAuditProcessForJiLinMapper {

    /**
     * 根据id查询关系人企业信息
     */
    List<BusinessSearchDto> getCheckFbBusinessList(Map<String,Object> args);


}
