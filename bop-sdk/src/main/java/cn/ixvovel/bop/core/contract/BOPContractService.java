/*
 * Declares the contract operations as typed request and response pairs. Some lookups query a
 * contract by its information, address or validity, one runs a query call, and others create or
 * invoke a contract. Only signatures are given, so behaviour comes from the implementing class.
 */
package cn.ixvovel.bop.core.contract;

import cn.ixvovel.bop.model.request.BOPContractBatchInvokeRequest;
import cn.ixvovel.bop.model.request.BOPContractCallRequest;
import cn.ixvovel.bop.model.request.BOPContractCheckValidRequest;
import cn.ixvovel.bop.model.request.BOPContractCreateRequest;
import cn.ixvovel.bop.model.request.BOPContractGetAddressRequest;
import cn.ixvovel.bop.model.request.BOPContractGetInfoRequest;
import cn.ixvovel.bop.model.request.BOPContractInvokeRequest;
import cn.ixvovel.bop.model.response.BOPContractCallResponse;
import cn.ixvovel.bop.model.response.BOPContractCheckValidResponse;
import cn.ixvovel.bop.model.response.BOPContractCreateResponse;
import cn.ixvovel.bop.model.response.BOPContractGetAddressResponse;
import cn.ixvovel.bop.model.response.BOPContractGetInfoResponse;
import cn.ixvovel.bop.model.response.BOPContractInvokeResponse;

public interface BOPContractService {
    BOPContractGetInfoResponse GetContractInfo(BOPContractGetInfoRequest request);
    BOPContractCheckValidResponse CheckContractAddress(BOPContractCheckValidRequest request);
    /**
     * Takes a call request and returns a call response, separate from the invoke methods below.
     */
    BOPContractCallResponse ContractQuery(BOPContractCallRequest request);
    BOPContractGetAddressResponse GetContractAddress(BOPContractGetAddressRequest request);
    BOPContractCreateResponse ContractCreate(BOPContractCreateRequest request);
    /**
     * Batch and single invocation share one response type, so results of either call can be
     * handled the same way.
     */
    BOPContractInvokeResponse BatchContractInvoke(BOPContractBatchInvokeRequest request);
    BOPContractInvokeResponse ContractInvoke(BOPContractInvokeRequest request);
}
