/*
 * Maps a fee evaluation: a ContractStat under stat, a hash string, and the evaluated transactions
 * under txs.
 */
package cn.ixvovel.bop.model.response.result;

import cn.ixvovel.bop.model.response.result.data.ContractStat;
import cn.ixvovel.bop.common.TransactionEnvStore;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPTransactionEvaluateFeeResult {
    @JsonProperty("stat")
    private ContractStat stat;

    /**
     * A plain string taken from the response; nothing here derives or verifies it.
     */
    @JsonProperty("hash")
    private String hash;

    /**
     * Typed as TransactionEnvStore here, not the TransactionEnvs used by BOPContractCallPrivateResult.
     */
    @JsonProperty("txs")
    private TransactionEnvStore[] txs;

    public void setStat(ContractStat stat) {
        this.stat = stat;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setTxs(TransactionEnvStore[] txs) {
        this.txs = txs;
    }

    public ContractStat getStat() {
        return stat;
    }

    public String getHash() {
        return hash;
    }

    public TransactionEnvStore[] getTxs() {
        return txs;
    }
}
