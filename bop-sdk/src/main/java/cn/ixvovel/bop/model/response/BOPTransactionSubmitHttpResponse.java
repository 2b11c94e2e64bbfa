/*
 * Holds a batch submission reply: the count under "success_count" and one result per entry under
 * "results". It has no error fields, so failures show only inside the results.
 */
package cn.ixvovel.bop.model.response;

import cn.ixvovel.bop.model.response.result.BOPTransactionSubmitHttpResult;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPTransactionSubmitHttpResponse {

    @JsonProperty("success_count")
    private Integer successCount;

    @JsonProperty("results")
    private BOPTransactionSubmitHttpResult[] results;

    public void setSuccessCount(Integer successCount) {
        this.successCount = successCount;
    }

    /**
     * Keeps the caller's array reference itself, so later changes to that array show through
     * getResults.
     */
    public void setResults(BOPTransactionSubmitHttpResult[] results) {
        this.results = results;
    }

    public Integer getSuccessCount() {
        return successCount;
    }

    public BOPTransactionSubmitHttpResult[] getResults() {
        return results;
    }
}
