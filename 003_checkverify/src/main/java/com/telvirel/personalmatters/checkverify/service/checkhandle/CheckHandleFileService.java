package com.telvirel.personalmatters.checkverify.service.checkhandle;

import com.telvirel.personalmatters.checkverify.domain.checkhandle.pojo.CheckHandleFilePojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * <pre>
 * 功能描述：数据处理表,需要查看的文件 服务类
 * 使用场景：数据处理表,需要查看的文件相关业务操作
 * </pre>
 */
public interface CheckHandleFileService {
    /**
     * 添加<pre>
     * 使用场景：添加一条数据,任意字段,返回主键ID
     * </pre>
     * @param pojo
     * @return 受影响行数
     */
    public int insert(CheckHandleFilePojo pojo);

    /**
     * 批量添加<pre>
     * 使用场景：批量添加数据
     * </pre>
     * @param pojos
     * @return 受影响行数
     */
    public int insertPojos(@Param("pojos") List<CheckHandleFilePojo> pojos);

    /**
     * 删除<pre>
     * 使用场景：删除一条数据
     * </pre>
     * @return 受影响行数
     */
    public int deleteById(String id);

    /**
     * 根据参数删除<pre>
     * 使用场景：根据参数删除一条或多条数据
     * </pre>
     * @return 受影响行数
     */
    public int deleteByParam(Map<String, Object> delParam);

    /**
     * 根据主键更新数据<pre>
     * 使用场景：根据主键更新数据
     * </pre>
     * @param pojo
     * @return 受影响行数
     */
    public int update(CheckHandleFilePojo pojo);

    /**
     * pojos 批量更新数据<pre>
     * 使用场景：批量更新数据
     * </pre>
     * @param pojos
     * @return 受影响行数
     */
    public int updatePojos(@Param("pojos") List<CheckHandleFilePojo> pojos);

    /**
     * 根据Id返回实体pojo<pre>
     * 使用场景：根据Id主键获取实体pojo
     * </pre>
     * @param id
     * @return 实体pojo
     */
    public CheckHandleFilePojo getById(String id);

    /**
     * 根据参数 查询数据的条数<pre>
     * 使用场景：根据条件查询条数或者查询全部的数据条数,用于分页
     * </pre>
     * @param queryParam
     * @return 返回数据行数
     */
    public int getCount(Map<String, Object> queryParam);
    /**
     * 根据参数 查询数据内容<pre>
     * 使用场景：根据条件查询条数或者查询全部的数据内容,用于查询结果集
     * </pre>
     * @param queryParam
     * @return 返回实体pojo的列表
     */
    public List<CheckHandleFilePojo> getList(Map<String, Object> queryParam);
}
