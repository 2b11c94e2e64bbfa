/*
 * Serves contract reads and writes on the ledger. The read calls fetch an account, a transaction
 * or a contract-call result over HTTP and turn it into a result; GetContractInfo and
 * CheckContractAddress count an account as a contract only when it has a contract with a non-empty
 * payload. ContractCreate, ContractInvoke and BatchContractInvoke validate the request, fill
 * default fee limit, gas price, contract type and nonce type, and hand everything to
 * BOPTransactionServiceImpl, whose returned transaction hash is their only result. The address of
 * a created contract is read back later from that hash through GetContractAddress. The static
 * create and invokeByGas methods each turn one operation model into a Chain.Operation message,
 * throwing SDKException instead of returning a response.
 */
package cn.ixvovel.bop.core.contract;

import cn.ixvovel.bop.common.Contract;
import cn.ixvovel.bop.common.General;
import cn.ixvovel.bop.common.TransactionEnvStore;
import cn.ixvovel.bop.core.transaction.BOPTransactionServiceImpl;
import cn.ixvovel.bop.exception.SDKException;
import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.request.BOPContractBatchInvokeRequest;
import cn.ixvovel.bop.model.request.BOPContractCallRequest;
import cn.ixvovel.bop.model.request.BOPContractCheckValidRequest;
import cn.ixvovel.bop.model.request.BOPContractCreateRequest;
import cn.ixvovel.bop.model.request.BOPContractGetAddressRequest;
import cn.ixvovel.bop.model.request.BOPContractGetInfoRequest;
import cn.ixvovel.bop.model.request.BOPContractInvokeRequest;
import cn.ixvovel.bop.model.request.operation.ContractCreateOperation;
import cn.ixvovel.bop.model.request.operation.ContractInvokeOperation;
import cn.ixvovel.bop.model.response.BOPAccountGetInfoResponse;
import cn.ixvovel.bop.model.response.BOPContractCallResponse;
import cn.ixvovel.bop.model.response.BOPContractCheckValidResponse;
import cn.ixvovel.bop.model.response.BOPContractCreateResponse;
import cn.ixvovel.bop.model.response.BOPContractGetAddressResponse;
import cn.ixvovel.bop.model.response.BOPContractGetInfoResponse;
import cn.ixvovel.bop.model.response.BOPContractInvokeResponse;
import cn.ixvovel.bop.model.response.BOPTransactionGetInfoResponse;
import cn.ixvovel.bop.model.response.result.BOPAccountGetInfoResult;
import cn.ixvovel.bop.model.response.result.BOPContractCallResult;
import cn.ixvovel.bop.model.response.result.BOPContractCheckValidResult;
import cn.ixvovel.bop.model.response.result.BOPContractCreateResult;
import cn.ixvovel.bop.model.response.result.BOPContractGetAddressResult;
import cn.ixvovel.bop.model.response.result.BOPContractGetInfoResult;
import cn.ixvovel.bop.model.response.result.BOPContractInvokeResult;
import cn.ixvovel.bop.model.response.result.BOPTransactionGetInfoResult;
import cn.ixvovel.bop.model.response.result.data.ContractAddressInfo;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * class : Contract class. Every public service method returns a response and never throws:
 * failures are carried in its error code and description.
 */
public class BOPContractServiceImpl implements BOPContractService {

    /**
     * Method : contract information of a contract account
     *
     * @param bopContractGetInfoRequest
     * @return
     */
    @Override
    public BOPContractGetInfoResponse GetContractInfo(BOPContractGetInfoRequest bopContractGetInfoRequest) {
        BOPContractGetInfoResponse bopContractGetInfoResponse = new BOPContractGetInfoResponse();
        BOPContractGetInfoResult bopContractGetInfoResult = new BOPContractGetInfoResult();
        try {
            if (Tools.isEmpty(General.getInstance().getUrl())) {
                throw new SDKException(SdkError.URL_EMPTY_ERROR);
            }

            if (Tools.isEmpty(General.getInstance().getApiKey())) {
                throw new SDKException(SdkError.APIKEY_EMPTY_ERROR);
            }

            if (Tools.isEmpty(bopContractGetInfoRequest)) {
                throw new SDKException(SdkError.REQUEST_NULL_ERROR);
            }

            String contractAddress = bopContractGetInfoRequest.getContractAddress();
            // The address format is checked locally, so a malformed address fails without any
            // network call.
            if (!PublicKeyManager.isAddressValid(contractAddress)) {
                throw new SDKException(SdkError.INVALID_CONTRACTADDRESS_ERROR);
            }

            // An unknown account comes back with the server's error code, which is passed on.
            Contract contract = getContract(contractAddress);
            // An ordinary account has no contract or an empty payload, so it is rejected here with
            // CONTRACTADDRESS_NOT_CONTRACTACCOUNT_ERROR rather than returned with an empty
            // contract.
            if (Tools.isEmpty(contract) || Tools.isEmpty(contract.getPayload())) {
                throw new SDKException(SdkError.CONTRACTADDRESS_NOT_CONTRACTACCOUNT_ERROR);
            }
            bopContractGetInfoResult.setContract(contract);
            bopContractGetInfoResponse.buildResponse(SdkError.SUCCESS, bopContractGetInfoResult);
        } catch (SDKException apiException) {
            Integer errorCode = apiException.getErrorCode();
            String errorDesc = apiException.getErrorDesc();
            bopContractGetInfoResponse.buildResponse(errorCode, errorDesc, bopContractGetInfoResult);
        } catch (NoSuchAlgorithmException | KeyManagementException | NoSuchProviderException | IOException e) {
            // The read methods map key, algorithm, provider and I/O exceptions from the HTTP layer
            // to CONNECT_NETWORK_ERROR; the transaction-sending methods below have no such branch.
            bopContractGetInfoResponse.buildResponse(SdkError.CONNECT_NETWORK_ERROR, bopContractGetInfoResult);
        } catch (Exception e) {
            bopContractGetInfoResponse.buildResponse(SdkError.SYSTEM_ERROR.getCode(), e.getMessage(), bopContractGetInfoResult);
        }
        return bopContractGetInfoResponse;
    }

