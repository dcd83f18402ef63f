package com.telvirel.personalmatters.inputreport.service.acceptEntrust;

import com.telvirel.personalmatters.inputreport.domain.acceptEntrust.pojo.AcceptCheckEntrustPojo;
import com.telvirel.personalmatters.inputreport.domain.acceptEntrust.pojo.AcceptCheckNameListPojo;
import com.telvirel.personalmatters.inputreport.domain.acceptEntrust.pojo.AcceptFeedbackPojo;
import com.telvirel.personalmatters.inputreport.domain.acceptEntrust.pojo.AcceptNameListEntrustMapPojo;

import java.util.List;

/**
 * 接收监督检查委托数据
 */
public interface AcceptEntrustService {

    /**
     * 监督检查委托
     */
    int saveOrUpdateCheckEntrust(AcceptCheckEntrustPojo entrust);

    /**
     * 监督检查反馈
     */
    int saveOrUpdateCheckFeedback(AcceptFeedbackPojo feedback);

    /**
     * 委托人员清单复核关联表
     */
    int saveNameListEntrustMap(List<AcceptNameListEntrustMapPojo> pojos);

    /**
     * 委托人员复核清单（重点检查类型）
     */
    int saveOrUpdateCheckNameListKey(List<AcceptCheckNameListPojo> pojos);

    /**
     * 委托人员复核清单
     */
    int saveOrUpdateCheckNameList(List<AcceptCheckNameListPojo> pojos);

    /**
     * 本机构代码，用作委托编号前缀
     */
    String getOrgan();

    /**
     * 已接收的全部委托id
     */
    List<String> getEntrustIdList();
}
