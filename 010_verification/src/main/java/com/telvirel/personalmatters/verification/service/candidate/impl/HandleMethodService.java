/*
 * Applies one threshold test per condition to a candidate record and stores the outcome on that
 * same record. Each filterBySituation method does nothing when its threshold is null. Otherwise it
 * compares one metric of the candidate against the threshold with greater-or-equal. On a match it
 * writes the select1 code into the condition field, sets the filter flag and adds the condition's
 * management tag to the candidate's condition set; on a miss it writes the select0 code. Nothing
 * here resets the flag to false, so one match leaves the candidate flagged whatever the other
 * tests find.
 */
package com.telvirel.personalmatters.verification.service.candidate.impl;

import com.telvirel.personalmatters.verification.domain.candidate.pojo.ValidationCandidatePojo;
import com.telvirel.personalmatters.verification.domain.config.pojo.ValidationConfigPojo;
import com.telvirel.personalmatters.verification.service.dataConfig.DataEnum;

import java.math.BigDecimal;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * Spring bean with no fields: each method changes only the candidate passed to it, so the tests
 * can be applied in any order.
 */
@Service
public class HandleMethodService {
    /**
     * Two-stage test for condition 1. The condition1 count must first reach the integer threshold.
     * Then, if the configuration gives a limit for the candidate's a0501b and rank, condition1_1
     * must also reach that limit. The count is read from condition1 and the result code is written
     * back into that same field, so a second run would compare the code instead of the count.
     */
    public void filterBySituation1(ValidationCandidatePojo candidatePojo, Object value, ValidationConfigPojo validationConfigPojo) {
        if (value != null) {
            // The threshold must be an Integer; any other type throws ClassCastException.
            int filterNum = (Integer)value;
            // A null count is read as 0, so with a threshold of 0 a candidate with no count still
            // passes the first stage.
            Integer integer = (Integer) Optional.ofNullable(candidatePojo).map(ValidationCandidatePojo::getCondition1).orElse(0);
            if (integer >= filterNum) {
                // without a configured limit the count alone selects the candidate
                String conditionLimit11 = validationConfigPojo.getCondition11Limit(candidatePojo.getA0501b(), candidatePojo.getRank());
                if (!StringUtils.isNotBlank(conditionLimit11)) {
                    candidatePojo.setCondition1(DataEnum.SelectTypeEnum.select1.getCode());
                    candidatePojo.setFilterFlag(true);
                    candidatePojo.getConditionSet().add(DataEnum.ManegeEnum.manage1.toString());
                    return;
                }
                // The limit text must parse as a decimal or BigDecimal throws
                // NumberFormatException.
                BigDecimal limit = new BigDecimal(conditionLimit11);
                // compareTo(...) > -1 means greater than or equal, compared by value: a limit of
                // "1.5" and a condition1_1 of 1.50 give 0, so the candidate is selected.
                if (candidatePojo.getCondition1_1().compareTo(limit) > -1) {
                    candidatePojo.setCondition1(DataEnum.SelectTypeEnum.select1.getCode());
                    candidatePojo.setFilterFlag(true);
                    candidatePojo.getConditionSet().add(DataEnum.ManegeEnum.manage1.toString());
                    return;
                }
            }
            // Reached when the count is below the threshold, and also when it passes but the
            // configured limit is not met.
            candidatePojo.setCondition1(DataEnum.SelectTypeEnum.select0.getCode());
        }
    }

    /**
     * Single-stage integer test: a null condition2 counts as 0, then the field is overwritten with
     * the result code. For example, threshold 3 and count 3 select; count 2 writes select0.
     */
    public void filterBySituation2(ValidationCandidatePojo candidatePojo, Object value) {
        if (value != null) {
            int filterNum = (Integer)value;
            Integer integer = (Integer)Optional.ofNullable(candidatePojo).map(ValidationCandidatePojo::getCondition2).orElse(Integer.valueOf(0));
            if (integer.intValue() >= filterNum) {
                candidatePojo.setCondition2(DataEnum.SelectTypeEnum.select1.getCode());
                candidatePojo.setFilterFlag(true);
                candidatePojo.getConditionSet().add(DataEnum.ManegeEnum.manage2.toString());
                return;
            }
            candidatePojo.setCondition2(DataEnum.SelectTypeEnum.select0.getCode());
        }
    }