    /**
     * Method : check whether an address is a contract account
     *
     * @param bopContractCheckValidRequest
     * @return
     */
    @Override
    public BOPContractCheckValidResponse CheckContractAddress(BOPContractCheckValidRequest bopContractCheckValidRequest) {
        BOPContractCheckValidResponse bopContractCheckValidResponse = new BOPContractCheckValidResponse();
        BOPContractCheckValidResult bopContractCheckValidResult = new BOPContractCheckValidResult();
        try {
            if (Tools.isEmpty(General.getInstance().getUrl())) {
                throw new SDKException(SdkError.URL_EMPTY_ERROR);
            }

            if (Tools.isEmpty(General.getInstance().getApiKey())) {
                throw new SDKException(SdkError.APIKEY_EMPTY_ERROR);
            }

            if (Tools.isEmpty(bopContractCheckValidRequest)) {
                throw new SDKException(SdkError.REQUEST_NULL_ERROR);
            }

            // A malformed address is an error. A well-formed one always gets an answer.
            String contractAddress = bopContractCheckValidRequest.getContractAddress();
            if (!PublicKeyManager.isAddressValid(contractAddress)) {
                throw new SDKException(SdkError.INVALID_CONTRACTADDRESS_ERROR);
            }

            // The account is read directly here instead of through getContract, because
            // getContract would raise the unknown-account code as an error instead of answering
            // false.
            String getInfoUrl = General.getInstance().accountGetInfoUrl(contractAddress);
            String result = HttpUtils.getInstance().httpGet(getInfoUrl);
            // The reply is parsed without calling checkErrorCode yet, so that one error code can
            // be turned into a false answer below.
            BOPAccountGetInfoResponse bopAccountGetInfoResponse = JsonUtils.toJavaObject(result, BOPAccountGetInfoResponse.class);

            // An account the server does not know is no contract account. Any other error code is
            // reported as it is.
            Boolean valid = false;
            Integer errorCode = bopAccountGetInfoResponse.getErrorCode();
            // A missing error code, or any code other than Constant.ERRORCODE, still goes through
            // checkErrorCode, which raises an SDKException for a real error; only
            // Constant.ERRORCODE skips that and leaves valid false.
            if (Tools.isEmpty(errorCode) || !errorCode.equals(Constant.ERRORCODE)) {
                SdkError.checkErrorCode(bopAccountGetInfoResponse);
                BOPAccountGetInfoResult bopAccountGetInfoResult = bopAccountGetInfoResponse.getResult();
                if (!Tools.isEmpty(bopAccountGetInfoResult)) {
                    Contract contract = bopAccountGetInfoResult.getContract();
                    // True only when both the contract and its payload are present; an account
                    // with no contract, or whose payload is empty, gives false with SUCCESS.
                    valid = !Tools.isEmpty(contract) && !Tools.isEmpty(contract.getPayload());
                }
            }
            bopContractCheckValidResult.setValid(valid);
            bopContractCheckValidResponse.buildResponse(SdkError.SUCCESS, bopContractCheckValidResult);
        } catch (SDKException apiException) {
            Integer errorCode = apiException.getErrorCode();
            String errorDesc = apiException.getErrorDesc();
            bopContractCheckValidResponse.buildResponse(errorCode, errorDesc, bopContractCheckValidResult);
        } catch (NoSuchAlgorithmException | KeyManagementException | NoSuchProviderException | IOException e) {
            bopContractCheckValidResponse.buildResponse(SdkError.CONNECT_NETWORK_ERROR, bopContractCheckValidResult);
        } catch (Exception e) {
            bopContractCheckValidResponse.buildResponse(SdkError.SYSTEM_ERROR.getCode(), e.getMessage(), bopContractCheckValidResult);
        }
        return bopContractCheckValidResponse;
    }

