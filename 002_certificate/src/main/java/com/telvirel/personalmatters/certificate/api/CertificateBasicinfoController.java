/*
 * REST endpoints for person basic-info records, each delegating to ICertificateBasicinfoService
 * and wrapping the result in a ReturnMsg; save first checks that no other record already holds the
 * same a0184.
 */
package com.telvirel.personalmatters.certificate.api;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.certificate.domain.po.CertificateBasicinfo;
import com.telvirel.personalmatters.certificate.service.ICertificateBasicinfoService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import tk.mybatis.mapper.entity.Example;

@RestController
@RequestMapping("/API/certificate/basicinfo")//路由
public class CertificateBasicinfoController {  
	@Resource
	private ICertificateBasicinfoService certificateBasicinfoService;
     
	@PostMapping("/remove")
    public ReturnMsg remove(String id) throws ApiException {
    	certificateBasicinfoService.remove(id);
    	return ReturnMsg.consSuccess();
    }

	/**
	 * Rejects the save when a0184 is already taken by another record; otherwise the service
	 * inserts or updates and the stored entity is returned.
	 */
	@PostMapping("/save")
	public ReturnMsg save(CertificateBasicinfo certificateBasicinfo) throws ApiException {
		Example example = new Example(CertificateBasicinfo.class);
		Example.Criteria criteria = example.createCriteria().andEqualTo("a0184", certificateBasicinfo.getA0184());
		// A non-blank id means an edit, so the record itself is excluded; re-saving record X with
		// its own unchanged a0184 then finds nothing and passes.
		if(StringUtils.isNotBlank(certificateBasicinfo.getId())) {
			criteria.andNotEqualTo("id", certificateBasicinfo.getId());
		}
		List<CertificateBasicinfo> list = certificateBasicinfoService.selectByExample(example);
		// Any remaining match means another record owns this a0184, so nothing is written.
		if(CollectionUtils.isNotEmpty(list)) {
			return ReturnMsg.consFail("身份证号已存在");
		}
		
		CertificateBasicinfo saved = certificateBasicinfoService.save(certificateBasicinfo);
		return ReturnMsg.consSuccess(saved);
	} 

    @PostMapping("/getById")
    public ReturnMsg getById(String id) throws ApiException {
    	return ReturnMsg.consSuccess(certificateBasicinfoService.selectByPrimaryKey(id));
    }
    
}
