package com.telvirel.personalmatters.checkverify.domain.checkkey.overseas.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.overseas.pojo.CheckOverseasDepositPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * insert and deleteByParam return the affected row count, while clearCheckDepositData discards it.
 * Both list queries give an empty list, not null, on no match. Map keys must match the names the
 * statements read.
 */
@Mapper
public interface CheckOverseasDepositMapper {

    /**
     * 插入境外存款
     * @param checkOverseasDepositPojo
     * @return
     */
    int insert(CheckOverseasDepositPojo checkOverseasDepositPojo);

    /**
     * 删除境外存款
     * @param paramMap
     * @return
     */
    int deleteByParam(Map<String, Object> paramMap);

    /**
     * 清空境外存款
     * @param idList
     */
    void clearCheckDepositData(@Param("idList") List<String> idList);

    /**
     * 获取境外存款列表
     * @param paramMap
     * @return
     */
    List<CheckOverseasDepositPojo> getCheckDepositList(Map<String, Object> paramMap);

    /**
     * 获取境外存款列表（公务员登记备案）
     * @param paramMap
     * @return
     */
    List<CheckOverseasDepositPojo> getList(Map<String, Object> paramMap);

    /**
     * 批量插入境外存款（公务员登记备案）
     * @param paramMap
     * @return
     */
    int insertCheckOverseasDepositByYear(Map<String, Object> paramMap);

}
