/*
 * Response for a block info query: it holds a typed block result under the "result" key and fills
 * the error fields through buildResponse.
 */
package cn.ixvovel.bop.model.response;

import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.response.result.BOPBlockGetInfoResult;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPBlockGetInfoResponse extends BOPBaseResponse {

    @JsonProperty("result")
    private BOPBlockGetInfoResult result;

    /**
     * Copies the SdkError code and description and stores the result; a null sdkError throws
     * NullPointerException.
     */
    public void buildResponse(SdkError sdkError, BOPBlockGetInfoResult result) {
        this.errorCode = sdkError.getCode();
        this.errorDesc = sdkError.getDescription();
        this.result = result;
    }

    /**
     * Raw-value form; success and trace are left as they were.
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