    /**
     * Same rule as condition 2, applied to condition3 and tagged manage3; the count is again
     * replaced by the code.
     */
    public void filterBySituation3(ValidationCandidatePojo candidatePojo, Object value) {
        if (value != null) {
            int filterNum = (Integer)value;
            Integer integer = (Integer)Optional.ofNullable(candidatePojo).map(ValidationCandidatePojo::getCondition3).orElse(Integer.valueOf(0));
            if (integer.intValue() >= filterNum) {
                candidatePojo.setCondition3(DataEnum.SelectTypeEnum.select1.getCode());
                candidatePojo.setFilterFlag(true);
                candidatePojo.getConditionSet().add(DataEnum.ManegeEnum.manage3.toString());
                return;
            }
            candidatePojo.setCondition3(DataEnum.SelectTypeEnum.select0.getCode());
        }
    }

    /**
     * Decimal test that reads the mincondition4 metric but writes the outcome to condition4, so
     * unlike the integer tests the input survives a run. A null metric counts as 0.0, and the
     * threshold must be a BigDecimal.
     */
    public void filterBySituation4(ValidationCandidatePojo candidatePojo, Object value) {
        if (value != null) {
            BigDecimal filterNum = (BigDecimal)value;
            BigDecimal integer = (BigDecimal)Optional.ofNullable(candidatePojo).map(ValidationCandidatePojo::getMincondition4).orElse(BigDecimal.valueOf(0.0D));
            // compareTo ignores scale, so a metric of 2.50 passes a threshold of 2.5, and a null
            // metric (0.0) passes any threshold of zero or below.
            if (integer.compareTo(filterNum) > -1) {
                candidatePojo.setCondition4(DataEnum.SelectTypeEnum.select1.getCode());
                candidatePojo.setFilterFlag(true);
                candidatePojo.getConditionSet().add(DataEnum.ManegeEnum.manage4.toString());
                return;
            }
            candidatePojo.setCondition4(DataEnum.SelectTypeEnum.select0.getCode());
        }
    }

    /**
     * Same decimal rule: reads mincondition5, writes condition5 and tags manage5.
     */
    public void filterBySituation5(ValidationCandidatePojo candidatePojo, Object value) {
        if (value != null) {
            BigDecimal filterNum = (BigDecimal)value;
            BigDecimal integer = (BigDecimal)Optional.ofNullable(candidatePojo).map(ValidationCandidatePojo::getMincondition5).orElse(BigDecimal.valueOf(0.0D));
            if (integer.compareTo(filterNum) > -1) {
                candidatePojo.setCondition5(DataEnum.SelectTypeEnum.select1.getCode());
                candidatePojo.setFilterFlag(true);
                candidatePojo.getConditionSet().add(DataEnum.ManegeEnum.manage5.toString());
                return;
            }
            candidatePojo.setCondition5(DataEnum.SelectTypeEnum.select0.getCode());
        }
    }

    /**
     * Same decimal rule: reads mincondition6, writes condition6 and tags manage6.
     */
    public void filterBySituation6(ValidationCandidatePojo candidatePojo, Object value) {
        if (value != null) {
            BigDecimal filterNum = (BigDecimal)value;
            BigDecimal integer = (BigDecimal)Optional.ofNullable(candidatePojo).map(ValidationCandidatePojo::getMincondition6).orElse(BigDecimal.valueOf(0.0D));
            if (integer.compareTo(filterNum) > -1) {
                candidatePojo.setCondition6(DataEnum.SelectTypeEnum.select1.getCode());
                candidatePojo.setFilterFlag(true);
                candidatePojo.getConditionSet().add(DataEnum.ManegeEnum.manage6.toString());
                return;
            }
            candidatePojo.setCondition6(DataEnum.SelectTypeEnum.select0.getCode());
        }
    }

