package com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.dto.RecordfbDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.dto.RecordfbForSixDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.CheckBusinessDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbHouseDto;
import com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.dto.CheckCompareResultForHeNanDto;
import com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.dto.CheckFundForHeNanDto;
import com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.dto.CheckInsuranceForHeNanDto;
import com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.dto.CheckStockForHeNanDto;
import com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.dto.SearchEighthItemsForHeNanData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * @description: 河南关键数据比对Mapper
 **/
@Mapper
public interface CheckAuditProcessForHeNanMapper {

    //关键数据比对：第二项查询
    List<RecordfbDto> getSearchDataTwo0604(Map<String, Object> args);

    //关键数据比对：第06项中：上海或九月以后数据
    List<RecordfbForSixDto> getSearchDataSixCGJLForShOrNine(HashMap<String, Object> args);

    //前端第八项：查询登记无本人关系人中的 “股票”
    List<CheckStockForHeNanDto> getCheckStockList(Map<String, Object> args);

    //前端第八项：查询登记无本人关系人中的 “公积金”
    List<CheckFundForHeNanDto> getCheckFundList(Map<String, Object> args);

    //前端第八项：查询登记无本人关系人中的 “保险”
    List<CheckInsuranceForHeNanDto> getCheckInsuranceList(Map<String, Object> args);

    //关键数据比对：根据导入记录的ID查询比对数据
    CheckCompareResultForHeNanDto getCompareResultById(Map<String,Object> map);

    //关键数据比对：非共同生活人员的 '第八项'
    List<SearchEighthItemsForHeNanData> getNotLiveTogeEightItemsData(Map<String,Object> map);

    //关键数据比对：查询关系人的 '企业信息'
    List<CheckBusinessDto> getCheckBusinessList(Map<String,Object> map);

    //关键数据比对：查询2022年以后关系人的 '企业信息'
    List<CheckBusinessDto> getCheckBusinessAfter2022List(Map<String,Object> map);

    //关键数据比对：查询关系人信息中的 '房产信息'
    List<CheckFbHouseDto> getCheckFbHouseList(Map<String,Object> map);
}
