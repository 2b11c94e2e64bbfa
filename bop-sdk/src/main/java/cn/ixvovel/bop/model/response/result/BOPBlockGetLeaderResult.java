/*
 * Holds the leader of a block, taken from the JSON key "leader"; the field is null if the response
 * omits it.
 */
package cn.ixvovel.bop.model.response.result;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 区块的出块节点
 */
public class BOPBlockGetLeaderResult {

    @JsonProperty("leader")
    private String leader;

    public void setLeader(String leader) {
        this.leader = leader;
    }

    public String getLeader() {
        return leader;
    }
}
