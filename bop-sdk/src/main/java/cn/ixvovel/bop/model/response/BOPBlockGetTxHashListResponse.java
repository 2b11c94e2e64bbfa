/*
 * Response listing the transaction hashes of a block: it wraps a typed result under the "result"
 * key and sets the error fields through two buildResponse overloads.
 */
package cn.ixvovel.bop.model.response;

import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.response.result.BOPBlockGetTxHashListResult;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPBlockGetTxHashListResponse extends BOPBaseResponse {

    @JsonProperty("result")
    private BOPBlockGetTxHashListResult result;

    /**
     * Copies the SdkError code and description and stores the result; success and trace are left
     * unchanged.
     */
    public void buildResponse(SdkError sdkError, BOPBlockGetTxHashListResult result) {
        this.errorCode = sdkError.getCode();
        this.errorDesc = sdkError.getDescription();
        this.result = result;
    }

    /**
     * Raw-value form; the result may be null for an error-only response.
     */
    public void buildResponse(int errorCode, String errorDesc, BOPBlockGetTxHashListResult result) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.result = result;
    }

    public void setResult(BOPBlockGetTxHashListResult result) {
        this.result = result;
    }

    public BOPBlockGetTxHashListResult getResult() {
        return this.result;
    }
}
