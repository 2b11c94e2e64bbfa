/*
 * Turns platform requests into HTTP calls and maps the replies or failures into response objects,
 * taking every endpoint from the shared General singleton. Each public method follows the same
 * path. It checks that the base URL is configured, and for the query methods the API key too. It
 * then validates the request fields, builds a JSON body or query URL, calls HttpUtils, and
 * deserializes the reply with JsonUtils. A reply error code equal to Constant.ERRORCODE is turned
 * into an SDKException. No Exception escapes a public method; each one is written into the
 * returned response, so callers must read its error code. Two static helpers reshape replies
 * before the caller sees them.
 */
package cn.ixvovel.bop.core.platform;

import cn.ixvovel.bop.common.General;
import cn.ixvovel.bop.exception.SDKException;
import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.request.BOPPlatformGetCacheTxRequest;
import cn.ixvovel.bop.model.request.BOPPlatformGetDiscardTxRequest;
import cn.ixvovel.bop.model.request.BOPPlatformGetTxListRequest;
import cn.ixvovel.bop.model.request.BOPPlatformPermitApplyRequest;
import cn.ixvovel.bop.model.request.BOPPlatformPermitDetailRequest;
import cn.ixvovel.bop.model.request.BOPPlatformPermitStatusRequest;
import cn.ixvovel.bop.model.request.data.BOPPlatformPermitApplyData;
import cn.ixvovel.bop.model.response.BOPPlatformGetCacheSizeResponse;
import cn.ixvovel.bop.model.response.BOPPlatformGetCacheTxResponse;
import cn.ixvovel.bop.model.response.BOPPlatformGetDiscardTxResponse;
import cn.ixvovel.bop.model.response.BOPPlatformGetTxListResponse;
import cn.ixvovel.bop.model.response.BOPPlatformPermitApplyResponse;
import cn.ixvovel.bop.model.response.BOPPlatformPermitDetailResponse;
import cn.ixvovel.bop.model.response.BOPPlatformPermitStatusResponse;
import cn.ixvovel.bop.model.response.InnerPlatformPermitDetailResponse;
import cn.ixvovel.bop.model.response.result.BOPPlatformGetCacheTxResult;
import cn.ixvovel.bop.model.response.result.BOPPlatformGetDiscardTxResult;
import cn.ixvovel.bop.model.response.result.BOPPlatformGetTxListResult;
import cn.ixvovel.bop.model.response.result.BOPPlatformPermitApplyResult;
import cn.ixvovel.bop.model.response.result.BOPPlatformPermitDetailResult;
import cn.ixvovel.bop.model.response.result.BOPPlatformPermitStatusResult;
import cn.ixvovel.bop.model.response.result.InnerPlatformPermitDetailResult;
import cn.ixvovel.bop.model.response.result.data.BidList;
import cn.ixvovel.bop.model.response.result.data.OperationFormat;
import cn.ixvovel.bop.utils.http.HttpUtils;
import cn.ixvovel.core.common.Constant;
import cn.ixvovel.core.utils.JsonUtils;
import cn.ixvovel.encryption.key.PublicKeyManager;
import cn.ixvovel.encryption.utils.Tools;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Holds no fields; every configured value is read from General.getInstance() at call time, so
 * configuration changes apply from the next call.
 */
public class BOPPlatformServiceImpl implements BOPPlatformService {

