package com.talnonor.zzbeditor.entity.input.archived;

import lombok.Data;

@Data
public class InputArchivedPojo {
}
