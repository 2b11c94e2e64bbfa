/*
 * Carries the outcome of a contract call. The error code and description sit in fields inherited
 * from BOPBaseResponse, and Jackson reads a typed result object from the JSON key "result". The
 * buildResponse overloads set all three values at once.
 */
package cn.ixvovel.bop.model.response;

import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.response.result.BOPContractCallResult;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPContractCallResponse extends BOPBaseResponse {

    @JsonProperty("result")
    private BOPContractCallResult result;

    /**
     * Takes both error values from sdkError and stores result exactly as passed, null included.
     */
    public void buildResponse(SdkError sdkError, BOPContractCallResult result) {
        this.errorCode = sdkError.getCode();
        this.errorDesc = sdkError.getDescription();
        this.result = result;
    }

    public void buildResponse(int errorCode, String errorDesc, BOPContractCallResult result) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.result = result;
    }

    public void setResult(BOPContractCallResult result) {
        this.result = result;
    }

    public BOPContractCallResult getResult() {
        return result;
    }
}
