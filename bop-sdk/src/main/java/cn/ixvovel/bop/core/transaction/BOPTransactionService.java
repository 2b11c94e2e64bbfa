package cn.ixvovel.bop.core.transaction;

import cn.ixvovel.bop.model.request.BOPTransactionBatchGasSendRequest;
import cn.ixvovel.bop.model.request.BOPTransactionCacheDataRequest;
import cn.ixvovel.bop.model.request.BOPTransactionEvaluateFeeRequest;
import cn.ixvovel.bop.model.request.BOPTransactionGasSendRequest;
import cn.ixvovel.bop.model.request.BOPTransactionGetInfoRequest;
import cn.ixvovel.bop.model.request.BOPTransactionSerializeRequest;
import cn.ixvovel.bop.model.request.BOPTransactionSubmitRequest;
import cn.ixvovel.bop.model.request.operation.BaseOperation;
import cn.ixvovel.bop.model.response.BOPTransactionCacheDataResponse;
import cn.ixvovel.bop.model.response.BOPTransactionDeserializationResponse;
import cn.ixvovel.bop.model.response.BOPTransactionEvaluateFeeResponse;
import cn.ixvovel.bop.model.response.BOPTransactionGasSendResponse;
import cn.ixvovel.bop.model.response.BOPTransactionGetInfoResponse;
import cn.ixvovel.bop.model.response.BOPTransactionGetTxCacheSizeResponse;
import cn.ixvovel.bop.model.response.BOPTransactionSerializeResponse;
import cn.ixvovel.bop.model.response.BOPTransactionSubmitResponse;

import java.util.List;

/**
 * Interface for BOPTransaction
 */
public interface BOPTransactionService {

    /**
     * Single and batch gas sends return the same response type.
     */
    BOPTransactionGasSendResponse GasSend(BOPTransactionGasSendRequest request);

    /**
     * Batch form of GasSend. Its parameter is a separate batch request type, not a list of single
     * requests.
     */
    BOPTransactionGasSendResponse BatchGasSend(BOPTransactionBatchGasSendRequest batchRequest);

    /**
     * @param request {@link BOPTransactionSerializeRequest}
     * @return response: {@link BOPTransactionSerializeResponse}
     */
    BOPTransactionSerializeResponse Serializable(BOPTransactionSerializeRequest request);

    /**
     * @param serializedTransaction serialized transaction
     * @return response: {@link BOPTransactionDeserializationResponse}
     */
    BOPTransactionDeserializationResponse Deserialization(String serializedTransaction);

    /**
     * submit transaction to blockchain
     *
     * @param request {@link BOPTransactionSubmitRequest}
     * @return response: {@link BOPTransactionSubmitResponse}
     */
    BOPTransactionSubmitResponse SubmitTransaction(BOPTransactionSubmitRequest request);

    /**
     * Get fee
     *
     * @param request {@link BOPTransactionEvaluateFeeRequest}
     * @return response: {@link BOPTransactionEvaluateFeeResponse}
     */
    BOPTransactionEvaluateFeeResponse EvaluateFee(BOPTransactionEvaluateFeeRequest request);

    /**
     * Get fee in batch; each batch request corresponds to a transaction containing multiple operations
     *
     * @param request {@link BOPTransactionEvaluateFeeRequest}
     * @return response: {@link BOPTransactionEvaluateFeeResponse}
     */
    BOPTransactionEvaluateFeeResponse BatchEvaluateFee(BOPTransactionEvaluateFeeRequest request);

    /**
     * Get Transaction information
     *
     * @param request {@link BOPTransactionGetInfoRequest}
     * @return response: {@link BOPTransactionGetInfoResponse}
     */
    BOPTransactionGetInfoResponse GetTransactionInfo(BOPTransactionGetInfoRequest request);

    /**
     * Get the transaction cache data from cache
     *
     * @param request {@link BOPTransactionCacheDataRequest}
     * @return response: {@link BOPTransactionCacheDataResponse}
     */
    BOPTransactionCacheDataResponse GetTxCacheData(BOPTransactionCacheDataRequest request);

    /**
     * Get the capacity of the cache pool for transactions
     *
     * @return response: {@link BOPTransactionGetTxCacheSizeResponse}
     */
    BOPTransactionGetTxCacheSizeResponse GetTxCacheSize();

    /**
     * Builds a transaction from one operation and returns it as a String. The numeric parameters
     * are boxed types, so null can be passed.
     */
    public String radioTransaction(String sourceAddress, Long nonce, Long gasPrice, BaseOperation operation, Long gasLimit, String metadata, String feeCoin, Integer chainId);

    /**
     * Multi-operation form of radioTransaction. It takes the same sender, nonce, gas, metadata,
     * fee coin and chain id, with a list of operations instead of one.
     */
    public String radioBatchTransaction(String sourceAddress, Long nonce, Long gasPrice, List<? extends BaseOperation> operations, Long gasLimit, String metadata, String feeCoin, Integer chainId);
}
