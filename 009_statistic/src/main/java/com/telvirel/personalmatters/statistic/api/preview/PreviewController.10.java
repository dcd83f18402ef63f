package com.telvirel.personalmatters.statistic.api.preview;
import com.aspose.words.Document;
import com.aspose.words.DocumentBuilder;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IEmployWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.ISpouseWord;

import io.swagger.annotations.Api;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "年度集中预览报告")
@RestController
@RequestMapping("/API/previewReport")
public class PreviewController {


    /**
     * 预览文档中使用
     *
     * @param employList 用户本人基本信息
     * @param spouseList 配偶子女信息
     * @param doc        模板文件
     * @param builder    绘制复选框字符
     */
    private static void employNew(List<IEmployWord> employList, List<ISpouseWord> spouseList, Document doc, DocumentBuilder builder) throws Exception {
        boolean isMarry = false;
        // Iterator removal changes the caller's employList. Husband and wife entries are dropped,
        // so the later matching loops only see the entries that remain.
        Iterator<IEmployWord> iterator = employList.iterator();
        while (iterator.hasNext()) {
            IEmployWord employ = iterator.next();
            // 先处理主人员信息
            if ("丈夫".equals(employ.getA3604a()) || "妻子".equals(employ.getA3604a())) {
                // Every husband or wife entry sets the flag. A list with none of them takes the
                // blank-template branch further down.
                isMarry = true;
                // 人员姓名
                doc.getRange().replace("$employName$", StringUtils.replace(employ.getA3601(), "\r", ""), true, false);
                // 工作单位
                doc.getRange().replace("$employworkUnit$", StringUtils.replace(employ.getWorkUnit(), "\r", ""), true, false);
                // 职务
                doc.getRange().replace("$employposition$", StringUtils.replace(employ.getPosition(), "\r", ""), true, false);
                // 身份证件类型
                if (employ.getCardTypeText() != null) {
                    // A null card type leaves the placeholder in place here, so the blanket clear
                    // after the loop empties it.
                    doc.getRange().replace("$employcardType$", StringUtils.replace(employ.getCardTypeText(), "\r", ""), true, false);
                }
                // 所在单位性质
                if (!StringUtils.isBlank(employ.getEmpUnitType())) {
                    // Tick the chosen code first and then square every other code, so each empUnTp
                    // placeholder is drawn once. A code outside the list below is ticked but no
                    // box in the list is skipped.
                    setTick("empUnTp" + employ.getEmpUnitType(), 12, builder);
                }
                // These codes must match the empUnTp placeholders in this template. employRH uses
                // a different code list.
                for (String s : Lists.newArrayList("01", "02", "03", "04", "08", "09", "10", "12", "16", "17", "18", "19")) {
                    if (!s.equals(employ.getEmpUnitType())) {
                        setSquare("empUnTp" + s, 12, builder);
                    }
                }
                // 移居国(境)外
                if (!StringUtils.isBlank(employ.getIsOverseas())) {
                    setTick("isOverseas" + employ.getIsOverseas(), 12, builder);
                }
                for (String s : Lists.newArrayList("01", "02")) {
                    if (!s.equals(employ.getIsOverseas())) {
                        setSquare("isOverseas" + s, 12, builder);
                    }
                }
                // 证件号码逐字符填入
                char[] idCard = transferCardIdCharArray(employ.getIdCard());
                for (int i = 1; i <= idCard.length; i++) {
                    // Digits go one per cell into $ec1$, $ec2$ and so on. For example, an
                    // 18-character id fills $ec1$ to $ec18$.
                    doc.getRange().replace("$ec" + i + "$", Character.toString(idCard[i - 1]), true, false);
                }
                // 政治面貌
                doc.getRange().replace("$politics$", StringUtils.replace(employ.getPolitics(), "\r", ""), true, false);
                //所在单位性质为10   在$employEntry1$处显示
                if ("10".equals(employ.getEmpUnitType())) {
                    doc.getRange().replace("$employEntry1$", StringUtils.replace(employ.getEmpUnitTypeEntry(), "\r", ""), true, false);
                    // Five spaces keep the unused entry slot at a visible width instead of
                    // collapsing it.
                    doc.getRange().replace("$employEntry2$", "     ", true, false);
                } else if ("19".equals(employ.getEmpUnitType())) {
                    //所在单位性质为19   在$employEntry2$处显示
                    doc.getRange().replace("$employEntry1$", "     ", true, false);
                    doc.getRange().replace("$employEntry2$", StringUtils.replace(employ.getEmpUnitTypeEntry(), "\r", ""), true, false);
                } else {
                    doc.getRange().replace("$employEntry1$", "     ", true, false);
                    doc.getRange().replace("$employEntry2$", "     ", true, false);
                }
                // 删除掉已处理的数据
                iterator.remove();
            }
        }
        // 处理没有主人员信息时的场景
        if (!isMarry) {
            for (String s : Lists.newArrayList("01", "02", "03", "04", "08", "09", "10", "12", "16", "17", "18", "19")) {
                setSquare("empUnTp" + s, 12, builder);
            }
            for (String s : Lists.newArrayList("01", "02")) {
                setSquare("isOverseas" + s, 12, builder);
            }
            doc.getRange().replace("$employEntry1$", "     ", true, false);
            doc.getRange().replace("$employEntry2$", "     ", true, false);

            // With no husband or wife entry, every checkbox, entry slot and digit cell is cleared
            // so no raw placeholder shows.
            doc.getRange().replace("$politics$", "", true, false);

            // The template holds 18 id digit cells, $ec1$ to $ec18$.
            for (int i = 1; i <= 18; i++) {
                doc.getRange().replace("$ec" + i + "$", "", true, false);
            }
        }

        // Placeholders already replaced above are gone, so these lines only clear ones that are
        // still unfilled.
        doc.getRange().replace("$employName$", "", true, false);//人员姓名
        doc.getRange().replace("$employworkUnit$", "", true, false);//工作单位
        doc.getRange().replace("$employposition$", "", true, false);//职务
        doc.getRange().replace("$employcardType$", "", true, false);//身份证件类型
        doc.getRange().replace("$employ$", "", true, false);//身份证件号码

        // A linked set keeps the children in spouseList order. The same word object added at both
        // add calls is stored once.
        Set<IEmployWord> wordHashSet = Sets.newLinkedHashSet();
        // 处理配偶子女信息
        for (ISpouseWord spouse : spouseList) {
            // Only sons and daughters become table rows. Sons-in-law and daughters-in-law are
            // attached to them through mateId.
            if (!"妻子".equals(spouse.getRelation()) && !"丈夫".equals(spouse.getRelation())) {
                if ("儿子".equals(spouse.getRelation()) || "女儿".equals(spouse.getRelation())) {
                    IEmployWord word = new IEmployWord();
                    word.setSpouseId(spouse.getId());
                    word.setA3604a(spouse.getRelation());
                    word.setA3601(spouse.getName());
                    word.setSpouseName(spouse.getSpouseName());
                    word.setLiveToge(spouse.getLiveToge());
                    word.setCardTypeText(spouse.getCardType());
                    word.setIdCard(spouse.getIdCard());
                    // 证件号处理为字符数组，存放入相应的字段
                    char[] idCard = transferCardIdCharArray(spouse.getIdCard());
                    for (int i = 1; i <= idCard.length; i++) {
                        // Fills setEc1, setEc2 and so on by reflection. If a digit position has no
                        // setter, the error is printed and that character is dropped.
                        setter(word, "Ec" + i, Character.toString(idCard[i - 1]), String.class);
                    }
                    // 配偶信息处理
                    for (ISpouseWord spouseLaw : spouseList) {
                        if ("儿媳".equals(spouseLaw.getRelation()) || "女婿".equals(spouseLaw.getRelation())) {
                            // The in-law is linked by its mateId equal to the child's id. Only the
                            // first match is used because of the break.
                            if (spouse.getId().equals(spouseLaw.getMateId())) {
                                word.setSpouseCardTypeText(spouseLaw.getCardType());
                                word.setSpouseIdCard(spouseLaw.getIdCard());
                                char[] spouseIdCard = transferCardIdCharArray(spouseLaw.getIdCard());
                                for (int i = 1; i <= spouseIdCard.length; i++) {
                                    setter(word, "Sec" + i, Character.toString(spouseIdCard[i - 1]), String.class);
                                }
                                // 一个儿子/女儿只有一个配偶
                                wordHashSet.add(word);
                                break;
                            }
                        }
                    }
                    // 儿子或女儿没有配偶时，也需要处理
                    wordHashSet.add(word);
                }
            }
        }
        List<IEmployWord> employWordList = Lists.newArrayList(wordHashSet);
        // 主人员的基本信息合并到所有子女数据中
        for (IEmployWord word : employWordList) {
            for (IEmployWord employWord : employList) {
                // Rows are linked to remaining employList entries by spouseId. Only the first
                // match is merged.
                if (employWord.getSpouseId().equals(word.getSpouseId())) {
                    word.setWorkUnit(employWord.getWorkUnit());
                    word.setPosition(employWord.getPosition());
                    word.setEmpUnitType(employWord.getEmpUnitType());
                    word.setIsOverseas(employWord.getIsOverseas());
                    // 政治面貌
                    word.setPolitics(employWord.getPolitics());
                    // 所在单位类型
                    setter(word, "EmpUnTp" + employWord.getEmpUnitType(), employWord.getEmpUnitType(), String.class);

                    //所在单位性质为10
                    if ("10".equals(employWord.getEmpUnitType())) {
                        word.setEmpUnitTypeEntry1(employWord.getEmpUnitTypeEntry());
                    } else if ("19".equals(employWord.getEmpUnitType())) {
                        //所在单位性质为19
                        word.setEmpUnitTypeEntry2(employWord.getEmpUnitTypeEntry());
                    }

                    // 与本人关系
                    if ("儿子".equals(word.getA3604a())) {
                        // Any relation other than 儿子, which here can only be 女儿, goes to the
                        // second relation field.
                        word.setEmployRelation1(word.getA3604a());
                    } else {
                        word.setEmployRelation2(word.getA3604a());
                    }
                    // 是否与本人共同居住
                    if ("是".equals(word.getLiveToge())) {
                        // Anything other than 是, including null, is stored in the 0 field.
                        word.setEmployLiveToge1(word.getLiveToge());
                    } else {
                        word.setEmployLiveToge0(word.getLiveToge());
                    }
                    // 移居国(境)外
                    if ("01".equals(word.getIsOverseas())) {
                        // Anything other than 01, including null, is stored in the 0 field.
                        word.setEmployIsOverseas1(word.getIsOverseas());
                    } else {
                        word.setEmployIsOverseas0(word.getIsOverseas());
                    }

                    break;
                }
            }
            // 主人员的基本信息合并到配偶数据中
            for (IEmployWord employWord : employList) {
                // Id cards are compared ignoring case. A null id on both sides counts as equal,
                // because both become "".
                String a = employWord.getIdCard() == null ? "" : employWord.getIdCard().toUpperCase();
                String b = word.getSpouseIdCard() == null ? "" : word.getSpouseIdCard().toUpperCase();

                if (a.equals(b)) {
                    word.setSpouseWorkUnit(employWord.getWorkUnit());
                    word.setSpousePosition(employWord.getPosition());
                    word.setSpouseEmpUnitType(employWord.getEmpUnitType());
                    word.setSpousePolitics(employWord.getPolitics());//配偶政治面貌
                    word.setSpouseIsOverseas(employWord.getIsOverseas());// 移居国(境)外
                    // 所在单位类型
                    setter(word, "SempUnTp" + employWord.getEmpUnitType(), employWord.getEmpUnitType(), String.class);
                    //所在单位性质为10
                    if ("10".equals(employWord.getEmpUnitType())) {
                        word.setSempUnitTypeEntry1(employWord.getEmpUnitTypeEntry());
                    } else if ("19".equals(employWord.getEmpUnitType())) {
                        //所在单位性质为19
                        word.setSempUnitTypeEntry2(employWord.getEmpUnitTypeEntry());
                    }
                    // 移居国(境)外
                    if ("01".equals(word.getSpouseIsOverseas())) {
                        word.setSpouseIsOverseas1(word.getSpouseIsOverseas());
                    } else {
                        word.setSpouseIsOverseas0(word.getSpouseIsOverseas());
                    }
                    break;
                }
            }
        }
        for (IEmployWord word : employWordList) {
            // When the trimmed card type is exactly X, a blank spouse unit and position are shown
            // as XXXX.
            if (StringUtils.equals("X", StringUtils.trim(word.getCardTypeText()))) {
                String spouseWorkUnit = StringUtils.isBlank(word.getSpouseWorkUnit()) ? "XXXX" : word.getSpouseWorkUnit();
                word.setSpouseWorkUnit(spouseWorkUnit);
                String spousePosition = StringUtils.isBlank(word.getSpousePosition()) ? "XXXX" : word.getSpousePosition();
                word.setSpousePosition(spousePosition);
            }
        }
        if (BranchCache.isRHVersion()) {
            // Takes the part after the last File.separator. For example,
            // .../preview/word_temp_rh_2023.doc gives word_temp_rh_2023.doc. The original file
            // name must contain a separator, otherwise substring(-1) throws.
            String docName = doc.getOriginalFileName().substring(doc.getOriginalFileName().lastIndexOf(File.separator)).replace(File.separator, "");
            // contains() is a substring test, so any name that is part of this path also matches.
            boolean addFlag = "/preview/word_temp_rh_2023.doc".contains(docName);
            // Passes a count of 3 for the 2023 template and 0 for any other.
            addEmpty(employWordList, new IEmployWord(), addFlag ? 3 : 0);
        }
        fillTableByList(employWordList, new IEmployWord(), doc, null);
    }



