/*
 * Holds the string array under the JSON key txHashList, a camelCase key unlike snake_case keys
 * such as ledger_length elsewhere.
 */
package cn.ixvovel.bop.model.response.result;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPBlockGetTxHashListResult {
    @JsonProperty("txHashList")
    private String[] txHashList;

    public void setTxHashList(String[] txHashList) {
        this.txHashList = txHashList;
    }

    public String[] getTxHashList() {
        return txHashList;
    }
}
