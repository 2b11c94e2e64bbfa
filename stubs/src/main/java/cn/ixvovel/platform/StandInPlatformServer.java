package cn.ixvovel.platform;

import cn.ixvovel.core.common.Constant;
import cn.ixvovel.encryption.key.PublicKeyManager;
import cn.ixvovel.encryption.utils.hash.HashUtil;
import cn.ixvovel.encryption.utils.hash.model.HashType;
import cn.ixvovel.encryption.utils.hex.HexFormat;
import cn.ixvovel.protocol.adapter.Chain;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.protobuf.InvalidProtocolBufferException;
import com.googlecode.protobuf.format.JsonFormat;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/**
 * Stand-in for the blockchain open platform server, which cannot be had here. It keeps its chain
 * in memory and answers the HTTP routes that the SDK calls, on 127.0.0.1 only. There is no
 * consensus and no contract execution: submitted transactions wait in a pending pool and are
 * applied when closeLedger runs (main runs it about once a second), and every answer is computed
 * from what was submitted.
 */
public class StandInPlatformServer {
    static final int SUCCESS = Constant.SUCCESS;
    static final int INVALID_PARAMETER = 2;
    static final int ALREADY_EXIST = 3;
    static final int NOT_FOUND = Constant.ERRORCODE;
    static final int NONCE_ERROR = 5;
    static final int LEDGER_SEQ_ERROR = 6;
    static final int FEE_NOT_ENOUGH = 7;
    static final int BALANCE_NOT_ENOUGH = 8;
    static final int NOT_CONTRACT = 9;
    static final int INVALID_SIGNATURE = 93;

    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final JsonFormat JSON_FORMAT = new JsonFormat();
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private final HttpServer httpServer;
    private final String networkId;
    private final String validator;
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final List<Ledger> ledgers = new ArrayList<>();
    private final List<Pending> pending = new ArrayList<>();
    private final List<Stored> stored = new ArrayList<>();
    private final List<Stored> discarded = new ArrayList<>();
    private final Map<String, Permit> permits = new LinkedHashMap<>();

    static class Account {
        String address;
        long balance;
        long nonce;
        Set<Long> randomNonces = new HashSet<>();
        Chain.AccountPrivilege priv;
        Chain.Contract contract;
        String initInput;
        List<String> inputs = new ArrayList<>();
        Map<String, String> metadatas = new LinkedHashMap<>();
        Map<String, Long> metadataVersions = new HashMap<>();

        Account copy() {
            Account a = new Account();
            a.address = address;
            a.balance = balance;
            a.nonce = nonce;
            a.randomNonces = new HashSet<>(randomNonces);
            a.priv = priv;
            a.contract = contract;
            a.initInput = initInput;
            a.inputs = new ArrayList<>(inputs);
            a.metadatas = new LinkedHashMap<>(metadatas);
            a.metadataVersions = new HashMap<>(metadataVersions);
            return a;
        }
    }

    static class Ledger {
        long seq;
        String hash;
        String previousHash;
        long closeTime;
        List<String> txHashes = new ArrayList<>();
    }

    static class Pending {
        String hash;
        byte[] blob;
        Chain.Transaction tx;
        ArrayNode signatures;
        long incomingTime;
    }

    static class Stored {
        long id;
        Pending pending;
        int errorCode;
        String errorDesc = "";
        long ledgerSeq;
        long closeTime;
        long actualFee;
    }

    static class Permit {
        String requestNo;
        String bidList;
        long appliedAtSeq;
    }

    private long txIds;

    private StandInPlatformServer(int port, String genesisFile) throws IOException {
        JsonNode genesis = MAPPER.readTree(new File(genesisFile));
        networkId = genesis.path("network_id").asText();
        for (JsonNode node : genesis.path("accounts")) {
            Account account = new Account();
            account.address = node.path("address").asText();
            account.balance = node.path("balance").asLong();
            account.priv = defaultPriv(1);
            for (JsonNode metadata : node.path("metadatas")) {
                account.metadatas.put(metadata.path("key").asText(), metadata.path("value").asText());
                account.metadataVersions.put(metadata.path("key").asText(), 1L);
            }
            accounts.put(account.address, account);
        }
        validator = accounts.keySet().iterator().next();
        closeLedger();
        httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        httpServer.createContext("/", this::handle);
    }

