/*
 * Declares the single read of the current version value for branch services.
 */
package com.telvirel.personalmatters.management.service.branch;

public interface BranchService {

    /**
     * @tags 查询当前分值
     * @return
     */
    String getVersion();

}
