/*
 * Holds an optional block height for a validator query; leaving it unset keeps the field null.
 */
package cn.ixvovel.bop.model.request;

/**
 * 获取指定区块的验证节点；不给区块高度时取最新区块
 */
public class BOPBlockGetValidatorsRequest {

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
