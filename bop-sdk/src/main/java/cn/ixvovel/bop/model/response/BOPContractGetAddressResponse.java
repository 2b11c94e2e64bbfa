/*
 * Holds the response of a contract address lookup. The inherited error code and description come
 * first, and the typed result is bound by Jackson from the JSON key "result". The buildResponse
 * overloads let code build the object without parsing JSON.
 */
package cn.ixvovel.bop.model.response;

import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.response.result.BOPContractGetAddressResult;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPContractGetAddressResponse extends BOPBaseResponse {

    @JsonProperty("result")
    private BOPContractGetAddressResult result;

    /**
     * Reads code and description from sdkError; passing a null result leaves the response with
     * error data only.
     */
    public void buildResponse(SdkError sdkError, BOPContractGetAddressResult result) {
        this.errorCode = sdkError.getCode();
        this.errorDesc = sdkError.getDescription();
        this.result = result;
    }

    public void buildResponse(int errorCode, String errorDesc, BOPContractGetAddressResult result) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.result = result;
    }

    public void setResult(BOPContractGetAddressResult result) {
        this.result = result;
    }

    public BOPContractGetAddressResult getResult() {
        return result;
    }
}
