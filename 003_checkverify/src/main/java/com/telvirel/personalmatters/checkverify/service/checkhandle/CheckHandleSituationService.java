package com.telvirel.personalmatters.checkverify.service.checkhandle;

import com.telvirel.personalmatters.checkverify.domain.checkhandle.dto.CheckHandleImportDto;
import com.telvirel.personalmatters.checkverify.domain.checkhandle.dto.CheckHandleSituationDto;
import com.telvirel.personalmatters.checkverify.domain.checkhandle.pojo.CheckHandleSituationPojo;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 *
 * 功能描述：数据处理表 服务类
 * 使用场景：通过sql语句对数据库数据处理表进行增删改查等相关业务操作
 */
public interface CheckHandleSituationService {
    /**
     * 添加<pre>
     * 使用场景：添加一条数据,任意字段,返回主键ID
     * </pre>
     * @param pojo
     * @return 受影响行数
     */
    public int insert(CheckHandleSituationPojo pojo);

    /**
     * 批量添加<pre>
     * 使用场景：批量添加数据
     * </pre>
     * @param pojos
     * @return 受影响行数
     */
    public int insertPojos(@Param("pojos") List<CheckHandleSituationPojo> pojos);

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
    public int update(CheckHandleSituationPojo pojo);

    /**
     * pojos 批量更新数据<pre>
     * 使用场景：批量更新数据
     * </pre>
     * @param pojos
     * @return 受影响行数
     */
    public int updatePojos(@Param("pojos") List<CheckHandleSituationPojo> pojos);

    /**
     * 根据Id返回实体pojo<pre>
     * 使用场景：根据Id主键获取实体pojo
     * </pre>
     * @param id
     * @return 实体pojo
     */
    public CheckHandleSituationPojo getById(String id);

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
     * @return 返回实体dto的列表
     */
    public List<CheckHandleSituationDto> getList(Map<String, Object> queryParam);

    /**
     * 查询核查对象，拼装参数并调用查询数据接口
     * @param queryParam
     * @return 返回实体dto的列表
     */
    public List<CheckHandleSituationDto> getSituationList(Map<String, Object> queryParam);

    /**
     * 核查明细表导出，拼装参数并调用查询数据接口，返回结果集
     * @param queryParam
     * @return 返回并导出数据的对象result
     * @throws IOException
     */
    public Map<String, Object> exportCheckHandleSituationDetail(Map<String, Object> queryParam) throws IOException;

    /**
     * 同步核查接收到的数据并转换成页面展示的txt文本文档
     * @param id
     * @return 返回页面展示的txt文本文档
     */
    String synchronousData(Integer id);

    /**
     * 数据导出
     * @param key
     * @param appCode
     * @param strIxcm
     * @param strCerType
     * @param strZjhm
     * @param strQfMk
     * @return 数据导出处理结果
     * @throws UnsupportedEncodingException
     */
    public Map<String, Object> dataExport(String key, String appCode, String strIxcm, String strCerType, String strZjhm, String strQfMk) throws UnsupportedEncodingException;


    /**
     * Turns a list of lines into a CheckHandleImportDto. Every caller must catch or declare
     * IllegalAccessException, which is declared here as a checked exception.
     */
    CheckHandleImportDto importReceviceData(List<String> line) throws IllegalAccessException;

    /**
     * Takes a dto and a list of lines and returns nothing, so any outcome reaches the caller only
     * through changes to the dto, stored data or a thrown exception.
     */
    public void handleData(CheckHandleImportDto dto, List<String> line);

    /**
     * Maps a basic info id to another id as a String. No checked exception is declared, so a
     * failed lookup can only show up in the returned value or as an unchecked exception.
     */
    String getIdByBasicId(String basicInfoId);
}
