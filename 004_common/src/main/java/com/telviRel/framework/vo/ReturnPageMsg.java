/*
 * Paged response envelope filled by static factories. Unlike ReturnMsg, its setters return void
 * and cannot be chained. Status codes come from ReturnMsg, so both envelopes agree.
 */
package com.telviRel.framework.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 分页查询统一返回结果：count 为符合条件的总记录数，data 为当前页记录。
 * status 与 {@link ReturnMsg} 相同：20 成功，40 失败。
 */
public class ReturnPageMsg implements Serializable {

    private static final long serialVersionUID = 1L;

    private int status;

    private String msg;

    private int count;

    private List data;

    /**
     * count is the total across all pages and can exceed data.size(). The list reference is stored
     * as given.
     */
    public static ReturnPageMsg consSuccess(int count, List data) {
        return consSuccess(count, data, "成功");
    }

    public static ReturnPageMsg consSuccess(int count, List data, String msg) {
        ReturnPageMsg rtn = new ReturnPageMsg();
        rtn.setStatus(ReturnMsg.SUCCESS);
        rtn.setMsg(msg);
        rtn.setCount(count);
        rtn.setData(data);
        return rtn;
    }

    public static ReturnPageMsg consFail() {
        return consFail("失败");
    }

    public static ReturnPageMsg consFail(String msg) {
        // A failure leaves count at 0 and data null, so clients must check status before reading
        // the list.
        ReturnPageMsg rtn = new ReturnPageMsg();
        rtn.setStatus(ReturnMsg.FAIL);
        rtn.setMsg(msg);
        return rtn;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List getData() {
        return data;
    }

    public void setData(List data) {
        this.data = data;
    }
}
