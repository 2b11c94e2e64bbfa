/*
 * Answers block queries against a ledger node's HTTP API, and every method follows the same path.
 * It checks that the shared General settings hold a URL and an API key, validates the request, and
 * builds the endpoint URL from General. It then fetches that URL with HttpUtils.httpGet, parses
 * the JSON into a response, and lets SdkError.checkErrorCode raise an SDKException for an error
 * reply. Three catch blocks turn any failure into a returned response instead of a thrown
 * exception. GetBlockLatestInfo, GetBlockInfo, GetBlockNumber and GetValidators return the parsed
 * reply as it is, while GetLeader and GetTxHashList read the parsed reply and fill a result of
 * their own.
 */
package cn.ixvovel.bop.core.block;

import cn.ixvovel.bop.common.General;
import cn.ixvovel.bop.common.TransactionEnvStore;
import cn.ixvovel.bop.exception.SDKException;
import cn.ixvovel.bop.exception.SdkError;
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
import cn.ixvovel.bop.model.response.BOPTransactionGetInfoResponse;
import cn.ixvovel.bop.model.response.result.BOPBlockGetInfoResult;
import cn.ixvovel.bop.model.response.result.BOPBlockGetLeaderResult;
import cn.ixvovel.bop.model.response.result.BOPBlockGetNumberResult;
import cn.ixvovel.bop.model.response.result.BOPBlockGetTxHashListResult;
import cn.ixvovel.bop.model.response.result.BOPBlockGetValidatorsResult;
import cn.ixvovel.bop.model.response.result.BOPTransactionGetInfoResult;
import cn.ixvovel.bop.utils.http.HttpUtils;
import cn.ixvovel.core.utils.JsonUtils;
import cn.ixvovel.encryption.utils.Tools;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

/**
 * Block queries over the ledger endpoints. Every public method returns a response and never
 * throws: failures are carried in its error code and description.
 */
public class BOPBlockServiceImpl implements BOPBlockService {

    /**
     * Method : latest block information
     *
     * @return
     */
    @Override
    public BOPBlockGetLatestInfoResponse GetBlockLatestInfo() {
        // The fresh response and empty result are what the catch blocks fill when a failure
        // happens before any reply is parsed, such as an unset URL or an HTTP exception.
        BOPBlockGetLatestInfoResponse bopBlockGetLatestInfoResponse = new BOPBlockGetLatestInfoResponse();
        BOPBlockGetInfoResult bopBlockGetInfoResult = new BOPBlockGetInfoResult();
        try {
            // Configuration is checked before anything else, so an unset URL is reported even when
            // the API key is also unset, and no request is sent in either case.
            if (Tools.isEmpty(General.getInstance().getUrl())) {
                throw new SDKException(SdkError.URL_EMPTY_ERROR);
            }

            if (Tools.isEmpty(General.getInstance().getApiKey())) {
                throw new SDKException(SdkError.APIKEY_EMPTY_ERROR);
            }

            // Without a seq the server answers with the latest closed ledger.
            String getInfoUrl = General.getInstance().blockGetLatestInfoUrl();
            String result = HttpUtils.getInstance().httpGet(getInfoUrl);
            // After this reassignment a server error code is written by the catch block onto this
            // parsed object, with the empty result passed in, rather than onto the response
            // created at the top.
            bopBlockGetLatestInfoResponse = JsonUtils.toJavaObject(result, BOPBlockGetLatestInfoResponse.class);
            // Raises SDKException carrying the server's code and description when the reply
            // reports an error, which jumps to the first catch below.
            SdkError.checkErrorCode(bopBlockGetLatestInfoResponse);
        } catch (SDKException apiException) {
            // Local validation failures and server error codes both arrive here, so the caller
            // reads either kind from the same code and description fields.
            Integer errorCode = apiException.getErrorCode();
            String errorDesc = apiException.getErrorDesc();
            bopBlockGetLatestInfoResponse.buildResponse(errorCode, errorDesc, bopBlockGetInfoResult);
        } catch (NoSuchAlgorithmException | KeyManagementException | NoSuchProviderException | IOException e) {
            // Key, algorithm, provider and I/O exceptions all collapse into one network error,
            // using the code and description SdkError holds for it.
            bopBlockGetLatestInfoResponse.buildResponse(SdkError.CONNECT_NETWORK_ERROR, bopBlockGetInfoResult);
        } catch (Exception e) {
            // Any other exception, for example one thrown while parsing the reply, becomes
            // SYSTEM_ERROR with the exception's own message, which may be null.
            bopBlockGetLatestInfoResponse.buildResponse(SdkError.SYSTEM_ERROR.getCode(), e.getMessage(), bopBlockGetInfoResult);
        }
        return bopBlockGetLatestInfoResponse;
    }

