/*
 * Response for an account metadata query: it wraps a single metadata result under the "result" key
 * and sets the error fields through buildResponse.
 */
package cn.ixvovel.bop.model.response;

import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.response.result.BOPAccountGetMetadataResult;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPAccountGetMetadatasResponse extends BOPBaseResponse {

    @JsonProperty("result")
    private BOPAccountGetMetadataResult result;

    /**
     * Sets the code and description from the SdkError along with the result; success and trace
     * keep their previous values.
     */
    public void buildResponse(SdkError sdkError, BOPAccountGetMetadataResult result) {
        this.errorCode = sdkError.getCode();
        this.errorDesc = sdkError.getDescription();
        this.result = result;
    }

    /**
     * The raw form, for codes that do not come from an SdkError constant.
     */
    public void buildResponse(int errorCode, String errorDesc, BOPAccountGetMetadataResult result) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.result = result;
    }

    public void setResult(BOPAccountGetMetadataResult result) {
        this.result = result;
    }

    public BOPAccountGetMetadataResult getResult() {
        return this.result;
    }
}
