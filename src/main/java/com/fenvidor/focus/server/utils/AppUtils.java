package com.fenvidor.focus.server.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public class AppUtils {

	public static boolean isNotNullOrEmpty(Collection<?> collection) {
		return collection != null && !collection.isEmpty();
	}

	/**
	 * Adds the value to the list of the key whose contents equal keys, or puts keys with a new list
	 * holding the value.
	 */
	public static <T> void addValueTotMap(LinkedHashMap<String[], List<T>> map, String[] keys, T value) {
		for (String[] key : map.keySet()) {
			if (Arrays.equals(key, keys)) {
				map.get(key).add(value);
				return;
			}
		}
		List<T> values = new ArrayList<>();
		values.add(value);
		map.put(keys, values);
	}
}
