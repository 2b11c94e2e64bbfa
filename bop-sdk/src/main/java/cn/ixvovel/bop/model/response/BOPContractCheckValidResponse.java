/*
 * Wraps the answer to a contract validity check. It combines the inherited error code and
 * description with a BOPContractCheckValidResult that Jackson binds from "result". SDK code can
 * fill all three values in one buildResponse call instead of three setters.
 */
package cn.ixvovel.bop.model.response;

import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.response.result.BOPContractCheckValidResult;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPContractCheckValidResponse extends BOPBaseResponse {

    @JsonProperty("result")
    private BOPContractCheckValidResult result;

    /**
     * A null sdkError throws NullPointerException before result is assigned, so result keeps its
     * previous value in that case.
     */
    public void buildResponse(SdkError sdkError, BOPContractCheckValidResult result) {
        this.errorCode = sdkError.getCode();
        this.errorDesc = sdkError.getDescription();
        this.result = result;
    }

    public void buildResponse(int errorCode, String errorDesc, BOPContractCheckValidResult result) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.result = result;
    }

    public void setResult(BOPContractCheckValidResult result) {
        this.result = result;
    }

    public BOPContractCheckValidResult getResult() {
        return result;
    }
}
