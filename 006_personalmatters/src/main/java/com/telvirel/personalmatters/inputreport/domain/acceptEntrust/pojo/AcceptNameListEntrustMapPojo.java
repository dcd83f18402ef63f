/*
 * Links a name-list entry to an entrust record through two tagged string keys, with Lombok
 * generating every accessor except getId, which is written by hand.
 */
package com.telvirel.personalmatters.inputreport.domain.acceptEntrust.pojo;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.docking.Table;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

/**
 * t_check_name_list_entrust_map
 */
@Data
@Table(name="t_check_name_list_entrust_map")
public class AcceptNameListEntrustMapPojo extends IBasePojo {

       private String id;

       @Docking("name_list_id")
       private String nameListId;

       @Docking("entrust_id")
       private String entrustId;

        // Each call yields a freshly generated id; the stored field is not used
        public String getId() {
                return GuidUtil.get();
        }
}