    /**
     * Posts {"data":[...]} to the apply endpoint with 1 to 100 entries, each of whose bid must
     * pass PublicKeyManager.isAddressValid.
     */
    @Override
    public BOPPlatformPermitApplyResponse PermitApply(BOPPlatformPermitApplyRequest bopPlatformPermitApplyRequest) {
        // Created before the try so every catch block has an object to fill; if the reply is
        // deserialized, this variable is replaced and later failures are written into the parsed
        // reply instead.
        BOPPlatformPermitApplyResponse permitApplyResponse = new BOPPlatformPermitApplyResponse();
        // Empty result handed to buildResponse on every failure path, so a failed call still
        // carries a result object.
        BOPPlatformPermitApplyResult permitApplyResult = new BOPPlatformPermitApplyResult();
        try {
            // Configuration is checked before the request, so a missing URL is reported even when
            // the request is also missing.
            if (Tools.isEmpty(General.getInstance().getUrl())) {
                throw new SDKException(SdkError.URL_EMPTY_ERROR);
            }

            // Checked before any getter is called on the request.
            if (Tools.isEmpty(bopPlatformPermitApplyRequest)) {
                throw new SDKException(SdkError.REQUEST_NULL_ERROR);
            }
            Map<String, List<BOPPlatformPermitApplyData>> data = new HashMap<>();

            BOPPlatformPermitApplyData[] requestDataList = bopPlatformPermitApplyRequest.getData();
            // A null array gets the same OPERATIONS_INVALID_ERROR as an empty or oversized list.
            if (requestDataList == null) {
                throw new SDKException(SdkError.OPERATIONS_INVALID_ERROR);
            }

            // 将数组转换为列表
            List<BOPPlatformPermitApplyData> dataList = new ArrayList<>(Arrays.asList(requestDataList));

            // 校验operations
            if (dataList.isEmpty() ||
                    dataList.size() == Constant.INIT_ZERO || dataList.size() > 100) {
                // Size must be 1 to 100 inclusive; for example 100 entries pass and 101 fail
                // before any address is checked.
                throw new SDKException(SdkError.OPERATIONS_INVALID_ERROR);
            }
            //校验account地址
            for (BOPPlatformPermitApplyData permitApplyData : dataList) {
                // A null array element throws NullPointerException here, which the final catch
                // reports as SYSTEM_ERROR.
                String bid = permitApplyData.getBid();
                // The first invalid address aborts the whole batch, so nothing is sent.
                if(!PublicKeyManager.isAddressValid(bid)){
                    throw new SDKException(SdkError.INVALID_ADDRESS_ERROR);
                }
            }
            // Wrapping the list under the key "data" gives the body the shape {"data":[...]}.
            data.put("data", dataList);
            String body = JsonUtils.toJSONString(data);

            String applyUrl = General.getInstance().getApply();

            // The checked exceptions thrown by httpPost are the ones mapped to
            // CONNECT_NETWORK_ERROR below.
            String result = HttpUtils.getInstance().httpPost(applyUrl, body);
            //反序列化返回体
            permitApplyResponse = JsonUtils.toJavaObject(result, BOPPlatformPermitApplyResponse.class);
            // Here checkErrorCode runs before the ERRORCODE comparison; the status, list, cache
            // and discard methods run it afterwards.
            SdkError.checkErrorCode(permitApplyResponse);

            // 判断是否有错误信息记录，如果有则需要抛出错误信息
            Integer tmpErrorCode = permitApplyResponse.getErrorCode();
            String tmpErrorDesc = permitApplyResponse.getErrorDesc();
            if (!Tools.isEmpty(tmpErrorCode) && tmpErrorCode.equals(Constant.ERRORCODE)) {
                // With no server description, the message falls back to "permitApply error: "
                // followed by the request body that was sent.
                throw new SDKException(Constant.ERRORCODE,
                        Tools.isEmpty(tmpErrorDesc)? "permitApply error: " + body: tmpErrorDesc);
            }
        } catch(NoSuchAlgorithmException | KeyManagementException | NoSuchProviderException |
                IOException e) {
            // Network and TLS setup exceptions all collapse into CONNECT_NETWORK_ERROR; the
            // original exception text is not kept.
            permitApplyResponse.buildResponse(
                    SdkError.CONNECT_NETWORK_ERROR,
                    permitApplyResult);
        }catch (SDKException apiException) {
            // Covers both validation failures thrown above and the ERRORCODE reply, keeping their
            // code and description.
            Integer errorCode = apiException.getErrorCode();
            String errorDesc = apiException.getErrorDesc();
            permitApplyResponse.buildResponse(
                    errorCode,
                    errorDesc,
                    permitApplyResult);
        } catch (Exception e) {
            // Anything else, such as a NullPointerException, becomes SYSTEM_ERROR with the
            // exception's toString as its description.
            permitApplyResponse.buildResponse(
                    SdkError.SYSTEM_ERROR.getCode(),
                    e.toString(),
                    permitApplyResult);
        }
        return permitApplyResponse;
    }

