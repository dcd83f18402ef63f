/*
 * Exposes HTTP endpoints under /API/CheckAuditProcess that read one checked person's comparison
 * data, save an overall comparison result, and export table files for a list of persons. Each
 * handler gets the audit process service from BranchServiceManagerUtil at call time and passes it
 * the Word-export flag from CheckProfileManager. After the service call, read and export handlers
 * build an operation-log text from the hanhao, name and idcard entries that getHanhaoorPicihao
 * returns, and hand it to AuthUtil. Export handlers always run autoCompare on the same id lists
 * before asking the service for the table, and return the service's string as the response data.
 */
package com.telvirel.personalmatters.checkverify.api.checkrandom.checkauditprocess;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResultRecevieDto;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckCompareResultCommonService;
import com.telvirel.personalmatters.checkverify.service.checkprofile.CheckProfileManager;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.CheckAuditProcessService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckAutoCompareService;
import com.telvirel.personalmatters.checkverify.util.BranchServiceManagerUtil;
import com.telvirel.personalmatters.checkverify.util.CheckverifyCommonUtil;
import com.telvirel.personalmatters.checkverify.util.ServiceManagerUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.annotation.OfflineDownload;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 查询结果比对
 *
 */
@RestController
@RequestMapping("/API/CheckAuditProcess")
public class CheckAuditProcessController {

    /**
     * Supplies shouldExportCompareResultInWord(), which is read fresh on every request and passed
     * as a flag to each search call below.
     */
    @Autowired
    private CheckProfileManager checkProfileManager;
    /**
     * Used only to look up the labels (hanhao, name, idcard) that go into the operation-log text.
     */
    @Resource
    private CheckverifyCommonUtil checkverifyCommonUtil;
    /**
     * Each export handler calls it before the table search, so comparison results are produced for
     * the selected persons before the table is built.
     */
    @Autowired
    private CheckAutoCompareService checkAutoCompareService;


    /**
     * 查询查询结果比对数据
     *
     * @param id          核查人员id
     * @param basicId     核查人员流水号
     * @param type        区分
     */
    @Loginfo(operKind = "2", operType = "2", operatorFlag = true)
    @RequestMapping("/getAuditProcessData")
    public ReturnMsg getAuditProcessData(String id, String basicId, String type) {
        // The service is obtained per call through BranchServiceManagerUtil rather than injected
        // as a field.
        CheckAuditProcessService checkAuditProcessService = BranchServiceManagerUtil
                .getCheckAuditProcessService();
        // The map the service returns becomes the response data unchanged.
        Map<String, Object> resultMap = checkAuditProcessService.searchDataForAuditProcess(id, basicId, type, checkProfileManager.shouldExportCompareResultInWord());
        //log
        Map<String, String> picihao = checkverifyCommonUtil.getHanhaoorPicihao(type, id);
        // A key missing from the picihao map is concatenated as the text "null" rather than
        // failing.
        String log = "【查询结果比对】：保存" + picihao.get("hanhao") + "查核" + picihao.get("name") + "（身份证号：" + picihao.get("idcard") + "）的审核处理情况信息";
        // Only the log content is set here; unlike the export handlers, the log kind is left to
        // the @Loginfo operKind value.
        AuthUtil.setLogContent(log);
        return ReturnMsg.consSuccess(resultMap);
    }

    /**
     * 保存总库比对结果
     */
    @RequestMapping("/saveAuditProcessTotalResult")
    @ResponseBody
    public ReturnMsg saveAuditProcessTotalResult(CheckCompareResultRecevieDto params) {
        // Any exception from either step is caught and turned into a failure message, so callers
        // never see the exception itself.
        try {
            CheckAuditProcessService checkAuditProcessService = BranchServiceManagerUtil
                    .getCheckAuditProcessService();
            checkAuditProcessService.saveAuditProcessTotalResult(params);
            // The service is picked by the numeric value of params.getType(); a null or
            // non-numeric type throws NumberFormatException and lands in the catch block. The
            // total-result save on the line above has already run by then, and this method does
            // nothing to undo it.
            CheckCompareResultCommonService CheckCompareResultCommonService1 = ServiceManagerUtil.getService(Integer.parseInt(params.getType()));
            // Runs after the total result is saved, so the type-specific handling sees that saved
            // state.
            CheckCompareResultCommonService1.disposeCheckCompareResultExt(params);
            return ReturnMsg.consSuccess("保存成功");
        } catch (Exception e) {
            e.printStackTrace();
            return ReturnMsg.consFail("保存失败");
        }
    }

