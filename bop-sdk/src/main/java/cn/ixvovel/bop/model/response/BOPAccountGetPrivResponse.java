/*
 * Response that returns an account's privilege data: it wraps the result under the "result" key
 * and fills the error fields through two buildResponse overloads.
 */
package cn.ixvovel.bop.model.response;

import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.response.result.BOPAccountPrivResult;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPAccountGetPrivResponse extends BOPBaseResponse {
    @JsonProperty("result")
    private BOPAccountPrivResult result;

    /**
     * Copies the SdkError code and description and stores the result; success and trace stay
     * unchanged.
     */
    public void buildResponse(SdkError sdkError, BOPAccountPrivResult result) {
        this.errorCode = sdkError.getCode();
        this.errorDesc = sdkError.getDescription();
        this.result = result;
    }

    /**
     * Raw-value form; the int code is boxed into the inherited Integer field.
     */
    public void buildResponse(int errorCode, String errorDesc, BOPAccountPrivResult result) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.result = result;
    }

    public void setResult(BOPAccountPrivResult result) {
        this.result = result;
    }

    public BOPAccountPrivResult getResult() {
        return this.result;
    }
}
