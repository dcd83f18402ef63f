package com.telvirel.personalmatters.inputreport.domain.preview.pojo;

import lombok.Data;

/**
 * Each code is a String such as "0" or "1"; unset fields stay null.
 */
@Data
public class IBodyStatusTypeWord {

/**
 * 躯干烧伤 0：伤痕；1：手术
 */
private String bodyStatusType01;
/**
 * 面部烧伤 0：伤痕；1：手术
 */
private String bodyStatusType02;
/**
 * 上肢烧伤 0：伤痕；1：手术
 */
private String bodyStatusType03;
/**
 * 下肢烧伤 0：伤痕；1：手术
 */
private String bodyStatusType04;
/**
 * 特殊标记 0：无；1：有
 */
private String bodyStatusType05;

}
