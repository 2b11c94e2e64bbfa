/*
 * Fixed table of numeric codes and texts that SDKException carries, plus a check that turns a
 * server reply into either a normal return or an SDKException. SUCCESS is 0, the entries from
 * URL_EMPTY_ERROR through CONNECT_NETWORK_ERROR run from 11001 to 11037 in declaration order, and
 * SYSTEM_ERROR is 20000. The range texts only describe rules and nothing in the enum enforces
 * them; code such as BOPGasServiceImpl.send makes its own check and throws the matching constant.
 */
package cn.ixvovel.bop.exception;

import cn.ixvovel.bop.model.response.BOPBaseResponse;
import cn.ixvovel.core.common.Constant;

/**
 * Error codes and descriptions that the SDK reports in its responses.
 */
public enum SdkError {
    SUCCESS(0, "Success"),
    URL_EMPTY_ERROR(11001, "Url cannot be empty"),
    APIKEY_EMPTY_ERROR(11002, "ApiKey cannot be empty"),
    INVALID_APIKEY(11003, "Invalid apiKey"),
    REQUEST_NULL_ERROR(11004, "Request parameter cannot be null"),
    INVALID_ADDRESS_ERROR(11005, "Invalid address"),
    INVALID_SOURCE_ADDRESS_ERROR(11006, "Invalid sourceAddress"),
    INVALID_TARGET_ADDRESS_ERROR(11007, "Invalid destAddress"),
    PRIVATE_KEY_NULL_ERROR(11008, "PrivateKey cannot be empty"),
    PUBLIC_KEY_NULL_ERROR(11009, "PublicKey cannot be empty"),
    SIGN_DATA_NULL_ERROR(11010, "SignData cannot be empty"),
    /**
     * Several texts here give Long.MAX_VALUE as the upper bound, but a Long cannot exceed it, so a
     * check against such a text comes down to null and the lower bound. BOPGasServiceImpl.send
     * works this way: it rejects a missing or negative gas amount and accepts zero.
     */
    INVALID_AMOUNT_ERROR(11011, "Amount must be between 0 and Long.MAX_VALUE"),
    INVALID_GAS_AMOUNT_ERROR(11012, "Gas amount must be between 0 and Long.MAX_VALUE"),
    INVALID_FEE_LIMIT_ERROR(11013, "FeeLimit must be between 0 and Long.MAX_VALUE"),
    INVALID_GAS_PRICE_ERROR(11014, "GasPrice must be between 0 and Long.MAX_VALUE"),
    INVALID_NONCE_ERROR(11015, "Nonce must be between 1 and Long.MAX_VALUE"),
    INVALID_NONCE_TYPE_ERROR(11016, "NonceType must be 0 or 1"),
    INVALID_CEIL_LEDGER_SEQ_ERROR(11017, "CeilLedgerSeq must be equal to or greater than 0"),
    INVALID_SIGNATURE_NUMBER_ERROR(11018, "SignatureNumber must be between 1 and Integer.MAX_VALUE"),
    OPERATIONS_EMPTY_ERROR(11019, "Operations cannot be empty"),
    OPERATIONS_INVALID_ERROR(11020, "Operations length must be between 1 and 100"),
    OPERATIONS_ONE_ERROR(11021, "One of the operations cannot be resolved"),
    INVALID_SERIALIZATION_ERROR(11022, "Invalid serialization"),
    INVALID_HASH_ERROR(11023, "Invalid transaction hash"),
    INVALID_LEDGER_SEQ_ERROR(11024, "LedgerSeq must be equal to or greater than 0"),
    INVALID_START_ERR(11025, "Start must be between 0 and 99"),
    INVALID_LIMIT_ERR(11026, "Limit must be between 1 and 100"),
    INVALID_CACHE_LIMIT_ERR(11027, "Limit must be between 0 and 1000"),
    INVALID_BLOCKNUMBER_ERROR(11028, "BlockNumber must be bigger than 0"),
    INVALID_INITBALANCE_ERROR(11029, "InitBalance must be between 1 and Long.MAX_VALUE (0 is allowed for a contract)"),
    INVALID_CONTRACTADDRESS_ERROR(11030, "Invalid contract address"),
    CONTRACTADDRESS_NOT_CONTRACTACCOUNT_ERROR(11031, "ContractAddress is not a contract account"),
    INVALID_CONTRACT_TYPE_ERROR(11032, "Contract type must be 0, 1 or 2"),
    PAYLOAD_EMPTY_ERROR(11033, "Payload cannot be empty"),
    INVALID_MASTER_WEIGHT_ERROR(11034, "MasterWeight must be between 0 and Long.MAX_VALUE"),
    INVALID_TX_THRESHOLD_ERROR(11035, "TxThreshold must be between 0 and Long.MAX_VALUE"),
    INVALID_DATAKEY_ERROR(11036, "The length of key must be between 1 and 1024"),
    CONNECT_NETWORK_ERROR(11037, "Failed to connect to the network"),
    SYSTEM_ERROR(20000, "System error");

    private final Integer code;
    private final String description;

    /**
     * Each constant is built once with its code and text, and both fields are final, so the table
     * cannot change at run time.
     */
    SdkError(Integer code, String description) {
        this.code = code;
        this.description = description;
    }

    public Integer getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * A reply without an error code is taken as a failed connection; a non-zero code is thrown
     * with the server's description.
     */
    public static void checkErrorCode(BOPBaseResponse response) {
        // A missing reply, or one without any code, is reported as a network failure because there
        // is nothing to compare with the success code.
        if (response == null || response.getErrorCode() == null) {
            throw new SDKException(CONNECT_NETWORK_ERROR);
        }
        // Any other code is rethrown with the server's own code and text rather than an enum
        // constant, so an SDKException can carry a code that is not in this table.
        if (!response.getErrorCode().equals(Constant.SUCCESS)) {
            throw new SDKException(response.getErrorCode(), response.getErrorDesc());
        }
    }
}
