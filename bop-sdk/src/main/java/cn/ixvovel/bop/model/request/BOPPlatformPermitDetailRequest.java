/*
 * Holds the request number of a permit-detail query, stored unchecked and returned as set.
 */
package cn.ixvovel.bop.model.request;

/**
 * 查询许可申请详情
 */
public class BOPPlatformPermitDetailRequest {

    /**
     * 申请编号
     */
    private String requestNo;

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public String getRequestNo() {
        return requestNo;
    }
}
