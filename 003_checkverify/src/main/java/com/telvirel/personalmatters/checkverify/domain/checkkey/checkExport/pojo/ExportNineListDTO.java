/*
 * Groups ExportNineWordDTO items into three separate lists named tbList, fkList and result.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo;

import java.util.ArrayList;
import java.util.List;

public class ExportNineListDTO {
    /**
     * Each list starts empty, so its getter returns an empty list rather than null unless a setter
     * was passed null.
     */
    private List<ExportNineWordDTO> tbList = new ArrayList<>();
    private List<ExportNineWordDTO> fkList = new ArrayList<>();
    private List<ExportNineWordDTO> result = new ArrayList<>();

    public List<ExportNineWordDTO> getResult() {
        return result;
    }

    public void setResult(List<ExportNineWordDTO> result) {
        this.result = result;
    }

    public List<ExportNineWordDTO> getTbList() {
        return tbList;
    }

    public void setTbList(List<ExportNineWordDTO> tbList) {
        this.tbList = tbList;
    }

    public List<ExportNineWordDTO> getFkList() {
        return fkList;
    }

    public void setFkList(List<ExportNineWordDTO> fkList) {
        this.fkList = fkList;
    }
}
