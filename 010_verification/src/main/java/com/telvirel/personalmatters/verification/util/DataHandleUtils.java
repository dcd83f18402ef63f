/*
 * Static helpers that turn validation-config and candidate beans into maps, strings and query
 * parameters. Condition codes in a config's comma-separated conditionStr are translated through
 * DataEnum maps into property names and column types. The output of getSelectFiledList then drives
 * splicingDescription, which renders a candidate's matching fields through DataDetailAnnotation
 * templates into its specificInfo text. Other helpers format BigDecimals, merge comma lists, and
 * fill paging, sorting and key defaults into a query map, caching field-to-column names in a
 * shared concurrent map.
 */
package com.telvirel.personalmatters.verification.util;

import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.DatabaseType;
import com.telvirel.personalmatters.verification.domain.candidate.pojo.ValidationCandidatePojo;
import com.telvirel.personalmatters.verification.domain.candidate.translate.DataDetailAnnotation;
import com.telvirel.personalmatters.verification.domain.config.pojo.ValidationConfigPojo;
import com.telvirel.personalmatters.verification.domain.manual.pojo.ValidationManualPojo;
import com.telvirel.personalmatters.verification.service.dataConfig.DataEnum;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.persistence.Column;

import org.apache.commons.lang3.StringUtils;

/**
 * @program: personalmatters
 * @description: 工具类
 **/

public class DataHandleUtils {

    /**
     * 映射字段枚举
     */
    private static final String[] MAPPER_STRING = {"8", "4", "5", "6", "9", "7-g", "7-d", "7-e", "7-f", "7-h"};

    /**
     * Static cache from ValidationManualPojo field name to column name, shared by all callers and
     * hence concurrent. Names that match no field are not cached.
     */
    private static final Map<String, String> fileMappingDb = new ConcurrentHashMap<>();

    /**
     * 查询方法，设置默认查询参数
     */
    private static final int DEFAULT_STARTPAGE = 1;
    /**
     * With page 1 and size 20 the default offset is (1-1)*20 = 0.
     */
    private static final int DEFAULT_STARTSIZE = 20;

    /**
     * BigDecimal的格式化类
     * @param  num BigDecimal
     * @return BigDecimal
     */
    public static BigDecimal formatBigDecimal(BigDecimal num) {
        // Null counts as zero.
        if (num == null) {
            return BigDecimal.valueOf(0.00);
        }
        // Rounds to four places half-up, passes through double, then strips zeros. 65.02500000
        // becomes 65.025, 1.23456 becomes 1.2346, and 100.00 becomes 1E+2, which is why callers
        // use toPlainString.
        double v = num.setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
        return BigDecimal.valueOf(v).stripTrailingZeros();
    }

    /**
     * 校验条件实体类转化成map
     * @param  pojo
     * @return Map
     * @throws Exception
     */
    public static Map<String, Object> ObjectToMap(ValidationConfigPojo pojo) throws Exception {
        // Maps each condition code in conditionStr to the value of the bean property it names,
        // with null values read as 0. The result is empty for a null pojo or a blank conditionStr.
        Map<String, Object> map = new HashMap<>();
        String conditionStr = pojo == null ? null : pojo.getConditionStr();
        Map<String, String> filedMap = DataEnum.getManageEnumMap("0");
        if (pojo != null && StringUtils.isNotBlank(conditionStr)) {
            String[] split = conditionStr.split(",");
            Map<String, String> fileNameMap = new HashMap<>();
            for (String file : split) {
                String fileName = filedMap.get(file);
                // Reversed to property name -> code so the property scan below can find the code.
                // If two codes name one property, the later code wins, and codes absent from the
                // enum map match no property.
                fileNameMap.put(fileName, file);
            }
            PropertyDescriptor[] pds = Introspector.getBeanInfo(pojo.getClass(), Object.class).getPropertyDescriptors();
            for (PropertyDescriptor pd : pds) {
                String name = pd.getName();
                if (fileNameMap.containsKey(name)) {
                    Object value = pd.getReadMethod().invoke(pojo) == null ? 0 : pd.getReadMethod().invoke(pojo);
                    map.put(fileNameMap.get(name), value);
                }
            }
        }
        return map;
    }