    /**
     * Method : query a contract without sending a transaction
     *
     * @param bopContractCallRequest
     * @return
     */
    @Override
    public BOPContractCallResponse ContractQuery(BOPContractCallRequest bopContractCallRequest) {
        BOPContractCallResponse bopContractCallResponse = new BOPContractCallResponse();
        BOPContractCallResult bopContractCallResult = new BOPContractCallResult();
        try {
            if (Tools.isEmpty(General.getInstance().getUrl())) {
                throw new SDKException(SdkError.URL_EMPTY_ERROR);
            }

            if (Tools.isEmpty(General.getInstance().getApiKey())) {
                throw new SDKException(SdkError.APIKEY_EMPTY_ERROR);
            }

            if (Tools.isEmpty(bopContractCallRequest)) {
                throw new SDKException(SdkError.REQUEST_NULL_ERROR);
            }

            String contractAddress = bopContractCallRequest.getContractAddress();
            if (!PublicKeyManager.isAddressValid(contractAddress)) {
                throw new SDKException(SdkError.INVALID_CONTRACTADDRESS_ERROR);
            }

            // The caller address is optional, and checked only when given.
            String sourceAddress = bopContractCallRequest.getSourceAddress();
            // Example: a null or empty source address skips the check and is sent as is, while a
            // non-empty malformed string is rejected with INVALID_SOURCE_ADDRESS_ERROR.
            if (!Tools.isEmpty(sourceAddress) && !PublicKeyManager.isAddressValid(sourceAddress)) {
                throw new SDKException(SdkError.INVALID_SOURCE_ADDRESS_ERROR);
            }

            //Fee limit, defaults to Constant.FEE_LIMIT
            Long feeLimit = bopContractCallRequest.getFeeLimit();
            if (Tools.isEmpty(feeLimit)) {
                feeLimit = Constant.FEE_LIMIT;
            }
            // The sign test applies both to a given value and to the default, so 0 is accepted and
            // -1 gives INVALID_FEE_LIMIT_ERROR.
            if (Tools.isEmpty(feeLimit) || feeLimit < Constant.INIT_ZERO) {
                throw new SDKException(SdkError.INVALID_FEE_LIMIT_ERROR);
            }

            //Gas price, defaults to Constant.GAS_PRICE
            Long gasPrice = bopContractCallRequest.getGasPrice();
            if (Tools.isEmpty(gasPrice)) {
                gasPrice = Constant.GAS_PRICE;
            }
            // Same rule as the fee limit: 0 is accepted and a negative gas price gives
            // INVALID_GAS_PRICE_ERROR.
            if (Tools.isEmpty(gasPrice) || gasPrice < Constant.INIT_ZERO) {
                throw new SDKException(SdkError.INVALID_GAS_PRICE_ERROR);
            }

            // The body has the form {contract_address, input, source_address, fee_limit,
            // gas_price}. Missing optional values are sent as null.
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("contract_address", contractAddress);
            params.put("input", bopContractCallRequest.getInput());
            params.put("source_address", sourceAddress);
            params.put("fee_limit", feeLimit);
            params.put("gas_price", gasPrice);

            String contractCallUrl = General.getInstance().contractCallUrl();
            // Unlike the other reads this is a POST, with the map serialised to a JSON object as
            // the body.
            String result = HttpUtils.getInstance().httpPost(contractCallUrl, JsonUtils.toJSONString(params));
            bopContractCallResponse = JsonUtils.toJavaObject(result, BOPContractCallResponse.class);
            // The parsed reply itself becomes the response, so its result holds whatever the
            // server sent back for the call.
            SdkError.checkErrorCode(bopContractCallResponse);
        } catch (SDKException apiException) {
            Integer errorCode = apiException.getErrorCode();
            String errorDesc = apiException.getErrorDesc();
            bopContractCallResponse.buildResponse(errorCode, errorDesc, bopContractCallResult);
        } catch (NoSuchAlgorithmException | KeyManagementException | NoSuchProviderException | IOException e) {
            bopContractCallResponse.buildResponse(SdkError.CONNECT_NETWORK_ERROR, bopContractCallResult);
        } catch (Exception e) {
            bopContractCallResponse.buildResponse(SdkError.SYSTEM_ERROR.getCode(), e.getMessage(), bopContractCallResult);
        }
        return bopContractCallResponse;
    }

