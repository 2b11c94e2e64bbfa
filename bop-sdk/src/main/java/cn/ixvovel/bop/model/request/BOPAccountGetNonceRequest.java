/*
 * Holds the address for a nonce query, stored unchecked and returned exactly as set.
 */
package cn.ixvovel.bop.model.request;

/**
 * 获取账户 nonce
 */
public class BOPAccountGetNonceRequest {

    /**
     * 账户地址
     */
    private String address;

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