    /**
     * Starts a server on 127.0.0.1; port 0 takes a free port. The first ledger is closed at once.
     */
    public static StandInPlatformServer start(int port, String genesisFile) throws IOException {
        StandInPlatformServer server = new StandInPlatformServer(port, genesisFile);
        server.httpServer.start();
        return server;
    }

    public int getPort() {
        return httpServer.getAddress().getPort();
    }

    public void stop() {
        httpServer.stop(0);
    }

    /**
     * Usage: StandInPlatformServer port genesisFile. Closes a ledger about once a second.
     */
    public static void main(String[] args) throws IOException {
        StandInPlatformServer server = start(Integer.parseInt(args[0]), args[1]);
        ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
        timer.scheduleAtFixedRate(server::closeLedger, 1, 1, TimeUnit.SECONDS);
        System.out.println("Stand-in platform server on http://127.0.0.1:" + server.getPort());
    }

    private static Chain.AccountPrivilege defaultPriv(long masterWeight) {
        return Chain.AccountPrivilege.newBuilder().setMasterWeight(masterWeight)
                .setThresholds(Chain.AccountThreshold.newBuilder().setTxThreshold(1)).build();
    }

    private long currentSeq() {
        return ledgers.get(ledgers.size() - 1).seq;
    }

    // ---------------------------------------------------------------- ledger close

    /**
     * Applies the pending transactions in order and closes a ledger holding those that were not
     * discarded.
     */
    public synchronized void closeLedger() {
        Ledger ledger = new Ledger();
        ledger.seq = ledgers.isEmpty() ? 1 : currentSeq() + 1;
        ledger.closeTime = System.currentTimeMillis();
        ledger.previousHash = ledgers.isEmpty() ? "" : ledgers.get(ledgers.size() - 1).hash;
        for (Pending p : pending) {
            Stored s = new Stored();
            s.pending = p;
            s.ledgerSeq = ledger.seq;
            s.closeTime = ledger.closeTime;
            s.id = ++txIds;
            if (apply(p, s, ledger.seq)) {
                stored.add(s);
                ledger.txHashes.add(p.hash);
            } else {
                discarded.add(s);
            }
        }
        pending.clear();
        ledger.hash = HashUtil.GenerateHashHex((ledger.previousHash + ledger.seq + ledger.closeTime
                + ledger.txHashes).getBytes(StandardCharsets.UTF_8), HashType.SHA256);
        ledgers.add(ledger);
    }

    /**
     * Returns false when the transaction is discarded; otherwise its fee and nonce are taken and
     * its operations applied, all or none, with a failing one recorded in s.
     */
    private boolean apply(Pending p, Stored s, long seq) {
        Chain.Transaction tx = p.tx;
        Account source = accounts.get(tx.getSourceAddress());
        if (source == null) {
            return fail(s, NOT_FOUND, "Source account does not exist");
        }
        if (tx.getNonceType() == Chain.Transaction.TxType.RANDOM_NONCE) {
            if (source.randomNonces.contains(tx.getNonce())) {
                return fail(s, NONCE_ERROR, "Random nonce has been used");
            }
            if (seq > tx.getMaxLedgerSeq()) {
                return fail(s, LEDGER_SEQ_ERROR, "Ledger seq " + seq + " is beyond max_ledger_seq " + tx.getMaxLedgerSeq());
            }
        } else if (tx.getNonce() != source.nonce + 1) {
            return fail(s, NONCE_ERROR, "Nonce must be " + (source.nonce + 1) + ", not " + tx.getNonce());
        }
        if (tx.getCeilLedgerSeq() > 0 && seq > tx.getCeilLedgerSeq()) {
            return fail(s, LEDGER_SEQ_ERROR, "Ledger seq " + seq + " is beyond ceil_ledger_seq " + tx.getCeilLedgerSeq());
        }
        long fee = tx.getGasPrice() * p.blob.length;
        if (fee > tx.getFeeLimit()) {
            return fail(s, FEE_NOT_ENOUGH, "Fee " + fee + " is beyond fee_limit " + tx.getFeeLimit());
        }
        if (fee > source.balance) {
            return fail(s, BALANCE_NOT_ENOUGH, "Balance is not enough for the fee " + fee);
        }
        source.balance -= fee;
        s.actualFee = fee;
        if (tx.getNonceType() == Chain.Transaction.TxType.RANDOM_NONCE) {
            source.randomNonces.add(tx.getNonce());
        } else {
            source.nonce = tx.getNonce();
        }

        Map<String, Account> staged = new HashMap<>();
        ArrayNode contracts = MAPPER.createArrayNode();
        for (int i = 0; i < tx.getOperationsCount(); i++) {
            String error = applyOperation(tx, i, p.hash, staged, contracts);
            if (error != null) {
                s.errorCode = Integer.parseInt(error.substring(0, error.indexOf(':')));
                s.errorDesc = error.substring(error.indexOf(':') + 1);
                return true;
            }
        }
        accounts.putAll(staged);
        if (contracts.size() > 0) {
            s.errorDesc = contracts.toString();
        }
        return true;
    }

