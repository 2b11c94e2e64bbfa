/*
 * Carries an account nonce from the JSON key nonce.
 */
package cn.ixvovel.bop.model.response.result;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPAccountGetNonceResult {

    public void setNonce(Long nonce) {
        this.nonce = nonce;
    }

    public Long getNonce() {
        return nonce;
    }

    /**
     * Defaults to 0, so a missing key reads as zero, not null.
     */
    @JsonProperty("nonce")
    private Long nonce = 0L;
}
