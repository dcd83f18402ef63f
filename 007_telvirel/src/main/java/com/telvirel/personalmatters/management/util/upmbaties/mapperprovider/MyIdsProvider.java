/*
 * Generates the SQL for the comma-separated id mappers. Each method takes the entity class of the
 * mapped statement and builds the DELETE or SELECT head with SqlHelper. It then appends a WHERE
 * clause on the single primary key column, whose IN list is a MyBatis foreach over the parameter
 * split on commas. Entities with zero or several @Id fields are rejected with a MapperException
 * while the SQL is built.
 */
package com.telvirel.personalmatters.management.util.upmbaties.mapperprovider;

import java.util.Set;

import org.apache.ibatis.mapping.MappedStatement;

import tk.mybatis.mapper.MapperException;
import tk.mybatis.mapper.entity.EntityColumn;
import tk.mybatis.mapper.mapperhelper.EntityHelper;
import tk.mybatis.mapper.mapperhelper.MapperHelper;
import tk.mybatis.mapper.mapperhelper.MapperTemplate;
import tk.mybatis.mapper.mapperhelper.SqlHelper;

public class MyIdsProvider extends MapperTemplate {

    public MyIdsProvider(Class<?> mapperClass, MapperHelper mapperHelper) {
        super(mapperClass, mapperHelper);
    }

    /**
     * 批量删除
     */
    public String deleteByIds(MappedStatement ms) {
        final Class<?> entityClass = getEntityClass(ms);
        StringBuilder sql = new StringBuilder();
        // The statement starts with the DELETE FROM head for the entity's table; the WHERE clause
        // is added only after the key check passes.
        sql.append(SqlHelper.deleteFromTable(entityClass, tableName(entityClass)));
        
        //获取主键信息
        Set<EntityColumn> columnList = EntityHelper.getPKColumns(entityClass);
        // A missing or composite key has no single column to match, so exactly one key column is
        // required.
        if (columnList.size() == 1) {
            EntityColumn column = columnList.iterator().next();
            
            // The foreach splits the string parameter on commas and binds each piece as #{id}, so
            // each id is a bound parameter rather than SQL text. For "1,2" on column id the tail
            // becomes where id in ( ?,? ), and an empty string splits into one empty item.
            String idwhere = " in   "
            		+ "    <foreach collection=\"_parameter.split(',')\""
            		+ " close=\")\""
            		+ " open=\" ( \" "
            		+ " item=\"id\""
            		+ " separator=\",\""
            		+ ">"
            		+ "                       #{id}"
            		+ "                    </foreach>";
            
            sql.append(" where ");
            
            sql.append(column.getColumn()).append(idwhere);
            return sql.toString();
        } else {
            // Thrown while the SQL is being built, not while a delete runs.
            throw new MapperException("继承 deleteByIds 方法的实体类[" +
                    entityClass.getCanonicalName() +
                    "]中必须只有一个带有 @Id 注解的字段");
        }
    }

    /**
     * Same shape as deleteByIds, but it starts with a SELECT of all entity columns FROM the table.
     */
    public String selectByIds(MappedStatement ms) {
        final Class<?> entityClass = getEntityClass(ms);
        //将返回值修改为实体类型
		setResultType(ms, entityClass);
        StringBuilder sql = new StringBuilder();
        sql.append(SqlHelper.selectAllColumns(entityClass));
        sql.append(SqlHelper.fromTable(entityClass, tableName(entityClass)));
        //获取主键信息
        Set<EntityColumn> columnList = EntityHelper.getPKColumns(entityClass);
        if (columnList.size() == 1) {
            EntityColumn column = columnList.iterator().next();
            
            // This fragment matches the one in deleteByIds; the two copies must stay alike for
            // select and delete to match the same ids.
            String idwhere = " in   "
            		+ "    <foreach collection=\"_parameter.split(',')\""
            		+ " close=\")\""
            		+ " open=\" ( \" "
            		+ " item=\"id\""
            		+ " separator=\",\""
            		+ ">"
            		+ "                       #{id}"
            		+ "                    </foreach>";
            
            sql.append(" where ");
            sql.append(column.getColumn()).append(idwhere);
            return sql.toString();
        } else {
            throw new MapperException("继承 selectByIds 方法的实体类[" + entityClass.getCanonicalName() + "]中必须只有一个带有 @Id 注解的字段");
        }
    }
}
