/*
 * Builds, signs, submits, estimates and queries transactions against a node's HTTP API. Its public
 * service methods report failure as an error code and description inside a response object, while
 * radioTransaction, radioBatchTransaction and the static getTransactionInfo throw instead. GasSend
 * and BatchGasSend validate a request and fill fee defaults. They then hand off to
 * radioTransaction or radioBatchTransaction, which pick a nonce, call Serializable to build a
 * protobuf Transaction, sign the decoded blob with the sender's private key and pass it to
 * SubmitTransaction. Serializable and the two fee-evaluation methods share buildOperations to turn
 * request operations into protocol operations. The class holds no fields; node URL and API key
 * come from the General singleton.
 */
package cn.ixvovel.bop.core.transaction;

import cn.ixvovel.bop.common.General;
import cn.ixvovel.bop.common.OperationType;
import cn.ixvovel.bop.common.RandomNonceUtils;
import cn.ixvovel.bop.common.SnowFlake;
import cn.ixvovel.bop.core.account.BOPAccountServiceImpl;
import cn.ixvovel.bop.core.block.BOPBlockService;
import cn.ixvovel.bop.core.block.BOPBlockServiceImpl;
import cn.ixvovel.bop.core.contract.BOPContractServiceImpl;
import cn.ixvovel.bop.exception.SDKException;
import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.request.BOPAccountGetNonceRequest;
import cn.ixvovel.bop.model.request.BOPTransactionBatchGasSendRequest;
import cn.ixvovel.bop.model.request.BOPTransactionCacheDataRequest;
import cn.ixvovel.bop.model.request.BOPTransactionEvaluateFeeRequest;
import cn.ixvovel.bop.model.request.BOPTransactionGasSendRequest;
import cn.ixvovel.bop.model.request.BOPTransactionGetInfoRequest;
import cn.ixvovel.bop.model.request.BOPTransactionSerializeRequest;
import cn.ixvovel.bop.model.request.BOPTransactionSubmitRequest;
import cn.ixvovel.bop.model.request.operation.AccountActivateOperation;
import cn.ixvovel.bop.model.request.operation.AccountSetPrivilegeOperation;
import cn.ixvovel.bop.model.request.operation.BaseOperation;
import cn.ixvovel.bop.model.request.operation.ContractCreateOperation;
import cn.ixvovel.bop.model.request.operation.ContractInvokeOperation;
import cn.ixvovel.bop.model.request.operation.GasSendOperation;
import cn.ixvovel.bop.model.response.BOPAccountGetNonceResponse;
import cn.ixvovel.bop.model.response.BOPBlockGetNumberResponse;
import cn.ixvovel.bop.model.response.BOPTransactionCacheDataResponse;
import cn.ixvovel.bop.model.response.BOPTransactionDeserializationResponse;
import cn.ixvovel.bop.model.response.BOPTransactionEvaluateFeeResponse;
import cn.ixvovel.bop.model.response.BOPTransactionGasSendResponse;
import cn.ixvovel.bop.model.response.BOPTransactionGetInfoResponse;
import cn.ixvovel.bop.model.response.BOPTransactionGetTxCacheSizeResponse;
import cn.ixvovel.bop.model.response.BOPTransactionSerializeResponse;
import cn.ixvovel.bop.model.response.BOPTransactionSubmitHttpResponse;
import cn.ixvovel.bop.model.response.BOPTransactionSubmitResponse;
import cn.ixvovel.bop.model.response.result.BOPTransactionCacheDataResult;
import cn.ixvovel.bop.model.response.result.BOPTransactionDeserializationResult;
import cn.ixvovel.bop.model.response.result.BOPTransactionEvaluateFeeResult;
import cn.ixvovel.bop.model.response.result.BOPTransactionGasSendResult;
import cn.ixvovel.bop.model.response.result.BOPTransactionGetInfoResult;
import cn.ixvovel.bop.model.response.result.BOPTransactionSerializeResult;
import cn.ixvovel.bop.model.response.result.BOPTransactionSubmitHttpResult;
import cn.ixvovel.bop.model.response.result.BOPTransactionSubmitResult;
import cn.ixvovel.bop.common.Signature;
import cn.ixvovel.bop.utils.http.HttpUtils;
import cn.ixvovel.core.common.Constant;
import cn.ixvovel.core.exception.CoreError;
import cn.ixvovel.core.utils.JsonUtils;
import cn.ixvovel.encryption.key.PrivateKeyManager;
import cn.ixvovel.encryption.key.PublicKeyManager;
import cn.ixvovel.encryption.utils.Tools;
import cn.ixvovel.encryption.utils.hash.HashUtil;
import cn.ixvovel.encryption.utils.hash.model.HashType;
import cn.ixvovel.encryption.utils.hex.HexFormat;
import cn.ixvovel.protocol.adapter.Chain;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.googlecode.protobuf.format.JsonFormat;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * class : Transaction class
 */
public class BOPTransactionServiceImpl implements BOPTransactionService {

    /**
     * Method : the method of gas sending
     *
     * @param bopTransactionGasSendRequest
     * @return
     */
    @Override
    public BOPTransactionGasSendResponse GasSend(BOPTransactionGasSendRequest bopTransactionGasSendRequest) {

        // The result object is created before the try block so that every catch branch can still
        // return a response carrying it, even when validation fails before anything has been
        // filled in.
        BOPTransactionGasSendResponse response = new BOPTransactionGasSendResponse();
        BOPTransactionGasSendResult result = new BOPTransactionGasSendResult();

        try {
            // A missing request stops here with REQUEST_NULL_ERROR; like every SDKException raised
            // in this method it is caught below and copied into the response's error code and
            // description rather than thrown to the caller.
            if (Tools.isEmpty(bopTransactionGasSendRequest)) {
                throw new SDKException(SdkError.REQUEST_NULL_ERROR);
            }

            //Sender address
            String senderAddress = bopTransactionGasSendRequest.getSourceAddress();
            // Sender and destination both go through PublicKeyManager's address check but fail
            // with different codes, INVALID_ADDRESS_ERROR here and INVALID_TARGET_ADDRESS_ERROR
            // for the destination, so a caller can tell which side was wrong.
            if (!PublicKeyManager.isAddressValid(senderAddress)) {
                throw new SDKException(SdkError.INVALID_ADDRESS_ERROR);
            }

            // The private key is only checked for presence here; it is used later, when
            // radioTransaction signs the serialized blob and derives the public key from it.
            String privateKey = bopTransactionGasSendRequest.getPrivateKey();
            if (Tools.isEmpty(privateKey)) {

                throw new SDKException(SdkError.PRIVATE_KEY_NULL_ERROR);
            }

            // ceilLedgerSeq and remarks pass through unchecked at this point; Serializable later
            // rejects a ceilLedgerSeq below Constant.INIT_ZERO and turns a present one into an
            // absolute block height.
            Long ceilLedgerSeq = bopTransactionGasSendRequest.getCeilLedgerSeq();
            String remarks = bopTransactionGasSendRequest.getRemarks();
            GasSendOperation operation = new GasSendOperation();

            String destAddress = bopTransactionGasSendRequest.getDestAddress();
            if (!PublicKeyManager.isAddressValid(destAddress)) {
                throw new SDKException(SdkError.INVALID_TARGET_ADDRESS_ERROR);
            }

            // A missing amount or one below Constant.INIT_ZERO is rejected with
            // INVALID_GAS_AMOUNT_ERROR; an amount equal to Constant.INIT_ZERO passes this check.
            Long amount = bopTransactionGasSendRequest.getAmount();
            if (Tools.isEmpty(amount) || amount < Constant.INIT_ZERO) {
                throw new SDKException(SdkError.INVALID_GAS_AMOUNT_ERROR);
            }
            operation.setDestAddress(destAddress);
            operation.setAmount(amount);

            //Fee limit, defaults to Constant.FEE_LIMIT
            Long feeLimit = bopTransactionGasSendRequest.getFeeLimit();
            if (Tools.isEmpty(feeLimit)) {
                feeLimit = Constant.FEE_LIMIT;
            }
            // The bound check runs after defaulting, so an omitted fee limit is validated as
            // Constant.FEE_LIMIT, while an explicit value below Constant.INIT_ZERO fails with
            // INVALID_FEE_LIMIT_ERROR.
            if (Tools.isEmpty(feeLimit) || feeLimit < Constant.INIT_ZERO) {
                throw new SDKException(SdkError.INVALID_FEE_LIMIT_ERROR);
            }

            //Gas price, defaults to Constant.GAS_PRICE
            Long gasPrice = bopTransactionGasSendRequest.getGasPrice();
            if (Tools.isEmpty(gasPrice)) {
                gasPrice = Constant.GAS_PRICE;
            }
            // Same pattern as the fee limit: an omitted gas price becomes Constant.GAS_PRICE
            // before the lower-bound check.
            if (Tools.isEmpty(gasPrice) || gasPrice < Constant.INIT_ZERO) {
                throw new SDKException(SdkError.INVALID_GAS_PRICE_ERROR);
            }
            // An absent nonce type becomes Constant.INIT_ZERO. An explicit value must be exactly 0
            // or 1, because radioTransaction takes its random-nonce branch only for 1 and treats
            // everything else as the account's sequential nonce.
            Integer nonceType = bopTransactionGasSendRequest.getNonceType();
            if (Tools.isNULL(nonceType)) {
                nonceType = Constant.INIT_ZERO;
            } else {
                if (nonceType != 0 && nonceType != 1) {
                    throw new SDKException(SdkError.INVALID_NONCE_TYPE_ERROR);
                }
            }
            // radioTransaction makes the network round trips (nonce or block height lookup, block
            // height again if ceilLedgerSeq is set, then submission) and throws SDKException when
            // any step fails, which the first catch turns into the response error.
            String hash = radioTransaction(senderAddress, feeLimit, gasPrice, operation, ceilLedgerSeq, remarks, privateKey, nonceType);
            result.setHash(hash);
            // Reached only after submission succeeded; the hash returned by the node's submit
            // endpoint becomes the result.
            response.buildResponse(SdkError.SUCCESS, result);
        } catch (SDKException apiException) {
            Integer errorCode = apiException.getErrorCode();
            String errorDesc = apiException.getErrorDesc();
            response.buildResponse(errorCode, errorDesc, result);
        } catch (Exception e) {
            // Any exception that is not an SDKException is reported as CoreError.SYSTEM_ERROR,
            // with the exception message as the description.
            response.buildResponse(CoreError.SYSTEM_ERROR.getCode(), e.getMessage(), result);
        }
        return response;
    }

