/*
 * Holds the hash returned for a submitted transaction, read from the JSON key "hash".
 */
package cn.ixvovel.bop.model.response.result;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 提交交易的结果：交易 hash
 */
public class BOPTransactionSubmitResult {

    @JsonProperty("hash")
    private String hash;

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getHash() {
        return hash;
    }
}
