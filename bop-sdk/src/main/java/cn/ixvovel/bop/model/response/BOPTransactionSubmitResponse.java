/*
 * Represents the reply to a transaction submission. The inherited error code and description sit
 * beside a BOPTransactionSubmitResult that Jackson binds from "result". The buildResponse
 * overloads let SDK code build a full reply without parsing JSON.
 */
package cn.ixvovel.bop.model.response;

import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.response.result.BOPTransactionSubmitResult;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPTransactionSubmitResponse extends BOPBaseResponse {

    @JsonProperty("result")
    private BOPTransactionSubmitResult result;

    /**
     * Copies code and description from sdkError and stores result as passed; a null sdkError
     * throws NullPointerException first.
     */
    public void buildResponse(SdkError sdkError, BOPTransactionSubmitResult result) {
        this.errorCode = sdkError.getCode();
        this.errorDesc = sdkError.getDescription();
        this.result = result;
    }

    public void buildResponse(int errorCode, String errorDesc, BOPTransactionSubmitResult result) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.result = result;
    }

    public void setResult(BOPTransactionSubmitResult result) {
        this.result = result;
    }

    public BOPTransactionSubmitResult getResult() {
        return result;
    }
}
