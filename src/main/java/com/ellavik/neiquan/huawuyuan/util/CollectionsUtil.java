package com.ellavik.neiquan.huawuyuan.util;

import java.util.ArrayList;
import java.util.Map;

/**
 * Collection helpers.
 */
public class CollectionsUtil {

    /**
     * The map's values as a list, in the map's iteration order.
     */
    public static <K, V> ArrayList<V> covertMapToArrayList(Map<K, V> map) {
        return new ArrayList<>(map.values());
    }
}
