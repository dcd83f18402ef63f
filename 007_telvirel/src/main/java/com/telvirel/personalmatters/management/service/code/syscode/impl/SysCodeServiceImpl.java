/*
 * Serves system code records from the database and from the "sysCode" cache region, where each
 * type flag maps to a map from code to record. Plain CRUD, count, list and most filtered queries
 * go straight to the mapper. getByTypeFlagAndCode and getListSysCode read the cache first and fill
 * it from the database on a miss. load fills every type at once on a background thread, and
 * getAllSysCode uses the cache only after a "sysCode_cache_finished" marker is present.
 */
package com.telvirel.personalmatters.management.service.code.syscode.impl;

import com.google.common.collect.Maps;
import com.telvirel.personalmatters.common.util.EhCacheUtil;
import com.telvirel.personalmatters.management.domain.code.syscode.dto.SysCodeDto;
import com.telvirel.personalmatters.management.domain.code.syscode.dto.SysCodeListDto;
import com.telvirel.personalmatters.management.domain.code.syscode.mapper.SysCodeMapper;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.service.code.syscode.handler.SysCodeHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.DependsOn;
import org.springframework.stereotype.Service;

/**
 * DependsOn makes Spring create the ehCacheUtil bean before this service, which calls EhCacheUtil
 * statically.
 */
@Service
@DependsOn("ehCacheUtil")
public class SysCodeServiceImpl implements SysCodeService {

    private static final Logger log = LoggerFactory.getLogger(SysCodeServiceImpl.class);

    /**
     * Logs under the same class category as log; load writes through this one.
     */
    private static final Logger S_LOG = LoggerFactory.getLogger(SysCodeServiceImpl.class);

    @Autowired
    private SysCodeMapper sysCodeMapper;

    /**
     * This service's own Spring bean; getAllSysCode calls getList through it for its database
     * fallback.
     */
    @Autowired
    private SysCodeService sysCodeService;

    @Override
    public int insert(SysCodePojo record) {
        return sysCodeMapper.insert(record);
    }

    @Override
    public int deleteById(Integer id) {
        return sysCodeMapper.deleteById(id);
    }

    @Override
    public int update(SysCodePojo record) {
        return sysCodeMapper.update(record);
    }

    @Override
    public SysCodePojo getById(Integer id) {
        return sysCodeMapper.getById(id);
    }

    @Override
    public int getCount(Map<String, Object> param) {
        return sysCodeMapper.getCount(param);
    }

    @Override
    public List<SysCodeListDto> getList(Map<String, Object> param) {
        return sysCodeMapper.getList(param);
    }

