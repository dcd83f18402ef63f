/*
 * Stores uploaded report files on disk and, before a new import, removes rows left by earlier
 * imports. uploadData writes each multipart file of a request into a dataExport folder under the
 * class path and returns the path of the last one written. The three public clear methods pass the
 * same parameter map, unchanged, to the delete methods of the injected services, one after another
 * inside one Spring transaction. A runtime exception from any service therefore rolls back the
 * deletes already made in that call. isDataExist2 reuses isDataExist and adds incomplete-file
 * rows, while clearDulyExist covers the due-today services.
 */
package com.telvirel.personalmatters.inputreport.util;

import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.service.abroad.IAbroadService;
import com.telvirel.personalmatters.inputreport.service.abroadNo.IAbroadNoService;
import com.telvirel.personalmatters.inputreport.service.business.IBusinessService;
import com.telvirel.personalmatters.inputreport.service.criminal.ICriminalService;
import com.telvirel.personalmatters.inputreport.service.deformity.IDeformityService;
import com.telvirel.personalmatters.inputreport.service.duly.basicinfo.DulyBasicInfoService;
import com.telvirel.personalmatters.inputreport.service.duly.basicinfo.DulyOverdueService;
import com.telvirel.personalmatters.inputreport.service.duly.basicinfo.DulySpouseService;
import com.telvirel.personalmatters.inputreport.service.duly.firsttime.DulyHonorService;
import com.telvirel.personalmatters.inputreport.service.duly.firsttime.DulyInstigateService;
import com.telvirel.personalmatters.inputreport.service.duly.firsttime.DulyInvitationService;
import com.telvirel.personalmatters.inputreport.service.duly.firsttime.DulyMatterService;
import com.telvirel.personalmatters.inputreport.service.duly.firsttime.DulyMediaInterviewService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyAbroadService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyBusinessService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyCriminalResultService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyCriminalService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyEmigrateService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyEmployService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyFamilyChangeService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyIntermarryService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyLoseTrustService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyMarriageService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyPassportService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulySeriousIllnessService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulySocialAccountService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyStationedAbroadService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyWorkAvoidService;
import com.telvirel.personalmatters.inputreport.service.emigrate.IEmigrateService;
import com.telvirel.personalmatters.inputreport.service.employ.IEmployService;
import com.telvirel.personalmatters.inputreport.service.fund.IFundService;
import com.telvirel.personalmatters.inputreport.service.house.IHouseService;
import com.telvirel.personalmatters.inputreport.service.income.IIncomeService;
import com.telvirel.personalmatters.inputreport.service.incomplete.IIncompleteService;
import com.telvirel.personalmatters.inputreport.service.insurance.IInsuranceService;
import com.telvirel.personalmatters.inputreport.service.intermarry.IIntermarryFsService;
import com.telvirel.personalmatters.inputreport.service.intermarry.IIntermarryHmtService;
import com.telvirel.personalmatters.inputreport.service.marriage.IMarriageService;
import com.telvirel.personalmatters.inputreport.service.other.IOtherMattersService;
import com.telvirel.personalmatters.inputreport.service.overseas.IOverseasDepositService;
import com.telvirel.personalmatters.inputreport.service.overseas.IOverseasInvestService;
import com.telvirel.personalmatters.inputreport.service.passporno.IPassportNoService;
import com.telvirel.personalmatters.inputreport.service.passport.IPassportService;
import com.telvirel.personalmatters.inputreport.service.salary.ISalaryService;
import com.telvirel.personalmatters.inputreport.service.spouse.ISpouseService;
import com.telvirel.personalmatters.inputreport.service.stationed.IStationedAbroadService;
import com.telvirel.personalmatters.inputreport.service.stock.IStockRemarkService;
import com.telvirel.personalmatters.inputreport.service.stock.IStockService;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.io.FilenameUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.multipart.commons.CommonsMultipartResolver;

/**
 * 导出相关处理。
 *
 */
@Component("ReviceReportUtilService")
public class ReviceReportUtil {
    /**
     * 个人事项
     **/
    @Autowired
    private ISpouseService spouseService;
    /**
     * isDataExist clears the services in this personal group with deletePreData, and it clears the
     * spouse service above with the same call near the end of its list.
     */
    @Autowired
    private IMarriageService marriageService;
    @Autowired
    private IPassportService passportService;
    @Autowired
    private IPassportNoService passpornoService;
    @Autowired
    private IAbroadService abroadService;
    @Autowired
    private IAbroadNoService aboradNoService;

    @Autowired
    private IIntermarryFsService intermarryFsService;
    @Autowired
    private IIntermarryHmtService intermarryHmtService;
    @Autowired
    private IEmigrateService emigrateService;
    @Autowired
    private IStationedAbroadService stationedAbroadService;
    @Autowired
    private IEmployService employService;

    @Autowired
    private ICriminalService criminalService;

