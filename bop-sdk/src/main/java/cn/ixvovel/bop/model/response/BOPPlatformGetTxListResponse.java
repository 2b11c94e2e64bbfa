/*
 * Represents a transaction list reply. It combines the inherited error fields with a
 * BOPPlatformGetTxListResult bound from "result". The public no-argument constructor lets Jackson
 * create instances, and the buildResponse overloads fill error and result together for locally
 * built replies.
 */
package cn.ixvovel.bop.model.response;

import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.response.result.BOPPlatformGetTxListResult;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPPlatformGetTxListResponse extends BOPBaseResponse {

    @JsonProperty("result")
    BOPPlatformGetTxListResult result;

    public BOPPlatformGetTxListResponse() {
    }

    public void buildResponse(SdkError sdkError, BOPPlatformGetTxListResult result) {
        this.errorCode = sdkError.getCode();
        this.errorDesc = sdkError.getDescription();
        this.result = result;
    }

    /**
     * Takes raw code and description, so no SdkError lookup is needed; result is stored as given.
     */
    public void buildResponse(int errorCode, String errorDesc, BOPPlatformGetTxListResult result) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.result = result;
    }

    public void setResult(BOPPlatformGetTxListResult result) {
        this.result = result;
    }

    public BOPPlatformGetTxListResult getResult() {
        return result;
    }
}
