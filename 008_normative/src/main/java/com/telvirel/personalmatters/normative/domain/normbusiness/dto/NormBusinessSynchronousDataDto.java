package com.telvirel.personalmatters.normative.domain.normbusiness.dto;

import com.telvirel.personalmatters.normative.domain.normbusiness.pojo.NormBusinessBasicinfoPojo;
import com.telvirel.personalmatters.normative.domain.normbusiness.pojo.NormBusinessInfoPojo;
import com.telvirel.personalmatters.normative.domain.normbusiness.pojo.NormBusinessSituationPojo;
import com.telvirel.personalmatters.normative.domain.normbusiness.pojo.NormBusinessSpousePojo;

import java.util.List;

import lombok.Data;

/**
 * 同步的数据
 */
@Data
public class NormBusinessSynchronousDataDto {

    //基本信息
    private List<NormBusinessBasicinfoPojo> basicinfoList;
    //配偶信息
    private List<NormBusinessSpousePojo> spouseList;
    //学历信息
    private List<NormBusinessInfoPojo> infoList;
    //考核信息
    private List<NormBusinessSituationPojo> situationList;
    //相同身份证中改变的人
    private List<String> removeNormIds;
    //年度
    private String year;
}
