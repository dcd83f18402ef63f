/*
 * Callers first ask getLastBasicinfoId for the previous annual report, then pass both basic-info
 * objects to compare0 and both ids to the item methods. The item methods all share one path:
 * differs reads rows through a mapper's getList, contents and normalize turn each row into a map
 * of compared properties, and the two lists are matched row by row. Apart from the injected
 * mappers, the only shared state is the two constant name lists, which nothing here modifies.
 */
package com.telvirel.personalmatters.inputreport.service.basicinfo.impl;

import cn.hutool.core.bean.BeanUtil;

import com.telvirel.personalmatters.inputreport.domain.abroad.mapper.IAbroadMapper;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.mapper.IAbroadNoMapper;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoListDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.mapper.IBasicinfoMapper;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.bodyStatus.mapper.IBodyStatusMapper;
import com.telvirel.personalmatters.inputreport.domain.business.mapper.IAgencyBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.business.mapper.IBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.business.mapper.IStockBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.criminal.mapper.ICriminalMapper;
import com.telvirel.personalmatters.inputreport.domain.emigrate.mapper.IEmigrateMapper;
import com.telvirel.personalmatters.inputreport.domain.employ.mapper.IEmployMapper;
import com.telvirel.personalmatters.inputreport.domain.fund.mapper.IFundMapper;
import com.telvirel.personalmatters.inputreport.domain.house.mapper.IHouseMapper;
import com.telvirel.personalmatters.inputreport.domain.income.mapper.IIncomeMapper;
import com.telvirel.personalmatters.inputreport.domain.insurance.mapper.IInsuranceMapper;
import com.telvirel.personalmatters.inputreport.domain.marriage.mapper.IMarriageMapper;
import com.telvirel.personalmatters.inputreport.domain.other.mapper.IOtherMattersMapper;
import com.telvirel.personalmatters.inputreport.domain.overseas.mapper.IOverseasDepositMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.mapper.IOverseasFundMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.mapper.IOverseasHouseMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.mapper.IOverseasInsuranceMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.mapper.IOverseasStockMapper;
import com.telvirel.personalmatters.inputreport.domain.passporno.mapper.IPasspornoMapper;
import com.telvirel.personalmatters.inputreport.domain.passport.mapper.IPassportMapper;
import com.telvirel.personalmatters.inputreport.domain.salary.mapper.ISalaryMapper;
import com.telvirel.personalmatters.inputreport.domain.stationed.mapper.IStationedAbroadMapper;
import com.telvirel.personalmatters.inputreport.domain.stock.mapper.IStockMapper;
import com.telvirel.personalmatters.inputreport.service.basicinfo.InputCompareService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Compares one report with the same reporter's annual report of the previous year. Each item reads
 * the rows of both reports through the item's mapper (getList with "basicinfoId") and reports a
 * change when the two sets of rows differ in content. Keys, owner ids, bookkeeping columns and
 * derived display texts are left out of the comparison, so a row copied into a new report counts
 * as unchanged; the order of the rows does not matter.
 */
@Service
public class InputCompareServiceImpl implements InputCompareService {

    /**
     * 基本情况中参与比对的字段
     */
    private static final List<String> BASIC_FIELDS = Arrays.asList("a0101", "a0104", "a0141", "a0184", "a3921",
            "workUnit", "a0192", "a0501B", "rank", "unitType", "a0111A", "a0117", "onJob");

    /**
     * 不参与比对的属性：主键、所属报告、家庭成员id、维护信息及派生的显示文本
     */
    private static final Set<String> IGNORED = new HashSet<>(Arrays.asList("id", "basicinfoId", "spouseId", "mateId",
            "createBy", "createDate", "updateBy", "updateDate", "isCopy", "copyId", "isSupply", "supplyDate",
            "dataType", "reportDate", "serialNum", "isRevise", "isfix", "count", "relationText", "isLegal",
            "checkResult", "checkInfo", "oldCodeText", "isOld", "oldDataBatch"));

