/*
 * Holds a single queue size that Jackson binds from the JSON key "queue_size". It has no error
 * fields and no buildResponse, so the value stays null until set.
 */
package cn.ixvovel.bop.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPPlatformGetCacheSizeResponse {

    @JsonProperty("queue_size")
    Long queue_size;

    public BOPPlatformGetCacheSizeResponse() {
    }

    public void setQueue_size(Long queue_size) {
        this.queue_size = queue_size;
    }

    public Long getQueue_size() {
        return queue_size;
    }
}