    /**
     * Method : information of the block at the given height
     *
     * @param bopBlockGetInfoRequest
     * @return
     */
    @Override
    public BOPBlockGetInfoResponse GetBlockInfo(BOPBlockGetInfoRequest bopBlockGetInfoRequest) {
        BOPBlockGetInfoResponse bopBlockGetInfoResponse = new BOPBlockGetInfoResponse();
        BOPBlockGetInfoResult bopBlockGetInfoResult = new BOPBlockGetInfoResult();
        try {
            if (Tools.isEmpty(General.getInstance().getUrl())) {
                throw new SDKException(SdkError.URL_EMPTY_ERROR);
            }

            if (Tools.isEmpty(General.getInstance().getApiKey())) {
                throw new SDKException(SdkError.APIKEY_EMPTY_ERROR);
            }

            // A null request is rejected here, before any getter is called on it.
            if (Tools.isEmpty(bopBlockGetInfoRequest)) {
                throw new SDKException(SdkError.REQUEST_NULL_ERROR);
            }

            // Block heights start at 1.
            Long blockNumber = bopBlockGetInfoRequest.getBlockNumber();
            // The emptiness test comes first so that a null height never reaches the unboxing
            // comparison; a height of 0 or -5 is rejected, and 1 and above pass.
            if (Tools.isEmpty(blockNumber) || blockNumber < 1) {
                throw new SDKException(SdkError.INVALID_BLOCKNUMBER_ERROR);
            }

            // Passing false asks for the block without its leader; GetLeader calls the same URL
            // builder with true.
            String getInfoUrl = General.getInstance().blockGetInfoUrl(blockNumber, false);
            String result = HttpUtils.getInstance().httpGet(getInfoUrl);
            bopBlockGetInfoResponse = JsonUtils.toJavaObject(result, BOPBlockGetInfoResponse.class);
            SdkError.checkErrorCode(bopBlockGetInfoResponse);
        } catch (SDKException apiException) {
            Integer errorCode = apiException.getErrorCode();
            String errorDesc = apiException.getErrorDesc();
            bopBlockGetInfoResponse.buildResponse(errorCode, errorDesc, bopBlockGetInfoResult);
        } catch (NoSuchAlgorithmException | KeyManagementException | NoSuchProviderException | IOException e) {
            bopBlockGetInfoResponse.buildResponse(SdkError.CONNECT_NETWORK_ERROR, bopBlockGetInfoResult);
        } catch (Exception e) {
            bopBlockGetInfoResponse.buildResponse(SdkError.SYSTEM_ERROR.getCode(), e.getMessage(), bopBlockGetInfoResult);
        }
        return bopBlockGetInfoResponse;
    }

