/*
 * Holds the reply to a network id query. Jackson fills the five fields from the JSON keys named in
 * the annotations, and callers read them back through the getters. Unlike the other response
 * classes here, it declares its own error fields instead of inheriting them from BOPBaseResponse.
 * The buildResponse overloads let SDK code record an error locally without any server reply.
 */
package cn.ixvovel.bop.model.response;

import cn.ixvovel.bop.exception.SdkError;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPChainGetNetworkIdResponse {

    @JsonProperty("error_code")
    protected Integer errorCode;

    @JsonProperty("error_desc")
    protected String errorDesc;

    @JsonProperty("success")
    protected Boolean success;

    @JsonProperty("trace")
    protected String trace;

    @JsonProperty("network_id")
    protected String networkId;

    /**
     * Copies the code and description from the error. success, trace and networkId keep whatever
     * they already held. A null sdkError throws NullPointerException at the first getter call.
     */
    public void buildResponse(SdkError sdkError) {
        this.errorCode = sdkError.getCode();
        this.errorDesc = sdkError.getDescription();
    }

    public void buildResponse(int errorCode, String errorDesc) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setTrace(String trace) {
        this.trace = trace;
    }

    public void setNetworkId(String networkId) {
        this.networkId = networkId;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public Boolean getSuccess() {
        return success;
    }

    public String getTrace() {
        return trace;
    }

    public String getNetworkId() {
        return networkId;
    }
}
