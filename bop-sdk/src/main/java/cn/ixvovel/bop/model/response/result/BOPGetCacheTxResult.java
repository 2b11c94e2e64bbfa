/*
 * Result payload holding the pool's total transaction count and the transaction entries, bound by
 * Jackson from total_count and transactions.
 */
package cn.ixvovel.bop.model.response.result;

import cn.ixvovel.bop.common.TransactionEnvStore;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPGetCacheTxResult {

    /**
     * 缓存池中交易的总数
     */
    @JsonProperty(value = "total_count")
    private Long totalCount;

    /**
     * 交易详情
     */
    @JsonProperty(value = "transactions")
    private TransactionEnvStore[] transactions;

    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * The array reference is kept as given, so later changes by the caller show through
     * getTransactions.
     */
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
