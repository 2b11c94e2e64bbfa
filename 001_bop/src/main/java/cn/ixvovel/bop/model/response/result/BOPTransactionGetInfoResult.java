package cn.ixvovel.bop.model.response.result;

import cn.ixvovel.bop.model.response.result.data.TransactionHistory;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Transaction history with total_count; the array may be shorter than the count.
 */
public class BOPTransactionGetInfoResult {
    @JsonProperty("total_count")
    private Long totalCount;

    @JsonProperty("transactions")
    private TransactionHistory[] transactions;

    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }

    public void setTransactions(TransactionHistory[] transactions) {
        this.transactions = transactions;
    }

    public Long getTotalCount() {
        return totalCount;
    }

    public TransactionHistory[] getTransactions() {
        return transactions;
    }
}
