/*
 * Holds the device info responses for the report key and the admin key.
 */
package com.telvirel.personalmatters.editor.domain.dto;

import lombok.Data;
import org.neldtv.bean.rsp.DeviceInfoRsp;

@Data
public class DeviceInfoDTO {

    private DeviceInfoRsp reportKey; // 报备密钥

    private DeviceInfoRsp adminKey; // 主管密钥

}