    /**
     * 导出五项表
     */
    @RequestMapping("/exportFive")
    @Loginfo(operKind = "5", operType = "2", operContent = "【查询结果比对】:导出五项表", operatorFlag = true)
    public ReturnMsg exportFive(@RequestParam("idList") List<String> idList, @RequestParam("idBasicIds") List<String> idBasicIds, String type, String batchId) throws Exception {
        // Assigned by the search call below; the empty string is never returned on a normal path.
        String pathMsg = "";
        // An exception here propagates out of the method because exportFive declares throws
        // Exception.
        checkAutoCompareService.autoCompare(idList, idBasicIds, type, batchId);
        CheckAuditProcessService checkAuditProcessService = BranchServiceManagerUtil
                .getCheckAuditProcessService();
        // Passes the label "Six" as the last argument; exportSix reaches this same call, so five-
        // and six-item exports produce identical requests to the service.
        pathMsg = checkAuditProcessService.searchDataForFiveTable(idList, idBasicIds, type, checkProfileManager.shouldExportCompareResultInWord(), batchId, "Six");

        //log
        Map<String, String> picihao = checkverifyCommonUtil.getHanhaoorPicihao(type, idList.get(0));
        // idList.get(0) is read just above, so an empty idList throws IndexOutOfBoundsException
        // after the export has already been produced. The count is idList.size(); idBasicIds is
        // not checked to be the same length.
        String log = "【查询结果比对】：导出" + picihao.get("hanhao") + "的" + idList.size() + "个查核人员五项表";
        // Overrides the log kind to "5" for this request, matching the operKind on the annotation.
        AuthUtil.setLogKind("5");
        AuthUtil.setLogContent(log);

        return ReturnMsg.consSuccess("导出成功！", pathMsg);
    }

    /**
     * 导出九项表
     */
    @RequestMapping("/exportNine")
    @Loginfo(operKind = "5", operType = "2", operContent = "【查询结果比对】:导出九项表", operatorFlag = true)
    @OfflineDownload(pathHolderType = 2)
    public ReturnMsg exportNine(@RequestParam("idList") List<String> idList, @RequestParam("idBasicIds") List<String> idBasicIds, String type, String batchId, String patrolFlag) throws Exception {
        String pathMsg = "";
        // Same order as exportFive: comparison first, then table search.
        checkAutoCompareService.autoCompare(idList, idBasicIds, type, batchId);
        CheckAuditProcessService checkAuditProcessService = BranchServiceManagerUtil
                .getCheckAuditProcessService();
        // patrolFlag becomes true only for the exact string "1"; null, "0" or any other value
        // gives false.
        pathMsg = checkAuditProcessService.searchDataForNineTable(idList, idBasicIds, type, checkProfileManager.shouldExportCompareResultInWord(), batchId, "1".equals(patrolFlag), "Nine");

        //log
        Map<String, String> picihao = checkverifyCommonUtil.getHanhaoorPicihao(type, idList.get(0));
        String log = "【查询结果比对】：导出" + picihao.get("hanhao") + "的" + idList.size() + "个查核人员九项表";
        AuthUtil.setLogKind("5");
        AuthUtil.setLogContent(log);

        return ReturnMsg.consSuccess("导出成功！", pathMsg);
    }

