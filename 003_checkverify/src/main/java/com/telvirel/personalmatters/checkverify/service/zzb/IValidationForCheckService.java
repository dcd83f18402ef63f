package com.telvirel.personalmatters.checkverify.service.zzb;

import java.util.Map;

/**
 * 验证服务：计算验证结果
 */
public interface IValidationForCheckService {

    /**
     * 根据业务员号和业务员协议号计算验证结果
     *
     * @param zzbh 业务员号
     * @param zyyhh 业务员协议号
     */
    ValidationResultForCheck calculateCheckData(String zzbh, String zyyhh);


    /**
     * 根据条件参数计算验证结果
     *
     * @param paramData 条件参数
     */
    ValidationResultForCheck calculateCheckData(Map<String, Object> paramData);
}
