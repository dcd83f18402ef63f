package com.telvirel.personalmatters.management.service.resource;

import com.telvirel.personalmatters.management.domain.resource.dto.SysResourceListDto;
import com.telvirel.personalmatters.management.domain.resource.pojo.SysResourcePojo;
import com.telvirel.personalmatters.management.domain.resource.pojo.VersionUpGradePojo;

import java.util.List;
import java.util.Map;

/**
 * 资源表服务接口
 *
 */
public interface SysResourceService {

    /**
     * 新增资源
     *
     * @param pojo pojo
     * @return int int
     */
    public int insert(SysResourcePojo pojo);

    /**
     * 根据ID删除资源
     *
     * @param id id
     * @return int int
     */
    public int deleteById(String id);

    /**
     * 根据ID修改资源
     *
     * @param pojo pojo
     * @return int int
     */
    public int update(SysResourcePojo pojo);

    /**
     * 根据ID获取资源
     *
     * @param id id
     * @return id by
     */
    public SysResourcePojo getById(String id);

    /**
     * 根据条件获取资源总数
     *
     * @param queryParam query param
     * @return count
     */
    public int getCount(Map<String, Object> queryParam);

    /**
     * 根据条件获取资源List
     *
     * @param queryParam query param
     * @return list
     */
    public List<SysResourceListDto> getList(Map<String, Object> queryParam);

    /**
     * 编辑是否可用
     *
     * @param ids         ids
     * @param disableFlag disable flag
     * @return int int
     */
    public int changeDisabled(List<String> ids, String disableFlag);

    /**
     * 软件升级信息
     *
     * @param input 输入
     * @return List<VersionUpGradePojo>
     */
    List<VersionUpGradePojo> getUpGradeInfo(VersionUpGradePojo input);

    /**
     * 软件升级查看
     *
     * @param input 输入
     * @return int
     */
    int updateViewUpgrade(VersionUpGradePojo input);
}
