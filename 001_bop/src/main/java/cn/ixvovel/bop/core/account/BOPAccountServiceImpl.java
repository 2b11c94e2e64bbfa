package cn.ixvovel.bop.core.account;

import cn.ixvovel.bop.model.request.BOPAccountBatchCreateRequest;
import cn.ixvovel.bop.model.request.BOPAccountCreateRequest;
import cn.ixvovel.bop.model.request.BOPAccountGetBalanceRequest;
import cn.ixvovel.bop.model.request.BOPAccountGetInfoRequest;
import cn.ixvovel.bop.model.request.BOPAccountGetMetadastaRequest;
import cn.ixvovel.bop.model.request.BOPAccountGetNonceRequest;
import cn.ixvovel.bop.model.request.BOPAccountGetPrivRequest;
import cn.ixvovel.bop.model.request.BOPAccountSetPrivRequest;
import cn.ixvovel.bop.model.response.BOPAccountCreateResponse;
import cn.ixvovel.bop.model.response.BOPAccountGetBalanceResponse;
import cn.ixvovel.bop.model.response.BOPAccountGetInfoResponse;
import cn.ixvovel.bop.model.response.BOPAccountGetMetadatasResponse;
import cn.ixvovel.bop.model.response.BOPAccountGetNonceResponse;
import cn.ixvovel.bop.model.response.BOPAccountGetPrivResponse;
import cn.ixvovel.bop.model.response.BOPAccountSetPrivResponse;

public class BOPAccountServiceImpl implements BOPAccountService {
    @Override
    public BOPAccountGetInfoResponse GetAccount(BOPAccountGetInfoRequest request) {
        throw new UnsupportedOperationException();
    }

    @Override
    public BOPAccountGetNonceResponse GetAccountNonce(BOPAccountGetNonceRequest request) {
        throw new UnsupportedOperationException();
    }

    @Override
    public BOPAccountGetBalanceResponse GetAccountBalance(BOPAccountGetBalanceRequest request) {
        throw new UnsupportedOperationException();
    }

    @Override
    public BOPAccountGetPrivResponse GetAccountPriv(BOPAccountGetPrivRequest request) {
        throw new UnsupportedOperationException();
    }

    @Override
    public BOPAccountGetMetadatasResponse GetAccountMetadata(BOPAccountGetMetadastaRequest request) {
        throw new UnsupportedOperationException();
    }

    @Override
    public BOPAccountCreateResponse CreateAccount(BOPAccountCreateRequest request) {
        throw new UnsupportedOperationException();
    }

    @Override
    public BOPAccountSetPrivResponse SetAccountPriv(BOPAccountSetPrivRequest request) {
        throw new UnsupportedOperationException();
    }

    @Override
    public BOPAccountCreateResponse BatchCreateAccount(BOPAccountBatchCreateRequest request) {
        throw new UnsupportedOperationException();
    }

    public static cn.ixvovel.protocol.adapter.Chain.Operation activate(cn.ixvovel.bop.model.request.operation.AccountActivateOperation o, String s) { throw new UnsupportedOperationException(); }
    public static cn.ixvovel.protocol.adapter.Chain.Operation accountSetPrivilege(cn.ixvovel.bop.model.request.operation.AccountSetPrivilegeOperation o) { throw new UnsupportedOperationException(); }
}