    /**
     * 导出十一项表
     */
    @RequestMapping("/exportEleven")
    @Loginfo(operKind = "5", operType = "2", operContent = "【查询结果比对】:导出十一项表", operatorFlag = true)
    public ReturnMsg exportEleven(@RequestParam("idList") List<String> idList, @RequestParam("idBasicIds") List<String> idBasicIds, String type, String batchId) {
        String pathMsg = "";
        try {

            // Both autoCompare and the table search are inside the try, so a failure in either
            // returns the failure message instead of throwing.
            checkAutoCompareService.autoCompare(idList, idBasicIds, type, batchId);
            CheckAuditProcessService checkAuditProcessService = BranchServiceManagerUtil
                    .getCheckAuditProcessService();
            pathMsg = checkAuditProcessService.searchDataForElevenTable(idList, idBasicIds, type, checkProfileManager.shouldExportCompareResultInWord(), batchId);
        } catch (Exception e) {
            e.printStackTrace();
            return ReturnMsg.consFail("十一项表导出失败！");
        }

        //log
        Map<String, String> picihao = checkverifyCommonUtil.getHanhaoorPicihao(type, idList.get(0));
        // Built outside the try, so an empty idList still throws here after a successful export.
        String log = "【查询结果比对】：导出" + picihao.get("hanhao") + "的" + idList.size() + "个查核人员十一项表";
        AuthUtil.setLogKind("5");
        AuthUtil.setLogContent(log);

        return ReturnMsg.consSuccess("导出成功！", pathMsg);
    }

    /**
     * 导出六项表
     */
    @RequestMapping("/exportSix")
    @Loginfo(operKind = "5", operType = "2", operContent = "【查询结果比对】:导出六项表", operatorFlag = true)
    public ReturnMsg exportSix(@RequestParam("idList") List<String> idList, @RequestParam("idBasicIds") List<String> idBasicIds, String type, String batchId) throws Exception {
        // Delegates wholesale, so the six-item export runs the five-item path, including its "Six"
        // label and its log text naming the five-item table.
        return exportFive(idList, idBasicIds, type, batchId);
    }

    /**
     * 导出十项表
     */
    @RequestMapping("/exportTen")
    @Loginfo(operKind = "5", operType = "2", operContent = "【查询结果比对】:导出十项表", operatorFlag = true)
    @OfflineDownload(pathHolderType = 2)
    public ReturnMsg exportTen(@RequestParam("idList") List<String> idList, @RequestParam("idBasicIds") List<String> idBasicIds, String type, String batchId, String patrolFlag) throws Exception {
        String pathMsg = "";
        // Identical to exportNine apart from the label passed to the search and the log text.
        checkAutoCompareService.autoCompare(idList, idBasicIds, type, batchId);
        CheckAuditProcessService checkAuditProcessService = BranchServiceManagerUtil
                .getCheckAuditProcessService();
        // Shares searchDataForNineTable with exportNine; the last argument "Ten" is the only
        // difference in the service call.
        pathMsg = checkAuditProcessService.searchDataForNineTable(idList, idBasicIds, type, checkProfileManager.shouldExportCompareResultInWord(), batchId, "1".equals(patrolFlag), "Ten");

        //log
        Map<String, String> picihao = checkverifyCommonUtil.getHanhaoorPicihao(type, idList.get(0));
        String log = "【查询结果比对】：导出" + picihao.get("hanhao") + "的" + idList.size() + "个查核人员十项表";
        AuthUtil.setLogKind("5");
        AuthUtil.setLogContent(log);

        return ReturnMsg.consSuccess("导出成功！", pathMsg);
    }

    /**
     * 查询查询结果比对数据（与 getAuditProcessData 相同）
     */
    @Loginfo(operKind = "2", operType = "2", operatorFlag = true)
    @RequestMapping("/getAuditProcessData2")
    public ReturnMsg getAuditProcessData2(String id, String basicId, String type) {
        CheckAuditProcessService checkAuditProcessService = BranchServiceManagerUtil
                .getCheckAuditProcessService();
        // Same arguments and same flag source as getAuditProcessData, so both endpoints return the
        // same map for the same input.
        Map<String, Object> resultMap = checkAuditProcessService.searchDataForAuditProcess(id, basicId, type, checkProfileManager.shouldExportCompareResultInWord());
        //log
        Map<String, String> picihao = checkverifyCommonUtil.getHanhaoorPicihao(type, id);
        String log = "【查询结果比对】：保存" + picihao.get("hanhao") + "查核" + picihao.get("name") + "（身份证号：" + picihao.get("idcard") + "）的审核处理情况信息";
        AuthUtil.setLogContent(log);
        return ReturnMsg.consSuccess(resultMap);
    }
}