    /**
     * Sends several gas transfers from one sender as a single signed transaction. Validation
     * mirrors GasSend, except that each destination and amount is checked per operation. The whole
     * list then goes through radioBatchTransaction once, so one hash covers all transfers.
     */
    @Override
    public BOPTransactionGasSendResponse BatchGasSend(BOPTransactionBatchGasSendRequest request) {

        BOPTransactionGasSendResponse response = new BOPTransactionGasSendResponse();
        BOPTransactionGasSendResult result = new BOPTransactionGasSendResult();

        try {
            if (Tools.isEmpty(request)) {
                throw new SDKException(SdkError.REQUEST_NULL_ERROR);
            }

            //Sender address
            String senderAddress = request.getSourceAddress();
            if (!PublicKeyManager.isAddressValid(senderAddress)) {
                throw new SDKException(SdkError.INVALID_ADDRESS_ERROR);
            }

            List<GasSendOperation> operations = request.getOperations();
            // OPERATIONS_EMPTY_ERROR covers a missing list. The next check caps a batch at 100
            // operations, so a list of 101 transfers fails with OPERATIONS_INVALID_ERROR before
            // any address is inspected.
            if (Tools.isEmpty(operations)) {
                throw new SDKException(SdkError.OPERATIONS_EMPTY_ERROR);
            }

            if (operations.size() > 100 || operations.isEmpty()) {
                throw new SDKException(SdkError.OPERATIONS_INVALID_ERROR);
            }

            // The map serves as a set of destination addresses already validated, so a repeated
            // destination is checked once. Duplicates are still allowed, and each stays its own
            // operation in the transaction.
            Map<String, Integer> map = new HashMap<>();
            for (GasSendOperation opt : operations) {
                if (!map.containsKey(opt.getDestAddress())) {
                    if (PublicKeyManager.isAddressValid(opt.getDestAddress())) {
                        map.put(opt.getDestAddress(), 1);
                    } else {
                        throw new SDKException(SdkError.INVALID_ADDRESS_ERROR);
                    }
                }
                //Judging the validity of the amount
                Long amount = opt.getAmount();
                // Amounts are checked one by one. A single missing amount, or one below
                // Constant.INIT_ZERO, anywhere in the list aborts the whole batch with
                // INVALID_AMOUNT_ERROR, which differs from the INVALID_GAS_AMOUNT_ERROR that
                // GasSend uses.
                if (Tools.isEmpty(amount) || amount < Constant.INIT_ZERO) {
                    throw new SDKException(SdkError.INVALID_AMOUNT_ERROR);
                }
            }

            // Checked only for presence, as in GasSend; the key is first used when
            // radioBatchTransaction signs the blob.
            String privateKey = request.getPrivateKey();
            if (Tools.isEmpty(privateKey)) {

                throw new SDKException(SdkError.PRIVATE_KEY_NULL_ERROR);
            }

            //Fee limit, defaults to Constant.FEE_LIMIT
            Long feeLimit = request.getFeeLimit();
            // An omitted fee limit or gas price takes the same defaults as GasSend before the
            // lower-bound checks.
            if (Tools.isEmpty(feeLimit)) {
                feeLimit = Constant.FEE_LIMIT;
            }
            if (Tools.isEmpty(feeLimit) || feeLimit < Constant.INIT_ZERO) {
                throw new SDKException(SdkError.INVALID_FEE_LIMIT_ERROR);
            }

            //Gas price, defaults to Constant.GAS_PRICE
            Long gasPrice = request.getGasPrice();
            if (Tools.isEmpty(gasPrice)) {
                gasPrice = Constant.GAS_PRICE;
            }
            if (Tools.isEmpty(gasPrice) || gasPrice < Constant.INIT_ZERO) {
                throw new SDKException(SdkError.INVALID_GAS_PRICE_ERROR);
            }
            // ceilLedgerSeq and remarks belong to the whole transaction, not to individual
            // operations, so every transfer in the batch shares one expiry and one metadata
            // string.
            Long ceilLedgerSeq = request.getCeilLedgerSeq();
            String remarks = request.getRemarks();
            Integer nonceType = request.getNonceType();
            // Nonce type follows the same rule as GasSend: absent becomes Constant.INIT_ZERO,
            // otherwise only 0 or 1 is accepted.
            if (Tools.isNULL(nonceType)) {
                nonceType = Constant.INIT_ZERO;
            } else {
                if (nonceType != 0 && nonceType != 1) {
                    throw new SDKException(SdkError.INVALID_NONCE_TYPE_ERROR);
                }
            }
            // One nonce, one serialization, one signature and one submission for the whole list;
            // any failing step throws SDKException, which the catch below reports.
            String hash = radioBatchTransaction(senderAddress, feeLimit, gasPrice, operations, ceilLedgerSeq, remarks, privateKey, nonceType);
            result.setHash(hash);
            response.buildResponse(SdkError.SUCCESS, result);
        } catch (SDKException apiException) {
            Integer errorCode = apiException.getErrorCode();
            String errorDesc = apiException.getErrorDesc();
            response.buildResponse(errorCode, errorDesc, result);
        } catch (Exception e) {
            response.buildResponse(CoreError.SYSTEM_ERROR.getCode(), e.getMessage(), result);
        }
        return response;
    }

