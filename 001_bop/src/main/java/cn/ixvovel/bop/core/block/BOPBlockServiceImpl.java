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

public class BOPBlockServiceImpl implements BOPBlockService {
    @Override
    public BOPBlockGetLatestInfoResponse GetBlockLatestInfo() {
        throw new UnsupportedOperationException();
    }

    @Override
    public BOPBlockGetInfoResponse GetBlockInfo(BOPBlockGetInfoRequest request) {
        throw new UnsupportedOperationException();
    }

    @Override
    public BOPBlockGetNumberResponse GetBlockNumber() {
        throw new UnsupportedOperationException();
    }

    @Override
    public BOPBlockGetValidatorsResponse GetValidators(BOPBlockGetValidatorsRequest request) {
        throw new UnsupportedOperationException();
    }

    @Override
    public BOPBlockGetLeaderResponse GetLeader(BOPBlockGetLeaderRequest request) {
        throw new UnsupportedOperationException();
    }

    @Override
    public BOPBlockGetTxHashListResponse GetTxHashList(BOPBlockGetTxHashListRequest request) {
        throw new UnsupportedOperationException();
    }

}
