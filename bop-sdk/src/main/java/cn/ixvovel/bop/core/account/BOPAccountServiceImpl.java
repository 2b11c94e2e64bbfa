/*
 * Account queries check the configured URL and API key, the request and the address, then GET the
 * account-info or metadata URL, parse the JSON reply and pass it through SdkError.checkErrorCode;
 * the nonce, balance and privilege queries share getAccountBase and copy one part of its result
 * into a fresh result. The three write methods validate the request, default fee limit and gas
 * price, normalize the nonce type, wrap the change in an SDK operation and hand it to
 * BOPTransactionServiceImpl, whose returned hash becomes the result. The static activate and
 * accountSetPrivilege turn such operations into Chain.Operation protobuf messages, the latter
 * sharing checkPrivilege with SetAccountPriv.
 */
package cn.ixvovel.bop.core.account;

import cn.ixvovel.bop.common.General;
import cn.ixvovel.bop.common.OperationTypeThreshold;
import cn.ixvovel.bop.common.Signer;
import cn.ixvovel.bop.core.transaction.BOPTransactionServiceImpl;
import cn.ixvovel.bop.exception.SDKException;
import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.request.BOPAccountBatchCreateRequest;
import cn.ixvovel.bop.model.request.BOPAccountCreateRequest;
import cn.ixvovel.bop.model.request.BOPAccountGetBalanceRequest;
import cn.ixvovel.bop.model.request.BOPAccountGetInfoRequest;
import cn.ixvovel.bop.model.request.BOPAccountGetMetadastaRequest;
import cn.ixvovel.bop.model.request.BOPAccountGetNonceRequest;
import cn.ixvovel.bop.model.request.BOPAccountGetPrivRequest;
import cn.ixvovel.bop.model.request.BOPAccountSetPrivRequest;
import cn.ixvovel.bop.model.request.operation.AccountActivateOperation;
import cn.ixvovel.bop.model.request.operation.AccountSetPrivilegeOperation;
import cn.ixvovel.bop.model.response.BOPAccountCreateResponse;
import cn.ixvovel.bop.model.response.BOPAccountGetBalanceResponse;
import cn.ixvovel.bop.model.response.BOPAccountGetInfoResponse;
import cn.ixvovel.bop.model.response.BOPAccountGetMetadatasResponse;
import cn.ixvovel.bop.model.response.BOPAccountGetNonceResponse;
import cn.ixvovel.bop.model.response.BOPAccountGetPrivResponse;
import cn.ixvovel.bop.model.response.BOPAccountSetPrivResponse;
import cn.ixvovel.bop.model.response.result.BOPAccountCreateAccountResult;
import cn.ixvovel.bop.model.response.result.BOPAccountGetBalanceResult;
import cn.ixvovel.bop.model.response.result.BOPAccountGetInfoResult;
import cn.ixvovel.bop.model.response.result.BOPAccountGetMetadataResult;
import cn.ixvovel.bop.model.response.result.BOPAccountGetNonceResult;
import cn.ixvovel.bop.model.response.result.BOPAccountPrivResult;
import cn.ixvovel.bop.model.response.result.BOPAccountSetPrivResult;
import cn.ixvovel.bop.utils.http.HttpUtils;
import cn.ixvovel.core.common.Constant;
import cn.ixvovel.core.utils.JsonUtils;
import cn.ixvovel.encryption.key.PublicKeyManager;
import cn.ixvovel.encryption.utils.Tools;
import cn.ixvovel.protocol.adapter.Chain;

import com.google.protobuf.ByteString;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.List;

/**
 * class : Account class. Every public method returns a response object and never throws: failures
 * are carried in its error code and description.
 */
public class BOPAccountServiceImpl implements BOPAccountService {

    /**
     * Longest metadata key accepted by GetAccountMetadata.
     */
    private static final int METADATA_KEY_MAX_LENGTH = 1024;

    /**
     * Most operations a batch creation may carry.
     */
    private static final int BATCH_OPERATIONS_MAX = 100;

