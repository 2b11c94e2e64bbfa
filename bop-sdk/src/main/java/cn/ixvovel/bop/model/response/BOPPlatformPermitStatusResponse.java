/*
 * Carries the reply to a permit status query. The inherited error code and description sit beside
 * a BOPPlatformPermitStatusResult from the JSON key "result". Either buildResponse overload
 * replaces all three values, so no earlier result survives a rebuild.
 */
package cn.ixvovel.bop.model.response;

import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.response.result.BOPPlatformPermitStatusResult;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPPlatformPermitStatusResponse extends BOPBaseResponse {

    @JsonProperty("result")
    BOPPlatformPermitStatusResult result;

    public BOPPlatformPermitStatusResponse() {
    }

    /**
     * Reads both error values from sdkError; result is stored even if null, which clears any
     * earlier value.
     */
    public void buildResponse(SdkError sdkError, BOPPlatformPermitStatusResult result) {
        this.errorCode = sdkError.getCode();
        this.errorDesc = sdkError.getDescription();
        this.result = result;
    }

    public void buildResponse(int errorCode, String errorDesc, BOPPlatformPermitStatusResult result) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.result = result;
    }

    public void setResult(BOPPlatformPermitStatusResult result) {
        this.result = result;
    }

    public BOPPlatformPermitStatusResult getResult() {
        return result;
    }
}
