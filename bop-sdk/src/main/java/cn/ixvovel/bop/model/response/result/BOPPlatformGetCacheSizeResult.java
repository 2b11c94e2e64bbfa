/*
 * Holds queue_size as a String, not a number, so callers must parse it before doing arithmetic.
 */
package cn.ixvovel.bop.model.response.result;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPPlatformGetCacheSizeResult {

    @JsonProperty("queue_size")
    private String queueSize;

    public void setQueueSize(String queueSize) {
        this.queueSize = queueSize;
    }

    public String getQueueSize() {
        return queueSize;
    }
}
