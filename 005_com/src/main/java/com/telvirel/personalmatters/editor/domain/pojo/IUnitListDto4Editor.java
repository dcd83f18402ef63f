package com.telvirel.personalmatters.editor.domain.pojo;

import lombok.Data;

@Data
public class IUnitListDto4Editor {

    private String id;

    private String name;

    private String unitname;
}
