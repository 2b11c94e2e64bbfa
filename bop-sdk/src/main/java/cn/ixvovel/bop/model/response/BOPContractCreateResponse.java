/*
 * Represents the reply to a contract creation request. Jackson maps the "result" key onto a
 * BOPContractCreateResult, and errors live in the inherited errorCode and errorDesc. Either
 * buildResponse overload overwrites all three values together.
 */
package cn.ixvovel.bop.model.response;

import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.response.result.BOPContractCreateResult;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPContractCreateResponse extends BOPBaseResponse {

    @JsonProperty("result")
    private BOPContractCreateResult result;

    public void buildResponse(SdkError sdkError, BOPContractCreateResult result) {
        this.errorCode = sdkError.getCode();
        this.errorDesc = sdkError.getDescription();
        this.result = result;
    }

    /**
     * Uses the raw code and text directly, so the caller needs no SdkError constant to report a
     * failure.
     */
    public void buildResponse(int errorCode, String errorDesc, BOPContractCreateResult result) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.result = result;
    }

    public void setResult(BOPContractCreateResult result) {
        this.result = result;
    }

    public BOPContractCreateResult getResult() {
        return result;
    }
}
