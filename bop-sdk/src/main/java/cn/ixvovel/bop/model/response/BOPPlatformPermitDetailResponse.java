/*
 * Models the reply to a permit detail request. It adds a BOPPlatformPermitDetailResult, bound from
 * "result", to the error fields inherited from BOPBaseResponse. The buildResponse overloads
 * overwrite error and result in one step, and getResult and setResult give plain access
 * afterwards.
 */
package cn.ixvovel.bop.model.response;

import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.response.result.BOPPlatformPermitDetailResult;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPPlatformPermitDetailResponse extends BOPBaseResponse {

    @JsonProperty("result")
    BOPPlatformPermitDetailResult result;

    public BOPPlatformPermitDetailResponse() {
    }

    /**
     * A null sdkError throws NullPointerException at the first line, so the object is left
     * unchanged.
     */
    public void buildResponse(SdkError sdkError, BOPPlatformPermitDetailResult result) {
        this.errorCode = sdkError.getCode();
        this.errorDesc = sdkError.getDescription();
        this.result = result;
    }

    public void buildResponse(int errorCode, String errorDesc, BOPPlatformPermitDetailResult result) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.result = result;
    }

    public BOPPlatformPermitDetailResult getResult() {
        return result;
    }

    public void setResult(BOPPlatformPermitDetailResult result) {
        this.result = result;
    }
}
