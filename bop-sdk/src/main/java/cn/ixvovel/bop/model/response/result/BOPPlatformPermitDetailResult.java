/*
 * Maps permit detail: the requestNo string and a structured BidList under bidList.
 * InnerPlatformPermitDetailResult uses the same keys but keeps bidList as a plain String.
 */
package cn.ixvovel.bop.model.response.result;

import cn.ixvovel.bop.model.response.result.data.BidList;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPPlatformPermitDetailResult {
    @JsonProperty("requestNo")
    private String requestNo;

    @JsonProperty("bidList")
    private BidList bidList;

    public String getRequestNo() {
        return requestNo;
    }

    public BidList getBidList() {
        return bidList;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public void setBidList(BidList bidList) {
        this.bidList = bidList;
    }

}
