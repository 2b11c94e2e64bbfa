/*
 * Drives the contract service through creating a contract, looking up its address, reading its
 * info, checking addresses, querying, invoking it and batch-invoking it against the shared local
 * server. A submitted transaction takes effect only after server.closeLedger(), so each test
 * closes a ledger between submitting and reading addresses, balances or stored transactions. Every
 * contract starts with a balance of 1000 from createRequest, and the balance checks add the
 * invoked amounts to that figure. Each test ends with malformed input and the SdkError or raw
 * server code it produces.
 */
package cn.ixvovel.bop;

import cn.ixvovel.bop.core.contract.BOPContractServiceImpl;
import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.request.BOPContractBatchInvokeRequest;
import cn.ixvovel.bop.model.request.BOPContractCallRequest;
import cn.ixvovel.bop.model.request.BOPContractCheckValidRequest;
import cn.ixvovel.bop.model.request.BOPContractCreateRequest;
import cn.ixvovel.bop.model.request.BOPContractGetAddressRequest;
import cn.ixvovel.bop.model.request.BOPContractGetInfoRequest;
import cn.ixvovel.bop.model.request.BOPContractInvokeRequest;
import cn.ixvovel.bop.model.request.operation.ContractInvokeOperation;
import cn.ixvovel.bop.model.response.BOPContractCallResponse;
import cn.ixvovel.bop.model.response.BOPContractCreateResponse;
import cn.ixvovel.bop.model.response.BOPContractGetAddressResponse;
import cn.ixvovel.bop.model.response.BOPContractGetInfoResponse;
import cn.ixvovel.bop.model.response.BOPContractInvokeResponse;
import org.junit.Test;

import java.util.Arrays;
import java.util.Map;

