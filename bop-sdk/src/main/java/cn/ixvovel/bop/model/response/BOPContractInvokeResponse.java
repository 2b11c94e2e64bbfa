/*
 * Represents the outcome of a contract invocation. It pairs the inherited error code and
 * description with a BOPContractInvokeResult that Jackson reads from "result". The two
 * buildResponse overloads differ only in how the error is supplied.
 */
package cn.ixvovel.bop.model.response;

import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.response.result.BOPContractInvokeResult;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPContractInvokeResponse extends BOPBaseResponse {

    @JsonProperty("result")
    private BOPContractInvokeResult result;

    /**
     * Copies the error's code and description, then replaces result with the argument even when it
     * is null.
     */
    public void buildResponse(SdkError sdkError, BOPContractInvokeResult result) {
        this.errorCode = sdkError.getCode();
        this.errorDesc = sdkError.getDescription();
        this.result = result;
    }

    public void buildResponse(int errorCode, String errorDesc, BOPContractInvokeResult result) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.result = result;
    }

    public void setResult(BOPContractInvokeResult result) {
        this.result = result;
    }

    public BOPContractInvokeResult getResult() {
        return result;
    }
}
