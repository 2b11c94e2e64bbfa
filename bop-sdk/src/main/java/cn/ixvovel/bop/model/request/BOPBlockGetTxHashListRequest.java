/*
 * Holds the block height whose transaction hashes are queried, stored unchecked and null when
 * unset.
 */
package cn.ixvovel.bop.model.request;

/**
 * 获取指定区块的交易 hash 列表
 */
public class BOPBlockGetTxHashListRequest {

    /**
     * 区块高度
     */
    private Long blockNumber;

    public void setBlockNumber(Long blockNumber) {
        this.blockNumber = blockNumber;
    }

    public Long getBlockNumber() {
        return blockNumber;
    }
}
