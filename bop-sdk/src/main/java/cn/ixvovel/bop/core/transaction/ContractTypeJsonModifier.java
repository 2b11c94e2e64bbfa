/*
 * Rewrites a JSON string so that the contract type inside create_account appears as a number
 * instead of an uppercase name, using regex search and replace rather than a JSON parser.
 */
package cn.ixvovel.bop.core.transaction;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds no state beyond the constant map and pattern, so the static method needs no instance.
 */
public class ContractTypeJsonModifier {

    // 定义合约类型映射
    private static final Map<String, String> CONTRACT_TYPE_MAP = new HashMap<>();

    static {
        // The mapped values are written into the JSON without quotes, so they end up as numbers.
        CONTRACT_TYPE_MAP.put("JAVASCRIPT", "0");
        CONTRACT_TYPE_MAP.put("EVM", "1");
        CONTRACT_TYPE_MAP.put("SYSTEM", "2");
    }

    // 正则表达式：匹配 "create_account":{"contract":{"type":"XXX"}} 中的 XXX 值
    private static final String PATTERN = "(\"create_account\"\\s*:\\s*\\{\\s*\"contract\"\\s*:\\s*\\{\\s*\"type\"\\s*:\\s*)\"([A-Z_]+)\"";

    /**
     * 替换指定字段中的合约类型枚举值
     * @param originalJson 原始JSON字符串
     * @return 替换后的JSON字符串
     */
    public static String replaceContractType(String originalJson) {
        // The pattern is compiled on every call. It matches only when contract is the first key of
        // create_account and type is the first key of contract; any other key order is left
        // unchanged.
        Pattern pattern = Pattern.compile(PATTERN);
        Matcher matcher = pattern.matcher(originalJson);

        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            String prefix = matcher.group(1); // 匹配的前缀部分（包括 "create_account":{"contract":{"type":）
            String enumName = matcher.group(2); // 匹配的枚举名称（如 EVM）
            // For example, "type":"EVM" becomes "type":1. A name missing from the map, such as
            // "type":"OTHER", is kept but loses its quotes and becomes "type":OTHER.
            String numberValue = CONTRACT_TYPE_MAP.getOrDefault(enumName, enumName); // 查找对应的数字值

            // The prefix contains only quotes, braces, colons, whitespace and letters, so no $ or
            // backslash reaches appendReplacement, where those characters would be treated as
            // group references or escapes.
            matcher.appendReplacement(result, prefix + numberValue); // 替换为前缀 + 数字值
        }
        // Copies the text after the last match; with no match at all, the whole input is returned
        // unchanged.
        matcher.appendTail(result); // 添加剩余部分

        return result.toString();
    }
}
