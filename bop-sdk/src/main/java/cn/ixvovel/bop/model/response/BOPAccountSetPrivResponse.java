/*
 * Response to setting account privileges: it wraps the result under the "result" key and fills the
 * error fields through buildResponse.
 */
package cn.ixvovel.bop.model.response;

import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.response.result.BOPAccountSetPrivResult;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPAccountSetPrivResponse extends BOPBaseResponse {

    @JsonProperty("result")
    private BOPAccountSetPrivResult result;

    /**
     * Takes the code and description from the SdkError; a null result is allowed and stored as
     * given.
     */
    public void buildResponse(SdkError sdkError, BOPAccountSetPrivResult result) {
        this.errorCode = sdkError.getCode();
        this.errorDesc = sdkError.getDescription();
        this.result = result;
    }

    /**
     * Raw-value form, for codes that have no SdkError constant.
     */
    public void buildResponse(int errorCode, String errorDesc, BOPAccountSetPrivResult result) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.result = result;
    }

    public void setResult(BOPAccountSetPrivResult result) {
        this.result = result;
    }

    public BOPAccountSetPrivResult getResult() {
        return this.result;
    }
}