    /**
     * Posts {"requestNo": value} to the status endpoint; requestNo is not validated, so a null
     * value goes into the map as is.
     */
    @Override
    public BOPPlatformPermitStatusResponse PermitStatus(BOPPlatformPermitStatusRequest bopPlatformPermitStatusRequest) {
        BOPPlatformPermitStatusResponse permitStatusResponse = new BOPPlatformPermitStatusResponse();
        BOPPlatformPermitStatusResult permitStatusResult = new BOPPlatformPermitStatusResult();
        try {

            if (Tools.isEmpty(General.getInstance().getUrl())) {
                throw new SDKException(SdkError.URL_EMPTY_ERROR);
            }

            if (Tools.isEmpty(bopPlatformPermitStatusRequest)) {
                throw new SDKException(SdkError.REQUEST_NULL_ERROR);
            }
            Map<String, Object> params = new HashMap<>();
            String requestNo = bopPlatformPermitStatusRequest.getRequestNo();
            params.put("requestNo", requestNo);

            String body = JsonUtils.toJSONString(params);

            String statusUrl = General.getInstance().getStatus();

            String result = HttpUtils.getInstance().httpPost(statusUrl, body);
            //反序列化返回体
            permitStatusResponse = JsonUtils.toJavaObject(result, BOPPlatformPermitStatusResponse.class);
            // 判断是否有错误信息记录，如果有则需要抛出错误信息
            Integer tmpErrorCode = permitStatusResponse.getErrorCode();
            String tmpErrorDesc = permitStatusResponse.getErrorDesc();
            if (!Tools.isEmpty(tmpErrorCode) && tmpErrorCode.equals(Constant.ERRORCODE)) {
                // When the server sends no description, the message falls back to "requestNo="
                // plus the number that was queried.
                throw new SDKException(Constant.ERRORCODE,
                        Tools.isEmpty(tmpErrorDesc)? "requestNo=" + requestNo: tmpErrorDesc);
            }
            SdkError.checkErrorCode(permitStatusResponse);
        } catch (NoSuchAlgorithmException | KeyManagementException | NoSuchProviderException |
                 IOException e) {
            permitStatusResponse.buildResponse(
                    SdkError.CONNECT_NETWORK_ERROR,
                    permitStatusResult);
        }catch (SDKException apiException) {
            Integer errorCode = apiException.getErrorCode();
            String errorDesc = apiException.getErrorDesc();
            permitStatusResponse.buildResponse(
                    errorCode,
                    errorDesc,
                    permitStatusResult);
        } catch (Exception e) {
            permitStatusResponse.buildResponse(
                    SdkError.SYSTEM_ERROR.getCode(),
                    e.toString(),
                    permitStatusResult);
        }
        return permitStatusResponse;
    }