    /**
     * Apart from iBasicinfoMapper, which only getLastBasicinfoId queries, each mapper below serves
     * exactly one item method, always through getList.
     */
    @Autowired
    private IBasicinfoMapper iBasicinfoMapper;
    @Autowired
    private IMarriageMapper iMarriageMapper;
    @Autowired
    private IBodyStatusMapper iBodyStatusMapper;
    @Autowired
    private IAbroadNoMapper iAbroadNoMapper;
    @Autowired
    private IAbroadMapper iAbroadMapper;
    @Autowired
    private IPasspornoMapper iPasspornoMapper;
    @Autowired
    private IPassportMapper iPassportMapper;
    @Autowired
    private IEmployMapper iEmployMapper;
    @Autowired
    private IEmigrateMapper iEmigrateMapper;
    @Autowired
    private IStationedAbroadMapper iStationedAbroadMapper;
    @Autowired
    private ICriminalMapper iCriminalMapper;
    @Autowired
    private ISalaryMapper iSalaryMapper;
    @Autowired
    private IIncomeMapper iIncomeMapper;
    @Autowired
    private IHouseMapper iHouseMapper;
    @Autowired
    private IOverseasHouseMapper iOverseasHouseMapper;
    @Autowired
    private IStockMapper iStockMapper;
    @Autowired
    private IOverseasStockMapper iOverseasStockMapper;
    @Autowired
    private IFundMapper iFundMapper;
    @Autowired
    private IOverseasFundMapper iOverseasFundMapper;
    @Autowired
    private IInsuranceMapper iInsuranceMapper;
    @Autowired
    private IOverseasInsuranceMapper iOverseasInsuranceMapper;
    @Autowired
    private IBusinessMapper iBusinessMapper;
    @Autowired
    private IAgencyBusinessMapper iAgencyBusinessMapper;
    @Autowired
    private IStockBusinessMapper iStockBusinessMapper;
    @Autowired
    private IOverseasDepositMapper iOverseasDepositMapper;
    @Autowired
    private IOtherMattersMapper iOtherMattersMapper;

