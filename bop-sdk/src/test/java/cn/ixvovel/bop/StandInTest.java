/*
 * Base for the server-backed tests. For each test class it starts a server from the genesis file
 * on a port the system chooses, points the BOPSDK singleton at it, and stops the server when the
 * class finishes. Subclasses share the static server and sdk and use the helpers for keys,
 * addresses, balances and funded accounts. Ledgers advance only through server.closeLedger(), so a
 * helper that needs applied state closes the ledger itself.
 */
package cn.ixvovel.bop;

import cn.ixvovel.bop.api.BOPSDK;
import cn.ixvovel.bop.model.request.BOPAccountCreateRequest;
import cn.ixvovel.bop.model.request.BOPAccountGetBalanceRequest;
import cn.ixvovel.bop.model.response.BOPAccountCreateResponse;
import cn.ixvovel.encryption.key.PrivateKeyManager;
import cn.ixvovel.encryption.key.PublicKeyManager;
import cn.ixvovel.encryption.utils.hex.HexFormat;
import cn.ixvovel.platform.StandInPlatformServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.io.IOException;
import java.security.SecureRandom;

import static org.junit.Assert.assertEquals;

/**
 * Starts the stand-in platform server on a free loopback port and points BOPSDK at it.
 */
public abstract class StandInTest {
    /**
     * Tests sign genesis-sourced transactions with this key; GENESIS is the funded account that
     * pays for new accounts and contracts.
     */
    protected static final String GENESIS_KEY = "75d2bd20da44a512891f466a39cffbbe0de2190c426dac71c1f058c60b089c80";
    protected static final String GENESIS = "did:bid:19fc133ac59f98c3812a95a8b20e683adad92ca8";

    protected static StandInPlatformServer server;
    protected static BOPSDK sdk;

    @BeforeClass
    public static void startServer() throws IOException {
        // Port 0 lets the system choose a free port, which getPort reads back. The genesis path is
        // resolved relative to the working directory.
        server = StandInPlatformServer.start(0, "../stubs/genesis.json");
        sdk = BOPSDK.getInstance("http://127.0.0.1:" + server.getPort(), "TEST0APIKEY000000000000000000001", "");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Thirty-two random bytes, hex-encoded, serve as a fresh private key; its account exists only
     * once it has been funded.
     */
    protected static String newKey() {
        byte[] seed = new byte[32];
        new SecureRandom().nextBytes(seed);
        return HexFormat.byteToHex(seed);
    }

    protected static String addressOf(String privateKey) {
        return PublicKeyManager.getEncAddress(PrivateKeyManager.getEncPublicKey(privateKey));
    }

    protected static long balance(String address) {
        BOPAccountGetBalanceRequest request = new BOPAccountGetBalanceRequest();
        request.setAddress(address);
        // Reads applied state, so callers close a ledger first to see the effect of a submitted
        // transaction.
        return sdk.getBOPAccountService().GetAccountBalance(request).getResult().getBalance();
    }

    /**
     * Creates a funded account from the genesis account, closes the ledger and returns its key.
     */
    protected static String fundedKey(long initBalance) {
        String key = newKey();
        BOPAccountCreateRequest request = new BOPAccountCreateRequest();
        request.setSourceAddress(GENESIS);
        request.setPrivateKey(GENESIS_KEY);
        request.setDestAddress(addressOf(key));
        request.setInitBalance(initBalance);
        BOPAccountCreateResponse response = sdk.getBOPAccountService().CreateAccount(request);
        // Uses the error description as the assertion message, so a failed funding shows the
        // server's reason.
        assertEquals(response.getErrorDesc(), 0, (int) response.getErrorCode());
        // The close makes the account exist before its key is returned; its nonce is then 0, as
        // the tests rely on.
        server.closeLedger();
        return key;
    }
}
