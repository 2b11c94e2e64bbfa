/*
 * Carries a serialized transaction as transaction_blob together with its hash, both plain Strings.
 * TransactionSerializeResult has the same two fields and keys.
 */
package cn.ixvovel.bop.model.response.result;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPTransactionSerializeResult {
    @JsonProperty("transaction_blob")
    private String transactionBlob;

    @JsonProperty("hash")
    private String hash;

    public void setTransactionBlob(String transactionBlob) {
        this.transactionBlob = transactionBlob;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getTransactionBlob() {
        return transactionBlob;
    }

    public String getHash() {
        return hash;
    }
}
