/*
 * Holds the answer to a fee evaluation. The error code and description are inherited from
 * BOPBaseResponse, and the computed data arrives as a BOPTransactionEvaluateFeeResult under
 * "result". The buildResponse overloads overwrite all three values together.
 */
package cn.ixvovel.bop.model.response;

import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.response.result.BOPTransactionEvaluateFeeResult;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPTransactionEvaluateFeeResponse extends BOPBaseResponse {

    @JsonProperty("result")
    private BOPTransactionEvaluateFeeResult result;

    /**
     * Takes code and description from sdkError; passing null as result leaves only the error data
     * readable.
     */
    public void buildResponse(SdkError sdkError, BOPTransactionEvaluateFeeResult result) {
        this.errorCode = sdkError.getCode();
        this.errorDesc = sdkError.getDescription();
        this.result = result;
    }

    public void buildResponse(int errorCode, String errorDesc, BOPTransactionEvaluateFeeResult result) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.result = result;
    }

    public void setResult(BOPTransactionEvaluateFeeResult result) {
        this.result = result;
    }

    public BOPTransactionEvaluateFeeResult getResult() {
        return result;
    }
}
