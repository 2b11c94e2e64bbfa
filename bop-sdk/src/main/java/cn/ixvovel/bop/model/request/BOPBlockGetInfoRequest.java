/*
 * Holds the block height of a block-info query; it is a boxed Long, so an unset height reads as
 * null.
 */
package cn.ixvovel.bop.model.request;

/**
 * 获取指定区块信息
 */
public class BOPBlockGetInfoRequest {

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
