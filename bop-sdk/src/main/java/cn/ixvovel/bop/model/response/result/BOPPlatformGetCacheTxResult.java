/*
 * Maps a page of cached transactions as total_count plus an array of TransactionEnvStore entries.
 * Its fields match those of BOPTransactionCacheDataResult and BOPTransactionGetInfoResult.
 */
package cn.ixvovel.bop.model.response.result;

import cn.ixvovel.bop.common.TransactionEnvStore;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPPlatformGetCacheTxResult {
    /**
     * A Long without a default, so an absent key gives null rather than zero.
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
