package com.telvirel.personalmatters.checkverify.domain.checkkey.foreignpublication.pojo;

import lombok.Data;

@Data
public class CheckForeignPublicationPojo {

    private String id;
    private String basicinfoId;
}
