/*
 * Maps block info: the BlockHeader under header, the ledger_length count, and the leader string,
 * each exposed through plain accessors.
 */
package cn.ixvovel.bop.model.response.result;

import cn.ixvovel.bop.model.response.result.data.BlockHeader;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPBlockGetInfoResult {
    @JsonProperty("header")
    private BlockHeader header;

    /**
     * Read from snake_case ledger_length; a Long, so it stays null when the response omits the
     * key.
     */
    @JsonProperty("ledger_length")
    private Long ledgerLength;

    @JsonProperty("leader")
    private String leader;

    public void setHeader(BlockHeader header) {
        this.header = header;
    }

    public void setLedgerLength(Long ledgerLength) {
        this.ledgerLength = ledgerLength;
    }

    public void setLeader(String leader) {
        this.leader = leader;
    }

    public BlockHeader getHeader() {
        return header;
    }

    public Long getLedgerLength() {
        return ledgerLength;
    }

    public String getLeader() {
        return leader;
    }
}
