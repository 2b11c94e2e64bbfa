/*
 * Holds the outcome of a permit-detail query: an error code and description inherited from
 * BOPBaseResponse plus a result object, filled either from an SdkError or from a raw code and
 * text.
 */
package cn.ixvovel.bop.model.response;

import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.response.result.InnerPlatformPermitDetailResult;

import com.fasterxml.jackson.annotation.JsonProperty;

public class InnerPlatformPermitDetailResponse extends BOPBaseResponse {
    @JsonProperty("result")
    InnerPlatformPermitDetailResult result;

    /**
     * Copies the code and description out of the SdkError, so a null sdkError throws a
     * NullPointerException before anything is set.
     */
    public void buildResponse(SdkError sdkError, InnerPlatformPermitDetailResult result) {
        this.errorCode = sdkError.getCode();
        this.errorDesc = sdkError.getDescription();
        this.result = result;
    }

    public void buildResponse(int errorCode, String errorDesc, InnerPlatformPermitDetailResult result) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.result = result;
    }

    public InnerPlatformPermitDetailResult getResult() {
        return result;
    }

    public void setResult(InnerPlatformPermitDetailResult result) {
        this.result = result;
    }
}
