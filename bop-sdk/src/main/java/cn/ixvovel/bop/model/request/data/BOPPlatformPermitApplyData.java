/*
 * Request payload that binds the JSON keys "bid" and "status" to fields through Jackson; both are
 * wrapper types, so either can be null when unset.
 */
package cn.ixvovel.bop.model.request.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPPlatformPermitApplyData {
    @JsonProperty("bid")
    private String bid;

    @JsonProperty("status")
    private Integer status;

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getBid() {
        return bid;
    }

    public Integer getStatus() {
        return status;
    }
}
