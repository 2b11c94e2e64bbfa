/*
 * Holds the reply to a permit application. The inherited error code and description travel with a
 * BOPPlatformPermitApplyResult that Jackson binds from the JSON key "result". The package-access
 * result field can be read by classes in this package without going through getResult.
 */
package cn.ixvovel.bop.model.response;

import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.response.result.BOPPlatformPermitApplyResult;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPPlatformPermitApplyResponse extends BOPBaseResponse {

    @JsonProperty("result")
    BOPPlatformPermitApplyResult result;

    public BOPPlatformPermitApplyResponse() {
    }

    /**
     * Copies code and description from sdkError, then stores result, which may be null on failure
     * paths.
     */
    public void buildResponse(SdkError sdkError, BOPPlatformPermitApplyResult result) {
        this.errorCode = sdkError.getCode();
        this.errorDesc = sdkError.getDescription();
        this.result = result;
    }

    public void buildResponse(int errorCode, String errorDesc, BOPPlatformPermitApplyResult result) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.result = result;
    }

    public void setResult(BOPPlatformPermitApplyResult result) {
        this.result = result;
    }

    public BOPPlatformPermitApplyResult getResult() {
        return result;
    }
}
