/*
 * Extends MyMapper for ValidationCandidatePojo, which supplies the single-table base methods. It
 * adds statements that read history filter rows by ID card number, batch-update rows, update by
 * year and ID card list, add and delete rows per year, and set check types by id.
 */
package com.telvirel.personalmatters.verification.domain.candidate.mapper;

import com.telvirel.personalmatters.management.util.upmbaties.MyMapper;
import com.telvirel.personalmatters.verification.domain.candidate.pojo.ValidationCandidatePojo;
import com.telvirel.personalmatters.verification.domain.candidate.pojo.ValidationFilterPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * @ClassName :ValidationCandidatePojoMapper.java <br/>
 * @description :继承MyMapper，提供单表的基础方法
 */
public interface ValidationCandidatePojoMapper extends MyMapper<ValidationCandidatePojo> {

        /**
         * Bound as a0184. The returned list is empty when no rows match.
         */
        List<ValidationFilterPojo> selectHisCondition(@Param("a0184") String a0184);
        /**
         * The whole list binds as list, so the statement iterates it by that name.
         */
        void updateBatchByMap(@Param("list") List<ValidationFilterPojo> list);
        /**
         * Despite its name, a0184 is a list. Year is a primitive int and cannot be null.
         */
        void updateByYearAndA0184(@Param("list") List<String> a0184, @Param("year") int year);
        /**
         * With a primitive return, MyBatis throws if the query yields no row.
         */
        int selectAutomaticAddType();
        /**
         * For an insert or update statement, the int is the affected row count.
         */
        int automaticAddForCheck(@Param("year") int year,@Param("changeCode") int changeCode, @Param("type") int type);
        /**
         * Takes an untyped map, so its keys act as the parameter names.
         */
        int deleteAutoAdd(Map<String, Object> map);
        /**
         * checkType is a String here, but PageParamsDto holds it as an Integer.
         */
        void updateCheckTypeByIds(@Param("list") List<String> ids, @Param("checkType")String checkType);
        List<ValidationCandidatePojo> getListByParam(Map<String, Object> map);
}
