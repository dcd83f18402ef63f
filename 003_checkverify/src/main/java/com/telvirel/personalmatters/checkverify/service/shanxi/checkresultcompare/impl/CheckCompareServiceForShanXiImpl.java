/*
 * Compares check results for the ShanXi branch by reusing the TianJin branch: the search list,
 * item comparison and result loading are forwarded to the service looked up under the TianJin
 * version. Only saving is handled here. When the DTO's save flag is set, the per-item results and
 * contents are folded into one total result and one numbered total content on the result pojo. The
 * pojo is then written through the TianJin mapper. In every case the DTO gets the result id,
 * whether or not anything was written.
 */
package com.telvirel.personalmatters.checkverify.service.shanxi.checkresultcompare.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSearchDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareDto;
import com.telvirel.personalmatters.checkverify.domain.tianjin.checkresultcompare.mapper.CheckCompareForTJMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl.CheckCompareServiceImpl;
import com.telvirel.personalmatters.checkverify.util.BranchServiceManagerUtil;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.constants.CommonConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 陕西的核查结果比对
 */
@Service
public class CheckCompareServiceForShanXiImpl extends CheckCompareServiceImpl {

    /**
     * Mapper shared with the TianJin branch; its update in saveCheckCompareResult is the only
     * write this class makes.
     */
    @Autowired
    private CheckCompareForTJMapper checkCompareForTJMapper;

    @Override
    public String getVersion() {
        return BranchVersionEnum.ShanXi.getVersion();
    }

    @Override
    public List<BusinessSearchDto> getSearchList9(String id, String type, String basicId) {
        // Looks up the TianJin implementation by its version string and forwards every argument
        // unchanged, so ShanXi gets TianJin's search list.
        CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService(BranchVersionEnum.TianJin.getVersion());
        return checkCompareService.getSearchList9(id, type, basicId);
    }

    @Override
    public CheckCompareDto compare8(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type, String again) {
        // Same TianJin delegation; the returned CheckCompareDto has the again, first and save
        // flags that later decide what saveCheckCompareResult does.
        CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService(BranchVersionEnum.TianJin.getVersion());
        return checkCompareService.compare8(checkCompareResult, id, basicId, type, again);
    }

    @Override
    public void getResult(CheckCompareResultPojo result, String type) {
        // Nothing is returned, so any effect of the TianJin implementation lands on the passed
        // pojo.
        CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService(BranchVersionEnum.TianJin.getVersion());
        checkCompareService.getResult(result, type);
    }

