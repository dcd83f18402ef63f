/*
 * Carries sixteen sums, each a String rather than a numeric type. Lombok @Data derives accessor
 * names from the field names, such as getPpjySum, so renaming a field also renames its getter and
 * setter.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto;

import lombok.Data;

@Data
public class CheckResultReHandleResultDto {
    private String ppjySum;
    private String zlzcjcSum;
    private String xqzgSum;
    private String tbppSum;
    private String jmSum;
    private String qxkcdxzgSum;
    private String qxyxgbzgSum;
    private String tlgwSum;
    private String grzjSum;
    private String mzSum;
    private String jzSum;
    private String qxrySum;
    private String djcfSum;
    private String zwcfSum;
    private String cxyclcfSum;
    private String zhsySum;
}