    private static boolean fail(Stored s, int code, String desc) {
        s.errorCode = code;
        s.errorDesc = desc;
        return false;
    }

    private Account staged(Map<String, Account> staged, String address) {
        if (!staged.containsKey(address) && accounts.containsKey(address)) {
            staged.put(address, accounts.get(address).copy());
        }
        return staged.get(address);
    }

    /**
     * Returns null on success, else "code:description".
     */
    private String applyOperation(Chain.Transaction tx, int index, String hash, Map<String, Account> staged, ArrayNode contracts) {
        Chain.Operation op = tx.getOperations(index);
        String sourceAddress = op.getSourceAddress().isEmpty() ? tx.getSourceAddress() : op.getSourceAddress();
        Account source = staged(staged, sourceAddress);
        if (source == null) {
            return NOT_FOUND + ":Operation source account does not exist";
        }
        switch (op.getType()) {
            case CREATE_ACCOUNT: {
                Chain.OperationCreateAccount create = op.getCreateAccount();
                Account dest = new Account();
                if (create.hasContract()) {
                    if (create.getContract().getTypeValue() > 2 || create.getContract().getPayload().isEmpty()) {
                        return INVALID_PARAMETER + ":Invalid contract";
                    }
                    byte[] h = HashUtil.GenerateHash((hash + ":" + index).getBytes(StandardCharsets.UTF_8), HashType.SHA256);
                    dest.address = "did:bid:" + HexFormat.byteToHex(Arrays.copyOfRange(h, h.length - 20, h.length));
                    dest.contract = create.getContract();
                    dest.initInput = create.getInitInput();
                    contracts.addObject().put("contract_address", dest.address).put("operation_index", index);
                } else {
                    if (!PublicKeyManager.isAddressValid(create.getDestAddress())) {
                        return INVALID_PARAMETER + ":Invalid dest address";
                    }
                    dest.address = create.getDestAddress();
                }
                if (staged(staged, dest.address) != null) {
                    return ALREADY_EXIST + ":Dest account already exists";
                }
                if (create.getInitBalance() < 0 || create.getInitBalance() > source.balance) {
                    return BALANCE_NOT_ENOUGH + ":Balance is not enough for init_balance";
                }
                source.balance -= create.getInitBalance();
                dest.balance = create.getInitBalance();
                dest.priv = create.hasPriv() ? create.getPriv() : defaultPriv(1);
                staged.put(dest.address, dest);
                return null;
            }
            case PAY_COIN: {
                Chain.OperationPayCoin pay = op.getPayCoin();
                Account dest = staged(staged, pay.getDestAddress());
                if (dest == null) {
                    return NOT_FOUND + ":Dest account does not exist";
                }
                if (pay.getAmount() < 0 || pay.getAmount() > source.balance) {
                    return BALANCE_NOT_ENOUGH + ":Balance is not enough for amount";
                }
                source.balance -= pay.getAmount();
                dest.balance += pay.getAmount();
                if (dest.contract != null && !pay.getInput().isEmpty()) {
                    dest.inputs.add(pay.getInput());
                }
                return null;
            }
            case SET_PRIVILEGE: {
                Chain.OperationSetPrivilege set = op.getSetPrivilege();
                Chain.AccountPrivilege.Builder priv = source.priv.toBuilder();
                Chain.AccountThreshold.Builder thresholds = priv.getThresholds().toBuilder();
                try {
                    if (!set.getMasterWeight().isEmpty()) {
                        priv.setMasterWeight(Long.parseLong(set.getMasterWeight()));
                    }
                    if (!set.getTxThreshold().isEmpty()) {
                        thresholds.setTxThreshold(Long.parseLong(set.getTxThreshold()));
                    }
                } catch (NumberFormatException e) {
                    return INVALID_PARAMETER + ":Invalid weight or threshold";
                }
                if (set.getSignersCount() > 0) {
                    priv.clearSigners().addAllSigners(set.getSignersList());
                }
                if (set.getTypeThresholdsCount() > 0) {
                    thresholds.clearTypeThresholds().addAllTypeThresholds(set.getTypeThresholdsList());
                }
                source.priv = priv.setThresholds(thresholds).build();
                return null;
            }
            default:
                return INVALID_PARAMETER + ":Unsupported operation type";
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        JsonNode reply;
        try {
            String[] path = exchange.getRequestURI().getPath().split("/");
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String route = path.length > 3 ? path[1] + "/" + String.join("/", Arrays.copyOfRange(path, 3, path.length)) : "";
            JsonNode body = "POST".equals(exchange.getRequestMethod()) ? MAPPER.readTree(readBody(exchange.getRequestBody())) : null;
            synchronized (this) {
                reply = route(route, query, body);
            }
        } catch (Exception e) {
            reply = error(INVALID_PARAMETER, String.valueOf(e.getMessage()));
        }
        byte[] bytes = MAPPER.writeValueAsBytes(reply);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonNode route(String route, Map<String, String> q, JsonNode body) throws Exception {
        switch (route) {
            case "base/hello":
                return hello();
            case "base/getAccountBase":
                return accountBase(q.get("address"));
            case "base/getAccount":
                return account(q.get("address"), q.get("key"));
            case "base/getLedger":
                return ledger(q);
            case "base/getTransactionHistory":
                return transactionHistory(q);
            case "base/submitTransaction":
                return submit(body);
            case "base/testTransaction":
                return testTransaction(body);
            case "base/callContract":
                return callContract(body);
            case "base/getTxCacheSize":
                return ok().put("queue_size", pending.size());
            case "base/getTransactionCache":
                return transactionCache(q);
            case "base/query":
                return platformList(stored, q);
            case "base/query/discard":
                return platformList(discarded, q);
            case "permit/data/apply":
                return permitApply(body);
            case "permit/data/query/status":
            case "permit/data/query/detail":
                return permitQuery(body.path("requestNo").asText(), route.endsWith("detail"));
            default:
                return error(NOT_FOUND, "No such route: " + route);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return query;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static ObjectNode ok() {
        return MAPPER.createObjectNode().put("error_code", SUCCESS);
    }

    private static ObjectNode error(int code, String desc) {
        return MAPPER.createObjectNode().put("error_code", code).put("error_desc", desc);
    }

    private static JsonNode print(com.google.protobuf.Message message) throws IOException {
        return MAPPER.readTree(JSON_FORMAT.printToString(message));
    }

    private ObjectNode hello() {
        return MAPPER.createObjectNode().put("network_id", networkId)
                .put("current_time", String.valueOf(System.currentTimeMillis()))
                .put("ledger_version", String.valueOf(currentSeq()))
                .put("address_prefix", "did:bid").put("chain_version", "1.0.0").put("hash_type", "sha256")
                .put("chain_code", "stand-in").put("license_version", "none").put("monitor_version", "none")
                .put("overlay_version", "none").put("websocket_port", "none");
    }

    private JsonNode accountBase(String address) throws IOException {
        Account account = accounts.get(address);
        if (account == null) {
            return error(NOT_FOUND, "Account does not exist");
        }
        ObjectNode result = MAPPER.createObjectNode().put("address", account.address)
                .put("balance", account.balance).put("nonce", account.nonce);
        result.set("priv", print(account.priv));
        if (account.contract != null) {
            result.putObject("contract").put("type", account.contract.getType().name())
                    .put("payload", account.contract.getPayload());
        }
        result.put("metadatas_hash", HashUtil.GenerateHashHex(MAPPER.writeValueAsBytes(account.metadatas), HashType.SHA256));
        ObjectNode reply = ok();
        reply.set("result", result);
        return reply;
    }

    private JsonNode account(String address, String key) {
        Account account = accounts.get(address);
        if (account == null) {
            return error(NOT_FOUND, "Account does not exist");
        }
        if (key != null && !account.metadatas.containsKey(key)) {
            return error(NOT_FOUND, "Metadata key does not exist");
        }
        ObjectNode result = MAPPER.createObjectNode().put("address", account.address)
                .put("balance", account.balance).put("nonce", account.nonce);
        ArrayNode metadatas = result.putArray("metadatas");
        for (Map.Entry<String, String> entry : account.metadatas.entrySet()) {
            if (key == null || key.equals(entry.getKey())) {
                metadatas.addObject().put("key", entry.getKey()).put("value", entry.getValue())
                        .put("version", account.metadataVersions.get(entry.getKey()));
            }
        }
        ObjectNode reply = ok();
        reply.set("result", result);
        return reply;
    }

    private JsonNode ledger(Map<String, String> q) {
        long seq = q.containsKey("seq") ? Long.parseLong(q.get("seq")) : currentSeq();
        if (seq < 1 || seq > currentSeq()) {
            return error(NOT_FOUND, "Ledger does not exist");
        }
        Ledger ledger = ledgers.get((int) seq - 1);
        ObjectNode reply = ok();
        ObjectNode result = reply.putObject("result");
        result.putObject("header").put("seq", ledger.seq).put("hash", ledger.hash)
                .put("previous_hash", ledger.previousHash).put("close_time", ledger.closeTime)
                .put("tx_count", ledger.txHashes.size()).put("version", 1);
        if ("true".equals(q.get("with_leader"))) {
            result.put("leader", validator);
        }
        if ("true".equals(q.get("with_validator"))) {
            result.putArray("validators").add(validator);
        }
        return reply;
    }

    /**
     * Writes a transaction and its signatures under the given key of node.
     */
    private static void putEnvelope(ObjectNode node, String key, JsonNode transaction, Pending p) {
        ObjectNode env = node.putObject(key);
        env.set("transaction", transaction);
        env.set("signatures", p.signatures);
    }

    private ObjectNode storedJson(Stored s) throws IOException {
        ObjectNode node = MAPPER.createObjectNode();
        putEnvelope(node, "transaction_env", print(s.pending.tx), s.pending);
        node.put("error_code", s.errorCode).put("error_desc", s.errorDesc).put("ledger_seq", s.ledgerSeq)
                .put("close_time", s.closeTime).put("hash", s.pending.hash).put("actual_fee", s.actualFee);
        return node;
    }

    private JsonNode transactionHistory(Map<String, String> q) throws IOException {
        List<Stored> found = new ArrayList<>();
        for (Stored s : stored) {
            if ((!q.containsKey("hash") || q.get("hash").equals(s.pending.hash))
                    && (!q.containsKey("ledger_seq") || Long.parseLong(q.get("ledger_seq")) == s.ledgerSeq)) {
                found.add(s);
            }
        }
        if (q.containsKey("hash") && found.isEmpty()) {
            return error(NOT_FOUND, "Transaction does not exist");
        }
        int start = q.containsKey("start") ? Integer.parseInt(q.get("start")) : 0;
        int limit = q.containsKey("limit") ? Integer.parseInt(q.get("limit")) : found.size();
        ObjectNode reply = ok();
        ObjectNode result = reply.putObject("result").put("total_count", found.size());
        ArrayNode transactions = result.putArray("transactions");
        for (int i = start; i < found.size() && i < start + limit; i++) {
            transactions.add(storedJson(found.get(i)));
        }
        return reply;
    }

    private JsonNode submit(JsonNode body) throws IOException {
        ObjectNode reply = MAPPER.createObjectNode();
        ArrayNode results = reply.putArray("results");
        int successCount = 0;
        for (JsonNode item : body.path("items")) {
            ObjectNode result = results.addObject();
            Pending p = new Pending();
            try {
                p.blob = HexFormat.hexToByte(item.path("transaction_blob").asText());
                p.tx = Chain.Transaction.parseFrom(p.blob);
            } catch (IllegalArgumentException | InvalidProtocolBufferException e) {
                result.put("hash", "").put("error_code", INVALID_PARAMETER).put("error_desc", "Invalid transaction blob");
                continue;
            }
            p.hash = HashUtil.GenerateHashHex(p.blob, HashType.SHA256);
            p.signatures = MAPPER.createArrayNode();
            p.incomingTime = System.currentTimeMillis();
            result.put("hash", p.hash);
            boolean signedBySource = false;
            boolean allValid = true;
            for (JsonNode signature : item.path("signatures")) {
                String publicKey = signature.path("public_key").asText();
                String signData = signature.path("sign_data").asText();
                boolean valid;
                try {
                    valid = PublicKeyManager.verify(p.blob, HexFormat.hexToByte(signData), publicKey);
                } catch (IllegalArgumentException e) {
                    valid = false;
                }
                allValid &= valid;
                signedBySource |= valid && PublicKeyManager.getEncAddress(publicKey).equals(p.tx.getSourceAddress());
                p.signatures.addObject().put("public_key", publicKey).put("sign_data", signData);
            }
            if (!allValid || !signedBySource) {
                result.put("error_code", INVALID_SIGNATURE).put("error_desc", "Signature is invalid or not by the source account");
            } else if (isKnown(p.hash)) {
                result.put("error_code", ALREADY_EXIST).put("error_desc", "Transaction already exists");
            } else {
                pending.add(p);
                successCount++;
                result.put("error_code", SUCCESS).put("error_desc", "");
            }
        }
        return reply.put("success_count", successCount);
    }

    private boolean isKnown(String hash) {
        for (Pending p : pending) {
            if (p.hash.equals(hash)) {
                return true;
            }
        }
        for (Stored s : stored) {
            if (s.pending.hash.equals(hash)) {
                return true;
            }
        }
        return false;
    }

    private JsonNode testTransaction(JsonNode body) throws IOException {
        JsonNode json = body.path("items").path(0).path("transaction_json");
        for (JsonNode operation : json.path("operations")) {
            JsonNode type = operation.path("create_account").path("contract").path("type");
            if (!type.isMissingNode() && !(type.isInt() && type.asInt() >= 0 && type.asInt() <= 2)) {
                return error(INVALID_PARAMETER, "Contract type must be a number from 0 to 2");
            }
        }
        Chain.Transaction.Builder builder = Chain.Transaction.newBuilder();
        JSON_FORMAT.merge(new ByteArrayInputStream(MAPPER.writeValueAsBytes(json)), builder);
        Chain.Transaction tx = builder.build();
        if (!accounts.containsKey(tx.getSourceAddress())) {
            return error(NOT_FOUND, "Source account does not exist");
        }
        byte[] blob = tx.toByteArray();
        ObjectNode reply = ok();
        ObjectNode result = reply.putObject("result").put("hash", HashUtil.GenerateHashHex(blob, HashType.SHA256));
        ObjectNode item = result.putArray("txs").addObject().put("actual_fee", tx.getGasPrice() * blob.length);
        item.putObject("transaction_env").set("transaction", print(tx));
        result.putObject("stat").put("step", tx.getOperationsCount()).put("apply_time", 0)
                .put("memory_usage", 0).put("stack_usage", 0);
        return reply;
    }

    private JsonNode callContract(JsonNode body) {
        String address = body.path("contract_address").asText();
        Account account = accounts.get(address);
        if (account == null) {
            return error(NOT_FOUND, "Contract account does not exist");
        }
        if (account.contract == null) {
            return error(NOT_CONTRACT, "Account is not a contract");
        }
        ObjectNode reply = ok();
        ObjectNode ret = reply.putObject("result").putArray("query_rets").addObject().putObject("result");
        ret.put("contract_address", address).put("input", body.path("input").asText());
        return reply;
    }

    private JsonNode transactionCache(Map<String, String> q) throws IOException {
        int limit = q.containsKey("limit") ? Integer.parseInt(q.get("limit")) : pending.size();
        ObjectNode reply = ok();
        ObjectNode result = reply.putObject("result");
        ArrayNode transactions = result.putArray("transactions");
        for (Pending p : pending) {
            if ((!q.containsKey("hash") || q.get("hash").equals(p.hash))
                    && (!q.containsKey("address") || q.get("address").equals(p.tx.getSourceAddress()))
                    && transactions.size() < limit) {
                if (transactions.size() == 0) {
                    reply.put("incoming_time", p.incomingTime);
                }
                putEnvelope(transactions.addObject().put("hash", p.hash), "transaction_env", print(p.tx), p);
            }
        }
        if (q.containsKey("hash") && transactions.size() == 0) {
            return error(NOT_FOUND, "Transaction is not in the pool");
        }
        result.put("total_count", transactions.size());
        return reply;
    }

    /**
     * The platform's list of stored or discarded transactions: filtered, paged, with times as
     * text and each operation's type as the text of its number.
     */
    private JsonNode platformList(List<Stored> list, Map<String, String> q) throws IOException, ParseException {
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT);
        long start = q.containsKey("start_time") ? format.parse(q.get("start_time")).getTime() : Long.MIN_VALUE;
        long end = q.containsKey("end_time") ? format.parse(q.get("end_time")).getTime() : Long.MAX_VALUE;
        Predicate<Stored> filter = s -> (!q.containsKey("bid") || q.get("bid").equals(s.pending.tx.getSourceAddress()))
                && (!q.containsKey("hash") || q.get("hash").equals(s.pending.hash))
                && (!q.containsKey("tx_id") || q.get("tx_id").equals(String.valueOf(s.id)))
                && (!q.containsKey("tx_type") || q.get("tx_type").equals(String.valueOf(s.pending.tx.getNonceTypeValue())))
                && (!q.containsKey("ledger_seq") || q.get("ledger_seq").equals(String.valueOf(s.ledgerSeq)))
                && s.closeTime >= start && s.closeTime <= end;
        List<Stored> found = new ArrayList<>();
        for (Stored s : list) {
            if (filter.test(s)) {
                found.add(s);
            }
        }
        int page = q.containsKey("page") && !"null".equals(q.get("page")) ? Integer.parseInt(q.get("page")) : 1;
        int pageSize = q.containsKey("page_size") && !"null".equals(q.get("page_size")) ? Integer.parseInt(q.get("page_size")) : 10;
        if (page < 1 || pageSize < 1) {
            return error(INVALID_PARAMETER, "page and page_size must be at least 1");
        }
        ObjectNode reply = ok();
        ObjectNode result = reply.putObject("result").put("count", found.size())
                .put("total_page", (found.size() + pageSize - 1) / pageSize);
        ArrayNode bases = result.putArray("transaction_bases");
        for (int i = (page - 1) * pageSize; i < found.size() && i < page * pageSize; i++) {
            Stored s = found.get(i);
            ObjectNode base = bases.addObject().put("tx_id", String.valueOf(s.id)).put("hash", s.pending.hash)
                    .put("ledger_seq", s.ledgerSeq).put("close_time", format.format(new Date(s.closeTime)))
                    .put("tx_type", s.pending.tx.getNonceTypeValue());
            JsonNode transaction = print(s.pending.tx);
            for (JsonNode operation : transaction.path("operations")) {
                if (operation.has("type")) {
                    ((ObjectNode) operation).put("type", String.valueOf(
                            Chain.Operation.Type.valueOf(operation.path("type").asText()).getNumber()));
                }
            }
            putEnvelope(base, "base_transaction", transaction, s.pending);
        }
        return reply;
    }

    private JsonNode permitApply(JsonNode body) {
        JsonNode data = body.path("data");
        if (!data.isArray() || data.size() == 0) {
            return error(INVALID_PARAMETER, "data must be a non-empty list");
        }
        Permit permit = new Permit();
        permit.requestNo = "P" + currentSeq() + "-" + (permits.size() + 1);
        permit.bidList = data.toString();
        permit.appliedAtSeq = currentSeq();
        permits.put(permit.requestNo, permit);
        ObjectNode reply = ok();
        reply.putObject("result").put("requestNo", permit.requestNo);
        return reply;
    }

    /**
     * Status is 0 (applied) until a ledger has closed after the apply, then 1 (done).
     */
    private JsonNode permitQuery(String requestNo, boolean detail) {
        Permit permit = permits.get(requestNo);
        if (permit == null) {
            return error(NOT_FOUND, "Request does not exist");
        }
        ObjectNode reply = ok();
        ObjectNode result = reply.putObject("result").put("requestNo", permit.requestNo);
        if (detail) {
            result.put("bidList", permit.bidList);
        } else {
            result.put("status", currentSeq() > permit.appliedAtSeq ? 1 : 0);
        }
        return reply;
    }
}
