package com.telvirel.personalmatters.inputreport.domain.duly.mapper;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyOverdue;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DulyOverdueMapper {
	
    /**
     * 新增
     * @param dulyOverdue dulyOverdue
     * @return int
     */
    int insert(DulyOverdue dulyOverdue);
    
    /**
     * 更新
     * @param dulyOverdue dulyOverdue
     * @return int
     */
    int update(DulyOverdue dulyOverdue);
    
	/**
     * 删除
     * @param pParamMap pParamMap
     */
    void delete(Map<String,Object> pParamMap);
    
    /**
     * 发起转下派任务删除与派出无关事项
     * @param paramMap paramMap
     * @return int
     */
    int deletePreData(Map<String,Object> paramMap);
    
    /**
     * 获取单例
     * @param paramMap paramMap
     * @return DulyOverdue
     */
    DulyOverdue get(Map<String,Object> paramMap);
    
    /**
     * 更新维护标记和维护信息
     * @param basicinfoId basicinfoId
     * @param isCheck 维护标记
     * @param checkInfo 维护信息
     */
    void updateCheck(@Param(value = "basicinfoId") String basicinfoId, @Param(value = "isCheck") String isCheck, @Param(value = "checkInfo") String checkInfo);
    
    /**
     * 获取测报, 转下派时用
     * @param paramMap paramMap
     * @return List<DulyOverdue>
     */
    List<DulyOverdue> getListForDestage(Map<String,Object> paramMap);
    
    /**
     * 根据basicinfoId获取测报的id
     * @param basicinfoId basicinfoId
     * @return String
     */
    String getIdByBasicinfoId(String basicinfoId);
	
}
