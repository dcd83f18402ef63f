package com.talnonor.zzbeditor.entity.login;

import lombok.Data;

@Data
public class IUnitListDto {
}
