/*
 * Response for an account-info query: it has a typed result under the "result" key, and three
 * buildResponse overloads set the error code, description and result at once from a CoreError, an
 * SdkError or raw values.
 */
package cn.ixvovel.bop.model.response;

import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.response.result.BOPAccountGetInfoResult;
import cn.ixvovel.core.exception.CoreError;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPAccountGetInfoResponse extends BOPBaseResponse {

    @JsonProperty("result")
    private BOPAccountGetInfoResult result;

    /**
     * Dereferences coreError, so a null argument throws NullPointerException before any field
     * changes.
     */
    public void buildResponse(CoreError coreError, BOPAccountGetInfoResult result) {
        this.errorCode = coreError.getCode();
        this.errorDesc = coreError.getDescription();
        this.result = result;
    }

    public void buildResponse(SdkError sdkError, BOPAccountGetInfoResult result) {
        this.errorCode = sdkError.getCode();
        this.errorDesc = sdkError.getDescription();
        this.result = result;
    }

    /**
     * Takes the code and text directly; passing a null result gives an error-only response.
     */
    public void buildResponse(int errorCode, String errorDesc, BOPAccountGetInfoResult result) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.result = result;
    }

    public void setResult(BOPAccountGetInfoResult result) {
        this.result = result;
    }

    public BOPAccountGetInfoResult getResult() {
        return this.result;
    }
}
