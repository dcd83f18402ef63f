/*
 * Generic CRUD service that forwards each call to an injected MyMapper for entity type T; concrete
 * subclasses fix T. Plain insert and full update by key switch to SQLite-specific mapper
 * statements when SysConfig reports a SQLite database. Updates by an id list build a tk.mybatis
 * Example that filters on the id property.
 */
package com.telvirel.personalmatters.management.util.servicePlugins;

import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.util.DatabaseType;
import com.telvirel.personalmatters.management.util.upmbaties.MyMapper;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import tk.mybatis.mapper.entity.Example;

@Service
public abstract class BaseServiceImpl<T> implements
        IBaseService<T> {
    private static final Logger logger = LoggerFactory.getLogger(BaseServiceImpl.class);
    @Autowired
    protected MyMapper<T> mapper;

    @Override
    public List<T> select(T record) {
        return mapper.select(record);
    }

    @Override
    public T selectByPrimaryKey(Object key) {
        return mapper.selectByPrimaryKey(key);
    }

    @Override
    public List<T> selectAll() {
        return mapper.selectAll();
    }

    @Override
    public List<T> selectByExample(Object example) {
        return mapper.selectByExample(example);
    }

    @Override
    public int insert(T record) {
    	// The branch is chosen on every call from SysConfig.databaseType, so a change to that
    	// setting applies from the next insert.
    	if (SysConfig.databaseType == DatabaseType.SQLITE) 
    		return mapper.insert4Sqlite(record);
        return mapper.insert(record);
    }

    @Override
    public int insertSelective(T record) {
        return mapper.insertSelective(record);
    }

    @Override
    public T insertUseGeneratedKeys(T record) {
        // The mapper's row count is dropped and the same record is returned, carrying any key the
        // mapper writes back into it.
        mapper.insertUseGeneratedKeys(record);
        return record;
    }

    @Override
    public int insertList(List<T> lt) {
        return mapper.insertList(lt);
    }

    @Override
    public int insertListUseAllCols(List<T> lt) {
        // A null or empty list returns 0 without calling the mapper; insertList has no such guard.
        if (lt == null || lt.size() == 0) return 0;
        return mapper.insertListUseAllCols(lt);
    }

    @Transactional
	@Override
	public int insertListNormal(List<T> lt) {
    	// Runs one insertSelective per element inside one transaction, so a runtime exception on
    	// any row rolls back the earlier rows when the call goes through the Spring proxy. The
    	// result is the list size, not the sum of affected rows.
    	for (int i=0; i<lt.size(); i++) {
    		T t = lt.get(i);
    		mapper.insertSelective(lt.get(i));
    	}
    	
    	return lt.size();
    }
    
    @Override
    public int updateByPrimaryKey(T record) {
    	if (SysConfig.databaseType == DatabaseType.SQLITE) {
    		return mapper.updateByPrimaryKey4Sqlite(record);
    	}
        return mapper.updateByPrimaryKey(record);
    }

    @Override
    public int updateByPrimaryKeysSelective(T record, String ids) {
    	// ids is a comma-separated string such as "3,7,9", which gives ["3","7","9"]; pieces stay
    	// strings and are not trimmed, so "3, 7" yields " 7".
    	List<String> idList = Arrays.asList(ids.split(","));
    	
    	// The Example is built from the record's runtime class, so that entity must map a property
    	// named id.
    	Example example = new Example(record.getClass());
    	example.createCriteria().andIn("id", idList);
    	
    	// Only the non-null fields of record are written, to every matching row.
    	return mapper.updateByExampleSelective(record, example);
    }
    
    @Override
    public int updateByExampleSelective(T record, Example example) {
		return mapper.updateByExampleSelective(record, example );
    }
    
    @Override
    public int updateByPrimaryKeySelective(T record) {
        return mapper.updateByPrimaryKeySelective(record);
    }

    @Override
    public int delete(T record) {
        return mapper.delete(record);
    }

    @Override
    public int deleteByPrimaryKey(Object key) {
        return mapper.deleteByPrimaryKey(key);
    }

    /**
     * The comma-separated id string goes to the mapper unchanged.
     */
    @Override
    public int deleteByIds(String key) {
        return mapper.deleteByIds(key);
    }

    @Override
    public int deleteByExample(Example example) {
        return mapper.deleteByExample(example);
    }
}