    /**
     * Method : Get account information
     *
     * @param bopAccountGetInfoRequest
     * @return
     */
    @Override
    public BOPAccountGetInfoResponse GetAccount(BOPAccountGetInfoRequest bopAccountGetInfoRequest) {
        // Both objects are created before the try, so every catch below has a response to fill and
        // an empty result to attach.
        BOPAccountGetInfoResponse bopAccountGetInfoResponse = new BOPAccountGetInfoResponse();
        BOPAccountGetInfoResult bopAccountGetInfoResult = new BOPAccountGetInfoResult();
        try {
            // Checks run in this order and the first failure decides the code: with no URL
            // configured and a null request, the caller gets URL_EMPTY_ERROR, not
            // REQUEST_NULL_ERROR.
            if (Tools.isEmpty(General.getInstance().getUrl())) {
                throw new SDKException(SdkError.URL_EMPTY_ERROR);
            }

            if (Tools.isEmpty(General.getInstance().getApiKey())) {
                throw new SDKException(SdkError.APIKEY_EMPTY_ERROR);
            }

            if (Tools.isEmpty(bopAccountGetInfoRequest)) {
                throw new SDKException(SdkError.REQUEST_NULL_ERROR);
            }

            String address = bopAccountGetInfoRequest.getAddress();
            // The address is validated before any URL is built, so a malformed address never
            // reaches the network.
            if (!PublicKeyManager.isAddressValid(address)) {
                throw new SDKException(SdkError.INVALID_ADDRESS_ERROR);
            }

            String getInfoUrl = General.getInstance().accountGetInfoUrl(address);
            // The HTTP call is where the four checked exceptions caught below can arise, from TLS
            // setup or from I/O.
            String result = HttpUtils.getInstance().httpGet(getInfoUrl);
            // The server's reply replaces the empty response created above. If the request or
            // parsing throws first, that empty instance is the one that receives the error.
            bopAccountGetInfoResponse = JsonUtils.toJavaObject(result, BOPAccountGetInfoResponse.class);
            // If this check throws, the parsed reply has already replaced the empty response, so
            // the catch builds the error onto the server's object rather than the one made before
            // the try.
            SdkError.checkErrorCode(bopAccountGetInfoResponse);
        } catch (SDKException apiException) {
            // getAccountBase throws SDKException without declaring it, so it is unchecked; this
            // catch must stay ahead of catch (Exception) or every validation and server error
            // would be reported as SYSTEM_ERROR.
            Integer errorCode = apiException.getErrorCode();
            String errorDesc = apiException.getErrorDesc();
            bopAccountGetInfoResponse.buildResponse(errorCode, errorDesc, bopAccountGetInfoResult);
        } catch (NoSuchAlgorithmException | KeyManagementException | NoSuchProviderException | IOException e) {
            // The cause is dropped: all four network-level exceptions give the same
            // CONNECT_NETWORK_ERROR with an empty result.
            bopAccountGetInfoResponse.buildResponse(SdkError.CONNECT_NETWORK_ERROR, bopAccountGetInfoResult);
        } catch (Exception e) {
            // Any other exception, such as a runtime failure while mapping JSON, is reported as
            // SYSTEM_ERROR with the exception's message, which may be null.
            bopAccountGetInfoResponse.buildResponse(SdkError.SYSTEM_ERROR.getCode(), e.getMessage(), bopAccountGetInfoResult);
        }
        return bopAccountGetInfoResponse;
    }

    /**
     * Method : Get account nonce. The transaction service reads it to number the next
     * transaction, so a server error is returned with the server's own code.
     *
     * @param bopAccountGetNonceRequest
     * @return
     */
    @Override
    public BOPAccountGetNonceResponse GetAccountNonce(BOPAccountGetNonceRequest bopAccountGetNonceRequest) {
        // Unlike GetAccount, this response is never replaced by the server's object; it is filled
        // only from the fields copied below.
        BOPAccountGetNonceResponse bopAccountGetNonceResponse = new BOPAccountGetNonceResponse();
        BOPAccountGetNonceResult bopAccountGetNonceResult = new BOPAccountGetNonceResult();
        try {
            if (Tools.isEmpty(General.getInstance().getUrl())) {
                throw new SDKException(SdkError.URL_EMPTY_ERROR);
            }

            if (Tools.isEmpty(General.getInstance().getApiKey())) {
                throw new SDKException(SdkError.APIKEY_EMPTY_ERROR);
            }

            if (Tools.isEmpty(bopAccountGetNonceRequest)) {
                throw new SDKException(SdkError.REQUEST_NULL_ERROR);
            }

            String address = bopAccountGetNonceRequest.getAddress();
            if (!PublicKeyManager.isAddressValid(address)) {
                throw new SDKException(SdkError.INVALID_ADDRESS_ERROR);
            }

            // One GET of the account's info; an error code in the reply, or a reply with no
            // result, comes back as SDKException and lands in the first catch with that code.
            BOPAccountGetInfoResponse accountGetInfoResponse = getAccountBase(address);
            // A reply without a nonce keeps the result's default of 0.
            Long nonce = accountGetInfoResponse.getResult().getNonce();
            if (!Tools.isEmpty(nonce)) {
                bopAccountGetNonceResult.setNonce(nonce);
            }
            // SUCCESS is built only after the copy; on every failing path the result stays the
            // empty one created above.
            bopAccountGetNonceResponse.buildResponse(SdkError.SUCCESS, bopAccountGetNonceResult);
        } catch (SDKException apiException) {
            Integer errorCode = apiException.getErrorCode();
            String errorDesc = apiException.getErrorDesc();
            bopAccountGetNonceResponse.buildResponse(errorCode, errorDesc, bopAccountGetNonceResult);
        } catch (NoSuchAlgorithmException | KeyManagementException | NoSuchProviderException | IOException e) {
            // Network exceptions from getAccountBase propagate to here because it declares them
            // rather than catching them.
            bopAccountGetNonceResponse.buildResponse(SdkError.CONNECT_NETWORK_ERROR, bopAccountGetNonceResult);
        } catch (Exception e) {
            bopAccountGetNonceResponse.buildResponse(SdkError.SYSTEM_ERROR.getCode(), e.getMessage(), bopAccountGetNonceResult);
        }
        return bopAccountGetNonceResponse;
    }

