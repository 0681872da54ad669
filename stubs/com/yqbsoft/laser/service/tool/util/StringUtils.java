package com.yqbsoft.laser.service.tool.util;

/**
 * 替身（stand-in）：厂商库 laser 的字符串工具，只写本项目调用的成员。
 */
public class StringUtils {

    /**
     * 为 null 或空白文本
     *
     * @param object
     * @return
     */
    public static boolean isBlank(Object object) {
        return null == object || object.toString().trim().isEmpty();
    }
}