    /**
     * Method : addresses of the contracts created by a transaction
     *
     * @param bopContractGetAddressRequest
     * @return
     */
    @Override
    public BOPContractGetAddressResponse GetContractAddress(BOPContractGetAddressRequest bopContractGetAddressRequest) {
        BOPContractGetAddressResponse bopContractGetAddressResponse = new BOPContractGetAddressResponse();
        BOPContractGetAddressResult bopContractGetAddressResult = new BOPContractGetAddressResult();
        try {
            if (Tools.isEmpty(General.getInstance().getUrl())) {
                throw new SDKException(SdkError.URL_EMPTY_ERROR);
            }

            if (Tools.isEmpty(General.getInstance().getApiKey())) {
                throw new SDKException(SdkError.APIKEY_EMPTY_ERROR);
            }

            if (Tools.isEmpty(bopContractGetAddressRequest)) {
                throw new SDKException(SdkError.REQUEST_NULL_ERROR);
            }

            String hash = bopContractGetAddressRequest.getHash();
            // Only the length is checked locally, against Constant.HASH_HEX_LENGTH, so a hash of
            // the right length that the server does not know reaches the lookup and fails there.
            if (Tools.isEmpty(hash) || hash.length() != Constant.HASH_HEX_LENGTH) {
                throw new SDKException(SdkError.INVALID_HASH_ERROR);
            }

            // The lookup already turns a server error code into an SDKException.
            BOPTransactionGetInfoResponse bopTransactionGetInfoResponse = BOPTransactionServiceImpl.getTransactionInfo(hash);
            BOPTransactionGetInfoResult bopTransactionGetInfoResult = bopTransactionGetInfoResponse.getResult();
            // A missing result and an empty or missing transactions array are treated alike, as an
            // unknown hash.
            if (Tools.isEmpty(bopTransactionGetInfoResult) || Tools.isEmpty(bopTransactionGetInfoResult.getTransactions())) {
                // No stored transaction for this hash.
                throw new SDKException(SdkError.INVALID_HASH_ERROR);
            }

            // A failed transaction created no contract, and its own error is reported.
            TransactionEnvStore transactionHistory = bopTransactionGetInfoResult.getTransactions()[0];
            // Only the first stored transaction is read. A null error code is treated like
            // success, and any other code is raised with the transaction's own description, so the
            // caller sees the ledger's failure rather than an SDK code.
            Integer txErrorCode = transactionHistory.getErrorCode();
            if (!Tools.isEmpty(txErrorCode) && !txErrorCode.equals(Constant.SUCCESS)) {
                throw new SDKException(txErrorCode, transactionHistory.getErrorDesc());
            }

            // A successful contract-creating transaction carries its contract addresses as JSON
            // text in error_desc, e.g. [{"contract_address":..,"operation_index":0}]. No text
            // gives an empty list.
            List<ContractAddressInfo> contractAddressInfos = new ArrayList<ContractAddressInfo>();
            String contractAddressText = transactionHistory.getErrorDesc();
            if (!Tools.isEmpty(contractAddressText)) {
                // If the text is not a JSON array of these objects and the parser throws, the
                // general catch reports SYSTEM_ERROR with its message; otherwise the entries keep
                // the order of the text, so two creating operations give two entries.
                ContractAddressInfo[] contractAddressArray = JsonUtils.toJavaObject(contractAddressText, ContractAddressInfo[].class);
                if (!Tools.isEmpty(contractAddressArray)) {
                    contractAddressInfos.addAll(Arrays.asList(contractAddressArray));
                }
            }
            bopContractGetAddressResult.setContractAddressInfos(contractAddressInfos);
            bopContractGetAddressResponse.buildResponse(SdkError.SUCCESS, bopContractGetAddressResult);
        } catch (SDKException apiException) {
            Integer errorCode = apiException.getErrorCode();
            String errorDesc = apiException.getErrorDesc();
            bopContractGetAddressResponse.buildResponse(errorCode, errorDesc, bopContractGetAddressResult);
        } catch (NoSuchAlgorithmException | KeyManagementException | NoSuchProviderException | IOException e) {
            bopContractGetAddressResponse.buildResponse(SdkError.CONNECT_NETWORK_ERROR, bopContractGetAddressResult);
        } catch (Exception e) {
            bopContractGetAddressResponse.buildResponse(SdkError.SYSTEM_ERROR.getCode(), e.getMessage(), bopContractGetAddressResult);
        }
        return bopContractGetAddressResponse;
    }

