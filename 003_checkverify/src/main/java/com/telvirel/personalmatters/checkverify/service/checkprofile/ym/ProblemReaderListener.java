/*
 * Collects the problem-sheet rows that EasyExcel binds to CheckFbYmProblem into a list owned by
 * the caller. Each kept row is stamped with the current user's id and the time it was read.
 */
package com.telvirel.personalmatters.checkverify.service.checkprofile.ym;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbYmProblem;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class ProblemReaderListener extends AnalysisEventListener<CheckFbYmProblem> {

    private List<CheckFbYmProblem> data;

    public ProblemReaderListener(List<CheckFbYmProblem> refDataList) {
        this.data = refDataList;
    }

    @Override
    public void invoke(CheckFbYmProblem checkFbYmProblem, AnalysisContext analysisContext) {
        // Rows missing a serial number or an id card are dropped before any stamping.
        if (StringUtils.isBlank(checkFbYmProblem.getSerialNum())
                || StringUtils.isBlank(checkFbYmProblem.getIdCard())) {
            return;
        }
        checkFbYmProblem.setCreateBy(AuthUtil.getUser().getUserId());
        checkFbYmProblem.setCreateDate(new Date());
        this.data.add(checkFbYmProblem);
    }

    private String valueOf(Object o) {
        if (Objects.isNull(o)) {
            return null;
        }
        return String.valueOf(o);
    }

    /**
     * Nothing runs after the sheet; the caller reads the filled list once doRead returns.
     */
    @Override
    public void doAfterAllAnalysed(AnalysisContext analysisContext) {
    }
}