    @Override
    public void saveCheckCompareResult(CheckCompareResultPojo checkCompareResult, CheckCompareDto checkCompareDto) {
        // 仅在再次查询、首次查询或整体更新时存库
        if (checkCompareDto.isAgainFlag() || checkCompareDto.isFirstFlag() || checkCompareDto.isSaveFlag()) {
            // Only a full update recomputes the totals; the again and first cases write the pojo
            // as it stands.
            if(checkCompareDto.isSaveFlag()){
                //整体更新时合并比对结果内容
                StringBuffer totalContent = new StringBuffer();
                // This collector is handed to every calCompareResult call and to
                // handleBusinessForMe, and whatever they add, in call order, becomes the items of
                // the total content.
                List<String> noList = new ArrayList<>();
                Map<String, Boolean> resultFlagMap = new HashMap<>();
                // Both keys are seeded with false, so the Boolean reads below have values to
                // unbox.
                resultFlagMap.put("resultFlag3", false); //一部分有比对结果
                resultFlagMap.put("resultFlag2", false); //全部无比对结果
                // 户籍（户&人）
                calCompareResult(checkCompareResult.getHyResult(), checkCompareResult.getHyContent(), noList, resultFlagMap);
                // 护照
                calCompareResult(checkCompareResult.getPassportResult(), checkCompareResult.getPassportContent(), noList, resultFlagMap);
                // 出国（境）
                calCompareResult(checkCompareResult.getAbroadResult(), checkCompareResult.getAbroadContent(), noList, resultFlagMap);
                // 港澳通行证
                calCompareResult(checkCompareResult.getExitCardResult(), checkCompareResult.getExitCardContent(), noList, resultFlagMap);
                // 台湾通行证
                calCompareResult(checkCompareResult.getExitResult(), checkCompareResult.getExitContent(), noList, resultFlagMap);
                // 移民
                calCompareResult(checkCompareResult.getEmigrateResult(), checkCompareResult.getEmigrateContent(), noList, resultFlagMap);
                // 未移民
                calCompareResult(checkCompareResult.getUnemigrateResult(), checkCompareResult.getUnemigrateContent(), noList, resultFlagMap);
                // 房产
                calCompareResult(checkCompareResult.getHouseResult(), checkCompareResult.getHouseContent(), noList, resultFlagMap);
                //投资企业
                calCompareResult(checkCompareResult.getInvestResult(), checkCompareResult.getInvestContentForTJ(),noList, resultFlagMap);

                // Runs after the nine item categories. The returned map supplies the business text
                // and the hasNine marker that is used when numbering items.
                Map<String, String> businessContentForMeMap = super.handleBusinessForMe(checkCompareResult, noList, resultFlagMap);

                String businessContentForMe = businessContentForMeMap.get("businessContentForMe");
                String hasNine = businessContentForMeMap.get("hasNine");
                String hasMe = businessContentForMeMap.get("hasMe");

                boolean resultFlag3 = resultFlagMap.get("resultFlag3");
                boolean resultFlag2 = resultFlagMap.get("resultFlag2");
                String totalResult;
                // With neither flag set the total is ALL_SAME. resultFlag3 is tested before
                // resultFlag2, so when both are set the total is DIFFERENT, and only resultFlag2
                // alone gives BASIC_SAME.
                if(!resultFlag3 && !resultFlag2){ //全部一致
                    totalResult = CommonConstants.ALL_SAME;
                    if(StringUtils.isNotEmpty(businessContentForMe)){
                        totalContent.append(businessContentForMe);
                    }
                }else if(resultFlag3){ //部分有比对结果，按照序号排列
                    totalResult = CommonConstants.DIFFERENT;
                    if (noList.size() > 1) {
                        // Each item gets "n．" with n = index + 1 unless hasIndex says it is
                        // already numbered, and each is followed by the two characters backslash
                        // and n; e.g. items "A。" and "B。" give "1．A。\\n2．B。\\n".
                        CheckVerifyUtils.forEach(noList, (index, content) -> {
                            if (super.hasIndex(hasNine, content)) { //已有编号的内容不再加序号
                                totalContent.append(content);
                                totalContent.append("\\n");
                            } else {
                                totalContent.append(index + 1);
                                totalContent.append("．");
                                totalContent.append(content);
                                totalContent.append("\\n");
                            }
                        });
                        // Drops the separator after a final item ending in 。, turning the example
                        // above into "1．A。\\n2．B。"; the length check keeps the substring in
                        // bounds.
                        if (StringUtils.isNotEmpty(totalContent.toString()) && totalContent.length() >= 3) {
                            if ("。\\n".equals(totalContent.substring(totalContent.length() - 3, totalContent.length()))) {
                                totalContent.replace(totalContent.length() - 3, totalContent.length(), "。");
                            }
                        }
                    } else if (noList.size() == 1) {
                        // A single item is copied as it is, without a number or separator; an
                        // empty noList leaves the content empty.
                        totalContent.append(noList.get(0));
                    }
                }else{ //全部无比对结果
                    totalResult = CommonConstants.BASIC_SAME;
                    if(StringUtils.isNotEmpty(businessContentForMe)){
                        // Here the business text is the only item, so it is numbered 1.
                        totalContent.append(1);
                        totalContent.append("．");
                        totalContent.append(businessContentForMe);
                    }
                }
                checkCompareResult.setTotalContent(totalContent.toString());
                checkCompareResult.setTotalResult(totalResult);
            }

            // Reached for the again, first and save flags alike; the pojo is written whether or
            // not the totals were recomputed.
            checkCompareForTJMapper.updateCheckCompareResult(checkCompareResult);
            checkCompareDto.setResultId(checkCompareResult.getId());
        } else {
            // With no flag set nothing is written, and the caller still gets the existing result
            // id.
            checkCompareDto.setResultId(checkCompareResult.getId());
        }
    }
}
