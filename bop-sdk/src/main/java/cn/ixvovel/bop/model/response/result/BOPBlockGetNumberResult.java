/*
 * Wraps only a BlockNumber read from the JSON key header, the same key that BOPBlockGetInfoResult
 * maps to a full BlockHeader.
 */
package cn.ixvovel.bop.model.response.result;

import cn.ixvovel.bop.model.response.result.data.BlockNumber;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPBlockGetNumberResult {
    @JsonProperty("header")
    private BlockNumber header;

    public void setHeader(BlockNumber header) {
        this.header = header;
    }

    public BlockNumber getHeader() {
        return header;
    }
}