    /**
     * Picks, among the reports the mapper returns for the same a0184, the one of type "01" with
     * the highest year strictly below this report's year.
     */
    @Override
    public String getLastBasicinfoId(IBasicinfoPojo basicinfoPojo) {
        // Without a year no earlier report can be chosen, so the query is skipped and null is
        // returned.
        if (basicinfoPojo == null || basicinfoPojo.getYear() == null) {
            return null;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("a0184", basicinfoPojo.getA0184());
        param.put("reportType", "01");
        // The latest annual report of an earlier year wins.
        IBasicinfoListDto last = null;
        for (IBasicinfoListDto dto : iBasicinfoMapper.getList(param)) {
            // The type is checked again here, so rows of other types are skipped whatever the
            // query returns. Rows without a year, rows of the same or a later year, and the row
            // with this report's own id are skipped too.
            if (!"01".equals(dto.getReportType()) || dto.getYear() == null || dto.getYear() >= basicinfoPojo.getYear()
                    || Objects.equals(dto.getId(), basicinfoPojo.getId())) {
                continue;
            }
            // Strict greater-than keeps the first row met when two share a year. Example: this
            // report in year N and rows of years N-2, N-1 and N give the row of N-1, because N is
            // not earlier.
            if (last == null || dto.getYear() > last.getYear()) {
                last = dto;
            }
        }
        return last == null ? null : last.getId();
    }

    @Override
    public boolean compare0(IBasicinfoPojo basicinfoPojo, IBasicinfoPojo lastBasicinfoPojo) throws IllegalAccessException {
        // Fields are checked in BASIC_FIELDS order and the first difference ends the loop, so
        // later fields are not read.
        for (String name : BASIC_FIELDS) {
            Field field = findField(IBasicinfoPojo.class, name);
            // A name with no matching field anywhere in the class chain is skipped silently, so a
            // misspelt entry in BASIC_FIELDS simply drops out of the comparison.
            if (field == null) {
                continue;
            }
            // Needed because the field may be private; without it field.get throws
            // IllegalAccessException, which the method declares.
            field.setAccessible(true);
            // Once a field is found, both objects must be non-null, since Field.get on an instance
            // field throws NullPointerException for a null object. After normalize, " A " equals
            // "A" and a blank string equals null.
            if (!Objects.equals(normalize(field.get(basicinfoPojo)), normalize(field.get(lastBasicinfoPojo)))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every item method passes one mapper's getList as the query to differs; that mapper method
     * must take a Map and return a List to fit the Function type.
     */
    @Override
    public boolean compare1(String basicinfoId, String lastBasicinfoId) {
        return differs(iMarriageMapper::getList, basicinfoId, lastBasicinfoId);
    }

    @Override
    public boolean compare2(String basicinfoId, String lastBasicinfoId) {
        return differs(iBodyStatusMapper::getList, basicinfoId, lastBasicinfoId);
    }

    @Override
    public boolean compare31(String basicinfoId, String lastBasicinfoId) {
        return differs(iAbroadNoMapper::getList, basicinfoId, lastBasicinfoId);
    }

    @Override
    public boolean compare32(String basicinfoId, String lastBasicinfoId) {
        return differs(iAbroadMapper::getList, basicinfoId, lastBasicinfoId);
    }

    @Override
    public boolean compare41(String basicinfoId, String lastBasicinfoId) {
        return differs(iPasspornoMapper::getList, basicinfoId, lastBasicinfoId);
    }

    @Override
    public boolean compare42(String basicinfoId, String lastBasicinfoId) {
        return differs(iPassportMapper::getList, basicinfoId, lastBasicinfoId);
    }

    @Override
    public boolean compare5(String basicinfoId, String lastBasicinfoId) {
        return differs(iEmployMapper::getList, basicinfoId, lastBasicinfoId);
    }

    @Override
    public boolean compare6(String basicinfoId, String lastBasicinfoId) {
        return differs(iEmigrateMapper::getList, basicinfoId, lastBasicinfoId);
    }

    @Override
    public boolean compare7(String basicinfoId, String lastBasicinfoId) {
        return differs(iStationedAbroadMapper::getList, basicinfoId, lastBasicinfoId);
    }

    @Override
    public boolean compare8(String basicinfoId, String lastBasicinfoId) {
        return differs(iCriminalMapper::getList, basicinfoId, lastBasicinfoId);
    }

    @Override
    public boolean compare9(String basicinfoId, String lastBasicinfoId) {
        return differs(iSalaryMapper::getList, basicinfoId, lastBasicinfoId);
    }

    @Override
    public boolean compare10(String basicinfoId, String lastBasicinfoId) {
        return differs(iIncomeMapper::getList, basicinfoId, lastBasicinfoId);
    }

    @Override
    public boolean compare11(String basicinfoId, String lastBasicinfoId) {
        return differs(iHouseMapper::getList, basicinfoId, lastBasicinfoId);
    }

    @Override
    public boolean compare12(String basicinfoId, String lastBasicinfoId) {
        return differs(iOverseasHouseMapper::getList, basicinfoId, lastBasicinfoId);
    }

    @Override
    public boolean compare13(String basicinfoId, String lastBasicinfoId) {
        return differs(iStockMapper::getList, basicinfoId, lastBasicinfoId);
    }

    @Override
    public boolean compare14(String basicinfoId, String lastBasicinfoId) {
        return differs(iOverseasStockMapper::getList, basicinfoId, lastBasicinfoId);
    }

    @Override
    public boolean compare15(String basicinfoId, String lastBasicinfoId) {
        return differs(iFundMapper::getList, basicinfoId, lastBasicinfoId);
    }

    @Override
    public boolean compare16(String basicinfoId, String lastBasicinfoId) {
        return differs(iOverseasFundMapper::getList, basicinfoId, lastBasicinfoId);
    }

    @Override
    public boolean compare17(String basicinfoId, String lastBasicinfoId) {
        return differs(iInsuranceMapper::getList, basicinfoId, lastBasicinfoId);
    }

    @Override
    public boolean compare18(String basicinfoId, String lastBasicinfoId) {
        return differs(iOverseasInsuranceMapper::getList, basicinfoId, lastBasicinfoId);
    }

    @Override
    public boolean compare19(String basicinfoId, String lastBasicinfoId) {
        return differs(iBusinessMapper::getList, basicinfoId, lastBasicinfoId);
    }

    @Override
    public boolean compare20(String basicinfoId, String lastBasicinfoId) {
        return differs(iAgencyBusinessMapper::getList, basicinfoId, lastBasicinfoId);
    }

    @Override
    public boolean compare21(String basicinfoId, String lastBasicinfoId) {
        return differs(iStockBusinessMapper::getList, basicinfoId, lastBasicinfoId);
    }

    @Override
    public boolean compare22(String basicinfoId, String lastBasicinfoId) {
        return differs(iOverseasDepositMapper::getList, basicinfoId, lastBasicinfoId);
    }

    @Override
    public boolean compareOther(String basicinfoId, String lastBasicinfoId) {
        return differs(iOtherMattersMapper::getList, basicinfoId, lastBasicinfoId);
    }

    /**
     * Reads the rows of both reports and compares their contents as multisets.
     */
    private boolean differs(Function<Map<String, Object>, List<?>> query, String basicinfoId, String lastBasicinfoId) {
        // Both reads use the same query, so the two lists hold rows of the same type.
        List<Map<String, Object>> current = contents(query.apply(byBasicinfoId(basicinfoId)));
        List<Map<String, Object>> last = contents(query.apply(byBasicinfoId(lastBasicinfoId)));
        // Different row counts mean a change at once, before any contents are compared.
        if (current.size() != last.size()) {
            return true;
        }
        // The copy leaves the caller's list untouched and lets each previous row be matched only
        // once. For example, current rows [A, A] against previous rows [A, B]: the first A removes
        // A, then no second A is found and a change is reported.
        List<Map<String, Object>> rest = new ArrayList<>(last);
        for (Map<String, Object> row : current) {
            // List.remove relies on HashMap.equals, which compares all entries, so two rows match
            // only when every compared property is equal. Because the counts are equal, matching
            // every current row leaves no previous row unmatched.
            if (!rest.remove(row)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null id is stored as a null value under "basicinfoId"; what the query then returns depends
     * on the mapper.
     */
    private static Map<String, Object> byBasicinfoId(String basicinfoId) {
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId", basicinfoId);
        return param;
    }

    /**
     * Turns each row into its compared properties. Blank texts count as missing.
     */
    private static List<Map<String, Object>> contents(List<?> rows) {
        List<Map<String, Object>> result = new ArrayList<>();
        // A null result becomes an empty list, so a null result and a result with no rows compare
        // as equal.
        if (rows == null) {
            return result;
        }
        for (Object row : rows) {
            Map<String, Object> map = new HashMap<>();
            // BeanUtil.beanToMap reads the bean's properties into a map keyed by property name.
            // Properties in IGNORED, names ending in "Text", and values that are null after
            // normalize are all dropped, so, for example, tradeTimeText never counts even though
            // IGNORED does not list it.
            BeanUtil.beanToMap(row).forEach((key, value) -> {
                Object v = normalize(value);
                // Kept values are compared with equals. A BigDecimal compares its scale too, so
                // 1.0 and 1.00 differ, and a Date compares to the millisecond.
                if (!IGNORED.contains(key) && !key.endsWith("Text") && v != null) {
                    map.put(key, v);
                }
            });
            // A row whose properties are all dropped still adds an empty map, so it still counts
            // toward the row total.
            result.add(map);
        }
        return result;
    }

    private static Object normalize(Object value) {
        // String.trim removes only characters up to U+0020, so a full-width space survives and
        // keeps a text non-blank.
        if (value instanceof String) {
            String s = ((String) value).trim();
            return s.isEmpty() ? null : s;
        }
        return value;
    }

    private static Field findField(Class<?> clazz, String name) {
        // Walks up from the given class until Object, so fields declared in superclasses of
        // IBasicinfoPojo are found; when a name repeats, the nearest declaration wins.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        // A null result tells compare0 to skip the name.
        return null;
    }
}