    /**
     * Method : Get account balance
     *
     * @param bopAccountGetBalanceRequest
     * @return
     */
    @Override
    public BOPAccountGetBalanceResponse GetAccountBalance(BOPAccountGetBalanceRequest bopAccountGetBalanceRequest) {
        // Same shape as GetAccountNonce: a fresh response filled from one field of the
        // account-info reply.
        BOPAccountGetBalanceResponse bopAccountGetBalanceResponse = new BOPAccountGetBalanceResponse();
        BOPAccountGetBalanceResult bopAccountGetBalanceResult = new BOPAccountGetBalanceResult();
        try {
            if (Tools.isEmpty(General.getInstance().getUrl())) {
                throw new SDKException(SdkError.URL_EMPTY_ERROR);
            }

            if (Tools.isEmpty(General.getInstance().getApiKey())) {
                throw new SDKException(SdkError.APIKEY_EMPTY_ERROR);
            }

            if (Tools.isEmpty(bopAccountGetBalanceRequest)) {
                throw new SDKException(SdkError.REQUEST_NULL_ERROR);
            }

            String address = bopAccountGetBalanceRequest.getAddress();
            if (!PublicKeyManager.isAddressValid(address)) {
                throw new SDKException(SdkError.INVALID_ADDRESS_ERROR);
            }

            // Same single request as the nonce query; for example, a reply whose result holds
            // balance 500 yields a result with balance 500.
            BOPAccountGetInfoResponse accountGetInfoResponse = getAccountBase(address);
            // A reply without a balance keeps the result's default of 0.
            Long balance = accountGetInfoResponse.getResult().getBalance();
            if (!Tools.isEmpty(balance)) {
                bopAccountGetBalanceResult.setBalance(balance);
            }
            // Success is only reported once getAccountBase has passed both its error-code check
            // and its result check.
            bopAccountGetBalanceResponse.buildResponse(SdkError.SUCCESS, bopAccountGetBalanceResult);
        } catch (SDKException apiException) {
            Integer errorCode = apiException.getErrorCode();
            String errorDesc = apiException.getErrorDesc();
            bopAccountGetBalanceResponse.buildResponse(errorCode, errorDesc, bopAccountGetBalanceResult);
        } catch (NoSuchAlgorithmException | KeyManagementException | NoSuchProviderException | IOException e) {
            bopAccountGetBalanceResponse.buildResponse(SdkError.CONNECT_NETWORK_ERROR, bopAccountGetBalanceResult);
        } catch (Exception e) {
            bopAccountGetBalanceResponse.buildResponse(SdkError.SYSTEM_ERROR.getCode(), e.getMessage(), bopAccountGetBalanceResult);
        }
        return bopAccountGetBalanceResponse;
    }

    /**
     * Method : Get account privilege
     *
     * @param bopAccountGetPrivRequest
     * @return
     */
    @Override
    public BOPAccountGetPrivResponse GetAccountPriv(BOPAccountGetPrivRequest bopAccountGetPrivRequest) {
        // The privilege result is assembled here from the account-info reply, not fetched from a
        // separate endpoint.
        BOPAccountGetPrivResponse bopAccountGetPrivResponse = new BOPAccountGetPrivResponse();
        BOPAccountPrivResult bopAccountPrivResult = new BOPAccountPrivResult();
        try {
            if (Tools.isEmpty(General.getInstance().getUrl())) {
                throw new SDKException(SdkError.URL_EMPTY_ERROR);
            }

            if (Tools.isEmpty(General.getInstance().getApiKey())) {
                throw new SDKException(SdkError.APIKEY_EMPTY_ERROR);
            }

            if (Tools.isEmpty(bopAccountGetPrivRequest)) {
                throw new SDKException(SdkError.REQUEST_NULL_ERROR);
            }

            String address = bopAccountGetPrivRequest.getAddress();
            if (!PublicKeyManager.isAddressValid(address)) {
                throw new SDKException(SdkError.INVALID_ADDRESS_ERROR);
            }

            BOPAccountGetInfoResponse accountGetInfoResponse = getAccountBase(address);
            BOPAccountGetInfoResult accountGetInfoResult = accountGetInfoResponse.getResult();
            // The address is taken from the server's reply, not from the request, so the result
            // shows the address as the server returns it.
            bopAccountPrivResult.setAddress(accountGetInfoResult.getAddress());
            // The privilege object is passed through as received; if the reply holds no privilege,
            // the result carries null with a SUCCESS code.
            bopAccountPrivResult.setPriv(accountGetInfoResult.getPriv());
            bopAccountGetPrivResponse.buildResponse(SdkError.SUCCESS, bopAccountPrivResult);
        } catch (SDKException apiException) {
            Integer errorCode = apiException.getErrorCode();
            String errorDesc = apiException.getErrorDesc();
            bopAccountGetPrivResponse.buildResponse(errorCode, errorDesc, bopAccountPrivResult);
        } catch (NoSuchAlgorithmException | KeyManagementException | NoSuchProviderException | IOException e) {
            bopAccountGetPrivResponse.buildResponse(SdkError.CONNECT_NETWORK_ERROR, bopAccountPrivResult);
        } catch (Exception e) {
            bopAccountGetPrivResponse.buildResponse(SdkError.SYSTEM_ERROR.getCode(), e.getMessage(), bopAccountPrivResult);
        }
        return bopAccountGetPrivResponse;
    }

