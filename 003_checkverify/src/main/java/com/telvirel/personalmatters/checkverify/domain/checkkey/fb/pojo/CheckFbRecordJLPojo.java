package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo;

import lombok.Data;

@Data
public class CheckFbRecordJLPojo {

}
