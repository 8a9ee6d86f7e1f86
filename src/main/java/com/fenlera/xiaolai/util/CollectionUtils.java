/*
 * Checks that accept null: a null collection counts as empty, and index 3 is out of range for a
 * list of three.
 */
package com.fenlera.xiaolai.util;

import java.util.Collection;
import java.util.List;

public class CollectionUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isIndexValid(List<?> list, int index) {
        return list != null && index >= 0 && index < list.size();
    }
}
