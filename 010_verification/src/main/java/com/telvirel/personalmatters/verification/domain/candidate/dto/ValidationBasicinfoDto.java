/*
 * Adds a candidate id to the base person record. The getter does not use the stored field. It
 * looks up this record's basicinfoId in one static map that every instance shares and that setMap
 * replaces.
 */
package com.telvirel.personalmatters.verification.domain.candidate.dto;

import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameKeyBasicinfoDto;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 人员基础信息（补充了candidateId字段）
 */
public class ValidationBasicinfoDto extends CheckNameKeyBasicinfoDto {

    private static Map<String,String> MAP=new HashMap<>();

    /**
     * 核实待核查人员id
     */
    private String candidateId;
    //按basicinfoId从共享映射中取值
    public String getCandidateId(){
       // Returns null when the map has no entry for this basicinfoId, whatever was passed to
       // setCandidateId.
       return MAP.get(this.getBasicinfoId());
    }
    public void setCandidateId(String candidateId) {
        this.candidateId = candidateId;
    }
    /**
     * Replaces the map for all instances at once. Until it is called, every lookup returns null.
     */
    public static void setMap(Map<String, String> map) {
        ValidationBasicinfoDto.MAP = map;
    }

}
