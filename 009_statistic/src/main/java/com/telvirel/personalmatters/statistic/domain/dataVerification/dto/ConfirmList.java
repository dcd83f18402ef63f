package com.telvirel.personalmatters.statistic.domain.dataVerification.dto;

import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class ConfirmList {

    private String id;

    private List<Map<String, Object>> deformityList;
}
