/*
 * Declares the account operations as one method per action, each taking its own request object and
 * returning a typed response object. Only signatures are given, so all behaviour, including how
 * errors reach the caller, comes from the implementing class.
 */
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

public interface BOPAccountService {
    BOPAccountGetInfoResponse GetAccount(BOPAccountGetInfoRequest request);
    BOPAccountGetNonceResponse GetAccountNonce(BOPAccountGetNonceRequest request);
    BOPAccountGetBalanceResponse GetAccountBalance(BOPAccountGetBalanceRequest request);
    BOPAccountGetPrivResponse GetAccountPriv(BOPAccountGetPrivRequest request);
    BOPAccountGetMetadatasResponse GetAccountMetadata(BOPAccountGetMetadastaRequest request);
    /**
     * Creation of a single account and creation in batch share one response type.
     */
    BOPAccountCreateResponse CreateAccount(BOPAccountCreateRequest request);
    BOPAccountSetPrivResponse SetAccountPriv(BOPAccountSetPrivRequest request);
    /**
     * Returns the same type as CreateAccount, so one code path can read the result of either call,
     * whether the request held one account or several.
     */
    BOPAccountCreateResponse BatchCreateAccount(BOPAccountBatchCreateRequest request);
}
