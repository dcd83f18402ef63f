/*
 * Declares the MyBatis data-access operations for family member records, with each method bound at
 * runtime to the mapped statement of the same name. Callers pass either an IFamilyMemberPojo or a
 * key-value parameter map whose keys the statement reads. Many reads come in pairs, a plain form
 * and an Upload or FromSta form, with the same parameter shape and result type.
 */
package com.telvirel.personalmatters.inputreport.domain.familyMember.mapper;

import com.telvirel.personalmatters.inputreport.domain.familyMember.dto.IFamilyMemberImportUnit;
import com.telvirel.personalmatters.inputreport.domain.familyMember.pojo.IFamilyMemberPojo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface IFamilyMemberMapper {
    int insert(IFamilyMemberPojo pojo);

    int insertPojos(@Param("pojos") List<IFamilyMemberPojo> pojos);

    int deleteById(String id);

    int trueDeleteById(String id);

    int deleteByParam(Map<String, Object> params);

    int updateNull(IFamilyMemberPojo pojo);

    IFamilyMemberPojo getById(String id);

    int getCount(Map<String, Object> params);

    List<IFamilyMemberPojo> getList(Map<String, Object> params);


    IFamilyMemberPojo getUploadById(String id);

    int getCountUpload(Map<String, Object> params);

    List<IFamilyMemberPojo> getListUpload(Map<String, Object> params);

    int deleteBy(IFamilyMemberPojo iFamilyMemberPojo);

    Map<String, String> statSummary(Map<String, Object> params);

    Map<String, String> statSummaryUpload(Map<String, Object> params);

    /**
     * The boxed Integer result is null when the select returns no row. Methods with a primitive
     * int result, such as getByUnitCode, fail in MyBatis in that case instead.
     */
    Integer queryByCondition(HashMap<String, Object> stringObjectHashMap);

    void updateByReporterId(IFamilyMemberPojo iFamilyMemberPojo);

    int deleteHistory(Map<String, Object> params);

    List<IFamilyMemberPojo> findNakOffList1(Map<String, Object> map);

    List<IFamilyMemberPojo> findNakOffList2(Map<String, Object> map);

    List<IFamilyMemberPojo> findNakOffList3(Map<String, Object> map);

    List<IFamilyMemberPojo> findNakOffList3FromSta(Map<String, Object> map);

    int insertFromBasicInfoByReporterIdcardNo(IFamilyMemberPojo iFamilyMemberPojo);

    int getByUnitCode(String uCode);

    List<IFamilyMemberPojo> findNakOffList1FromSta(Map<String, Object> map);

    List<IFamilyMemberPojo> findNakOffList2FromSta(Map<String, Object> map);

    // 获取已申报配偶的信息
    Map<String, String> getSpouseInfo(Map<String,Object> stringObjectMap);

    // 按条件统计身份证号数量
    int getIdCardCount(Map<String,Object> params);

    IFamilyMemberPojo getUpdateFromStaBasicInfo(Map<String,Object> params);

    IFamilyMemberPojo getUpdateFromIBasicInfo(Map<String,Object> params);

    List<IFamilyMemberImportUnit> getImportUnitByUnitCategory(Map<String,Object> params);

    String getMaxSecurityClass(Map<String,Object> params);

    String getMaxSecurityClassForUpload(Map<String,Object> params);
}
