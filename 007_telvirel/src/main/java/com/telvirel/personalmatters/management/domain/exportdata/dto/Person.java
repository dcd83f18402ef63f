/*
 * Carries one person's record for data export, with every value held as a String. Five coded
 * attributes come in pairs: a field annotated with TranslateAtt and a typeFlag, plus a field of
 * the same name with a Code suffix. The remaining fields stand alone, and the accessors read and
 * write each field directly, with no checks.
 */
package com.telvirel.personalmatters.management.domain.exportdata.dto;

import com.telvirel.personalmatters.common.translate.TranslateAtt;

import lombok.Data;

@Data
public class Person {

    /**
     * Stands alone: it has no Code companion and no TranslateAtt mark, unlike the five paired
     * attributes that follow.
     */
    private String xingming;

    //性别
    @TranslateAtt(typeFlag = "sex")
    private String xingbie;

    /**
     * Companion of xingbie. Nothing in this class keeps the pair in step, so setting one leaves
     * the other as it was.
     */
    private String xingbieCode;

    //民族
    @TranslateAtt(typeFlag = "ethnic")
    private String minzu;

    /**
     * Same pairing as xingbieCode, with the ethnic typeFlag on minzu as the only tie between the
     * two in this class.
     */
    private String minzuCode;

    //政治面貌
    @TranslateAtt(typeFlag = "politic")
    private String mianmao;

    /**
     * mianmao and secMianmao carry the same politic typeFlag, so one category covers two
     * independent pairs.
     */
    private String mianmaoCode;

    //第二政治面貌
    @TranslateAtt(typeFlag = "politic")
    private String secMianmao;

    /**
     * Set and read separately from mianmaoCode; a null value is accepted and never checked here.
     */
    private String secMianmaoCode;

    //任职单位
    private String renzhidanwei;
    //任现职务
    private String renxianzhiwu;

    //职务层次
    @TranslateAtt(typeFlag = "jobLevel")
    private String ziwucengci;

    /**
     * Pairs with ziwucengci under the jobLevel typeFlag.
     */
    private String ziwucengciCode;

    //职级
    @TranslateAtt(typeFlag = "ZB09A")
    private String zhiji;

    /**
     * Pairs with zhiji, whose typeFlag ZB09A is the only code-style flag among the five.
     */
    private String zhijiCode;

    //身份证号码
    private String shenfenzheng;

    //推荐考核单位
    private String tjgxdanwei;
    //机关代码
    private String jigoudaima;

    public String getXingming() {
        return xingming;
    }

    public String getXingbie() {
        return xingbie;
    }

    public String getXingbieCode() {
        return xingbieCode;
    }

    public String getMinzu() {
        return minzu;
    }

    public String getMinzuCode() {
        return minzuCode;
    }

    public String getMianmao() {
        return mianmao;
    }

    public String getMianmaoCode() {
        return mianmaoCode;
    }

    public String getSecMianmao() {
        return secMianmao;
    }

    public String getSecMianmaoCode() {
        return secMianmaoCode;
    }

    public String getRenzhidanwei() {
        return renzhidanwei;
    }

    public String getRenxianzhiwu() {
        return renxianzhiwu;
    }

    public String getZiwucengci() {
        return ziwucengci;
    }

    public String getZiwucengciCode() {
        return ziwucengciCode;
    }

    public String getZhiji() {
        return zhiji;
    }

    public String getZhijiCode() {
        return zhijiCode;
    }

    public String getShenfenzheng() {
        return shenfenzheng;
    }

    public String getTjgxdanwei() {
        return tjgxdanwei;
    }

    public String getJigoudaima() {
        return jigoudaima;
    }

    public void setXingming(String xingming) {
        this.xingming = xingming;
    }

    public void setXingbie(String xingbie) {
        this.xingbie = xingbie;
    }

    public void setXingbieCode(String xingbieCode) {
        this.xingbieCode = xingbieCode;
    }

    public void setMinzu(String minzu) {
        this.minzu = minzu;
    }

    public void setMinzuCode(String minzuCode) {
        this.minzuCode = minzuCode;
    }

    public void setMianmao(String mianmao) {
        this.mianmao = mianmao;
    }

    public void setMianmaoCode(String mianmaoCode) {
        this.mianmaoCode = mianmaoCode;
    }

    public void setSecMianmao(String secMianmao) {
        this.secMianmao = secMianmao;
    }

    public void setSecMianmaoCode(String secMianmaoCode) {
        this.secMianmaoCode = secMianmaoCode;
    }

    public void setRenzhidanwei(String renzhidanwei) {
        this.renzhidanwei = renzhidanwei;
    }

    public void setRenxianzhiwu(String renxianzhiwu) {
        this.renxianzhiwu = renxianzhiwu;
    }

    public void setZiwucengci(String ziwucengci) {
        this.ziwucengci = ziwucengci;
    }

    public void setZiwucengciCode(String ziwucengciCode) {
        this.ziwucengciCode = ziwucengciCode;
    }

    public void setZhiji(String zhiji) {
        this.zhiji = zhiji;
    }

    public void setZhijiCode(String zhijiCode) {
        this.zhijiCode = zhijiCode;
    }

    public void setShenfenzheng(String shenfenzheng) {
        this.shenfenzheng = shenfenzheng;
    }

    public void setTjgxdanwei(String tjgxdanwei) {
        this.tjgxdanwei = tjgxdanwei;
    }

    /**
     * Like every setter here, it returns void, so calls cannot be chained.
     */
    public void setJigoudaima(String jigoudaima) {
        this.jigoudaima = jigoudaima;
    }
}
