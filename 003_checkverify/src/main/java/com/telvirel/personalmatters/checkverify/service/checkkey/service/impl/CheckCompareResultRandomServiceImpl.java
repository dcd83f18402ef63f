/*
 * Stores the extended comparison result received for one random-screening name-list entry. It
 * replaces the entry's extension row and, when handling opinions are sent, its opinion rows as
 * well. It then brings the check result summary in step and writes the returned summary id back
 * onto the entry. The bean registers itself under service type 0 at startup.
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
 * 随机筛查处理接收扩展表数据处理类
 */
@Service
public class CheckCompareResultRandomServiceImpl extends CheckCompareResultExtAbstractServiceImpl implements InitializingBean {

    @Override
    public int disposeCheckCompareResultExt(CheckCompareResultRecevieDto queryParam) {
        // A blank id skips all writes and reports 0 rows.
        if (StringUtils.isNotBlank(queryParam.getId())) {
            Map<String, Object> param = new HashMap<>();
            param.put("resultId", queryParam.getId() == null ? "default" : queryParam.getId());
            param.put("tableName", "t_check_compare_result_ext");
            // Deleting first lets a repeated receive for the same id replace its extension data
            // instead of adding a second copy.
            this.getCheckCompareResultKeyExtMapper().commonDeleteByParam(param);
            CheckCompareResultKeyExtPojo checkCompareResultKeyExtPojo = packageReceiveDto(queryParam);
            // Opinion rows are rewritten only when clyjs is non-blank; otherwise the stored
            // opinions are left untouched.
            if (StringUtils.isNotBlank(queryParam.getClyjs())) {
                param.put("tableName_opinion", "t_check_compare_result_opinion");
                this.getCheckCompareResultKeyOpinionMapper().commonDeleteByParam(param);
                List<CheckCompareResultKeyOpinionPojo> pojos = packageReceiveOpinionDto(queryParam);
                this.getCheckCompareResultKeyOpinionMapper().commonInsertPojos(pojos, "t_check_compare_result_opinion");
            }
            // This must run before the name-list update below, because it reads the entry's
            // current resultSumId and hands it to the summary sync.
            String resultSumId = getResultSumId(queryParam);
            // The method's return value is the count from this insert alone, not from the opinion
            // or name-list writes.
            int result = this.getCheckCompareResultKeyExtMapper().commonInsert(checkCompareResultKeyExtPojo, "t_check_compare_result_ext");
            CheckNameLiskeyPojo checkNameLiskeyPojo = new CheckNameLiskeyPojo();
            // Only id and resultSumId are set, so only the summary link on the entry is meant to
            // change.
            checkNameLiskeyPojo.setId(queryParam.getId());
            checkNameLiskeyPojo.setResultSumId(resultSumId);
            this.getCheckNameLiskeyMapper().commonUpdate(checkNameLiskeyPojo, "t_check_name_list");
            return result;
        }
        return 0;
    }
    /**
     * A null check result is treated as 0, and clyjs is split on commas into integers, so "2,5"
     * becomes [2, 5]; a part such as " 5" or "" makes Integer.valueOf throw NumberFormatException.
     * The entry and its scheme are read by id, and their name, id card, key check date and
     * previous summary id go to syncCheckResultSum with a fixed last argument of 1, which returns
     * the summary id to store.
     */
    private String getResultSumId(CheckCompareResultRecevieDto queryParam) {
        Integer checkResult = queryParam.getCheckResult();
        checkResult=checkResult==null?0:checkResult;
        String clyjs = queryParam.getClyjs();
        List<Integer> iclyjsList=new ArrayList<>();
        if(StringUtils.isNotBlank(clyjs)){
            String[] clyjsArr = clyjs.split(",");
            List<String> clyjsList = Arrays.asList(clyjsArr);
            for (String c : clyjsList) {
                Integer integer = Integer.valueOf(c);
                iclyjsList.add(integer);
            }
        }
        CheckNameLiskeyPojo pojo = this.getCheckNameLiskeyMapper().commonGetById(queryParam.getId(), "t_check_name_list");
        CheckSchemeKeyPojo pojo2 = this.getCheckSchemeKeyMapper().commonGetById(pojo.getSchemeKeyId(), "t_check_scheme");

        String sumId = getCheckResulsumService().syncCheckResultSum(pojo.getResultSumId(), pojo.getName(), pojo.getIdCard(),pojo2.getKeyCheckDate(),pojo.getId(), checkResult.intValue(),iclyjsList,1);
        return sumId;
    }
    /**
     * 注册
     *
     * @throws Exception
     */
    @Override
    public void afterPropertiesSet() throws Exception {
        // Stores this bean in ServiceManagerUtil as service 0, the type used by the
        // random-screening flow.
        ServiceManagerUtil.putService(0, this);
    }
}