    /**
     * Method : latest block height
     *
     * @return
     */
    @Override
    public BOPBlockGetNumberResponse GetBlockNumber() {
        BOPBlockGetNumberResponse bopBlockGetNumberResponse = new BOPBlockGetNumberResponse();
        BOPBlockGetNumberResult bopBlockGetNumberResult = new BOPBlockGetNumberResult();
        try {
            if (Tools.isEmpty(General.getInstance().getUrl())) {
                throw new SDKException(SdkError.URL_EMPTY_ERROR);
            }

            if (Tools.isEmpty(General.getInstance().getApiKey())) {
                throw new SDKException(SdkError.APIKEY_EMPTY_ERROR);
            }

            // The height is read from result.header.seq of the latest ledger.
            String getNumberUrl = General.getInstance().blockGetNumberUrl();
            String result = HttpUtils.getInstance().httpGet(getNumberUrl);
            bopBlockGetNumberResponse = JsonUtils.toJavaObject(result, BOPBlockGetNumberResponse.class);
            // The block height is whatever the parsed reply holds; no local check is made on its
            // value.
            SdkError.checkErrorCode(bopBlockGetNumberResponse);
        } catch (SDKException apiException) {
            Integer errorCode = apiException.getErrorCode();
            String errorDesc = apiException.getErrorDesc();
            bopBlockGetNumberResponse.buildResponse(errorCode, errorDesc, bopBlockGetNumberResult);
        } catch (NoSuchAlgorithmException | KeyManagementException | NoSuchProviderException | IOException e) {
            bopBlockGetNumberResponse.buildResponse(SdkError.CONNECT_NETWORK_ERROR, bopBlockGetNumberResult);
        } catch (Exception e) {
            bopBlockGetNumberResponse.buildResponse(SdkError.SYSTEM_ERROR.getCode(), e.getMessage(), bopBlockGetNumberResult);
        }
        return bopBlockGetNumberResponse;
    }

    /**
     * Method : validators of the given block, or of the latest block when no height is given
     *
     * @param bopBlockGetValidatorsRequest
     * @return
     */
    @Override
    public BOPBlockGetValidatorsResponse GetValidators(BOPBlockGetValidatorsRequest bopBlockGetValidatorsRequest) {
        BOPBlockGetValidatorsResponse bopBlockGetValidatorsResponse = new BOPBlockGetValidatorsResponse();
        BOPBlockGetValidatorsResult bopBlockGetValidatorsResult = new BOPBlockGetValidatorsResult();
        try {
            if (Tools.isEmpty(General.getInstance().getUrl())) {
                throw new SDKException(SdkError.URL_EMPTY_ERROR);
            }

            if (Tools.isEmpty(General.getInstance().getApiKey())) {
                throw new SDKException(SdkError.APIKEY_EMPTY_ERROR);
            }

            if (Tools.isEmpty(bopBlockGetValidatorsRequest)) {
                throw new SDKException(SdkError.REQUEST_NULL_ERROR);
            }

            // A missing height selects the latest ledger. A given height must be at least 1.
            Long blockNumber = bopBlockGetValidatorsRequest.getBlockNumber();
            String getValidatorsUrl;
            // The emptiness test must come before the < 1 test, since comparing a null Long would
            // unbox it and throw. Example: null selects the latest-validators URL, 0 gives
            // INVALID_BLOCKNUMBER_ERROR, and 12 builds the URL for block 12.
            if (Tools.isEmpty(blockNumber)) {
                getValidatorsUrl = General.getInstance().blockGetLatestValidatorsUrl();
            } else {
                if (blockNumber < 1) {
                    throw new SDKException(SdkError.INVALID_BLOCKNUMBER_ERROR);
                }
                getValidatorsUrl = General.getInstance().blockGetValidatorsUrl(blockNumber);
            }

            String result = HttpUtils.getInstance().httpGet(getValidatorsUrl);
            // The server also sends the ledger header. Only the validators are kept.
            bopBlockGetValidatorsResponse = JsonUtils.toJavaObject(result, BOPBlockGetValidatorsResponse.class);
            SdkError.checkErrorCode(bopBlockGetValidatorsResponse);
        } catch (SDKException apiException) {
            Integer errorCode = apiException.getErrorCode();
            String errorDesc = apiException.getErrorDesc();
            bopBlockGetValidatorsResponse.buildResponse(errorCode, errorDesc, bopBlockGetValidatorsResult);
        } catch (NoSuchAlgorithmException | KeyManagementException | NoSuchProviderException | IOException e) {
            bopBlockGetValidatorsResponse.buildResponse(SdkError.CONNECT_NETWORK_ERROR, bopBlockGetValidatorsResult);
        } catch (Exception e) {
            bopBlockGetValidatorsResponse.buildResponse(SdkError.SYSTEM_ERROR.getCode(), e.getMessage(), bopBlockGetValidatorsResult);
        }
        return bopBlockGetValidatorsResponse;
    }