    /**
     * Sends the same body as PermitStatus, but the reply goes through getPermitDetail, which
     * rebuilds it from an inner response type.
     */
    @Override
    public BOPPlatformPermitDetailResponse PermitDetail(BOPPlatformPermitDetailRequest bopPlatformPermitDetailRequest) {

        BOPPlatformPermitDetailResponse permitDetailResponse = new BOPPlatformPermitDetailResponse();
        BOPPlatformPermitDetailResult permitDetailResult = new BOPPlatformPermitDetailResult();

        try {
            if (Tools.isEmpty(General.getInstance().getUrl())) {
                throw new SDKException(SdkError.URL_EMPTY_ERROR);
            }
            if (Tools.isEmpty(bopPlatformPermitDetailRequest)) {
                throw new SDKException(SdkError.REQUEST_NULL_ERROR);
            }
            Map<String, Object> params = new HashMap<>();
            String requestNo = bopPlatformPermitDetailRequest.getRequestNo();
            params.put("requestNo", requestNo);
            String body = JsonUtils.toJSONString(params);

            String detailUrl = General.getInstance().getDetail();
            // getPermitDetail declares throws Exception, so its HTTP and parsing failures reach
            // the same catch blocks as a direct call would.
            permitDetailResponse = getPermitDetail(detailUrl, body);

            // Same order as PermitApply: checkErrorCode first, then the ERRORCODE comparison.
            SdkError.checkErrorCode(permitDetailResponse);
            Integer tmpErrorCode = permitDetailResponse.getErrorCode();
            String tmpErrorDesc = permitDetailResponse.getErrorDesc();
            if (!Tools.isEmpty(tmpErrorCode) && tmpErrorCode.equals(Constant.ERRORCODE)) {
                throw new SDKException(Constant.ERRORCODE,
                        Tools.isEmpty(tmpErrorDesc)? "requestNo=" + requestNo: tmpErrorDesc);
            }

        }catch(NoSuchAlgorithmException | KeyManagementException | NoSuchProviderException |
                IOException e) {
            permitDetailResponse.buildResponse(
                    SdkError.CONNECT_NETWORK_ERROR,
                    permitDetailResult);
        }catch (SDKException apiException) {
            Integer errorCode = apiException.getErrorCode();
            String errorDesc = apiException.getErrorDesc();
            permitDetailResponse.buildResponse(
                    errorCode,
                    errorDesc,
                    permitDetailResult);
        } catch (Exception e) {
            permitDetailResponse.buildResponse(
                    SdkError.SYSTEM_ERROR.getCode(),
                    e.toString(),
                    permitDetailResult);
        }
        return permitDetailResponse;
    }

    /**
     * Walks result.transaction_bases[].base_transaction.transaction.operations[] and passes each
     * textual "type" through OperationFormat setType and getType, writing the value back in place.
     * path() returns a missing node for absent keys, so a reply lacking any level passes through
     * unchanged. Input that is not JSON throws JsonProcessingException.
     */
    public static String unifyOperationType(String jsonStr) throws JsonProcessingException {
        ObjectMapper objectMapper = new ObjectMapper();
        JsonNode rootNode = objectMapper.readTree(jsonStr);
        JsonNode resultNode = rootNode.path("result");
        JsonNode transactionBasesNode = resultNode.path("transaction_bases");
        // A missing node is not an array, so error replies without transaction_bases skip the loop
        // entirely.
        if (transactionBasesNode.isArray()) {
            ArrayNode transactionBasesArray = (ArrayNode) transactionBasesNode;
            for(JsonNode txNode : transactionBasesArray) {
                JsonNode baseTxNode = txNode.path("base_transaction");
                JsonNode transactionNode = baseTxNode.path("transaction");
                JsonNode operationsNode = transactionNode.path("operations");

                if (operationsNode.isArray()) {
                    ArrayNode operationsArray = (ArrayNode) operationsNode;
                    for (JsonNode opNode : operationsArray) {
                        JsonNode typeNode = opNode.path("type");
                        // Only string types are rewritten; numeric or absent types are left
                        // untouched.
                        if (typeNode.isTextual()) {
                            OperationFormat operationFormat = new OperationFormat();
                            // The later cast to ObjectNode holds because only an object node can
                            // yield a textual child for a field name.
                            operationFormat.setType(typeNode.asText());
                            ((ObjectNode) opNode).put("type", operationFormat.getType());
                        }
                    }
                }
            }
        }
        // Pretty-printing only changes whitespace; the string is parsed again by JsonUtils in the
        // caller.
        return objectMapper.writerWithDefaultPrettyPrinter().writeValueAsString(rootNode);
    }

