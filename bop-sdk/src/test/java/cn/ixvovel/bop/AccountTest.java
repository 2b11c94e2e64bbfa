/*
 * Exercises the account service against the test server. Each test funds or creates accounts,
 * submits a transaction, closes the ledger, then reads balances, nonces, metadata or privileges
 * back and compares them with the numbers it sent. After the successful path, each test reuses the
 * same request with one bad field to check the error code the service returns. The helpers
 * assertCode, gas, nonce and stored come from TransactionTest, while sdk, server and the key
 * helpers come from the base class.
 */
package cn.ixvovel.bop;

import cn.ixvovel.bop.common.AccountPrivilege;
import cn.ixvovel.bop.common.KeyPair;
import cn.ixvovel.bop.common.Operation;
import cn.ixvovel.bop.common.OperationTypeThreshold;
import cn.ixvovel.bop.common.Signer;
import cn.ixvovel.bop.core.account.BOPAccountServiceImpl;
import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.request.BOPAccountBatchCreateRequest;
import cn.ixvovel.bop.model.request.BOPAccountCreateRequest;
import cn.ixvovel.bop.model.request.BOPAccountGetBalanceRequest;
import cn.ixvovel.bop.model.request.BOPAccountGetInfoRequest;
import cn.ixvovel.bop.model.request.BOPAccountGetMetadastaRequest;
import cn.ixvovel.bop.model.request.BOPAccountGetNonceRequest;
import cn.ixvovel.bop.model.request.BOPAccountGetPrivRequest;
import cn.ixvovel.bop.model.request.BOPAccountSetPrivRequest;
import cn.ixvovel.bop.model.request.operation.AccountActivateOperation;
import cn.ixvovel.bop.model.response.BOPAccountCreateResponse;
import cn.ixvovel.bop.model.response.BOPAccountGetInfoResponse;
import cn.ixvovel.bop.model.response.BOPAccountGetMetadatasResponse;
import cn.ixvovel.bop.model.response.BOPAccountGetPrivResponse;
import cn.ixvovel.bop.model.response.BOPAccountSetPrivResponse;
import org.junit.Test;

import java.util.Arrays;

import static cn.ixvovel.bop.TransactionTest.assertCode;
import static cn.ixvovel.bop.TransactionTest.gas;
import static cn.ixvovel.bop.TransactionTest.nonce;
import static cn.ixvovel.bop.TransactionTest.stored;
import static org.junit.Assert.assertEquals;

public class AccountTest extends StandInTest {
    private final BOPAccountServiceImpl service = sdk.getBOPAccountService();

    /**
     * Builds one account-activation operation for a destination and a starting balance; the batch
     * test passes two of these in one request.
     */
    static AccountActivateOperation activate(String dest, long initBalance) {
        AccountActivateOperation operation = new AccountActivateOperation();
        operation.setDestAddress(dest);
        operation.setInitBalance(initBalance);
        return operation;
    }

    @Test
    public void accountReadsShowWhatTheLedgerApplied() {
        String key = fundedKey(500000L);
        String address = addressOf(key);
        // Sends one transaction from the funded account carrying gas(GENESIS, 1000L), whose 1000
        // is later subtracted from the sender. The other numeric arguments are not asserted on by
        // this test.
        String hash = sdk.getBOPTransactionService().radioTransaction(address, 10000000L, 100L, gas(GENESIS, 1000L), null, null, key, 0);
        server.closeLedger();
        // The expected balance is the funding minus the 1000 sent minus the fee the ledger
        // charged. For example, an actual fee of 250 gives 500000 - 1000 - 250 = 498750.
        long expected = 500000L - 1000L - stored(hash).getActualFee();

        BOPAccountGetInfoRequest info = new BOPAccountGetInfoRequest();
        info.setAddress(address);
        BOPAccountGetInfoResponse account = service.GetAccount(info);
        assertCode(SdkError.SUCCESS, account);
        assertEquals(address, account.getResult().getAddress());
        assertEquals(expected, (long) account.getResult().getBalance());
        // After the single transaction the nonce is 1, both in the account info and through the
        // nonce helper.
        assertEquals(1L, (long) account.getResult().getNonce());
        assertEquals(1L, nonce(address));
        assertEquals(expected, balance(address));

        info.setAddress("did:bid:zz");
        assertCode(SdkError.INVALID_ADDRESS_ERROR, service.GetAccount(info));
        // A well-formed address that no transaction has created gives error code 4. The malformed
        // address above fails the address check instead.
        info.setAddress(addressOf(newKey()));
        assertEquals(4, (int) service.GetAccount(info).getErrorCode());
        BOPAccountGetNonceRequest nonce = new BOPAccountGetNonceRequest();
        nonce.setAddress(addressOf(newKey()));
        assertEquals(4, (int) service.GetAccountNonce(nonce).getErrorCode());
        BOPAccountGetBalanceRequest balance = new BOPAccountGetBalanceRequest();
        // The balance request never had an address set, so the null address is rejected.
        assertCode(SdkError.INVALID_ADDRESS_ERROR, service.GetAccountBalance(balance));
    }