    /**
     * 财产事项
     **/
    @Autowired
    private ISalaryService salaryService;
    /**
     * The property services from here down are cleared by isDataExist in the same pass as the
     * personal ones.
     */
    @Autowired
    private IIncomeService incomeService;
    @Autowired
    private IHouseService houseService;
    @Autowired
    private IStockService stockService;
    @Autowired
    private IFundService fundService;
    @Autowired
    private IInsuranceService insuranceService;
    @Autowired
    private IBusinessService businessService;
    @Autowired
    private IOverseasDepositService overseasDepositService;
    @Autowired
    private IOverseasInvestService overseasInvestService;

    @Autowired
    private IOtherMattersService otherMattersService;
    @Autowired
    private IDeformityService deformityService;
    @Autowired
    private IStockRemarkService stockRemarkService;
    /**
     * 不完整文件
     **/
    @Autowired
    private IIncompleteService iIncompleteService;

    /**
     * 今日到期
     */

    ///persion basic
    @Autowired
    private DulyBasicInfoService dulyBasicInfoService;
    /**
     * The duly services from here on are called only from isDataExistForDuly, some of them through
     * more than one delete method.
     */
    @Autowired
    private DulyOverdueService dulyOverdueService;
    @Autowired
    private DulySpouseService dulySpouseService;
    //persion firsttime
    @Autowired
    private DulyHonorService dulyHonorService;
    @Autowired
    private DulyInstigateService dulyInstigateService;
    @Autowired
    private DulyInvitationService dulyInvitationService;
    @Autowired
    private DulyMatterService dulyMatterService;
    @Autowired
    private DulyMediaInterviewService dulyMediaInterviewService;
    ///persion notime
    @Autowired
    private DulyAbroadService dulyAbroadService;
    @Autowired
    private DulyBusinessService dulyBusinessService;
    @Autowired
    private DulyCriminalResultService dulyCriminalResultService;
    @Autowired
    private DulyCriminalService dulyCriminalService;
    @Autowired
    private DulyEmigrateService dulyEmigrateService;
    @Autowired
    private DulyEmployService dulyEmployService;
    @Autowired
    private DulyFamilyChangeService dulyFamilyChangeService;
    @Autowired
    private DulyIntermarryService dulyIntermarryService;
    @Autowired
    private DulyLoseTrustService dulyLoseTrustService;
    @Autowired
    private DulyMarriageService dulyMarriageService;
    @Autowired
    private DulyPassportService dulyPassportService;
    @Autowired
    private DulySeriousIllnessService dulySeriousIllnessService;
    @Autowired
    private DulySocialAccountService dulySocialAccountService;
    @Autowired
    private DulyStationedAbroadService dulyStationedAbroadService;
    @Autowired
    private DulyWorkAvoidService dulyWorkAvoidService;

    public static AtomicInteger AtomicInteger;

    /**
     * 文件  上传
     *
     * @param request 请求
     * @return 存储路径
     * @throws IllegalStateException 非法状态异常
     * @throws IOException           IO异常
     */
    public String uploadData(HttpServletRequest request) throws IllegalStateException, IOException {

        // Stays empty when the request is not multipart or carries no file, so callers get ""
        // rather than null in those cases.
        String filepath = "";
        // The resolver is built on each call from the session's servlet context and is used here
        // only to test whether the request is multipart.
        CommonsMultipartResolver multipartResolver = new CommonsMultipartResolver(request.getSession()
                .getServletContext());

        String path = PathUtils.getClassPath();
        // The class path may come back URL-encoded, for example with a space as %20, and decoding
        // it as UTF-8 turns it back into a file system path; URLDecoder also turns '+' into a
        // space.
        path = URLDecoder.decode(path, "utf-8");
        File dir = null;
        // The path is joined directly to "static", so it must already end with a separator; for
        // "/app/classes/" the folder is "/app/classes/static/dataExport".
        dir = new File(path + "static" + File.separator + "dataExport");

        // mkdirs creates missing parent folders and returns false when the folder already exists;
        // the result is ignored, so a folder that cannot be created only shows up when the later
        // write fails with an IOException.
        dir.mkdirs();

        if (multipartResolver.isMultipart(request)) {
            // The cast needs the framework to have already wrapped the request as a
            // MultipartHttpServletRequest, because isMultipart only inspects the request and does
            // not wrap it.
            MultipartHttpServletRequest multiRequest = (MultipartHttpServletRequest)
                    request;
            Iterator iter = multiRequest.getFileNames();

            // Every file field name is visited and each file is written, but filepath is
            // overwritten each time. With uploads "a.xls" then "b.xls", both land in dataExport
            // and ".../dataExport/b.xls" is returned; a second file with the same bare name
            // replaces the first.
            while (iter.hasNext()) {
                MultipartFile file = multiRequest.getFile(iter.next().toString());
                // getFile returns null when no file is bound to the name, and that entry is
                // skipped.
                if (file != null) {
                    // keep only the bare file name so the upload stays inside dataExport
                    filepath = path + "static" + File.separator + "dataExport" +
                            File.separator + FilenameUtils.getName(file.getOriginalFilename());
                    // MultipartFile.transferTo replaces an existing file at the target; an
                    // IOException here ends the method without returning any path.
                    file.transferTo(new File(filepath));
                }
            }
        }
        return filepath;
    }

