/*
 * Literal-separator split; String.split drops trailing empty strings, so "a||b|" split on "|"
 * gives a, an empty string, b.
 */
package com.nornezo.cu.zhejiang.utils;

import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Splits on the symbol taken literally, not as a pattern.
     */
    public static String[] splitStringBySymbol(String text, String symbol) {
        return text.split(Pattern.quote(symbol));
    }
}