    /**
     * 预览文档中使用
     *
     * @param employList 用户本人基本信息
     * @param spouseList 配偶子女信息
     * @param doc        模板文件
     * @param builder    绘制复选框字符
     * @param year       上报报告的年份
     */
    private static void employRH(List<IEmployWord> employList, List<ISpouseWord> spouseList,
                                 Document doc, DocumentBuilder builder, int year) throws Exception {
        boolean isMarry = false;
        Iterator<IEmployWord> iterator = employList.iterator();
        while (iterator.hasNext()) {
            IEmployWord employ = iterator.next();
            // 先处理主人员信息
            if ("丈夫".equals(employ.getA3604a()) || "妻子".equals(employ.getA3604a())) {
                // Ticks the relation box for the person and squares the other one. Either branch
                // marks the entry as found.
                if ("丈夫".equals(employ.getA3604a())) {
                    setTick("a3604a02", 12, builder);
                    setSquare("a3604a03", 12, builder);
                    isMarry = true;
                }
                if ("妻子".equals(employ.getA3604a())) {
                    setTick("a3604a03", 12, builder);
                    setSquare("a3604a02", 12, builder);
                    isMarry = true;
                }
                doc.getRange().replace("$employName$", StringUtils.replace(employ.getA3601(), "\r", ""), true, false);//人员姓名
                doc.getRange().replace("$employworkUnit$", StringUtils.replace(employ.getWorkUnit(), "\r", ""), true, false);//工作单位
                doc.getRange().replace("$employposition$", StringUtils.replace(employ.getPosition(), "\r", ""), true, false);//职务
                doc.getRange().replace("$employcardType$", StringUtils.replace(employ.getCardTypeText(), "\r", ""), true, false);//身份证件类型

                if (!StringUtils.isBlank(employ.getEmpUnitType())) {
                    setTick("empUnTp" + employ.getEmpUnitType(), 12, builder);
                }
                for (String s : Lists.newArrayList("01", "02", "03", "04", "07", "08", "09", "10", "12", "13", "14", "15")) {
                    if (!s.equals(employ.getEmpUnitType())) {
                        setSquare("empUnTp" + s, 12, builder);
                    }
                }


                // The senior-position checkboxes are only drawn for report years before 2022.
                if (year < 2022) {
                    if (!StringUtils.isBlank(employ.getIsSeniorPst())) {
                        setTick("isSeniorPst" + employ.getIsSeniorPst(), 12, builder);
                    }
                    for (String s : Lists.newArrayList("01", "02")) {
                        if (!s.equals(employ.getIsSeniorPst())) {
                            setSquare("isSeniorPst" + s, 12, builder);
                        }
                    }
                }

                if (!StringUtils.isBlank(employ.getIsOverseas())) {
                    setTick("isOverseas" + employ.getIsOverseas(), 12, builder);
                }
                for (String s : Lists.newArrayList("01", "02")) {
                    if (!s.equals(employ.getIsOverseas())) {
                        setSquare("isOverseas" + s, 12, builder);
                    }
                }
                // This template takes the whole id in one $employ$ placeholder rather than
                // per-digit cells.
                doc.getRange().replace("$employ$", employ.getIdCard(), true, false);//身份证件号码

                // 删除掉已处理的数据
                iterator.remove();
            }
        }
        if (!isMarry) {
            setSquare("a3604a02", 12, builder);
            setSquare("a3604a03", 12, builder);
            for (String s : Lists.newArrayList("01", "02", "03", "04", "07", "08", "09", "10", "12", "13", "14", "15")) {
                setSquare("empUnTp" + s, 12, builder);
            }
            if (year < 2022) {
                for (String s : Lists.newArrayList("01", "02")) {
                    setSquare("isSeniorPst" + s, 12, builder);
                }
            }
            for (String s : Lists.newArrayList("01", "02")) {
                setSquare("isOverseas" + s, 12, builder);
            }
        }

        doc.getRange().replace("$employName$", "", true, false);//人员姓名
        doc.getRange().replace("$employworkUnit$", "", true, false);//工作单位
        doc.getRange().replace("$employposition$", "", true, false);//职务
        doc.getRange().replace("$employcardType$", "", true, false);//身份证件类型

        doc.getRange().replace("$employ$", "", true, false);//身份证件号码
        Set<IEmployWord> wordHashSet = Sets.newLinkedHashSet();
        // 处理配偶子女信息
        for (ISpouseWord spouse : spouseList) {
            // Husband and wife rows are skipped here. They were handled in the first loop.
            if ("妻子".equals(spouse.getRelation()) || "丈夫".equals(spouse.getRelation())) {
            } else {
                if ("儿子".equals(spouse.getRelation()) || "女儿".equals(spouse.getRelation())) {
                    IEmployWord word = new IEmployWord();
                    word.setSpouseId(spouse.getId());
                    word.setA3604a(spouse.getRelation());
                    word.setA3601(spouse.getName());
                    word.setSpouseName(spouse.getSpouseName());
                    word.setLiveToge(spouse.getLiveToge());
                    word.setCardTypeText(spouse.getCardType());
                    word.setIdCard(spouse.getIdCard());
                    // 证件号存放入相应的字段
                    setter(word, "IdCardPosition", word.getIdCard(), String.class);

                    // 配偶信息处理
                    for (ISpouseWord spouseLaw : spouseList) {
                        if ("儿媳".equals(spouseLaw.getRelation()) || "女婿".equals(spouseLaw.getRelation())) {
                            if (spouse.getId().equals(spouseLaw.getMateId())) {
                                word.setSpouseCardTypeText(spouseLaw.getCardType());
                                word.setSpouseIdCard(spouseLaw.getIdCard());
                                setter(word, "SpouseIdCardPosition", word.getSpouseIdCard(), String.class);
                                // 一个儿子/女儿只有一个配偶
                                wordHashSet.add(word);
                                break;
                            }
                        }
                    }
                    // 儿子或女儿没有配偶时，也需要处理
                    wordHashSet.add(word);
                }
            }
        }
        List<IEmployWord> employWordList = Lists.newArrayList(wordHashSet);
        // 主人员的基本信息合并到所有子女数据中
        for (IEmployWord word : employWordList) {
            for (IEmployWord employWord : employList) {
                if (employWord.getSpouseId().equals(word.getSpouseId())) {
                    word.setWorkUnit(employWord.getWorkUnit());
                    word.setPosition(employWord.getPosition());
                    word.setEmpUnitType(employWord.getEmpUnitType());
                    word.setIsOverseas(employWord.getIsOverseas());
                    if (year < 2022) {
                        word.setIsSeniorPst(employWord.getIsSeniorPst());
                    }
                    break;
                }
            }
            // 主人员的基本信息合并到配偶数据中
            for (IEmployWord employWord : employList) {
                // The spouse is matched by exact name equality. Only the first match is used.
                if (employWord.getA3601().equals(word.getSpouseName())) {
                    word.setSpouseWorkUnit(employWord.getWorkUnit());
                    word.setSpousePosition(employWord.getPosition());
                    word.setSpouseEmpUnitType(employWord.getEmpUnitType());
                    if (year < 2022) {
                        word.setSpouseIsSeniorPst(employWord.getIsSeniorPst());
                    }
                    word.setSpouseIsOverseas(employWord.getIsOverseas());
                    break;
                }
            }
        }
        String docName = doc.getOriginalFileName().substring(doc.getOriginalFileName().lastIndexOf(File.separator)).replace(File.separator, "");
        // Either 2022 template, or the undated one, passes a count of 2. Any other template passes
        // 0.
        boolean addFlag = "/preview/word_temp_rh_2022.doc".contains(docName) || "/preview/word_temp_rh.doc".contains(docName);
        addEmpty(employWordList, new IEmployWord(), addFlag ? 2 : 0);
        fillTableByListRH(employWordList, new IEmployWord(), doc);
    }

