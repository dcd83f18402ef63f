package com.telvirel.personalmatters.checkverify.domain.checkkey.other.pojo;

import com.telvirel.personalmatters.inputreport.domain.abroadMatters.pojo.IAbroadMattersPojo;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 其他事项（重点核查）表对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CheckAbroadMattersPojo extends IAbroadMattersPojo {
}
