/*
 * Represents the reply to a cached transaction data request. It pairs the inherited error fields
 * with a BOPTransactionCacheDataResult that Jackson fills from "result". The buildResponse
 * overloads build a complete response in code, for instance when an error is found before any
 * request is sent.
 */
package cn.ixvovel.bop.model.response;

import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.response.result.BOPTransactionCacheDataResult;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPTransactionCacheDataResponse extends BOPBaseResponse {

    @JsonProperty("result")
    private BOPTransactionCacheDataResult result;

    /**
     * Copies the error's code and description and stores the given result in the same call.
     */
    public void buildResponse(SdkError sdkError, BOPTransactionCacheDataResult result) {
        this.errorCode = sdkError.getCode();
        this.errorDesc = sdkError.getDescription();
        this.result = result;
    }

    public void buildResponse(int errorCode, String errorDesc, BOPTransactionCacheDataResult result) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.result = result;
    }

    public void setResult(BOPTransactionCacheDataResult result) {
        this.result = result;
    }

    public BOPTransactionCacheDataResult getResult() {
        return result;
    }
}
