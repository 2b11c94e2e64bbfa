/*
 * Holds the requestNo string returned for a permit application, read from a camelCase JSON key.
 */
package cn.ixvovel.bop.model.response.result;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPPlatformPermitApplyResult {
    @JsonProperty("requestNo")
    private String requestNo;

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public String getRequestNo() {
        return requestNo;
    }
}