    /**
     * 获取查询sql配置查询列
     * @param  pojo
     * @return Map
     * @throws Exception
     */
    public static Map<String, String> getSelectFiledList(ValidationConfigPojo pojo) throws Exception {
        // Builds column name -> type for each code in conditionStr, with the type taken from
        // DataEnum map 2, which splicingDescription compares with int and double. A null pojo
        // yields a single empty code.
        StringBuilder stringBuilder = new StringBuilder();
        Map<String, String> returnMap = new HashMap<>();
        String re = Optional.ofNullable(pojo).map(ValidationConfigPojo::getConditionStr).orElse("");
        List<String> conditionList = Arrays.asList(re.split(","));
        Map<String, String> manageEnumMap = DataEnum.getManageEnumMap("0");
        Map<String, String> typeManage = DataEnum.getManageEnumMap("2");
        for (String string : conditionList) {
            String name = manageEnumMap.get(string);
            String type = typeManage.get(name);
            // Codes listed in MAPPER_STRING are keyed by the property name with a min prefix, so
            // name X becomes minX.
            if (Arrays.asList(MAPPER_STRING).contains(string)) {
                stringBuilder.append("min").append(name);
                returnMap.put(stringBuilder.toString(), type);
                stringBuilder.setLength(0);
                continue;
            }
            returnMap.put(name, type);
        }
        return returnMap;
    }

    /**
     * Linear search by property name; returns null when no property matches.
     */
    private static PropertyDescriptor getPropertyDescriptor(String name, PropertyDescriptor[] pds) {
        for (PropertyDescriptor pd : pds) {
            if (name.equals(pd.getName())) {
                return pd;
            }
        }
        return null;
    }

