/*
 * Maps a block header from JSON: height, hash, previous block hash, close time, transaction count
 * and version. The snake_case keys previous_hash, close_time and tx_count are mapped onto
 * camelCase fields. Every number is a boxed Long, so any key missing from the response leaves its
 * field null instead of 0.
 */
package cn.ixvovel.bop.model.response.result.data;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 区块头
 */
public class BlockHeader {

    /**
     * 区块高度
     */
    @JsonProperty("seq")
    private Long seq;

    /**
     * 区块 hash
     */
    @JsonProperty("hash")
    private String hash;

    /**
     * 上一区块 hash
     */
    @JsonProperty("previous_hash")
    private String previousHash;

    /**
     * 关闭时间
     */
    @JsonProperty("close_time")
    private Long closeTime;

    /**
     * 交易数
     */
    @JsonProperty("tx_count")
    private Long txCount;

    /**
     * 区块版本
     */
    @JsonProperty("version")
    private Long version;

    public void setSeq(Long seq) {
        this.seq = seq;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setPreviousHash(String previousHash) {
        this.previousHash = previousHash;
    }

    /**
     * Numeric here, while BOPPlatformTxBase keeps its close time as formatted text, so the two are
     * not directly comparable.
     */
    public void setCloseTime(Long closeTime) {
        this.closeTime = closeTime;
    }

    public void setTxCount(Long txCount) {
        this.txCount = txCount;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

    public Long getSeq() {
        return seq;
    }

    public String getHash() {
        return hash;
    }

    public String getPreviousHash() {
        return previousHash;
    }

    public Long getCloseTime() {
        return closeTime;
    }

    public Long getTxCount() {
        return txCount;
    }

    public Long getVersion() {
        return version;
    }
}
