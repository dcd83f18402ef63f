/*
 * Turns a received check-result DTO into the rows written to storage: one ext record holding the
 * result fields and a list of opinion records parsed from the comma-separated clyjs string.
 * Subclasses use these packaging helpers in their own disposeCheckCompareResultExt, which this
 * class leaves returning 0. They reach the injected mappers and services through getters that
 * Lombok's @Data generates, because the fields are private. The packaging methods only build
 * objects and never touch the database.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResultRecevieDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.mapper.CheckCompareResultKeyExtMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.mapper.CheckCompareResultKeyOpinionMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultKeyExtPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultKeyOpinionPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.mapper.CheckNameLiskeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.mapper.CheckSchemeKeyMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckCompareResulkeyService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckCompareResultCommonService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckResulsumService;
import com.telvirel.personalmatters.common.util.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.Data;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 核实结果 公共方法抽象类
 */
@Service
@Data
public abstract class CheckCompareResultExtAbstractServiceImpl implements CheckCompareResultCommonService{

  @Autowired
  private CheckCompareResultKeyExtMapper checkCompareResultKeyExtMapper;
  @Autowired
  private CheckCompareResultKeyOpinionMapper checkCompareResultKeyOpinionMapper;
  @Autowired
  private CheckNameLiskeyMapper checkNameLiskeyMapper;
  @Autowired
  private CheckSchemeKeyMapper checkSchemeKeyMapper;
  @Autowired
  private CheckResulsumService checkResulsumService;
  @Autowired
  private CheckCompareResulkeyService checkCompareResulkeyService;


  /**
   * Default does no work and reports 0 rows; a concrete subclass must override this to persist
   * anything.
   */
  @Override
  public int disposeCheckCompareResultExt(CheckCompareResultRecevieDto queryParam) {
    return 0;
  }

  /**
   * 封装入库 补充剩余信息
   */
  protected CheckCompareResultKeyExtPojo packageReceiveDto(CheckCompareResultRecevieDto queryParam){
    // A fresh pojo per call, so packaging the same DTO twice gives two independent objects.
    CheckCompareResultKeyExtPojo pojo = new CheckCompareResultKeyExtPojo();
    pojo.setCclyyz(queryParam.getCclyyz() );
    pojo.setCclyyzFile(queryParam.getCclyyzFile());
    // Each date string is parsed with the pattern yyyy-MM-dd only when it is non-blank; a blank or
    // null string leaves that date field unset rather than failing in the parser.
    if(StringUtils.isNotBlank(queryParam.getClsj())) {
      pojo.setClsj(DateUtils.parse(queryParam.getClsj(), "yyyy-MM-dd"));
    }
    if(StringUtils.isNotBlank(queryParam.getDtAffectBegin())) {
      pojo.setDtAffectBegin(DateUtils.parse(queryParam.getDtAffectBegin(), "yyyy-MM-dd"));
    }
    if(StringUtils.isNotBlank(queryParam.getDtAffectEnd())) {
      pojo.setDtAffectEnd(DateUtils.parse(queryParam.getDtAffectEnd(), "yyyy-MM-dd"));
    }
    pojo.setGbchsqk(queryParam.getGbchsqk());
    pojo.setGbchsqkFile(queryParam.getGbchsqkFile());
    pojo.setCheckResult(queryParam.getCheckResult());
    pojo.setNrzj(queryParam.getNrzj());
    pojo.setNrzw(queryParam.getNrzw());
    pojo.setSfry(queryParam.getSfry());
    // resultId links the row to the DTO's id, while the row's own id is a new GUID, so each call
    // yields a different row id even for identical input.
    pojo.setResultId(queryParam.getId());
    pojo.setId(GuidUtil.get());
    return pojo;
  }

  /**
   * 封装 处理意见
   */
  protected List<CheckCompareResultKeyOpinionPojo> packageReceiveOpinionDto(CheckCompareResultRecevieDto queryParam){
    List<CheckCompareResultKeyOpinionPojo> pojos = new ArrayList<>();
    String clyjs = queryParam.getClyjs();
    // clyjs must not be null here; callers check it with isNotBlank first. For example "1,3" gives
    // two opinion pojos with clyj 1 and 3.
    String[] clyjsArr = clyjs.split(",");
    //循环一下
    List<String> clyjsList = Arrays.asList(clyjsArr);
    for (String clyj: clyjsList) {
      CheckCompareResultKeyOpinionPojo pojo = new CheckCompareResultKeyOpinionPojo();
      pojo.setMxId(GuidUtil.get());
      // ccFlag comes from type parsed as an integer only when type is non-blank; otherwise it
      // stays unset.
      if(StringUtils.isNotBlank(queryParam.getType())) {
        pojo.setCcFlag(Integer.valueOf(queryParam.getType()));
      }
      if(StringUtils.isNotBlank(queryParam.getType())) {
        pojo.setCcFlag(Integer.valueOf(queryParam.getType()));
      }
      // A non-numeric entry, including the empty piece in "1,,3", makes Integer.valueOf throw
      // NumberFormatException, so no list is returned.
      pojo.setClyj(Integer.valueOf(clyj));
      // Every opinion carries the same resultId as the ext row built from this DTO, which is how
      // the two tables are tied together.
      pojo.setResultId(queryParam.getId());

      pojos.add(pojo);
    }
    return pojos;
  }

}
