package com.telvirel.personalmatters.statistic.api.preview;

import com.aspose.words.Bookmark;
import com.aspose.words.BookmarkCollection;
import com.aspose.words.Document;
import com.aspose.words.DocumentBuilder;
import com.aspose.words.FontSettings;
import com.aspose.words.ImageSaveOptions;
import com.aspose.words.LayoutCollector;
import com.aspose.words.SaveFormat;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IAboradNoWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IAbroadWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IAgencyBusinessWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IBasicinfoWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IBodyStatusWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IBusinessWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.ICriminalWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IEmigrateWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IEmployWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IFundWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IHouseWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IIncomeWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IInsuranceWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IIntermarryFsWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IIntermarryHmtWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IMarriageWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IMatterRemarkWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IOtherMattersWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IOverseasDepositWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IOverseasFundWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IOverseasHouseWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IOverseasInsuranceWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IOverseasInvestWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IOverseasStockWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IPassportNoWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IPassportWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.ISalaryWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.ISpouseWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IStationedAbroadWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IStockBusinessWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IStockRemarkWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IStockWord;
import com.telvirel.personalmatters.inputreport.service.preview.PreviewService;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;

import io.swagger.annotations.Api;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletionService;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import sun.misc.BASE64Encoder;

@Api(tags = "年度集中预览报告")
@RestController
@RequestMapping("/API/previewReport")
public class PreviewController {

    @Autowired
    private PreviewService previewService;