    /**
     * Requires both URL and API key, defaults page to 1 and page_size to 10, and validates each
     * optional filter only when it is non-null.
     */
    @Override
    public BOPPlatformGetTxListResponse GetTransactionList(BOPPlatformGetTxListRequest bopPlatformGetTxListRequest) {
        BOPPlatformGetTxListResponse txListResponse = new BOPPlatformGetTxListResponse();
        BOPPlatformGetTxListResult txListResult = new BOPPlatformGetTxListResult();

        try {
            //参数校验
            if (Tools.isEmpty(General.getInstance().getUrl())) {
                throw new SDKException(SdkError.URL_EMPTY_ERROR);
            }
            if (Tools.isEmpty(General.getInstance().getApiKey())) {
                throw new SDKException(SdkError.APIKEY_EMPTY_ERROR);
            }
            if (Tools.isEmpty(bopPlatformGetTxListRequest)) {
                throw new SDKException(SdkError.REQUEST_NULL_ERROR);
            }
            //页数page默认是1，pageSize默认10
            Integer page = Optional.ofNullable(bopPlatformGetTxListRequest.getPage()).orElse(1);
            // page and page_size are not range-checked, so a caller value such as 0 is passed on
            // unchanged.
            Integer page_size = Optional.ofNullable(bopPlatformGetTxListRequest.getPage_size()).orElse(10);
            //校验account地址
            String bid = bopPlatformGetTxListRequest.getBid();
            // A null bid skips the check; an empty string is rejected explicitly before address
            // validation.
            Optional.ofNullable(bid).ifPresent(currentBid -> {
                if(currentBid.isEmpty()||!PublicKeyManager.isAddressValid(currentBid)){
                    // SDKException is thrown from inside a Consumer lambda, which Java allows only
                    // for unchecked exceptions; it propagates out of ifPresent to the catch below.
                    throw new SDKException(SdkError.INVALID_ADDRESS_ERROR);
                }
            });
            String hash = bopPlatformGetTxListRequest.getHash();
            Optional.ofNullable(hash).ifPresent(currentHash -> {
                // Length must equal Constant.HASH_HEX_LENGTH, and the pattern admits any printable
                // ASCII character from 0x20 to 0x7E; both conditions must hold.
                if(currentHash.length() != Constant.HASH_HEX_LENGTH||
                        !currentHash.matches("^[\\x20-\\x7E]*$")){
                    throw new SDKException(SdkError.INVALID_HASH_ERROR);
                }
            });

            String tx_id = bopPlatformGetTxListRequest.getTx_id();
            String start_time = bopPlatformGetTxListRequest.getStart_time();
            String end_time = bopPlatformGetTxListRequest.getEnd_time();
            Integer tx_type = bopPlatformGetTxListRequest.getTx_type();
            Long ledger_seq = bopPlatformGetTxListRequest.getLedger_seq();
            // Null skips the check, 0 passes, and any negative sequence such as -1 is rejected.
            if (!Tools.isEmpty(ledger_seq) && ledger_seq < 0) {
                throw new SDKException(SdkError.INVALID_LEDGER_SEQ_ERROR);
            }
            // All filters are handed over, including nulls; how absent values appear in the query
            // string is decided by getQueryUrl.
            String url = General.getInstance().getQueryUrl(bid, hash, tx_id, start_time, end_time, tx_type, page, page_size, ledger_seq);
            // Unlike the permit methods, this is a GET with every parameter carried in the URL.
            String result = HttpUtils.getInstance().httpGet(url);
            // Jackson's JsonProcessingException extends IOException, so a malformed reply body is
            // reported as CONNECT_NETWORK_ERROR rather than SYSTEM_ERROR.
            result = unifyOperationType(result);

            // The rewritten, pretty-printed JSON is what gets deserialized, not the raw reply.
            txListResponse = JsonUtils.toJavaObject(result, BOPPlatformGetTxListResponse.class);
            Integer tmpErrorCode = txListResponse.getErrorCode();
            String tmpErrorDesc = txListResponse.getErrorDesc();
            if (!Tools.isEmpty(tmpErrorCode) && tmpErrorCode.equals(Constant.ERRORCODE)) {
                throw new SDKException(Constant.ERRORCODE,
                        Tools.isEmpty(tmpErrorDesc)? "getTransactionList Error" : tmpErrorDesc);
            }
            // Runs only when the reply code differs from ERRORCODE, because the equal case has
            // already thrown.
            SdkError.checkErrorCode(txListResponse);
        } catch (NoSuchAlgorithmException | KeyManagementException | NoSuchProviderException |
                 IOException e) {
            txListResponse.buildResponse(
                    SdkError.CONNECT_NETWORK_ERROR,
                    txListResult);
        } catch (SDKException apiException) {
            Integer errorCode = apiException.getErrorCode();
            String errorDesc = apiException.getErrorDesc();
            txListResponse.buildResponse(
                    errorCode,
                    errorDesc,
                    txListResult);
        } catch (Exception e) {
            txListResponse.buildResponse(
                    SdkError.SYSTEM_ERROR.getCode(),
                    e.toString(),
                    txListResult);
        }
        return txListResponse;
    }

