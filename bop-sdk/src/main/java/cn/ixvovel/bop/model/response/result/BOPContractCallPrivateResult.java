/*
 * Maps the outcome of a private contract call. It holds logs as a string-keyed map, query_rets as
 * an untyped list, a ContractStat, and an array of TransactionEnv entries.
 */
package cn.ixvovel.bop.model.response.result;

import cn.ixvovel.bop.model.response.result.data.ContractStat;
import cn.ixvovel.bop.common.TransactionEnv;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

public class BOPContractCallPrivateResult<T> {

    /**
     * Values are declared as Object, so Jackson fills them with its default types for untyped
     * content: maps, lists, strings, numbers and booleans.
     */
    @JsonProperty("logs")
    private Map<String, Object> logs;

    /**
     * Each element is left untyped; callers must cast or convert it themselves.
     */
    @JsonProperty("query_rets")
    private List<Object> queryRets;

    @JsonProperty("stat")
    private ContractStat stat;

    @JsonProperty("txs")
    private TransactionEnv[] txs;

    public void setLogs(Map<String, Object> logs) {
        this.logs = logs;
    }

    public void setQueryRets(List<Object> queryRets) {
        this.queryRets = queryRets;
    }

    public void setStat(ContractStat stat) {
        this.stat = stat;
    }

    public void setTxs(TransactionEnv[] txs) {
        this.txs = txs;
    }

    public Map<String, Object> getLogs() {
        return logs;
    }

    public List<Object> getQueryRets() {
        return queryRets;
    }

    public ContractStat getStat() {
        return stat;
    }

    public TransactionEnv[] getTxs() {
        return txs;
    }
}
