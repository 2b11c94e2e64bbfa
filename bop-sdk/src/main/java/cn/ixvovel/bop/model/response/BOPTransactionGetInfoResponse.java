/*
 * Carries the reply to a transaction info lookup. It adds a BOPTransactionGetInfoResult from the
 * JSON key "result" to the error code and description inherited from BOPBaseResponse. Each
 * buildResponse overload sets all three values at once.
 */
package cn.ixvovel.bop.model.response;

import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.response.result.BOPTransactionGetInfoResult;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPTransactionGetInfoResponse extends BOPBaseResponse {

    @JsonProperty("result")
    private BOPTransactionGetInfoResult result;

    /**
     * Reads the error values first; a null sdkError throws before result is assigned, so result
     * keeps its earlier value.
     */
    public void buildResponse(SdkError sdkError, BOPTransactionGetInfoResult result) {
        this.errorCode = sdkError.getCode();
        this.errorDesc = sdkError.getDescription();
        this.result = result;
    }

    public void buildResponse(int errorCode, String errorDesc, BOPTransactionGetInfoResult result) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.result = result;
    }

    public void setResult(BOPTransactionGetInfoResult result) {
        this.result = result;
    }

    public BOPTransactionGetInfoResult getResult() {
        return result;
    }

}