    /**
     * Same decimal rule: reads mincondition8, writes condition8 and tags manage8.
     */
    public void filterBySituation8(ValidationCandidatePojo candidatePojo, Object value) {
        if (value != null) {
            BigDecimal filterNum = (BigDecimal)value;
            BigDecimal integer = (BigDecimal)Optional.ofNullable(candidatePojo).map(ValidationCandidatePojo::getMincondition8).orElse(BigDecimal.valueOf(0.0D));
            if (integer.compareTo(filterNum) > -1) {
                candidatePojo.setCondition8(DataEnum.SelectTypeEnum.select1.getCode());
                candidatePojo.setFilterFlag(true);
                candidatePojo.getConditionSet().add(DataEnum.ManegeEnum.manage8.toString());
                return;
            }
            candidatePojo.setCondition8(DataEnum.SelectTypeEnum.select0.getCode());
        }
    }

    /**
     * Same decimal rule: reads mincondition9, writes condition9 and tags manage9.
     */
    public void filterBySituation9(ValidationCandidatePojo candidatePojo, Object value) {
        if (value != null) {
            BigDecimal filterNum = (BigDecimal)value;
            BigDecimal integer = (BigDecimal)Optional.ofNullable(candidatePojo).map(ValidationCandidatePojo::getMincondition9).orElse(BigDecimal.valueOf(0.0D));
            if (integer.compareTo(filterNum) > -1) {
                candidatePojo.setCondition9(DataEnum.SelectTypeEnum.select1.getCode());
                candidatePojo.setFilterFlag(true);
                candidatePojo.getConditionSet().add(DataEnum.ManegeEnum.manage9.toString());
                return;
            }
            candidatePojo.setCondition9(DataEnum.SelectTypeEnum.select0.getCode());
        }
    }

    /**
     * Integer test for condition72, tagged manage7b. As with condition 1, the count and the result
     * code share one field.
     */
    public void filterBySituation72(ValidationCandidatePojo candidatePojo, Object value) {
        if (value != null) {
            int filterNum = (Integer)value;
            // Unboxed to a primitive int; a null count becomes 0 before the comparison.
            int integer = ((Integer)Optional.ofNullable(candidatePojo).map(ValidationCandidatePojo::getCondition72).orElse(0)).intValue();
            if (integer >= filterNum) {
                candidatePojo.setCondition72(DataEnum.SelectTypeEnum.select1.getCode());
                candidatePojo.setFilterFlag(true);
                candidatePojo.getConditionSet().add(DataEnum.ManegeEnum.manage7b.toString());
                return;
            }
            candidatePojo.setCondition72(DataEnum.SelectTypeEnum.select0.getCode());
        }
    }

    /**
     * Integer test for condition73, tagged manage7c, with the count replaced by the result code.
     */
    public void filterBySituation73(ValidationCandidatePojo candidatePojo, Object value) {
        if (value != null) {
            int filterNum = (Integer)value;
            int integer = ((Integer)Optional.ofNullable(candidatePojo).map(ValidationCandidatePojo::getCondition73).orElse(0)).intValue();
            if (integer >= filterNum) {
                candidatePojo.setCondition73(DataEnum.SelectTypeEnum.select1.getCode());
                candidatePojo.setFilterFlag(true);
                candidatePojo.getConditionSet().add(DataEnum.ManegeEnum.manage7c.toString());
                return;
            }
            candidatePojo.setCondition73(DataEnum.SelectTypeEnum.select0.getCode());
        }
    }

    /**
     * Threshold and metric are both turned into doubles before comparing. Only a null metric is
     * defaulted to 0.0; the candidate itself is used directly. Example: threshold 3 and metric 2.5
     * give 2.5 >= 3.0, which is false, so condition74 gets select0.
     */
    public void filterBySituation74(ValidationCandidatePojo candidatePojo, Object value) {
        if (value != null) {
            // The threshold must be a BigDecimal even though the comparison is done in double.
            Double filterNum = Double.valueOf(((BigDecimal)value).doubleValue());
            Double integer = (Double)Optional.ofNullable(candidatePojo.getMincondition74()).map(BigDecimal::doubleValue).orElse(Double.valueOf(0.0D));
            if (integer.doubleValue() >= filterNum.doubleValue()) {
                candidatePojo.setCondition74(DataEnum.SelectTypeEnum.select1.getCode());
                candidatePojo.setFilterFlag(true);
                candidatePojo.getConditionSet().add(DataEnum.ManegeEnum.manage7d.toString());
                return;
            }
            candidatePojo.setCondition74(DataEnum.SelectTypeEnum.select0.getCode());
        }
    }

