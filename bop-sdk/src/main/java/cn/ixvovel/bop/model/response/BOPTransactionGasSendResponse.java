/*
 * Represents the reply to a gas send transaction. It combines the inherited error fields with a
 * BOPTransactionGasSendResult that Jackson binds from the JSON key "result". The buildResponse
 * overloads fill error and result in one call for responses built in code.
 */
package cn.ixvovel.bop.model.response;

import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.response.result.BOPTransactionGasSendResult;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPTransactionGasSendResponse extends BOPBaseResponse {

    @JsonProperty("result")
    private BOPTransactionGasSendResult result;

    public void buildResponse(SdkError sdkError, BOPTransactionGasSendResult result) {
        this.errorCode = sdkError.getCode();
        this.errorDesc = sdkError.getDescription();
        this.result = result;
    }

    /**
     * Uses the raw code and description directly and stores result unchanged, null included.
     */
    public void buildResponse(int errorCode, String errorDesc, BOPTransactionGasSendResult result) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.result = result;
    }

    public void setResult(BOPTransactionGasSendResult result) {
        this.result = result;
    }

    public BOPTransactionGasSendResult getResult() {
        return result;
    }
}
