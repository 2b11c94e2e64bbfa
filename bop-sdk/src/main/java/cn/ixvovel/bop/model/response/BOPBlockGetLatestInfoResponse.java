/*
 * Response for the latest block info. It reuses the block info result type under the "result" key
 * and sets the error fields through buildResponse.
 */
package cn.ixvovel.bop.model.response;

import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.response.result.BOPBlockGetInfoResult;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPBlockGetLatestInfoResponse extends BOPBaseResponse {

    @JsonProperty("result")
    private BOPBlockGetInfoResult result;

    /**
     * Sets the code and description from the SdkError together with the result; success and trace
     * are not touched.
     */
    public void buildResponse(SdkError sdkError, BOPBlockGetInfoResult result) {
        this.errorCode = sdkError.getCode();
        this.errorDesc = sdkError.getDescription();
        this.result = result;
    }

    /**
     * Raw-value form for codes given directly.
     */
    public void buildResponse(int errorCode, String errorDesc, BOPBlockGetInfoResult result) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.result = result;
    }

    public void setResult(BOPBlockGetInfoResult result) {
        this.result = result;
    }

    public BOPBlockGetInfoResult getResult() {
        return this.result;
    }
}
