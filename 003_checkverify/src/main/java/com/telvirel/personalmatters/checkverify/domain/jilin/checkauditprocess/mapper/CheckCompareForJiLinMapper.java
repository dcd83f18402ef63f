package com.telvirel.personalmatters.checkverify.domain.jilin.checkauditprocess.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.dto.RecordfbDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSearchDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.pojo.CheckBusinessPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckLegalPerson;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckManage;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckShareholder;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameKeyDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * @description: JiLinCheckCompareMapper
 **/
@Mapper
public interface CheckCompareForJiLinMapper {
    /**
     * 根据id查询关系人第四项
     */
    List<RecordfbDto> getSearchDataFour(Map<String,Object> args);

    /**
     * 根据id查询登记无业务第九项
     */
    List<BusinessSearchDto> getSearchDataNine(Map<String,Object> args);

    /**
     * 查询姓名比对数据
     */
    List<CheckNameKeyDto> commonGetCheckNameKeyList(Map<String,Object> args);

    /**
     * 根据id查询登记无业务第9项
     */
    List<BusinessSearchDto> getSearchData9(Map<String,Object> args);

    /**
     * 查询企业信息
     */
    List<CheckBusinessPojo> selCheckBusinessList(Map<String,Object> args);

    /**
     * 根据id查询关系人股东信息
     */
    List<CheckShareholder> getFbShareholderList(Map<String,Object> args);

    /**
     * 根据id查询关系人法人信息
     */
    List<CheckLegalPerson> getFbLegalPersonList(Map<String,Object> args);

    /**
     * 根据id查询关系人高管信息
     */
    List<CheckManage> getFbManageList(Map<String,Object> args);



}
