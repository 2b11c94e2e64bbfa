/*
 * Models the reply to a contract information request. The error fields are inherited from
 * BOPBaseResponse, and the detailed data arrives as a BOPContractGetInfoResult under the JSON key
 * "result". The buildResponse overloads set error and result in one call.
 */
package cn.ixvovel.bop.model.response;

import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.response.result.BOPContractGetInfoResult;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPContractGetInfoResponse extends BOPBaseResponse {

    @JsonProperty("result")
    private BOPContractGetInfoResult result;

    /**
     * If sdkError is null, NullPointerException is thrown and none of the fields change.
     */
    public void buildResponse(SdkError sdkError, BOPContractGetInfoResult result) {
        this.errorCode = sdkError.getCode();
        this.errorDesc = sdkError.getDescription();
        this.result = result;
    }

    public void buildResponse(int errorCode, String errorDesc, BOPContractGetInfoResult result) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.result = result;
    }

    public void setResult(BOPContractGetInfoResult result) {
        this.result = result;
    }

    public BOPContractGetInfoResult getResult() {
        return result;
    }
}