    /**
     * 根据最新导入文件，将旧数据默认家庭成员标注为退出的删除
     *
     * @param param 查询参数
     */
    @Transactional
    public void isDataExist(Map<String, Object> param) {
        //个人信息下所有的表内容。（填充内容的部分）

        //个人事项
        marriageService.deletePreData(param);
        // Return values are ignored, so the number of rows one service removes has no effect on
        // the calls after it; every service reads whatever keys it needs from the same map.
        passportService.deletePreData(param);
        passpornoService.deletePreData(param);
        abroadService.deletePreData(param);
        aboradNoService.deletePreData(param);
        intermarryFsService.deletePreData(param);
        intermarryHmtService.deletePreData(param);
        emigrateService.deletePreData(param);
        stationedAbroadService.deletePreData(param);
        employService.deletePreData(param);
        criminalService.deletePreData(param);

        //财产事项

        salaryService.deletePreData(param);
        incomeService.deletePreData(param);
        houseService.deletePreData(param);
        stockService.deletePreData(param);
        fundService.deletePreData(param);
        insuranceService.deletePreData(param);
        businessService.deletePreData(param);
        overseasDepositService.deletePreData(param);
        overseasInvestService.deletePreData(param);

        // These calls sit outside the personal and property headings but run in the same pass and
        // the same transaction.
        otherMattersService.deletePreData(param);
        deformityService.deletePreData(param);
        spouseService.deletePreData(param);
        stockRemarkService.deletePreData(param);
    }

    /**
     * 根据最新导入文件，将旧数据不完整按钮选择后的删除。
     *
     * @param param 查询参数
     */
    @Transactional
    public void isDataExist2(Map<String, Object> param) {
        // This call goes to this object directly, not through Spring's proxy, so the deletes run
        // inside the transaction opened for isDataExist2, and a failure in either part rolls back
        // both.
        isDataExist(param);

        // Incomplete-file rows are removed only on this path and only after all the other tables;
        // calling isDataExist alone leaves them in place.
        iIncompleteService.deletePreData(param);
    }

    /**
     * clearPreRecordForDuly
     *
     * @param param
     */
    @Transactional
    public void clearDulyExist(Map<String, Object> param) {
        // Spring cannot proxy the private method, so its deletes get their transaction from this
        // public method.
        isDataExistForDuly(param);
    }

    /**
     * 根据最新导入文件，将旧数据今日到期按钮选择后的删除。
     *
     * @param param
     */
    private void isDataExistForDuly(Map<String, Object> param) {
        //persion basicinfo


        dulyOverdueService.deletePreData(param);
        // Of the basic-info group, only the overdue and spouse services are cleared here.
        dulySpouseService.deletePreData(param);
        //persion firsttime
        dulyHonorService.deletePreData(param);
        dulyInstigateService.deletePreData(param);
        dulyInvitationService.deletePreData(param);
        // The matter service has two separate delete methods, deleteNoPreData and
        // deleteFirstPreData, and both are called so that all of its data is cleared; abroad and
        // passport follow the same pattern below.
        dulyMatterService.deleteNoPreData(param);
        dulyMatterService.deleteFirstPreData(param);
        dulyMediaInterviewService.deletePreData(param);

        ///persion notime
        dulyAbroadService.deletePreData(param);
        dulyAbroadService.deleteNoPreData(param);
        dulyBusinessService.deletePreData(param);
        // The business service has three delete methods, for its base rows and for the
        // agency-business and stock-business rows, and each is called in turn.
        dulyBusinessService.deletePreDataForAgencyBusiness(param);
        dulyBusinessService.deletePreDataForStockBusiness(param);
        dulyCriminalResultService.deletePreData(param);
        dulyCriminalService.deletePreData(param);
        dulyEmigrateService.deletePreData(param);
        dulyEmployService.deletePreData(param);
        dulyFamilyChangeService.deletePreData(param);
        // The intermarry service has no single deletePreData call here, so its Fs and Hmt variants
        // are cleared by two separate calls.
        dulyIntermarryService.deleteFsPreData(param);
        dulyIntermarryService.deleteHmtPreData(param);
        dulyLoseTrustService.deletePreData(param);
        dulyMarriageService.deletePreData(param);
        dulyPassportService.deletePreData(param);
        dulyPassportService.deleteNoPreData(param);
        dulySeriousIllnessService.deletePreData(param);
        dulySocialAccountService.deletePreData(param);
        dulyStationedAbroadService.deletePreData(param);
        // A runtime exception from any call in this list propagates out through clearDulyExist and
        // rolls back every duly delete made before it in the same call.
        dulyWorkAvoidService.deletePreData(param);

    }


}