    /**
     * 拼接配置字符串
     * @param  pojo
     * @return
     * @throws Exception
     */
    public static String builderConfigStr(ValidationConfigPojo pojo) throws Exception {
        // Reads each property named by DataEnum map 1, in that map's iteration order, and writes
        // one comma-separated slot per entry. Integers print as digits, BigDecimals go through
        // formatBigDecimal, and anything else, null included, is left empty, so values 3, 2.50 and
        // null give "3,2.5,".
        StringBuilder builder = new StringBuilder();
        Map<String, String> filedMap = DataEnum.getManageEnumMap("1");
        PropertyDescriptor[] pds = Introspector.getBeanInfo(pojo.getClass(), Object.class).getPropertyDescriptors();

        for (Map.Entry<String, String> entry : filedMap.entrySet()) {
            PropertyDescriptor pd = getPropertyDescriptor(entry.getKey(), pds);
            Object value = pd.getReadMethod().invoke(pojo) == null ? "" : pd.getReadMethod().invoke(pojo);
            String valueStr = "";
            if (value instanceof Integer) {
                valueStr = String.valueOf(value);
            }
            if (value instanceof BigDecimal) {
                String plainValue = formatBigDecimal((BigDecimal) value).toPlainString();
                valueStr = plainValue;
            }
            builder.append(valueStr).append(",");
        }
        // Drops the comma appended after the last slot.
        if (builder.length() > 0) {
            builder = builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    public static String getUnionStringAll(String newStr, String oldStr) {
        // Old items that also appear in new are removed, the rest are appended, blanks are
        // dropped, and the result is sorted as strings. New "3,1" with old "1,2" gives "1,2,3",
        // and "10" sorts before "9".
        List<String> newSplit = new ArrayList<>(Arrays.asList(newStr.split(",")));
        List<String> oldSplit = new ArrayList<>(Arrays.asList(oldStr.split(",")));
        int size = oldSplit.size();
        oldSplit.removeAll(newSplit);
        newSplit.addAll(oldSplit);
        List<String> collect = newSplit.stream().filter(item -> StringUtils.isNotBlank(item)).sorted(Comparator.naturalOrder()).collect(Collectors.toList());
        return String.join(",", collect);
    }

    public static String getUnionString(String newStr, String oldStr) {
        List<String> newSplit = new ArrayList<>(Arrays.asList(newStr.split(",")));
        List<String> oldSplit = new ArrayList<>(Arrays.asList(oldStr.split(",")));
        int size = oldSplit.size();
        oldSplit.removeAll(newSplit);
        newSplit.addAll(oldSplit);
        // The merged list is as long as the old one when new adds nothing beyond old's entries.
        // New "2" with old "1,2" merges to two entries and returns -1, while new "3" gives
        // "1,2,3".
        if (newSplit.size() == size && newSplit.size() > 0) {
            return "-1";
        }
        List<String> collect = newSplit.stream().filter(item -> StringUtils.isNotBlank(item)).sorted(Comparator.naturalOrder()).collect(Collectors.toList());
        return String.join(",", collect);
    }

    /**
     * 拼接说明
     * @param  pojo
     * @param  map
     * @throws Exception
     */
    public static void splicingDescription(ValidationCandidatePojo pojo, Map<String, String> map) throws Exception {
        // A null candidate leaves nothing to describe.
        if (pojo == null) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        Class<? extends ValidationCandidatePojo> clazz = pojo.getClass();
        // Only fields declared on the candidate's runtime class are scanned, and only those whose
        // names are keys of map.
        Field[] fields = clazz.getDeclaredFields();
        for (Field filed : fields) {
            String value = "";
            String prefix = "";
            String name = filed.getName();
            if (map.containsKey(name)) {
                // 私有字段 提权处理
                filed.setAccessible(true);
                DataDetailAnnotation annotation = filed.getAnnotation(DataDetailAnnotation.class);
                if ("int".equals(map.get(name))) {
                    // The cast unboxes, so the field must hold an Integer here.
                    int intValue = (int) filed.get(pojo) ;
                    String format = String.valueOf(intValue);
                    // Names containing 7 describe increases: non-positive values are skipped, and
                    // shown values read as 增加 plus the number, so 156 becomes 增加156.
                    if (name.contains("7")) {
                        if (intValue <= 0) {
                            continue;
                        }
                        format = "增加" + format;
                    }
                    // The annotation's template holds @ where the formatted number goes.
                    value = annotation.value().replace("@", format);
                    // condition1 also reports the area from condition1_1 when it is positive after
                    // formatting, so 12.50 appends 面积共12.5平方米. Otherwise it appends only ；.
                    if ("condition1".equals(name)) {
                        if (pojo.getCondition1_1() == null) {
                            value = value + "；";
                        } else {
                            BigDecimal bigDecimal = formatBigDecimal(pojo.getCondition1_1());
                            if (bigDecimal.compareTo(BigDecimal.ZERO) > 0) {
                                value = value + "，面积共" + bigDecimal.toPlainString() + "平方米；";
                            } else {
                                value = value + "；";
                            }
                        }
                    }
                    prefix = annotation.prefix();
                }
                if ("double".equals(map.get(name))) {
                    // A null value formats as 0 through formatBigDecimal, while for fields whose
                    // names contain 7, null and non-positive values are skipped instead.
                    BigDecimal bigDecimal = (BigDecimal)filed.get(pojo);
                    String format = formatBigDecimal(bigDecimal).toPlainString();
                    if (name.contains("7")) {
                        if ((null != bigDecimal ? bigDecimal : BigDecimal.ZERO).compareTo(BigDecimal.ZERO) <= 0) {
                            continue;
                        }
                        format = "增加" + format;
                    }
                    value = annotation.value().replace("@", format);
                    prefix = annotation.prefix();
                }
                // A group prefix is written only before the first value that uses it. An empty
                // prefix is never appended, because indexOf of an empty string is 0.
                if (builder.indexOf(prefix) < 0) {
                    builder.append(prefix);
                }
                builder.append(value);

            }
        }
        // Replaces the last character of the built text with 。 before storing it; with no parts,
        // specificInfo becomes an empty string.
        if (builder.length() > 0) {
            builder = builder.deleteCharAt(builder.length() - 1);
            builder.append("。");
        }
        pojo.setSpecificInfo(builder.toString());
    }

    /**
     * 查询方法，设置默认查询参数
     * @param  conditionMap
     * @throws ParseException
     */
    public static void setDefaultCondition(Map<String, Object> conditionMap) throws ParseException {
        // A year Y becomes startTime Y-01-01 and endTime Y-12-31, and time is removed from the
        // map.
        String time = (String) conditionMap.get("time");
        // 传入年份处理成有效的日期范围
        if (StringUtils.isNotBlank(time)) {
            String startTime = time + "-01-01";
            conditionMap.put("startTime", startTime);
            String endTime = time + "-12-31";
            conditionMap.put("endTime", endTime);
            conditionMap.remove("time");
        }
        // 给分页查询默认值
        if (conditionMap.get("page") != null && conditionMap.get("rows") != null) {
            // page becomes the row offset, stored as a String, so page 3 with rows 20 gives "40".
            // Both values must be Integers for the casts.
            int realNum = ((int)conditionMap.get("page") - 1) * (int)conditionMap.get("rows");
            conditionMap.put("page", String.valueOf(realNum));
        } else {
            // Without both values, paging defaults to offset 0 and 20 rows, stored as Integers.
            conditionMap.put("page", (DEFAULT_STARTPAGE - 1) * DEFAULT_STARTSIZE);
            conditionMap.put("rows", DEFAULT_STARTSIZE);
        }

        if (StringUtils.isNotBlank((String)conditionMap.get("order")) && StringUtils.isNotBlank((String)conditionMap.get("orderType"))) {
            String order = (String)conditionMap.get("order");

            // Translates a ValidationManualPojo field name into its @Column name. An unknown name
            // returns an empty string, which the default-order step below then replaces.
            String anocationNameByFileName = getAnocationNameByFileName(order, ValidationManualPojo.class);

            conditionMap.put("order", anocationNameByFileName);
        }
        // 默认排序
        if (StringUtils.isBlank((String)conditionMap.get("order")) || StringUtils.isBlank((String)conditionMap.get("orderType")) ) {
            if (SysConfig.databaseType == DatabaseType.MYSQL) {
                // On MySQL, converting a0101 to gbk makes the sort follow the gbk encoding.
                conditionMap.put("order", "CONVERT(a0101 using gbk)");
            } else {
                conditionMap.put("order", "a0101");
            }
            conditionMap.put("orderType" , "asc");
        }

        // 获取到对应加密秘钥
        conditionMap.put("secretKey", AesUtil.getSecretKey());
    }

    private static String getAnocationNameByFileName(String fileName, Class<ValidationManualPojo> pojoClass){

        if (fileMappingDb.get(fileName) != null){
            return fileMappingDb.get(fileName);
        }

        try {
            Field[] declaredFields = pojoClass.getDeclaredFields();
            for (Field field : declaredFields) {
                if (field.getName().equals(fileName)) {
                   Column annotation = field.getAnnotation(Column.class);
                    if (annotation != null && StringUtils.isNotBlank(annotation.name()) ) {
                        fileMappingDb.put(fileName, annotation.name());
                        return  annotation.name();
                    } else {
                        fileMappingDb.put(fileName, fileName);
                        return fileName;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Sample run that feeds the getSelectFiledList output into splicingDescription and prints the
     * resulting specificInfo.
     */
    public static  void main(String[] args) throws Exception {
        ValidationConfigPojo validationConfigPojo = new ValidationConfigPojo();
        validationConfigPojo.setConditionStr("1,3,5,7-a,7-e");
        Map<String, String> selectFiledList = getSelectFiledList(validationConfigPojo);

        ValidationCandidatePojo validationCandidatePojo = new ValidationCandidatePojo();
        validationCandidatePojo.setCondition1(265);
        validationCandidatePojo.setCondition3(695);
        validationCandidatePojo.setMincondition5(BigDecimal.valueOf(65.02500000));
        validationCandidatePojo.setCondition71(156);
        validationCandidatePojo.setMincondition75(BigDecimal.valueOf(-65.32500000));

        splicingDescription(validationCandidatePojo, selectFiledList);
        System.out.println(validationCandidatePojo.getSpecificInfo());
    }
}