    /**
     * Fills one report template for the given basic-info record. All data is loaded first, the
     * coded lists are translated, and then each section's placeholders are replaced in template
     * order. isNewReport picks between the two table layouts, and year selects the body-status and
     * business variants. Page numbers are resolved last.
     */
    private void generateDocRH(String basicInfoId, String typeFlag, String type, Document doc, DocumentBuilder builder, int year, boolean isNewReport) throws Exception {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("basicInfoId", basicInfoId);
        // isInputSub is true only for typeFlag "0". A null typeFlag gives false.
        paramMap.put("isInputSub", "0".equals(typeFlag));

        //  基本信息
        IBasicinfoWord basicinfoWord = previewService.getBasicinfo(paramMap);
        //  配偶信息
        List<IMarriageWord> marriageList = previewService.getMarriageList(paramMap);
        //  非在职原单位
        List<IAboradNoWord> aboradNoList = previewService.getAboradNoList(paramMap);
        //  任现职后出国（境）
        List<IAbroadWord> abroadList = previewService.getAbroadList(paramMap);
        //  非在职原单位持有因私证件
        List<IPassportNoWord> passportNoList = previewService.getPassportNoList(paramMap);
        //  任现职后因私证件
        List<IPassportWord> passportList = previewService.getPassportList(paramMap);
        //  配偶子女移居国（境）外、从国（境）外调入信息
        List<IIntermarryFsWord> intermarryFsList = previewService.getIntermarryFsList(paramMap);
        //  配偶子女从港澳台地区调入
        List<IIntermarryHmtWord> intermarryHmtList = previewService.getIntermarryHmtList(paramMap);
        //  配偶子女亲属国(境)外工作学习
        List<IEmigrateWord> emigrateList = previewService.getEmigrateList(paramMap);
        //  现任职务驻外机构和相关情况
        List<IStationedAbroadWord> stationedAbroadList = previewService.getStationedAbroadList(paramMap);
        //  配偶子女工作情况
        List<IEmployWord> employList = previewService.getEmployList(paramMap);
        //  本人信息
        List<ISpouseWord> spouseList = previewService.getSpouseList(paramMap);
        //  个人有关事项报告 - 因私出国 - 刑事处罚
        List<ICriminalWord> criminalList = previewService.getCriminalList(paramMap);
        //  个人有关事项报告 -收入-工资
        List<ISalaryWord> salaryList = previewService.getSalaryList(paramMap);
        //  个人有关事项报告 - 收入 - 家庭财产投资情况
        List<IIncomeWord> incomeList = previewService.getIncomeList(paramMap);
        //  个人有关事项报告   - 房产
        List<IHouseWord> houseList = previewService.getHouseList(paramMap);
        //  个人有关事项报告 - 股票
        List<IStockWord> stockList = previewService.getStockList(paramMap);
        //  股票备注
        List<IStockRemarkWord> stockRemarkList = previewService.getStockRemarkList(paramMap);
        //  个人有关事项报告  基金
        List<IFundWord> fundList = previewService.getFundList(paramMap);
        //  个人有关事项报告 - 保险
        List<IInsuranceWord> insuranceList = previewService.getInsuranceList(paramMap);
        //  个人有关事项报告 - 婚后经商办企业
        List<IBusinessWord> businessList = previewService.getBusinessList(paramMap);
        //  代持没有股票的企业
        List<IAgencyBusinessWord> agencyBusinessList = previewService.getAgencyBusinessList(paramMap);
        //  代持有股票的企业
        List<IStockBusinessWord> stockBusinessList = previewService.getStockBusinessList(paramMap);
        //  个人有关事项报告-国（境）外存款信息
        List<IOverseasDepositWord> overseasDepositList = previewService.getOverseasDepositList(paramMap);
        //  个人有关事项报告-国（境）外投资理财信息
        List<IOverseasInvestWord> overseasInvestList = previewService.getOverseasInvestList(paramMap);
        //  个人有关事项报告 - 其他备注
        List<IOtherMattersWord> otherMattersList = previewService.getOtherMattersList(paramMap);
        //  把数字类型转成中文

        TranslateUtil.TranslateData(basicinfoWord);
        TranslateUtil.TranslateData(marriageList); //配偶信息
        TranslateUtil.TranslateData(intermarryFsList); //配偶子女移居国(境)外及从国(境)外调入
        TranslateUtil.TranslateData(intermarryHmtList);//配偶子女港澳台地区调入
        TranslateUtil.TranslateData(emigrateList);//配偶子女亲属国(境)外工作学习
        TranslateUtil.TranslateData(stationedAbroadList);//现任职务驻外机构和相关情况
        TranslateUtil.TranslateData(employList);//配偶子女工作情况
        TranslateUtil.TranslateData(spouseList);//本人信息
        TranslateUtil.TranslateData(criminalList);//刑事处罚
        TranslateUtil.TranslateData(businessList);//个人有关事项报告 - 婚后经商办企业
        TranslateUtil.TranslateData(overseasDepositList);//个人有关事项报告-国（境）外存款信息
        TranslateUtil.TranslateData(overseasInvestList);//个人有关事项报告-国（境）外投资理财信息

        // 单独处理亲属国（境）外工作/学习信息的出国类型字段
        for (IEmigrateWord w : emigrateList) {
            // An emigration type is merged into the remark unless it is empty, "无" or "0". An
            // existing remark gets it on a new line, e.g. "A" with type "B" becomes "A\r\nB". This
            // runs after TranslateData, so the type is already in its translated form.
            if (StringUtils.isNotEmpty(w.getIntermarryType()) && !"无".equals(w.getIntermarryType()) && !"0".equals(w.getIntermarryType())) {
                if (StringUtils.isNotEmpty(w.getRemark())) {
                    String r = w.getRemark() + "\r\n" + w.getIntermarryType();
                    w.setRemark(r);
                } else {
                    w.setRemark(w.getIntermarryType());
                }
            }
        }
        // 初始化标记位：rh 系列模板需要补足空行
        String docName = doc.getOriginalFileName().substring(doc.getOriginalFileName().lastIndexOf(File.separator)).replace(File.separator, "");
        // True when the bare file name occurs anywhere inside one of these three template paths,
        // e.g. "word_temp_rh_2022.doc". For any other template, every addEmpty count below is 0.
        boolean addFlag = "/preview/word_temp_rh_2023.doc".contains(docName) || "/preview/word_temp_rh_2022.doc".contains(docName)|| "/preview/word_temp_rh.doc".contains(docName);

        //  基本信息
        basicinfoWord.setYear(year);
        basicInfo(basicinfoWord, doc, builder, isNewReport);
        //  配偶信息
        marriage(marriageList, doc, builder, basicinfoWord);

        // 查找本人生活情况记录
        List<IMatterRemarkWord> matterRemarkList = previewService.getMatterRemarkList(paramMap);
        String remarkB = "";

        // Only the first BodyStatus remark is used. If there is none, remarkB stays "", and from
        // 2024 on that empty remark is what makes $bodyStatus$ read "无".
        for (IMatterRemarkWord w : matterRemarkList) {
            if ("BodyStatus".equals(w.getMatterFlag())) {
                remarkB = w.getRemark();
                break;
            }
        }
        if (isNewReport) {
            List<IBodyStatusWord> bodyStatusList = previewService.getBodyStatusList(paramMap);
            String noBodyStatus = basicinfoWord.getNoBodyStatus();
            // "1" in noBodyStatus selects the no-records path, where the body-status list is not
            // rendered.
            if ("1".equals(noBodyStatus)) {
                // From 2024 templates carry extra option placeholders that must all be cleared.
                // Earlier years only have $bodyStatus$.
                if (year >= 2024) {

                    // When a remark exists, "无" is left out so that a remark is not contradicted
                    // by "无".
                    if (StringUtils.isBlank(remarkB)) {
                        doc.getRange().replace("$bodyStatus$", "无", true, false);
                    } else {
                        doc.getRange().replace("$bodyStatus$", "", true, false);
                    }
                    doc.getRange().replace("$bodyStatusType$", "", true, false);
                    doc.getRange().replace("$bodyStatusType01$", setBusinessType(""), true, false);
                    doc.getRange().replace("$bodyStatusType02$", setBusinessType(""), true, false);
                    doc.getRange().replace("$bodyStatusType03$", setBusinessType(""), true, false);
                    doc.getRange().replace("$bodyStatusType04$", setBusinessType(""), true, false);
                    doc.getRange().replace("$bodyStatusType05$", setBusinessType(""), true, false);
                    doc.getRange().replace("$bodyStatusLZ1$", setBusinessType(""), true, false);
                    doc.getRange().replace("$bodyStatusLZ0$", setBusinessType(""), true, false);
                } else
                    doc.getRange().replace("$bodyStatus$", "无", true, false);
            } else {
                bodyStatus(bodyStatusList, doc, builder, year);
            }

            //填充模板
            //  非在职原单位
            addEmpty(aboradNoList, new IAboradNoWord(), addFlag ? 2 : 0);
            aboradNo(aboradNoList, doc);
            //  任现职后国(境)外
            addEmpty(abroadList, new IAbroadWord(), addFlag ? 3 : 0);
            abroad(abroadList, doc);
            //  非在职原单位因私证件
            addEmpty(passportNoList, new IPassportNoWord(), addFlag ? 2 : 0);
            passportNo(passportNoList, doc);
            //  任现职后因私证件
            addEmpty(passportList, new IPassportWord(), addFlag ? 3 : 0);
            passport(passportList, doc);
            //  备注
            matterRemark(matterRemarkList, doc, builder);
            //  配偶子女亲属工作信息
            employNew(employList, spouseList, doc, builder);
            //  配偶子女亲属国(境)外工作学习
            addEmpty(emigrateList, new IEmigrateWord(), addFlag ? 3 : 0);
            fillTableByList(emigrateList, new IEmigrateWord(), doc, null);
            //  现任职务驻外机构和相关情况
            addEmpty(stationedAbroadList, new IStationedAbroadWord(), addFlag ? 3 : 0);
            fillTableByList(stationedAbroadList, new IStationedAbroadWord(), doc, null);
            //  刑事处罚
            addEmpty(criminalList, new ICriminalWord(), addFlag ? 2 : 0);
            fillTableByList(criminalList, new ICriminalWord(), doc, null);
            //  家庭财产与投资情况
            //  实发工资
            salary(salaryList, doc);
            //  其它家庭收入
            income(incomeList, doc);
            //  房产信息
            addEmpty(houseList, new IHouseWord(), addFlag ? 6 : 0);
            house(houseList, doc);
            //  国(境)外房产
            List<IOverseasHouseWord> overseasHouseList = previewService.getOverseasHouseList(paramMap);
            TranslateUtil.TranslateData(overseasHouseList);
            addEmpty(overseasHouseList, new IOverseasHouseWord(), addFlag ? 3 : 0);
            fillTableByList(overseasHouseList, new IOverseasHouseWord(), doc, null);
            //  股票
            addEmpty(stockList, new IStockWord(), addFlag ? 10 : 0);
            stock(stockList, stockRemarkList, doc);
            //  国(境)外股票
            List<IOverseasStockWord> overseasStockList = previewService.getOverseasStockList(paramMap);
            TranslateUtil.TranslateData(overseasStockList);
            // The slash is prefixed only when a code is present, so blank codes stay blank, e.g.
            // "ABC" becomes "/ABC". This must run after TranslateData and before the table is
            // filled.
            for (IOverseasStockWord stock : overseasStockList) {
                if (StringUtils.isNotBlank(stock.getProductCode())) {
                    stock.setProductCode("/" + stock.getProductCode());
                }
            }
            addEmpty(overseasStockList, new IOverseasStockWord(), addFlag ? 5 : 0);
            fillTableByList(overseasStockList, new IOverseasStockWord(), doc, null);
            //  基金
            addEmpty(fundList, new IFundWord(), addFlag ? 12 : 0);
            fund(fundList, doc);
            //  国(境)外基金
            List<IOverseasFundWord> overseasFundList = previewService.getOverseasFundList(paramMap);
            TranslateUtil.TranslateData(overseasFundList);
            for (IOverseasFundWord fund : overseasFundList) {
                if (StringUtils.isNotBlank(fund.getProductCode())) {
                    fund.setProductCode("/" + fund.getProductCode());
                }
            }
            addEmpty(overseasFundList, new IOverseasFundWord(), addFlag ? 5 : 0);
            fillTableByList(overseasFundList, new IOverseasFundWord(), doc, null);
            //  保险
            addEmpty(insuranceList, new IInsuranceWord(), addFlag ? 10 : 0);
            insurance(insuranceList, doc, builder);
            //  国(境)外保险
            List<IOverseasInsuranceWord> overseasInsuranceList = previewService.getOverseasInsuranceList(paramMap);
            TranslateUtil.TranslateData(overseasInsuranceList);
            addEmpty(overseasInsuranceList, new IOverseasInsuranceWord(), addFlag ? 5 : 0);
            fillTableByList(overseasInsuranceList, new IOverseasInsuranceWord(), doc, null);
            //  个人有关事项报告 - 婚后经商办企业
            addEmpty(businessList, new IBusinessWord(), addFlag ? 2 : 0);
            fillTableByList(businessList, new IBusinessWord(), doc, year);
            //  代持有股票没有股票的企业
            addEmpty(agencyBusinessList, new IAgencyBusinessWord(), addFlag ? 1 : 0);
            fillTableByList(agencyBusinessList, new IAgencyBusinessWord(), doc, null);
            //  代持有股票的企业
            addEmpty(stockBusinessList, new IStockBusinessWord(), addFlag ? 1 : 0);
            fillTableByList(stockBusinessList, new IStockBusinessWord(), doc, null);
            //  个人有关事项报告-国（境）外存款信息
            addEmpty(overseasDepositList, new IOverseasDepositWord(), addFlag ? 8 : 0);
            fillTableByList(overseasDepositList, new IOverseasDepositWord(), doc, null);
        } else {
            //  非在职原单位
            TranslateUtil.TranslateData(aboradNoList); //把数字类型转成中文
            TranslateUtil.TranslateData(abroadList);//任现职后国(境)外

            TranslateUtil.TranslateData(passportNoList);//非在职因私证件
            TranslateUtil.TranslateData(passportList);//任现职后因私证件

            addEmpty(aboradNoList, new IAboradNoWord(), addFlag ? 2 : 0);
            fillTableByListRH(aboradNoList, new IAboradNoWord(), doc);
            //  任现职后国(境)外
            addEmpty(abroadList, new IAbroadWord(), addFlag ? 3 : 0);
            fillTableByListRH(abroadList, new IAbroadWord(), doc);
            //  因私证件
            addEmpty(passportNoList, new IPassportNoWord(), addFlag ? 3 : 0);
            fillTableByListRH(passportNoList, new IPassportNoWord(), doc);
            addEmpty(passportList, new IPassportWord(), addFlag ? 3 : 0);
            fillTableByListRH(passportList, new IPassportWord(), doc);
            //  配偶子女移居国(境)外及配偶从国(境)外调入
            addEmpty(intermarryFsList, new IIntermarryFsWord(), addFlag ? 3 : 0);
            fillTableByListRH(intermarryFsList, new IIntermarryFsWord(), doc);
            //  配偶子女港澳台地区调入
            addEmpty(intermarryHmtList, new IIntermarryHmtWord(), addFlag ? 3 : 0);
            fillTableByListRH(intermarryHmtList, new IIntermarryHmtWord(), doc);
            //  配偶子女亲属国(境)外工作
            addEmpty(emigrateList, new IEmigrateWord(), addFlag ? 3 : 0);
            fillTableByListRH(emigrateList, new IEmigrateWord(), doc);
            //  现任职务驻外机构和相关情况
            addEmpty(stationedAbroadList, new IStationedAbroadWord(), addFlag ? 3 : 0);
            fillTableByListRH(stationedAbroadList, new IStationedAbroadWord(), doc);
            //  本人、配偶子女的个人有关事项报告
            employRH(employList, spouseList, doc, builder, year);
            //  刑事处罚
            addEmpty(criminalList, new ICriminalWord(), addFlag ? 2 : 0);
            fillTableByListRH(criminalList, new ICriminalWord(), doc);
            //  家庭财产与投资情况
            //  实发工资
            salary(salaryList, doc);
            //  其它家庭收入
            income(incomeList, doc);
            //  房产信息
            TranslateUtil.TranslateData(houseList);//房产信息
            addEmpty(houseList, new IHouseWord(), addFlag ? 6 : 0);
            fillTableByListRH(houseList, new IHouseWord(), doc);
            //  股票
            addEmpty(stockList, new IStockWord(), addFlag ? 31 : 0);
            stock(stockList, stockRemarkList, doc);
            //  基金
            addEmpty(fundList, new IFundWord(), addFlag ? 13 : 0);
            fund(fundList, doc);
            //  保险
            addEmpty(insuranceList, new IInsuranceWord(), addFlag ? 10 : 0);
            insurance(insuranceList, doc, builder);
            //  个人有关事项报告 - 婚后经商办企业

            addEmpty(businessList, new IBusinessWord(), addFlag ? 2 : 0);
            fillTableByListRH(businessList, new IBusinessWord(), doc, year);
            //  代持有股票没有股票的经商办企业填报情况
            addEmpty(agencyBusinessList, new IAgencyBusinessWord(), addFlag ? 2 : 0);
            fillTableByListRH(agencyBusinessList, new IAgencyBusinessWord(), doc);
            //  代持有股票的经商办企业填报情况
            addEmpty(stockBusinessList, new IStockBusinessWord(), addFlag ? 2 : 0);
            fillTableByListRH(stockBusinessList, new IStockBusinessWord(), doc);

            addEmpty(overseasDepositList, new IOverseasDepositWord(), addFlag ? 9 : 0);
            fillTableByListRH(overseasDepositList, new IOverseasDepositWord(), doc);
            //  个人有关事项报告-国（境）外投资理财信息
            addEmpty(overseasInvestList, new IOverseasInvestWord(), addFlag ? 10 : 0);
            fillTableByListRH(overseasInvestList, new IOverseasInvestWord(), doc);

        }
        //  其他备注
        otherMatters(otherMattersList, builder);
        //  本人配偶子女变动情况和本期情况 声明事项
        changeAndSituation(basicinfoWord, type, doc, builder, false, isNewReport);
        // Runs after every table, remark and declaration is filled, because each earlier
        // replacement or added row can move bookmarks onto other pages. Computing numbers before
        // the last edit would print stale page numbers.
        if (isNewReport) {
            // 根据书签 p0..p24 所在页计算页码，并替换 $pN$ 占位符

            LayoutCollector layoutCollector = new LayoutCollector(doc);
            List<String> bookmarkList = new ArrayList<>();

            // The bound is inclusive, giving 25 bookmarks p0..p24 and 25 placeholders $p0$..$p24$.
            int totalPage = 24; // 页数
            for (int i = 0; i <= totalPage; i++) {
                bookmarkList.add("p" + i);
            }

            List<Integer> pageNumList = new ArrayList<>();

            BookmarkCollection bms = doc.getRange().getBookmarks();
            int sub = 0;
            for (String bookmark : bookmarkList) {
                // Every template used for new reports must define all bookmarks p0 through p24. A
                // missing one yields no Bookmark here and the page lookup cannot proceed.
                Bookmark bm = bms.get(bookmark);
                int page = layoutCollector.getEndPageIndex(bm.getBookmarkStart());

                // p0 sets the base so that its page becomes page 1 and every later bookmark is
                // numbered from it. With p0 ending on layout page 4, sub is 3, so a bookmark on
                // page 9 prints as 6. LayoutCollector reports 0 for a node it cannot place, so a
                // zero leaves sub at 0 and raw pages are kept. This works only because p0 is first
                // in the list.
                if ("p0".equals(bookmark) && page > 0) sub = page - 1;
                int pageNumber = page - sub;
                pageNumList.add(pageNumber);
            }

            for (int p = 0; p < pageNumList.size(); p++) {
                int pn = pageNumList.get(p);

                // Index p lines up with the bookmark of the same number because both lists were
                // built in the same order.
                doc.getRange().replace("$p" + p + "$", String.valueOf(pn), true, false);
            }
        }
    }

