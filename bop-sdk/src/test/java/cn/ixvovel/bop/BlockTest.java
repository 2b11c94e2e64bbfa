/*
 * Exercises the block service against the shared local platform server, where ledgers advance only
 * when a test calls server.closeLedger(). The tests check that the block sequence rises by one per
 * close and that each header links to its parent by hash. They also check that validators, the
 * leader and the list of transaction hashes come back for closed ledgers. Each test then passes
 * block numbers that are zero, negative, null or past the head, and checks the error code that
 * comes back.
 */
package cn.ixvovel.bop;

import cn.ixvovel.bop.core.block.BOPBlockServiceImpl;
import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.request.BOPBlockGetInfoRequest;
import cn.ixvovel.bop.model.request.BOPBlockGetLeaderRequest;
import cn.ixvovel.bop.model.request.BOPBlockGetTxHashListRequest;
import cn.ixvovel.bop.model.request.BOPBlockGetValidatorsRequest;
import cn.ixvovel.bop.model.response.BOPBlockGetInfoResponse;
import cn.ixvovel.bop.model.response.BOPBlockGetLatestInfoResponse;
import cn.ixvovel.bop.model.response.BOPBlockGetTxHashListResponse;
import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;

import static cn.ixvovel.bop.TransactionTest.assertCode;
import static cn.ixvovel.bop.TransactionTest.gas;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class BlockTest extends StandInTest {
    private final BOPBlockServiceImpl service = sdk.getBOPBlockService();

    @Test
    public void blockNumberAndLatestInfoFollowTheClosedLedgers() {
        // The server is shared by every test in the class, so the test reads the current sequence
        // first instead of assuming a fresh chain.
        long before = service.GetBlockNumber().getResult().getHeader().getBlockSeq();
        server.closeLedger();
        server.closeLedger();
        // Two closes from sequence N must give N+2; for example, 7 before becomes 9.
        assertEquals(before + 2, (long) service.GetBlockNumber().getResult().getHeader().getBlockSeq());
        BOPBlockGetLatestInfoResponse latest = service.GetBlockLatestInfo();
        assertCode(SdkError.SUCCESS, latest);
        assertEquals(before + 2, (long) latest.getResult().getHeader().getSeq());

        BOPBlockGetInfoRequest request = new BOPBlockGetInfoRequest();
        request.setBlockNumber(before + 1);
        BOPBlockGetInfoResponse previous = service.GetBlockInfo(request);
        assertCode(SdkError.SUCCESS, previous);
        // Ledger before+1 is the direct parent of the head before+2, so its hash must equal the
        // head's previous hash.
        assertEquals(previous.getResult().getHeader().getHash(), latest.getResult().getHeader().getPreviousHash());

        request.setBlockNumber(0L);
        // Zero is refused with an SdkError code, while number 1 is accepted by the validator and
        // leader calls below.
        assertCode(SdkError.INVALID_BLOCKNUMBER_ERROR, service.GetBlockInfo(request));
        request.setBlockNumber(before + 100);
        // A number far past the head is well formed, so the server answers, and its raw error code
        // is compared as a plain integer.
        assertEquals(4, (int) service.GetBlockInfo(request).getErrorCode());
    }

    @Test
    public void validatorsAndLeaderAreTheGenesisValidator() {
        BOPBlockGetValidatorsRequest validators = new BOPBlockGetValidatorsRequest();
        // An unset block number is accepted here, and the result matches the one for block 1.
        assertArrayEquals(new String[]{GENESIS}, service.GetValidators(validators).getResult().getValidators());
        validators.setBlockNumber(1L);
        assertArrayEquals(new String[]{GENESIS}, service.GetValidators(validators).getResult().getValidators());
        BOPBlockGetLeaderRequest leader = new BOPBlockGetLeaderRequest();
        leader.setBlockNumber(1L);
        assertEquals(GENESIS, service.GetLeader(leader).getResult().getLeader());

        // A negative number is refused for validators. Null is refused for the leader, although
        // validators accepted an unset number above.
        validators.setBlockNumber(-1L);
        assertCode(SdkError.INVALID_BLOCKNUMBER_ERROR, service.GetValidators(validators));
        leader.setBlockNumber(null);
        assertCode(SdkError.INVALID_BLOCKNUMBER_ERROR, service.GetLeader(leader));
    }

    @Test
    public void txHashListHoldsTheLedgersTransactions() {
        String key = fundedKey(100000L);
        // Two transfers from different sources, each signed by its own key, are both submitted
        // before a single close so that they land in the same ledger.
        String first = sdk.getBOPTransactionService().radioTransaction(addressOf(key), 10000000L, 100L, gas(GENESIS, 1L), null, null, key, 0);
        String second = sdk.getBOPTransactionService().radioTransaction(GENESIS, 10000000L, 100L, gas(addressOf(key), 1L), null, null, GENESIS_KEY, 0);
        server.closeLedger();
        BOPBlockGetTxHashListRequest request = new BOPBlockGetTxHashListRequest();
        // The ledger just closed is the head, so its number is read back as the ledger to list.
        request.setBlockNumber(service.GetBlockNumber().getResult().getHeader().getBlockSeq());
        BOPBlockGetTxHashListResponse response = service.GetTxHashList(request);
        assertCode(SdkError.SUCCESS, response);
        // The two lists are compared as sets, so only membership is checked and the order of the
        // hashes is not.
        assertEquals(new HashSet<>(Arrays.asList(first, second)), new HashSet<>(Arrays.asList(response.getResult().getTxHashList())));

        request.setBlockNumber(0L);
        assertCode(SdkError.INVALID_BLOCKNUMBER_ERROR, service.GetTxHashList(request));
    }
}
