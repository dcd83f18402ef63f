/*
 * Produces the header and the rows of a spreadsheet export of overseas deposit records, one row
 * per BasicOverseasDepositDto. withHead lists the columns, each as a three-level header path of
 * sheet title, column group and label. transData maps every record to a map from zero-based column
 * index to cell value. Both walk the columns in the same order and pick optional ones by the same
 * checks: SecurityUtil.isFBVersion(), and BranchCache.isZZBVersion() unless isSta is true. A
 * column added, removed or moved in one method must be matched in the other, or cells land under
 * the wrong headers.
 */
package com.telvirel.personalmatters.inputreport.api.sum.export;

import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicOverseasDepositDto;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SumSearchExport14_1_2023 extends AbstractSumSearchExport {

    /**
     * Top header level of every column. The two-argument constructor replaces it, and withHead
     * reads it when building the lists.
     */
    String mTitle00 = "14-1.本人、配偶、共同生活的子女在国（境）外的存款情况";

    public SumSearchExport14_1_2023(String file) {
        super(file);
    }

    /**
     * Same as the one-argument constructor but with a caller-supplied top-level title.
     */
    public SumSearchExport14_1_2023(String file, String title) {
        super(file);
        mTitle00 = title;
    }

    /**
     * Without optional columns this yields 21 columns: ten under the basic-information group and
     * eleven under the matters group. The security column adds one and the ZZB layout adds two.
     */
    @Override
    protected List<List<String>> withHead(Boolean isSta) {
        String mTitle11 = "干部基本信息";
        String mTitle12 = "有关事项信息";

        // Columns are anonymous ArrayList subclasses filled in instance initializers. The order of
        // the add calls sets both the column order and the order of header levels.
        List<List<String>> head = new ArrayList<>();
        // When present, the security-class column is column 0 and pushes every later column right
        // by one. transData checks the same flag before writing index 0.
        if (SecurityUtil.isFBVersion()) {
            head.add(new ArrayList<String>() {
                {
                    add(mTitle00);
                    add(mTitle11);
                    add("密级");
                }
            });
        }
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle11);
                add("姓名");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle11);
                add("身份证号");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle11);
                add("工作单位");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle11);
                add("现任职务");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle11);
                add("职务层次");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle11);
                add("标签");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle11);
                add("职级");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle11);
                add("人员类别");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle11);
                add("政治面貌");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle11);
                add("在职状态");
            }
        });
        // A true isSta always selects the non-ZZB layout without consulting BranchCache. The
        // Boolean is unboxed here, so a null argument throws NullPointerException.
        boolean isZZB = isSta ? false : BranchCache.isZZBVersion();
        // This ZZB-only column closes the basic-information group, before any matters column. It
        // matches the attribute value that transData writes right after the employment status.
        if (isZZB) {
            head.add(new ArrayList<String>() {
                {
                    add(mTitle00);
                    add(mTitle11);
                    add("归口单位");
                }
            });
        }
        if (isZZB) {
            head.add(new ArrayList<String>() {
                {
                    add(mTitle00);
                    add(mTitle12);
                    add("姓名");
                }
            });
        } else {
            head.add(new ArrayList<String>() {
                {
                    add(mTitle00);
                    add(mTitle12);
                    add("存款人姓名");
                }
            });

        }
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("称谓");
            }
        });
        // Only the label differs between layouts. The column position is the same.
        if (isZZB) {
            head.add(new ArrayList<String>() {
                {
                    add(mTitle00);
                    add(mTitle12);
                    add("国家（地区）");
                }
            });
        } else {
            head.add(new ArrayList<String>() {
                {
                    add(mTitle00);
                    add(mTitle12);
                    add("存款的国家（地区）");
                }
            });
        }
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("城市");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("开户银行或金融机构全称");
            }
        });
        // The account column sits between bank and currency, and only in the ZZB layout.
        if (isZZB) {
            head.add(new ArrayList<String>() {
                {
                    add(mTitle00);
                    add(mTitle12);
                    add("所设立账户的账号");
                }
            });
        }
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("币种");
            }
        });

        // Label only: in both layouts this column holds the SumMoney value.
        if (isZZB) {
            head.add(new ArrayList<String>() {
                {
                    add(mTitle00);
                    add(mTitle12);
                    add("金额或物品价值（万）");
                }
            });
        } else {
            head.add(new ArrayList<String>() {
                {
                    add(mTitle00);
                    add(mTitle12);
                    add("金额（万）");
                }
            });
        }
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("人民币（万）");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("备注");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("填报类型");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("年度");
            }
        });
        return head;
    }

    /**
     * Builds one index-keyed map per record, aligned with withHead's columns for the same isSta.
     * Each element must be a BasicOverseasDepositDto, or the cast throws ClassCastException. An
     * empty list gives an empty result.
     */
    @Override
    protected List<Map<Integer, Object>> transData(List<?> data, Boolean isSta) {
        // Computed independently of withHead. If the two disagreed, the attribute and account
        // cells would shift later values under the wrong headers.
        boolean isZZB = isSta ? false : BranchCache.isZZBVersion();

        List<Map<Integer, Object>> result = new ArrayList<>();
        Map<Integer, Object> map;
        int i;
        String politic;
        for (Object o : data) {
            map = new HashMap<>();
            BasicOverseasDepositDto specialoverseasdeposit = (BasicOverseasDepositDto) o;
            // Restarting at zero for each record keeps every map's keys contiguous from 0.
            i = 0;
            // Worked example with FB and ZZB both on: 0 is the security class, 1 to 10 the basic
            // information, 11 the attribute value, 12 to 16 name through bank, 17 the account, 18
            // the currency, and 23 the year, 24 cells in all.
            if (SecurityUtil.isFBVersion()) {
                map.put(i++, SecurityUtil.getSecurityClassName(specialoverseasdeposit.getSecurityClass()));
            }
            map.put(i++, specialoverseasdeposit.getA0101());
            map.put(i++, specialoverseasdeposit.getA0184());
            map.put(i++, specialoverseasdeposit.getWorkUnit());
            map.put(i++, specialoverseasdeposit.getA0192());
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("jobLevel", specialoverseasdeposit.getA0501B()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("Biaoqian", specialoverseasdeposit.getClassLabel()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("ZB09A", specialoverseasdeposit.getRank()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("unitType", specialoverseasdeposit.getUnitType()));
            politic = TranslateExcelUtil.getCodeNameForCode("politic", specialoverseasdeposit.getA0141());
            // A non-blank second affiliation is appended after a full-width comma in the same
            // cell, giving "first，second". A blank A3921 keeps only the first value.
            if (StringUtils.isNotBlank(specialoverseasdeposit.getA3921())) {
                politic += "，" + TranslateExcelUtil.getCodeNameForCode("politic", specialoverseasdeposit.getA3921());
            }
            map.put(i++, politic);
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("onJob", specialoverseasdeposit.getOnJob()));
            if (isZZB) {
                map.put(i++, specialoverseasdeposit.getAttirtubeValue());
            }
            map.put(i++, specialoverseasdeposit.getName());
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("relation", specialoverseasdeposit.getRelation()));
            map.put(i++, specialoverseasdeposit.getCountry());
            map.put(i++, specialoverseasdeposit.getCity());
            map.put(i++, specialoverseasdeposit.getBank());
            // In the ZZB layout the account comes right after the bank, matching the header order.
            if (isZZB) {
                map.put(i++, specialoverseasdeposit.getAccount());
            }
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("currency", specialoverseasdeposit.getCurrency()));
            map.put(i++, specialoverseasdeposit.getSumMoney());
            map.put(i++, specialoverseasdeposit.getRmb());
            map.put(i++, specialoverseasdeposit.getRemark());
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("reportType", specialoverseasdeposit.getReportType()));
            map.put(i++, specialoverseasdeposit.getYear());
            result.add(map);
        }
        return result;
    }

}
