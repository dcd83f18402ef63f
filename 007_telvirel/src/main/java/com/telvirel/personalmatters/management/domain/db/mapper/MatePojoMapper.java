/*
 * Builds on the generic MyMapper, typed to MatePojo, with three statements that take no
 * parameters: an int-returning existence check, a table creation, and an insert that returns the
 * affected row count.
 */
package com.telvirel.personalmatters.management.domain.db.mapper;

import com.telvirel.personalmatters.management.domain.db.pojo.MatePojo;
import com.telvirel.personalmatters.management.util.upmbaties.MyMapper;

public interface MatePojoMapper extends MyMapper<MatePojo> {


    /**
     * 判断数据库是否存在该表
     */
	int hasMate();
    
	/**
	 * 重建数据库的表
	 */
	void createMate();

	/**
	 * 在数据库的表插入一条程序版本数据
	 * @return 影响了多少行
	 */
	int insertMate();
}
