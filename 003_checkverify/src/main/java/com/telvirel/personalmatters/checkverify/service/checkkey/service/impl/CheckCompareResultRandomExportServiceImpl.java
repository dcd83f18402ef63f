/*
 * Builds the download package of check results for a random-screening batch or scheme. The batch
 * number names the archive, and the batch's name-list rows supply ids to the shared export
 * services, which return four pieces: generated CC data, comparison-table files, archived detail
 * files and a result-summary export. These are zipped into one ".cc" file directly under the
 * static folder of the class path. The temporary folders are then deleted and the archive name is
 * returned. At startup the bean registers itself as export service type 0.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.mapper.CheckBatchMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.pojo.CheckBatchPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameKeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.mapper.CheckSchemeMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemePojo;
import com.telvirel.personalmatters.checkverify.util.RandomSchemeUtils;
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

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 随机筛查导出
 */
@Service
public class CheckCompareResultRandomExportServiceImpl extends CheckCompareResultAbstractExportServiceImpl implements InitializingBean {

    @Autowired
    private CheckBatchMapper checkBatchMapper;
    @Autowired
    private CheckSchemeMapper checkSchemeMapper;

    /**
     * Tells whether the given id belongs to a random scheme rather than an ordinary batch;
     * exportZip asks it twice, for the naming and for the query flag.
     */
    @Resource
    private RandomSchemeUtils randomSchemeUtils;

    /**
     * 导出zip包
     *
     * @param batchId
     * @param year
     * @return
     */
    @Override
    public Map<String, Object> exportZip(String batchId, String year) throws Exception {
        Map<String, Object> resultMap = Maps.newHashMap();
        //数据包的根路径
        String zipPath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + File.separator + "static" + File.separator;
        //获取临时文件夹路径
        String tempPath = zipPath + "checkData" + File.separator + UUID.randomUUID().toString() + File.separator;
        // Stays empty when no batch or scheme is found, so the archive is then named just
        // "-查核结果.cc".
        String number = "";
        CheckBatchPojo checkBatchPojo;
        //判断是否为随机方案
        if (randomSchemeUtils.existsRandomScheme(batchId)) {
            // For a random scheme, a CheckBatchPojo is filled from the scheme's numbers so the
            // naming code below handles both sources the same way.
            CheckSchemePojo schemePojo = checkSchemeMapper.getById(batchId);
            checkBatchPojo = new CheckBatchPojo();
            checkBatchPojo.setNumber(schemePojo.getNumber());
            checkBatchPojo.setPostLetterNumber(schemePojo.getPostLetterNumber());
            checkBatchPojo.setLetterNumber(schemePojo.getLetterNumber());

        } else {
            checkBatchPojo = checkBatchMapper.getById(batchId);
        }
        if (checkBatchPojo != null) {
            // Number wins and the post letter number is only the fallback: a blank number with
            // post letter number "A-7" gives the file name "A-7-查核结果.cc".
            if (StringUtils.isNotBlank(checkBatchPojo.getNumber()))
                number = checkBatchPojo.getNumber();
            else
                number = checkBatchPojo.getPostLetterNumber();
        }
        String ccFileName = number + "-查核结果.cc";
        Map<String, Object> paramMap = Maps.newHashMap();
        // These parameters point the shared name-list query at t_check_name_list filtered on
        // scheme_id, and RANDOM_SCHEME passes the scheme test as "1" or "0"; the same map is later
        // handed to getRamdomDownFilePath.
        paramMap.put("batchId", batchId);
        paramMap.put("year", year);
        paramMap.put("tableName", "t_check_name_list");
        paramMap.put("field", "scheme_id");
        paramMap.put("RANDOM_SCHEME", randomSchemeUtils.existsRandomScheme(batchId) ? "1" : "0");
        List<CheckNameKeyDto> checkNameKeyList = this.getCheckNameLiskeyMapper().commonGetCheckNameKeyList(paramMap);

        // Only rows whose target is "01" feed the CC data ids, while basic info ids are taken from
        // every row; distinct drops repeated ids.
        List<String> idList = checkNameKeyList.stream().filter(e -> "01".equals(e.getTarget())).map(e -> e.getId()).distinct().collect(Collectors.toList());
        List<String> idBasicIds = checkNameKeyList.stream().map(e -> e.getBasicinfoId()).distinct().collect(Collectors.toList());

        List<String> sumIds = checkNameKeyList.stream().filter(e -> StringUtils.isNotEmpty(e.getResultSumId())).map(e -> e.getResultSumId()).distinct().collect(Collectors.toList());

        // Maps each result summary id to a name-list row id; when several rows share one summary
        // id, the row met last overwrites the earlier ones.
        Map<String, String> tempSumId2CRidMap = Maps.newHashMap();
        checkNameKeyList.forEach(e -> {
            if (StringUtils.isNotEmpty(e.getResultSumId())) tempSumId2CRidMap.put(e.getResultSumId(), e.getId());
        });
        // Type flag "0" marks the random flow; the CC data is written below tempPath, which is
        // deleted only after the final zip has read it.
        String zip1 = getCheckExportService().createNineCC(idList, idBasicIds, "0", tempPath, batchId);
        //获取查核结果比较表
        String zip2 = getCheckCompareResultKeyExtService().exportCheckCompareResulExtAllFile(batchId, "0", year);

        //获取所有归档详单
        String zip3 = getCheckCompareResultKeyExtService().getRamdomDownFilePath(paramMap);

        // Input for the summary export: the summary ids, the optional year and the summary-to-row
        // id map built above.
        Map<String, Object> map = Maps.newHashMap();
        map.put("sumIdList", sumIds);
        // With a blank year the key cyear is left out entirely rather than set to an empty value.
        if (StringUtils.isNotEmpty(year)) {
            map.put("cyear", year);
        }
        map.put("tempSumId2CRid", tempSumId2CRidMap);
        Map<String, Object> reMap = this.getCheckResulsumService().exportCheckResulsumDetailForJilin(map);

        String zip4 = (String) reMap.get("path");
        // The summary export returns a path relative to the class path, so it is prefixed with the
        // decoded class path; a null or empty path is kept as it is.
        zip4 = Strings.isNullOrEmpty(zip4) ? zip4 : URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + File.separator + zip4;

        // The CC data and the summary export are always packed, while the archived details and the
        // comparison files are added only when their paths are non-empty.
        List<File> fileList = Lists.newArrayList(new File(zip1), new File(zip4));
        if (!Strings.isNullOrEmpty(zip3)) {
            fileList.add(new File(zip3));
        }
        if (!Strings.isNullOrEmpty(zip2)) {
            fileList.add(new File(zip2));
        }

        // The archive lands directly in the static folder, beside the checkData temporary folders,
        // under the name ccFileName.
        CompressUtils.zipFile(fileList, zipPath + ccFileName, "zzb12380");

        // Cleanup runs only after zipping, because the archive is built from the files in these
        // folders.
        FileUtils.delDirectory(tempPath);//删除生成的临时文件夹
        // The attachment archive is written into a folder of its own, which goes as well.
        if (!Strings.isNullOrEmpty(zip2)) FileUtils.delDirectory(new File(zip2).getParent());

        resultMap.put("success", true);
        // Both path and fileName hold only the bare file name, relative to the static folder.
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
        // Runs once Spring has injected the fields, and stores this bean in ServiceManagerUtil as
        // export service 0, the same flag value this flow passes to the other exports.
        ServiceManagerUtil.putExportService(0, this);
    }
}
