package cn.ixvovel.bop.model.response;

import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.response.result.BOPTransactionSerializeResult;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Transaction serialization response. Base error fields plus the encoded payload under the
 * "result" key.
 */
public class BOPTransactionSerializeResponse extends BOPBaseResponse {

    @JsonProperty("result")
    private BOPTransactionSerializeResult result;

    /**
     * Fills the error fields from the SdkError and replaces the result. The result may be null on
     * failure.
     */
    public void buildResponse(SdkError sdkError, BOPTransactionSerializeResult result) {
        this.errorCode = sdkError.getCode();
        this.errorDesc = sdkError.getDescription();
        this.result = result;
    }

    /**
     * Raw code and description variant. It assigns the same three fields as the SdkError overload.
     */
    public void buildResponse(int errorCode, String errorDesc, BOPTransactionSerializeResult result) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.result = result;
    }

    public void setResult(BOPTransactionSerializeResult result) {
        this.result = result;
    }

    public BOPTransactionSerializeResult getResult() {
        return result;
    }
}
