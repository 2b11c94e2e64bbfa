/*
 * Response for a block leader query: it holds a typed leader result and sets the error fields
 * through buildResponse.
 */
package cn.ixvovel.bop.model.response;

import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.response.result.BOPBlockGetLeaderResult;

public class BOPBlockGetLeaderResponse extends BOPBaseResponse {

    /**
     * Has no JsonProperty annotation, so Jackson names it after getResult and setResult, which
     * gives "result".
     */
    private BOPBlockGetLeaderResult result;

    /**
     * Copies the SdkError code and description and stores the result.
     */
    public void buildResponse(SdkError sdkError, BOPBlockGetLeaderResult result) {
        this.errorCode = sdkError.getCode();
        this.errorDesc = sdkError.getDescription();
        this.result = result;
    }

    public void buildResponse(int errorCode, String errorDesc, BOPBlockGetLeaderResult result) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.result = result;
    }

    public void setResult(BOPBlockGetLeaderResult result) {
        this.result = result;
    }

    public BOPBlockGetLeaderResult getResult() {
        return this.result;
    }
}
