package cn.ixvovel.bop.core.transaction;

import cn.ixvovel.bop.exception.SDKException;
import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.request.operation.GasSendOperation;
import cn.ixvovel.core.common.Constant;
import cn.ixvovel.encryption.key.PublicKeyManager;
import cn.ixvovel.encryption.utils.Tools;
import cn.ixvovel.protocol.adapter.Chain;

import com.google.protobuf.ByteString;

/**
 * class : Gas class. Builds the protocol operation for a gas send; it is used by the transaction
 * service when it serializes or evaluates a transaction.
 */
public class BOPGasServiceImpl {

    /**
     * Method : build the PAY_COIN operation of a gas send
     *
     * @param gasSendOperation   the gas send operation
     * @param transSourceAddress the source address of the transaction that carries it
     * @return the protocol operation
     * @throws SDKException when a field of the operation is invalid
     */
    public static Chain.Operation send(GasSendOperation gasSendOperation, String transSourceAddress) throws SDKException {
        //Destination address
        String destAddress = gasSendOperation.getDestAddress();
        // The destination has no default and must pass the address check.
        if (!PublicKeyManager.isAddressValid(destAddress)) {
            throw new SDKException(SdkError.INVALID_TARGET_ADDRESS_ERROR);
        }

        //Amount: zero is accepted, a missing or negative amount is not
        Long amount = gasSendOperation.getAmount();
        if (Tools.isEmpty(amount) || amount < Constant.INIT_ZERO) {
            throw new SDKException(SdkError.INVALID_GAS_AMOUNT_ERROR);
        }

        //Operation source address, optional
        String sourceAddress = gasSendOperation.getSourceAddress();
        // The operation source is optional. An empty value skips the address check, and the
        // operation then takes the transaction's source.
        if (!Tools.isEmpty(sourceAddress) && !PublicKeyManager.isAddressValid(sourceAddress)) {
            throw new SDKException(SdkError.INVALID_SOURCE_ADDRESS_ERROR);
        }

        // Metadata is not checked. An empty value simply leaves the field unset.
        String metadata = gasSendOperation.getMetadata();

        //Build operation
        Chain.Operation.Builder operation = Chain.Operation.newBuilder();
        operation.setType(Chain.Operation.Type.PAY_COIN);
        // A source address equal to the transaction's is left out: the operation then uses the
        // transaction's source.
        if (!Tools.isEmpty(sourceAddress) && !sourceAddress.equals(transSourceAddress)) {
            operation.setSourceAddress(sourceAddress);
        }
        // The metadata is stored as UTF-8 bytes.
        if (!Tools.isEmpty(metadata)) {
            operation.setMetadata(ByteString.copyFromUtf8(metadata));
        }

        // Filling the nested pay-coin builder attaches it to this operation, so build() below
        // includes the destination and amount.
        Chain.OperationPayCoin.Builder operationPayCoin = operation.getPayCoinBuilder();
        operationPayCoin.setDestAddress(destAddress);
        operationPayCoin.setAmount(amount);

        // Every check runs before the builder is created, so a rejected field never yields a
        // partly built operation.
        return operation.build();
    }
}
