/*
 * Covers chain info and the platform-only calls: network id and ledger version, permit apply,
 * status and detail, the paged transaction list, and the cache and discard lists. Pending state
 * stays on the server until closeLedger(). After the close, a permit's status moves from 0 to 1,
 * the cache queue empties, and a transaction with a nonce gap appears in the discard list. One
 * test points the BOPSDK singleton at an unreachable port to check how failures are reported. It
 * restores the real port in a finally block, because every later test shares that instance.
 */
package cn.ixvovel.bop;

import cn.ixvovel.bop.api.BOPSDK;
import cn.ixvovel.bop.common.Operation;
import cn.ixvovel.bop.core.chain.BOPChainServiceImpl;
import cn.ixvovel.bop.core.platform.BOPPlatformServiceImpl;
import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.request.BOPPlatformGetCacheTxRequest;
import cn.ixvovel.bop.model.request.BOPPlatformGetDiscardTxRequest;
import cn.ixvovel.bop.model.request.BOPPlatformGetTxListRequest;
import cn.ixvovel.bop.model.request.BOPPlatformPermitApplyRequest;
import cn.ixvovel.bop.model.request.BOPPlatformPermitDetailRequest;
import cn.ixvovel.bop.model.request.BOPPlatformPermitStatusRequest;
import cn.ixvovel.bop.model.request.data.BOPPlatformPermitApplyData;
import cn.ixvovel.bop.model.response.BOPChainGetInfoResponse;
import cn.ixvovel.bop.model.response.BOPPlatformGetCacheTxResponse;
import cn.ixvovel.bop.model.response.BOPPlatformGetTxListResponse;
import cn.ixvovel.bop.model.response.BOPPlatformPermitApplyResponse;
import cn.ixvovel.bop.model.response.BOPPlatformPermitDetailResponse;
import cn.ixvovel.bop.model.response.result.data.BOPPlatformTxBase;
import org.junit.Test;

