/*
 * Implements the family-member relation service on IFamilyMemberRelationMapper; rows are stamped
 * with the current user via preInsert and their sort renumbered from 1 before every batch insert.
 * updatePojosByDel deletes and then inserts in one transaction. The basic-info queries pass rows
 * through fillCodeName, which drops relation codes 06 and 07, collapses kinship names and codes,
 * and fills display names from EhCache or SysCodeService; the copy methods reuse those queries to
 * clone rows onto a new staff id.
 */
package com.telvirel.personalmatters.inputreport.service.familyMember.impl;

import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.util.EhCacheUtil;
import com.telvirel.personalmatters.inputreport.domain.familyMember.mapper.IFamilyMemberRelationMapper;
import com.telvirel.personalmatters.inputreport.domain.familyMember.pojo.IFamilyMemberRelationPojo;
import com.telvirel.personalmatters.inputreport.service.familyMember.IFamilyMemberRelationService;
import com.telvirel.personalmatters.management.domain.code.syscode.dto.SysCodeListDto;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class IFamilyMemberRelationServiceImpl implements IFamilyMemberRelationService {
  @Autowired private IFamilyMemberRelationMapper iFamilyMemberRelationMapper;
  @Autowired private SysCodeService sysCodeService;

  /**
   * Folds kinship names into groups: 丈夫 (husband) and 妻子 (wife) become 配偶 (spouse), 儿子 (son) and
   * 女儿 (daughter) become 子女 (children); other names stay as they are.
   */
  Map<String,String> relationMap = new ImmutableMap.Builder<String,String>()
          .put("丈夫","配偶")
          .put("妻子","配偶")
          .put("儿子","子女")
          .put("女儿","子女")
          .build();

  /**
   * Collapses two-digit relation codes into one-digit groups: 02 and 03 become 2, 04 and 05 become
   * 1; any other code is left unchanged.
   */
  Map<String,String> relationCodeMap = new ImmutableMap.Builder<String,String>()
          .put("02","2")
          .put("03","2")
          .put("04","1")
          .put("05","1")
          .build();

  @Override public int insertPojos(List<IFamilyMemberRelationPojo> pojos) {
    int t_rtn = 0;
    // A null or empty list returns 0 without touching the mapper.
    if (CollectionUtils.isNotEmpty(pojos)) {
      // Sort is renumbered 1, 2, 3 in list order on every call, overwriting any sort the caller
      // set.
      int sort = 1;
      for (IFamilyMemberRelationPojo pojo : pojos) {
        pojo.preInsert(AuthUtil.getUser());
        pojo.setSort(sort++);
      }

      t_rtn = iFamilyMemberRelationMapper.insertPojos(pojos);
    }

    return t_rtn;
  }

  @Override public int deleteByParam(Map<String, Object> delParam) {
    int t_rtn = 0;
    // A null or empty map returns 0 and no delete runs, so the mapper never gets an empty filter.
    if (null != delParam && delParam.size() > 0 && !delParam.isEmpty()) {
      t_rtn = iFamilyMemberRelationMapper.deleteByParam(delParam);
    }

    return t_rtn;
  }

  /**
   * One transaction with rollbackFor = Exception.class, so a failed insert also undoes the delete.
   * The returned count covers only inserted rows; an empty pojos list deletes and returns 0.
   */
  @Transactional(rollbackFor = Exception.class)
  @Override
  public int updatePojosByDel(List<IFamilyMemberRelationPojo> pojos, String stfId, String newStfId) {
    int t_rtn = 0;
    // With a null or empty stfId nothing is deleted and the pojos are only inserted.
    if(!Strings.isNullOrEmpty(stfId)){
      Map<String, Object> delParam = new HashMap<>();
      delParam.put("stfId", stfId);
      iFamilyMemberRelationMapper.deleteByParam(delParam);
    }

    if (CollectionUtils.isNotEmpty(pojos)) {
      int i = 1;
      for (IFamilyMemberRelationPojo pojo : pojos) {
        pojo.preInsert(AuthUtil.getUser());
        // Rows go under newStfId when it is non-null, else under stfId; stfId A with newStfId null
        // rewrites A's rows in place.
        pojo.setStfId(newStfId == null ? stfId : newStfId);
        pojo.setSort(i++);
      }

      t_rtn = iFamilyMemberRelationMapper.insertPojos(pojos);
    }

    return t_rtn;
  }

  @Override public IFamilyMemberRelationPojo getById(String id) {
    return iFamilyMemberRelationMapper.getById(id);
  }

  @Override public List<IFamilyMemberRelationPojo> getByStfId(String stfId) {
    Map<String, Object> paramMap = Maps.newHashMap();
    paramMap.put("stfId", stfId);

    return iFamilyMemberRelationMapper.getList(paramMap);
  }

  @Override
  public List<IFamilyMemberRelationPojo> getUploadByStfId(String stfId) {
    Map<String, Object> paramMap = Maps.newHashMap();
    paramMap.put("stfId", stfId);

    return iFamilyMemberRelationMapper.getUploadList(paramMap);
  }

  @Override public int getCount(Map<String, Object> queryParam) {
    return iFamilyMemberRelationMapper.getCount(queryParam);
  }

  @Override public List<IFamilyMemberRelationPojo> getList(Map<String, Object> queryParam) {
    return iFamilyMemberRelationMapper.getList(queryParam);
  }

  @Override
  public int getCountFromMainInfo(Map<String, Object> queryParam) {
    return iFamilyMemberRelationMapper.getCountFromMainInfo(queryParam);
  }

  @Override
  public List<IFamilyMemberRelationPojo> getListFromMainInfo(Map<String, Object> queryParam) {
    return iFamilyMemberRelationMapper.getListFromMainInfo(queryParam);
  }

  @Override
  public List<IFamilyMemberRelationPojo> findListByBasicInfoId(Map<String, Object> queryParam) {
    List<IFamilyMemberRelationPojo> list = iFamilyMemberRelationMapper.findListByBasicInfoId(queryParam);
    return fillCodeName(list);
  }

  @Override
  public List<IFamilyMemberRelationPojo> findListByBasicInfoIdFromSta(Map<String, Object> queryParam) {
    List<IFamilyMemberRelationPojo> list = iFamilyMemberRelationMapper.findListByBasicInfoIdFromSta(queryParam);
    return fillCodeName(list);
  }

  @Override
  public int findListByBasicInfoIdCount(Map<String, Object> queryParam) {
    return iFamilyMemberRelationMapper.findListByBasicInfoIdCount(queryParam);
  }

  @Override
  public int findListByBasicInfoIdCountFrom(Map<String, Object> queryParam) {
    return iFamilyMemberRelationMapper.findListByBasicInfoIdCountFromSta(queryParam);
  }

  /**
   * Copies the rows found for basic-info id oldId onto newId, each with a fresh GUID, and returns
   * the inserted count; an empty oldId or no matches return 0. Rows come through fillCodeName, so
   * codes 06 and 07 are not copied and copies carry collapsed codes such as 2 instead of 02.
   */
  @Override
  public int insertFromBasicInfoByStfId(String oldId, String newId) {
    if(!Strings.isNullOrEmpty(oldId)){
      Map<String,Object> param = Maps.newHashMap();
      param.put("basicInfoId",oldId);
      List<IFamilyMemberRelationPojo> list = findListByBasicInfoId(param);
      for (IFamilyMemberRelationPojo iFamilyMemberRelationPojo : list) {
        iFamilyMemberRelationPojo.setId(GuidUtil.get());
        iFamilyMemberRelationPojo.setStfId(newId);
      }
      if(CollectionUtils.isNotEmpty(list)){
        return insertPojos(list);
      }
    }
    return 0;
  }

  /**
   * Same copy, but the source rows are read through findListByBasicInfoIdFromSta.
   */
  @Override
  public int insertFromBasicInfoByStfIdFromSta(String oldId, String newId) {
    if(!Strings.isNullOrEmpty(oldId)){
      Map<String,Object> param = Maps.newHashMap();
      param.put("basicInfoId",oldId);
      List<IFamilyMemberRelationPojo> list = findListByBasicInfoIdFromSta(param);
      for (IFamilyMemberRelationPojo iFamilyMemberRelationPojo : list) {
        iFamilyMemberRelationPojo.setId(GuidUtil.get());
        iFamilyMemberRelationPojo.setStfId(newId);
      }
      if(CollectionUtils.isNotEmpty(list)){
        return insertPojos(list);
      }
    }
    return 0;
  }

  /**
   * Returns the display name of code within the code type typeFlag, or an empty string when
   * nothing is found.
   */
  private String getSysCodeName(String code,String typeFlag){
    Map<String, SysCodePojo> map = (Map<String, SysCodePojo>) EhCacheUtil.hget("sysCode", typeFlag);
    Map<String,Object> paramMap = Maps.newHashMap();
    String codeName = "";
    // A non-empty cached map is final: a code missing from it yields an empty name, with no
    // database fallback.
    if(map != null && !map.isEmpty()){
      SysCodePojo sysCodePojo = map.get(code);
      if(sysCodePojo !=null){
        codeName = sysCodePojo.getCodeName();
      }
    }else{
      // Only when the cache has no map for typeFlag is SysCodeService queried, using the first
      // returned row's name.
      paramMap.put("code",code);
      paramMap.put("typeFlag",typeFlag);
      List<SysCodeListDto> list = sysCodeService.getList(paramMap);
      if(list != null && CollectionUtils.isNotEmpty(list)){
        codeName = list.get(0).getCodeName();
      }
    }
    return codeName;
  }

  /**
   * 过滤掉关系代码为06、07的记录，并填充关系名称和迁移类型名称
   */
  private List<IFamilyMemberRelationPojo> fillCodeName(List<IFamilyMemberRelationPojo> list){
    if(CollectionUtils.isEmpty(list)){
      return list;
    }

    // Rows with relation code 06 or 07 are dropped into a new list; the caller's list is not
    // changed.
    list = list.stream().filter(po -> !StringUtils.equals("06", po.getRelationCode()) && !StringUtils.equals("07", po.getRelationCode())).collect(Collectors.toList());

    for (IFamilyMemberRelationPojo pojo : list) {
      String relationCode = pojo.getRelationCode();
      // The name is read with the original two-digit code before relationCodeMap rewrites it; a
      // row with code 02 named 丈夫 ends with relation 配偶 and relationCode 2.
      String relation = getSysCodeName(relationCode,"relation");
      if (relationMap.containsKey(relation)){
        relation = relationMap.get(relation);
      }
      if (relationCodeMap.containsKey(relationCode)){
        relationCode = relationCodeMap.get(relationCode);
        pojo.setRelationCode(relationCode);
      }
      pojo.setRelation(relation);
      // Move type names come from the emigCtg code type, keyed by the row's moveTypeCode.
      String moveType = getSysCodeName(pojo.getMoveTypeCode(),"emigCtg");
      pojo.setMoveType(moveType);
    }
    return list;
  }

}