    /**
     * Same double comparison: reads mincondition75, writes condition75 and tags manage7e.
     */
    public void filterBySituation75(ValidationCandidatePojo candidatePojo, Object value) {
        if (value != null) {
            Double filterNum = Double.valueOf(((BigDecimal)value).doubleValue());
            Double integer = (Double)Optional.ofNullable(candidatePojo.getMincondition75()).map(BigDecimal::doubleValue).orElse(Double.valueOf(0.0D));
            if (integer.doubleValue() >= filterNum.doubleValue()) {
                candidatePojo.setCondition75(DataEnum.SelectTypeEnum.select1.getCode());
                candidatePojo.setFilterFlag(true);
                candidatePojo.getConditionSet().add(DataEnum.ManegeEnum.manage7e.toString());
                return;
            }
            candidatePojo.setCondition75(DataEnum.SelectTypeEnum.select0.getCode());
        }
    }

    /**
     * Same double comparison: reads mincondition76, writes condition76 and tags manage7f.
     */
    public void filterBySituation76(ValidationCandidatePojo candidatePojo, Object value) {
        if (value != null) {
            Double filterNum = Double.valueOf(((BigDecimal)value).doubleValue());
            Double integer = (Double)Optional.ofNullable(candidatePojo.getMincondition76()).map(BigDecimal::doubleValue).orElse(Double.valueOf(0.0D));
            if (integer.doubleValue() >= filterNum.doubleValue()) {
                candidatePojo.setCondition76(DataEnum.SelectTypeEnum.select1.getCode());
                candidatePojo.setFilterFlag(true);
                candidatePojo.getConditionSet().add(DataEnum.ManegeEnum.manage7f.toString());
                return;
            }
            candidatePojo.setCondition76(DataEnum.SelectTypeEnum.select0.getCode());
        }
    }

    /**
     * Same double comparison: reads mincondition77, writes condition77 and tags manage7g.
     */
    public void filterBySituation77(ValidationCandidatePojo candidatePojo, Object value) {
        if (value != null) {
            Double filterNum = Double.valueOf(((BigDecimal)value).doubleValue());
            Double integer = (Double)Optional.ofNullable(candidatePojo.getMincondition77()).map(BigDecimal::doubleValue).orElse(Double.valueOf(0.0D));
            if (integer.doubleValue() >= filterNum.doubleValue()) {
                candidatePojo.setCondition77(DataEnum.SelectTypeEnum.select1.getCode());
                candidatePojo.setFilterFlag(true);
                candidatePojo.getConditionSet().add(DataEnum.ManegeEnum.manage7g.toString());
                return;
            }
            candidatePojo.setCondition77(DataEnum.SelectTypeEnum.select0.getCode());
        }
    }

    /**
     * Same double comparison: reads mincondition78, writes condition78 and tags manage7h.
     */
    public void filterBySituation78(ValidationCandidatePojo candidatePojo, Object value) {
        if (value != null) {
            Double filterNum = Double.valueOf(((BigDecimal)value).doubleValue());
            Double integer = (Double)Optional.ofNullable(candidatePojo.getMincondition78()).map(BigDecimal::doubleValue).orElse(Double.valueOf(0.0D));
            if (integer.doubleValue() >= filterNum.doubleValue()) {
                candidatePojo.setCondition78(DataEnum.SelectTypeEnum.select1.getCode());
                candidatePojo.setFilterFlag(true);
                candidatePojo.getConditionSet().add(DataEnum.ManegeEnum.manage7h.toString());
                return;
            }
            candidatePojo.setCondition78(DataEnum.SelectTypeEnum.select0.getCode());
        }
    }
}