    /**
     * Method : leader node of the given block
     *
     * @param bopBlockGetLeaderRequest
     * @return
     */
    @Override
    public BOPBlockGetLeaderResponse GetLeader(BOPBlockGetLeaderRequest bopBlockGetLeaderRequest) {
        BOPBlockGetLeaderResponse bopBlockGetLeaderResponse = new BOPBlockGetLeaderResponse();
        BOPBlockGetLeaderResult bopBlockGetLeaderResult = new BOPBlockGetLeaderResult();
        try {
            if (Tools.isEmpty(General.getInstance().getUrl())) {
                throw new SDKException(SdkError.URL_EMPTY_ERROR);
            }

            if (Tools.isEmpty(General.getInstance().getApiKey())) {
                throw new SDKException(SdkError.APIKEY_EMPTY_ERROR);
            }

            if (Tools.isEmpty(bopBlockGetLeaderRequest)) {
                throw new SDKException(SdkError.REQUEST_NULL_ERROR);
            }

            Long blockNumber = bopBlockGetLeaderRequest.getBlockNumber();
            // Same range rule as GetBlockInfo: a missing height or one below 1 is rejected before
            // any request is sent.
            if (Tools.isEmpty(blockNumber) || blockNumber < 1) {
                throw new SDKException(SdkError.INVALID_BLOCKNUMBER_ERROR);
            }

            // The leader comes with the block information when with_leader is asked for.
            String getInfoUrl = General.getInstance().blockGetInfoUrl(blockNumber, true);
            String result = HttpUtils.getInstance().httpGet(getInfoUrl);
            // Parsed as a block-info reply rather than a leader reply, because the leader arrives
            // inside the block information.
            BOPBlockGetInfoResponse bopBlockGetInfoResponse = JsonUtils.toJavaObject(result, BOPBlockGetInfoResponse.class);
            SdkError.checkErrorCode(bopBlockGetInfoResponse);

            BOPBlockGetInfoResult bopBlockGetInfoResult = bopBlockGetInfoResponse.getResult();
            // A reply without a result still counts as success, with the leader left unset in the
            // returned result.
            if (!Tools.isEmpty(bopBlockGetInfoResult)) {
                bopBlockGetLeaderResult.setLeader(bopBlockGetInfoResult.getLeader());
            }
            // SUCCESS is set explicitly because this response object is built here, not parsed
            // from the server.
            bopBlockGetLeaderResponse.buildResponse(SdkError.SUCCESS, bopBlockGetLeaderResult);
        } catch (SDKException apiException) {
            Integer errorCode = apiException.getErrorCode();
            String errorDesc = apiException.getErrorDesc();
            bopBlockGetLeaderResponse.buildResponse(errorCode, errorDesc, bopBlockGetLeaderResult);
        } catch (NoSuchAlgorithmException | KeyManagementException | NoSuchProviderException | IOException e) {
            bopBlockGetLeaderResponse.buildResponse(SdkError.CONNECT_NETWORK_ERROR, bopBlockGetLeaderResult);
        } catch (Exception e) {
            bopBlockGetLeaderResponse.buildResponse(SdkError.SYSTEM_ERROR.getCode(), e.getMessage(), bopBlockGetLeaderResult);
        }
        return bopBlockGetLeaderResponse;
    }

