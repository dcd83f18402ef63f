/*
 * Handles uploaded feedback Excel files by their names. getFeedbackLevelByExcelName sorts a name
 * into level 1 or 2 (3 for neither) using regular expressions and CheckVerifyUtils.checkFileName,
 * and saveBackupExcel takes the same 1/2 level to build a folder name from the file name and copy
 * the file there under a base path. Base paths come from searchExcelGroup.properties on the class
 * path or from SysConfig, depending on the database type. validateNameAndIdCard looks up an ID
 * number in a map and also tries its 15- and 18-digit forms. isFeedbackDone and isFeedbackNone
 * mirror each other: both check a feedback record's dates against the selected matters, the
 * logged-in user's version, the cached branch version and a department switch.
 */
package com.telvirel.personalmatters.checkverify.util;

import com.telvirel.personalmatters.checkverify.domain.checkkey.feedback.dto.CheckFeedbackListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.feedback.dto.CheckMattersDto;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.branch.BranchVersionUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.IdentitycardUtil;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.DatabaseType;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class CheckImportHandler {
    /**
     * 备份反馈（查询）Excel到本地
     *
     * @param filePath
     * @param level    1 为物探结果，2为修正结果
     * @param OrgName
     */
    public static void saveBackupExcel(String filePath, int level, String OrgName) {
        // Copies the file to base/folder/original-name, where the folder name comes from the file
        // name according to the level. A null or empty base path falls back to a fixed Windows
        // path.
        String descBasePath = getBasePath();
        if (StringUtils.isEmpty(descBasePath)) {
            descBasePath = "c:\\\\TFKJ\\\\GRSX\\\\CCHS";
        }

        File srcFile = new File(filePath);
        // The extension is removed only to build the folder name; the copied file keeps its
        // original name.
        String temp =  removePostfix(srcFile.getName());
        String descFileName = null;

        // Only levels 1 and 2 produce a folder name. Any other level leaves descFileName null, so
        // hasDirName is false and nothing is copied.
        switch (level) {
            case 1:// 物探
                descFileName = getWTCXFileName(temp);
                break;
            case 2:// 修正
                descFileName = getXZCXFileName(temp,OrgName);
                break;
        }

        boolean hasDirName = StringUtils.isNotEmpty(descFileName);
        String destDir = descBasePath + File.separator + descFileName
                + File.separator;
        descFileName = destDir + srcFile.getName();
        if (hasDirName) {
            // A copy failure is only printed, and the method still returns normally.
            try {
                FileUtils.copyFile(filePath, descFileName);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens searchExcelGroup.properties in the decoded class path directory before choosing the
     * result. A missing or unreadable file therefore returns null even when the database is not
     * MySQL. On MySQL the result is the searchExcelPath property (null if absent); otherwise it is
     * SysConfig.PATH_SEARCHEXCEL.
     */
    public static String getBasePath() {
        BufferedReader bf = null;
        try {
            Properties properties = new Properties();
            String t_path = PathUtils.getClassPath();
            // Decoding with UTF-8 turns percent escapes such as %20 in the path back into
            // characters before the file is opened.
            t_path = URLDecoder.decode(t_path, "UTF-8");
            bf = new BufferedReader(new InputStreamReader(new FileInputStream(t_path + File.separator + "searchExcelGroup.properties"),"UTF-8"));
            properties.load(bf);
            return SysConfig.databaseType == DatabaseType.MYSQL ? properties.getProperty("searchExcelPath") : SysConfig.PATH_SEARCHEXCEL;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (null != bf) {
                    bf.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Precondition: the name contains a dot. Without one, lastIndexOf gives -1 and substring
     * throws. Only the last extension is removed, so a.b.xls becomes a.b.
     */
    private static String removePostfix(String fileName) {
        int i = fileName.lastIndexOf(".");
        return fileName.substring(0, i);
    }


    /**
     * When AuthUtil.getValidCh() is 1, the folder is everything after the first four characters,
     * up to the first '-' or to the end if there is none. For example, ABcd20200115001-3-1 gives
     * 20200115001.
     */
    private static String getWTCXFileName(String temp) {
        int validCh = AuthUtil.getValidCh();
        if(validCh == 1){ //老版反馈文件命名
            if(temp.contains("-")) {
                return temp.substring(4, temp.indexOf("-"));
            }else{
                return temp.substring(4);
            }
        } else { // 新版反馈文件命名
            // Otherwise the part before the first '-' goes through CheckVerifyUtils.extractNumber,
            // the rest from that '-' on is appended, and the result is cut before its second '-'.
            // If extractNumber returns N, X-2-7 becomes N-2-7 and then N-2. This branch needs at
            // least two '-' in the name, or indexOf gives -1 and substring throws.
            String s1 = CheckVerifyUtils.extractNumber(temp.substring(0, temp.indexOf("-")));
            int i = temp.indexOf("-");
            String s2 =  temp.substring(i);
            temp = s1+s2;

            int firstIndex = temp.indexOf("-");
            int secondIndex = temp.indexOf("-",firstIndex+1);
            return temp.substring(0,secondIndex);
        }
    }

    /**
     * A name rejected by CheckVerifyUtils.checkFileName is used as the folder name unchanged.
     * Otherwise the text between 【 and 】 in the second '-'-separated segment goes in front and
     * param goes after, so segment 【A】B with param Org gives A-【A】B-Org.
     */
    private static String getXZCXFileName(String temp,String param) {
        String[] arr = temp.split("-");
        if(!CheckVerifyUtils.checkFileName(temp)){
            return temp;
        }else{
            String s2 = arr[1];
            int i1 = s2.indexOf("【");
            int i2 = s2.indexOf("】");
            String s1 = s2.substring(i1+1,i2);
            return s1+"-"+s2+"-"+param;
        }
    }

    /**
     * Returns the value of the given key from searchExcelGroup.properties on the class path, or
     * null when the key is absent or the file can't be read.
     */
    public static String getBasePath(String typeName)  {
        BufferedReader bf = null;
        try {
            Properties properties = new Properties();
            String t_path = PathUtils.getClassPath();
            t_path = URLDecoder.decode(t_path, "UTF-8");
            bf = new BufferedReader(new InputStreamReader(new FileInputStream(t_path + File.separator + "searchExcelGroup.properties"),"UTF-8"));
            properties.load(bf);
            String searchExcelPath = properties.getProperty(typeName);
            return searchExcelPath;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }finally{
            try {
                if(null!=bf) {
                    bf.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On MySQL the path comes from the backExcelPath property; otherwise it comes from
     * SysConfig.PATH_BACKEXCEL, and the properties file is not read.
     */
    public static String getJGFFExcelPath(){
        return SysConfig.databaseType == DatabaseType.MYSQL ? getBasePath("backExcelPath") : SysConfig.PATH_BACKEXCEL;
    }

    /**
     * First tries the strict form. It needs two upper-case and two lower-case letters, an
     * eight-digit date with month 01–12 and day 01–31, three digits, then '-', digits, '-', one
     * digit and at least one more character; ABcd20200115001-3-1.xls matches. If that fails, a
     * looser form needs only the four letters, then letters or digits ending in a digit, then at
     * least one character, so ABcd1x also passes.
     */
    private static boolean checkFeedback(String s){
        String reg = "[A-Z]{2}[a-z]{2}\\d{4}([0][1-9]|[1][0-2])([0][1-9]|[1,2]\\d|[3][0,1])\\d{3}-\\d+-\\d.+";
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(s);
        boolean matches = matcher.matches();
        if(!matches){
            reg = "[A-Z]{2}[a-z]{2}[A-Za-z\\d]*\\d+.+";
            pattern = Pattern.compile(reg);
            matcher = pattern.matcher(s);
            return matcher.matches();
        }
        return matches;
    }


    /**
     * Matches GP_, two lower-case letters, the same date and three-digit block, then
     * -digits-digits and anything after it, line breaks included. For example,
     * GP_ab20200115001-3-12.xls matches.
     */
    private static boolean checkFeedback2(String s){
        String reg = "GP_[a-z]{2}\\d{4}([0][1-9]|[1][0-2])([0][1-9]|[1,2]\\d|[3][0,1])\\d{3}-\\d+-\\d+[\\s\\S]*";
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(s);
        return matcher.matches();
    }

    /**
     * 根据上传反馈Excel 名称判断当前反馈级别
     * @param excelName
     * @return 1 物探结果，2为修正结果
     */
    public static int getFeedbackLevelByExcelName(String excelName){
        // The pattern checks run first, so a name that also passes CheckVerifyUtils.checkFileName
        // is still level 1. Level 3 means neither test matched, and saveBackupExcel copies nothing
        // for it.
        if (checkFeedback(excelName)||checkFeedback2(excelName)){
            return 1; // 物探
        }else if(CheckVerifyUtils.checkFileName(excelName)){
            return 2; // 修正
        }else{
            return 3;
        }
    }

    /**
     * 校验物探反馈数据是否匹配数据产品
     * @param nameAndIdCardMap
     * @param idCard
     * @return
     */
    public static List<String> validateNameAndIdCard(Map<String, List<String>> nameAndIdCardMap, String idCard){
        // Starts as a fresh empty list, so a miss returns an empty list. A hit returns the map's
        // own list, and changes made to it show up in the map.
        List<String> fid = new ArrayList<>();
        if (nameAndIdCardMap.containsKey(idCard)){
            fid = nameAndIdCardMap.get(idCard);
        }else{
            // On a miss, an 18-character number is retried in its 15-character form and a
            // 15-character number in its 18-character form. Any other length simply misses, and
            // only one of the two retries can apply to a given number.
            if (idCard.length() == 18){
                String idCardFifteen = IdentitycardUtil.convertIdcarBy18bit(idCard);
                if (nameAndIdCardMap.containsKey(idCardFifteen)){
                    fid = nameAndIdCardMap.get(idCardFifteen);
                }
            }if (idCard.length() == 15){
                String idCardEighteen = IdentitycardUtil.get18Ic(idCard);
                if (nameAndIdCardMap.containsKey(idCardEighteen)){
                    fid = nameAndIdCardMap.get(idCardEighteen);
                }
            }
        }
        return fid;
    }

    /**
     * 判断是否都回复
     * @param checkFeedback
     * @param checkMattersDto
     * @param hasDataVersion true：有版本，false：无版本
     * @return
     */
    public static boolean isFeedbackDone(CheckFeedbackListDto checkFeedback, CheckMattersDto checkMattersDto, boolean hasDataVersion) {
        // 登录用户
        LoginUser user = AuthUtil.getUser();
        // 版本信息
        boolean versionFlag;
        // Without a data version, a user version other than 01, 02 or 03 counts as answered. For
        // those three versions, and always when there is a data version, both the recertification
        // date and the sign date must be set.
        if(!hasDataVersion) {
            // 没有数据版本
            versionFlag = !("01".equals(user.getVersion()) || "02".equals(user.getVersion()) || "03".equals(user.getVersion()));
            if (!versionFlag) {
                // 变更
                versionFlag = checkFeedback.getRecertificationDate() != null && checkFeedback.getSignDate() != null;
            }
        } else {
            // 有数据版本
            versionFlag = checkFeedback.getRecertificationDate() != null && checkFeedback.getSignDate() != null;
        }
        // 分工回复情况
        boolean manageFlag = BranchVersionUtils.hasChpt(BranchCache.version);
        // The manage date is required only when hasChpt is false for the cached branch version.
        if (!manageFlag) {
            manageFlag = checkFeedback.getManageDate() != null;
        }
        // 新增部门开关
        Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
        // The six department dates are required only when the NEW_FUNCTION_DEPT switch is "1". Any
        // other value, or a missing key, counts as answered.
        boolean businessFlag = !"1".equals(sysConfigSwitch.get("NEW_FUNCTION_DEPT"));
        if (!businessFlag){
            businessFlag = checkFeedback.getKjDate() != null
                    && checkFeedback.getZcDate() != null
                    && checkFeedback.getLsDate() != null
                    && checkFeedback.getSwDate() != null
                    && checkFeedback.getSgDate() != null
                    && checkFeedback.getSxDate() != null;
        }
        // 查询的事项对象不为Null
        if(checkMattersDto != null) {
            // 先将是否都回复的Flag赋为true
            boolean flag = true;

            /* 0.本国护照 */
            if(checkMattersDto.isPassport() || checkMattersDto.isPass() || checkMattersDto.isAbroad() || checkMattersDto.isExit()) {
                // Each selected matter adds its own dates to the check and an unselected matter
                // adds nothing, so with no matter selected the result is true. Passport, pass,
                // abroad and exit all share the passport and record dates.
                flag = flag && (checkFeedback.getPassportDate() != null && checkFeedback.getRecordDate() != null);
            }

            /* 8.移民事项 */
            if(checkMattersDto.isEmigrate() || checkMattersDto.isUnemigrate()) {
                // Emigration matters depend only on versionFlag.
                flag = flag && versionFlag;
            }

            /* 12.房产登记 */
            if(checkMattersDto.isHouse()) {
                flag = flag && checkFeedback.getHouseDate() != null;
            }

            /* 13.投资事项 */
            if(checkMattersDto.isInvest()) {
                flag = flag && (checkFeedback.getStockDate() != null && checkFeedback.getInsuranceDate() != null);
            }

            /* 14.经商办企业事项 */
            if(checkMattersDto.isBusiness()) {
                // When a matters object is given, manageFlag and businessFlag count only here, for
                // business matters.
                flag = flag && (checkFeedback.getShareholderDate() != null && checkFeedback.getLegalPersonDate() != null && manageFlag && businessFlag);
            }

            /* 15.民政事项 */
            if(checkMattersDto.isMz()) {
                flag = flag && checkFeedback.getMzDate() != null;
            }

            return flag;
        }
        // Without a matters object every section is required: all eight dates set plus the three
        // flags true.
        return
            checkFeedback.getPassportDate() != null &&
            checkFeedback.getRecordDate() != null &&
            checkFeedback.getHouseDate() != null &&
            checkFeedback.getStockDate() != null &&
            checkFeedback.getShareholderDate() != null &&
            checkFeedback.getInsuranceDate() != null &&
            checkFeedback.getLegalPersonDate() != null &&
            checkFeedback.getMzDate() != null &&
            manageFlag &&
            versionFlag &&
            businessFlag;
    }

    /**
     * 判断是否都未回复
     * @param checkFeedback
     * @param checkMattersDto
     * @param hasDataVersion true：有版本，false：无版本
     * @return
     */
    public static boolean isFeedbackNone(CheckFeedbackListDto checkFeedback, CheckMattersDto checkMattersDto, boolean hasDataVersion) {
        // 登录用户
        LoginUser user = AuthUtil.getUser();
        // 版本信息
        boolean versionFlag;
        // Mirrors isFeedbackDone but tests every date for null. A section exempted by the user
        // version, the branch version or the switch counts as satisfied here as well, so it never
        // decides either result.
        if(!hasDataVersion) {
            // 没有数据版本
            versionFlag = !("01".equals(user.getVersion()) || "02".equals(user.getVersion()) || "03".equals(user.getVersion()));
            if (!versionFlag) {
                // 变更
                versionFlag = checkFeedback.getRecertificationDate() == null && checkFeedback.getSignDate() == null;
            }
        } else {
            // 有数据版本
            versionFlag = checkFeedback.getRecertificationDate() == null && checkFeedback.getSignDate() == null;
        }
        // 分工回复情况
        boolean manageFlag = BranchVersionUtils.hasChpt(BranchCache.version);
        if (!manageFlag) {
            manageFlag = checkFeedback.getManageDate() == null;
        }
        // 新增部门开关
        Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
        boolean businessFlag = !"1".equals(sysConfigSwitch.get("NEW_FUNCTION_DEPT"));
        if (!businessFlag){
            businessFlag = checkFeedback.getKjDate() == null
                    && checkFeedback.getZcDate() == null
                    && checkFeedback.getLsDate() == null
                    && checkFeedback.getSwDate() == null
                    && checkFeedback.getSgDate() == null
                    && checkFeedback.getSxDate() == null;
        }
        // 查询的事项对象不为Null
        if(checkMattersDto != null) {
            // 先将是否都未回复的Flag赋为true
            boolean flag = true;

            /* 0.本国护照 */
            if(checkMattersDto.isPassport() || checkMattersDto.isPass() || checkMattersDto.isAbroad() || checkMattersDto.isExit()) {
                // Only the selected matters must be empty. A record whose selected sections are
                // partly answered is therefore neither done nor none.
                flag = flag && (checkFeedback.getPassportDate() == null && checkFeedback.getRecordDate() == null);
            }

            /* 8.移民事项 */
            if(checkMattersDto.isEmigrate() || checkMattersDto.isUnemigrate()) {
                flag = flag && versionFlag;
            }

            /* 12.房产登记 */
            if(checkMattersDto.isHouse()) {
                flag = flag && checkFeedback.getHouseDate() == null;
            }

            /* 13.投资事项 */
            if(checkMattersDto.isInvest()) {
                flag = flag && (checkFeedback.getStockDate() == null && checkFeedback.getInsuranceDate() == null);
            }

            /* 14.经商办企业事项 */
            if(checkMattersDto.isBusiness()) {
                flag = flag && (checkFeedback.getShareholderDate() == null && checkFeedback.getLegalPersonDate() == null && manageFlag && businessFlag);
            }

            /* 15.民政事项 */
            if(checkMattersDto.isMz()) {
                flag = flag && checkFeedback.getMzDate() == null;
            }

            return flag;
        }
        // Without a matters object all eight dates must be null and the three flags true.
        return
                checkFeedback.getPassportDate() == null &&
                        checkFeedback.getRecordDate() == null &&
                        checkFeedback.getHouseDate() == null &&
                        checkFeedback.getStockDate() == null &&
                        checkFeedback.getShareholderDate() == null &&
                        checkFeedback.getInsuranceDate() == null &&
                        checkFeedback.getLegalPersonDate() == null &&
                        checkFeedback.getMzDate() == null &&
                        manageFlag &&
                        versionFlag &&
                        businessFlag;
    }

    /**
     * A null sex code gives an empty string; any other code is translated through the "sex" entry
     * of TranslateExcelUtil.getCodeNameForCode.
     */
    public static String fkSex(String sex){
        return sex == null ? "" :  TranslateExcelUtil.getCodeNameForCode("sex", sex);
    }
}