    /**
     * Method : Get account metadata. Without a key every metadata entry is returned, with a key
     * only that entry.
     *
     * @param bopAccountGetMetadastaRequest
     * @return
     */
    @Override
    public BOPAccountGetMetadatasResponse GetAccountMetadata(BOPAccountGetMetadastaRequest bopAccountGetMetadastaRequest) {
        // Follows the same replace-then-check pattern as GetAccount: the server's parsed object
        // becomes the response on success.
        BOPAccountGetMetadatasResponse bopAccountGetMetadatasResponse = new BOPAccountGetMetadatasResponse();
        BOPAccountGetMetadataResult bopAccountGetMetadataResult = new BOPAccountGetMetadataResult();
        try {
            if (Tools.isEmpty(General.getInstance().getUrl())) {
                throw new SDKException(SdkError.URL_EMPTY_ERROR);
            }

            if (Tools.isEmpty(General.getInstance().getApiKey())) {
                throw new SDKException(SdkError.APIKEY_EMPTY_ERROR);
            }

            if (Tools.isEmpty(bopAccountGetMetadastaRequest)) {
                throw new SDKException(SdkError.REQUEST_NULL_ERROR);
            }

            String address = bopAccountGetMetadastaRequest.getAddress();
            if (!PublicKeyManager.isAddressValid(address)) {
                throw new SDKException(SdkError.INVALID_ADDRESS_ERROR);
            }

            //The key is optional, but when given it must not exceed 1024 characters
            String key = bopAccountGetMetadastaRequest.getKey();
            // A key of 1024 characters passes and 1025 is rejected with INVALID_DATAKEY_ERROR; a
            // missing or empty key skips the length test and is handed to the URL builder as it
            // is.
            if (!Tools.isEmpty(key) && key.length() > METADATA_KEY_MAX_LENGTH) {
                throw new SDKException(SdkError.INVALID_DATAKEY_ERROR);
            }

            // The URL builder receives both address and key, so whether the whole metadata list or
            // one entry is asked for depends on the key it gets.
            String getMetadataUrl = General.getInstance().accountGetMetadataUrl(address, key);
            String result = HttpUtils.getInstance().httpGet(getMetadataUrl);
            // From here the server's reply is the response object; a failing checkErrorCode then
            // has its error built onto that reply.
            bopAccountGetMetadatasResponse = JsonUtils.toJavaObject(result, BOPAccountGetMetadatasResponse.class);
            SdkError.checkErrorCode(bopAccountGetMetadatasResponse);
        } catch (SDKException apiException) {
            Integer errorCode = apiException.getErrorCode();
            String errorDesc = apiException.getErrorDesc();
            bopAccountGetMetadatasResponse.buildResponse(errorCode, errorDesc, bopAccountGetMetadataResult);
        } catch (NoSuchAlgorithmException | KeyManagementException | NoSuchProviderException | IOException e) {
            bopAccountGetMetadatasResponse.buildResponse(SdkError.CONNECT_NETWORK_ERROR, bopAccountGetMetadataResult);
        } catch (Exception e) {
            bopAccountGetMetadatasResponse.buildResponse(SdkError.SYSTEM_ERROR.getCode(), e.getMessage(), bopAccountGetMetadataResult);
        }
        return bopAccountGetMetadatasResponse;
    }

    /**
     * Method : Create (activate) an account
     *
     * @param bopAccountCreateRequest
     * @return
     */
    @Override
    public BOPAccountCreateResponse CreateAccount(BOPAccountCreateRequest bopAccountCreateRequest) {
        // The result holds a hash only on success.
        BOPAccountCreateResponse bopAccountCreateResponse = new BOPAccountCreateResponse();
        // The result's hash stays unset on every failing path.
        BOPAccountCreateAccountResult bopAccountCreateAccountResult = new BOPAccountCreateAccountResult();
        try {
            // Unlike the queries, this method checks neither the configured URL nor the API key
            // before validating the request.
            if (Tools.isEmpty(bopAccountCreateRequest)) {
                throw new SDKException(SdkError.REQUEST_NULL_ERROR);
            }

            //Sender address
            String sourceAddress = bopAccountCreateRequest.getSourceAddress();
            // The source address gets its own error code, separate from the target's, so a caller
            // can tell which address was rejected.
            if (!PublicKeyManager.isAddressValid(sourceAddress)) {
                throw new SDKException(SdkError.INVALID_SOURCE_ADDRESS_ERROR);
            }

            String privateKey = bopAccountCreateRequest.getPrivateKey();
            // Only the key's presence is checked here; its format is not examined in this method.
            if (Tools.isEmpty(privateKey)) {
                throw new SDKException(SdkError.PRIVATE_KEY_NULL_ERROR);
            }

            // Both values are optional and are passed on without checks, null included.
            Long ceilLedgerSeq = bopAccountCreateRequest.getCeilLedgerSeq();
            String remarks = bopAccountCreateRequest.getRemarks();

            //Address of the account to create
            String destAddress = bopAccountCreateRequest.getDestAddress();
            if (!PublicKeyManager.isAddressValid(destAddress)) {
                throw new SDKException(SdkError.INVALID_TARGET_ADDRESS_ERROR);
            }

            //Initial balance, at least 1
            Long initBalance = bopAccountCreateRequest.getInitBalance();
            // Because of ||, the unboxing comparison runs only when isEmpty reports a value
            // present; a balance equal to INIT_ZERO is rejected along with any negative value.
            if (Tools.isEmpty(initBalance) || initBalance <= Constant.INIT_ZERO) {
                throw new SDKException(SdkError.INVALID_INITBALANCE_ERROR);
            }

            // Only destination and balance are set, so the operation carries no source address or
            // metadata of its own.
            AccountActivateOperation operation = new AccountActivateOperation();
            operation.setDestAddress(destAddress);
            operation.setInitBalance(initBalance);

            //Fee limit, defaults to Constant.FEE_LIMIT
            Long feeLimit = bopAccountCreateRequest.getFeeLimit();
            // A missing fee limit takes the library default, so a caller may leave it out.
            if (Tools.isEmpty(feeLimit)) {
                feeLimit = Constant.FEE_LIMIT;
            }
            // Only negative limits are refused: a limit equal to INIT_ZERO passes, while -1 gives
            // INVALID_FEE_LIMIT_ERROR.
            if (Tools.isEmpty(feeLimit) || feeLimit < Constant.INIT_ZERO) {
                throw new SDKException(SdkError.INVALID_FEE_LIMIT_ERROR);
            }

            //Gas price, defaults to Constant.GAS_PRICE
            Long gasPrice = bopAccountCreateRequest.getGasPrice();
            if (Tools.isEmpty(gasPrice)) {
                gasPrice = Constant.GAS_PRICE;
            }
            // Same rule as the fee limit: a price equal to INIT_ZERO passes and any negative price
            // gives INVALID_GAS_PRICE_ERROR.
            if (Tools.isEmpty(gasPrice) || gasPrice < Constant.INIT_ZERO) {
                throw new SDKException(SdkError.INVALID_GAS_PRICE_ERROR);
            }

            Integer nonceType = bopAccountCreateRequest.getNonceType();
            // A missing nonce type becomes INIT_ZERO; a given one must be 0 or 1, so 2 gives
            // INVALID_NONCE_TYPE_ERROR.
            if (Tools.isNULL(nonceType)) {
                nonceType = Constant.INIT_ZERO;
            } else {
                if (nonceType != 0 && nonceType != 1) {
                    throw new SDKException(SdkError.INVALID_NONCE_TYPE_ERROR);
                }
            }

            // Fetches the nonce, serializes, signs and submits. A failure at any stage arrives as
            // SDKException carrying that stage's error code.
            String hash = new BOPTransactionServiceImpl().radioTransaction(sourceAddress, feeLimit, gasPrice, operation, ceilLedgerSeq, remarks, privateKey, nonceType);
            // The hash is set only after radioTransaction returns, so its presence marks a
            // submitted transaction.
            bopAccountCreateAccountResult.setHash(hash);
            bopAccountCreateResponse.buildResponse(SdkError.SUCCESS, bopAccountCreateAccountResult);
        } catch (SDKException apiException) {
            Integer errorCode = apiException.getErrorCode();
            String errorDesc = apiException.getErrorDesc();
            bopAccountCreateResponse.buildResponse(errorCode, errorDesc, bopAccountCreateAccountResult);
        } catch (Exception e) {
            // This method has no separate network catch; any exception other than SDKException is
            // reported as SYSTEM_ERROR with its message.
            bopAccountCreateResponse.buildResponse(SdkError.SYSTEM_ERROR.getCode(), e.getMessage(), bopAccountCreateAccountResult);
        }
        return bopAccountCreateResponse;
    }

