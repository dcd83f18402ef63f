/*
 * MyBatis mapper for ManagedPerson records that adds custom statements to those inherited from
 * MyMapper. The methods that take a Map pass its entries to the statement as named parameters.
 */
package com.telvirel.personalmatters.editor.domain.mapper;

import com.telvirel.personalmatters.editor.domain.pojo.ManagedPerson;
import com.telvirel.personalmatters.management.util.upmbaties.MyMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ManagedPersonMapper extends MyMapper<ManagedPerson> {


    Integer getCount(int year);

    List<ManagedPerson> initList(Map<String, Object> map);

    void addFromInput(@Param("id") String uid, @Param("newId") String s);

    void addFromSta(@Param("id") String uid, @Param("newId") String s);

    List<ManagedPerson> search(Map<String, Object> map);

    /**
     * 获取人员状态
     *
     * @param year
     * @param personId
     * @return
     */
    Map<String, Object> getStatus(@Param("year") String year, @Param("a0184") String personId);

    int updateWorkUnit(@Param("year") int year);

    void Update4Import(ManagedPerson person);

    List<ManagedPerson> getList(Map<String, Object> map);

}
