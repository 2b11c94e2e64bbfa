/*
 * Maps an HTTP submit reply: the hash plus an error_code and error_desc carried inside the result
 * object.
 */
package cn.ixvovel.bop.model.response.result;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPTransactionSubmitHttpResult {

    @JsonProperty("hash")
    private String hash;

    /**
     * An Integer here, unlike the String error_code of BOPContractCreateResult, so non-numeric
     * text under this key fails Jackson mapping.
     */
    @JsonProperty("error_code")
    private Integer errorCode;

    @JsonProperty("error_desc")
    private String errorDesc;

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public String getHash() {
        return hash;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }
}
