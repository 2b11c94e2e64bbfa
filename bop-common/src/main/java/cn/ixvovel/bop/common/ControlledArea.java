/*
 * Groups two flag enums for a controlled area, one for trust and one for status, with no fields of
 * its own.
 */
package cn.ixvovel.bop.common;

/**
 * 描述：受控域的标记
 */
public class ControlledArea {
    /**
     * 信任域标记
     */
    public enum TRUST_FLAG {
        UNTRUSTED,
        TRUSTED
    }

    /**
     * 当前状态:注册、锁定、激活、冻结
     */
    public enum STATUS_FLAG {
        REGISTERED,
        LOCKED,
        ACTIVATED,
        FROZEN
    }
}
