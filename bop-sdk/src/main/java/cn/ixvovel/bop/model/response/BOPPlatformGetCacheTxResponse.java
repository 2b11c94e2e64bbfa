/*
 * Carries a cached-transaction query reply. It pairs the inherited error fields with a
 * BOPPlatformGetCacheTxResult from "result" and a separate timestamp-like number from
 * "incoming_time". The result and incomingTime fields have package access, so classes in this
 * package can also reach them directly.
 */
package cn.ixvovel.bop.model.response;

import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.response.result.BOPPlatformGetCacheTxResult;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPPlatformGetCacheTxResponse extends BOPBaseResponse {

    @JsonProperty("result")
    BOPPlatformGetCacheTxResult result;

    /**
     * Kept outside the result object, so callers read it through getIncomingTime rather than from
     * the result.
     */
    @JsonProperty("incoming_time")
    Long incomingTime;

    public BOPPlatformGetCacheTxResponse() {
    }

    /**
     * Sets error and result only; incomingTime keeps its earlier value, null on a fresh instance.
     */
    public void buildResponse(SdkError sdkError, BOPPlatformGetCacheTxResult result) {
        this.errorCode = sdkError.getCode();
        this.errorDesc = sdkError.getDescription();
        this.result = result;
    }

    public void buildResponse(int errorCode, String errorDesc, BOPPlatformGetCacheTxResult result) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.result = result;
    }

    public void setResult(BOPPlatformGetCacheTxResult result) {
        this.result = result;
    }

    public void setIncomingTime(Long incomingTime) {
        this.incomingTime = incomingTime;
    }

    public BOPPlatformGetCacheTxResult getResult() {
        return result;
    }

    public Long getIncomingTime() {
        return incomingTime;
    }

}