    /**
     * Method : Set account privilege. Master weight, signers, tx threshold and type thresholds
     * are all optional; what is left out is not changed on the account.
     *
     * @param bopAccountSetPrivRequest
     * @return
     */
    @Override
    public BOPAccountSetPrivResponse SetAccountPriv(BOPAccountSetPrivRequest bopAccountSetPrivRequest) {
        // Same flow as CreateAccount, with a privilege operation in place of an activation.
        BOPAccountSetPrivResponse bopAccountSetPrivResponse = new BOPAccountSetPrivResponse();
        BOPAccountSetPrivResult bopAccountSetPrivResult = new BOPAccountSetPrivResult();
        try {
            if (Tools.isEmpty(bopAccountSetPrivRequest)) {
                throw new SDKException(SdkError.REQUEST_NULL_ERROR);
            }

            //Sender address
            String sourceAddress = bopAccountSetPrivRequest.getSourceAddress();
            if (!PublicKeyManager.isAddressValid(sourceAddress)) {
                throw new SDKException(SdkError.INVALID_SOURCE_ADDRESS_ERROR);
            }

            String privateKey = bopAccountSetPrivRequest.getPrivateKey();
            if (Tools.isEmpty(privateKey)) {
                throw new SDKException(SdkError.PRIVATE_KEY_NULL_ERROR);
            }

            Long ceilLedgerSeq = bopAccountSetPrivRequest.getCeilLedgerSeq();
            String remarks = bopAccountSetPrivRequest.getRemarks();

            // Master weight and tx threshold arrive as strings; checkPrivilege parses them only to
            // validate, and they are sent on as the original text.
            String masterWeight = bopAccountSetPrivRequest.getMasterWeight();
            Signer[] signers = bopAccountSetPrivRequest.getSigners();
            String txThreshold = bopAccountSetPrivRequest.getTxThreshold();
            OperationTypeThreshold[] typeThresholds = bopAccountSetPrivRequest.getTypeThresholds();
            // The type thresholds are not passed to checkPrivilege, so nothing in this method
            // validates them.
            checkPrivilege(masterWeight, signers, txThreshold);

            // As in CreateAccount, the operation gets no source address or metadata, and null
            // fields are stored as they are.
            AccountSetPrivilegeOperation operation = new AccountSetPrivilegeOperation();
            operation.setMasterWeight(masterWeight);
            operation.setSigners(signers);
            operation.setTxThreshold(txThreshold);
            operation.setTypeThresholds(typeThresholds);

            //Fee limit, defaults to Constant.FEE_LIMIT
            Long feeLimit = bopAccountSetPrivRequest.getFeeLimit();
            if (Tools.isEmpty(feeLimit)) {
                feeLimit = Constant.FEE_LIMIT;
            }
            if (Tools.isEmpty(feeLimit) || feeLimit < Constant.INIT_ZERO) {
                throw new SDKException(SdkError.INVALID_FEE_LIMIT_ERROR);
            }

            //Gas price, defaults to Constant.GAS_PRICE
            Long gasPrice = bopAccountSetPrivRequest.getGasPrice();
            if (Tools.isEmpty(gasPrice)) {
                gasPrice = Constant.GAS_PRICE;
            }
            if (Tools.isEmpty(gasPrice) || gasPrice < Constant.INIT_ZERO) {
                throw new SDKException(SdkError.INVALID_GAS_PRICE_ERROR);
            }

            Integer nonceType = bopAccountSetPrivRequest.getNonceType();
            if (Tools.isNULL(nonceType)) {
                nonceType = Constant.INIT_ZERO;
            } else {
                // Reached only for a given value: 0 and 1 pass, anything else is refused.
                if (nonceType != 0 && nonceType != 1) {
                    throw new SDKException(SdkError.INVALID_NONCE_TYPE_ERROR);
                }
            }

            // The same single-operation submission as CreateAccount, so fees, gas and nonce rules
            // are identical.
            String hash = new BOPTransactionServiceImpl().radioTransaction(sourceAddress, feeLimit, gasPrice, operation, ceilLedgerSeq, remarks, privateKey, nonceType);
            bopAccountSetPrivResult.setHash(hash);
            bopAccountSetPrivResponse.buildResponse(SdkError.SUCCESS, bopAccountSetPrivResult);
        } catch (SDKException apiException) {
            Integer errorCode = apiException.getErrorCode();
            String errorDesc = apiException.getErrorDesc();
            bopAccountSetPrivResponse.buildResponse(errorCode, errorDesc, bopAccountSetPrivResult);
        } catch (Exception e) {
            bopAccountSetPrivResponse.buildResponse(SdkError.SYSTEM_ERROR.getCode(), e.getMessage(), bopAccountSetPrivResult);
        }
        return bopAccountSetPrivResponse;
    }