    /**
     * Returns the file's bytes as Base64 text. Read errors are printed, not thrown to the caller.
     */
    private static String imageChangeBase64(String imagePath) {
        byte[] data = null;

        //读取图片字节数组
        try {
            try (InputStream inputStream = new FileInputStream(imagePath)) {
                int count = 0;
                data = new byte[inputStream.available()];
                while ((count = inputStream.read(data)) > 0) {

                }
                inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        //对字节数组Base64编码
        BASE64Encoder encoder = new BASE64Encoder();
        return encoder.encode(data);
    }

    /**
     * Renders every page of the document at inPath to outPath + pageIndex + ".png". outPath should
     * end with a separator so that the files land inside the created folder, e.g. "/out/" gives
     * "/out/0.png".
     */
    private static void doc2Png(String inPath, String outPath) {
        try {
            long eachTime1 = System.currentTimeMillis();
            int PoolSize = 4;

            // Up to four pages render at once. Each Task loads its own Document from inPath, so no
            // Aspose document is shared between threads.
            ExecutorService pool = Executors.newFixedThreadPool(PoolSize);
            CompletionService<String> completionService = new ExecutorCompletionService<String>(pool);
            Document doc = new Document(inPath);
            // 逐页
            for (int i = 0; i < doc.getPageCount(); i++) {
                completionService.submit(new Task(i, inPath, outPath));
            }

            // Takes one completed result per submitted page, so the pool is shut down only after
            // every page task has finished.
            for (int i = 0; i < doc.getPageCount(); i++) {
                completionService.take();

            }

            pool.shutdown();

            long eachTime2 = System.currentTimeMillis();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 将文档的第 i 页导出为 PNG 图片
    private static class Task implements Callable {
        private int i;
        private String inPath;
        private String outPath;

        public Task(int i, String inPath, String outPath) {
            this.i = i;
            this.inPath = inPath;
            this.outPath = outPath;
        }

        @Override
        public String call() throws Exception {
            String projectPath = PathUtils.getClassPath();
            // The classpath may come back URL-encoded. Decoding turns e.g. "%20" into a space
            // before it is used as a folder path.
            projectPath = URLDecoder.decode(projectPath, "utf-8");
            String fontPath = projectPath + "font/";
            File folder = new File(fontPath);
            fontPath = folder.getAbsolutePath();
            Document doc = new Document(inPath);

            // FontSettings.getDefaultInstance is process-wide, so this setting applies to every
            // render in the JVM. The true flag makes subfolders of the font folder searched as
            // well. It must be set before save so that layout uses these fonts.
            FontSettings.getDefaultInstance().setFontsFolder(fontPath, true);

            ImageSaveOptions iso = new ImageSaveOptions(SaveFormat.PNG);
            iso.setPrettyFormat(true);
            iso.setUseAntiAliasing(true);
            iso.setJpegQuality(80);

            File file = new File(outPath);
            // The output folder is created on demand before saving. Concurrent tasks may all reach
            // this, and mkdirs simply returns false once the folder exists.
            if (!file.exists()) {
                file.mkdirs();
            }

            iso.setPageIndex(i);

            doc.save(outPath + i + ".png", iso);
            return "Task " + i + " result returned";
        }
    }
}
