/*
 * Wraps the reply to a discarded-transaction query. The inherited error code and description sit
 * alongside a BOPPlatformGetDiscardTxResult that Jackson reads from "result". The result field has
 * package access, so other classes in this package may set it without the setter.
 */
package cn.ixvovel.bop.model.response;

import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.response.result.BOPPlatformGetDiscardTxResult;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPPlatformGetDiscardTxResponse extends BOPBaseResponse {

    @JsonProperty("result")
    BOPPlatformGetDiscardTxResult result;

    public BOPPlatformGetDiscardTxResponse() {
    }

    /**
     * Fills all three values from the error object and the given result; a null sdkError throws
     * before any assignment.
     */
    public void buildResponse(SdkError sdkError, BOPPlatformGetDiscardTxResult result) {
        this.errorCode = sdkError.getCode();
        this.errorDesc = sdkError.getDescription();
        this.result = result;
    }

    public void buildResponse(int errorCode, String errorDesc, BOPPlatformGetDiscardTxResult result) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.result = result;
    }

    public void setResult(BOPPlatformGetDiscardTxResult result) {
        this.result = result;
    }

    public BOPPlatformGetDiscardTxResult getResult() {
        return result;
    }
}