    /**
     * Creates many accounts in one signed transaction. The sender's nonce is used once, and the
     * whole batch succeeds or fails together.
     *
     * @param bopAccountBatchCreateRequest
     * @return
     */
    @Override
    public BOPAccountCreateResponse BatchCreateAccount(BOPAccountBatchCreateRequest bopAccountBatchCreateRequest) {
        // Reuses the single-creation response type; the result holds one hash for the whole batch.
        BOPAccountCreateResponse bopAccountCreateResponse = new BOPAccountCreateResponse();
        BOPAccountCreateAccountResult bopAccountCreateAccountResult = new BOPAccountCreateAccountResult();
        try {
            if (Tools.isEmpty(bopAccountBatchCreateRequest)) {
                throw new SDKException(SdkError.REQUEST_NULL_ERROR);
            }

            //Sender address
            String sourceAddress = bopAccountBatchCreateRequest.getSourceAddress();
            if (!PublicKeyManager.isAddressValid(sourceAddress)) {
                throw new SDKException(SdkError.INVALID_SOURCE_ADDRESS_ERROR);
            }

            List<AccountActivateOperation> operations = bopAccountBatchCreateRequest.getOperations();
            // A null or empty list gives OPERATIONS_EMPTY_ERROR before any entry is looked at.
            if (Tools.isEmpty(operations)) {
                throw new SDKException(SdkError.OPERATIONS_EMPTY_ERROR);
            }

            // A list of 100 operations passes; 101 gives OPERATIONS_INVALID_ERROR.
            if (operations.size() > BATCH_OPERATIONS_MAX) {
                throw new SDKException(SdkError.OPERATIONS_INVALID_ERROR);
            }

            // Every operation is checked before anything is sent, so one bad entry rejects the
            // whole batch.
            for (AccountActivateOperation opt : operations) {
                // The loop stops at the first bad entry and reports that entry's error; a null
                // entry gives OPERATIONS_ONE_ERROR and the entries after it are not examined.
                if (Tools.isEmpty(opt)) {
                    throw new SDKException(SdkError.OPERATIONS_ONE_ERROR);
                }
                if (!PublicKeyManager.isAddressValid(opt.getDestAddress())) {
                    throw new SDKException(SdkError.INVALID_TARGET_ADDRESS_ERROR);
                }
                // Same balance rule as CreateAccount: a value equal to INIT_ZERO or below is
                // refused, and the || keeps the comparison from running when the value is absent.
                Long initBalance = opt.getInitBalance();
                if (Tools.isEmpty(initBalance) || initBalance <= Constant.INIT_ZERO) {
                    throw new SDKException(SdkError.INVALID_INITBALANCE_ERROR);
                }
            }

            // The key is checked only after the operations, so a batch with a bad entry and no key
            // reports the entry's error.
            String privateKey = bopAccountBatchCreateRequest.getPrivateKey();
            if (Tools.isEmpty(privateKey)) {
                throw new SDKException(SdkError.PRIVATE_KEY_NULL_ERROR);
            }

            //Fee limit, defaults to Constant.FEE_LIMIT
            Long feeLimit = bopAccountBatchCreateRequest.getFeeLimit();
            if (Tools.isEmpty(feeLimit)) {
                feeLimit = Constant.FEE_LIMIT;
            }
            if (Tools.isEmpty(feeLimit) || feeLimit < Constant.INIT_ZERO) {
                throw new SDKException(SdkError.INVALID_FEE_LIMIT_ERROR);
            }

            //Gas price, defaults to Constant.GAS_PRICE
            Long gasPrice = bopAccountBatchCreateRequest.getGasPrice();
            if (Tools.isEmpty(gasPrice)) {
                gasPrice = Constant.GAS_PRICE;
            }
            if (Tools.isEmpty(gasPrice) || gasPrice < Constant.INIT_ZERO) {
                throw new SDKException(SdkError.INVALID_GAS_PRICE_ERROR);
            }

            // As in the single-account methods, ceiling ledger and remarks pass through unchecked.
            Long ceilLedgerSeq = bopAccountBatchCreateRequest.getCeilLedgerSeq();
            String remarks = bopAccountBatchCreateRequest.getRemarks();
            Integer nonceType = bopAccountBatchCreateRequest.getNonceType();
            if (Tools.isNULL(nonceType)) {
                nonceType = Constant.INIT_ZERO;
            } else {
                if (nonceType != 0 && nonceType != 1) {
                    throw new SDKException(SdkError.INVALID_NONCE_TYPE_ERROR);
                }
            }

            // The whole list goes into one call with one fee limit, gas price and nonce setting
            // for all entries.
            String hash = new BOPTransactionServiceImpl().radioBatchTransaction(sourceAddress, feeLimit, gasPrice, operations, ceilLedgerSeq, remarks, privateKey, nonceType);
            bopAccountCreateAccountResult.setHash(hash);
            bopAccountCreateResponse.buildResponse(SdkError.SUCCESS, bopAccountCreateAccountResult);
        } catch (SDKException apiException) {
            Integer errorCode = apiException.getErrorCode();
            String errorDesc = apiException.getErrorDesc();
            bopAccountCreateResponse.buildResponse(errorCode, errorDesc, bopAccountCreateAccountResult);
        } catch (Exception e) {
            bopAccountCreateResponse.buildResponse(SdkError.SYSTEM_ERROR.getCode(), e.getMessage(), bopAccountCreateAccountResult);
        }
        return bopAccountCreateResponse;
    }

