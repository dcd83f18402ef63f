package com.telvirel.personalmatters.inputreport.domain.duly.mapper;

import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.CopyInfo;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyBasicInfo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DulyBasicInfoMapper {
	
    /**
     * 新增
     * @param dulyBasicInfo dulyBasicInfo
     */
    void insert(DulyBasicInfo dulyBasicInfo);
    
    /**
     * 更新
     * @param dulyBasicInfo dulyBasicInfo
     * @return int
     */
    int update(DulyBasicInfo dulyBasicInfo);
    
	/**
     * 删除
     * @param paramMap paramMap
     */
    void delete(Map<String, Object> paramMap);
    
    /**
     * 发起转下派任务删除与派出无关事项
     * @param paramMap paramMap
     */
    void deletePreData(Map<String,Object> paramMap);
    
    /**
     * 获取
     * @param paramMap paramMap
     * @return DulyBasicInfo
     */
    DulyBasicInfo get(Map<String, Object> paramMap);
    
    /**
     * 查询basicinfo_log表数据
     * @param id id
     * @param table table
     * @return DulyBasicInfo
     */
    DulyBasicInfo findBasicinfoLog(@Param(value = "id") String id, @Param(value = "table") String table);
	
    /**
     * 获取列表
     * @param paramMap paramMap
     * @return List<DulyBasicInfo>
     */
    List<DulyBasicInfo> getList(Map<String,Object> paramMap);
    
    /**
     * 根据paramMap获得并列列表
     * @param paramMap paramMap
     * @return List<CopyInfo>
     */
    List<CopyInfo> getCopyInfoList(Map<String,Object> paramMap);
	
    /**
     * 清除并列列表
     * @param paramMap paramMap
     * @return int
     */
    int deleteSelectItems(Map<String,Object> paramMap);
    
    /**
     * 检测复制高级选择项时的数据
     * @param id id
     * @return DulyBasicInfo
     */
    DulyBasicInfo checkCopyInfo(String id);
    
	/**
     * 是否在当年事项中
     * @param paramMap paramMap
     * @return int
     */
    int checkDulyRepeat(Map<String,Object> paramMap);
	
    /**
     * 获取选项
     * @param id id
     * @return String
     */
    String querySelectItems(String id);
    
    /**
     * 获得i信息
     * @param paramMap paramMap
     * @return DulyBasicInfo
     */
    DulyBasicInfo getIBasicInfo(Map<String,Object> paramMap);
    
    /**
     * 获取转维事项
     * @param paramMap paramMap
     * @return List<DulyBasicInfo>
     */
    List<DulyBasicInfo> getTurnData(Map<String,Object> paramMap);
    
    /**
     * 获取并列数量
     * @param paramMap paramMap
     * @return int
     */
    int getSelectItemsCount(Map<String, Object> paramMap);
    
    /**
     * 查询备案哪年没有日常转维通知书
     * @param paramMap paramMap
     * @return List<String>
     */
    List<String> getA0184AndYearById(Map<String, Object> paramMap);
    
    /**
     * 查询冻结证件在哪年没有日常转维通知书
     * @param paramMap paramMap
     * @return List<String>
     */
    List<String> getA0184AndYearByCardId(Map<String, Object> paramMap);
    
    /**
     * 将所有未拟稿的草稿置为待拟稿
     * @param paramMap paramMap
     */
    void updateToName(Map<String, Object> paramMap);
    
    /**
     * 根据id查询事项基本信息
     * @param id id
     * @param table table
     * @return Map<String, Object>
     */
    Map<String, Object> findMatterInfo(@Param(value = "id") String id, @Param(value = "table") String table);
}
