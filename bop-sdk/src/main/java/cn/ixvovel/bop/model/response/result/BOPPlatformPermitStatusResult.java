/*
 * Holds a permit request's number and status, bound to the JSON keys "requestNo" and "status". The
 * status is a boxed Integer, so a response without it leaves null rather than 0.
 */
package cn.ixvovel.bop.model.response.result;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 许可申请的状态
 */
public class BOPPlatformPermitStatusResult {

    @JsonProperty("requestNo")
    private String requestNo;

    @JsonProperty("status")
    private Integer status;

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getRequestNo() {
        return requestNo;
    }

    public Integer getStatus() {
        return status;
    }
}
