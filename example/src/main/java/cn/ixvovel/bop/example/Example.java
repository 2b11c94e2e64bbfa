/*
 * Runs one full round against a platform. It reads chain info, derives the source address from the
 * key, creates an account for a random 32-byte seed, sends it gas, then prints both balances and
 * the stored send transaction as JSON. `waitFor` runs after each transaction because the send
 * comes from the same source and pays the new account, so the create must be in a closed ledger
 * first. The balances printed are final only after the send's ledger has closed.
 */
package cn.ixvovel.bop.example;

import cn.ixvovel.bop.api.BOPSDK;
import cn.ixvovel.bop.model.request.BOPAccountCreateRequest;
import cn.ixvovel.bop.model.request.BOPAccountGetBalanceRequest;
import cn.ixvovel.bop.model.request.BOPTransactionGasSendRequest;
import cn.ixvovel.bop.model.request.BOPTransactionGetInfoRequest;
import cn.ixvovel.bop.model.response.BOPAccountCreateResponse;
import cn.ixvovel.bop.model.response.BOPChainGetInfoResponse;
import cn.ixvovel.bop.model.response.BOPTransactionGasSendResponse;
import cn.ixvovel.bop.model.response.BOPTransactionGetInfoResponse;
import cn.ixvovel.core.utils.JsonUtils;
import cn.ixvovel.encryption.key.PrivateKeyManager;
import cn.ixvovel.encryption.key.PublicKeyManager;
import cn.ixvovel.encryption.utils.hex.HexFormat;

import java.security.SecureRandom;

/**
 * Creates an account from the stand-in's genesis account, sends gas to it and prints both
 * balances and the transaction found again. Argument: the platform url (default
 * http://127.0.0.1:8545).
 */
public class Example {
    /**
     * The genesis account of stubs/genesis.json. A published test key: never use it elsewhere.
     */
    private static final String GENESIS_PRIVATE_KEY = "75dc8e0adffbf198b53598ebb46321c1d13bf6143e41b3e29d3338447ddd5fe6";

    /**
     * The new account starts with `INIT_BALANCE` and then receives `SEND_AMOUNT`, so it should end
     * with 1000000 + 250000 = 1250000.
     */
    private static final long INIT_BALANCE = 1000000L;
    private static final long SEND_AMOUNT = 250000L;

    public static void main(String[] args) throws InterruptedException {
        String url = args.length > 0 ? args[0] : "http://127.0.0.1:8545";
        BOPSDK sdk = BOPSDK.getInstance(url, "EXAMPLE0APIKEY000000000000000001", "");

        BOPChainGetInfoResponse chain = sdk.getBOPChainService().GetChainInfo();
        System.out.println("network " + chain.getNetworkId() + ", ledger " + chain.getLedgerVersion());

        String source = PublicKeyManager.getEncAddress(PrivateKeyManager.getEncPublicKey(GENESIS_PRIVATE_KEY));
        // The random 32 bytes, as hex, serve directly as a private key. Only its address is kept,
        // so the new account can receive here but never sign.
        byte[] seed = new byte[32];
        new SecureRandom().nextBytes(seed);
        String dest = PublicKeyManager.getEncAddress(PrivateKeyManager.getEncPublicKey(HexFormat.byteToHex(seed)));

        BOPAccountCreateRequest create = new BOPAccountCreateRequest();
        create.setSourceAddress(source);
        create.setPrivateKey(GENESIS_PRIVATE_KEY);
        create.setDestAddress(dest);
        create.setInitBalance(INIT_BALANCE);
        BOPAccountCreateResponse created = sdk.getBOPAccountService().CreateAccount(create);
        // Results are printed, not checked; the program goes on whatever code came back.
        System.out.println("create " + dest + ": " + created.getErrorCode() + " " + created.getErrorDesc());
        // Blocks until the create is in a closed ledger, so the send below meets an existing
        // destination and the source's updated nonce.
        waitFor(sdk, created.getResult().getHash());

        BOPTransactionGasSendRequest send = new BOPTransactionGasSendRequest();
        send.setSourceAddress(source);
        send.setPrivateKey(GENESIS_PRIVATE_KEY);
        send.setDestAddress(dest);
        send.setAmount(SEND_AMOUNT);
        BOPTransactionGasSendResponse sent = sdk.getBOPTransactionService().GasSend(send);
        System.out.println("send " + SEND_AMOUNT + ": " + sent.getErrorCode() + " " + sent.getErrorDesc());
        // The response is kept because the final line prints the stored transaction from it.
        BOPTransactionGetInfoResponse info = waitFor(sdk, sent.getResult().getHash());

        System.out.println("balance of " + source + ": " + balance(sdk, source));
        System.out.println("balance of " + dest + ": " + balance(sdk, dest));
        System.out.println("transaction: " + JsonUtils.toJSONString(info.getResult().getTransactions()[0]));
    }

    private static Long balance(BOPSDK sdk, String address) {
        BOPAccountGetBalanceRequest request = new BOPAccountGetBalanceRequest();
        request.setAddress(address);
        return sdk.getBOPAccountService().GetAccountBalance(request).getResult().getBalance();
    }

    /**
     * Polls until the transaction is in a closed ledger, for at most ten seconds.
     */
    private static BOPTransactionGetInfoResponse waitFor(BOPSDK sdk, String hash) throws InterruptedException {
        BOPTransactionGetInfoRequest request = new BOPTransactionGetInfoRequest();
        request.setHash(hash);
        BOPTransactionGetInfoResponse response = null;
        // Returns whatever the last lookup gave, even after 50 failed attempts. A caller then sees
        // a non-zero error code rather than null, and a result that may be empty.
        for (int i = 0; i < 50; i++) {
            response = sdk.getBOPTransactionService().GetTransactionInfo(request);
            // A lookup succeeds only once the transaction is in a closed ledger, so zero ends the
            // wait.
            if (response.getErrorCode() == 0) {
                break;
            }
            Thread.sleep(200);
        }
        return response;
    }
}