    /**
     * Needs URL and API key; every filter is optional, and limit defaults to 100 with an allowed
     * range of 0 to 1000.
     */
    @Override
    public BOPPlatformGetCacheTxResponse GetCacheTransaction(BOPPlatformGetCacheTxRequest bopPlatformGetCacheTxRequest) {
        BOPPlatformGetCacheTxResponse cacheTxResponse = new BOPPlatformGetCacheTxResponse();
        BOPPlatformGetCacheTxResult cacheTxResult = new BOPPlatformGetCacheTxResult();
        try {
            //参数校验
            if (Tools.isEmpty(General.getInstance().getUrl())) {
                throw new SDKException(SdkError.URL_EMPTY_ERROR);
            }
            if (Tools.isEmpty(General.getInstance().getApiKey())) {
                throw new SDKException(SdkError.APIKEY_EMPTY_ERROR);
            }
            if(Tools.isEmpty(bopPlatformGetCacheTxRequest)){
                // Unlike the other methods, a missing request is not an error; an empty request
                // makes every default apply.
                bopPlatformGetCacheTxRequest = new BOPPlatformGetCacheTxRequest();
            }
            Long limit = Optional.ofNullable(bopPlatformGetCacheTxRequest.getLimit()).orElse(100L);
            // Bounds are inclusive: 0 and 1000 pass, while -1 and 1001 raise
            // INVALID_CACHE_LIMIT_ERR.
            if (limit < 0 || limit > 1000) {
                throw new SDKException(SdkError.INVALID_CACHE_LIMIT_ERR);
            }
            String hash = bopPlatformGetCacheTxRequest.getHash();
            Optional.ofNullable(hash).ifPresent(h -> {
                // Adds a Tools.isEmpty test ahead of the same length and printable-ASCII rules
                // used by GetTransactionList.
                if(Tools.isEmpty(h) || h.length() != Constant.HASH_HEX_LENGTH ||
                        !h.matches("^[\\x20-\\x7E]*$")){
                    throw new SDKException(SdkError.INVALID_HASH_ERROR);
                }
            });

            String address = bopPlatformGetCacheTxRequest.getAddress();
            Optional.ofNullable(address).ifPresent(addr -> {
                // An empty address is rejected before isAddressValid is consulted, the same as the
                // bid check in GetTransactionList.
                if(addr.isEmpty() || !PublicKeyManager.isAddressValid(addr)){
                    throw new SDKException(SdkError.INVALID_ADDRESS_ERROR);
                }
            });
            // limit is never null here, but hash and address may be, and getPlatformCacheTxData
            // receives them as is.
            String url = General.getInstance().getPlatformCacheTxData(limit,hash,address);
            String result = HttpUtils.getInstance().httpGet(url);
            cacheTxResponse = JsonUtils.toJavaObject(result, BOPPlatformGetCacheTxResponse.class);

            Integer tmpErrorCode = cacheTxResponse.getErrorCode();
            String tmpErrorDesc = cacheTxResponse.getErrorDesc();
            if (!Tools.isEmpty(tmpErrorCode) && tmpErrorCode.equals(Constant.ERRORCODE)) {
                throw new SDKException(Constant.ERRORCODE,
                        Tools.isEmpty(tmpErrorDesc)? "getCacheTransaction Error" : tmpErrorDesc);
            }
            SdkError.checkErrorCode(cacheTxResponse);
        } catch (NoSuchAlgorithmException | KeyManagementException | NoSuchProviderException |
                 IOException e) {
            cacheTxResponse.buildResponse(
                    SdkError.CONNECT_NETWORK_ERROR,
                    cacheTxResult);
        } catch (SDKException apiException) {
            Integer errorCode = apiException.getErrorCode();
            String errorDesc = apiException.getErrorDesc();
            cacheTxResponse.buildResponse(
                    errorCode,
                    errorDesc,
                    cacheTxResult);
        } catch (Exception e) {
            cacheTxResponse.buildResponse(
                    SdkError.SYSTEM_ERROR.getCode(),
                    e.toString(),
                    cacheTxResult);
        }
        return cacheTxResponse;
    }

