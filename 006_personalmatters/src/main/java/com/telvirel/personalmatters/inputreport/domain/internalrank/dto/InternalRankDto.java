package com.telvirel.personalmatters.inputreport.domain.internalrank.dto;

import com.telvirel.personalmatters.inputreport.domain.internalrank.po.InternalRank;
import lombok.Data;

/**
 * 内部职务dto
 */
@Data
public class InternalRankDto extends InternalRank {
}
