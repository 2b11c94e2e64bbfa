/*
 * Maps a paged list of discarded transactions: count, total_page, and BOPPlatformTxBase entries
 * under transaction_bases. It has the same JSON shape as BOPPlatformGetTxListResult, and only the
 * Java field name differs.
 */
package cn.ixvovel.bop.model.response.result;

import cn.ixvovel.bop.model.response.result.data.BOPPlatformTxBase;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPPlatformGetDiscardTxResult {

    @JsonProperty("count")
    private Long count;

    @JsonProperty("total_page")
    private Long totalPage;

    /**
     * The JSON key is transaction_bases; the Java name bopPlatformDiscardTxBases affects only the
     * accessor names.
     */
    @JsonProperty("transaction_bases")
    private BOPPlatformTxBase[] bopPlatformDiscardTxBases;

    public void setCount(Long count) {
        this.count = count;
    }

    public void setTotalPage(Long totalPage) {
        this.totalPage = totalPage;
    }

    public void setBopPlatformDiscardTxBases(BOPPlatformTxBase[] bopPlatformDiscardTxBases) {
        this.bopPlatformDiscardTxBases = bopPlatformDiscardTxBases;
    }

    public Long getCount() {
        return count;
    }

    public Long getTotalPage() {
        return totalPage;
    }

    public BOPPlatformTxBase[] getBopPlatformDiscardTxBases() {
        return bopPlatformDiscardTxBases;
    }
}
