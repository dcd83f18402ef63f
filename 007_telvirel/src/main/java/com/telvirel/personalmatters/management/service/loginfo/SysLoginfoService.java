package com.telvirel.personalmatters.management.service.loginfo;

import com.telvirel.personalmatters.management.domain.loginfo.dto.SysLoginfoListDto;
import com.telvirel.personalmatters.management.domain.loginfo.pojo.SysLoginfoPojo;

import java.util.List;
import java.util.Map;

/**
 * L日志信息表服务接口
 *
 */
public interface SysLoginfoService {

    /**
     * 新增
     *
     * @param pojo
     * @return
     */
    int insert(SysLoginfoPojo pojo);

    /**
     * 批量新增
     *
     * @param pojos
     * @return
     */
    int insertPojos(List<SysLoginfoPojo> pojos);

    /**
     * 删除
     *
     * @param id
     */
    int deleteById(String id);

    /**
     * 更新
     *
     * @param pojo
     * @return
     */
    int update(SysLoginfoPojo pojo);

    /**
     * 根据id获取
     *
     * @param id
     * @return
     */
    SysLoginfoPojo getById(String id);

    /**
     * 查询数量
     *
     * @param queryParam
     * @return
     */

    int getCount(Map<String, Object> queryParam);

    /**
     * 条件获取列表
     *
     * @param queryParam
     * @return
     */
    List<SysLoginfoListDto> getList(Map<String, Object> queryParam);

    /**
     * Rows as column-to-value maps. The implementation replaces operKind and operType codes with
     * their names and formats Timestamp values as "yyyy-MM-dd HH:mm:ss".
     */
    List<Map<String, String>> getListMap(Map<String, Object> queryParam);
}