    /**
     * Requires URL, API key and a request; hash is optional, and paging defaults to page 1 with
     * page_size 10.
     */
    @Override
    public BOPPlatformGetDiscardTxResponse GetDiscardTransaction(BOPPlatformGetDiscardTxRequest bopPlatformGetDiscardTxRequest) {
        BOPPlatformGetDiscardTxResponse discardTxResponse = new BOPPlatformGetDiscardTxResponse();
        BOPPlatformGetDiscardTxResult discardTxResult = new BOPPlatformGetDiscardTxResult();
        try {
            //参数校验
            if (Tools.isEmpty(General.getInstance().getUrl())) {
                throw new SDKException(SdkError.URL_EMPTY_ERROR);
            }
            if (Tools.isEmpty(General.getInstance().getApiKey())) {
                throw new SDKException(SdkError.APIKEY_EMPTY_ERROR);
            }
            if (Tools.isEmpty(bopPlatformGetDiscardTxRequest)) {
                throw new SDKException(SdkError.REQUEST_NULL_ERROR);
            }
            String hash = bopPlatformGetDiscardTxRequest.getHash();
            // Same length and printable-ASCII rule as the other hash checks; a null hash is passed
            // on without checking.
            Optional.ofNullable(hash).ifPresent(currentHash -> {
                if(currentHash.length() != Constant.HASH_HEX_LENGTH ||
                        !currentHash.matches("^[\\x20-\\x7E]*$")){
                    throw new SDKException(SdkError.INVALID_HASH_ERROR);
                }
            });

            // Because orElse always supplies a default, the unboxing to int never sees a null.
            int page = Optional.ofNullable(bopPlatformGetDiscardTxRequest.getPage()).orElse(1);
            int page_size = Optional.ofNullable(bopPlatformGetDiscardTxRequest.getPage_size()).orElse(10);
            // Unlike GetTransactionList, page and page_size are passed with no range checks.
            String url = General.getInstance().getDiscardUrl(hash,page,page_size);
            String result = HttpUtils.getInstance().httpGet(url);
            discardTxResponse = JsonUtils.toJavaObject(result, BOPPlatformGetDiscardTxResponse.class);

            Integer tmpErrorCode = discardTxResponse.getErrorCode();
            String tmpErrorDesc = discardTxResponse.getErrorDesc();
            if (!Tools.isEmpty(tmpErrorCode) && tmpErrorCode.equals(Constant.ERRORCODE)) {
                throw new SDKException(Constant.ERRORCODE,
                        Tools.isEmpty(tmpErrorDesc)? "getDiscardTransaction Error" : tmpErrorDesc);
            }
            SdkError.checkErrorCode(discardTxResponse);
        } catch (NoSuchAlgorithmException | KeyManagementException | NoSuchProviderException |
                 IOException e) {

            discardTxResponse.buildResponse(
                    SdkError.CONNECT_NETWORK_ERROR,
                    discardTxResult);
        } catch (SDKException apiException) {
            Integer errorCode = apiException.getErrorCode();
            String errorDesc = apiException.getErrorDesc();
            discardTxResponse.buildResponse(
                    errorCode,
                    errorDesc,
                    discardTxResult);
        } catch (Exception e) {
            discardTxResponse.buildResponse(
                    SdkError.SYSTEM_ERROR.getCode(),
                    e.toString(),
                    discardTxResult);
        }
        return discardTxResponse;
    }