import static cn.ixvovel.bop.TransactionTest.assertCode;
import static cn.ixvovel.bop.TransactionTest.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ContractTest extends StandInTest {
    private final BOPContractServiceImpl service = sdk.getBOPContractService();

    /**
     * The source address is derived from the signing key, so the two always match. Type and
     * payload are left to the caller so that tests can try empty payloads and bad types, while the
     * initial balance and the JSON init input are fixed.
     */
    static BOPContractCreateRequest createRequest(String key, Integer type, String payload) {
        BOPContractCreateRequest request = new BOPContractCreateRequest();
        request.setSourceAddress(addressOf(key));
        request.setPrivateKey(key);
        request.setType(type);
        request.setPayload(payload);
        request.setInitBalance(1000L);
        request.setInitInput("{\"init\":1}");
        return request;
    }

    /**
     * Creates a contract from the genesis account and returns its address.
     */
    private String contract(String payload) {
        // The genesis account pays for the creation, so no funded account is needed. The ledger
        // must be closed before the lookup by hash, and the first address entry is taken because
        // the request creates a single contract.
        String hash = service.ContractCreate(createRequest(GENESIS_KEY, 1, payload)).getResult().getHash();
        server.closeLedger();
        BOPContractGetAddressRequest request = new BOPContractGetAddressRequest();
        request.setHash(hash);
        return service.GetContractAddress(request).getResult().getContractAddressInfos().get(0).getContractAddress();
    }

    /**
     * Builds one entry of a batch; the source and signing key are set once on the batch request,
     * not per operation.
     */
    private static ContractInvokeOperation invoke(String contract, long amount, String input) {
        ContractInvokeOperation operation = new ContractInvokeOperation();
        operation.setContractAddress(contract);
        operation.setAmount(amount);
        operation.setInput(input);
        return operation;
    }

    @Test
    public void createdContractIsFoundByTheCreatingHash() {
        String key = fundedKey(100000L);
        // The funded balance of 100000 covers the contract's initial 1000 plus fees.
        BOPContractCreateResponse created = service.ContractCreate(createRequest(key, 1, "evm code"));
        assertCode(SdkError.SUCCESS, created);
        server.closeLedger();
        // Reads the applied transaction back by hash after the close and expects error code 0
        // before using the hash to find the contract.
        assertEquals(0, (int) stored(created.getResult().getHash()).getErrorCode());
        BOPContractGetAddressRequest request = new BOPContractGetAddressRequest();
        request.setHash(created.getResult().getHash());
        BOPContractGetAddressResponse address = service.GetContractAddress(request);
        assertCode(SdkError.SUCCESS, address);
        // The index is 0 because the create is the first operation of its transaction.
        assertEquals(0, (int) address.getResult().getContractAddressInfos().get(0).getOperationIndex());
        // The new contract holds exactly the 1000 set as its initial balance in createRequest.
        assertEquals(1000L, balance(address.getResult().getContractAddressInfos().get(0).getContractAddress()));

        // Checks an empty payload first, then type 5, which is refused while types 1 and 2 are
        // accepted in the shown tests.
        assertCode(SdkError.PAYLOAD_EMPTY_ERROR, service.ContractCreate(createRequest(key, 1, "")));
        assertCode(SdkError.INVALID_CONTRACT_TYPE_ERROR, service.ContractCreate(createRequest(key, 5, "code")));
        // "00" is too short to be a hash, so it is refused with INVALID_HASH_ERROR.
        request.setHash("00");
        assertCode(SdkError.INVALID_HASH_ERROR, service.GetContractAddress(request));
    }

    @Test
    public void contractInfoAndCheckTellContractsFromPlainAccounts() {
        String contract = contract("info code");
        BOPContractGetInfoRequest info = new BOPContractGetInfoRequest();
        info.setContractAddress(contract);
        BOPContractGetInfoResponse response = service.GetContractInfo(info);
        assertCode(SdkError.SUCCESS, response);
        assertEquals("info code", response.getResult().getContract().getPayload());
        // Type 1, given at creation, is reported back as "EVM".
        assertEquals("EVM", response.getResult().getContract().getType());
        BOPContractCheckValidRequest check = new BOPContractCheckValidRequest();
        check.setContractAddress(contract);
        // Only the contract address is valid. The genesis plain account and a fresh address with
        // no account both give valid=false rather than an error code.
        assertTrue(service.CheckContractAddress(check).getResult().getValid());

        check.setContractAddress(GENESIS);
        assertFalse(service.CheckContractAddress(check).getResult().getValid());
        check.setContractAddress(addressOf(newKey()));
        assertFalse(service.CheckContractAddress(check).getResult().getValid());
        // "did:bid:" with nothing after the prefix is malformed, so it yields an error code
        // instead of a false result.
        check.setContractAddress("did:bid:");
        assertCode(SdkError.INVALID_CONTRACTADDRESS_ERROR, service.CheckContractAddress(check));
        info.setContractAddress(GENESIS);
        // For a plain account, GetContractInfo returns an error, whereas CheckContractAddress
        // simply answered false.
        assertCode(SdkError.CONTRACTADDRESS_NOT_CONTRACTACCOUNT_ERROR, service.GetContractInfo(info));
    }

    @Test
    public void contractQueryAnswersWithTheContractAndInput() {
        String contract = contract("query code");
        BOPContractCallRequest request = new BOPContractCallRequest();
        request.setContractAddress(contract);
        request.setSourceAddress(GENESIS);
        request.setInput("{\"method\":\"balanceOf\"}");
        BOPContractCallResponse response = service.ContractQuery(request);
        assertCode(SdkError.SUCCESS, response);
        // The result is nested maps: the first entry of queryRets, then its "result" map, which
        // echoes the contract address and the input sent.
        Map<?, ?> result = (Map<?, ?>) ((Map<?, ?>) response.getResult().getQueryRets().get(0)).get("result");
        assertEquals(contract, result.get("contract_address"));
        assertEquals("{\"method\":\"balanceOf\"}", result.get("input"));

        request.setContractAddress(GENESIS);
        // Querying a plain account returns raw server code 9, which is compared as a number.
        assertEquals(9, (int) service.ContractQuery(request).getErrorCode());
        request.setContractAddress("contract");
        assertCode(SdkError.INVALID_CONTRACTADDRESS_ERROR, service.ContractQuery(request));
    }

    @Test
    public void contractInvokePaysTheContractWithItsInput() {
        String contract = contract("invoke code");
        String key = fundedKey(100000L);
        BOPContractInvokeRequest request = new BOPContractInvokeRequest();
        request.setSourceAddress(addressOf(key));
        request.setPrivateKey(key);
        request.setContractAddress(contract);
        request.setAmount(50L);
        request.setInput("{\"method\":\"deposit\"}");
        BOPContractInvokeResponse response = service.ContractInvoke(request);
        assertCode(SdkError.SUCCESS, response);
        server.closeLedger();
        // The contract's initial 1000 plus the invoked 50 gives 1050.
        assertEquals(1050L, balance(contract));
        // The invoke is stored as a pay-coin operation whose input carries the JSON sent with the
        // request.
        assertEquals("{\"method\":\"deposit\"}", stored(response.getResult().getHash()).getTransactionEnv()
                .getTransaction().getOperationsList().get(0).getPayCoin().getInput());

        // "did:bid:1" is refused as a contract address.
        request.setContractAddress("did:bid:1");
        assertCode(SdkError.INVALID_CONTRACTADDRESS_ERROR, service.ContractInvoke(request));
    }

    @Test
    public void batchContractInvokeCallsEveryContractInOneTransaction() {
        String first = contract("first code");
        String second = contract("second code");
        String key = fundedKey(100000L);
        BOPContractBatchInvokeRequest request = new BOPContractBatchInvokeRequest();
        request.setSourceAddress(addressOf(key));
        request.setPrivateKey(key);
        // Both operations go into one request, which is signed once and sent as a single
        // transaction.
        request.setOperations(Arrays.asList(invoke(first, 10L, "a"), invoke(second, 20L, "b")));
        BOPContractInvokeResponse response = service.BatchContractInvoke(request);
        assertCode(SdkError.SUCCESS, response);
        server.closeLedger();
        // Each contract's initial 1000 plus its own amount: 1010 for the first and 1020 for the
        // second.
        assertEquals(1010L, balance(first));
        assertEquals(1020L, balance(second));

        // A negative amount in any single operation rejects the whole batch, and a null operation
        // list is refused as empty.
        request.setOperations(Arrays.asList(invoke(first, -1L, "a")));
        assertCode(SdkError.INVALID_AMOUNT_ERROR, service.BatchContractInvoke(request));
        request.setOperations(null);
        assertCode(SdkError.OPERATIONS_EMPTY_ERROR, service.BatchContractInvoke(request));
    }
}