    /**
     * Method : create a contract account in one transaction
     *
     * @param bopContractCreateRequest
     * @return
     */
    @Override
    public BOPContractCreateResponse ContractCreate(BOPContractCreateRequest bopContractCreateRequest) {
        BOPContractCreateResponse bopContractCreateResponse = new BOPContractCreateResponse();
        BOPContractCreateResult bopContractCreateResult = new BOPContractCreateResult();
        try {
            if (Tools.isEmpty(General.getInstance().getUrl())) {
                throw new SDKException(SdkError.URL_EMPTY_ERROR);
            }

            if (Tools.isEmpty(General.getInstance().getApiKey())) {
                throw new SDKException(SdkError.APIKEY_EMPTY_ERROR);
            }

            if (Tools.isEmpty(bopContractCreateRequest)) {
                throw new SDKException(SdkError.REQUEST_NULL_ERROR);
            }

            //Sender address
            String sourceAddress = bopContractCreateRequest.getSourceAddress();
            // Checks run in a fixed order: source address, private key, initial balance, type,
            // payload, fee limit, gas price and nonce type. The first failure decides the error
            // code, and nothing is signed or sent until all of them pass.
            if (!PublicKeyManager.isAddressValid(sourceAddress)) {
                throw new SDKException(SdkError.INVALID_SOURCE_ADDRESS_ERROR);
            }

            String privateKey = bopContractCreateRequest.getPrivateKey();
            // Only the key's presence is checked here; the string is passed on unchanged to the
            // transaction call.
            if (Tools.isEmpty(privateKey)) {
                throw new SDKException(SdkError.PRIVATE_KEY_NULL_ERROR);
            }

            // The ceiling ledger sequence and remarks are not validated here and may be null; they
            // go straight to the transaction call.
            Long ceilLedgerSeq = bopContractCreateRequest.getCeilLedgerSeq();
            String remarks = bopContractCreateRequest.getRemarks();
            ContractCreateOperation operation = new ContractCreateOperation();

            // A zero initial balance is accepted. Only a missing or negative one is rejected.
            Long initBalance = bopContractCreateRequest.getInitBalance();
            if (Tools.isEmpty(initBalance) || initBalance < Constant.INIT_ZERO) {
                throw new SDKException(SdkError.INVALID_INITBALANCE_ERROR);
            }

            // A null type means JAVASCRIPT (0). Only 0, 1 and 2 are accepted.
            Integer type = bopContractCreateRequest.getType();
            if (Tools.isNULL(type)) {
                type = Constant.INIT_ZERO;
            } else {
                if (type != 0 && type != 1 && type != 2) {
                    throw new SDKException(SdkError.INVALID_CONTRACT_TYPE_ERROR);
                }
            }

            String payload = bopContractCreateRequest.getPayload();
            if (Tools.isEmpty(payload)) {
                throw new SDKException(SdkError.PAYLOAD_EMPTY_ERROR);
            }
            // The operation is filled only after its fields have passed their checks; it gets no
            // source address or metadata, so those stay unset.
            operation.setInitBalance(initBalance);
            operation.setType(type);
            operation.setPayload(payload);
            // The initial input is optional and is copied as given, null included.
            operation.setInitInput(bopContractCreateRequest.getInitInput());

            //Fee limit, defaults to Constant.FEE_LIMIT
            Long feeLimit = bopContractCreateRequest.getFeeLimit();
            if (Tools.isEmpty(feeLimit)) {
                feeLimit = Constant.FEE_LIMIT;
            }
            if (Tools.isEmpty(feeLimit) || feeLimit < Constant.INIT_ZERO) {
                throw new SDKException(SdkError.INVALID_FEE_LIMIT_ERROR);
            }

            //Gas price, defaults to Constant.GAS_PRICE
            Long gasPrice = bopContractCreateRequest.getGasPrice();
            if (Tools.isEmpty(gasPrice)) {
                gasPrice = Constant.GAS_PRICE;
            }
            if (Tools.isEmpty(gasPrice) || gasPrice < Constant.INIT_ZERO) {
                throw new SDKException(SdkError.INVALID_GAS_PRICE_ERROR);
            }

            Integer nonceType = bopContractCreateRequest.getNonceType();
            // A null nonce type becomes 0; only 0 and 1 are accepted, so 2 gives
            // INVALID_NONCE_TYPE_ERROR.
            if (Tools.isNULL(nonceType)) {
                nonceType = Constant.INIT_ZERO;
            } else {
                if (nonceType != 0 && nonceType != 1) {
                    throw new SDKException(SdkError.INVALID_NONCE_TYPE_ERROR);
                }
            }

            // The hash is that of the creating transaction. The contract address is known only
            // once it is applied, through GetContractAddress.
            String hash = new BOPTransactionServiceImpl().radioTransaction(sourceAddress, feeLimit, gasPrice, operation, ceilLedgerSeq, remarks, privateKey, nonceType);
            bopContractCreateResult.setHash(hash);
            bopContractCreateResponse.buildResponse(SdkError.SUCCESS, bopContractCreateResult);
        } catch (SDKException apiException) {
            Integer errorCode = apiException.getErrorCode();
            String errorDesc = apiException.getErrorDesc();
            bopContractCreateResponse.buildResponse(errorCode, errorDesc, bopContractCreateResult);
        } catch (Exception e) {
            // With no network branch here, any exception from signing or sending that is not an
            // SDKException, I/O ones included, comes back as SYSTEM_ERROR with the exception's
            // message.
            bopContractCreateResponse.buildResponse(SdkError.SYSTEM_ERROR.getCode(), e.getMessage(), bopContractCreateResult);
        }
        return bopContractCreateResponse;
    }

