/*
 * Response for the cached-transaction query, extending the base response with a result payload and
 * an incoming time that Jackson binds from the result and incoming_time keys. Either buildResponse
 * overload fills the inherited error fields and the result together, while incomingTime is set
 * only through its setter.
 */
package cn.ixvovel.bop.model.response;

import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.response.result.BOPGetCacheTxResult;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 获取缓存池中的交易
 * <p>
 * Get transactions in the transaction pool
 */
public class BOPGetCacheTxResponse extends BOPBaseResponse {

    /**
     * 缓存池中的交易数据
     */
    @JsonProperty(value = "result")
    BOPGetCacheTxResult result;

    /**
     * 交易到达平台的时间
     */
    @JsonProperty(value = "incoming_time")
    Long incomingTime;

    /**
     * Copies code and description from the SdkError into the inherited errorCode and errorDesc,
     * leaving incomingTime unchanged.
     */
    public void buildResponse(SdkError sdkError, BOPGetCacheTxResult result) {
        this.errorCode = sdkError.getCode();
        this.errorDesc = sdkError.getDescription();
        this.result = result;
    }

    /**
     * Same as the overload above, but takes a raw code and description instead of an SdkError.
     */
    public void buildResponse(int errorCode, String errorDesc, BOPGetCacheTxResult result) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.result = result;
    }

    public void setResult(BOPGetCacheTxResult result) {
        this.result = result;
    }

    public void setIncomingTime(Long incomingTime) {
        this.incomingTime = incomingTime;
    }

    public BOPGetCacheTxResult getResult() {
        return result;
    }

    public Long getIncomingTime() {
        return incomingTime;
    }
}
