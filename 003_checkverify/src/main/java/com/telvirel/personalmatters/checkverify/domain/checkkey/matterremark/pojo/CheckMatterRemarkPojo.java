package com.telvirel.personalmatters.checkverify.domain.checkkey.matterremark.pojo;

import lombok.Data;

@Data
public class CheckMatterRemarkPojo {

    private String id;
    private String basicinfoId;
}
