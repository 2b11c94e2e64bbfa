/*
 * Response for an account nonce query. It stores a typed result under the "result" key, and three
 * buildResponse overloads set the error code, description and result from a CoreError, an SdkError
 * or raw values.
 */
package cn.ixvovel.bop.model.response;

import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.response.result.BOPAccountGetNonceResult;
import cn.ixvovel.core.exception.CoreError;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPAccountGetNonceResponse extends BOPBaseResponse {

    @JsonProperty("result")
    private BOPAccountGetNonceResult result;

    /**
     * Reads the code and description from a core-layer error; passing null throws
     * NullPointerException.
     */
    public void buildResponse(CoreError coreError, BOPAccountGetNonceResult result) {
        this.errorCode = coreError.getCode();
        this.errorDesc = coreError.getDescription();
        this.result = result;
    }

    public void buildResponse(SdkError sdkError, BOPAccountGetNonceResult result) {
        this.errorCode = sdkError.getCode();
        this.errorDesc = sdkError.getDescription();
        this.result = result;
    }

    public void buildResponse(int errorCode, String errorDesc, BOPAccountGetNonceResult result) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.result = result;
    }

    /**
     * Returns null until a buildResponse overload or setResult assigns a result.
     */
    public BOPAccountGetNonceResult getResult() {
        return this.result;
    }

    public void setResult(BOPAccountGetNonceResult result) {
        this.result = result;
    }
}