    /**
     * Method : build the CREATE_ACCOUNT operation of an account activation. The new account gets
     * master weight 1 and tx threshold 1.
     *
     * @param accountActivateOperation the activation operation
     * @param transSourceAddress       the source address of the transaction that carries it
     * @return the protocol operation
     * @throws SDKException when a field of the operation is invalid
     */
    public static Chain.Operation activate(AccountActivateOperation accountActivateOperation, String transSourceAddress) throws SDKException {
        //Address of the account to create
        String destAddress = accountActivateOperation.getDestAddress();
        // These checks repeat the ones in CreateAccount and BatchCreateAccount, so an operation
        // built elsewhere is held to the same rules.
        if (!PublicKeyManager.isAddressValid(destAddress)) {
            throw new SDKException(SdkError.INVALID_TARGET_ADDRESS_ERROR);
        }

        //Initial balance, at least 1
        Long initBalance = accountActivateOperation.getInitBalance();
        if (Tools.isEmpty(initBalance) || initBalance <= Constant.INIT_ZERO) {
            throw new SDKException(SdkError.INVALID_INITBALANCE_ERROR);
        }

        //Operation source address, optional
        String sourceAddress = accountActivateOperation.getSourceAddress();
        // An empty source address passes; a non-empty one must be a valid address or
        // INVALID_SOURCE_ADDRESS_ERROR is thrown.
        if (!Tools.isEmpty(sourceAddress) && !PublicKeyManager.isAddressValid(sourceAddress)) {
            throw new SDKException(SdkError.INVALID_SOURCE_ADDRESS_ERROR);
        }

        // Metadata has no length or content check here.
        String metadata = accountActivateOperation.getMetadata();

        //Build operation
        Chain.Operation.Builder operation = Chain.Operation.newBuilder();
        // The type is set explicitly; the protobuf default for an unset enum field would be its
        // first value, not CREATE_ACCOUNT.
        operation.setType(Chain.Operation.Type.CREATE_ACCOUNT);
        // A source address equal to the transaction's is left out: the operation then uses the
        // transaction's source.
        if (!Tools.isEmpty(sourceAddress) && !sourceAddress.equals(transSourceAddress)) {
            // For example, with an operation source equal to transSourceAddress, the field stays
            // unset in the message.
            operation.setSourceAddress(sourceAddress);
        }
        // The metadata is stored as UTF-8 bytes.
        if (!Tools.isEmpty(metadata)) {
            operation.setMetadata(ByteString.copyFromUtf8(metadata));
        }

        // The nested builder belongs to the operation builder, so fields set on it after this call
        // still appear in operation.build().
        Chain.OperationCreateAccount.Builder operationCreateAccount = operation.getCreateAccountBuilder();
        operationCreateAccount.setDestAddress(destAddress);
        operationCreateAccount.setInitBalance(initBalance);

        // The new account is controlled by its own key alone.
        Chain.AccountPrivilege.Builder accountPrivilege = operationCreateAccount.getPrivBuilder();
        accountPrivilege.setMasterWeight(1);
        Chain.AccountThreshold.Builder accountThreshold = accountPrivilege.getThresholdsBuilder();
        // No signers and no per-type thresholds are added to the new account's privilege.
        accountThreshold.setTxThreshold(1);

        // The built message is independent of the builders, so later changes to the SDK operation
        // do not affect it.
        return operation.build();
    }

