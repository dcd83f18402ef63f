/*
 * Declares MyBatis statements to read, insert and overwrite a stored version string, to check for
 * and add a chpt entry, and to read and write config by a parameter map.
 */
package com.telvirel.personalmatters.management.domain.mate.mapper;

import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckVersionMapper {

    String getVersion();

    void insertVersion(String defaultVersion);

    void modifyVersion(String latestVersionCode);


    void addChpt();

    int hasChpt();


    void updateConfig(Map<String, Object> map);

    String getConfig(Map<String, Object> map);

}