    /**
     * Method : Serializing a transaction
     *
     * @param bopTransactionSerializeRequest
     * @return
     */
    @Override
    public BOPTransactionSerializeResponse Serializable(BOPTransactionSerializeRequest bopTransactionSerializeRequest) {

        // Turns a request into an unsigned protobuf Transaction and returns its hex encoding
        // together with a SHA-256 hash of the raw bytes. Nothing is signed or sent, but a
        // ceilLedgerSeq makes this method ask the node for its current block height.
        BOPTransactionSerializeResponse bopTransactionSerializeResponse = new BOPTransactionSerializeResponse();
        BOPTransactionSerializeResult bopTransactionSerializeResult = new BOPTransactionSerializeResult();

        try {
            if (Tools.isEmpty(bopTransactionSerializeRequest)) {
                throw new SDKException(SdkError.REQUEST_NULL_ERROR);
            }

            //transaction originator
            String sourceAddress = bopTransactionSerializeRequest.getSourceAddress();
            if (!PublicKeyManager.isAddressValid(sourceAddress)) {
                throw new SDKException(SdkError.INVALID_SOURCE_ADDRESS_ERROR);
            }

            //Transaction serial number
            Long nonce = bopTransactionSerializeRequest.getNonce();
            // The nonce is required here and must be at least Constant.INIT_ONE; radioTransaction
            // and radioBatchTransaction meet this by passing the normalised account nonce plus
            // one.
            if (Tools.isEmpty(nonce) || nonce < Constant.INIT_ONE) {
                throw new SDKException(SdkError.INVALID_NONCE_ERROR);

            }

            //Gas price
            Long gasPrice = bopTransactionSerializeRequest.getGasPrice();
            // Unlike GasSend, this method fills no defaults: gas price and fee limit must both be
            // supplied and must not be below Constant.INIT_ZERO.
            if (Tools.isEmpty(gasPrice) || gasPrice < Constant.INIT_ZERO) {
                throw new SDKException(SdkError.INVALID_GAS_PRICE_ERROR);
            }

            //Fee limit
            Long feeLimit = bopTransactionSerializeRequest.getFeeLimit();
            if (Tools.isEmpty(feeLimit) || feeLimit < Constant.INIT_ZERO) {
                throw new SDKException(SdkError.INVALID_FEE_LIMIT_ERROR);
            }

            //block latency
            Long ceilLedgerSeq = bopTransactionSerializeRequest.getCeilLedgerSeq();
            // ceilLedgerSeq is optional; when present it is a relative offset that is only checked
            // for being below Constant.INIT_ZERO here and is converted to an absolute height
            // further down.
            if (!Tools.isEmpty(ceilLedgerSeq) && ceilLedgerSeq < Constant.INIT_ZERO) {
                throw new SDKException(SdkError.INVALID_CEIL_LEDGER_SEQ_ERROR);
            }
            //Remarks information
            String metadata = bopTransactionSerializeRequest.getMetadata();

            Chain.Transaction.Builder transaction = Chain.Transaction.newBuilder();
            // The remarks string is stored as its UTF-8 bytes; Deserialization decodes the
            // metadata back the same way to recover the text.
            if (!Tools.isEmpty(metadata)) {
                transaction.setMetadata(ByteString.copyFromUtf8(metadata));
            }

            // maxLedgerSeq is copied as given with no range check; the random-nonce callers
            // compute it from the current block sequence before calling this method.
            Long maxLedgerSeq = bopTransactionSerializeRequest.getMaxLedgerSeq();
            if (!Tools.isEmpty(maxLedgerSeq)) {
                transaction.setMaxLedgerSeq(maxLedgerSeq);
            }

            // Nonce type follows the shared rule: absent becomes Constant.INIT_ZERO, an explicit
            // value must be 0 or 1.
            Integer nonceType = bopTransactionSerializeRequest.getNonceType();
            if (Tools.isNULL(nonceType)) {
                nonceType = Constant.INIT_ZERO;
            } else {
                if (nonceType != 0 && nonceType != 1) {
                    throw new SDKException(SdkError.INVALID_NONCE_TYPE_ERROR);
                }
            }

            if (!Tools.isEmpty(nonceType)) {
                // Both the raw numeric value and the enum are set; TxType.forNumber maps the
                // checked value onto the protocol's nonce type enum.
                transaction.setNonceTypeValue(nonceType);
                transaction.setNonceType(Chain.Transaction.TxType.forNumber(nonceType));
            }
            //build Transaction
            BaseOperation[] operations = bopTransactionSerializeRequest.getOperations();
            if (Tools.isEmpty(operations)) {
                throw new SDKException(SdkError.OPERATIONS_EMPTY_ERROR);
            }
            // Operations are converted and appended in array order. If any one element fails,
            // buildOperations throws, so no partial blob is ever produced.
            buildOperations(operations, sourceAddress, transaction);
            //Serialized transaction set
            transaction.setSourceAddress(sourceAddress);
            transaction.setNonce(nonce);
            transaction.setFeeLimit(feeLimit);
            transaction.setGasPrice(gasPrice);
            if (!Tools.isEmpty(ceilLedgerSeq)) {
                //Get the latest height of the block
                Long blockNumber = getBlockSeq();
                ceilLedgerSeq = ceilLedgerSeq + blockNumber;
                transaction.setCeilLedgerSeq(ceilLedgerSeq);
            }
            // The blob is the plain protobuf encoding of the unsigned transaction. The hash is
            // computed over these exact bytes, and the callers sign the same bytes, so any change
            // to the blob changes both.
            byte[] transactionBlobBytes = transaction.build().toByteArray();
            String transactionBlob = HexFormat.byteToHex(transactionBlobBytes);
            //Setting results
            bopTransactionSerializeResult.setTransactionBlob(transactionBlob);
            bopTransactionSerializeResult.setHash(HashUtil.GenerateHashHex(transactionBlobBytes, HashType.SHA256));
            bopTransactionSerializeResponse.buildResponse(SdkError.SUCCESS, bopTransactionSerializeResult);
        } catch (SDKException apiException) {
            Integer errorCode = apiException.getErrorCode();
            String errorDesc = apiException.getErrorDesc();
            bopTransactionSerializeResponse.buildResponse(errorCode, errorDesc, bopTransactionSerializeResult);
        } catch (Exception e) {
            bopTransactionSerializeResponse.buildResponse(SdkError.SYSTEM_ERROR.getCode(), e.getMessage(), bopTransactionSerializeResult);
        }
        return bopTransactionSerializeResponse;
    }

    /**
     * Returns the latest block sequence through a freshly created block service. A missing error
     * code is treated as CONNECT_NETWORK_ERROR, a non-success code is rethrown with the node's own
     * code and description, and only a success code reaches the header lookup.
     */
    private static Long getBlockSeq() {
        BOPBlockService blockService = new BOPBlockServiceImpl();
        BOPBlockGetNumberResponse blockGetNumberResponse = blockService.GetBlockNumber();
        Integer errorCode = blockGetNumberResponse.getErrorCode();
        if (!Tools.isEmpty(errorCode)) {
            if (!errorCode.equals(Constant.SUCCESS)) {
                String errorDesc = blockGetNumberResponse.getErrorDesc();
                throw new SDKException(errorCode, errorDesc);
            }
        } else {
            throw new SDKException(SdkError.CONNECT_NETWORK_ERROR);
        }
        return blockGetNumberResponse.getResult().getHeader().getBlockSeq();
    }

    /**
     * Method : Assemble Operation
     *
     * @param operationBase
     * @param transSourceAddress
     * @param transaction
     * @throws SDKException
     */

    private void buildOperations(BaseOperation[] operationBase, String transSourceAddress, Chain.Transaction.Builder transaction) throws SDKException {
        // Each element is converted by the service that matches its declared OperationType, and
        // the cast relies on getOperationType agreeing with the element's concrete class.
        // Activation, gas send and contract invoke receive the transaction source address;
        // privilege setting and contract creation do not.
        for (int i = 0; i < operationBase.length; i++) {
            OperationType operationType = operationBase[i].getOperationType();
            Chain.Operation operation;
            switch (operationType) {
                //Account Activating
                case ACCOUNT_ACTIVATE:
                    operation = BOPAccountServiceImpl.activate((AccountActivateOperation) operationBase[i], transSourceAddress);
                    break;
                case ACCOUNT_SET_PRIVILEGE:
                    operation = BOPAccountServiceImpl.accountSetPrivilege((AccountSetPrivilegeOperation) operationBase[i]);
                    break;
                //Gas sending
                case GAS_SEND:
                    operation = BOPGasServiceImpl.send((GasSendOperation) operationBase[i], transSourceAddress);
                    break;
                //The operation of the issued contract
                case CONTRACT_CREATE:
                    operation = BOPContractServiceImpl.create(((ContractCreateOperation) operationBase[i]));
                    break;
                //Contract call operation
                case CONTRACT_INVOKE:
                    operation = BOPContractServiceImpl.invokeByGas(((ContractInvokeOperation) operationBase[i]), transSourceAddress);
                    break;
                // Any other operation type is rejected with OPERATIONS_ONE_ERROR, which aborts the
                // whole transaction.
                default:
                    throw new SDKException(SdkError.OPERATIONS_ONE_ERROR);
            }
            // A converter that yields an empty operation gets the same error, so no empty entry is
            // added to the transaction.
            if (Tools.isEmpty(operation)) {
                throw new SDKException(SdkError.OPERATIONS_ONE_ERROR);
            }
            // Operations are appended in input order, which is the order they appear in the
            // serialized transaction.
            transaction.addOperations(operation);
        }
    }

