/*
 * Carries one count per handling outcome, from archiving through reprimands, removals and
 * disciplinary sanctions, each kept as a String rather than a number.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto;

import lombok.Data;

@Data
public class CheckResulsumUploadHandResultStatisticDto {

    //予以归档
    private String yuyiguidangNum;
    //批评教育
    private String pipingjiaoyuNum;
    //责令
    private String zelingNum;
    //期限整改
    private String qixianzhenggaiNum;
    //通报批评
    private String tongbaopipingNum;
    //惩戒
    private String chengjieNum;
    //取消考察
    private String quxiaokaochaNum;
    //取消后备
    private String quxiaohoubeiNum;
    //调离岗位
    private String diaoligangweiNum;
    //改任非领导
    private String gairenfeilingdaoNum;
    //免任
    private String mianrenNum;
    //降职
    private String jiangzhiNum;
    //暂缓使用
    private String zanhuanshiyongNum;
    private String zhengzaiNum;
    //党纪处分
    private String djchufenNum;
    //政务处分
    private String zwchufenNum;

}
