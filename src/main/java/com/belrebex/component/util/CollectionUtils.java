package com.belrebex.component.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Null-safe checks and small helpers over collections, maps and arrays.
 */
public class CollectionUtils {

    public static boolean isEmptyCollection(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmptyCollection(Collection<?> collection) {
        return !isEmptyCollection(collection);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return isEmptyCollection(collection);
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmptyCollection(collection);
    }

    public static boolean isEmptyMap(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmptyMap(Map<?, ?> map) {
        return !isEmptyMap(map);
    }

    public static boolean isMapNotEmpty(Map<?, ?> map) {
        return !isEmptyMap(map);
    }

    public static <T> boolean isNotEmptyArray(T[] array) {
        return array != null && array.length > 0;
    }

    /**
     * Moves the item at from to to, shifting the items between, as a drag in a list does.
     */
    public static <T> void moveItem(List<T> list, int from, int to) {
        if (list == null || from < 0 || to < 0 || from >= list.size() || to >= list.size()) {
            return;
        }
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
    }

    /**
     * Same items in the same order; two empty or null lists are equal.
     */
    public static <T> boolean equalLists(List<T> a, List<T> b) {
        if (isEmptyCollection(a) || isEmptyCollection(b)) {
            return isEmptyCollection(a) && isEmptyCollection(b);
        }
        return a.equals(b);
    }

    /**
     * Same size and each pair at one index compares as 0.
     */
    public static <T> boolean equalListsWithComparator(List<T> a, List<T> b, Comparator<T> comparator) {
        if (isEmptyCollection(a) || isEmptyCollection(b)) {
            return isEmptyCollection(a) && isEmptyCollection(b);
        }
        if (a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            if (comparator.compare(a.get(i), b.get(i)) != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same items counted with their repeats, in any order; two empty or null lists are equal.
     */
    public static <T> boolean equalIgnoringOrder(List<T> a, List<T> b) {
        if (isEmptyCollection(a) || isEmptyCollection(b)) {
            return isEmptyCollection(a) && isEmptyCollection(b);
        }
        if (a.size() != b.size()) {
            return false;
        }
        List<T> rest = new ArrayList<>(b);
        for (T item : a) {
            if (!rest.remove(item)) {
                return false;
            }
        }
        return true;
    }

    public static <T> boolean containsItem(Collection<T> collection, T item) {
        return collection != null && collection.contains(item);
    }

    public static <T> boolean containsMatch(Collection<T> collection, Predicate<T> predicate) {
        return findFirst(collection, predicate) != null;
    }

    /**
     * The first item the predicate accepts, or null.
     */
    public static <T> T findFirst(Collection<T> collection, Predicate<T> predicate) {
        if (collection == null) {
            return null;
        }
        for (T item : collection) {
            if (predicate.test(item)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Null items become 0; a null list gives an empty array.
     */
    public static int[] toIntArray(List<Integer> list) {
        if (list == null) {
            return new int[0];
        }
        int[] result = new int[list.size()];
        for (int i = 0; i < result.length; i++) {
            Integer value = list.get(i);
            result[i] = value == null ? 0 : value;
        }
        return result;
    }

    public static int[] toArray(List<Integer> list) {
        return toIntArray(list);
    }
}
