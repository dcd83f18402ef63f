/*
 * Reads the mate rows, works out a cached count from them, and then notifies MetaInfoObserver
 * beans. count starts at -1, meaning not yet loaded, and validCh runs refresh lazily on first use.
 * Both methods lock the instance, so they read and write count one at a time.
 */
package com.telvirel.personalmatters.management.service.db.impl;

import com.telvirel.personalmatters.management.domain.db.mapper.MatePojoMapper;
import com.telvirel.personalmatters.management.domain.db.pojo.MatePojo;
import com.telvirel.personalmatters.management.service.db.MateService;
import com.telvirel.personalmatters.management.service.db.observer.MetaInfoObserver;
import com.telvirel.personalmatters.management.util.servicePlugins.BaseServiceImpl;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class MateServiceImpl extends BaseServiceImpl<MatePojo> implements MateService {

    private static final Logger log = LoggerFactory.getLogger(MateServiceImpl.class);

    @Autowired
    private MatePojoMapper matePojoMapper;

    @Autowired(required = false)
    List<MetaInfoObserver> metaInfoObserverList;

    /**
     * Holds -1 before the first refresh and 0 to 3 after it.
     */
    private int count = -1;
    
    @Override
    public synchronized void refresh() {
        // When hasMate reports 0, createMate runs before any rows are read.
        if (matePojoMapper.hasMate() == 0) {
            matePojoMapper.createMate();
        }
        List<MatePojo> matePojoList = this.matePojoMapper.selectAll();
        // A null or empty result inserts a mate row and sets count to 0.
        if (matePojoList == null || matePojoList.size() <= 0) {
        	this.matePojoMapper.insertMate();
        	count = 0;
        } else {
        	// The first row named TF_CHPT, TF_CHPT2 or TF_CHPT3 sets count to 1, 2 or 3 and ends
        	// the scan. Rows with other names set 0 and the scan goes on, so the rows [other,
        	// TF_CHPT2] give 2.
        	for (MatePojo mate : matePojoList) {
				if ("TF_CHPT".equals(mate.getMateName())) {
					count = 1; break; 
				} else if ("TF_CHPT2".equals(mate.getMateName())) {
					count = 2; break; 
				} else if ("TF_CHPT3".equals(mate.getMateName())) {
					count = 3; break; 
				} else {
					count = 0;
				}
			}
        }
        List<MetaInfoObserver> metaInfoObserverListCopy = this.metaInfoObserverList;
        if (metaInfoObserverListCopy != null && !metaInfoObserverListCopy.isEmpty()) {
            // Observers are called only after count is set, so a call back into validCh from an
            // observer gets the new value without refreshing again.
            metaInfoObserverListCopy.forEach(o -> o.onMetaInfoRefresh(this));
        }
    }
    
    @Override
    public synchronized int validCh() {
        if(count ==-1)
        {
        	this.refresh();
        }
    	if(count > 0)
    	{
    		return count;
    	}
    	return 0;
    }

    
}
