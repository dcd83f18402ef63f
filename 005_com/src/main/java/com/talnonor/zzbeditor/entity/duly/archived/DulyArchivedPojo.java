package com.talnonor.zzbeditor.entity.duly.archived;

import lombok.Data;

@Data
public class DulyArchivedPojo {
}