    /**
     * Reports failure only through the queue size. Missing configuration, network errors and parse
     * errors all give a response with queue_size -1, so callers must treat -1 as "unknown".
     */
    @Override
    public BOPPlatformGetCacheSizeResponse GetTxCacheSize(){
        BOPPlatformGetCacheSizeResponse cacheSizeResponse;
        try {
            //参数校验
            if (Tools.isEmpty(General.getInstance().getUrl())) {
                throw new SDKException(SdkError.URL_EMPTY_ERROR);
            }
            if (Tools.isEmpty(General.getInstance().getApiKey())) {
                throw new SDKException(SdkError.APIKEY_EMPTY_ERROR);
            }
            // The reply is returned as deserialized; no error-code check is applied on this path.
            cacheSizeResponse = getCacheSize();
        }catch (Exception e){
            // The SDKException description from the checks above is dropped, so a missing URL and
            // a network failure look the same to the caller.
            cacheSizeResponse = new BOPPlatformGetCacheSizeResponse();
            cacheSizeResponse.setQueue_size(-1L);
        }
        return cacheSizeResponse;
    }

    /**
     * Issues a GET to the cache-size endpoint and deserializes straight into the public response
     * type.
     */
    private static BOPPlatformGetCacheSizeResponse getCacheSize() throws Exception {
        String getInfoUrl = General.getInstance().getTxCacheSize();

        String result = HttpUtils.getInstance().httpGet(getInfoUrl);
        return JsonUtils.toJavaObject(result, BOPPlatformGetCacheSizeResponse.class);
    }

    /**
     * The inner reply carries the bid list as a JSON string. Its escaped quotes are turned into
     * plain quotes and the string is parsed into a BidList. Trace, error code, success flag and
     * description are then copied into a new public response.
     */
    private static BOPPlatformPermitDetailResponse getPermitDetail(String url, String params) throws Exception {

        String result = HttpUtils.getInstance().httpPost(url, params);
        // A null parse result would throw NullPointerException on getResult, which PermitDetail
        // reports as SYSTEM_ERROR.
        InnerPlatformPermitDetailResponse innerPlatformPermitDetailResponse = JsonUtils.toJavaObject(result, InnerPlatformPermitDetailResponse.class);
        InnerPlatformPermitDetailResult innerPlatformPermitDetailResult = innerPlatformPermitDetailResponse.getResult();
        // A fresh response is built instead of reusing the inner one because the result types
        // differ.
        BOPPlatformPermitDetailResponse bopPlatformPermitDetailResponse = new BOPPlatformPermitDetailResponse();

        // Created even when the inner result is null, so the returned response always has a
        // non-null, possibly empty, result.
        BOPPlatformPermitDetailResult bopPlatformPermitDetailResult = new BOPPlatformPermitDetailResult();
        // Runs only when the inner reply has a result; otherwise requestNo and bidList stay unset.
        Optional.ofNullable(innerPlatformPermitDetailResult).ifPresent(thisResult -> {
            bopPlatformPermitDetailResult.setRequestNo(thisResult.getRequestNo());
            String strData = thisResult.getBidList();
            // This return leaves only the lambda, keeping the requestNo already copied while
            // bidList stays unset.
            if (strData == null) {
                return;
            }
            // Replaces each backslash-quote pair with a bare quote; for example the characters
            // \"bid\" become "bid", which lets the string parse as JSON.
            strData = strData.replace("\\\"","\"");
            // Inside a Consumer lambda this call can throw only unchecked exceptions, and they
            // reach PermitDetail's catch blocks.
            BidList bidList = JsonUtils.toJavaObject(strData, BidList.class);

            bopPlatformPermitDetailResult.setBidList(bidList);
        });

        // The result is set before the status fields, but the order does not matter because the
        // response is not used until it is returned.
        bopPlatformPermitDetailResponse.setResult(bopPlatformPermitDetailResult);
        // Status fields are copied unchanged, so PermitDetail's error-code checks see exactly what
        // the server sent.
        bopPlatformPermitDetailResponse.setTrace(innerPlatformPermitDetailResponse.getTrace());
        bopPlatformPermitDetailResponse.setErrorCode(innerPlatformPermitDetailResponse.getErrorCode());
        bopPlatformPermitDetailResponse.setSuccess(innerPlatformPermitDetailResponse.getSuccess());
        bopPlatformPermitDetailResponse.setErrorDesc(innerPlatformPermitDetailResponse.getErrorDesc());

        return bopPlatformPermitDetailResponse;
    }
}
