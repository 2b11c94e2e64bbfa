/*
 * Keeps only the query_rets list of a contract call, with its elements left as plain Objects for
 * the caller to interpret.
 */
package cn.ixvovel.bop.model.response.result;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class BOPContractCallResult<T> {

    @JsonProperty("query_rets")
    private List<Object> queryRets;

    public void setQueryRets(List<Object> queryRets) {
        this.queryRets = queryRets;
    }

    public List<Object> getQueryRets() {
        return queryRets;
    }
}
