/*
 * Builds the check result download package for a key spot-check scheme, following the random
 * export flow but keyed by schemeKeyId on the key name-list table with type flag "1". The scheme
 * number names the archive, and the name-list rows supply ids for the CC data, the comparison
 * files, the archived details and the summary export. These are zipped into one ".cc" file under
 * the static folder of the class path. Temporary folders are deleted and the archive name is
 * returned. At startup the bean registers itself as export service type 1.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameKeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemeKeyPojo;
import com.telvirel.personalmatters.checkverify.util.ServiceManagerUtil;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;

import java.io.File;
import java.net.URLDecoder;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Service;

/**
 * 重点抽查导出
 */
@Service
public class CheckCompareResultkeyExportServiceImpl extends CheckCompareResultAbstractExportServiceImpl implements InitializingBean {


    /**
     * 导出zip包
     *
     * @param schemeKeyId
     * @param year
     * @return
     */
    @Override
    public Map<String, Object> exportZip(String schemeKeyId, String year) throws Exception {
        Map<String, Object> resultMap = Maps.newHashMap();
        //数据包的根路径
        String zipPath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + File.separator + "static" + File.separator;
        //获取临时文件夹路径
        String tempPath = zipPath + "checkData" + File.separator + UUID.randomUUID().toString() + File.separator;
        String number = "";
        // When the scheme is missing, number stays empty and the archive becomes "-查核结果.cc".
        CheckSchemeKeyPojo checkSchemeKeyPojo = this.getCheckSchemeKeyMapper().getById(schemeKeyId);
        if (checkSchemeKeyPojo != null) {
            // Number is preferred, with the post letter number used when it is blank.
            if (StringUtils.isNotBlank(checkSchemeKeyPojo.getNumber())) {
                number = checkSchemeKeyPojo.getNumber();
            } else {
                number = checkSchemeKeyPojo.getPostLetterNumber();
            }
        }
        String ccFileName = number + "-查核结果.cc";
        Map<String, Object> paramMap = Maps.newHashMap();
        // Points the shared name-list query at t_check_name_list_key filtered on scheme_key_id,
        // with no RANDOM_SCHEME key; getDownFilePath later receives this same map.
        paramMap.put("schemeKeyId", schemeKeyId);
        paramMap.put("year", year);
        paramMap.put("tableName", "t_check_name_list_key");
        paramMap.put("field", "scheme_key_id");
        List<CheckNameKeyDto> checkNameKeyList = this.getCheckNameLiskeyMapper().commonGetCheckNameKeyList(paramMap);
        // CC ids come only from target "01" rows, basic info ids from all rows, both with
        // duplicates removed.
        List<String> idList = checkNameKeyList.stream().filter(e -> "01".equals(e.getTarget())).map(e -> e.getId()).distinct().collect(Collectors.toList());
        List<String> idBasicIds = checkNameKeyList.stream().map(e -> e.getBasicinfoId()).distinct().collect(Collectors.toList());

        List<String> sumIds = checkNameKeyList.stream().filter(e -> StringUtils.isNotEmpty(e.getResultSumId())).map(e -> e.getResultSumId()).distinct().collect(Collectors.toList());

        // When summary ids repeat, the name-list id of the last such row is the one kept.
        Map<String, String> tempSumId2CRidMap = Maps.newHashMap();
        checkNameKeyList.forEach(e -> {
            if (StringUtils.isNotEmpty(e.getResultSumId())) tempSumId2CRidMap.put(e.getResultSumId(), e.getId());
        });

        // Flag "1" selects the key flow, and an empty last argument replaces the batch id that the
        // random export passes.
        String zip1 = getCheckExportService().createNineCC(idList, idBasicIds, "1", tempPath, "");
        //获取查核结果比较表
        String zip2 = getCheckCompareResultKeyExtService().getCheckCompareResulextAllFile(schemeKeyId, "1", year);
        //获取所有归档详单
        String zip3 = getCheckCompareResultKeyExtService().getDownFilePath(paramMap);

        Map<String, Object> map = Maps.newHashMap();
        map.put("sumIdList", sumIds);

        if (StringUtils.isNotEmpty(year)) {
            map.put("cyear", year);
        }
        map.put("tempSumId2CRid", tempSumId2CRidMap);

        // The summary export receives the summary ids, cyear only when a year is given, and the id
        // map.
        Map<String, Object> reMap = this.getCheckResulsumService().exportCheckResulsumDetailForJilin(map);
        String zip4 = (String) reMap.get("path");
        // The relative path returned is made absolute with the decoded class path unless it is
        // null or empty.
        zip4 = Strings.isNullOrEmpty(zip4) ? zip4 : URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + File.separator + zip4;

        // Here the archived details are always packed, and only the comparison file is optional.
        List<File> fileList = Lists.newArrayList(new File(zip1), new File(zip3), new File(zip4));

        if (!Strings.isNullOrEmpty(zip2)) {
            fileList.add(new File(zip2));
        }
        CompressUtils.zipFile(fileList, zipPath + ccFileName, "zzb12380");
        // Runs after zipping, since the archive reads from tempPath; the comparison file's parent
        // folder goes as well when one was made.
        FileUtils.delDirectory(tempPath);//删除生成的临时文件夹
        // The attachment archive is written into a folder of its own, which goes as well.
        if (!Strings.isNullOrEmpty(zip2)) FileUtils.delDirectory(new File(zip2).getParent());
        resultMap.put("success", true);
        // The caller gets the bare archive name in both path and fileName.
        resultMap.put("path", ccFileName);
        resultMap.put("fileName", ccFileName);
        return resultMap;
    }

    /**
     * 注册
     *
     * @throws Exception
     */
    @Override
    public void afterPropertiesSet() throws Exception {
        // Stores this bean in ServiceManagerUtil as export service 1, matching the "1" flag this
        // flow passes downstream.
        ServiceManagerUtil.putExportService(1, this);
    }
}
