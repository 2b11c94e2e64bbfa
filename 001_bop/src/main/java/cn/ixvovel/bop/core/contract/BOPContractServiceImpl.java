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

public class BOPContractServiceImpl implements BOPContractService {
    @Override
    public BOPContractGetInfoResponse GetContractInfo(BOPContractGetInfoRequest request) {
        throw new UnsupportedOperationException();
    }

    @Override
    public BOPContractCheckValidResponse CheckContractAddress(BOPContractCheckValidRequest request) {
        throw new UnsupportedOperationException();
    }

    @Override
    public BOPContractCallResponse ContractQuery(BOPContractCallRequest request) {
        throw new UnsupportedOperationException();
    }

    @Override
    public BOPContractGetAddressResponse GetContractAddress(BOPContractGetAddressRequest request) {
        throw new UnsupportedOperationException();
    }

    @Override
    public BOPContractCreateResponse ContractCreate(BOPContractCreateRequest request) {
        throw new UnsupportedOperationException();
    }

    @Override
    public BOPContractInvokeResponse BatchContractInvoke(BOPContractBatchInvokeRequest request) {
        throw new UnsupportedOperationException();
    }

    @Override
    public BOPContractInvokeResponse ContractInvoke(BOPContractInvokeRequest request) {
        throw new UnsupportedOperationException();
    }

    public static cn.ixvovel.protocol.adapter.Chain.Operation create(cn.ixvovel.bop.model.request.operation.ContractCreateOperation o) { throw new UnsupportedOperationException(); }
    public static cn.ixvovel.protocol.adapter.Chain.Operation invokeByGas(cn.ixvovel.bop.model.request.operation.ContractInvokeOperation o, String s) { throw new UnsupportedOperationException(); }
}
