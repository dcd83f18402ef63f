package com.telvirel.personalmatters.common.sm;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * SM2 密钥对（十六进制）
 *
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Sm2KeyPair {

    /**
     * 公钥（十六进制，未压缩时以04开头）
     */
    private String publicKey;

    /**
     * 私钥（十六进制）
     */
    private String privateKey;
}
