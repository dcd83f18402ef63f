package com.telvirel.personalmatters.checkverify.service.checkhandle.impl;

import com.telvirel.personalmatters.checkverify.domain.checkhandle.mapper.CheckHandleFileMapper;
import com.telvirel.personalmatters.checkverify.domain.checkhandle.pojo.CheckHandleFilePojo;
import com.telvirel.personalmatters.checkverify.service.checkhandle.CheckHandleFileService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <pre>
 * 功能描述：数据处理表,需要查看的文件 服务实现类
 * 使用场景：数据处理表,需要查看的文件相关业务操作
 * </pre>
 */
@Service
public class CheckHandleFileServiceImpl implements CheckHandleFileService {
    /**
     * Field injection with Spring's default required setting, so the context fails to start
     * without a CheckHandleFileMapper bean.
     */
    @Autowired
    private CheckHandleFileMapper checkHandleFileMapper;


    /**
     * 添加
     * 使用场景：添加一条数据,任意字段,返回主键ID
    *
     * @param pojo
     * @return 受影响行数
     */
    @Override
    public int insert(CheckHandleFilePojo pojo) {
        // Each method passes its argument to the mapper unchanged and returns the mapper's result,
        // adding no checks of its own.
        return checkHandleFileMapper.insert(pojo);
    }

    /**
     * 批量添加
     * 使用场景：批量添加数据
    *
     * @param pojos
     * @return 受影响行数
     */
    @Override
    public int insertPojos(List<CheckHandleFilePojo> pojos) {
        // A null or empty list is handled by the mapper's batch statement, not here.
        return checkHandleFileMapper.insertPojos(pojos);
    }

    /**
     * 删除
     * 使用场景：删除一条数据
    *
     * @return 受影响行数
     */
    @Override
    public int deleteById(String id) {
        return checkHandleFileMapper.deleteById(id);
    }

    /**
     * 根据参数删除
     * 使用场景：根据参数删除一条或多条数据
    *
     * @return 受影响行数
     */
    @Override
    public int deleteByParam(Map<String, Object> delParam) {
        // The mapper decides which map keys act as filters, so what an empty map deletes depends
        // on its statement.
        return checkHandleFileMapper.deleteByParam(delParam);
    }

    /**
     * 根据主键更新数据
     * 使用场景：根据主键更新数据
    *
     * @param pojo
     * @return 受影响行数
     */
    @Override
    public int update(CheckHandleFilePojo pojo) {
        return checkHandleFileMapper.update(pojo);
    }

    /**
     * pojos 批量更新数据
     * 使用场景：批量更新数据
    *
     * @param pojos
     * @return 受影响行数
     */
    @Override
    public int updatePojos(List<CheckHandleFilePojo> pojos) {
        return checkHandleFileMapper.updatePojos(pojos);
    }

    /**
     * 根据Id返回实体pojo
     * 使用场景：根据Id主键获取实体pojo
     *
     * @param id
     * @return 实体pojo
     */
    @Override
    public CheckHandleFilePojo getById(String id) {
        return checkHandleFileMapper.getById(id);
    }

    /**
     * 根据参数 查询数据的条数
     * 使用场景：根据条件查询条数或者查询全部的数据条数,用于分页
     *
     * @param queryParam
     * @return 返回数据行数
     */
    @Override
    public int getCount(Map<String, Object> queryParam) {
        // Pass the same query map here and to getList so a page's total matches its rows.
        return checkHandleFileMapper.getCount(queryParam);
    }

    /**
     * 根据参数 查询数据内容
     * 使用场景：根据条件查询条数或者查询全部的数据内容,用于查询结果集
     *
     * @param queryParam
     * @return 返回实体pojo的列表
     */
    @Override
    public List<CheckHandleFilePojo> getList(Map<String, Object> queryParam) {
        return checkHandleFileMapper.getList(queryParam);
    }
}
