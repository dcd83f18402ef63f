/*
 * Paging input whose initPage turns a 1-based page number and a row count into the offset map that
 * queries consume.
 */
package com.telviRel.framework.pager;

import java.util.HashMap;
import java.util.Map;

/**
 * 分页参数：page 为页码（从 1 开始），rows 为每页行数。
 */
public class Pager {

    private Integer page;

    private Integer rows;

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getRows() {
        return rows;
    }

    public void setRows(Integer rows) {
        this.rows = rows;
    }

    /**
     * 分页查询条件：startLine 为起始行（从 0 开始），rows 为每页行数；
     * 未给出页码或行数时返回空 map（不分页）。
     */
    public Map<String, Integer> initPage() {
        Map<String, Integer> map = new HashMap<>();
        if (page != null && rows != null) {
            // Offset of the page's first row: page 3 with 10 rows gives (3 - 1) * 10 = 20.
            map.put("startLine", (page - 1) * rows);
            map.put("rows", rows);
        }
        return map;
    }
}
