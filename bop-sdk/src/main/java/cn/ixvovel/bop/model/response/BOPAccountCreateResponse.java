/*
 * Response for account creation: it extends the base error fields with a typed result that Jackson
 * writes under the "result" key.
 */
package cn.ixvovel.bop.model.response;

import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.response.result.BOPAccountCreateAccountResult;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPAccountCreateResponse extends BOPBaseResponse {

    @JsonProperty("result")
    private BOPAccountCreateAccountResult result;

    /**
     * Copies the code and description out of the SdkError and stores the result. A null sdkError
     * throws NullPointerException, and success and trace are left unchanged.
     */
    public void buildResponse(SdkError sdkError, BOPAccountCreateAccountResult result) {
        this.errorCode = sdkError.getCode();
        this.errorDesc = sdkError.getDescription();
        this.result = result;
    }

    /**
     * The int code is autoboxed into the Integer field; the result may be null for an error-only
     * response.
     */
    public void buildResponse(int errorCode, String errorDesc, BOPAccountCreateAccountResult result) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.result = result;
    }

    public void setResult(BOPAccountCreateAccountResult result) {
        this.result = result;
    }

    public BOPAccountCreateAccountResult getResult() {
        return this.result;
    }
}
