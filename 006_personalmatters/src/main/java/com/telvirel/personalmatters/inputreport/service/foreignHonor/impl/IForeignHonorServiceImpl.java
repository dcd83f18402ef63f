/*
 * Implements the foreign honor service mostly by passing calls through to IForeignHonorMapper,
 * stamping the create or update date on single writes and skipping batch or parameter-map calls on
 * empty input. The special query pair switches to ZZB mapper queries when BranchCache reports that
 * version and the user's ZZB_FUNC_CUT switch is "0". The list form then turns stored honor type
 * codes into display names from the foreignReward code table. The Excel import reads and
 * normalizes rows and validates every one; only if no message was collected does it delete the
 * basicinfoId's records and insert the new ones, inside one transaction.
 */
package com.telvirel.personalmatters.inputreport.service.foreignHonor.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.inputreport.domain.foreignHonor.dto.ForeignHonorBasic;
import com.telvirel.personalmatters.inputreport.domain.foreignHonor.dto.IForeignHonorDto;
import com.telvirel.personalmatters.inputreport.domain.foreignHonor.dto.SpecialForeignHonorDto;
import com.telvirel.personalmatters.inputreport.domain.foreignHonor.mapper.IForeignHonorMapper;
import com.telvirel.personalmatters.inputreport.domain.foreignHonor.pojo.IForeignHonorPojo;
import com.telvirel.personalmatters.inputreport.service.foreignHonor.IForeignHonorService;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class IForeignHonorServiceImpl implements IForeignHonorService {
    @Autowired
    private IForeignHonorMapper iForeignHonorMapper;
    /**
     * The foreignReward table is read in both directions: getSyscode maps code to name for
     * display, and getSyscodeName maps name to code for import.
     */
    @Autowired
    private SysCodeService sysCodeService;
    
    @Override
    public int insert(IForeignHonorPojo pojo) {
        // Overwrites any createDate the caller set with the current time.
        pojo.setCreateDate(new Date());
        return iForeignHonorMapper.insert(pojo);
    }
    
    @Override
    public int insertPojos(List<IForeignHonorPojo> pojos) {
        int t_rtn = 0;
        if(CollectionUtils.isNotEmpty(pojos)) {
            t_rtn = iForeignHonorMapper.insertPojos(pojos);
        }
        return t_rtn;
    }
    
    @Override
    public int deleteById(String id) {
        return iForeignHonorMapper.deleteById(id);
    }

    @Override
    public int deleteByParam(Map<String, Object> delParam) {
        int t_rtn = 0;
        // A null or empty map returns 0 and reaches no mapper delete.
        if (null != delParam && delParam.size() > 0 && !delParam.isEmpty()) {
            t_rtn = iForeignHonorMapper.deleteByParam(delParam);
        }
        return t_rtn;
    }

    @Override
    public int update(IForeignHonorPojo pojo) {
        pojo.setUpdateDate(new Date());
        return iForeignHonorMapper.update(pojo);
    }
    
    @Override
    public int updatePojos(List<IForeignHonorPojo> pojos) {
        int t_rtn = 0;
        if(CollectionUtils.isNotEmpty(pojos)) {
            t_rtn = iForeignHonorMapper.updatePojos(pojos);
        }
        return t_rtn;
    }
    
    @Override
    public IForeignHonorPojo getById(String id) {
        return iForeignHonorMapper.getById(id);
    }

    @Override
    public int getCount(Map<String, Object> queryParam) {
        return iForeignHonorMapper.getCount(queryParam);
    }
    
    @Override
    public List<IForeignHonorDto> getList(Map<String, Object> queryParam) {
        return iForeignHonorMapper.getList(queryParam);

    }

    @Override
    public int getSpecialqueryHonorListCount(Map<String, Object> param) {
        // This condition must stay identical to the one in getSpecialqueryHonorList so the count
        // and the list come from matching queries.
        if (BranchCache.isZZBVersion()
                && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
            return iForeignHonorMapper.getSpecialqueryHonorListCountZZB(param);
        }
        return iForeignHonorMapper.getSpecialqueryHonorListCount(param);
    }

    @Override
    public List<SpecialForeignHonorDto> getSpecialqueryHonorList(Map<String, Object> param) {
        List<SpecialForeignHonorDto>list;
        if (BranchCache.isZZBVersion()
                && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
            list= iForeignHonorMapper.getSpecialqueryHonorListZZB(param);
        } else {
            list=iForeignHonorMapper.getSpecialqueryHonorList(param);
        }
        if(CollectionUtils.isNotEmpty(list)) {
            Map<String, String> honorTypeMap = sysCodeService.getSyscode("foreignReward");
            for(SpecialForeignHonorDto dto:list) {
                StringBuffer sb = new StringBuffer();
                if(dto.getHonorType()!=null) {
                    // Example: honorType "01,03", where 03 is named 其他 and honorTypeEntry is "X",
                    // becomes "name-of-01，X"; names are joined with a full-width comma.
                    String[] split = dto.getHonorType().split(",");
                    for(String ht:split) {
                        String htName = honorTypeMap.get(ht);
                        if(sb.length()>0) {
                            sb.append("，");
                        }
                        sb.append(StringUtils.equals(htName, "其他")?dto.getHonorTypeEntry():htName);
                    }
                }
                // A null honorType leaves the buffer empty, so the DTO gets "" rather than null.
                dto.setHonorType(sb.toString());
            }
        }return list;
    }

    @Override
    public void deletePreData(Map<String, Object> param) {
        iForeignHonorMapper.deletePreData(param);
    }

    @Override
    public List<IForeignHonorDto> getForeignHonorList(Map<String, Object> param) {
        return iForeignHonorMapper.getForeignHonorList(param);
    }

    @Override
    public List<ForeignHonorBasic> getForeignHonorListChg(Map<String, Object> param) {
        return iForeignHonorMapper.getForeignHonorListChg(param);
    }
    
    @Override
    public int deleteForeignHonorByBid(Map<String, Object> param) {
        return iForeignHonorMapper.deleteForeignHonorByBid(param);
    }

    @Override
    public List<IForeignHonorPojo> getByBasicinfoId(String basicinfoId) {
        return iForeignHonorMapper.getByBasicinfoId(basicinfoId);
    }

    @Override
    public List<IForeignHonorDto> getForeignHonorData(Map<String, Object> param){
        return iForeignHonorMapper.getForeignHonorData(param);
    };
    
    @Override
    public List<IForeignHonorPojo> getBasicinfoId(String basicinfoId) {
        return iForeignHonorMapper.getBasicinfoId(basicinfoId);
    }

    @Override
    @Transactional
    public Map<String, Object> importForeignHonors(String filePath, IForeignHonorPojo saveParam) {
        // saveParam supplies only basicinfoId, isSupply and supplyDate; every other field comes
        // from the sheet.
        String basicinfoId = saveParam.getBasicinfoId();
        Map<String, Object> resultMap = new HashMap<>();
        // LinkedHashSet keeps messages in the order they were added and drops repeats.
        Set<String> info = new LinkedHashSet<String>();
        List<IForeignHonorPojo> honorList = new ArrayList<IForeignHonorPojo>();
        List<Map<String, Object>> excel = new ArrayList<Map<String, Object>>();
        try {
            // Sheet layout comes from HONOR_EXCEL; the keys of each row map are checked against
            // the values of its "column" map below.
            excel = ExcelUtil.readExcelNoTrim(filePath, 
                    (Integer) CommonConstants.HONOR_EXCEL.get("titlerow"), 
                    (Integer) CommonConstants.HONOR_EXCEL.get("startrow"), 
                    (Integer) CommonConstants.HONOR_EXCEL.get("startcol"), 
                    (Integer) CommonConstants.HONOR_EXCEL.get("sheetnum"), 
                    (Map<String, String>)CommonConstants.HONOR_EXCEL.get("column"));
            if (excel == null || excel.size() == 0) {
                info.add("Excel文件解析失败或文件内无数据。");
            } else {
                // Drops trailing empty rows, e.g. five rows whose last two are empty leave three;
                // if all are empty the next check reports no data.
                while (excel.size()>=1 && excel.get(excel.size() - 1).isEmpty()) {
                    excel.remove(excel.size() - 1);
                }
                if (excel.size() == 0) {
                    info.add("Excel文件内无数据。");
                } else if(CommonConstants.HONOR_EXCEL.get("column")!=null){
                    String keys = "";
                    // Only the last row's keys are checked; any key outside the configured columns
                    // is listed as 【key】 and the import stops at once, before anything is deleted.
                    for (String key : excel.get(excel.size() - 1).keySet()) {
                        if(!((Map<String, String>)CommonConstants.HONOR_EXCEL.get("column")).containsValue(key)) {
                            keys += StringUtils.isNotBlank(keys)?("、【" + key + "】"):("【" + key + "】");
                        }
                    }
                    if(StringUtils.isNotBlank(keys)) {
                        info.add("Excel文件模板列" + keys + "与当前事项不匹配，请确认。");
                        resultMap.put("error", info);
                        resultMap.put("result", "导入失败");
                        return resultMap;
                    }
                }
            }
        } catch (Exception e) {
            // Once this message is added, the method returns failure after the row loop, whatever
            // rows were read.
            e.printStackTrace();
            info.add("读取Excel文件错误。");
        }
        List<Integer> errorRowNum = new ArrayList<Integer>();
        List<Integer> overLength =new ArrayList<Integer>();
        // Row numbers reported as i + 1 count data rows from 1, after the title and skipped rows.
        for (int i = 0; i < excel.size(); i++) {
            boolean success = true;
            Map<String, Object> honorMap = excel.get(i);
            // Values shorter than 8 characters become null and fail the required check. Example:
            // "2020年3月5日" becomes "2020-3-5"; "20200305" has no separators, so its 8 digits become
            // "2020-03-05".
            if (honorMap.get("givenDate") != null && honorMap.get("givenDate").toString().length() >= 8) {
                String givenDateStr = honorMap.get("givenDate").toString();
                givenDateStr = givenDateStr.replaceAll("\\.", "-").replaceAll("/", "-").replaceAll("\\\\", "-");
                givenDateStr = givenDateStr.replaceAll("[年月]", "-").replaceAll("日", "");
                if (givenDateStr.split("-").length != 3) {
                    String s = givenDateStr.replaceAll("[^0-9]", "");
                    if (s.length() == 8) {
                        givenDateStr = s.substring(0, 4) + "-" + s.substring(4, 6) + "-" + s.substring(6, 8);
                    }
                }
                String givenDate = null;
                try {
                    // A parse failure leaves givenDate null, which the required check then reports
                    // for this row.
                    Date date = new SimpleDateFormat("yyyy-MM-dd").parse(givenDateStr);
                    // The date is stored in the row map as a string of epoch milliseconds.
                    givenDate = String.valueOf(date.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                honorMap.put("givenDate", givenDate);
            } else {
                honorMap.put("givenDate", null);
            }
            if(honorMap.get("region")!=null) {
                String regionStr = honorMap.get("region").toString();
                // Removes ASCII spaces and turns full-width commas into ASCII commas.
                regionStr = regionStr.replaceAll(" ", "").replaceAll("，", ",");
                honorMap.put("region", regionStr);
            }
            IForeignHonorPojo pojo = MapUtils.map2Object(honorMap, IForeignHonorPojo.class);
            // Six fields are required; a row can also land in overLength, so it may be reported
            // twice.
            if (StringUtils.isBlank(pojo.getHonorType())||StringUtils.isBlank(pojo.getHonorName())
                    ||pojo.getGivenDate()==null||StringUtils.isBlank(pojo.getGivenReason())
                    || StringUtils.isBlank(pojo.getOrganName()) || StringUtils.isBlank(pojo.getRegion())) {
                errorRowNum.add(i + 1);
                success = false;
            }
            // Honor name, organ name and region are limited to 255 characters each.
            if(pojo.getHonorName()!=null&&pojo.getHonorName().length()>255
                    ||pojo.getOrganName()!=null&&pojo.getOrganName().length()>255
                    ||pojo.getRegion()!=null&&pojo.getRegion().length()>255) {
                overLength.add(i + 1);
                success = false;
            }
            // Only rows passing both checks are kept, but any failure aborts below, so honorList
            // is saved only when every row passed.
            if (success) {
                pojo.setId(GuidUtil.get());
                pojo.setBasicinfoId(basicinfoId);
                pojo.setCreateBy(AuthUtil.getUser().getUserId());
                pojo.setIsSupply(saveParam.getIsSupply());
                pojo.setSupplyDate(saveParam.getSupplyDate());
                honorList.add(pojo);
            }
        }
        if(errorRowNum.size() > 0) {
            info.add("导入文件第" + errorRowNum.toString() + "条数据解析异常。");
        }
        if(overLength.size() > 0) {
            info.add("导入文件第" + overLength.toString() + "条存在超长字段。");
        }
        // Any message means nothing is deleted or inserted.
        if (!info.isEmpty()) {
            resultMap.put("error", info);
            resultMap.put("result", "导入失败");
            return resultMap;
        }
        Map<String, String> typeCode = sysCodeService.getSyscodeName("foreignReward");
        // Reversal plus the rising timestamps gives the first sheet row the latest createDate:
        // with three rows at time T, sheet rows 3, 2, 1 get T-2000, T-1000 and T.
        Collections.reverse(honorList);
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId", basicinfoId);
        // Removes all existing records of this basicinfoId; @Transactional rolls this back if a
        // later insert throws an unchecked exception.
        iForeignHonorMapper.deleteByParam(param);
        long cdate = System.currentTimeMillis() - honorList.size()*1000;
        for (IForeignHonorPojo pojo : honorList) {
            cdate += 1000;
            pojo.setCreateDate(new Date(cdate));
            // Spaces are removed, then both comma kinds split the text. Known names other than 其他
            // become their codes; anything else adds the 其他 code once and keeps its raw text in
            // honorTypeEntry. Example: "A，B，foo" with A→01, B→02, 其他→09 gives "01,02,09" and entry
            // "foo".
            String[] honorTypes = pojo.getHonorType().replaceAll(" ", "").split("[,，]");
            StringBuffer honorType = new StringBuffer();
            StringBuffer honorTypeEntry = new StringBuffer();
            for(String str:honorTypes) {
                if(typeCode.get(str)!=null && !"其他".equals(str)) {
                    // Wrapping both sides in commas makes this an exact code match, so repeated
                    // names add a code only once.
                    if(!("," + honorType + ",").contains("," + typeCode.get(str) + ",")) {
                        honorType.append(honorType.length() == 0 ? "" : ",").append(typeCode.get(str));
                    }
                }else {
                    if(!("," + honorType + ",").contains("," + typeCode.get("其他") + ",")) {
                        honorType.append(honorType.length() == 0 ? "" : ",").append(typeCode.get("其他"));
                    }
                    honorTypeEntry.append(honorTypeEntry.length()==0 ? "" : "，").append(str);
                }
            }
            pojo.setHonorType(honorType.toString());
            pojo.setHonorTypeEntry(honorTypeEntry.toString());
            // Calls the mapper directly, not this class's insert, so the staggered createDate is
            // not overwritten with the current time.
            iForeignHonorMapper.insert(pojo);
        }
        resultMap.put("result", "成功导入 " + honorList.size() + " 条");
        return resultMap;
    }
    
}