    /**
     * Method : hashes of the transactions in the given block
     *
     * @param bopBlockGetTxHashListRequest
     * @return
     */
    @Override
    public BOPBlockGetTxHashListResponse GetTxHashList(BOPBlockGetTxHashListRequest bopBlockGetTxHashListRequest) {
        BOPBlockGetTxHashListResponse bopBlockGetTxHashListResponse = new BOPBlockGetTxHashListResponse();
        BOPBlockGetTxHashListResult bopBlockGetTxHashListResult = new BOPBlockGetTxHashListResult();
        try {
            if (Tools.isEmpty(General.getInstance().getUrl())) {
                throw new SDKException(SdkError.URL_EMPTY_ERROR);
            }

            if (Tools.isEmpty(General.getInstance().getApiKey())) {
                throw new SDKException(SdkError.APIKEY_EMPTY_ERROR);
            }

            if (Tools.isEmpty(bopBlockGetTxHashListRequest)) {
                throw new SDKException(SdkError.REQUEST_NULL_ERROR);
            }

            Long blockNumber = bopBlockGetTxHashListRequest.getBlockNumber();
            if (Tools.isEmpty(blockNumber) || blockNumber < 1) {
                throw new SDKException(SdkError.INVALID_BLOCKNUMBER_ERROR);
            }

            // The block's transactions are read from the transaction history of that ledger.
            String getTransactionsUrl = General.getInstance().blockGetTransactionsUrl(blockNumber);
            String result = HttpUtils.getInstance().httpGet(getTransactionsUrl);
            // The reply has the shape of a transaction-history response, so it is parsed with that
            // type and only its transactions array is read from it.
            BOPTransactionGetInfoResponse bopTransactionGetInfoResponse = JsonUtils.toJavaObject(result, BOPTransactionGetInfoResponse.class);
            SdkError.checkErrorCode(bopTransactionGetInfoResponse);

            // Only the hashes are kept, in the order the server lists them. No transactions gives
            // an empty array.
            TransactionEnvStore[] transactions = null;
            BOPTransactionGetInfoResult bopTransactionGetInfoResult = bopTransactionGetInfoResponse.getResult();
            if (!Tools.isEmpty(bopTransactionGetInfoResult)) {
                transactions = bopTransactionGetInfoResult.getTransactions();
            }
            // A missing result, a missing array or an empty one all give txCount 0 and so an empty
            // hash array; with three transactions the array holds their three hashes at indexes 0
            // to 2.
            int txCount = Tools.isEmpty(transactions) ? 0 : transactions.length;
            String[] txHashList = new String[txCount];
            for (int i = 0; i < txCount; i++) {
                txHashList[i] = transactions[i].getHash();
            }
            bopBlockGetTxHashListResult.setTxHashList(txHashList);
            // Success is set only after the hash array is complete, so a partial list is never
            // returned as a success.
            bopBlockGetTxHashListResponse.buildResponse(SdkError.SUCCESS, bopBlockGetTxHashListResult);
        } catch (SDKException apiException) {
            Integer errorCode = apiException.getErrorCode();
            String errorDesc = apiException.getErrorDesc();
            bopBlockGetTxHashListResponse.buildResponse(errorCode, errorDesc, bopBlockGetTxHashListResult);
        } catch (NoSuchAlgorithmException | KeyManagementException | NoSuchProviderException | IOException e) {
            bopBlockGetTxHashListResponse.buildResponse(SdkError.CONNECT_NETWORK_ERROR, bopBlockGetTxHashListResult);
        } catch (Exception e) {
            bopBlockGetTxHashListResponse.buildResponse(SdkError.SYSTEM_ERROR.getCode(), e.getMessage(), bopBlockGetTxHashListResult);
        }
        return bopBlockGetTxHashListResponse;
    }
}
