package com.telvirel.personalmatters.checkverify.domain.checkkey.foreignpublication.pojo;

import lombok.Data;

/**
 * 境外发表（重点核查）表对象
 */
@Data
public class CheckForeignPublicationPojo {

    private String id;
    private String basicinfoId;
}
