/*
 * Response for a balance query. It holds a typed result under the "result" key, and three
 * buildResponse overloads fill the error fields from a CoreError, an SdkError or raw values.
 */
package cn.ixvovel.bop.model.response;

import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.response.result.BOPAccountGetBalanceResult;
import cn.ixvovel.core.exception.CoreError;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPAccountGetBalanceResponse extends BOPBaseResponse {

    @JsonProperty("result")
    private BOPAccountGetBalanceResult result;

    /**
     * Takes the code and description from a core-layer error and sets the result in the same call;
     * the inherited one-argument CoreError overload sets no result.
     */
    public void buildResponse(CoreError coreError, BOPAccountGetBalanceResult result) {
        this.errorCode = coreError.getCode();
        this.errorDesc = coreError.getDescription();
        this.result = result;
    }

    /**
     * Same as the CoreError form, but the values come from an SdkError; success and trace are not
     * touched.
     */
    public void buildResponse(SdkError sdkError, BOPAccountGetBalanceResult result) {
        this.errorCode = sdkError.getCode();
        this.errorDesc = sdkError.getDescription();
        this.result = result;
    }

    public void buildResponse(int errorCode, String errorDesc, BOPAccountGetBalanceResult result) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.result = result;
    }

    public void setResult(BOPAccountGetBalanceResult result) {
        this.result = result;
    }

    public BOPAccountGetBalanceResult getResult() {
        return this.result;
    }
}
