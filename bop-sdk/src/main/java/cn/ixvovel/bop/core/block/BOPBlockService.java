/*
 * Declares block queries as typed request and response pairs. Two of the queries need no input and
 * take no argument.
 */
package cn.ixvovel.bop.core.block;

import cn.ixvovel.bop.model.request.BOPBlockGetInfoRequest;
import cn.ixvovel.bop.model.request.BOPBlockGetLeaderRequest;
import cn.ixvovel.bop.model.request.BOPBlockGetTxHashListRequest;
import cn.ixvovel.bop.model.request.BOPBlockGetValidatorsRequest;
import cn.ixvovel.bop.model.response.BOPBlockGetInfoResponse;
import cn.ixvovel.bop.model.response.BOPBlockGetLatestInfoResponse;
import cn.ixvovel.bop.model.response.BOPBlockGetLeaderResponse;
import cn.ixvovel.bop.model.response.BOPBlockGetNumberResponse;
import cn.ixvovel.bop.model.response.BOPBlockGetTxHashListResponse;
import cn.ixvovel.bop.model.response.BOPBlockGetValidatorsResponse;

public interface BOPBlockService {
    /**
     * Takes no request, so the caller cannot choose a block here; GetBlockInfo is the variant that
     * takes a request.
     */
    BOPBlockGetLatestInfoResponse GetBlockLatestInfo();

    BOPBlockGetInfoResponse GetBlockInfo(BOPBlockGetInfoRequest request);

    /**
     * Like GetBlockLatestInfo, this call has no parameters.
     */
    BOPBlockGetNumberResponse GetBlockNumber();

    BOPBlockGetValidatorsResponse GetValidators(BOPBlockGetValidatorsRequest request);

    BOPBlockGetLeaderResponse GetLeader(BOPBlockGetLeaderRequest request);

    BOPBlockGetTxHashListResponse GetTxHashList(BOPBlockGetTxHashListRequest request);
}
