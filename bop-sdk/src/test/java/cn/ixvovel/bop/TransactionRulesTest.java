/*
 * Checks transaction rules shared by the SDK and the server: the random nonce type and its ledger
 * ceiling, a ceiling counted from the current ledger, a signature that must belong to the source,
 * and fee evaluation for contract creation. Outcomes are read after closeLedger(), either through
 * a stored lookup by hash or through the discard list.
 */
package cn.ixvovel.bop;

import cn.ixvovel.bop.common.Transaction;
import cn.ixvovel.bop.core.transaction.BOPTransactionServiceImpl;
import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.request.BOPPlatformGetDiscardTxRequest;
import cn.ixvovel.bop.model.request.BOPTransactionEvaluateFeeRequest;
import cn.ixvovel.bop.model.request.BOPTransactionGasSendRequest;
import cn.ixvovel.bop.model.request.BOPTransactionSerializeRequest;
import cn.ixvovel.bop.model.request.operation.ContractCreateOperation;
import cn.ixvovel.bop.model.response.BOPTransactionEvaluateFeeResponse;
import cn.ixvovel.bop.model.response.BOPTransactionGasSendResponse;
import cn.ixvovel.bop.model.response.BOPTransactionSubmitResponse;
import org.junit.Test;

import static cn.ixvovel.bop.TransactionTest.assertCode;
import static cn.ixvovel.bop.TransactionTest.gas;
import static cn.ixvovel.bop.TransactionTest.nonce;
import static cn.ixvovel.bop.TransactionTest.serializeRequest;
import static cn.ixvovel.bop.TransactionTest.signAndSubmit;
import static cn.ixvovel.bop.TransactionTest.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TransactionRulesTest extends StandInTest {
    private final BOPTransactionServiceImpl service = sdk.getBOPTransactionService();

    /**
     * Sequence of the current head ledger.
     */
    private static long seq() {
        return sdk.getBOPBlockService().GetBlockNumber().getResult().getHeader().getBlockSeq();
    }

    /**
     * Builds a transfer from the key's account to genesis, with the source derived from the key so
     * that it matches the signer.
     */
    private static BOPTransactionGasSendRequest send(String key, long amount) {
        BOPTransactionGasSendRequest request = new BOPTransactionGasSendRequest();
        request.setSourceAddress(addressOf(key));
        request.setPrivateKey(key);
        request.setDestAddress(GENESIS);
        request.setAmount(amount);
        return request;
    }

    /**
     * Returns 1 when the hash was discarded at a close and 0 when it was not.
     */
    private static long discarded(String hash) {
        BOPPlatformGetDiscardTxRequest request = new BOPPlatformGetDiscardTxRequest();
        request.setHash(hash);
        return sdk.getBOPPlatformService().GetDiscardTransaction(request).getResult().getCount();
    }

    @Test
    public void randomNoncesLeaveTheAccountNonceAndCarryALedgerCeiling() {
        String key = fundedKey(100000L);
        BOPTransactionGasSendRequest request = send(key, 1L);
        // With nonce type 1, the same request sent twice gives two different hashes, and both are
        // applied while the account nonce stays at 0.
        request.setNonceType(1);
        String first = service.GasSend(request).getResult().getHash();
        String second = service.GasSend(request).getResult().getHash();
        long seq = seq();
        server.closeLedger();
        Transaction tx = stored(first).getTransactionEnv().getTransaction();
        assertEquals(Transaction.TxType.RANDOM_NONCE, tx.getNonceType());
        // The SDK sets a ledger ceiling between 10 and 100 past the head read before the close;
        // for example, head 20 allows 30 to 120.
        assertTrue(tx.getMaxLedgerSeq() >= seq + 10 && tx.getMaxLedgerSeq() <= seq + 100);
        assertEquals(0, (int) stored(second).getErrorCode());
        assertEquals(0L, nonce(addressOf(key)));

        BOPTransactionSerializeRequest expired = serializeRequest(key, 42L, gas(GENESIS, 1L));
        expired.setNonceType(1);
        // A ceiling equal to the current head is passed by the next close, so the transaction is
        // discarded.
        expired.setMaxLedgerSeq(seq());
        String hash = signAndSubmit(expired, key).getResult().getHash();
        server.closeLedger();
        assertEquals(1L, discarded(hash));

        // Nonce type 2 is refused, while type 1 was accepted above.
        request.setNonceType(2);
        assertCode(SdkError.INVALID_NONCE_TYPE_ERROR, service.GasSend(request));
    }

    @Test
    public void ceilLedgerSeqIsCountedFromTheCurrentLedger() {
        String key = fundedKey(100000L);
        BOPTransactionSerializeRequest request = serializeRequest(key, 1L, gas(GENESIS, 1L));
        // The relative value 5 is stored as an absolute ceiling; for example, head 12 gives 17 in
        // the blob.
        request.setCeilLedgerSeq(5L);
        String blob = service.Serializable(request).getResult().getTransactionBlob();
        assertEquals(seq() + 5, (long) service.Deserialization(blob).getResult().getCeilLedgerSeq());

        BOPTransactionGasSendRequest send = send(key, 1L);
        // A ceiling of 0 means the current head, which the close passes, so the transaction is
        // discarded. A ceiling of 1 still covers the next ledger, so that transaction is applied.
        send.setCeilLedgerSeq(0L);
        BOPTransactionGasSendResponse late = service.GasSend(send);
        send.setCeilLedgerSeq(1L);
        send.setAmount(2L);
        BOPTransactionGasSendResponse inTime = service.GasSend(send);
        server.closeLedger();
        assertEquals(1L, discarded(late.getResult().getHash()));
        assertEquals(0, (int) stored(inTime.getResult().getHash()).getErrorCode());

        request.setCeilLedgerSeq(-1L);
        // A negative ceiling is refused during serialization.
        assertCode(SdkError.INVALID_CEIL_LEDGER_SEQ_ERROR, service.Serializable(request));
    }

    @Test
    public void submitRefusesASignatureThatIsNotTheSources() {
        String key = fundedKey(100000L);
        BOPTransactionSerializeRequest request = serializeRequest(key, 1L, gas(GENESIS, 1L));
        // Signed with the genesis key for another account's source, the submit returns raw code
        // 93. It still reports the serialized hash, and nothing is queued.
        BOPTransactionSubmitResponse foreign = signAndSubmit(request, GENESIS_KEY);
        assertEquals(93, (int) foreign.getErrorCode());
        assertEquals(service.Serializable(request).getResult().getHash(), foreign.getResult().getHash());
        assertEquals(0L, (long) service.GetTxCacheSize().getQueueSize());
        // The same request, signed with the source's own key, then succeeds, because the refused
        // submit did not use up its nonce.
        assertCode(SdkError.SUCCESS, signAndSubmit(request, key));
    }

    @Test
    public void feeEvaluationSendsContractTypesAsNumbers() {
        ContractCreateOperation create = new ContractCreateOperation();
        // Type 2 creation with a zero initial balance is evaluated from genesis and must give a
        // positive fee.
        create.setType(2);
        create.setPayload("system code");
        create.setInitBalance(0L);
        BOPTransactionEvaluateFeeRequest request = new BOPTransactionEvaluateFeeRequest();
        request.setSourceAddress(GENESIS);
        request.setOperation(create);
        request.setGasPrice(100L);
        request.setNonceType(1);
        BOPTransactionEvaluateFeeResponse single = service.EvaluateFee(request);
        assertCode(SdkError.SUCCESS, single);
        assertTrue(single.getResult().getTxs()[0].getActualFee() > 0);
        // The batch variant takes the same operation twice and must also succeed.
        request.setOperations(new ContractCreateOperation[]{create, create});
        assertCode(SdkError.SUCCESS, service.BatchEvaluateFee(request));

        request.setSourceAddress(addressOf(newKey()));
        // A fresh address with no account gives raw server code 4.
        assertEquals(4, (int) service.EvaluateFee(request).getErrorCode());
    }
}
