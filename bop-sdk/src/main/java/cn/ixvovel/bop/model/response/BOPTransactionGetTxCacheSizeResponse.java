/*
 * Reports the transaction cache queue size along with the inherited error fields. Unlike its
 * siblings, it stores a plain Long bound from "queue_size" instead of a result object.
 */
package cn.ixvovel.bop.model.response;

import cn.ixvovel.bop.exception.SdkError;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPTransactionGetTxCacheSizeResponse extends BOPBaseResponse {

    @JsonProperty("queue_size")
    private Long queueSize;

    /**
     * Sets code and description from sdkError and stores queueSize as given, so a null leaves the
     * size unknown.
     */
    public void buildResponse(SdkError sdkError, Long queueSize) {
        this.errorCode = sdkError.getCode();
        this.errorDesc = sdkError.getDescription();
        this.queueSize = queueSize;
    }

    public void buildResponse(int errorCode, String errorDesc, Long queueSize) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.queueSize = queueSize;
    }

    public void setQueueSize(Long queueSize) {
        this.queueSize = queueSize;
    }

    public Long getQueueSize() {
        return this.queueSize;
    }
}