import static cn.ixvovel.bop.TransactionTest.assertCode;
import static cn.ixvovel.bop.TransactionTest.gas;
import static cn.ixvovel.bop.TransactionTest.serializeRequest;
import static cn.ixvovel.bop.TransactionTest.signAndSubmit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class PlatformTest extends StandInTest {
    private final BOPPlatformServiceImpl service = sdk.getBOPPlatformService();

    /**
     * Pairs a bid address with a permit status for one entry of an apply request.
     */
    private static BOPPlatformPermitApplyData data(String bid, int status) {
        BOPPlatformPermitApplyData data = new BOPPlatformPermitApplyData();
        data.setBid(bid);
        data.setStatus(status);
        return data;
    }

    @Test
    public void chainInfoAndNetworkIdComeFromTheGenesis() {
        BOPChainServiceImpl chain = sdk.getBOPChainService();
        server.closeLedger();
        BOPChainGetInfoResponse info = chain.GetChainInfo();
        assertEquals("20260101", info.getNetworkId());
        // The ledger version is the current block sequence written as a decimal string, for
        // example "12" for sequence 12.
        assertEquals(String.valueOf(sdk.getBOPBlockService().GetBlockNumber().getResult().getHeader().getBlockSeq()), info.getLedgerVersion());
        assertEquals("20260101", chain.GetNetworkId().getNetworkId());

        // The chain service obtained before this switch is reused, and the assertions expect it to
        // fail to connect, so the call follows the SDK's new URL.
        BOPSDK.getInstance("http://127.0.0.1:1", "TEST0APIKEY000000000000000000001", "");
        try {
            assertEquals(SdkError.CONNECT_NETWORK_ERROR.getCode(), chain.GetNetworkId().getErrorCode());
            // When the connection fails, the cache-size call reports a queue size of -1 rather
            // than throwing.
            assertEquals(-1L, (long) service.GetTxCacheSize().getQueue_size());
        } finally {
            // Restores the server's real port even when an assertion fails, so that later tests
            // still reach the server.
            BOPSDK.getInstance("http://127.0.0.1:" + server.getPort(), "TEST0APIKEY000000000000000000001", "");
        }
    }

    @Test
    public void permitRequestIsFoundAgainWithItsStatusAndBids() {
        String other = addressOf(newKey());
        BOPPlatformPermitApplyRequest apply = new BOPPlatformPermitApplyRequest();
        // Two entries: genesis with status 1 and a fresh address with status 2; the detail check
        // below relies on this order.
        apply.setData(new BOPPlatformPermitApplyData[]{data(GENESIS, 1), data(other, 2)});
        BOPPlatformPermitApplyResponse applied = service.PermitApply(apply);
        assertCode(SdkError.SUCCESS, applied);
        BOPPlatformPermitStatusRequest status = new BOPPlatformPermitStatusRequest();
        status.setRequestNo(applied.getResult().getRequestNo());
        // Status 0 before the close and 1 after it show that a permit request is settled when the
        // ledger closes.
        assertEquals(0, (int) service.PermitStatus(status).getResult().getStatus());
        server.closeLedger();
        assertEquals(1, (int) service.PermitStatus(status).getResult().getStatus());
        BOPPlatformPermitDetailRequest detail = new BOPPlatformPermitDetailRequest();
        detail.setRequestNo(applied.getResult().getRequestNo());
        BOPPlatformPermitDetailResponse details = service.PermitDetail(detail);
        assertCode(SdkError.SUCCESS, details);
        // Details list the bids in the order they were applied, so the second entry is the fresh
        // address with its status of 2.
        assertEquals(2, details.getResult().getBidList().size());
        assertEquals(other, details.getResult().getBidList().get(1).getBid());
        assertEquals(2, (int) details.getResult().getBidList().get(1).getStatus());

        apply.setData(new BOPPlatformPermitApplyData[]{data("bid", 1)});
        // "bid" is not an address, so the whole apply is refused.
        assertCode(SdkError.INVALID_ADDRESS_ERROR, service.PermitApply(apply));
        status.setRequestNo("unknown");
        // An unknown request number gives raw server code 4 for both status and detail.
        assertEquals(4, (int) service.PermitStatus(status).getErrorCode());
        detail.setRequestNo("unknown");
        assertEquals(4, (int) service.PermitDetail(detail).getErrorCode());
    }

    @Test
    public void transactionListPagesStoredTransactionsWithTypeNames() {
        String key = fundedKey(100000L);
        // The second argument is the nonce, so nonces 1 and 2 follow the new account's nonce of 0
        // and both transactions apply in the one close.
        String first = signAndSubmit(serializeRequest(key, 1L, gas(GENESIS, 1L)), key).getResult().getHash();
        signAndSubmit(serializeRequest(key, 2L, gas(GENESIS, 2L)), key);
        server.closeLedger();
        BOPPlatformGetTxListRequest request = new BOPPlatformGetTxListRequest();
        request.setBid(addressOf(key));
        // With page size 1 and two stored transactions, the count is 2 and the total pages are 2.
        request.setPage_size(1);
        BOPPlatformGetTxListResponse response = service.GetTransactionList(request);
        assertCode(SdkError.SUCCESS, response);
        assertEquals(2L, (long) response.getResult().getCount());
        assertEquals(2L, (long) response.getResult().getTotalPage());
        BOPPlatformTxBase base = response.getResult().getBopPlatformTxBases()[0];
        // Page 1 holds the earlier transaction, the nonce-1 payment of amount 1.
        assertEquals(first, base.getHash());
        assertEquals(Operation.Type.PAY_COIN, base.getBaseTransaction().getTransaction().getOperationsList().get(0).getType());
        assertEquals(addressOf(key), base.getBaseTransaction().getTransaction().getSourceAddress());
        // Page 2 holds the later transaction, whose payment amount is 2.
        request.setPage(2);
        assertEquals(2L, (long) service.GetTransactionList(request).getResult().getBopPlatformTxBases()[0]
                .getBaseTransaction().getTransaction().getOperationsList().get(0).getPayCoin().getAmount());

        // "short" fails the hash check, even though the other filters are valid.
        request.setHash("short");
        assertCode(SdkError.INVALID_HASH_ERROR, service.GetTransactionList(request));
    }

    @Test
    public void cacheAndDiscardListsHoldPendingAndRefusedTransactions() {
        String key = fundedKey(100000L);
        String pending = signAndSubmit(serializeRequest(key, 1L, gas(GENESIS, 1L)), key).getResult().getHash();
        // Nonce 5 skips nonces 2 to 4. It waits in the cache with nonce 1, and after the close it
        // is found in the discard list, unlike nonce 1.
        String refused = signAndSubmit(serializeRequest(key, 5L, gas(GENESIS, 1L)), key).getResult().getHash();
        // Both transactions are queued before the close.
        assertEquals(2L, (long) service.GetTxCacheSize().getQueue_size());
        BOPPlatformGetCacheTxRequest cache = new BOPPlatformGetCacheTxRequest();
        cache.setAddress(addressOf(key));
        // A limit of 1 returns only one cached transaction, the nonce-1 one.
        cache.setLimit(1L);
        BOPPlatformGetCacheTxResponse cached = service.GetCacheTransaction(cache);
        assertEquals(pending, cached.getResult().getTransactions()[0].getHash());
        assertNotNull(cached.getIncomingTime());
        server.closeLedger();
        // The close empties the queue: one transaction is applied and the other is discarded.
        assertEquals(0L, (long) service.GetTxCacheSize().getQueue_size());

        BOPPlatformGetDiscardTxRequest discard = new BOPPlatformGetDiscardTxRequest();
        discard.setHash(refused);
        BOPPlatformTxBase[] discarded = service.GetDiscardTransaction(discard).getResult().getBopPlatformDiscardTxBases();
        assertEquals(1, discarded.length);
        assertEquals(5L, (long) discarded[0].getBaseTransaction().getTransaction().getNonce());
        discard.setHash(pending);
        // The applied nonce-1 transaction has no discard entry, so the count is 0.
        assertEquals(0L, (long) service.GetDiscardTransaction(discard).getResult().getCount());

        // A limit of 1001 is refused, while a limit of 1 was accepted above.
        cache.setLimit(1001L);
        assertCode(SdkError.INVALID_CACHE_LIMIT_ERR, service.GetCacheTransaction(cache));
        // "x" fails the hash check.
        discard.setHash("x");
        assertCode(SdkError.INVALID_HASH_ERROR, service.GetDiscardTransaction(discard));
    }
}