    @Override
    public SysCodePojo getByTypeFlagAndCode(String typeFlag,String code,String version){
        SysCodePojo t_rtn = null;

        // The cache key joins type flag and version: type "A" with version "2" gives key "A2", and
        // a null version leaves just "A".
        String key = typeFlag;
        if (version != null) {
            key += version;
        }
        // Type flag and code must both be non-blank; otherwise null comes back without touching
        // the cache or the database.
        if (StringUtils.isNoneBlank(typeFlag,code)){
            t_rtn = SysCodeHandler.get(key,code);
            if (null == t_rtn){

                // A mapper exception is printed and swallowed, which leaves the result null, so
                // nothing is cached.
                try {
                    t_rtn = sysCodeMapper.getByTypeFlagAndCode(typeFlag, code, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("typeFlag:"+typeFlag+"code:"+code+"version:"+version);
                }
                // Only records that were found are cached, so a missing code goes to the database
                // again on every call.
                if (null != t_rtn){
                    SysCodeHandler.put(key,t_rtn);
                }
            }
        }

        return t_rtn;
    }

    /**
     * Not part of the interface; it returns at once while loading runs on CompletableFuture's
     * default pool, so callers cannot tell when the cache is filled.
     */
    public void load() {
        CompletableFuture.supplyAsync(()->{
            S_LOG.info(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>加载码表进入异步");
            List<SysCodeListDto> t_sysCodeTreeListTemp = sysCodeMapper.getList(null);
            if (CollectionUtils.isNotEmpty(t_sysCodeTreeListTemp)){
                List<SysCodeListDto> t_sysCodeTreeList = t_sysCodeTreeListTemp.parallelStream().collect(Collectors.toList());
                // For each distinct type flag the full list is scanned again, so the work grows
                // with types times rows; within a type, a repeated code keeps the row that comes
                // last.
                t_sysCodeTreeList.stream()
                        .map(SysCodeListDto::getTypeFlag)
                        .distinct()
                        .forEach(t_typeFlag -> {

                    Map<String, SysCodePojo> t_codeMap = Maps.newHashMap();

                    t_sysCodeTreeList
                            .stream()
                            .filter(t_sysCode -> t_typeFlag.equals(t_sysCode.getTypeFlag()))
                            .forEachOrdered(t_typeFlagCode -> {
                                SysCodePojo t_pojo = new SysCodePojo();
                                BeanUtils.copyProperties(t_typeFlagCode,t_pojo);
                                t_codeMap.put(t_pojo.getCode(),t_pojo);
                    });

                    // Replaces each type's cached map whole, dropping whatever was put under that
                    // key before.
                    EhCacheUtil.hput("sysCode",t_typeFlag,t_codeMap);

                });
            }
            S_LOG.info(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>加载码表结束");
            return Boolean.TRUE;
        });
    }

    @Override
    public List<SysCodeListDto> getListSysCode(SysCodeListDto sysCodeListDto) {

        List<SysCodeListDto> resultSysCodePojos = new ArrayList<>();

        // 如果传递的参数是CodeAnotherName，直接查db返回
        if (StringUtils.isEmpty(sysCodeListDto.getCodeAnotherName())) {
            Map<String, SysCodePojo> sysCodePojoMap = (Map<String, SysCodePojo>) EhCacheUtil.hget(
                    "sysCode", sysCodeListDto.getTypeFlag());

            // Cache hits are built from HashMap values, so they come back in hash order, not in
            // database order.
            if (sysCodePojoMap != null) {
                List<SysCodePojo> sysCodePojos = sysCodePojoMap.values().stream().collect(Collectors.toList());
                for (SysCodePojo sysCodePojo : sysCodePojos) {
                    SysCodeListDto dto = new SysCodeListDto();
                    BeanUtils.copyProperties(sysCodePojo, dto);
                    resultSysCodePojos.add(dto);
                }
            }
        }

        // The database is queried when the cache had nothing, when the cached map was empty, or
        // when a code another name was given.
        if (CollectionUtils.isEmpty(resultSysCodePojos)) {
            resultSysCodePojos = sysCodeMapper.getListSysCode(sysCodeListDto);

            Map<String, SysCodePojo> t_codeMap = Maps.newHashMap();

            for (SysCodeListDto t_typeFlagCode : resultSysCodePojos) {
                SysCodePojo t_pojo = new SysCodePojo();
                BeanUtils.copyProperties(t_typeFlagCode, t_pojo);
                t_codeMap.put(t_pojo.getCode(), t_pojo);
            }

            // Results filtered by another name are returned but not cached; an empty database
            // result caches an empty map, which the next call again treats as a miss.
            if (StringUtils.isEmpty(sysCodeListDto.getCodeAnotherName())) {
                EhCacheUtil.hput("sysCode", sysCodeListDto.getTypeFlag(), t_codeMap);
            }
        }

        return resultSysCodePojos;
    }

    @Override
    public List<SysCodeListDto> getAllSysCode() {
        if (EhCacheUtil.get("sysCode_cache_finished") == null) {
            // 缓存未加载完成，则去数据库中查询
            log.info("sysCode cache not finished, so query from db");
            return sysCodeService.getList(null);
        }
        List<SysCodeListDto> resultSysCodePojos = new ArrayList<>();
        // Once the marker is set, the cached "sysCode" entry is read as type flag to code map and
        // flattened into one list of copies, in hash order.
        Map<String, Map<String, SysCodePojo>> sysCodeListMap = (Map<String, Map<String, SysCodePojo>>)
                EhCacheUtil.get("sysCode");
        sysCodeListMap.forEach((k, v) -> {
            v.values().forEach(e -> {
                SysCodeListDto dto = new SysCodeListDto();
                BeanUtils.copyProperties(e, dto);
                resultSysCodePojos.add(dto);
            });
        });
        return resultSysCodePojos;
    }

    @Override
    public List<SysCodeListDto> getListSysCodeByVersion(String typeFlag, String version) {
        return sysCodeMapper.getListSysCodeByVersion(typeFlag,version);
    }

    @Override
    public List<SysCodeListDto> getListSysCodeByVersionList(String typeFlag, List<String> version) {
        return sysCodeMapper.getListSysCodeByVersionList(typeFlag,version);
    }

    @Override
    public List<SysCodeListDto> getListSysCodeByTypeFlag(String typeFlag) {
        return sysCodeMapper.getListSysCodeByTypeFlag(typeFlag);
    }

    @Override
    public SysCodeDto getSysCodeNameByNode(String codename, String typeflag) {
        return sysCodeMapper.getSysCodeNameByNode(codename,typeflag);
    }

    @Override
    public Map<String,String> getSyscode(String typeFlag){
        // Builds code to code name from the database on each call; if two rows share a code, the
        // later name wins.
        List<SysCodeListDto> list = sysCodeMapper.getListSysCodeByTypeFlag(typeFlag);
        Map<String,String> result = new HashMap<>();
        for(SysCodeListDto po:list){
            result.put(po.getCode(), po.getCodeName());
        }
        return result;
    }

    @Override
    public Map<String,String> getSyscodeName(String typeFlag){
        // The reverse map, code name to code; rows that share a code name collapse to the last
        // one's code.
        List<SysCodeListDto> list = sysCodeMapper.getListSysCodeByTypeFlag(typeFlag);
        Map<String,String> result = new HashMap<>();
        for(SysCodeListDto po:list){
            result.put(po.getCodeName(),po.getCode());
        }
        return result;
    }
}
