/*
 * Adds a list's items to a string map under indexed keys.
 */
package com.torleza.trend.util;

import java.util.HashMap;
import java.util.List;

public class ListParamUtil {

    public static void putListParams(HashMap<String, String> request, List list, String attribute) {
        for (int i = 0; i < list.size(); i++) {
            // Example: attribute ids with list [a, b] gives ids[0]=a and ids[1]=b. An element that
            // is not a String throws ClassCastException.
            request.put(attribute + "[" + i + "]", (String) list.get(i));
        }
    }
}