    /**
     * Invokes many contracts in one signed transaction. The sender's nonce is used once, and the
     * whole batch succeeds or fails together.
     *
     * @param bopContractBatchInvokeRequest
     * @return
     */
    @Override
    public BOPContractInvokeResponse BatchContractInvoke(BOPContractBatchInvokeRequest bopContractBatchInvokeRequest) {
        BOPContractInvokeResponse bopContractInvokeResponse = new BOPContractInvokeResponse();
        BOPContractInvokeResult bopContractInvokeResult = new BOPContractInvokeResult();
        try {
            if (Tools.isEmpty(General.getInstance().getUrl())) {
                throw new SDKException(SdkError.URL_EMPTY_ERROR);
            }

            if (Tools.isEmpty(General.getInstance().getApiKey())) {
                throw new SDKException(SdkError.APIKEY_EMPTY_ERROR);
            }

            if (Tools.isEmpty(bopContractBatchInvokeRequest)) {
                throw new SDKException(SdkError.REQUEST_NULL_ERROR);
            }

            //Sender address
            String sourceAddress = bopContractBatchInvokeRequest.getSourceAddress();
            if (!PublicKeyManager.isAddressValid(sourceAddress)) {
                throw new SDKException(SdkError.INVALID_SOURCE_ADDRESS_ERROR);
            }

            List<ContractInvokeOperation> operations = bopContractBatchInvokeRequest.getOperations();
            if (Tools.isEmpty(operations)) {
                throw new SDKException(SdkError.OPERATIONS_EMPTY_ERROR);
            }

            // At most 100 operations are allowed: 100 passes, while 101 gives
            // OPERATIONS_INVALID_ERROR before any single operation is inspected.
            if (operations.size() > 100) {
                throw new SDKException(SdkError.OPERATIONS_INVALID_ERROR);
            }

            // Every operation is checked before anything is sent, so one bad operation rejects
            // the whole batch.
            for (ContractInvokeOperation opt : operations) {
                // A null entry stops the loop with OPERATIONS_ONE_ERROR; only the contract address
                // and amount are checked for each entry, not its input or source address.
                if (Tools.isEmpty(opt)) {
                    throw new SDKException(SdkError.OPERATIONS_ONE_ERROR);
                }
                if (!PublicKeyManager.isAddressValid(opt.getContractAddress())) {
                    throw new SDKException(SdkError.INVALID_CONTRACTADDRESS_ERROR);
                }
                Long amount = opt.getAmount();
                // A zero amount is accepted, so an operation can call a contract without
                // transferring anything to it.
                if (Tools.isEmpty(amount) || amount < Constant.INIT_ZERO) {
                    throw new SDKException(SdkError.INVALID_AMOUNT_ERROR);
                }
            }

            // The private key is checked after the operations, so a bad operation is reported even
            // when the key is also missing.
            String privateKey = bopContractBatchInvokeRequest.getPrivateKey();
            if (Tools.isEmpty(privateKey)) {
                throw new SDKException(SdkError.PRIVATE_KEY_NULL_ERROR);
            }

            //Fee limit, defaults to Constant.FEE_LIMIT
            Long feeLimit = bopContractBatchInvokeRequest.getFeeLimit();
            if (Tools.isEmpty(feeLimit)) {
                feeLimit = Constant.FEE_LIMIT;
            }
            if (Tools.isEmpty(feeLimit) || feeLimit < Constant.INIT_ZERO) {
                throw new SDKException(SdkError.INVALID_FEE_LIMIT_ERROR);
            }

            //Gas price, defaults to Constant.GAS_PRICE
            Long gasPrice = bopContractBatchInvokeRequest.getGasPrice();
            if (Tools.isEmpty(gasPrice)) {
                gasPrice = Constant.GAS_PRICE;
            }
            if (Tools.isEmpty(gasPrice) || gasPrice < Constant.INIT_ZERO) {
                throw new SDKException(SdkError.INVALID_GAS_PRICE_ERROR);
            }
            Long ceilLedgerSeq = bopContractBatchInvokeRequest.getCeilLedgerSeq();
            String remarks = bopContractBatchInvokeRequest.getRemarks();
            Integer nonceType = bopContractBatchInvokeRequest.getNonceType();
            if (Tools.isNULL(nonceType)) {
                nonceType = Constant.INIT_ZERO;
            } else {
                if (nonceType != 0 && nonceType != 1) {
                    throw new SDKException(SdkError.INVALID_NONCE_TYPE_ERROR);
                }
            }
            // The list is handed over as given, in its own order, and one hash for the whole batch
            // comes back as the result.
            String hash = new BOPTransactionServiceImpl().radioBatchTransaction(sourceAddress, feeLimit, gasPrice, operations, ceilLedgerSeq, remarks, privateKey, nonceType);
            bopContractInvokeResult.setHash(hash);
            bopContractInvokeResponse.buildResponse(SdkError.SUCCESS, bopContractInvokeResult);
        } catch (SDKException apiException) {
            Integer errorCode = apiException.getErrorCode();
            String errorDesc = apiException.getErrorDesc();
            bopContractInvokeResponse.buildResponse(errorCode, errorDesc, bopContractInvokeResult);
        } catch (Exception e) {
            bopContractInvokeResponse.buildResponse(SdkError.SYSTEM_ERROR.getCode(), e.getMessage(), bopContractInvokeResult);
        }
        return bopContractInvokeResponse;
    }

