/*
 * Declares the service contract for internal ranks: reading them as a list, one record or an
 * id-to-name map, saving, deleting and moving them up or down, usage and duplicate checks, enable
 * switching, and spreadsheet export and import.
 */
package com.telvirel.personalmatters.inputreport.service.internalrank;

import com.telvirel.personalmatters.inputreport.domain.internalrank.po.InternalRank;

import java.util.List;
import java.util.Map;

public interface IInternalRankService {

    public Map<String, String> getRankMap();

    List<InternalRank> getAll();

    InternalRank get(String id);

    void save(InternalRank internalRank);

    void delete(String id);

    boolean moveUp(String id);

    boolean moveDown(String id);

    boolean isUsed(String id);

    void enable(String type);

    boolean enabled();

    String export(String tmpPath, String fileName);

    boolean importRanks(String file);

    boolean duplicated(InternalRank internalRank);

    boolean isInputDatasource();
}
