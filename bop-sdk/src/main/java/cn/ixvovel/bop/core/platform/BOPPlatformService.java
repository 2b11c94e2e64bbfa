package cn.ixvovel.bop.core.platform;

import cn.ixvovel.bop.model.request.BOPPlatformGetCacheTxRequest;
import cn.ixvovel.bop.model.request.BOPPlatformGetDiscardTxRequest;
import cn.ixvovel.bop.model.request.BOPPlatformGetTxListRequest;
import cn.ixvovel.bop.model.request.BOPPlatformPermitApplyRequest;
import cn.ixvovel.bop.model.request.BOPPlatformPermitDetailRequest;
import cn.ixvovel.bop.model.request.BOPPlatformPermitStatusRequest;
import cn.ixvovel.bop.model.response.BOPPlatformGetCacheSizeResponse;
import cn.ixvovel.bop.model.response.BOPPlatformGetCacheTxResponse;
import cn.ixvovel.bop.model.response.BOPPlatformGetDiscardTxResponse;
import cn.ixvovel.bop.model.response.BOPPlatformGetTxListResponse;
import cn.ixvovel.bop.model.response.BOPPlatformPermitApplyResponse;
import cn.ixvovel.bop.model.response.BOPPlatformPermitDetailResponse;
import cn.ixvovel.bop.model.response.BOPPlatformPermitStatusResponse;

/**
 * Interface for BOPPlatform
 */
public interface BOPPlatformService {

    /**
     * Apply for a permit
     *
     * @param request {@link BOPPlatformPermitApplyRequest}
     * @return response: {@link BOPPlatformPermitApplyResponse}
     */
    BOPPlatformPermitApplyResponse PermitApply(BOPPlatformPermitApplyRequest request);

    /**
     * Get permit status
     *
     * @param request {@link BOPPlatformPermitStatusRequest}
     * @return response: {@link BOPPlatformPermitStatusResponse}
     */
    BOPPlatformPermitStatusResponse PermitStatus(BOPPlatformPermitStatusRequest request);

    /**
     * View permit details
     *
     * @param request {@link BOPPlatformPermitDetailRequest}
     * @return response: {@link BOPPlatformPermitDetailResponse}
     */
    BOPPlatformPermitDetailResponse PermitDetail(BOPPlatformPermitDetailRequest request);

    /**
     * Get transaction list
     *
     * @param request {@link BOPPlatformGetTxListRequest}
     * @return response: {@link BOPPlatformGetTxListResponse}
     */
    BOPPlatformGetTxListResponse GetTransactionList(BOPPlatformGetTxListRequest request);

    /**
     * Get cache transaction
     *
     * @param request {@link BOPPlatformGetCacheTxRequest}
     * @return response: {@link BOPPlatformGetCacheTxResponse}
     */
    BOPPlatformGetCacheTxResponse GetCacheTransaction(BOPPlatformGetCacheTxRequest request);

    /**
     * Get discard transaction
     *
     * @param request {@link BOPPlatformGetDiscardTxRequest}
     * @return response: {@link BOPPlatformGetDiscardTxResponse}
     */
    BOPPlatformGetDiscardTxResponse GetDiscardTransaction(BOPPlatformGetDiscardTxRequest request);

    /**
     * Get the size of transaction cache
     *
     * @return response: {@link BOPPlatformGetCacheSizeResponse}
     */
    BOPPlatformGetCacheSizeResponse GetTxCacheSize();
}
