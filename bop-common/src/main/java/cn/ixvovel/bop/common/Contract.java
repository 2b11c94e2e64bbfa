/*
 * Carries a contract's type and its code as two plain strings; the type may be given as a name or
 * a number in text, and nothing here converts or checks it.
 */
package cn.ixvovel.bop.common;

/**
 * 描述：合约
 */
public class Contract {
    /**
     * 合约类型：JAVASCRIPT(0)、EVM(1)、SYSTEM(2)，按名称或编号给出
     */
    private String type;

    /**
     * 合约代码
     */
    private String payload;

    public String getType() {
        return type;
    }

    public String getPayload() {
        return payload;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }
}
