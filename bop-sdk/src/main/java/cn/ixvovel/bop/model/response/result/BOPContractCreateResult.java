/*
 * Maps a contract creation reply: a hash plus error_code and error_desc fields carried inside the
 * result object itself.
 */
package cn.ixvovel.bop.model.response.result;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPContractCreateResult {

    @JsonProperty("hash")
    private String hash;

    /**
     * Typed as a String here, while BOPTransactionSubmitHttpResult maps the same error_code key to
     * an Integer.
     */
    @JsonProperty("error_code")
    private String errorCode;

    @JsonProperty("error_desc")
    private String errorDesc;

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public String getHash() {
        return hash;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }
}
