/*
 * Holds one metadata entry: a string key and value plus a version number, each with a plain getter
 * and setter and no checks.
 */
package cn.ixvovel.bop.common;

/**
 * 描述：元数据键值对
 */
public class KeyPair {
    /**
     * 键
     */
    private String key;

    /**
     * 值
     */
    private String value;

    /**
     * 版本
     */
    private Long version;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * A boxed Long, so an entry read without a version gives null rather than 0.
     */
    public Long getVersion() {
        return version;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setVersion(Long version) {
        this.version = version;
    }
}
