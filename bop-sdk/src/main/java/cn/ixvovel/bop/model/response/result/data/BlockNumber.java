/*
 * Holds the latest block height. The JSON key is "seq" while the Java field is blockSeq, so the
 * two names differ.
 */
package cn.ixvovel.bop.model.response.result.data;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 区块高度
 */
public class BlockNumber {

    /**
     * 最新区块高度
     */
    @JsonProperty("seq")
    private Long blockSeq;

    public void setBlockSeq(Long blockSeq) {
        this.blockSeq = blockSeq;
    }

    public Long getBlockSeq() {
        return blockSeq;
    }
}
