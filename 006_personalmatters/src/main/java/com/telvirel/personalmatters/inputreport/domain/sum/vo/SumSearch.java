/*
 * Holds summary-report search criteria, with Lombok generating accessors, and derives the
 * classification, code, row headers and query field from the comma-separated col and row strings.
 * getKindBy writes kind and code back into the object, so later calls reuse them instead of
 * parsing col again.
 */
package com.telvirel.personalmatters.inputreport.domain.sum.vo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;
import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

@Data
public class SumSearch {

    private List<String> orgIds;

    private String inclSubFlg;

    private String versions;

    private boolean total;

    private String year;

    private String key;

    private String col; // 逗号分隔：第一项为分类/字段名，第二项为编码/字段值

    private String row; // 逗号分隔的行表头信息

    private String kind;

    private String code;

    private String title;

    private List<String> rowList;

    private String headerArrayStr;

    private String searchStartDate;

    private String searchEndDate;

    private String a0104;

    private String a0117;

    private String a0141;

    private String unitType;

    private String a0501B;

    private String rank;

    private String workUnitId;

    private String a0111A;

    private String onJob;

    private String secret;

    private String town;

    private String parking;

    private String usePersonList;

    public String getUnitType() {
        // Trimmed on each read; the stored value keeps its spaces, and null stays null.
        return unitType == null ? null : unitType.trim();
    }

    // 未指定分类时从 col 中解析分类及编码
    public String getKindBy() {
        // An explicit kind takes priority; for example, col "dept,01" sets kind "dept" and code
        // "01".
        if (StringUtils.isEmpty(kind) && StringUtils.isNotEmpty(col)) {
            String[] cols = col.split(",");
            kind = Arrays.asList(cols).get(0);
            // With a single item such as "dept", code keeps its existing value.
            if (cols.length > 1) {
                code = Arrays.asList(col.split(",")).get(1);
            }
        }
        return kind;
    }

    public List<String> getRowListBy() {
        if (CollectionUtils.isEmpty(rowList)) {
            // The split is cached in rowList; row must be non-null whenever rowList is empty.
            rowList = Arrays.asList(row.split(","));
        }
        return rowList;
    }

    public Map<String, Object> getQueryField() {
        // Callers get null, not an empty map, when col is empty.
        if (StringUtils.isEmpty(col)) return null;

        Map<String, Object> map = new HashMap<>();
        // "a,b" gives fieldName "a" and fieldValue "b"; a single item such as "all" gives no
        // fieldValue, as in getKindBy.
        map.put("fieldName", Arrays.asList(col.split(",")).get(0));
        map.put("fieldValue", col.split(",").length > 1 ? Arrays.asList(col.split(",")).get(1) : null);
        return map;
    }
}
