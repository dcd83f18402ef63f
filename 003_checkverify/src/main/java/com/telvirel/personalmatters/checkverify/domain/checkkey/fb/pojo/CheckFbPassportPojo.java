/*
 * Holds one certificate record (name, sex, birth data, ID card, document number, issue and expiry
 * dates, exit reason, expiry flag) and describes how it is written to a spreadsheet with
 * EasyExcel. Exported columns follow the ExcelProperty indexes 0 to 13, and fields marked
 * ExcelIgnore are left out. Lombok's Data generates the accessors, but the explicit setIssueDate
 * and setValidityDate replace the generated setters. Those two turn loosely written dates into an
 * eight-digit yyyyMMdd string before handing it to DateUtils.format with the yyyy-MM-dd pattern.
 * The name and idCard fields carry the EncryptDBColumn marker.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentRowHeight;
import com.alibaba.excel.annotation.write.style.ContentStyle;
import com.alibaba.excel.annotation.write.style.HeadRowHeight;
import com.alibaba.excel.enums.poi.BorderStyleEnum;
import com.alibaba.excel.enums.poi.HorizontalAlignmentEnum;
import com.alibaba.excel.enums.poi.VerticalAlignmentEnum;
import com.alibaba.fastjson.annotation.JSONField;
import com.talnonor.zzbeditor.utils.DateUtils;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;

import java.util.Date;

import lombok.Data;
import org.apache.commons.lang.StringUtils;

/**
 * <p>证件信息
 *
 **/
@EncryptDBBean
// ===== EasyExcel 导出样式 =====
@HeadRowHeight(25)
@ContentRowHeight(20)
@ColumnWidth(12)
@ContentStyle(horizontalAlignment = HorizontalAlignmentEnum.CENTER,
        verticalAlignment = VerticalAlignmentEnum.CENTER,
        borderTop = BorderStyleEnum.THIN,
        borderRight = BorderStyleEnum.THIN,
        borderBottom = BorderStyleEnum.THIN,
        borderLeft = BorderStyleEnum.THIN)
@Data
public class CheckFbPassportPojo {

