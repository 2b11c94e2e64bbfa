/*
 * Checks SDK parts that need no server: the inputs that BOPSDK.getInstance and Configuration
 * accept or refuse, and id generation by SnowFlake. Refusals come as SDKException, and
 * assertRefused compares their error codes.
 */
package cn.ixvovel.bop;

import cn.ixvovel.bop.api.BOPSDK;
import cn.ixvovel.bop.common.Configuration;
import cn.ixvovel.bop.common.SnowFlake;
import cn.ixvovel.bop.exception.SDKException;
import cn.ixvovel.bop.exception.SdkError;
import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class SdkTest {

    /**
     * If call returns normally, fail throws an AssertionError, which this catch does not handle,
     * so the test fails. Only an SDKException with a matching code passes.
     */
    private static void assertRefused(SdkError expected, Runnable call) {
        try {
            call.run();
            fail("expected " + expected);
        } catch (SDKException e) {
            assertEquals(expected.getCode(), e.getErrorCode());
        }
    }

    @Test
    public void getInstanceKeepsSettingsAndRefusesEmptyUrlOrApiKey() {
        // A null secret is accepted, and getSdk then reports the URL just configured.
        BOPSDK sdk = BOPSDK.getInstance("http://127.0.0.1:1", "KEY", null);
        assertEquals("http://127.0.0.1:1", BOPSDK.getSdk().getUrl());
        assertEquals("KEY", sdk.getApiKey());
        // An empty URL and a null API key are each refused with their own code.
        assertRefused(SdkError.URL_EMPTY_ERROR, () -> BOPSDK.getInstance("", "KEY", "secret"));
        assertRefused(SdkError.APIKEY_EMPTY_ERROR, () -> BOPSDK.getInstance("http://127.0.0.1:1", null, "secret"));
    }

    @Test
    public void configurationAcceptsOnlyThirtyTwoUpperCaseLettersOrDigits() {
        // Thirty-two characters, all upper case letters or digits, are kept as given by the
        // three-argument constructor.
        assertEquals("ABCDEFGHIJKLMNOPQRSTUVWXYZ012345",
                new Configuration("http://127.0.0.1:1", "ABCDEFGHIJKLMNOPQRSTUVWXYZ012345", "s").getApiKey());
        assertRefused(SdkError.APIKEY_EMPTY_ERROR, () -> new Configuration("http://127.0.0.1:1", ""));
        // Lowercase letters are refused even at the full length of 32, and "ABC" is refused for
        // being too short.
        assertRefused(SdkError.INVALID_APIKEY, () -> new Configuration("http://127.0.0.1:1", "abcdefghijklmnopqrstuvwxyz012345"));
        assertRefused(SdkError.INVALID_APIKEY, () -> new Configuration("http://127.0.0.1:1", "ABC", "s"));
    }

    @Test
    public void snowFlakeGivesDistinctRisingIds() {
        Set<Long> ids = new HashSet<>();
        long last = 0;
        for (int i = 0; i < 10000; i++) {
            long id = SnowFlake.generateId();
            // Each id must be strictly greater than the one before, which also makes them
            // distinct; the set size confirms all 10000 are distinct.
            assertTrue(id > last);
            last = id;
            ids.add(id);
        }
        assertEquals(10000, ids.size());
        // Runs main with no arguments only to show that it completes without throwing.
        SnowFlake.main(new String[0]);
    }
}
