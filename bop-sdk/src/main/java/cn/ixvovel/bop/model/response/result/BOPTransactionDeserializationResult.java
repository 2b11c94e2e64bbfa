/*
 * Adds a remarks field, bound to the JSON key "remarks", to everything it inherits from
 * Transaction. One object therefore carries both the decoded transaction and its text.
 */
package cn.ixvovel.bop.model.response.result;

import cn.ixvovel.bop.common.Transaction;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 反序列化后的交易；remarks 为交易 metadata 按 UTF-8 解出的文本
 */
public class BOPTransactionDeserializationResult extends Transaction {

    @JsonProperty("remarks")
    private String remarks;

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRemarks() {
        return remarks;
    }
}
