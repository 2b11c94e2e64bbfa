/*
 * Like BOPPlatformPermitDetailResult, but bidList is kept as a raw String rather than a BidList
 * object.
 */
package cn.ixvovel.bop.model.response.result;

import com.fasterxml.jackson.annotation.JsonProperty;

public class InnerPlatformPermitDetailResult {

    @JsonProperty("requestNo")
    private String requestNo;

    /**
     * Stays unparsed text; nothing in this class turns it into a structured value.
     */
    @JsonProperty("bidList")
    private String bidList;

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public void setBidList(String bidList) {
        this.bidList = bidList;
    }

    public String getRequestNo() {
        return requestNo;
    }

    public String getBidList() {
        return bidList;
    }
}
