/*
 * Maps transaction lookup results: total_count plus TransactionEnvStore entries under
 * transactions, with the same shape as BOPPlatformGetCacheTxResult.
 */
package cn.ixvovel.bop.model.response.result;

import cn.ixvovel.bop.common.TransactionEnvStore;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPTransactionGetInfoResult {
    /**
     * Null when absent, with no default of 0 as in BOPAccountGetNonceResult.
     */
    @JsonProperty("total_count")
    private Long totalCount;

    @JsonProperty("transactions")
    private TransactionEnvStore[] transactions;

    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }

    public void setTransactions(TransactionEnvStore[] transactions) {
        this.transactions = transactions;
    }

    public Long getTotalCount() {
        return totalCount;
    }

    public TransactionEnvStore[] getTransactions() {
        return transactions;
    }
}
