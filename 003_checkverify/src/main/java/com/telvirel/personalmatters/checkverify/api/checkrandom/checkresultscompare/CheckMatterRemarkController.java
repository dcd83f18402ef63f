/*
 * Serves the remark rows for a record at /API/CheckMatterRemark/getRemark by passing basicId and
 * type straight to CheckCompareMapper.getRemark.
 */
package com.telvirel.personalmatters.checkverify.api.checkrandom.checkresultscompare;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper.CheckCompareMapper;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/API/CheckMatterRemark")
public class CheckMatterRemarkController {
    @Autowired
    private CheckCompareMapper checkCompareMapper;

    @RequestMapping("/getRemark")
    public ReturnMsg getRemark(String basicId,String type){
        List<Map<String,Object>> remark = checkCompareMapper.getRemark(basicId,type);
        // The row list, one map per row, is wrapped as a success result with an empty message,
        // whether or not any rows were found.
        return ReturnMsg.consSuccess(remark, "");
    }
}
