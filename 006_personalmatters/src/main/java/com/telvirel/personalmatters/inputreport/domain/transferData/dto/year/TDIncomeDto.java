/*
 * Holds one year's income amounts by category, plus a total and a free-text remark, mapped to JSON
 * keys matterInfo01 to 08.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.dto.year;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
public class TDIncomeDto {
	@JsonProperty(value = "matterInfo01")
    private Double lectures;
	
    @JsonProperty(value = "matterInfo02")
    private Double writing;
    
    @JsonProperty(value = "matterInfo03")
    private Double consult;
    
    @JsonProperty(value = "matterInfo04")
    private Double review;
    
    @JsonProperty(value = "matterInfo05")
    private Double painting;
    
    @JsonProperty(value = "matterInfo06")
    private Double other;
    
    /**
     * Total is carried as supplied; nothing in this class sums the other amounts.
     */
    @JsonProperty(value = "matterInfo07")
    private Double total;
    
    @JsonProperty(value = "matterInfo08")
    private String remark;
}