    /**
     * Method : Deserialization
     *
     * @param blob
     * @return
     */
    @Override
    public BOPTransactionDeserializationResponse Deserialization(String blob) {

        // Reverses Serializable: the hex blob is decoded and parsed as a protobuf Transaction,
        // printed as JSON text with JsonFormat and mapped onto the result class by JsonUtils.
        BOPTransactionDeserializationResponse bopTransactionDeserializationResponse = new BOPTransactionDeserializationResponse();
        BOPTransactionDeserializationResult bopTransactionDeserializationResult = new BOPTransactionDeserializationResult();
        try {
            if (Tools.isEmpty(blob)) {
                throw new SDKException(SdkError.REQUEST_NULL_ERROR);
            }
            Chain.Transaction transaction = Chain.Transaction.parseFrom(HexFormat.hexToByte(blob));
            JsonFormat jsonFormat = new JsonFormat();
            // The metadata bytes are decoded separately as UTF-8 so the result carries the
            // readable remarks text; when the metadata is empty the remarks are left unset.
            ByteString meta = transaction.getMetadata();
            String remarks = meta.toStringUtf8();

            String transactionJson = jsonFormat.printToString(transaction);
            // The result variable is replaced by the mapped object; if parsing or mapping fails
            // first, the catch branches return the empty result created at the top.
            bopTransactionDeserializationResult = JsonUtils.toJavaObject(transactionJson, BOPTransactionDeserializationResult.class);
            if (!Tools.isEmpty(remarks)) {
                bopTransactionDeserializationResult.setRemarks(remarks);
            }

            bopTransactionDeserializationResponse.buildResponse(SdkError.SUCCESS, bopTransactionDeserializationResult);
        } catch (SDKException sdkException) {
            Integer errorCode = sdkException.getErrorCode();
            String errorDesc = sdkException.getErrorDesc();
            bopTransactionDeserializationResponse.buildResponse(errorCode, errorDesc, bopTransactionDeserializationResult);
        } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
            // A protobuf parse failure or an IllegalArgumentException is reported as
            // INVALID_SERIALIZATION_ERROR instead of a system error, without the exception
            // message.
            bopTransactionDeserializationResponse.buildResponse(SdkError.INVALID_SERIALIZATION_ERROR, bopTransactionDeserializationResult);
        } catch (Exception e) {
            bopTransactionDeserializationResponse.buildResponse(SdkError.SYSTEM_ERROR.getCode(), e.getMessage(), bopTransactionDeserializationResult);
        }
        return bopTransactionDeserializationResponse;
    }

    /**
     * Method : Estimated gas
     *
     * @param bopTransactionEvaluateFeeRequest
     * @return
     */
    @Override
    public BOPTransactionEvaluateFeeResponse EvaluateFee(BOPTransactionEvaluateFeeRequest bopTransactionEvaluateFeeRequest) {
        // Asks the node to estimate fees for one operation. It builds the same kind of unsigned
        // transaction a send would produce and posts its JSON form to the evaluation endpoint. The
        // nonce is chosen as in radioTransaction, so the estimate describes the transaction as it
        // would actually be numbered.
        BOPTransactionEvaluateFeeResponse bopTransactionEvaluateFeeResponse = new BOPTransactionEvaluateFeeResponse();
        BOPTransactionEvaluateFeeResult bopTransactionEvaluateFeeResult = new BOPTransactionEvaluateFeeResult();

        try {
            // Both the URL and the API key are required here, whereas BatchEvaluateFee checks only
            // the URL.
            if (Tools.isEmpty(General.getInstance().getUrl())) {
                throw new SDKException(SdkError.URL_EMPTY_ERROR);
            }

            if (Tools.isEmpty(General.getInstance().getApiKey())) {
                throw new SDKException(SdkError.APIKEY_EMPTY_ERROR);
            }

            if (Tools.isEmpty(bopTransactionEvaluateFeeRequest)) {
                throw new SDKException(SdkError.REQUEST_NULL_ERROR);
            }

            //transaction originator
            String sourceAddress = bopTransactionEvaluateFeeRequest.getSourceAddress();
            if (!PublicKeyManager.isAddressValid(sourceAddress)) {
                throw new SDKException(SdkError.INVALID_SOURCE_ADDRESS_ERROR);
            }

            //Nonce type
            Integer nonceType = bopTransactionEvaluateFeeRequest.getNonceType();
            if (Tools.isNULL(nonceType)) {
                nonceType = Constant.INIT_ZERO;
            } else {
                if (nonceType != 0 && nonceType != 1) {
                    throw new SDKException(SdkError.INVALID_NONCE_TYPE_ERROR);
                }
            }

            BOPAccountServiceImpl accountService = new BOPAccountServiceImpl();
            BOPBlockServiceImpl blockService = new BOPBlockServiceImpl();
            Long nonce = null;
            Long maxLedgerSeq = null;
            // In random-nonce mode the transaction expires at the current block sequence plus
            // RandomNonceUtils.getDefaultRangeRandom(), and the nonce is a SnowFlake id instead of
            // the account's counter. For example, a block sequence of 5000 and a range value of R
            // give a maxLedgerSeq of 5000 + R.
            if (nonceType == 1) {
                //Random nonce, valid up to maxLedgerSeq
                BOPBlockGetNumberResponse response = blockService.GetBlockNumber();
                // The block service reports failure through its error code, which is rethrown
                // unchanged with its description.
                if (!response.getErrorCode().equals(Constant.SUCCESS)) {
                    throw new SDKException(response.getErrorCode(), response.getErrorDesc());
                }
                maxLedgerSeq = response.getResult().getHeader().getBlockSeq() + RandomNonceUtils.getDefaultRangeRandom();
                nonce = SnowFlake.generateId();

            } else {
                //Sequential nonce taken from the account
                BOPAccountGetNonceRequest getNonceRequest = new BOPAccountGetNonceRequest();
                getNonceRequest.setAddress(sourceAddress);
                BOPAccountGetNonceResponse nonceResponse = accountService.GetAccountNonce(getNonceRequest);
                if (!nonceResponse.getErrorCode().equals(Constant.SUCCESS)) {
                    throw new SDKException(nonceResponse.getErrorCode(), nonceResponse.getErrorDesc());
                }
                // A missing account nonce, or one below 1, is normalised to 0, so the nonce + 1
                // set further down is at least 1. An account nonce of 7 produces transaction nonce
                // 8, and an account with no nonce produces 1.
                nonce = nonceResponse.getResult().getNonce();

                if (Tools.isEmpty(nonce) || nonce < 1) {
                    nonce = 0L;
                }

            }
            //Set the number of signatures for the request
            int signatureNum = bopTransactionEvaluateFeeRequest.getSignatureNumber();
            // The signature count must be at least 1, or the call fails with
            // INVALID_SIGNATURE_NUMBER_ERROR.
            if (Tools.isEmpty(signatureNum) || signatureNum < 1) {
                throw new SDKException(SdkError.INVALID_SIGNATURE_NUMBER_ERROR);
            }

            //Remarks information
            String metadata = bopTransactionEvaluateFeeRequest.getRemarks();

            Chain.Transaction.Builder transaction = Chain.Transaction.newBuilder();

            BaseOperation baseOperations = bopTransactionEvaluateFeeRequest.getOperation();
            if (Tools.isEmpty(baseOperations)) {
                throw new SDKException(SdkError.OPERATIONS_EMPTY_ERROR);
            }

            // The fee limit defaults to Constant.FEE_LIMIT, but the gas price below has no default
            // and must be supplied.
            Long feeLimit = bopTransactionEvaluateFeeRequest.getFeeLimit();
            if (Tools.isEmpty(feeLimit)) {
                feeLimit = Constant.FEE_LIMIT;
            }
            if (Tools.isEmpty(feeLimit) || feeLimit < Constant.INIT_ZERO) {
                throw new SDKException(SdkError.INVALID_FEE_LIMIT_ERROR);
            }

            //Gas price
            Long gasPrice = bopTransactionEvaluateFeeRequest.getGasPrice();
            if (Tools.isEmpty(gasPrice) || gasPrice < Constant.INIT_ZERO) {
                throw new SDKException(SdkError.INVALID_GAS_PRICE_ERROR);
            }


            //Assembly operation
            BaseOperation[] operations = new BaseOperation[1];
            // The single operation is wrapped in a one-element array so that the shared
            // buildOperations can convert it.
            operations[0] = baseOperations;
            buildOperations(operations, sourceAddress, transaction);
            transaction.setSourceAddress(sourceAddress);
            // The + 1 applies in both modes, so in random mode the SnowFlake id is also shifted by
            // one, the same as radioTransaction does.
            transaction.setNonce(nonce + 1);
            //Set maxLedgerSeq by RANDOM_NONCE
            if (!Tools.isEmpty(maxLedgerSeq)) {
                transaction.setMaxLedgerSeq(maxLedgerSeq);
            }
            if (!Tools.isEmpty(nonceType)) {
                transaction.setNonceTypeValue(nonceType);
                transaction.setNonceType(Chain.Transaction.TxType.forNumber(nonceType));
            }
            if (!Tools.isEmpty(feeLimit)) {
                transaction.setFeeLimit(feeLimit);
            }

            if (!Tools.isEmpty(gasPrice)) {
                transaction.setGasPrice(gasPrice);
            }


            //Notes
            if (!Tools.isEmpty(metadata)) {
                transaction.setMetadata(ByteString.copyFromUtf8(metadata));
            }

            JsonFormat jsonFormat = new JsonFormat();

            // The whole transaction, operations included, is printed as protobuf JSON text; the
            // replacements below patch that text before it is parsed into a map.
            String transactionStr = jsonFormat.printToString(transaction.build());

            String modifiedJson = "";

            // The quoted enum name RANDOM_NONCE is replaced by a bare number, 1 when nonceType is
            // 1 and 0 otherwise, so that field reaches the node as a JSON number instead of an
            // enum name.
            if (nonceType == 1) {
                modifiedJson = transactionStr.replace("\"RANDOM_NONCE\"", "1");
            } else {
                modifiedJson = transactionStr.replace("\"RANDOM_NONCE\"", "0");
            }

            // ContractTypeJsonModifier then rewrites contract type values in the same text before
            // JsonUtils turns it into a map.
            modifiedJson = ContractTypeJsonModifier.replaceContractType(modifiedJson);
            Map<String, Object> transactionJson = JsonUtils.toMap(modifiedJson);
            Map<String, Object> testTransactionRequest = new HashMap<String, Object>();
            List<Object> transactionItems = new ArrayList<Object>();
            // The request body has the shape {"items":[{"transaction_json":{...}}]}, a one-element
            // list that holds the unsigned transaction.
            Map<String, Object> transactionItem = new HashMap<String, Object>();
            transactionItem.put("transaction_json", transactionJson);


            transactionItems.add(transactionItem);
            testTransactionRequest.put("items", transactionItems);

            String evaluationFeeUrl = General.getInstance().transactionEvaluationFee();
            // The node's reply is mapped directly onto the response, so its error code and
            // description reach the caller as the node sent them; this method adds no success
            // check of its own.
            String result = HttpUtils.getInstance().httpPost(evaluationFeeUrl, JsonUtils.toJSONString(testTransactionRequest));
            bopTransactionEvaluateFeeResponse = JsonUtils.toJavaObject(result, BOPTransactionEvaluateFeeResponse.class);

        } catch (SDKException apiException) {
            Integer errorCode = apiException.getErrorCode();
            String errorDesc = apiException.getErrorDesc();
            bopTransactionEvaluateFeeResponse.buildResponse(errorCode, errorDesc, bopTransactionEvaluateFeeResult);
        } catch (NoSuchAlgorithmException | KeyManagementException | NoSuchProviderException | IOException e) {
            // Checked exceptions from the HTTP call are reported as CONNECT_NETWORK_ERROR, and the
            // exception message is dropped.
            bopTransactionEvaluateFeeResponse.buildResponse(SdkError.CONNECT_NETWORK_ERROR, bopTransactionEvaluateFeeResult);
        } catch (Exception e) {
            bopTransactionEvaluateFeeResponse.buildResponse(SdkError.SYSTEM_ERROR.getCode(), e.getMessage(), bopTransactionEvaluateFeeResult);
        }
        return bopTransactionEvaluateFeeResponse;
    }

    /**
     * Same flow as EvaluateFee, but for an array of operations, all placed in one transaction in
     * array order. Unlike EvaluateFee, it does not require an API key.
     */
    @Override
    public BOPTransactionEvaluateFeeResponse BatchEvaluateFee(BOPTransactionEvaluateFeeRequest bopTransactionEvaluateFeeRequest) {
        BOPTransactionEvaluateFeeResponse bopTransactionEvaluateFeeResponse = new BOPTransactionEvaluateFeeResponse();
        BOPTransactionEvaluateFeeResult bopTransactionEvaluateFeeResult = new BOPTransactionEvaluateFeeResult();

        try {
            if (Tools.isEmpty(General.getInstance().getUrl())) {
                throw new SDKException(SdkError.URL_EMPTY_ERROR);
            }

            if (Tools.isEmpty(bopTransactionEvaluateFeeRequest)) {
                throw new SDKException(SdkError.REQUEST_NULL_ERROR);
            }

            //transaction originator
            String sourceAddress = bopTransactionEvaluateFeeRequest.getSourceAddress();
            if (!PublicKeyManager.isAddressValid(sourceAddress)) {
                throw new SDKException(SdkError.INVALID_SOURCE_ADDRESS_ERROR);
            }
            //Nonce type
            Integer nonceType = bopTransactionEvaluateFeeRequest.getNonceType();
            if (Tools.isNULL(nonceType)) {
                nonceType = Constant.INIT_ZERO;
            } else {
                if (nonceType != 0 && nonceType != 1) {
                    throw new SDKException(SdkError.INVALID_NONCE_TYPE_ERROR);
                }
            }
            BOPAccountServiceImpl accountService = new BOPAccountServiceImpl();
            BOPBlockServiceImpl blockService = new BOPBlockServiceImpl();
            Long nonce = null;
            Long maxLedgerSeq = null;
            // Nonce selection matches EvaluateFee: a random SnowFlake nonce plus a maxLedgerSeq
            // for type 1, otherwise the account nonce normalised to 0 when missing or below 1.
            if (nonceType == 1) {
                //Random nonce, valid up to maxLedgerSeq
                BOPBlockGetNumberResponse response = blockService.GetBlockNumber();
                if (!response.getErrorCode().equals(Constant.SUCCESS)) {
                    throw new SDKException(response.getErrorCode(), response.getErrorDesc());
                }
                maxLedgerSeq = response.getResult().getHeader().getBlockSeq() + RandomNonceUtils.getDefaultRangeRandom();
                nonce = SnowFlake.generateId();
            } else {
                //Sequential nonce taken from the account
                BOPAccountGetNonceRequest getNonceRequest = new BOPAccountGetNonceRequest();
                getNonceRequest.setAddress(sourceAddress);
                BOPAccountGetNonceResponse nonceResponse = accountService.GetAccountNonce(getNonceRequest);
                if (!nonceResponse.getErrorCode().equals(Constant.SUCCESS)) {
                    throw new SDKException(nonceResponse.getErrorCode(), nonceResponse.getErrorDesc());
                }
                nonce = nonceResponse.getResult().getNonce();
                if (Tools.isEmpty(nonce) || nonce < 1) {
                    nonce = 0L;
                }
            }

            //Set the number of signatures for the request
            Integer signatureNum = bopTransactionEvaluateFeeRequest.getSignatureNumber();
            if (Tools.isEmpty(signatureNum) || signatureNum < 1) {
                throw new SDKException(SdkError.INVALID_SIGNATURE_NUMBER_ERROR);
            }

            //Remarks information
            String metadata = bopTransactionEvaluateFeeRequest.getRemarks();

            Chain.Transaction.Builder transaction = Chain.Transaction.newBuilder();

            BaseOperation[] baseOperations = bopTransactionEvaluateFeeRequest.getOperations();

            if (Tools.isEmpty(baseOperations)) {
                throw new SDKException(SdkError.OPERATIONS_EMPTY_ERROR);
            }

            Long feeLimit = bopTransactionEvaluateFeeRequest.getFeeLimit();
            if (Tools.isEmpty(feeLimit)) {
                feeLimit = Constant.FEE_LIMIT;
            }
            if (Tools.isEmpty(feeLimit) || feeLimit < Constant.INIT_ZERO) {
                throw new SDKException(SdkError.INVALID_FEE_LIMIT_ERROR);
            }

            //Gas price
            Long gasPrice = bopTransactionEvaluateFeeRequest.getGasPrice();
            if (Tools.isEmpty(gasPrice) || gasPrice < Constant.INIT_ZERO) {
                throw new SDKException(SdkError.INVALID_GAS_PRICE_ERROR);
            }
            // The operations array goes straight to buildOperations, which converts each element
            // in order; unlike BatchGasSend there is no 100-operation cap here.
            buildOperations(baseOperations, sourceAddress, transaction);
            transaction.setSourceAddress(sourceAddress);
            transaction.setNonce(nonce + 1);
            //Set maxLedgerSeq by RANDOM_NONCE
            if (!Tools.isEmpty(maxLedgerSeq)) {
                transaction.setMaxLedgerSeq(maxLedgerSeq);
            }

            if (!Tools.isEmpty(nonceType)) {
                transaction.setNonceTypeValue(nonceType);
                transaction.setNonceType(Chain.Transaction.TxType.forNumber(nonceType));
            }

            if (!Tools.isEmpty(feeLimit)) {
                transaction.setFeeLimit(feeLimit);
            }

            if (!Tools.isEmpty(gasPrice)) {
                transaction.setGasPrice(gasPrice);
            }

            //Notes
            if (!Tools.isEmpty(metadata)) {
                transaction.setMetadata(ByteString.copyFromUtf8(metadata));
            }

            JsonFormat jsonFormat = new JsonFormat();

            String transactionStr = jsonFormat.printToString(transaction.build());

            String modifiedJson = "";

            if (nonceType == 1) {
                // Same replacement as in EvaluateFee: the quoted RANDOM_NONCE name becomes 1 or 0
                // depending on nonceType.
                modifiedJson = transactionStr.replace("\"RANDOM_NONCE\"", "1");
            } else {
                modifiedJson = transactionStr.replace("\"RANDOM_NONCE\"", "0");
            }

            modifiedJson = ContractTypeJsonModifier.replaceContractType(modifiedJson);
            Map<String, Object> transactionJson = JsonUtils.toMap(modifiedJson);
            Map<String, Object> testTransactionRequest = new HashMap<String, Object>();
            List<Object> transactionItems = new ArrayList<Object>();
            Map<String, Object> transactionItem = new HashMap<String, Object>();
            // The body wraps one transaction in an items list, exactly as EvaluateFee does, even
            // when it holds many operations.
            transactionItem.put("transaction_json", transactionJson);


            transactionItems.add(transactionItem);
            testTransactionRequest.put("items", transactionItems);

            String evaluationFeeUrl = General.getInstance().transactionEvaluationFee();
            String result = HttpUtils.getInstance().httpPost(evaluationFeeUrl, JsonUtils.toJSONString(testTransactionRequest));
            bopTransactionEvaluateFeeResponse = JsonUtils.toJavaObject(result, BOPTransactionEvaluateFeeResponse.class);

        } catch (SDKException apiException) {
            Integer errorCode = apiException.getErrorCode();
            String errorDesc = apiException.getErrorDesc();
            bopTransactionEvaluateFeeResponse.buildResponse(errorCode, errorDesc, bopTransactionEvaluateFeeResult);
        } catch (NoSuchAlgorithmException | KeyManagementException | NoSuchProviderException | IOException e) {
            bopTransactionEvaluateFeeResponse.buildResponse(SdkError.CONNECT_NETWORK_ERROR, bopTransactionEvaluateFeeResult);
        } catch (Exception e) {
            bopTransactionEvaluateFeeResponse.buildResponse(CoreError.SYSTEM_ERROR.getCode(), e.getMessage(), bopTransactionEvaluateFeeResult);
        }
        return bopTransactionEvaluateFeeResponse;
    }

    @Override
    public BOPTransactionSubmitResponse SubmitTransaction(BOPTransactionSubmitRequest bopTransactionSubmitRequest) {
        // Submits an already serialized and signed transaction. Locally, only the blob's protobuf
        // format is checked; signatures are forwarded as given without verification, and the
        // node's verdict on the single submitted item decides the outcome.
        BOPTransactionSubmitResponse bopTransactionSubmitResponse = new BOPTransactionSubmitResponse();
        BOPTransactionSubmitResult transactionSubmitResult = new BOPTransactionSubmitResult();

        try {
            if (Tools.isEmpty(General.getInstance().getUrl())) {
                throw new SDKException(SdkError.URL_EMPTY_ERROR);
            }

            if (Tools.isEmpty(bopTransactionSubmitRequest)) {
                throw new SDKException(SdkError.REQUEST_NULL_ERROR);
            }

            String blob = bopTransactionSubmitRequest.getSerialization();
            if (Tools.isEmpty(blob)) {
                throw new SDKException(SdkError.INVALID_SERIALIZATION_ERROR);
            }

            //Validates that the blob is a well-formed transaction
            Chain.Transaction.parseFrom(HexFormat.hexToByte(blob));

            // The request body has the shape
            // {"items":[{"transaction_blob":...,"signatures":[{"sign_data":...,"public_key":...}]}]}.
            Map<String, Object> transactionItemsRequest = new HashMap<String, Object>();
            List<Object> transactionItems = new ArrayList<Object>();
            Map<String, Object> transactionItem = new HashMap<String, Object>();
            transactionItem.put("transaction_blob", blob);
            List<Object> signatureItems = new ArrayList<Object>();
            // A non-empty signatures array takes precedence. The request's single signData and
            // publicKey fields are read only when the array is null or empty, so a single-signer
            // caller can fill just those two.
            if (bopTransactionSubmitRequest.getSignatures() != null && bopTransactionSubmitRequest.getSignatures().length > 0) {
                for (Signature signature : bopTransactionSubmitRequest.getSignatures()) {
                    Map<String, Object> signatureItem = new HashMap<String, Object>();
                    String signData = signature.getSignData();
                    // Every entry must carry both sign data and a public key; one incomplete
                    // signature aborts the submission before any network call.
                    if (Tools.isEmpty(signData)) {
                        throw new SDKException(SdkError.SIGN_DATA_NULL_ERROR);
                    }

                    String publicKey = signature.getPublicKey();
                    if (Tools.isEmpty(publicKey)) {
                        throw new SDKException(SdkError.PUBLIC_KEY_NULL_ERROR);
                    }
                    signatureItem.put("sign_data", signData);
                    signatureItem.put("public_key", publicKey);
                    signatureItems.add(signatureItem);
                }
            } else {
                String signData = bopTransactionSubmitRequest.getSignData();
                if (Tools.isEmpty(signData)) {
                    throw new SDKException(SdkError.SIGN_DATA_NULL_ERROR);
                }

                String publicKey = bopTransactionSubmitRequest.getPublicKey();
                if (Tools.isEmpty(publicKey)) {
                    throw new SDKException(SdkError.PUBLIC_KEY_NULL_ERROR);
                }
                Map<String, Object> signatureItem = new HashMap<String, Object>();
                signatureItem.put("sign_data", signData);
                signatureItem.put("public_key", publicKey);
                signatureItems.add(signatureItem);
            }
            transactionItem.put("signatures", signatureItems);

            transactionItems.add(transactionItem);
            transactionItemsRequest.put("items", transactionItems);

            String submitUrl = General.getInstance().transactionSubmitUrl();
            String transactionRequest = JsonUtils.toJSONString(transactionItemsRequest);
            String result = HttpUtils.getInstance().httpPost(submitUrl, transactionRequest);

            // The reply lists one result per submitted item; since exactly one item is sent, only
            // the first result is used.
            BOPTransactionSubmitHttpResponse transactionSubmitHttpResponse = JsonUtils.toJavaObject(result, BOPTransactionSubmitHttpResponse.class);
            Integer successCount = transactionSubmitHttpResponse.getSuccessCount();
            BOPTransactionSubmitHttpResult[] httpResults = transactionSubmitHttpResponse.getResults();
            // A reply with no results is reported as INVALID_SERIALIZATION_ERROR.
            if (Tools.isEmpty(httpResults)) {
                throw new SDKException(SdkError.INVALID_SERIALIZATION_ERROR);
            }

            // The hash is stored before the success check, so even a rejected submission returns
            // the node's hash along with the error.
            transactionSubmitResult.setHash(httpResults[0].getHash());
            // A successCount of 0 means the item was rejected, and the first result's code and
            // description become the response error; a missing successCount is treated as success.
            if (!Tools.isEmpty(successCount) && 0 == successCount) {
                Integer errorCode = httpResults[0].getErrorCode();
                String errorDesc = httpResults[0].getErrorDesc();
                throw new SDKException(errorCode, errorDesc);
            }

            bopTransactionSubmitResponse.buildResponse(SdkError.SUCCESS, transactionSubmitResult);
        } catch (SDKException apiException) {
            Integer errorCode = apiException.getErrorCode();
            String errorDesc = apiException.getErrorDesc();
            bopTransactionSubmitResponse.buildResponse(errorCode, errorDesc, transactionSubmitResult);
        } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
            // A blob that fails the local protobuf parse ends up here, before any request is sent.
            bopTransactionSubmitResponse.buildResponse(SdkError.INVALID_SERIALIZATION_ERROR, transactionSubmitResult);
        } catch (NoSuchAlgorithmException | KeyManagementException | NoSuchProviderException | IOException e) {
            bopTransactionSubmitResponse.buildResponse(SdkError.CONNECT_NETWORK_ERROR, transactionSubmitResult);
        } catch (Exception e) {
            bopTransactionSubmitResponse.buildResponse(CoreError.SYSTEM_ERROR.getCode(), e.getMessage(), transactionSubmitResult);
        }
        return bopTransactionSubmitResponse;
    }

    @Override
    public BOPTransactionGetInfoResponse GetTransactionInfo(BOPTransactionGetInfoRequest bopTransactionGetInfoRequest) {
        // Queries transactions by hash, ledger sequence and paging window. Each filter is optional
        // and is checked only when present, and then all four values, nulls included, are handed
        // to General to build the GET URL.
        BOPTransactionGetInfoResponse bopTransactionGetInfoResponse = new BOPTransactionGetInfoResponse();
        BOPTransactionGetInfoResult bopTransactionGetInfoResult = new BOPTransactionGetInfoResult();

        try {
            if (Tools.isEmpty(General.getInstance().getUrl())) {
                throw new SDKException(SdkError.URL_EMPTY_ERROR);
            }

            String hash = bopTransactionGetInfoRequest.getHash();
            Long ledgerSeq = bopTransactionGetInfoRequest.getLedgerSeq();
            Long start = bopTransactionGetInfoRequest.getStart();
            Long limit = bopTransactionGetInfoRequest.getLimit();

            // A hash, when given, must be exactly Constant.HASH_HEX_LENGTH characters long; its
            // characters are not checked further here.
            if (!Tools.isEmpty(hash) && hash.length() != Constant.HASH_HEX_LENGTH) {
                throw new SDKException(SdkError.INVALID_HASH_ERROR);
            }

            // A ledger sequence below 0 is rejected; 0 itself is accepted.
            if (!Tools.isEmpty(ledgerSeq) && ledgerSeq < 0) {
                throw new SDKException(SdkError.INVALID_LEDGER_SEQ_ERROR);
            }

            //Judging whether start parameter is invalid position
            if (!Tools.isEmpty(start) && (start < 0 || start > 99)) {
                // start must lie in 0 through 99 inclusive, so a start of 100 fails with
                // INVALID_START_ERR.
                throw new SDKException(SdkError.INVALID_START_ERR);
            }

            //Determine whether the limit parameter is invalid
            if (!Tools.isEmpty(limit) && (limit < 1 || limit > 100)) {
                // limit must lie in 1 through 100 inclusive, so a limit of 0 or 101 fails with
                // INVALID_LIMIT_ERR.
                throw new SDKException(SdkError.INVALID_LIMIT_ERR);
            }

            String getInfoUrl = General.getInstance().transactionGetInfoUrl(hash, ledgerSeq, start, limit);
            String result = HttpUtils.getInstance().httpGet(getInfoUrl);
            bopTransactionGetInfoResponse = JsonUtils.toJavaObject(result, BOPTransactionGetInfoResponse.class);
            // checkErrorCode inspects the parsed reply; any SDKException it throws is caught below
            // and rebuilt into the parsed response object with that code and description.
            SdkError.checkErrorCode(bopTransactionGetInfoResponse);
        } catch (SDKException apiException) {
            Integer errorCode = apiException.getErrorCode();
            String errorDesc = apiException.getErrorDesc();
            bopTransactionGetInfoResponse.buildResponse(errorCode, errorDesc, bopTransactionGetInfoResult);
        } catch (NoSuchAlgorithmException | KeyManagementException | NoSuchProviderException | IOException e) {
            bopTransactionGetInfoResponse.buildResponse(SdkError.CONNECT_NETWORK_ERROR, bopTransactionGetInfoResult);
        } catch (Exception e) {
            bopTransactionGetInfoResponse.buildResponse(SdkError.SYSTEM_ERROR.getCode(), e.getMessage(), bopTransactionGetInfoResult);
        }
        return bopTransactionGetInfoResponse;
    }

    @Override
    public BOPTransactionCacheDataResponse GetTxCacheData(BOPTransactionCacheDataRequest bopTransactionCacheDataRequest) {
        // Reads transactions waiting in the node's cache, optionally filtered by hash or address
        // and capped by limit; both the URL and the API key must be set.
        BOPTransactionCacheDataResponse bopTransactionCacheDataResponse = new BOPTransactionCacheDataResponse();
        BOPTransactionCacheDataResult bopTransactionCacheDataResult = new BOPTransactionCacheDataResult();

        try {

            if (Tools.isEmpty(General.getInstance().getUrl())) {
                throw new SDKException(SdkError.URL_EMPTY_ERROR);
            }

            if (Tools.isEmpty(General.getInstance().getApiKey())) {
                throw new SDKException(SdkError.APIKEY_EMPTY_ERROR);
            }

            String hash = bopTransactionCacheDataRequest.getHash();
            if (!Tools.isEmpty(hash) && hash.length() != Constant.HASH_HEX_LENGTH) {
                throw new SDKException(SdkError.INVALID_HASH_ERROR);
            }

            String address = bopTransactionCacheDataRequest.getAddress();
            // An address is optional, but when one is given it must pass PublicKeyManager's
            // address check.
            if (!Tools.isEmpty(address) && !PublicKeyManager.isAddressValid(address)) {
                throw new SDKException(SdkError.INVALID_ADDRESS_ERROR);
            }

            Integer limit = bopTransactionCacheDataRequest.getLimit();
            // limit may be 0 through 1000 inclusive; 1001 is rejected with
            // INVALID_CACHE_LIMIT_ERR.
            if (!Tools.isEmpty(limit) && (limit < 0 || limit > 1000)) {
                throw new SDKException(SdkError.INVALID_CACHE_LIMIT_ERR);
            }

            String getInfoUrl = General.getInstance().getChainCacheTxData(limit, hash, address);
            String result = HttpUtils.getInstance().httpGet(getInfoUrl);
            bopTransactionCacheDataResponse = JsonUtils.toJavaObject(result, BOPTransactionCacheDataResponse.class);
            SdkError.checkErrorCode(bopTransactionCacheDataResponse);
            // Once the error check passes, the response is rebuilt as SUCCESS around the parsed
            // result, replacing whatever code the reply carried.
            bopTransactionCacheDataResponse.buildResponse(SdkError.SUCCESS, bopTransactionCacheDataResponse.getResult());
        } catch (SDKException apiException) {
            Integer errorCode = apiException.getErrorCode();
            String errorDesc = apiException.getErrorDesc();
            bopTransactionCacheDataResponse.buildResponse(errorCode, errorDesc, bopTransactionCacheDataResult);
        } catch (NoSuchAlgorithmException | KeyManagementException | NoSuchProviderException | IOException e) {
            bopTransactionCacheDataResponse.buildResponse(SdkError.CONNECT_NETWORK_ERROR, bopTransactionCacheDataResult);
        } catch (Exception e) {
            bopTransactionCacheDataResponse.buildResponse(SdkError.SYSTEM_ERROR.getCode(), e.getMessage(), bopTransactionCacheDataResult);
        }
        return bopTransactionCacheDataResponse;
    }

    /**
     * Transaction queue information API
     *
     * @return
     */
    @Override
    public BOPTransactionGetTxCacheSizeResponse GetTxCacheSize() {
        // queueSize is only the placeholder result used on the error paths, so every failure
        // reports a size of 0.
        BOPTransactionGetTxCacheSizeResponse response = new BOPTransactionGetTxCacheSizeResponse();
        Long queueSize = 0L;
        try {

            if (Tools.isEmpty(General.getInstance().getUrl())) {
                throw new SDKException(SdkError.URL_EMPTY_ERROR);
            }
            String getInfoUrl = General.getInstance().getTxCacheSize();
            String result = HttpUtils.getInstance().httpGet(getInfoUrl);
            response = JsonUtils.toJavaObject(result, BOPTransactionGetTxCacheSizeResponse.class);
            // The node's error code is checked only when the reply carries one.
            if (response.getErrorCode() != null) {
                SdkError.checkErrorCode(response);
            }
            // When the reply carries no error code, the success field is cleared to null instead
            // of being left as parsed.
            if (Tools.isEmpty(response.getErrorCode())) {
                response.setSuccess(null);
            }

        } catch (SDKException apiException) {
            Integer errorCode = apiException.getErrorCode();
            String errorDesc = apiException.getErrorDesc();
            response.buildResponse(errorCode, errorDesc, queueSize);
        } catch (NoSuchAlgorithmException | KeyManagementException | NoSuchProviderException | IOException e) {
            response.buildResponse(SdkError.CONNECT_NETWORK_ERROR, queueSize);
        } catch (Exception e) {
            response.buildResponse(SdkError.SYSTEM_ERROR.getCode(), e.getMessage(), queueSize);
        }
        return response;
    }

    /**
     * Method : single transaction
     *
     * @param senderAddress
     * @param feeLimit
     * @param gasPrice
     * @param operation
     * @param ceilLedgerSeq
     * @param remarks
     * @param senderPrivateKey
     * @param nonceType
     * @return
     */
    @Override
    public String radioTransaction(String senderAddress, Long feeLimit, Long gasPrice, BaseOperation operation, Long ceilLedgerSeq, String remarks, String senderPrivateKey, Integer nonceType) {

        // Runs a complete single-operation send: choose a nonce, serialize through Serializable,
        // sign, and submit through SubmitTransaction. Unlike the public service methods, it throws
        // SDKException on failure, and nonceType must be non-null because the comparison below
        // unboxes it.
        BOPAccountServiceImpl accountService = new BOPAccountServiceImpl();
        BOPBlockServiceImpl blockService = new BOPBlockServiceImpl();
        Long nonce = null;
        Long maxLedgerSeq = null;
        if (nonceType == 1) {
            //Random nonce, valid up to maxLedgerSeq
            BOPBlockGetNumberResponse response = blockService.GetBlockNumber();
            if (!response.getErrorCode().equals(Constant.SUCCESS)) {
                throw new SDKException(response.getErrorCode(), response.getErrorDesc());
            }
            // The random nonce expires at the current block sequence plus the default random
            // range, and it is a SnowFlake id instead of the account counter.
            maxLedgerSeq = response.getResult().getHeader().getBlockSeq() + RandomNonceUtils.getDefaultRangeRandom();
            nonce = SnowFlake.generateId();
        } else {
            //Sequential nonce taken from the account
            BOPAccountGetNonceRequest getNonceRequest = new BOPAccountGetNonceRequest();
            getNonceRequest.setAddress(senderAddress);
            BOPAccountGetNonceResponse nonceResponse = accountService.GetAccountNonce(getNonceRequest);
            if (!nonceResponse.getErrorCode().equals(Constant.SUCCESS)) {
                throw new SDKException(nonceResponse.getErrorCode(), nonceResponse.getErrorDesc());
            }
            // A missing account nonce, or one below 1, becomes 0, so the next transaction is
            // numbered 1.
            nonce = nonceResponse.getResult().getNonce();
            if (Tools.isEmpty(nonce) || nonce < 1) {
                nonce = 0L;
            }
        }

        //Construction of serialization requests
        BOPTransactionSerializeRequest serializeRequest = new BOPTransactionSerializeRequest();
        serializeRequest.setSourceAddress(senderAddress);
        // Adding one gives the next sequence number (account nonce 7 gives 8) and keeps the value
        // at or above Constant.INIT_ONE, the lower bound that Serializable enforces.
        serializeRequest.setNonce(nonce + 1);
        serializeRequest.setFeeLimit(feeLimit);
        serializeRequest.setGasPrice(gasPrice);
        serializeRequest.setOperation(operation);
        // ceilLedgerSeq is still relative here; Serializable adds the current block sequence to
        // it.
        serializeRequest.setCeilLedgerSeq(ceilLedgerSeq);
        //Nonce mode
        serializeRequest.setNonceType(nonceType);
        //Set maxLedgerSeq by RANDOM_NONCE
        serializeRequest.setMaxLedgerSeq(maxLedgerSeq);
        serializeRequest.setMetadata(remarks);

        // Transaction serialization
        BOPTransactionSerializeResponse serializeResponse = Serializable(serializeRequest);
        // Serializable reports errors through its response instead of throwing, so its code is
        // checked here and rethrown.
        if (!serializeResponse.getErrorCode().equals(Constant.SUCCESS)) {
            throw new SDKException(serializeResponse.getErrorCode(), serializeResponse.getErrorDesc());
        }
        // The signature is taken over the raw bytes decoded from this hex blob, the same bytes
        // Serializable hashed, not over the hex text.
        String transactionBlob = serializeResponse.getResult().getTransactionBlob();

        //Transaction signature
        byte[] signBytes = PrivateKeyManager.sign(HexFormat.hexToByte(transactionBlob), senderPrivateKey);

        //Get the public key from the private key
        String publicKey = PrivateKeyManager.getEncPublicKey(senderPrivateKey);

        //Constructing submitted result requests
        BOPTransactionSubmitRequest submitRequest = new BOPTransactionSubmitRequest();
        submitRequest.setSerialization(transactionBlob);
        // addSignature pairs the public key derived from the private key with the hex-encoded
        // signature, so the caller never has to supply the public key.
        submitRequest.addSignature(publicKey, HexFormat.byteToHex(signBytes));

        //Submit the transaction
        BOPTransactionSubmitResponse transactionSubmitResponse = SubmitTransaction(submitRequest);
        // SubmitTransaction also reports through its response, so a rejected submission is
        // rethrown with the node's code and description.
        if (!transactionSubmitResponse.getErrorCode().equals(Constant.SUCCESS)) {
            throw new SDKException(transactionSubmitResponse.getErrorCode(), transactionSubmitResponse.getErrorDesc());
        }

        return transactionSubmitResponse.getResult().getHash();
    }


    /**
     * Method : inquiry transaction
     *
     * @param hash
     * @return
     * @throws Exception
     */
    public static BOPTransactionGetInfoResponse getTransactionInfo(String hash) throws Exception {
        // Static helper that fetches a transaction by hash with no ledger or paging filters.
        // Unlike GetTransactionInfo, it does not validate the hash and it lets every failure,
        // including one raised by checkErrorCode, propagate to the caller.
        if (Tools.isEmpty(General.getInstance().getUrl())) {
            throw new SDKException(SdkError.URL_EMPTY_ERROR);
        }

        if (Tools.isEmpty(General.getInstance().getApiKey())) {
            throw new SDKException(SdkError.APIKEY_EMPTY_ERROR);
        }

        Long ledgerSeq = null;
        Long start = null;
        Long limit = null;

        //Transaction query results
        String getInfoUrl = General.getInstance().transactionGetInfoUrl(hash, ledgerSeq, start, limit);
        String result = HttpUtils.getInstance().httpGet(getInfoUrl);
        BOPTransactionGetInfoResponse transactionGetInfoResponse = JsonUtils.toJavaObject(result, BOPTransactionGetInfoResponse.class);
        SdkError.checkErrorCode(transactionGetInfoResponse);
        return transactionGetInfoResponse;
    }

    @Override
    public String radioBatchTransaction(String senderAddress, Long feeLimit, Long gasPrice, List<? extends BaseOperation> operations, Long ceilLedgerSeq, String remarks, String senderPrivateKey, Integer nonceType) {

        // Batch counterpart of radioTransaction with the same nonce selection, except that every
        // operation in the list goes into one serialize request, producing a single transaction,
        // one signature and one hash.
        BOPAccountServiceImpl accountService = new BOPAccountServiceImpl();
        BOPBlockServiceImpl blockService = new BOPBlockServiceImpl();
        Long nonce = null;
        Long maxLedgerSeq = null;
        if (nonceType == 1) {
            //Random nonce, valid up to maxLedgerSeq
            BOPBlockGetNumberResponse response = blockService.GetBlockNumber();
            if (!response.getErrorCode().equals(Constant.SUCCESS)) {
                throw new SDKException(response.getErrorCode(), response.getErrorDesc());
            }
            maxLedgerSeq = response.getResult().getHeader().getBlockSeq() + RandomNonceUtils.getDefaultRangeRandom();
            nonce = SnowFlake.generateId();
        } else {
            //Sequential nonce taken from the account
            BOPAccountGetNonceRequest getNonceRequest = new BOPAccountGetNonceRequest();
            getNonceRequest.setAddress(senderAddress);
            BOPAccountGetNonceResponse nonceResponse = accountService.GetAccountNonce(getNonceRequest);
            if (!nonceResponse.getErrorCode().equals(Constant.SUCCESS)) {
                throw new SDKException(nonceResponse.getErrorCode(), nonceResponse.getErrorDesc());
            }
            nonce = nonceResponse.getResult().getNonce();
            if (Tools.isEmpty(nonce) || nonce < 1) {
                nonce = 0L;
            }
        }

        //Construction of serialization requests
        BOPTransactionSerializeRequest serializeRequest = new BOPTransactionSerializeRequest();
        serializeRequest.setSourceAddress(senderAddress);
        // As in radioTransaction, the normalised nonce plus one is the next sequence number and
        // satisfies the lower bound that Serializable enforces.
        serializeRequest.setNonce(nonce + 1);
        serializeRequest.setFeeLimit(feeLimit);
        serializeRequest.setGasPrice(gasPrice);

        //Nonce mode
        serializeRequest.setNonceType(nonceType);
        //Set maxLedgerSeq by RANDOM_NONCE
        serializeRequest.setMaxLedgerSeq(maxLedgerSeq);

        // Operations are added in list order, and Serializable converts them through
        // buildOperations in that same order.
        for (BaseOperation opt : operations) {
            serializeRequest.addOperation(opt);
        }
        serializeRequest.setCeilLedgerSeq(ceilLedgerSeq);
        serializeRequest.setMetadata(remarks);

        // Transaction serialization
        BOPTransactionSerializeResponse serializeResponse = Serializable(serializeRequest);
        if (!serializeResponse.getErrorCode().equals(Constant.SUCCESS)) {
            throw new SDKException(serializeResponse.getErrorCode(), serializeResponse.getErrorDesc());
        }
        String transactionBlob = serializeResponse.getResult().getTransactionBlob();

        //Transaction signature
        byte[] signBytes = PrivateKeyManager.sign(HexFormat.hexToByte(transactionBlob), senderPrivateKey);

        //Get the public key from the private key
        String publicKey = PrivateKeyManager.getEncPublicKey(senderPrivateKey);

        //Constructing submitted result requests
        BOPTransactionSubmitRequest submitRequest = new BOPTransactionSubmitRequest();
        submitRequest.setSerialization(transactionBlob);
        submitRequest.addSignature(publicKey, HexFormat.byteToHex(signBytes));
        // The single-signature fields are filled as well; SubmitTransaction reads them only when
        // the signatures array is null or empty.
        submitRequest.setPublicKey(publicKey);
        submitRequest.setSignData(HexFormat.byteToHex(signBytes));

        //Submit the transaction
        BOPTransactionSubmitResponse transactionSubmitResponse = SubmitTransaction(submitRequest);
        // Any submission failure is rethrown with the node's code and description; otherwise the
        // node's hash is returned for the whole batch.
        if (!transactionSubmitResponse.getErrorCode().equals(Constant.SUCCESS)) {
            throw new SDKException(transactionSubmitResponse.getErrorCode(), transactionSubmitResponse.getErrorDesc());
        }

        return transactionSubmitResponse.getResult().getHash();
    }

}
