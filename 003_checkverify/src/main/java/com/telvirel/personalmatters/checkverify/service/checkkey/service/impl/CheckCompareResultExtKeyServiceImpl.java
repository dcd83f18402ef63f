/*
 * Persists a check result for one row of t_check_name_list_key and registers itself at startup as
 * the handler under key 1. When the DTO id is present, the old ext row for that resultId is
 * deleted first. Opinion rows are replaced only when clyjs is given. A result-sum id is then
 * obtained from CheckResulsumService, the new ext row is inserted, and that id is written back
 * onto the name list row.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResultRecevieDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultKeyExtPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultKeyOpinionPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameLiskeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemeKeyPojo;
import com.telvirel.personalmatters.checkverify.util.ServiceManagerUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Service;

/**
 * 重点人员
 */
@Service
public class CheckCompareResultExtKeyServiceImpl extends CheckCompareResultExtAbstractServiceImpl implements
    InitializingBean {

  @Override
  public int disposeCheckCompareResultExt(CheckCompareResultRecevieDto queryParam) {
    // A blank id means nothing is deleted or written, and 0 is returned.
    if(StringUtils.isNotBlank(queryParam.getId())){
      Map<String , Object> param = new HashMap<>();
      param.put("resultId", StringUtils.isBlank(queryParam.getId()) ? "default" : queryParam.getId());
      param.put("tableName", "t_check_compare_result_key_ext");
      //删除
      this.getCheckCompareResultKeyExtMapper().commonDeleteByParam(param);

      CheckCompareResultKeyExtPojo checkCompareResultKeyExtPojo = this.packageReceiveDto(queryParam);
      // When clyjs is blank, earlier opinion rows stay untouched; only a non-blank list deletes
      // them and inserts the new set.
      if(StringUtils.isNotBlank(queryParam.getClyjs())) {
        //删除 意见
        param.put("tableName_opinion", "t_check_compare_result_key_opinion");
        this.getCheckCompareResultKeyOpinionMapper().commonDeleteByParam(param);
        List<CheckCompareResultKeyOpinionPojo> pojos = this.packageReceiveOpinionDto(queryParam);
        //插入到 子表
        this.getCheckCompareResultKeyOpinionMapper().commonInsertPojos(pojos, "t_check_compare_result_key_opinion");
      }
      // This reads the name list row by the DTO id, so that row and its scheme row must already
      // exist; a missing name list row makes pojo null and the next access throws
      // NullPointerException.
      String resultSumId = this.getResultSumId(queryParam);
      //插入到 核实表 中
      int result = this.getCheckCompareResultKeyExtMapper().commonInsert(checkCompareResultKeyExtPojo, "t_check_compare_result_key_ext");
      //更新 name_list_key 的核实结果汇总id
      CheckNameLiskeyPojo checkNameLiskeyPojo = new CheckNameLiskeyPojo();
      // The DTO id serves both as the ext row's resultId and as this name list row's primary key.
      checkNameLiskeyPojo.setId(queryParam.getId());
      checkNameLiskeyPojo.setResultSumId(resultSumId);
      this.getCheckNameLiskeyMapper().commonUpdate(checkNameLiskeyPojo , "t_check_name_list_key");
      // Only the ext insert count is returned; the update's outcome is not reflected.
      return result;
    }
    return 0;
  }

  /**
   * Combines the name list row and its scheme row, including the scheme's keyCheckDate, with the
   * parsed result and opinions. It passes the row's previous resultSumId so the summary service
   * can continue from it.
   */
  private String getResultSumId(CheckCompareResultRecevieDto queryParam) {
    Integer checkResult = queryParam.getCheckResult();
    // A null checkResult is sent to the summary as 0.
    if(checkResult == null){
      checkResult = 0;
    }
    String clyjs = queryParam.getClyjs();
    List<Integer> iclyjsList = new ArrayList<>();
    // For example "2,5" becomes [2, 5]; a blank clyjs sends an empty list.
    if(StringUtils.isNotBlank(clyjs)) {
      String[] clyjsArr = clyjs.split(",");
      List<String> clyjsList = Arrays.asList(clyjsArr);
      for (String c: clyjsList) {
        Integer integer = Integer.valueOf(c);
        iclyjsList.add(integer);
      }
    }
    //1.查询出 name_key
    CheckNameLiskeyPojo pojo = this.getCheckNameLiskeyMapper().commonGetById(queryParam.getId(), "t_check_name_list_key");

    //2.查询 scheme_key 判定用的
    CheckSchemeKeyPojo pojo2 = this.getCheckSchemeKeyMapper().commonGetById(pojo.getSchemeKeyId(), "t_check_scheme_key");
    //3.继承上次新的核查结果id 同步 核实结果表
    String sumId = this.getCheckResulsumService().syncCheckResultSum(pojo.getResultSumId(),  pojo.getName(),
        pojo.getIdCard(),
        pojo2.getKeyCheckDate(),
        pojo.getId(),
        checkResult, iclyjsList, 0);
    // This id is what disposeCheckCompareResultExt stores on the name list row.
    return sumId;
  }


  /**
   * Runs after Spring injects dependencies, so anything looking up key 1 in ServiceManagerUtil
   * gets this fully wired bean.
   */
  @Override
  public void afterPropertiesSet() throws Exception {
    // 系统启动 初始化
    ServiceManagerUtil.putService(1, this);
  }
}
