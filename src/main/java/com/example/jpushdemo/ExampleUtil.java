/*
 * Accepts a JPush tag or alias only if it is non-empty and every character is a CJK ideograph from
 * U+4E00 to U+9FA5, an ASCII letter or digit, or one of the listed symbols.
 */
package com.example.jpushdemo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * JPush 标签/别名校验
 */
public class ExampleUtil {

    // 标签、别名只能是字母、数字、_、@、!、#、$、&、*、+、=、.、| 和汉字
    public static boolean isValidTagAndAlias(String s) {
        Pattern p = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");
        Matcher m = p.matcher(s);
        return m.matches();
    }
}
