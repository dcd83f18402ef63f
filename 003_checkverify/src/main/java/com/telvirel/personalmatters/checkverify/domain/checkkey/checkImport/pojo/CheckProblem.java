package com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo;

import lombok.Data;

/**
 * 核查结果导入（重点核查）传输对象
 */
@Data
public class CheckProblem {

}
