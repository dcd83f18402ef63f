/*
 * Compares fund data passed as a map, returning a map result.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare;

import java.util.Map;

public interface CheckCompareFundService {
    Map<String,Object> compareFundInfo(Map<String,Object> assetMap);
}