    /**
     * Method : build the SET_PRIVILEGE operation of a privilege change. Only the fields that are
     * given are written; the rest stay unchanged on the account.
     *
     * @param accountSetPrivilegeOperation the privilege operation
     * @return the protocol operation
     * @throws SDKException when a field of the operation is invalid
     */
    public static Chain.Operation accountSetPrivilege(AccountSetPrivilegeOperation accountSetPrivilegeOperation) throws SDKException {
        // Master weight and tx threshold stay strings all the way into the protocol message.
        String masterWeight = accountSetPrivilegeOperation.getMasterWeight();
        Signer[] signers = accountSetPrivilegeOperation.getSigners();
        String txThreshold = accountSetPrivilegeOperation.getTxThreshold();
        OperationTypeThreshold[] typeThresholds = accountSetPrivilegeOperation.getTypeThresholds();
        // The same checks as SetAccountPriv, for operations handed straight to the transaction
        // service.
        checkPrivilege(masterWeight, signers, txThreshold);

        //Operation source address, optional
        String sourceAddress = accountSetPrivilegeOperation.getSourceAddress();
        // Same optional-address rule as in activate: empty passes, non-empty must be valid.
        if (!Tools.isEmpty(sourceAddress) && !PublicKeyManager.isAddressValid(sourceAddress)) {
            throw new SDKException(SdkError.INVALID_SOURCE_ADDRESS_ERROR);
        }

        String metadata = accountSetPrivilegeOperation.getMetadata();

        //Build operation
        Chain.Operation.Builder operation = Chain.Operation.newBuilder();
        operation.setType(Chain.Operation.Type.SET_PRIVILEGE);
        // Unlike activate, this method has no transaction source to compare with, so any given
        // source address is written.
        if (!Tools.isEmpty(sourceAddress)) {
            operation.setSourceAddress(sourceAddress);
        }
        // The metadata is stored as UTF-8 bytes.
        if (!Tools.isEmpty(metadata)) {
            operation.setMetadata(ByteString.copyFromUtf8(metadata));
        }

        // Asking for the nested builder attaches the set_privilege message even when none of the
        // fields below are filled.
        Chain.OperationSetPrivilege.Builder operationSetPrivilege = operation.getSetPrivilegeBuilder();
        // Master weight and tx threshold travel as text.
        if (!Tools.isEmpty(masterWeight)) {
            operationSetPrivilege.setMasterWeight(masterWeight);
        }

        if (!Tools.isEmpty(signers)) {
            for (Signer signer : signers) {
                // Signers are appended in array order; duplicates are not merged or removed.
                Chain.Signer.Builder signerBuilder = operationSetPrivilege.addSignersBuilder();
                // The address was already validated by checkPrivilege above, so a null signer
                // never reaches this line.
                signerBuilder.setAddress(signer.getAddress());
                // A signer without a weight is written with weight 0.
                if (!Tools.isEmpty(signer.getWeight())) {
                    signerBuilder.setWeight(signer.getWeight());
                }
            }
        }

        if (!Tools.isEmpty(txThreshold)) {
            operationSetPrivilege.setTxThreshold(txThreshold);
        }

        if (!Tools.isEmpty(typeThresholds)) {
            for (OperationTypeThreshold typeThreshold : typeThresholds) {
                // A new entry is appended for each array element, in order.
                Chain.OperationTypeThreshold.Builder typeThresholdBuilder = operationSetPrivilege.addTypeThresholdsBuilder();
                // The type is matched by name, so a type the protocol does not know fails here.
                typeThresholdBuilder.setType(Chain.Operation.Type.valueOf(typeThreshold.getType().name()));
                // A threshold left out stays at the protobuf default of 0 for this entry.
                if (!Tools.isEmpty(typeThreshold.getThreshold())) {
                    typeThresholdBuilder.setThreshold(typeThreshold.getThreshold());
                }
            }
        }

        return operation.build();
    }

    /**
     * Reads the account base of an address for the nonce, balance and privilege queries, and
     * checks the server's error code. The URL, API key and address must be checked by the caller.
     *
     * @param address
     * @return the server's reply, with error code 0 and a result
     */
    private BOPAccountGetInfoResponse getAccountBase(String address) throws NoSuchAlgorithmException, KeyManagementException, NoSuchProviderException, IOException {
        // The same URL the GetAccount query builds, so all four account reads hit one endpoint.
        String getInfoUrl = General.getInstance().accountGetInfoUrl(address);
        // The checked exceptions from this call are declared rather than caught, so each caller
        // maps them to CONNECT_NETWORK_ERROR.
        String result = HttpUtils.getInstance().httpGet(getInfoUrl);
        BOPAccountGetInfoResponse bopAccountGetInfoResponse = JsonUtils.toJavaObject(result, BOPAccountGetInfoResponse.class);
        // Runs before the result check, so a reply with a server error reports that code rather
        // than the missing-result one.
        SdkError.checkErrorCode(bopAccountGetInfoResponse);
        // A success reply without a result is treated like one without an error code.
        if (Tools.isEmpty(bopAccountGetInfoResponse.getResult())) {
            throw new SDKException(SdkError.CONNECT_NETWORK_ERROR);
        }
        return bopAccountGetInfoResponse;
    }

    /**
     * Checks the optional privilege fields: master weight and tx threshold, when given, must be
     * non-negative whole numbers, and every signer needs a valid address.
     *
     * @param masterWeight
     * @param signers
     * @param txThreshold
     * @throws SDKException
     */
    private static void checkPrivilege(String masterWeight, Signer[] signers, String txThreshold) throws SDKException {
        // An empty master weight is skipped; "5" passes, while "-1" or "abc" gives
        // INVALID_MASTER_WEIGHT_ERROR.
        if (!Tools.isEmpty(masterWeight) && !isNonNegativeLong(masterWeight)) {
            throw new SDKException(SdkError.INVALID_MASTER_WEIGHT_ERROR);
        }

        if (!Tools.isEmpty(signers)) {
            for (Signer signer : signers) {
                // A null entry and an entry with a bad address give the same
                // INVALID_ADDRESS_ERROR; the signer's weight is not checked.
                if (Tools.isEmpty(signer) || !PublicKeyManager.isAddressValid(signer.getAddress())) {
                    throw new SDKException(SdkError.INVALID_ADDRESS_ERROR);
                }
            }
        }

        // Checked last, so a request with both a bad master weight and a bad threshold reports the
        // master weight error.
        if (!Tools.isEmpty(txThreshold) && !isNonNegativeLong(txThreshold)) {
            throw new SDKException(SdkError.INVALID_TX_THRESHOLD_ERROR);
        }
    }

    /**
     * Whether the text is a whole number between 0 and Long.MAX_VALUE.
     */
    private static boolean isNonNegativeLong(String value) {
        try {
            // Long.parseLong accepts a leading plus sign, so "+7" passes; "9223372036854775808"
            // overflows and " 5" has a space, and both throw and give false.
            return Long.parseLong(value) >= 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
