/*
 * Maps a paged transaction list of count, total_page and BOPPlatformTxBase entries under
 * transaction_bases, each passed straight through its setter and getter.
 */
package cn.ixvovel.bop.model.response.result;

import cn.ixvovel.bop.model.response.result.data.BOPPlatformTxBase;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPPlatformGetTxListResult {

    /**
     * count and totalPage are separate values taken from the response; neither is computed from
     * the array length here.
     */
    @JsonProperty("count")
    private Long count;

    @JsonProperty("total_page")
    private Long totalPage;

    @JsonProperty("transaction_bases")
    private BOPPlatformTxBase[] bopPlatformTxBases;

    public void setCount(Long count) {
        this.count = count;
    }

    public void setTotalPage(Long totalPage) {
        this.totalPage = totalPage;
    }

    public void setBopPlatformTxBases(BOPPlatformTxBase[] bopPlatformTxBases) {
        this.bopPlatformTxBases = bopPlatformTxBases;
    }

    public Long getCount() {
        return count;
    }

    public Long getTotalPage() {
        return totalPage;
    }

    public BOPPlatformTxBase[] getBopPlatformTxBases() {
        return bopPlatformTxBases;
    }
}