    /**
     * Method : invoke a contract in one transaction
     *
     * @param bopContractInvokeRequest
     * @return
     */
    @Override
    public BOPContractInvokeResponse ContractInvoke(BOPContractInvokeRequest bopContractInvokeRequest) {
        BOPContractInvokeResponse bopContractInvokeResponse = new BOPContractInvokeResponse();
        BOPContractInvokeResult bopContractInvokeResult = new BOPContractInvokeResult();
        try {
            if (Tools.isEmpty(General.getInstance().getUrl())) {
                throw new SDKException(SdkError.URL_EMPTY_ERROR);
            }

            if (Tools.isEmpty(General.getInstance().getApiKey())) {
                throw new SDKException(SdkError.APIKEY_EMPTY_ERROR);
            }

            if (Tools.isEmpty(bopContractInvokeRequest)) {
                throw new SDKException(SdkError.REQUEST_NULL_ERROR);
            }

            //Sender address
            String sourceAddress = bopContractInvokeRequest.getSourceAddress();
            if (!PublicKeyManager.isAddressValid(sourceAddress)) {
                throw new SDKException(SdkError.INVALID_SOURCE_ADDRESS_ERROR);
            }

            String privateKey = bopContractInvokeRequest.getPrivateKey();
            if (Tools.isEmpty(privateKey)) {
                throw new SDKException(SdkError.PRIVATE_KEY_NULL_ERROR);
            }

            Long ceilLedgerSeq = bopContractInvokeRequest.getCeilLedgerSeq();
            String remarks = bopContractInvokeRequest.getRemarks();
            ContractInvokeOperation operation = new ContractInvokeOperation();

            // The contract address is checked only for its format; whether the account holds a
            // contract is not checked before sending.
            String contractAddress = bopContractInvokeRequest.getContractAddress();
            if (!PublicKeyManager.isAddressValid(contractAddress)) {
                throw new SDKException(SdkError.INVALID_CONTRACTADDRESS_ERROR);
            }

            Long amount = bopContractInvokeRequest.getAmount();
            // Zero passes, and a negative amount such as -1 gives INVALID_AMOUNT_ERROR; this comes
            // after the private-key check, so a missing key is reported first.
            if (Tools.isEmpty(amount) || amount < Constant.INIT_ZERO) {
                throw new SDKException(SdkError.INVALID_AMOUNT_ERROR);
            }
            operation.setContractAddress(contractAddress);
            operation.setAmount(amount);
            // The input is optional.
            operation.setInput(bopContractInvokeRequest.getInput());

            //Fee limit, defaults to Constant.FEE_LIMIT
            Long feeLimit = bopContractInvokeRequest.getFeeLimit();
            if (Tools.isEmpty(feeLimit)) {
                feeLimit = Constant.FEE_LIMIT;
            }
            if (Tools.isEmpty(feeLimit) || feeLimit < Constant.INIT_ZERO) {
                throw new SDKException(SdkError.INVALID_FEE_LIMIT_ERROR);
            }

            //Gas price, defaults to Constant.GAS_PRICE
            Long gasPrice = bopContractInvokeRequest.getGasPrice();
            if (Tools.isEmpty(gasPrice)) {
                gasPrice = Constant.GAS_PRICE;
            }
            if (Tools.isEmpty(gasPrice) || gasPrice < Constant.INIT_ZERO) {
                throw new SDKException(SdkError.INVALID_GAS_PRICE_ERROR);
            }

            Integer nonceType = bopContractInvokeRequest.getNonceType();
            if (Tools.isNULL(nonceType)) {
                nonceType = Constant.INIT_ZERO;
            } else {
                if (nonceType != 0 && nonceType != 1) {
                    throw new SDKException(SdkError.INVALID_NONCE_TYPE_ERROR);
                }
            }
            // The single invoke operation is sent through the same radioTransaction call as a
            // creation, and the returned hash becomes the result.
            String hash = new BOPTransactionServiceImpl().radioTransaction(sourceAddress, feeLimit, gasPrice, operation, ceilLedgerSeq, remarks, privateKey, nonceType);
            bopContractInvokeResult.setHash(hash);
            bopContractInvokeResponse.buildResponse(SdkError.SUCCESS, bopContractInvokeResult);
        } catch (SDKException apiException) {
            Integer errorCode = apiException.getErrorCode();
            String errorDesc = apiException.getErrorDesc();
            bopContractInvokeResponse.buildResponse(errorCode, errorDesc, bopContractInvokeResult);
        } catch (Exception e) {
            bopContractInvokeResponse.buildResponse(SdkError.SYSTEM_ERROR.getCode(), e.getMessage(), bopContractInvokeResult);
        }
        return bopContractInvokeResponse;
    }

    /**
     * Method : build the operation that creates a contract account
     *
     * @param contractCreateOperation
     * @return
     * @throws SDKException
     */
    public static Chain.Operation create(ContractCreateOperation contractCreateOperation) throws SDKException {
        // Unlike the service methods, this throws SDKException directly, so the caller has to
        // catch it.
        if (Tools.isEmpty(contractCreateOperation)) {
            throw new SDKException(SdkError.OPERATIONS_ONE_ERROR);
        }

        // A zero initial balance is accepted. Only a missing or negative one is rejected.
        Long initBalance = contractCreateOperation.getInitBalance();
        if (Tools.isEmpty(initBalance) || initBalance < Constant.INIT_ZERO) {
            throw new SDKException(SdkError.INVALID_INITBALANCE_ERROR);
        }

        // A null type means JAVASCRIPT (0).
        Integer type = contractCreateOperation.getType();
        if (Tools.isNULL(type)) {
            type = Constant.INIT_ZERO;
        } else {
            if (type != 0 && type != 1 && type != 2) {
                throw new SDKException(SdkError.INVALID_CONTRACT_TYPE_ERROR);
            }
        }

        String payload = contractCreateOperation.getPayload();
        if (Tools.isEmpty(payload)) {
            throw new SDKException(SdkError.PAYLOAD_EMPTY_ERROR);
        }

        String sourceAddress = contractCreateOperation.getSourceAddress();
        // The source address is optional: an empty one leaves the operation without a source, and
        // only a non-empty malformed value is rejected.
        if (!Tools.isEmpty(sourceAddress) && !PublicKeyManager.isAddressValid(sourceAddress)) {
            throw new SDKException(SdkError.INVALID_SOURCE_ADDRESS_ERROR);
        }

        Chain.Operation.Builder operation = Chain.Operation.newBuilder();
        // A contract is created through the account-creation operation; the new account becomes a
        // contract through the contract part filled in below.
        operation.setType(Chain.Operation.Type.CREATE_ACCOUNT);
        if (!Tools.isEmpty(sourceAddress)) {
            operation.setSourceAddress(sourceAddress);
        }
        // The operation metadata is stored as UTF-8 bytes.
        String metadata = contractCreateOperation.getMetadata();
        if (!Tools.isEmpty(metadata)) {
            operation.setMetadata(ByteString.copyFromUtf8(metadata));
        }

        // No dest_address: the server derives the contract address from the transaction hash and
        // the operation index. The contract account has no master key and needs one signature
        // weight to act.
        Chain.OperationCreateAccount.Builder operationCreateContract = operation.getCreateAccountBuilder();
        operationCreateContract.setInitBalance(initBalance);
        String initInput = contractCreateOperation.getInitInput();
        if (!Tools.isEmpty(initInput)) {
            operationCreateContract.setInitInput(initInput);
        }
        Chain.Contract.Builder contract = operationCreateContract.getContractBuilder();
        // The type was already limited to 0, 1 or 2 above, so forNumber is never handed a value
        // outside that range.
        contract.setType(Chain.Contract.ContractType.forNumber(type));
        contract.setPayload(payload);
        Chain.AccountPrivilege.Builder accountPrivilege = operationCreateContract.getPrivBuilder();
        accountPrivilege.setMasterWeight(Constant.INIT_ZERO);
        Chain.AccountThreshold.Builder accountThreshold = accountPrivilege.getThresholdsBuilder();
        accountThreshold.setTxThreshold(Constant.INIT_ONE);

        // The nested builders were taken from this operation builder, so everything set on them is
        // part of the built message.
        return operation.build();
    }