    @Test
    public void metadataIsReadWholeOrByKey() {
        BOPAccountGetMetadastaRequest request = new BOPAccountGetMetadastaRequest();
        request.setAddress(GENESIS);
        BOPAccountGetMetadatasResponse all = service.GetAccountMetadata(request);
        assertCode(SdkError.SUCCESS, all);
        // GENESIS starts with three metadata entries. Naming a key narrows the result to that
        // single entry.
        assertEquals(3, all.getResult().getMetadatas().length);
        request.setKey("role");
        KeyPair[] one = service.GetAccountMetadata(request).getResult().getMetadatas();
        assertEquals(1, one.length);
        assertEquals("validator", one[0].getValue());
        assertEquals(1L, (long) one[0].getVersion());

        request.setKey("no such key");
        assertEquals(4, (int) service.GetAccountMetadata(request).getErrorCode());
        // The key is still set here, yet the missing address is the error that gets reported.
        request.setAddress(null);
        assertCode(SdkError.INVALID_ADDRESS_ERROR, service.GetAccountMetadata(request));
    }

    @Test
    public void createAccountMovesTheInitBalance() {
        String key = fundedKey(100000L);
        String dest = addressOf(newKey());
        BOPAccountCreateRequest request = new BOPAccountCreateRequest();
        request.setSourceAddress(addressOf(key));
        request.setPrivateKey(key);
        request.setDestAddress(dest);
        request.setInitBalance(40000L);
        BOPAccountCreateResponse response = service.CreateAccount(request);
        assertCode(SdkError.SUCCESS, response);
        server.closeLedger();
        // The destination gets exactly the 40000 init balance. The source pays that plus the
        // actual fee, so a fee of 200 would leave 100000 - 40000 - 200 = 59800.
        assertEquals(40000L, balance(dest));
        assertEquals(100000L - 40000L - stored(response.getResult().getHash()).getActualFee(), balance(addressOf(key)));

        request.setInitBalance(0L);
        assertCode(SdkError.INVALID_INITBALANCE_ERROR, service.CreateAccount(request));
        // Set back to a valid 1 so that the empty private key, not the init balance, is the field
        // that fails.
        request.setInitBalance(1L);
        request.setPrivateKey("");
        assertCode(SdkError.PRIVATE_KEY_NULL_ERROR, service.CreateAccount(request));
    }

    @Test
    public void batchCreateAccountCreatesEveryAccountInOneTransaction() {
        String first = addressOf(newKey());
        String second = addressOf(newKey());
        BOPAccountBatchCreateRequest request = new BOPAccountBatchCreateRequest();
        request.setSourceAddress(GENESIS);
        request.setPrivateKey(GENESIS_KEY);
        request.setOperations(Arrays.asList(activate(first, 11L), activate(second, 22L)));
        BOPAccountCreateResponse response = service.BatchCreateAccount(request);
        assertCode(SdkError.SUCCESS, response);
        server.closeLedger();
        assertEquals(11L, balance(first));
        assertEquals(22L, balance(second));
        // Both activations sit in one stored transaction, which has two operations.
        assertEquals(2, stored(response.getResult().getHash()).getTransactionEnv().getTransaction().getOperationsList().size());

        // One bad destination rejects the whole request even though the first operation is valid.
        request.setOperations(Arrays.asList(activate(first, 11L), activate("did:bid:0", 22L)));
        assertCode(SdkError.INVALID_TARGET_ADDRESS_ERROR, service.BatchCreateAccount(request));
    }

    @Test
    public void setAccountPrivReplacesWeightsSignersAndThresholds() {
        String key = fundedKey(100000L);
        BOPAccountSetPrivRequest request = new BOPAccountSetPrivRequest();
        request.setSourceAddress(addressOf(key));
        request.setPrivateKey(key);
        request.setMasterWeight("5");
        // Signers are read back in the order given, so GENESIS with weight 3 comes first.
        request.setSigners(new Signer[]{new Signer(GENESIS, 3L), new Signer(addressOf(newKey()), 2L)});
        request.setTxThreshold("4");
        request.setTypeThresholds(new OperationTypeThreshold[]{new OperationTypeThreshold(Operation.Type.CREATE_ACCOUNT, 8L)});
        BOPAccountSetPrivResponse response = service.SetAccountPriv(request);
        assertCode(SdkError.SUCCESS, response);
        server.closeLedger();

        BOPAccountGetPrivRequest get = new BOPAccountGetPrivRequest();
        get.setAddress(addressOf(key));
        BOPAccountGetPrivResponse priv = service.GetAccountPriv(get);
        assertCode(SdkError.SUCCESS, priv);
        AccountPrivilege privilege = priv.getResult().getPriv();
        assertEquals(5L, (long) privilege.getMasterWeight());
        assertEquals(2, privilege.getSigners().size());
        assertEquals(GENESIS, privilege.getSigners().get(0).getAddress());
        assertEquals(4L, (long) privilege.getThresholds().getTxThreshold());
        assertEquals(Operation.Type.CREATE_ACCOUNT, privilege.getThresholds().getTypeThresholds().get(0).getType());
        assertEquals(8L, (long) privilege.getThresholds().getTypeThresholds().get(0).getThreshold());

        // Weights go in as text, and a value that is not a number gets the master-weight error.
        request.setMasterWeight("heavy");
        assertCode(SdkError.INVALID_MASTER_WEIGHT_ERROR, service.SetAccountPriv(request));
        get.setAddress("");
        assertCode(SdkError.INVALID_ADDRESS_ERROR, service.GetAccountPriv(get));
    }
}
