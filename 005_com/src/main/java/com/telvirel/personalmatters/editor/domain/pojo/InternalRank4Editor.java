package com.telvirel.personalmatters.editor.domain.pojo;

import lombok.Data;

@Data
public class InternalRank4Editor {
}