    /**
     * Calls the public set<att>(clazz) method. Any lookup or invoke failure is printed and
     * swallowed, so callers never see an exception and the field stays unchanged.
     */
    private static void setter(Object obj, String att, String value, Class clazz) {
        try {
            Method method = obj.getClass().getMethod("set" + att, clazz);
            method.invoke(obj, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 按文件名中的数字序号排序，返回拼接后的文件路径
    private List<String> sortFilesByName(String folderPath, String fileType) {
        List<Integer> temList = new ArrayList<>();
        List<String> list = new ArrayList<>();
        File filePng = new File(folderPath);
        // listFiles returns null when folderPath is not a readable directory.
        File[] files = filePng.listFiles();
        for (int i = 0; i < files.length; i++) {
            String fileName = files[i].getName();
            // Every file name must start with an integer followed by a dot, otherwise parsing
            // throws.
            temList.add(Integer.parseInt(fileName.substring(0, fileName.indexOf("."))));
        }
        // Sorting is numeric, not by text. For example, 10.png and 2.png sort as 2, 10. Leading
        // zeros are lost, so 007.png comes back as 7.png.
        Collections.sort(temList);
        for (int i = 0; i < temList.size(); i++) {
            // folderPath is joined directly, so it must end with a separator. The extension comes
            // from fileType, not from the actual file.
            list.add(folderPath + temList.get(i) + "." + fileType);
        }
        return list;
    }


    /**
     * Immutable list, so its order is fixed and it cannot be modified at runtime.
     */
    private static final List<String> CHANGE_AND_SITUATION_LIST = ImmutableList.<String>builder().
            add("chgPassport").add("noabroad").add("chgPass").add("noExit").
            add("chgIntermarry").add("chgGensmarry").add("chgEmigrate").add("chgUnemigrate").
            add("chgEmploy").add("noCriminal").add("noIncome").
            add("chgHouse").add("noStock").add("noFund").add("noInsurance").
            add("chgBusiness").add("noOverseasDeposit").add("noOverseasInvest").build();

    private static final List<String> CHANGE_AND_SITUATION_LIST_2022 = ImmutableList.<String>builder().
            add("chgPassport").add("noabroad").add("chgPass").add("noExit").add("chgIntermarry")
            .add("chgGensmarry").add("chgEmigrate").add("chgUnemigrate").add("chgEmploy").add("noCriminal")
            .add("noIncome").add("chgHouse").add("noStock").add("noFund").add("noInsurance").add("noBusiness")
            .add("noAgencyBusiness").add("noStockBusiness").add("noOverseasDeposit").add("noOverseasInvest").build();

    private static final List<String> CHANGE_AND_SITUATION_LIST_ZG_2022 = ImmutableList.<String>builder().
            add("chgPassport").add("noabroad").add("chgPass").add("noExit").add("chgIntermarry")
            .add("chgGensmarry").add("noEmigrate").add("noUnemigrate").add("chgEmploy").add("noCriminal")
            .add("noIncome").add("chgHouse").add("noStock").add("noFund").add("noInsurance").add("noBusiness")
            .add("noAgencyBusiness").add("noStockBusiness").add("noOverseasDeposit").add("noOverseasInvest").build();

    /**
     * From the 2023 lists on, every key uses the no prefix.
     */
    private static final List<String> CHANGE_AND_SITUATION_LIST_2023
            = ImmutableList.<String>builder().add("noPassport").add("noabroad").add("noPass").add("noExit")
            .add("noEmigrate").add("noUnemigrate").add("noCriminal").add("noIncome")
            .add("noHouse").add("noOverseasHouse").add("noStock").add("noOverseasStock").add("noFund").add("noOverseasFund")
            .add("noInsurance").add("noOverseasInsurance").add("noBusiness").add("noAgencyBusiness").add("noStockBusiness")
            .add("noOverseasDeposit").build();

    private static final List<String> CHANGE_AND_SITUATION_LIST_ZG_2023
            = ImmutableList.<String>builder().add("noPassport").add("noabroad").add("noPass").add("noExit")
            .add("noForeignHonor").add("noForeignPublication").
            add("noEmigrate").add("noUnemigrate").add("noCriminal").add("noIncome").
            add("noHouse").add("noOverseasHouse").add("noStock").add("noOverseasStock").add("noFund").
            add("noOverseasFund").add("noInsurance").add("noOverseasInsurance").
            add("noBusiness").add("noAgencyBusiness").
            add("noStockBusiness").add("noOverseasDeposit").build();

    /**
     * Holds only chg keys, and every key here also appears in CHANGE_AND_SITUATION_LIST.
     */
    private static final List<String> NO_CHANGE_LIST = ImmutableList.<String>builder().
            add("chgPassport").add("chgPass").add("chgIntermarry")
            .add("chgGensmarry").add("chgEmigrate").add("chgUnemigrate").add("chgEmploy")
            .add("chgHouse").add("chgBusiness").build();
}
