/*
 * Exercises the SDK's transaction service end to end against the server behind `sdk`. Each test
 * builds requests, sends them, then calls `server.closeLedger()` before reading balances, nonces
 * or stored transactions back. Transactions only take effect when the ledger closes, so those
 * reads must come after it. `serializeRequest` and `signAndSubmit` let a test build, sign and
 * submit a transaction by hand with a nonce it chooses, instead of going through `GasSend`, which
 * signs for itself. Each test ends by breaking one field at a time and checking the `SdkError`
 * code returned.
 */
package cn.ixvovel.bop;

import cn.ixvovel.bop.common.Operation;
import cn.ixvovel.bop.common.OperationTypeThreshold;
import cn.ixvovel.bop.common.Signer;
import cn.ixvovel.bop.common.TransactionEnvStore;
import cn.ixvovel.bop.core.transaction.BOPTransactionServiceImpl;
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
import cn.ixvovel.bop.model.response.BOPBaseResponse;
import cn.ixvovel.bop.model.response.BOPTransactionDeserializationResponse;
import cn.ixvovel.bop.model.response.BOPTransactionEvaluateFeeResponse;
import cn.ixvovel.bop.model.response.BOPTransactionGasSendResponse;
import cn.ixvovel.bop.model.response.BOPTransactionGetInfoResponse;
import cn.ixvovel.bop.model.response.BOPTransactionSerializeResponse;
import cn.ixvovel.bop.model.response.BOPTransactionSubmitResponse;
import cn.ixvovel.encryption.key.PrivateKeyManager;
import cn.ixvovel.encryption.key.PublicKeyManager;
import cn.ixvovel.encryption.utils.hex.HexFormat;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class TransactionTest extends StandInTest {
    /**
     * One service per test instance. The static helpers below fetch their own service from `sdk`
     * because they cannot reach this field.
     */
    private final BOPTransactionServiceImpl service = sdk.getBOPTransactionService();

    /**
     * Compares codes only. The response's own description is the failure message, so a mismatch
     * shows why the SDK answered as it did.
     */
    static void assertCode(SdkError expected, BOPBaseResponse response) {
        assertEquals(response.getErrorDesc(), expected.getCode(), response.getErrorCode());
    }

    /**
     * Reads the account's current nonce. After one applied transaction from a freshly funded key
     * the tests expect 1, and after two they expect 2.
     */
    static long nonce(String address) {
        BOPAccountGetNonceRequest request = new BOPAccountGetNonceRequest();
        request.setAddress(address);
        return sdk.getBOPAccountService().GetAccountNonce(request).getResult().getNonce();
    }

    static GasSendOperation gas(String dest, long amount) {
        GasSendOperation operation = new GasSendOperation();
        operation.setDestAddress(dest);
        operation.setAmount(amount);
        return operation;
    }

    /**
     * Asserts the lookup succeeded and takes the first match. It only works once the ledger
     * holding the transaction has closed; a hash that is only pending is not found here.
     */
    static TransactionEnvStore stored(String hash) {
        BOPTransactionGetInfoRequest request = new BOPTransactionGetInfoRequest();
        request.setHash(hash);
        BOPTransactionGetInfoResponse response = sdk.getBOPTransactionService().GetTransactionInfo(request);
        assertCode(SdkError.SUCCESS, response);
        return response.getResult().getTransactions()[0];
    }

    /**
     * Serializes the request, signs it with signKey and submits it.
     */
    static BOPTransactionSubmitResponse signAndSubmit(BOPTransactionSerializeRequest request, String signKey) {
        // The blob returned here is hex text. The signature below covers its decoded bytes, not
        // the text, and is sent with the public key derived from `signKey` so the signer can be
        // checked.
        BOPTransactionSerializeResponse serialized = sdk.getBOPTransactionService().Serializable(request);
        assertCode(SdkError.SUCCESS, serialized);
        String blob = serialized.getResult().getTransactionBlob();
        BOPTransactionSubmitRequest submit = new BOPTransactionSubmitRequest();
        submit.setSerialization(blob);
        submit.addSignature(PrivateKeyManager.getEncPublicKey(signKey),
                HexFormat.byteToHex(PrivateKeyManager.sign(HexFormat.hexToByte(blob), signKey)));
        return sdk.getBOPTransactionService().SubmitTransaction(submit);
    }

    /**
     * Fixes fee limit 10000000 and gas price 100 for every hand-built transaction. The caller
     * supplies the nonce: 1 for a fresh key, then 1 and 2 for two transactions in a row, as the
     * tests below use.
     */
    static BOPTransactionSerializeRequest serializeRequest(String key, long nonce, BaseOperation operation) {
        BOPTransactionSerializeRequest request = new BOPTransactionSerializeRequest();
        request.setSourceAddress(addressOf(key));
        request.setNonce(nonce);
        request.setFeeLimit(10000000L);
        request.setGasPrice(100L);
        request.setOperation(operation);
        return request;
    }

    @Test
    public void gasSendMovesAmountTakesFeeAndRaisesNonce() {
        // 1000000 covers both the 1234 sent and the fee. The destination is a funded key, so it
        // already exists before the payment.
        String key = fundedKey(1000000L);
        String dest = addressOf(fundedKey(1L));
        BOPTransactionGasSendRequest request = new BOPTransactionGasSendRequest();
        request.setSourceAddress(addressOf(key));
        request.setPrivateKey(key);
        request.setDestAddress(dest);
        request.setAmount(1234L);
        BOPTransactionGasSendResponse response = service.GasSend(request);
        assertCode(SdkError.SUCCESS, response);
        // `GasSend` only queues the transaction; balances and nonce change when the ledger closes.
        server.closeLedger();
        // `GasSend` builds the blob itself, so the fee is not known in advance. It is read back
        // from the stored transaction and used in the balance check below.
        long fee = stored(response.getResult().getHash()).getActualFee();
        assertTrue(fee > 0);
        // The destination started with 1 from `fundedKey(1L)`, so it now holds 1 + 1234 = 1235.
        assertEquals(1235L, balance(dest));
        // The source paid both the amount and the fee: 1000000 - 1234 - fee.
        assertEquals(1000000L - 1234L - fee, balance(addressOf(key)));
        assertEquals(1L, nonce(addressOf(key)));

        // A too-short address and then a negative amount are each rejected with their own code.
        // The address is restored in between so only one field is wrong per call.
        request.setDestAddress("did:bid:123");
        assertCode(SdkError.INVALID_TARGET_ADDRESS_ERROR, service.GasSend(request));
        request.setDestAddress(dest);
        request.setAmount(-1L);
        assertCode(SdkError.INVALID_GAS_AMOUNT_ERROR, service.GasSend(request));
    }

    @Test
    public void batchGasSendPaysEveryDestinationInOneTransaction() {
        String key = fundedKey(1000000L);
        String first = addressOf(fundedKey(1L));
        String second = addressOf(fundedKey(1L));
        BOPTransactionBatchGasSendRequest request = new BOPTransactionBatchGasSendRequest();
        request.setSourceAddress(addressOf(key));
        request.setPrivateKey(key);
        // Both payments go in one request, so they land in one transaction, as the operation count
        // and the nonce of 1 below confirm.
        request.setOperations(Arrays.asList(gas(first, 10L), gas(second, 20L)));
        BOPTransactionGasSendResponse response = service.BatchGasSend(request);
        assertCode(SdkError.SUCCESS, response);
        server.closeLedger();
        // Each destination started at 1, so 1 + 10 = 11 and 1 + 20 = 21.
        assertEquals(11L, balance(first));
        assertEquals(21L, balance(second));
        assertEquals(2, stored(response.getResult().getHash()).getTransactionEnv().getTransaction().getOperationsList().size());
        assertEquals(1L, nonce(addressOf(key)));

        // One negative amount fails the whole batch. This path reports `INVALID_AMOUNT_ERROR`,
        // whereas the single send above reports `INVALID_GAS_AMOUNT_ERROR`.
        request.setOperations(Arrays.asList(gas(first, 10L), gas(second, -1L)));
        assertCode(SdkError.INVALID_AMOUNT_ERROR, service.BatchGasSend(request));
        // A null operation list is treated as empty.
        request.setOperations(null);
        assertCode(SdkError.OPERATIONS_EMPTY_ERROR, service.BatchGasSend(request));
    }

    @Test
    public void serializedTransactionOfEveryOperationKindDeserializesBack() {
        AccountActivateOperation activate = new AccountActivateOperation();
        activate.setDestAddress(addressOf(newKey()));
        activate.setInitBalance(5L);
        AccountSetPrivilegeOperation privilege = new AccountSetPrivilegeOperation();
        // Master weight and thresholds are strings in the request model. They come back as strings
        // too, as the tx threshold check of "4" below shows.
        privilege.setMasterWeight("2");
        privilege.setSigners(new Signer[]{new Signer(GENESIS, 3L)});
        privilege.setTxThreshold("4");
        privilege.setTypeThresholds(new OperationTypeThreshold[]{new OperationTypeThreshold(Operation.Type.PAY_COIN, 6L)});
        ContractCreateOperation create = new ContractCreateOperation();
        create.setType(1);
        create.setPayload("contract code");
        create.setInitBalance(7L);
        ContractInvokeOperation invoke = new ContractInvokeOperation();
        invoke.setContractAddress(GENESIS);
        invoke.setAmount(8L);
        invoke.setInput("{\"method\":\"run\"}");
        // `serializeRequest` makes `activate` operation 0. The loop appends the rest in order,
        // giving indices 1 to 4 for privilege, payment, contract create and contract invoke, which
        // the assertions below rely on.
        BOPTransactionSerializeRequest request = serializeRequest(GENESIS_KEY, 9L, activate);
        for (BaseOperation operation : new BaseOperation[]{privilege, gas(GENESIS, 10L), create, invoke}) {
            request.addOperation(operation);
        }
        // The non-ASCII text checks that metadata survives the round trip byte for byte. It is
        // read back as remarks.
        request.setMetadata("remarks 备注");
        BOPTransactionSerializeResponse serialized = service.Serializable(request);
        assertCode(SdkError.SUCCESS, serialized);

        BOPTransactionDeserializationResponse response = service.Deserialization(serialized.getResult().getTransactionBlob());
        assertCode(SdkError.SUCCESS, response);
        assertEquals("remarks 备注", response.getResult().getRemarks());
        assertEquals(GENESIS, response.getResult().getSourceAddress());
        assertEquals(9L, (long) response.getResult().getNonce());
        List<Operation> operations = response.getResult().getOperationsList();
        assertEquals(5, operations.size());
        // The SDK's operation kinds map onto fewer chain types. Activation becomes
        // `CREATE_ACCOUNT`, and so does contract creation, carrying a contract; a gas send and a
        // contract invoke both become `PAY_COIN`, the invoke carrying an input.
        assertEquals(Operation.Type.CREATE_ACCOUNT, operations.get(0).getType());
        assertEquals(5L, (long) operations.get(0).getCreateAccount().getInitBalance());
        assertEquals(Operation.Type.SET_PRIVILEGE, operations.get(1).getType());
        assertEquals("4", operations.get(1).getSetPrivilege().getTxThreshold());
        assertEquals(Operation.Type.PAY_COIN, operations.get(1).getSetPrivilege().getTypeThresholds().get(0).getType());
        assertEquals(10L, (long) operations.get(2).getPayCoin().getAmount());
        // Contract type 1 set on `create` deserializes as the name "EVM".
        assertEquals("EVM", operations.get(3).getCreateAccount().getContract().getType());
        assertEquals("contract code", operations.get(3).getCreateAccount().getContract().getPayload());
        assertEquals("{\"method\":\"run\"}", operations.get(4).getPayCoin().getInput());

        // A non-hex blob fails deserialization instead of throwing.
        assertCode(SdkError.INVALID_SERIALIZATION_ERROR, service.Deserialization("not hex"));
        // Nonce 0 is rejected while serializing, before any server check.
        request.setNonce(0L);
        assertCode(SdkError.INVALID_NONCE_ERROR, service.Serializable(request));
        // The nonce is restored to 9 so that only the contract type, 3, is invalid in this last
        // call.
        create.setType(3);
        request.setNonce(9L);
        assertCode(SdkError.INVALID_CONTRACT_TYPE_ERROR, service.Serializable(request));
    }

    @Test
    public void submittedSignedBlobIsAppliedUnderItsHash() {
        String key = fundedKey(1000000L);
        // Nonce 1 because the funded key has sent nothing yet.
        BOPTransactionSerializeRequest request = serializeRequest(key, 1L, gas(GENESIS, 100L));
        String blob = service.Serializable(request).getResult().getTransactionBlob();
        // Signs and verifies locally first, so a failure at submit cannot be blamed on the key
        // pair.
        byte[] signature = PrivateKeyManager.sign(HexFormat.hexToByte(blob), key);
        assertTrue(PublicKeyManager.verify(HexFormat.hexToByte(blob), signature, PrivateKeyManager.getEncPublicKey(key)));

        // `signAndSubmit` serializes the same request again. The next assertion shows that
        // serializing it twice gives the same hash, and that the submit answer reports that hash.
        BOPTransactionSubmitResponse response = signAndSubmit(request, key);
        assertCode(SdkError.SUCCESS, response);
        assertEquals(service.Serializable(request).getResult().getHash(), response.getResult().getHash());
        server.closeLedger();
        // Error code 0 on the stored transaction means its operations were applied, not just that
        // it was accepted.
        assertEquals(0, (int) stored(response.getResult().getHash()).getErrorCode());
        assertEquals(1L, nonce(addressOf(key)));

        // The same blob without any signature is refused by the SDK with `SIGN_DATA_NULL_ERROR`.
        BOPTransactionSubmitRequest unsigned = new BOPTransactionSubmitRequest();
        unsigned.setSerialization(blob);
        assertCode(SdkError.SIGN_DATA_NULL_ERROR, service.SubmitTransaction(unsigned));
    }

    @Test
    public void evaluatedFeeIsGasPriceTimesTheSerializedSize() {
        String key = fundedKey(1000000L);
        BOPTransactionEvaluateFeeRequest request = new BOPTransactionEvaluateFeeRequest();
        request.setSourceAddress(addressOf(key));
        // No nonce is set on an evaluate request, unlike a serialize request.
        request.setOperation(gas(GENESIS, 5L));
        request.setFeeLimit(10000000L);
        request.setGasPrice(100L);
        BOPTransactionEvaluateFeeResponse response = service.EvaluateFee(request);
        assertCode(SdkError.SUCCESS, response);
        // The comparison only holds if this blob has the size of the one evaluated. So it uses the
        // same operation, fee limit and gas price, with nonce 1, the next nonce of the fresh key.
        String blob = service.Serializable(serializeRequest(key, 1L, gas(GENESIS, 5L))).getResult().getTransactionBlob();
        // The fee is gas price times blob bytes, and hex has two characters per byte. For example,
        // a 150-byte blob is 300 hex chars, giving 100 * 300 / 2 = 15000. Multiplying before
        // dividing keeps it exact, since the hex length is even.
        assertEquals(100L * blob.length() / 2, (long) response.getResult().getTxs()[0].getActualFee());

        request.setGasPrice(null);
        assertCode(SdkError.INVALID_GAS_PRICE_ERROR, service.EvaluateFee(request));
    }

    @Test
    public void batchEvaluatedFeeCoversEveryOperation() {
        String key = fundedKey(1000000L);
        BOPTransactionEvaluateFeeRequest request = new BOPTransactionEvaluateFeeRequest();
        request.setSourceAddress(addressOf(key));
        request.setOperations(new BaseOperation[]{gas(GENESIS, 5L), gas(GENESIS, 6L)});
        // No fee limit is set here, yet the fee must still match a blob serialized with fee limit
        // 10000000.
        request.setGasPrice(100L);
        BOPTransactionEvaluateFeeResponse response = service.BatchEvaluateFee(request);
        assertCode(SdkError.SUCCESS, response);
        BOPTransactionSerializeRequest serialize = serializeRequest(key, 1L, gas(GENESIS, 5L));
        // The second operation is appended so the serialized blob holds the same two operations as
        // the evaluated batch.
        serialize.addOperation(gas(GENESIS, 6L));
        String blob = service.Serializable(serialize).getResult().getTransactionBlob();
        assertEquals(100L * blob.length() / 2, (long) response.getResult().getTxs()[0].getActualFee());

        // A signature number of 0 is rejected.
        request.setSignatureNumber(0);
        assertCode(SdkError.INVALID_SIGNATURE_NUMBER_ERROR, service.BatchEvaluateFee(request));
    }

    @Test
    public void transactionInfoReadsTheStoredTransaction() {
        String key = fundedKey(1000000L);
        BOPTransactionGasSendRequest request = new BOPTransactionGasSendRequest();
        request.setSourceAddress(addressOf(key));
        request.setPrivateKey(key);
        request.setDestAddress(GENESIS);
        request.setAmount(77L);
        // The remarks are stored as the transaction's metadata, checked at the end of the block
        // below.
        request.setRemarks("paid");
        String hash = service.GasSend(request).getResult().getHash();
        server.closeLedger();
        TransactionEnvStore store = stored(hash);
        assertEquals(hash, store.getHash());
        assertEquals(addressOf(key), store.getTransactionEnv().getTransaction().getSourceAddress());
        assertEquals(77L, (long) store.getTransactionEnv().getTransaction().getOperationsList().get(0).getPayCoin().getAmount());
        // `GasSend` signed with the given private key, so the first stored signature carries that
        // key's public key.
        assertEquals(PrivateKeyManager.getEncPublicKey(key), store.getTransactionEnv().getSignaturesList().get(0).getPublicKey());
        assertEquals("paid", store.getTransactionEnv().getTransaction().getMetadata());

        BOPTransactionGetInfoRequest bad = new BOPTransactionGetInfoRequest();
        // "abc" has the wrong form for a hash and is refused by the SDK itself.
        bad.setHash("abc");
        assertCode(SdkError.INVALID_HASH_ERROR, service.GetTransactionInfo(bad));
        // `String.replace` swaps every occurrence of the first character. For a hash starting with
        // 'a', every 'a' becomes 'b'. The result is still well formed but stored under nothing,
        // and the server's not-found code, 4, is passed through.
        bad.setHash(hash.replace(hash.charAt(0), hash.charAt(0) == 'a' ? 'b' : 'a'));
        assertEquals(4, (int) service.GetTransactionInfo(bad).getErrorCode());
    }

    @Test
    public void pendingTransactionsAreInTheCacheUntilTheLedgerCloses() {
        String key = fundedKey(1000000L);
        // Two transactions with nonces 1 and 2 are submitted without closing a ledger, so both
        // stay pending.
        String first = signAndSubmit(serializeRequest(key, 1L, gas(GENESIS, 1L)), key).getResult().getHash();
        String second = signAndSubmit(serializeRequest(key, 2L, gas(GENESIS, 2L)), key).getResult().getHash();
        assertEquals(2L, (long) service.GetTxCacheSize().getQueueSize());
        BOPTransactionCacheDataRequest request = new BOPTransactionCacheDataRequest();
        request.setAddress(addressOf(key));
        TransactionEnvStore[] cached = service.GetTxCacheData(request).getResult().getTransactions();
        // The cache lists them in submission order.
        assertEquals(Arrays.asList(first, second), Arrays.asList(cached[0].getHash(), cached[1].getHash()));
        // The address filter stays set; the limit caps the answer at one entry.
        request.setLimit(1);
        assertEquals(1, service.GetTxCacheData(request).getResult().getTransactions().length);

        // Closing applies both pending transactions and empties the queue.
        server.closeLedger();
        assertEquals(0L, (long) service.GetTxCacheSize().getQueueSize());
        // The request still carries the address and limit 1. The first hash is no longer pending,
        // so the server answers not found, 4.
        request.setHash(first);
        assertEquals(4, (int) service.GetTxCacheData(request).getErrorCode());
        // Nonce 2 shows both transactions were applied, in order.
        assertEquals(2L, nonce(addressOf(key)));
        // A limit of 1001 is above what the SDK accepts and is refused with its own code.
        request.setLimit(1001);
        assertCode(SdkError.INVALID_CACHE_LIMIT_ERR, service.GetTxCacheData(request));
    }

    @Test
    public void radioTransactionsNumberSignAndSubmit() {
        String key = fundedKey(1000000L);
        String dest = addressOf(fundedKey(1L));
        // The radio calls fetch the nonce, sign with `key` and submit in one step, returning the
        // hash.
        String single = service.radioTransaction(addressOf(key), 10000000L, 100L, gas(dest, 3L), null, "one", key, 0);
        // Closing here lets the second call read a nonce that already counts the first
        // transaction.
        server.closeLedger();
        String batch = service.radioBatchTransaction(addressOf(key), 10000000L, 100L,
                Arrays.asList(gas(dest, 4L), gas(dest, 5L)), null, "two", key, 0);
        assertNotEquals(single, batch);
        server.closeLedger();
        // The destination started at 1 and received 3, 4 and 5, so it holds 13.
        assertEquals(13L, balance(dest));
        assertEquals(2L, nonce(addressOf(key)));
        assertEquals("two", stored(batch).getTransactionEnv().getTransaction().getMetadata());

        try {
            // A key with no account has no nonce to read. The call throws `SDKException` carrying
            // the server's not-found code, 4, instead of returning an error response.
            service.radioTransaction(addressOf(newKey()), 10000000L, 100L, gas(dest, 3L), null, null, key, 0);
            fail("an unknown source has no nonce");
        } catch (SDKException e) {
            assertEquals(4, (int) e.getErrorCode());
        }
    }
}
