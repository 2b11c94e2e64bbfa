/*
 * Response for a block number query: it wraps a typed result under the "result" key and sets the
 * error fields through buildResponse.
 */
package cn.ixvovel.bop.model.response;

import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.response.result.BOPBlockGetNumberResult;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPBlockGetNumberResponse extends BOPBaseResponse {

    @JsonProperty("result")
    private BOPBlockGetNumberResult result;

    /**
     * Takes the code and description from the SdkError and stores the result; a null sdkError
     * throws NullPointerException.
     */
    public void buildResponse(SdkError sdkError, BOPBlockGetNumberResult result) {
        this.errorCode = sdkError.getCode();
        this.errorDesc = sdkError.getDescription();
        this.result = result;
    }

    /**
     * Raw-value form; success and trace stay at their previous values.
     */
    public void buildResponse(int errorCode, String errorDesc, BOPBlockGetNumberResult result) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.result = result;
    }

    public void setResult(BOPBlockGetNumberResult result) {
        this.result = result;
    }

    public BOPBlockGetNumberResult getResult() {
        return this.result;
    }
}
