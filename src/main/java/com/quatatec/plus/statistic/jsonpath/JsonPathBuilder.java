/*
 * Turns parsed path segments into an absolute path string that starts with '$'. Index and slice
 * segments become a bracketed index, and the three key kinds become a dot followed by the key.
 * Every other op, such as a filter, function call or root marker, is dropped.
 */
package com.quatatec.plus.statistic.jsonpath;

/**
 * 绝对路径拼接器，将解析得到的段数组编码为绝对路径字符串。
 */
public final class JsonPathBuilder {

    // op 常量
    public static final int INDEX_ARRAY    = 1;
    public static final int INDEX_SLICE    = 2;
    public static final int KEY_DOT        = 3;
    public static final int KEY_DOT_QUOTED = 4;
    public static final int KEY_DEEP_SCAN  = 5;
    public static final int FILTER_EXPR    = 6;
    public static final int FUNCTION_CALL  = 7;
    public static final int ROOT_MARKER    = 8;

    /**
     * 从段数组编码为绝对路径，其他类型的段不输出。
     *
     * @param segCount     段数
     * @param ops          操作类型数组
     * @param segKeys      key 字符串数组（仅 KEY_DOT/KEY_DOT_QUOTED/KEY_DEEP_SCAN 有效）
     * @param segIndices   数组索引（仅 INDEX_ARRAY/INDEX_SLICE 有效）
     */
    public static String buildPath(int segCount, int[] ops, String[] segKeys, int[] segIndices) {
        StringBuilder sb = new StringBuilder();
        sb.append('$');

        // For example, ops {KEY_DOT, INDEX_ARRAY, FILTER_EXPR} with keys {"a", null, null} and
        // indices {0, 2, 0} give "$.a[2]". The value of segCount must not be larger than any
        // array's length.
        for (int i = 0; i < segCount; i++) {
            int op = ops[i];
            if (op == INDEX_ARRAY || op == INDEX_SLICE) {
                // A slice prints only its one stored index, so it looks the same as a plain index.
                sb.append('[').append(segIndices[i]).append(']');
            } else if (op == KEY_DOT || op == KEY_DOT_QUOTED || op == KEY_DEEP_SCAN) {
                sb.append('.');
                // A null key still writes the dot, which leaves a bare "." in the path.
                if (segKeys[i] != null) {
                    sb.append(segKeys[i]);
                }
            }
        }

        return sb.toString();
    }
}
