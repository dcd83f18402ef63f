/*
 * Calls each static DeformUtil check with amounts or counts around its threshold and reads the
 * flag and matterCode from the returned map. It then checks that getContentByMatter returns the
 * same texts for a matter code that a flagged check returns.
 */
package com.telvirel.personalmatters.inputreport.util;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The deformity check's thresholds (amounts in 万元) and the texts stored for a flagged matter.
 */
class DeformUtilTest {

    @Test
    void amountAndCountThresholdsAreInclusive() {
        // Exactly 200 is flagged and 199.99 is not, so the bound is inclusive. An unflagged result
        // carries only the flag key and none of the matter texts.
        assertThat(DeformUtil.isSalaryDeform(200).get("flag")).isEqualTo(true);
        assertThat(DeformUtil.isSalaryDeform(199.99)).containsOnlyKeys("flag").containsEntry("flag", false);
        assertThat(DeformUtil.isSFIDeform(1000).get("flag")).isEqualTo(true);
        assertThat(DeformUtil.isSFIDeform(999).get("flag")).isEqualTo(false);
        // A count of 2 council houses is flagged under 11-1 and 1 is not. For houses, 5 is flagged
        // under 11-2 and 4 is not.
        assertThat(DeformUtil.isCouncilHouseDeform(2).get("matterCode")).isEqualTo("11-1");
        assertThat(DeformUtil.isCouncilHouseDeform(1).get("flag")).isEqualTo(false);
        assertThat(DeformUtil.isHouseDeform(5).get("matterCode")).isEqualTo("11-2");
        assertThat(DeformUtil.isHouseDeform(4).get("flag")).isEqualTo(false);
    }

    @Test
    void overseasDepositsAndInvestmentsMustExceedFifty() {
        // Unlike the other checks, exactly 50 is not flagged and 50.01 is, so these two need a
        // value strictly above 50.
        assertThat(DeformUtil.isOverseasDeposit(50).get("flag")).isEqualTo(false);
        assertThat(DeformUtil.isOverseasDeposit(50.01).get("matterCode")).isEqualTo("14-1");
        assertThat(DeformUtil.isOverseasInvest(50).get("flag")).isEqualTo(false);
        assertThat(DeformUtil.isOverseasInvest(50.01).get("matterCode")).isEqualTo("14-2");
    }

    @Test
    void theBatchCheckStoresTheSameTextsAsTheSingleCheck() {
        // Maps each matter code to the result of its check. Each check is called with 1e6 or a
        // count of 9, values the checks flag.
        Map<String, Map<String, Object>> flagged = new HashMap<>();
        flagged.put("9", DeformUtil.isSalaryDeform(1e6));
        flagged.put("10", DeformUtil.isIncomeDeform(1e6));
        flagged.put("11-1", DeformUtil.isCouncilHouseDeform(9));
        flagged.put("11-2", DeformUtil.isHouseDeform(9));
        flagged.put("12-1", DeformUtil.isStockDeform(1e6));
        flagged.put("12-2", DeformUtil.isFundDeform(1e6));
        flagged.put("12-3", DeformUtil.isInsuranceDeform(1e6));
        flagged.put("12", DeformUtil.isSFIDeform(1e6));
        flagged.put("13", DeformUtil.isBusinessDeform(1e6));
        flagged.put("13-1", DeformUtil.isBusinessDeformNew(1e6));
        flagged.put("13-2", DeformUtil.isAgencyBusinessDeform(1e6));
        flagged.put("13-3.1", DeformUtil.isStockBusinessDeform(1e6));
        flagged.put("13-3.2", DeformUtil.isStockBusinessDeform2(1e6));
        flagged.put("14-1", DeformUtil.isOverseasDeposit(1e6));
        flagged.put("14-2", DeformUtil.isOverseasInvest(1e6));
        // For every code, the flag is removed and must be true. What is left must hold matterCode
        // equal to the key and be equal to the map that getContentByMatter gives for that code.
        flagged.forEach((code, result) -> {
            Map<String, Object> texts = new HashMap<>(result);
            assertThat(texts.remove("flag")).isEqualTo(true);
            assertThat(texts).containsEntry("matterCode", code);
            assertThat(DeformUtil.getContentByMatter(code)).as(code).isEqualTo(texts);
        });
        // 13-3 alone is no matter code, since only 13-3.1 and 13-3.2 are, so it gives null. A null
        // code also gives null.
        assertThat(DeformUtil.getContentByMatter("13-3")).isNull();
        assertThat(DeformUtil.getContentByMatter(null)).isNull();
    }
}
