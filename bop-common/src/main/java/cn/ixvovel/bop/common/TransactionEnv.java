/*
 * Wraps a Transaction with the signatures made over it. signatures is the JSON key for
 * signaturesList, while transaction keeps its Java name.
 */
package cn.ixvovel.bop.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class TransactionEnv {
    /**
     * 交易最核心的部分包含了交易的所有详细信息
     */
    private Transaction transaction;

    /**
     * transactionEnv.transaction数据的签名
     */
    @JsonProperty("signatures")
    private List<Signature> signaturesList;

    public Transaction getTransaction() {
        return transaction;
    }

    public List<Signature> getSignaturesList() {
        return signaturesList;
    }

    public void setTransaction(Transaction transaction) {
        this.transaction = transaction;
    }

    @JsonProperty("signatures")
    public void setSignaturesList(List<Signature> signaturesList) {
        this.signaturesList = signaturesList;
    }

    public TransactionEnv() {
    }

    /**
     * Stores the transaction and the signature list as given; nothing checks that the list is
     * non-empty or that its signatures match the transaction.
     */
    public TransactionEnv(Transaction transaction, List<Signature> signaturesList) {
        this.transaction = transaction;
        this.signaturesList = signaturesList;
    }
}
