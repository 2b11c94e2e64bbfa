/*
 * Response for a block's validator set: it holds a typed result under the "result" key and sets
 * the error fields through two buildResponse overloads.
 */
package cn.ixvovel.bop.model.response;

import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.response.result.BOPBlockGetValidatorsResult;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPBlockGetValidatorsResponse extends BOPBaseResponse {

    @JsonProperty("result")
    private BOPBlockGetValidatorsResult result;

    /**
     * Sets the code and description from the SdkError along with the result; a null sdkError
     * throws NullPointerException.
     */
    public void buildResponse(SdkError sdkError, BOPBlockGetValidatorsResult result) {
        this.errorCode = sdkError.getCode();
        this.errorDesc = sdkError.getDescription();
        this.result = result;
    }

    /**
     * Raw-value form; the int code is boxed into the inherited Integer field.
     */
    public void buildResponse(int errorCode, String errorDesc, BOPBlockGetValidatorsResult result) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.result = result;
    }

    public void setResult(BOPBlockGetValidatorsResult result) {
        this.result = result;
    }

    public BOPBlockGetValidatorsResult getResult() {
        return this.result;
    }
}