    /**
     * Method : build the operation that invokes a contract by paying gas to it
     *
     * @param contractInvokeOperation
     * @param transSourceAddress
     * @return
     * @throws SDKException
     */
    public static Chain.Operation invokeByGas(ContractInvokeOperation contractInvokeOperation, String transSourceAddress) throws SDKException {
        // Each check throws on the first bad field, in this order: a missing operation, a
        // malformed contract address, a missing or negative amount, then a malformed source
        // address.
        if (Tools.isEmpty(contractInvokeOperation)) {
            throw new SDKException(SdkError.OPERATIONS_ONE_ERROR);
        }

        String contractAddress = contractInvokeOperation.getContractAddress();
        if (!PublicKeyManager.isAddressValid(contractAddress)) {
            throw new SDKException(SdkError.INVALID_CONTRACTADDRESS_ERROR);
        }

        Long amount = contractInvokeOperation.getAmount();
        if (Tools.isEmpty(amount) || amount < Constant.INIT_ZERO) {
            throw new SDKException(SdkError.INVALID_AMOUNT_ERROR);
        }

        String sourceAddress = contractInvokeOperation.getSourceAddress();
        if (!Tools.isEmpty(sourceAddress) && !PublicKeyManager.isAddressValid(sourceAddress)) {
            throw new SDKException(SdkError.INVALID_SOURCE_ADDRESS_ERROR);
        }

        Chain.Operation.Builder operation = Chain.Operation.newBuilder();
        // The invoke is expressed as a payment: the pay-coin part is addressed to the contract and
        // carries the amount and the optional input.
        operation.setType(Chain.Operation.Type.PAY_COIN);
        // The operation source is set only when it differs from the transaction source.
        if (!Tools.isEmpty(sourceAddress) && !sourceAddress.equals(transSourceAddress)) {
            operation.setSourceAddress(sourceAddress);
        }
        // The operation metadata is stored as UTF-8 bytes.
        String metadata = contractInvokeOperation.getMetadata();
        if (!Tools.isEmpty(metadata)) {
            operation.setMetadata(ByteString.copyFromUtf8(metadata));
        }

        Chain.OperationPayCoin.Builder operationPayCoin = operation.getPayCoinBuilder();
        operationPayCoin.setDestAddress(contractAddress);
        operationPayCoin.setAmount(amount);
        String input = contractInvokeOperation.getInput();
        // An empty input leaves the field unset rather than setting an empty string.
        if (!Tools.isEmpty(input)) {
            operationPayCoin.setInput(input);
        }

        return operation.build();
    }

    /**
     * Reads the contract of an account. It throws SDKException with the server's code on an error
     * reply, and returns null when the account has no contract.
     */
    private static Contract getContract(String contractAddress) throws Exception {
        // Uses the same account endpoint as CheckContractAddress but, unlike it, lets
        // checkErrorCode raise every server error, including the code for an unknown account.
        String getInfoUrl = General.getInstance().accountGetInfoUrl(contractAddress);
        String result = HttpUtils.getInstance().httpGet(getInfoUrl);
        BOPAccountGetInfoResponse bopAccountGetInfoResponse = JsonUtils.toJavaObject(result, BOPAccountGetInfoResponse.class);
        SdkError.checkErrorCode(bopAccountGetInfoResponse);
        BOPAccountGetInfoResult bopAccountGetInfoResult = bopAccountGetInfoResponse.getResult();
        // A reply with no result gives null, which GetContractInfo treats the same as an account
        // without a contract.
        if (Tools.isEmpty(bopAccountGetInfoResult)) {
            return null;
        }
        return bopAccountGetInfoResult.getContract();
    }
}
