/*
 * Holds the hash of a contract-creation transaction, stored unchecked and returned as set.
 */
package cn.ixvovel.bop.model.request;

/**
 * 根据创建合约交易的 hash 获取合约地址
 */
public class BOPContractGetAddressRequest {

    /**
     * 创建合约交易的 hash
     */
    private String hash;

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getHash() {
        return hash;
    }
}
