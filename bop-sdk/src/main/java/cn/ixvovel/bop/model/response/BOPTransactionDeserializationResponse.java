/*
 * Wraps the output of a transaction deserialization. The inherited error code and description sit
 * alongside a BOPTransactionDeserializationResult bound from the JSON key "result". The two
 * buildResponse overloads differ only in whether the error comes as an SdkError or as raw values.
 */
package cn.ixvovel.bop.model.response;

import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.response.result.BOPTransactionDeserializationResult;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPTransactionDeserializationResponse extends BOPBaseResponse {

    @JsonProperty("result")
    private BOPTransactionDeserializationResult result;

    /**
     * A null sdkError throws NullPointerException before result is touched, leaving its earlier
     * value.
     */
    public void buildResponse(SdkError sdkError, BOPTransactionDeserializationResult result) {
        this.errorCode = sdkError.getCode();
        this.errorDesc = sdkError.getDescription();
        this.result = result;
    }

    public void buildResponse(int errorCode, String errorDesc, BOPTransactionDeserializationResult result) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.result = result;
    }

    public void setResult(BOPTransactionDeserializationResult result) {
        this.result = result;
    }

    public BOPTransactionDeserializationResult getResult() {
        return result;
    }
}
