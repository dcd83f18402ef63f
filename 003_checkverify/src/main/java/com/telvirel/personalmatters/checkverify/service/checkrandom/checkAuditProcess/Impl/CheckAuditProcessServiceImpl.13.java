package com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.Impl;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckTaxWordDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSearchAfter2022Dto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSearchNineDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.CheckBusinessAfter2022Dto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.mapper.CheckAuditProcessMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.CheckAuditProcessService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl.CheckCompareHandler;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckAuditProcessServiceImpl implements CheckAuditProcessService, InitializingBean {

    @Autowired
    private CheckAuditProcessMapper checkAuditProcessMapper;

    @Override
    public void getAuditNineFkForTaxWord(List<CheckTaxWordDto> taxWordList, Map<String, Object> paramMap) {
        // paramMap must hold reportDate in yyyy-MM-dd form. A missing key fails at toString.
        Date reportDateA = DateUtils.parse(paramMap.get("reportDate").toString(), "yyyy-MM-dd");
        List<BusinessSearchAfter2022Dto> fkList = checkAuditProcessMapper.getCheckFbBusinessListForTax(paramMap);
        Map<String, BusinessSearchNineDto> businessData = new HashMap<>();
        for (BusinessSearchAfter2022Dto search : fkList) {
            // One entry per business, relation and name. Later rows with the same key merge into
            // it, and their credit code, register unit, scope and relation code overwrite earlier
            // values. Null parts concatenate as "null".
            String key = search.getBusinessName() + search.getRelation() + search.getName();
            if (!businessData.containsKey(key)) {
                //新建对象
                String relation = "";
                if (StringUtils.isNotEmpty(search.getRelation())) {
                    relation = TranslateExcelUtil.getCodeNameForCode("relation", search.getRelation());
                }
                // The relation display text stays empty when no relation code is given.
                businessData.put(key, new BusinessSearchNineDto(search.getRelation(), relation, search.getName(), search.getBusinessName(), search.getRegisterType()));
            }
            BusinessSearchNineDto dto = businessData.get(key);
            // Uses the credit code when present, otherwise the register code.
            dto.setCreditCode(StringUtils.isNotBlank(search.getCreditCode()) ? search.getCreditCode() : search.getRegisterCode());
            dto.setRegisterUnit(search.getRegisterUnit());
            dto.setOperateScope(search.getOperateScope());
            dto.setRelationCode(search.getRelation());
            // investMold must be non-null, because switching on a null String throws
            // NullPointerException. Unlisted values only get the common fields set above.
            switch (search.getInvestMold()) {
                case "企业法人":
                    dto.setFR(true);
                    dto.setRegisterCapital(search.getRegisterCapital());
                    sort(2, dto);
                    String positionDateText = "";
                    //论断截止时间
                    if (StringUtils.isNotBlank(search.getEndDate())) {
                        Date endDate = getNine2022Date(search.getEndDate());
                        if (endDate != null && endDate.before(reportDateA)) {
                            positionDateText = "（在填报日期之前已不再担任此职务）";
                        }
                    }
                    //论断是不是新任职
                    if (StringUtils.isNotBlank(search.getStartDate())) {
                        Date startDate = getNine2022Date(search.getStartDate());
                        // This runs after the end-date check, so when both apply, the "newly
                        // appointed after the report date" note replaces the "no longer held"
                        // note.
                        if (startDate != null && startDate.after(reportDateA)) {
                            positionDateText = "（该职务为填报日期之后新任职）";
                        }
                    }
                    if (StringUtils.isNotEmpty(search.getRelationNum())) {
                        dto.setRelationNum(search.getRelationNum());
                    }
                    dto.setPositionFR("企业法定代表人" + positionDateText + "、");
                    break;
                case "企业股东":
                    dto.setGD(true);
                    sort(1, dto);
                    dto.setRegisterCapital(search.getRegisterCapital());
                    dto.setPersonalCapital(search.getPersonalCapital());
                    dto.setEstablishedDate(search.getEstablishedDate());
                    dto.setInvestDate(search.getInvestDate());
                    if (StringUtils.isNotEmpty(search.getRelationNum())) {
                        dto.setRelationNum(search.getRelationNum());
                    }
                    dto.setRevokedDate(search.getRevokedDate());
                    break;
                case "管理人员":
                    dto.setGL(true);
                    dto.setRegisterCapital(search.getRegisterCapital());
                    sort(2, dto);
                    String positionDateTextGL = "";
                    //论断截止时间
                    if (StringUtils.isNotBlank(search.getEndDate())) {
                        Date endDate = getNine2022Date(search.getEndDate());
                        if (endDate != null && endDate.before(reportDateA)) {
                            positionDateTextGL = "（在填报日期之前已不再担任此职务）";
                        }
                    }
                    //论断是不是新任职
                    if (StringUtils.isNotBlank(search.getStartDate())) {
                        Date startDate = getNine2022Date(search.getStartDate());
                        if (startDate != null && startDate.after(reportDateA)) {
                            positionDateTextGL = "（该职务为填报日期之后新任职）";
                        }
                    }
                    if (StringUtils.isNotEmpty(search.getRelationNum())) {
                        dto.setRelationNum(search.getRelationNum());
                    }
                    // A blank position is shown as "无", with the date note still attached.
                    dto.getPosition().add(StringUtils.isNotBlank(search.getPosition()) ? search.getPosition() + positionDateTextGL : "无" + positionDateTextGL);
                    break;

                case "律师事务所":
                case "会计师事务所":
                case "资产评估机构":
                case "税务师事务所":
                    //事务所处理
                    dto.setSWS(true);
                    // A non-null original personal capital marks the firm row as a shareholding as
                    // well.
                    if (search.getPersonalCapitalOoriginal() != null) {
                        dto.setGD(true);
                        sort(1, dto);
                    }
                    dto.setRegisterCapitalSWS(search.getRegisterCapital());
                    dto.setPersonalCapitalSWS(search.getPersonalCapital());
                    if (StringUtils.isNotEmpty(search.getRelationNum())) {
                        dto.setRelationNum(search.getRelationNum());
                    }
                    dto.setEstablishedDateSWS(search.getEstablishedDate());
                    dto.setInvestDateSWS(search.getInvestDate());
                    if (StringUtils.isNotEmpty(search.getPosition())) {
                        //管理者处理
                        dto.setGL(true);
                        sort(2, dto);
                        String positionDateTextGLSWS = "";
                        //论断是不是新任职
                        if (StringUtils.isNotBlank(search.getStartDate())) {
                            Date startDate = getNine2022Date(search.getStartDate());
                            if (startDate != null && startDate.after(reportDateA)) {
                                positionDateTextGLSWS = "（该职务为填报日期之后新任职）";
                            }
                        }
                        dto.getPositionSWS().add(search.getPosition() + positionDateTextGLSWS);
                    }
                    break;

                case "私募股权投资基金管理人":
                    dto.setSG(true);
                    if (StringUtils.isNotEmpty(search.getRelationNum())) {
                        dto.setRelationNum(search.getRelationNum());
                    }
                    dto.setEstablishedDateSWS(search.getEstablishedDate());
                    dto.setInvestDateSWS(search.getInvestDate());
                    if (search.getPersonalCapitalOoriginal() != null) {
                        //股东处理
                        dto.setGD(true);
                        sort(1, dto);
                        dto.setRegisterCapitalSWS(search.getRegisterCapital());
                        dto.setPersonalCapitalSWS(search.getPersonalCapital());
                        dto.setProportion(search.getProportion());
                    }
                    if (StringUtils.isNotEmpty(search.getPosition())) {
                        //管理者处理
                        dto.setGL(true);
                        sort(2, dto);
                        String positionDateTextGLSM = "";
                        //论断是不是新任职
                        if (StringUtils.isNotBlank(search.getStartDate())) {
                            Date startDate = getNine2022Date(search.getStartDate());
                            if (startDate != null && startDate.after(reportDateA)) {
                                positionDateTextGLSM = "（该职务为填报日期之后新任职）";
                            }
                        }
                        dto.getPositionSWS().add(search.getPosition() + positionDateTextGLSM);
                    }
                    break;
                case "私募股权投资基金信息":
                    dto.setSX(true);
                    if (StringUtils.isNotEmpty(search.getRelationNum())) {
                        dto.setRelationNum(search.getRelationNum());
                    }
                    dto.setEstablishedDateSWS(search.getEstablishedDate());
                    dto.setInvestDateSWS(search.getInvestDate());
                    if (search.getPersonalCapitalOoriginal() != null) {
                        dto.setGD(true);
                        sort(1, dto);
                        dto.setRegisterCapitalSWS(search.getRegisterCapital());
                        dto.setPersonalCapitalSWS(search.getPersonalCapital());
                    }
                    break;
            }
        }
        // With no matching rows, taxWordList is left untouched.
        if (businessData.isEmpty()) {
            return;
        }
        List<BusinessSearchNineDto> list = new ArrayList<>();
        for (Map.Entry<String, BusinessSearchNineDto> data : businessData.entrySet()) {
            list.add(data.getValue());
        }
        //排序
        list.sort(Comparator.comparing(BusinessSearchNineDto::getRelationCode).thenComparing(BusinessSearchNineDto::getSort));
        //组装成始语句
        for (BusinessSearchNineDto dto : list) {
            // Capitals are numeric strings. BigDecimal.compareTo ignores scale, so "0.00" also
            // counts as zero and falls back to the firm-specific value.
            if (dto.getRegisterCapital() == null || BigDecimal.ZERO.compareTo(new BigDecimal(dto.getRegisterCapital())) == 0 ) {
                dto.setRegisterCapital(dto.getRegisterCapitalSWS());
            }
            if (dto.getPersonalCapital() == null || BigDecimal.ZERO.compareTo(new BigDecimal(dto.getPersonalCapital())) == 0) {
                dto.setPersonalCapital(dto.getPersonalCapitalSWS());
            }
            // Any personal capital left after the fallback marks the entry as a shareholder, even
            // if its rows only described a position.
            if (dto.getPersonalCapital() != null) {
                dto.setGD(true);
                sort(1, dto);
            }
            // Firm positions are appended once per entry. distinct then drops repeats and keeps
            // first-seen order.
            dto.getPosition().addAll(dto.getPositionSWS());
            if (dto.getPosition().size() > 0) {
                dto.setGL(true);
            }
            //去重
            List<String> tempList = dto.getPosition().stream().distinct().collect(Collectors.toList());
            dto.setPosition(tempList);
        }
        for (BusinessSearchNineDto dto : list) {
            // "本人" stands alone. Other relations are followed by the person's name.
            String name = !"本人".equals(dto.getRelation()) ? (dto.getRelation() + dto.getName()) : dto.getRelation();
            StringBuffer content = new StringBuffer();
            if (dto.isGD()) {
                String established = "";
                if (StringUtils.isNotEmpty(dto.getEstablishedDate())) {
                    Date establishedDate = getNine2022Date(dto.getEstablishedDate());
                    if (establishedDate != null && establishedDate.after(reportDateA)) {
                        established = "（为填报日期之后新投资）";
                    }
                }
                String revoked = "";
                //企业吊销
                try {
                    if (StringUtils.isNotBlank(dto.getRevokedDate())) {
                        // Separators are stripped before parsing. Six digits become "yyyy年MM月" and
                        // eight digits become "yyyy年MM月dd日". Any other length is shown as the
                        // stripped digits. SimpleDateFormat is lenient by default, so an
                        // out-of-range month rolls over instead of throwing.
                        String revokedText = dto.getRevokedDate().replace("-", "").replace("/", "").replace(".", "");
                        if (revokedText.length() == 6) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
                            Date parse = sdf.parse(revokedText);
                            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月");
                            revokedText = sdf2.format(parse);
                        } else if (revokedText.length() == 8) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                            Date parse = sdf.parse(revokedText);
                            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日");
                            revokedText = sdf2.format(parse);
                        }
                        revoked = "（营业执照已于" + revokedText + "被吊销，但未注销）";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    revoked = StringUtils.isEmpty(dto.getRevokedDate()) ? "" : "（营业执照已于" + dto.getRevokedDate() + "被吊销，但未注销）";
                }
                String t1 = digitalFormat(dto.getRegisterCapital(), 2);
                String t2 = digitalFormat(dto.getPersonalCapital(), 2);
                String t3 = CheckCompareHandler.calculateProportion(dto.getRegisterCapital(), dto.getPersonalCapital());
                // The SG check comes before SX, so an entry with both flags uses the
                // subscribed-amount wording with the proportion.
                if (dto.isSG()) {
                    // Rounds half-up to two places, then strips zeros: "12.345" gives "12.35" and
                    // "30.00" gives "30". toPlainString keeps "30" from printing as "3E+1". The
                    // proportion must be non-null and numeric.
                    String proportion = new BigDecimal(dto.getProportion()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
                    content.append(name).append("投资").append(dto.getBusinessName()).append(revoked).append(established)
                            .append("，").append("认缴金额").append(t2).append("万元，")
                            .append("出资比例").append(proportion).append("%，");
                } else if (dto.isSX()) {
                    content.append(name).append("投资").append(dto.getBusinessName()).append(revoked).append(established)
                            .append("，").append("实缴金额").append(t2).append("万元，");
                } else {
                    String word = dto.isSWS() ? "开办" : "投资";
                    content.append(name).append(word).append(dto.getBusinessName()).append(revoked).append(established)
                            .append("，").append("注册资本").append(t1).append("万元，")
                            .append("个人出资额").append(t2).append("万元，")
                            .append("出资比例").append(t3).append("%，");
                }
                // "并担任" is added only when a legal-representative or position phrase follows, so
                // the sentence stays well-formed.
                if (dto.isFR() || (dto.isGL() && dto.getPosition().size() > 0)) {
                    content.append("并担任");
                }
            } else {
                // Non-shareholders start with "担任" plus the business name, and the positions are
                // appended directly after it.
                content.append(name).append("担任").append(dto.getBusinessName());
            }
            //法定代表人
            if (dto.isFR()) {
                content.append(dto.getPositionFR());
            }
            if (dto.isGL() && dto.getPosition().size() > 0) {
                String temp = "";
                for (String p : dto.getPosition()) {
                    temp = temp + p + "、";
                }
                // Drops the trailing "、" left by the loop. The list is non-empty here, so the
                // length is at least one.
                temp = temp.substring(0, temp.length() - 1);
                content.append(temp).append("职务");
            }
            // Removes only one trailing separator, so shareholder text such as "出资比例50%，" ends as
            // "出资比例50%", and a lone legal-representative entry loses its closing "、".
            if (content.toString().endsWith("、") || content.toString().endsWith("，")) {
                content.replace(content.length() - 1, content.length(), "");
            }
            //数据对象
            CheckTaxWordDto checkTaxWordDto = new CheckTaxWordDto();
            checkTaxWordDto.setTarget(dto.getRelationCode());
            checkTaxWordDto.setCreditCode(dto.getCreditCode());
            checkTaxWordDto.setName(dto.getName());
            checkTaxWordDto.setCompany(dto.getBusinessName());
            checkTaxWordDto.setOperateScope(dto.getOperateScope());
            checkTaxWordDto.setRegisterType(dto.getRegisterType());
            checkTaxWordDto.setRegisterPlace(dto.getRegisterUnit());
            checkTaxWordDto.setBusinessText(content.toString());
            taxWordList.add(checkTaxWordDto);
        }
    }

    @Override
    public void getAuditNineTbForTaxWord(List<CheckTaxWordDto> taxWordList, Map<String, Object> paramMap) {
        List<CheckBusinessAfter2022Dto> tbList = checkAuditProcessMapper.getCheckBusinessListForTax(paramMap);
        if (!tbList.isEmpty()) {
            for (CheckBusinessAfter2022Dto business : tbList) {
                String content = getReportNineContent(business, "1");
                CheckTaxWordDto checkTaxWordDto = new CheckTaxWordDto();
                checkTaxWordDto.setBusinessText(content);
                checkTaxWordDto.setTarget(business.getRelation());
                checkTaxWordDto.setName(business.getName());
                checkTaxWordDto.setCompany(business.getBusinessName());
                checkTaxWordDto.setOperateScope(business.getOperateScope());
                checkTaxWordDto.setRegisterType(business.getRegisterType());
                checkTaxWordDto.setCreditCode(business.getCreditCode());
                // Null or empty place and city parts become "", so the result never contains
                // "null".
                checkTaxWordDto.setRegisterPlace(StringUtils.defaultIfEmpty(business.getRegisterPlace(), "") + StringUtils.defaultIfEmpty(business.getCity(), ""));
                checkTaxWordDto.setRegisterEntry(business.getRegisterEntry());
                taxWordList.add(checkTaxWordDto);
            }
        }
    }

    /**
     * Numbers the items in place. ["a","b"] becomes ["1.a；","2.b。"]. A single item only gets "。"
     * and no number. An empty list is left as is. The list must support set.
     */
    private void addNum(List<String> list) {
        if (list.size() == 0) {
            return;
        }
        if (list.size() > 1) {
            for (int i = 1; i <= list.size(); i++) {

                String c = i + "." + list.get(i - 1);
                if (i == list.size()) {
                    c += "。";
                } else {
                    c += "；";
                }
                list.set(i - 1, c);
            }

        } else if (list.size() == 1) {
            list.set(0, list.get(0) + "。");
        }

    }

    /**
     * Value holder pairing a relation with its text. Equality and hashing use both fields, and
     * either field may be null.
     */
    class RelationContent {
        String relation;
        String content;

        public String getRelation() {
            return this.relation;
        }

        public String getContent() {
            return this.content;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof CheckAuditProcessServiceImpl.RelationContent)) {
                return false;
            } else {
                CheckAuditProcessServiceImpl.RelationContent other = (CheckAuditProcessServiceImpl.RelationContent) o;
                // canEqual keeps equality symmetric if a subclass narrows it.
                if (!other.canEqual(this)) {
                    return false;
                } else {
                    Object this$relation = this.getRelation();
                    Object other$relation = other.getRelation();
                    if (this$relation == null) {
                        if (other$relation != null) {
                            return false;
                        }
                    } else if (!this$relation.equals(other$relation)) {
                        return false;
                    }

                    Object this$content = this.getContent();
                    Object other$content = other.getContent();
                    if (this$content == null) {
                        if (other$content != null) {
                            return false;
                        }
                    } else if (!this$content.equals(other$content)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        protected boolean canEqual(Object other) {
            return other instanceof CheckAuditProcessServiceImpl.RelationContent;
        }

        public int hashCode() {
            int PRIME = 59;
            int result = 1;
            Object $relation = this.getRelation();
            // A null field contributes 43. With both fields null the hash is (1*59+43)*59+43 =
            // 6061.
            int result1 = result * 59 + ($relation == null ? 43 : $relation.hashCode());
            Object $content = this.getContent();
            result1 = result1 * 59 + ($content == null ? 43 : $content.hashCode());
            return result1;
        }

        public String toString() {
            return "CheckAuditProcessServiceImpl.RelationContent(relation=" + this.getRelation() + ", content=" + this.getContent() + ")";
        }

        public RelationContent(String relation, String content) {
            this.relation = relation;
            this.content = content;
        }
    }
}