    /** 主键 */
    @ExcelIgnore
    private String id;
    /** 核查关键字表ID */
    @ExcelIgnore
    private String fid;
    /** 编号 */
    @ExcelProperty(value = "编号",index = 0)
    @ColumnWidth(8)
    private String serialNum;
    /** 个人编号 */
    @ExcelIgnore
    private String personNum;
    /** 中文姓名 */
    @ExcelProperty(value = "中文姓名",index = 1)
    @EncryptDBColumn
    private String name;
    /** 性别 */
    @ExcelProperty(value = "性别",index = 2)
    @ColumnWidth(8)
    private String sex;
    /** 出生日期 */
    @ExcelProperty(value = "出生日期",index = 3)
    private String born;
    /** 出生地 */
    @ExcelProperty(value = "出生地",index = 4)
    private String birthplace;
    /** 国籍 */
    @ExcelProperty(value = "国籍",index = 5)
    private String nationality;
    /** 身份证号码 */
    @ExcelProperty(value = "身份证号码",index = 6)
    @EncryptDBColumn
    @ColumnWidth(20)
    private String idCard;
    /** 签发单位 */
    @ExcelProperty(value = "签发单位",index = 7)
    private String issueUnit;
    /** 证件种类 */
    @ExcelProperty(value = "证件种类",index = 8)
    private String cardType;
    /** 证件号码 */
    @ExcelProperty(value = "证件号码",index = 9)
    @ColumnWidth(20)
    private String cardNo;
    /** 签发日期 */
    @ExcelProperty(value = "签发日期",index = 10)
    private String issueDate;
    /**
     * Normalizes Chinese, dotted, dashed or slashed dates to yyyyMMdd by splitting them into year,
     * month and day. A one-digit month or day is padded with a zero, and a missing day becomes 01.
     */
    public void setIssueDate(String issueDate) {
        if(StringUtils.isNotBlank(issueDate)){
            // The literal 无 counts as no date and goes to the formatter as null.
            if("无".equals(issueDate)){
                issueDate = null;
            }else {

                String[] dateStr = null;
                // Cutting at the last 日 drops that character and anything after it, such as
                // trailing text.
                if(issueDate.contains("日")){
                    issueDate = issueDate.substring(0,issueDate.lastIndexOf("日"));
                }
                // Once 年 and 月 become dots, the Chinese form takes the dot branch below, which is
                // tested before dash and slash.
                issueDate = issueDate.replace("年",".").replace("月",".");
                if(issueDate.contains(".")){
                    dateStr = issueDate.split("\\.");
                }else if(issueDate.contains("-")){
                    dateStr = issueDate.split("-");
                }else if(issueDate.contains("/")){
                    dateStr = issueDate.split("/");
                }
                // With no separator, dateStr stays null and the whole string goes on unchanged.
                // For example, 20150305 passes straight through.
                if(dateStr != null){
                    // Three or more parts give year, month and day. For example, 2015年3月5日 becomes
                    // 2015.3.5, then 201503, then 20150305.
                    if(dateStr.length > 2){
                        if(dateStr[1].length() == 1){
                            issueDate = dateStr[0]+"0"+dateStr[1];
                        }else{

                            issueDate = dateStr[0]+dateStr[1];
                        }
                        // Keeps only the text before any whitespace in the day part. For example,
                        // 2015/3/5 10:00:00 yields day 5 rather than 5 10:00:00.
                        dateStr[2] = dateStr[2].trim().split("\\s+")[0];
                        if(dateStr[2].length() == 1){
                            issueDate = issueDate +"0"+ dateStr[2];
                        }else {
                            issueDate = issueDate + dateStr[2];
                        }
                    }else if(dateStr.length > 1){
                        // Two parts mean year and month only, so the day is filled with 01. For
                        // example, 2015-3 becomes 20150301.
                        if(dateStr[1].length() == 1){
                            issueDate = dateStr[0]+"0"+dateStr[1]+"01";
                        }else{

                            issueDate = dateStr[0]+dateStr[1]+"01";
                        }
                    }
                }
                issueDate = CheckVerifyUtils.extractNumber(issueDate);
                // Only the first eight characters are kept as yyyyMMdd. Fewer than eight give no
                // usable date and are passed on to format as null.
                issueDate  = issueDate != null && issueDate.length() >= 8 ? issueDate.substring(0,8) : null;
            }
        }
        // A blank or null argument skips all parsing and reaches the formatter unchanged.
        this.issueDate = DateUtils.format(issueDate,"yyyy-MM-dd");

    }
    /** 证件有效期至 */
    @ExcelProperty(value = "证件有效期",index = 11)
    private String validityDate;
    /**
     * Repeats the parsing in setIssueDate step for step, so expiry dates accept the same input
     * forms as issue dates.
     */
    public void setValidityDate(String validityDate) {


        if(StringUtils.isNotBlank(validityDate)){
            // As with the issue date, 无 means no expiry date and becomes null.
            if("无".equals(validityDate)){
                validityDate = null;
            }else {

                String[] dateStr = null;
                if(validityDate.contains("日")){
                    validityDate = validityDate.substring(0,validityDate.lastIndexOf("日"));
                }
                validityDate = validityDate.replace("年",".").replace("月",".");
                if(validityDate.contains(".")){
                    dateStr = validityDate.split("\\.");
                }else if(validityDate.contains("-")){
                    dateStr = validityDate.split("-");
                }else if(validityDate.contains("/")){
                    dateStr = validityDate.split("/");
                }

                if(dateStr != null){
                    // For example, 2030.12.1 becomes 203012, then 20301201.
                    if(dateStr.length > 2){
                        if(dateStr[1].length() == 1){
                            validityDate = dateStr[0]+"0"+dateStr[1];
                        }else{

                            validityDate = dateStr[0]+dateStr[1];
                        }
                        // Drops any time of day after the day number, as in setIssueDate.
                        dateStr[2] = dateStr[2].trim().split("\\s+")[0];
                        if(dateStr[2].length() == 1){
                            validityDate = validityDate +"0"+ dateStr[2];
                        }else {
                            validityDate = validityDate + dateStr[2];
                        }
                    }else if(dateStr.length > 1){
                        // A year-and-month value such as 2030/7 becomes 20300701, taking the first
                        // of the month.
                        if(dateStr[1].length() == 1){
                            validityDate = dateStr[0]+"0"+dateStr[1]+"01";
                        }else{

                            validityDate = dateStr[0]+dateStr[1]+"01";
                        }
                    }
                }

                validityDate = CheckVerifyUtils.extractNumber(validityDate);
                // Keeps the first eight characters as yyyyMMdd. A shorter result gives no usable
                // date and becomes null.
                validityDate  = validityDate != null && validityDate.length() >= 8 ? validityDate.substring(0,8) : null;

            }
        }
        // Stores the formatted value, so the getter returns this processed text rather than the
        // raw input.
        this.validityDate = DateUtils.format(validityDate,"yyyy-MM-dd");
    }
    /** 来源 */
    @ExcelIgnore
    private String source;
    /** 核查类型 */
    @ExcelIgnore
    private String checkType;
    /** 是否此人 */
    @ExcelIgnore
    private String isThis;
    /** 创建人 */
    @ExcelIgnore
    private String createBy;
    /** 创建时间 */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    @ExcelIgnore
    private Date createDate;
    /*护照/通行证状态*/
    @ExcelIgnore
    private String passportState;
    /*出境事由*/
    @ExcelProperty(value = "出境事由",index = 12)
    private String reason;
    /*是否失效*/
    @ExcelProperty(value = "是否失效",index = 13)
    private String isExpired;




}
