/*
 * Nationwide-version implementation of special-scheme validation, which registers itself in a
 * version-keyed registry after Spring has built it. afterPropertiesSet logs the bean and then
 * hands it to BranchServiceManagerUtil under the key returned by getVersion(). Lookups by that
 * version key therefore reach this bean.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSchemeSpecialService;
import com.telvirel.personalmatters.checkverify.util.BranchServiceManagerUtil;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Service;

/**
 * 检查方案信息 --数据补录时用于校验特殊方案类型
 *
 * @ClassName CheckSchemeSpecialServiceImpl
 */
@Service
public class CheckSchemeSpecialServiceImpl implements CheckSchemeSpecialService, InitializingBean{

	private static Logger logger = LoggerFactory.getLogger(CheckSchemeSpecialServiceImpl.class);


	@Override
	public void afterPropertiesSet() throws Exception {
		logger.debug("注入【" + getVersion() +"】" + this.getClass());
		System.out.println("注入【" + getVersion() +"】" + this.getClass());
		// Registration happens during bean initialisation, so no caller has to register the
		// service by hand.
		BranchServiceManagerUtil.putCheckSchemeSpecialService(getVersion(), this );
	}

	//校验特殊数据补录类型
	public Map<String,Object> validateData(String basicinfoId, List<String> idList, List<Map<String, String>> listObjectPeople){
			return null;
	}


	/**
	 * This value is the registry key; changing it moves the bean to a different slot in
	 * BranchServiceManagerUtil.
	 */
	public String getVersion(){
		return BranchVersionEnum.QuanGuo.getVersion();
	}
}
