package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckBasicinfoDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 基本信息表 （单位名称只到六个不出国的单位，超过六个放下下一张表）  
 * <p>
 * 数据库操作接口
 */
@Mapper
public interface CheckManyBasicinfoMapper {
    /**
     * get 查询单对象
     *
     * @param id
     * @return
     */
    CheckBasicinfoDO get(String id);

    /**
     * list 列表查询
     *
     * @return
     */
    List<CheckBasicinfoDO> list(Map<String, Object> params);

    /**
     * count 查询条数
     *
     * @return
     */
    int count(Map<String, Object> params);

    /**
     * save 保存
     *
     * @param checkBasicinfo
     * @return
     */
    int save(CheckBasicinfoDO checkBasicinfo);

    /**
     * update 修改
     *
     * @param checkBasicinfo
     * @return
     */
    int update(CheckBasicinfoDO checkBasicinfo);

    /**
     * remove 删除
     *
     * @param id
     * @return
     */
    int remove(String id);

    /**
     * batchRemove 批量删除
     *
     * @param ids ids用数组
     * @return
     */
    int batchRemove(String[] ids);
}
