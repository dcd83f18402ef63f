/*
 * Carries one report row for a unit and validation year: identifying fields plus many count
 * columns, each held as a decimal string that starts at "0". Lombok supplies the accessors that
 * callers use to fill the columns. Once total and the other c columns are set, keepTwoUpValue
 * recomputes c8 from them.
 */
package com.telvirel.personalmatters.verification.domain.result.dto;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field, so the counts
 * are filled and read only through those accessors.
 */
@Data
public class ValidationResultCountReportDto {
    private String unitid;
    private String unitname;
    private String validationYear;
    /**
     * The "0" initial value makes any column that is never set report zero; a setter can still
     * store null, which parseInt reads as zero.
     */
    private String total= "0";
    private String c1= "0";
    private String c2= "0";
    private String c3= "0";
    private String c4= "0";
    private String c5= "0";
    private String c6= "0";
    private String c7= "0";
    private String c8= "0";
    private String c9= "0";
    private String c10= "0";
    private String zhiwu1= "0";
    private String zhiwu2= "0";
    private String zhiwu3= "0";
    private String zhiwu4= "0";
    private String zhiwu5= "0";
    private String zhiwu6= "0";
    private String zhiwu7= "0";
    private String zhiwu8= "0";
    private String zhiwu9= "0";
    private String zhiji1= "0";
    private String zhiji2= "0";
    private String zhiji3= "0";
    private String zhiji4= "0";
    private String zhiji5= "0";
    private String zhiji6= "0";
    private String zhiji7= "0";
    private String dept1= "0";
    private String dept2= "0";
    private String dept3= "0";
    private String result1= "0";
    private String result2= "0";
    private String result3= "0";
    private String result4= "0";
    private String result5= "0";
    private String checked1= "0";
    private String checked2= "0";
    private String checked3= "0";
    private String checked4= "0";
    private String checked5= "0";
    private String checked6= "0";
    private String checked7= "0";
    private String checked8= "0";
    private String checked9= "0";
    private String checked10= "0";
    private String checked11= "0";
    private String zhuzhichuli1= "0";
    private String zhuzhichuli2= "0";
    private String zhuzhichuli3= "0";
    private String zhuzhichuli4= "0";
    private String zhuzhichuli5= "0";
    private String zhuzhichuli6= "0";
    private String zhuzhichuli7= "0";
    private String zhuzhichuli8= "0";
    private String zhuzhichuli9= "0";
    private String zhuzhichuli10= "0";
    private String zhuzhichuli11= "0";
    private String zhuzhichuli12= "0";
    private String zhuzhichuli13= "0";
    private String zhuzhichuli14= "0";
    private String zhuzhichuli15= "0";
    private String zhuzhichuli16= "0";
    private String zhuzhichuli17= "0";
    private String jilv1= "0";
    private String jilv2= "0";
    private String jilv3= "0";
    private String jilv4= "0";
    private String jilv5= "0";
    private String zhengwu1= "0";
    private String zhengwu2= "0";
    private String zhengwu3= "0";
    private String zhengwu4= "0";
    private String zhengwu5= "0";
    private String zhengwu6= "0";
    private String zhengwu7= "0";
    private String zhengwu8= "0";

    // c8 holds whatever of the total is not counted in the other c columns
    public void keepTwoUpValue(){
        // The old c8 is ignored and overwritten, so call this after total and the other c columns
        // are set; for example, total "10", c1 "3", c2 "2" and the rest "0" give c8 "5", and a
        // total smaller than the sum gives a negative string.
        c8 = parseInt(total).intValue()-parseInt(c1).intValue()-parseInt(c2).intValue()-parseInt(c3).intValue()-parseInt(c4).intValue()-parseInt(c5).intValue()-parseInt(c6).intValue()-parseInt(c7).intValue()-parseInt(c9).intValue()-parseInt(c10).intValue()+"";
    }

    /**
     * A null column counts as zero, but an empty, blank, non-numeric or out-of-int-range string
     * makes Integer.parseInt throw NumberFormatException.
     */
    private Integer parseInt(String c) {
        if(c==null) return 0;
        return Integer.parseInt(c);
    }
}
