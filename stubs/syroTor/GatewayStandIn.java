// Stand-in for the game's gateway server (service syroTor.syroTor): it keeps accounts, sessions,
// logs and payment orders in memory so that the SDK's code can run against it in tests and in the
// example. It is not the game's server and keeps nothing once stopped.
package syroTor;

import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import io.grpc.InsecureServerCredentials;
import io.grpc.Server;
import io.grpc.okhttp.OkHttpServerBuilder;
import io.grpc.stub.StreamObserver;

public class GatewayStandIn extends syroTorGrpc.syroTorImplBase {

    public static final String TAG = "Gateway";
    public static final String DEFAULT_SETTINGS = "stubs/gateway.properties";

    public static final int OK = 200;
    public static final int ALREADY_COMPLETED = 201;
    public static final int UNKNOWN_ORDER = 202;
    public static final int WRONG_SIGNATURE = 203;
    public static final int NO_SESSION = 204;
    public static final int BAD_INPUT = 400;
    public static final int UNAUTHORIZED = 401;
    public static final int NOT_FOUND = 404;
    public static final int TAKEN = 409;

    private static final String[] CLIENT_FIELDS = {
            "gameId", "secretKey", "partnerId", "currencyUnit", "channel", "serviceEmail", "environment"
    };

    /** One payment order, as IAPInit recorded it and FinalizeIAP completed it. Read-only copy. */
    public static final class Order {
        private final String transactionId;
        private final String orderId;
        private final String userName;
        private final String productId;
        private final String productName;
        private final String amount;
        private final String characterId;
        private final String serverId;
        private final String nationalId;
        private boolean completed;
        private String finalizeTransactionId = "";

        Order(String transactionId, MobileGateway.IAPInit_Request request) {
            this.transactionId = transactionId;
            this.orderId = request.getOrderID();
            this.userName = request.getUserName();
            this.productId = request.getProductID();
            this.productName = request.getProductName();
            this.amount = request.getAmount();
            this.characterId = request.getCharacterID();
            this.serverId = request.getServerID();
            this.nationalId = request.getNationalID();
        }

        Order(Order other) {
            this.transactionId = other.transactionId;
            this.orderId = other.orderId;
            this.userName = other.userName;
            this.productId = other.productId;
            this.productName = other.productName;
            this.amount = other.amount;
            this.characterId = other.characterId;
            this.serverId = other.serverId;
            this.nationalId = other.nationalId;
            this.completed = other.completed;
            this.finalizeTransactionId = other.finalizeTransactionId;
        }

        public String getOrderId() { return orderId; }
        public String getProductId() { return productId; }
        public String getProductName() { return productName; }
        public String getAmount() { return amount; }
        public String getCharacterId() { return characterId; }
        public String getServerId() { return serverId; }
        public String getNationalId() { return nationalId; }
        public boolean isCompleted() { return completed; }
        /** The TransactionID FinalizeIAP was given ("" until completed). */
        public String getFinalizeTransactionId() { return finalizeTransactionId; }

        @Override
        public String toString() {
            return "Order{" + transactionId + ", order " + orderId + ", user " + userName
                    + ", product " + productId + ", amount " + amount
                    + (completed ? ", completed" : ", open") + "}";
        }
    }

    private static final class Account {
        final String userId;
        final String userName;
        final String password;
        final List<MobileGateway.grpcIAPInit> wallets;

        Account(String userId, String userName, String password, List<MobileGateway.grpcIAPInit> wallets) {
            this.userId = userId;
            this.userName = userName;
            this.password = password;
            this.wallets = wallets;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Map<String, String>> clients = new HashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<MobileGateway.InstallGameLog_Request> installLogs = new ArrayList<>();
    private final List<MobileGateway.OpenGameLog_Request> openLogs = new ArrayList<>();
    private final List<MobileGateway.CatchLogSDK_Request> sdkLogs = new ArrayList<>();
    private long nextUserId = 100001;
    private long nextTransactionId = 1;
    private Server server;

    public GatewayStandIn(Properties settings) {
        Map<String, TreeMap<Integer, MobileGateway.grpcIAPInit>> wallets = new HashMap<>();
        Map<String, String> passwords = new TreeMap<>();
        for (String key : settings.stringPropertyNames()) {
            String value = settings.getProperty(key).trim();
            if (key.startsWith("client.")) {
                int dot = key.lastIndexOf('.');
                String clientId = key.substring("client.".length(), Math.max(dot, "client.".length()));
                String field = key.substring(dot + 1);
                if (clientId.isEmpty() || !isClientField(field)) {
                    throw new IllegalArgumentException("Bad settings key " + key);
                }
                Map<String, String> client = clients.get(clientId);
                if (client == null) {
                    client = new HashMap<>();
                    clients.put(clientId, client);
                }
                client.put(field, value);
            } else if (key.startsWith("account.") && key.endsWith(".password")
                    && key.length() > "account..password".length()) {
                String userName = key.substring("account.".length(), key.length() - ".password".length());
                if (userName.isEmpty() || value.isEmpty()) {
                    throw new IllegalArgumentException("Bad settings key " + key);
                }
                passwords.put(userName, value);
            } else if (key.startsWith("account.") && key.lastIndexOf(".wallet.") > "account.".length()) {
                int at = key.lastIndexOf(".wallet.");
                String userName = key.substring("account.".length(), at);
                int index;
                try {
                    index = Integer.parseInt(key.substring(at + ".wallet.".length()));
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException("Bad settings key " + key);
                }
                TreeMap<Integer, MobileGateway.grpcIAPInit> list = wallets.get(userName);
                if (list == null) {
                    list = new TreeMap<>();
                    wallets.put(userName, list);
                }
                list.put(index, parseWallet(key, value));
            } else {
                throw new IllegalArgumentException("Unknown settings key " + key);
            }
        }
        for (String userName : wallets.keySet()) {
            if (!passwords.containsKey(userName)) {
                throw new IllegalArgumentException("Wallets for account " + userName + " without a password");
            }
        }
        for (Map.Entry<String, String> entry : passwords.entrySet()) {
            String userName = entry.getKey();
            List<MobileGateway.grpcIAPInit> list = new ArrayList<>();
            if (wallets.containsKey(userName)) {
                list.addAll(wallets.get(userName).values());
            }
            accounts.put(userName, new Account(newUserId(), userName, entry.getValue(),
                    Collections.unmodifiableList(list)));
        }
    }

    // ---------------------------------------------------------------- start and stop

    public static GatewayStandIn start(String settingsPath, int port) throws IOException {
        GatewayStandIn gateway = new GatewayStandIn(loadSettings(settingsPath));
        gateway.serve(port);
        return gateway;
    }

    public static Properties loadSettings(String path) throws IOException {
        Properties settings = new Properties();
        try (InputStream in = new FileInputStream(path);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            settings.load(reader);
        }
        return settings;
    }

    public synchronized void serve(int port) throws IOException {
        if (server != null) {
            throw new IllegalStateException("Already serving on port " + server.getPort());
        }
        server = OkHttpServerBuilder.forPort(port, InsecureServerCredentials.create())
                .addService(this)
                .build()
                .start();
        log("Serving on port " + server.getPort());
    }

    /** Stops serving and waits until the port is free again. */
    public void stop() {
        Server s;
        synchronized (this) {
            s = server;
            server = null;
        }
        if (s == null) {
            return;
        }
        s.shutdownNow();
        try {
            s.awaitTermination(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        log("Stopped");
    }

    /** The port it serves on, or -1 when it does not serve. */
    public synchronized int getPort() {
        return server == null ? -1 : server.getPort();
    }

    // ---------------------------------------------------------------- read-only state for tests

    public synchronized boolean hasAccount(String userName) {
        return accounts.containsKey(userName);
    }

    /** The account's user id, or null when there is no such account. */
    public synchronized String getUserId(String userName) {
        Account account = accounts.get(userName);
        return account == null ? null : account.userId;
    }

    /** The access token of the user's current session, or null when signed out. */
    public synchronized String getSessionToken(String userName) {
        return sessions.get(userName);
    }

    public synchronized List<MobileGateway.InstallGameLog_Request> getInstallGameLogs() {
        return Collections.unmodifiableList(new ArrayList<>(installLogs));
    }

    public synchronized List<MobileGateway.OpenGameLog_Request> getOpenGameLogs() {
        return Collections.unmodifiableList(new ArrayList<>(openLogs));
    }

    public synchronized List<MobileGateway.CatchLogSDK_Request> getCatchLogs() {
        return Collections.unmodifiableList(new ArrayList<>(sdkLogs));
    }

    /** Copies of all orders, in the order they were made. */
    public synchronized List<Order> getOrders() {
        List<Order> list = new ArrayList<>();
        for (Order order : orders.values()) {
            list.add(new Order(order));
        }
        return Collections.unmodifiableList(list);
    }

    /** The client's secret key, or null for an unknown client. */
    public synchronized String getSecretKey(String clientId) {
        Map<String, String> client = clients.get(clientId);
        return client == null ? null : field(client, "secretKey");
    }

    // ---------------------------------------------------------------- the service

    @Override
    public synchronized void sdkInit(MobileGateway.SdkInit_Request request,
            StreamObserver<MobileGateway.SdkInit_Response> responseObserver) {
        MobileGateway.SdkInit_Response.Builder response = MobileGateway.SdkInit_Response.newBuilder();
        Map<String, String> client = clients.get(request.getClientID());
        if (client == null) {
            response.setReturnCode(UNAUTHORIZED).setMessage("Unknown client " + request.getClientID());
        } else {
            response.setReturnCode(OK)
                    .setMessage("OK")
                    .setGameID(field(client, "gameId"))
                    .setSecretKey(field(client, "secretKey"))
                    .setPartnerID(field(client, "partnerId"))
                    .setCurrencyUnit(field(client, "currencyUnit"))
                    .setChannel(field(client, "channel"))
                    .setServiceEmail(field(client, "serviceEmail"))
                    .setEnvironment(field(client, "environment"));
        }
        log("SdkInit " + request.getClientID() + " -> " + response.getReturnCode());
        reply(responseObserver, response.build());
    }

    @Override
    public synchronized void register(MobileGateway.Register_Request request,
            StreamObserver<MobileGateway.Register_Response> responseObserver) {
        MobileGateway.Register_Response.Builder response = MobileGateway.Register_Response.newBuilder();
        String userName = request.getUserName().trim();
        if (!clients.containsKey(request.getClientID())) {
            response.setReturnCode(UNAUTHORIZED).setMessage("Unknown client " + request.getClientID());
        } else if (userName.isEmpty() || request.getPassword().isEmpty()) {
            response.setReturnCode(BAD_INPUT).setMessage("User name and password are needed");
        } else if (accounts.containsKey(userName)) {
            response.setReturnCode(TAKEN).setMessage("The user name " + userName + " is taken");
        } else {
            Account account = new Account(newUserId(), userName, request.getPassword(),
                    Collections.<MobileGateway.grpcIAPInit>emptyList());
            accounts.put(userName, account);
            response.setReturnCode(OK)
                    .setMessage("OK")
                    .setUserID(account.userId)
                    .setUserName(account.userName)
                    .setAccessToken(openSession(userName));
        }
        log("Register " + userName + " -> " + response.getReturnCode());
        reply(responseObserver, response.build());
    }

    @Override
    public synchronized void login(MobileGateway.Login_Request request,
            StreamObserver<MobileGateway.Login_Response> responseObserver) {
        MobileGateway.Login_Response.Builder response = MobileGateway.Login_Response.newBuilder();
        Account account = accounts.get(request.getUserName());
        if (!clients.containsKey(request.getClientID())) {
            response.setReturnCode(UNAUTHORIZED).setMessage("Unknown client " + request.getClientID());
        } else if (account == null || account.password == null
                || !account.password.equals(request.getPassword())) {
            response.setReturnCode(UNAUTHORIZED).setMessage("Wrong user name or password");
        } else {
            response.setReturnCode(OK)
                    .setMessage("OK")
                    .setUserID(account.userId)
                    .setUserName(account.userName)
                    .setAccessToken(openSession(account.userName));
        }
        log("Login " + request.getUserName() + " -> " + response.getReturnCode());
        reply(responseObserver, response.build());
    }

    @Override
    public synchronized void loginByAccessToken(MobileGateway.LoginByAccessToken_Request request,
            StreamObserver<MobileGateway.LoginByAccessToken_Response> responseObserver) {
        MobileGateway.LoginByAccessToken_Response.Builder response =
                MobileGateway.LoginByAccessToken_Response.newBuilder();
        String provider = request.getProvider();
        if (!clients.containsKey(request.getClientID())) {
            response.setReturnCode(UNAUTHORIZED).setMessage("Unknown client " + request.getClientID());
        } else if (!"google".equals(provider) && !"facebook".equals(provider)) {
            response.setReturnCode(BAD_INPUT).setMessage("Unknown provider " + provider);
        } else if (request.getProviderToken().isEmpty() || request.getProviderUserID().isEmpty()) {
            response.setReturnCode(BAD_INPUT).setMessage("Provider token and user id are needed");
        } else {
            String userName = provider + "_" + request.getProviderUserID();
            Account account = accounts.get(userName);
            if (account == null) {
                account = new Account(newUserId(), userName, null,
                        Collections.<MobileGateway.grpcIAPInit>emptyList());
                accounts.put(userName, account);
            }
            response.setReturnCode(OK)
                    .setMessage("OK")
                    .setUserID(account.userId)
                    .setUserName(account.userName)
                    .setAccessToken(openSession(userName));
        }
        log("LoginByAccessToken " + provider + " " + request.getProviderUserID()
                + " -> " + response.getReturnCode());
        reply(responseObserver, response.build());
    }

    @Override
    public synchronized void logout(MobileGateway.Logout_Request request,
            StreamObserver<MobileGateway.Empty_Response> responseObserver) {
        MobileGateway.Empty_Response response;
        if (!clients.containsKey(request.getClientID())) {
            response = empty(UNAUTHORIZED, "Unknown client " + request.getClientID());
        } else if (!hasSession(request.getUserName(), request.getAccessToken())) {
            response = empty(NO_SESSION, "No valid session");
        } else {
            sessions.remove(request.getUserName());
            response = empty(OK, "OK");
        }
        log("Logout " + request.getUserName() + " -> " + response.getReturnCode());
        reply(responseObserver, response);
    }

    @Override
    public synchronized void deleteAccount(MobileGateway.DeleteAccount_Request request,
            StreamObserver<MobileGateway.Empty_Response> responseObserver) {
        MobileGateway.Empty_Response response;
        if (!clients.containsKey(request.getClientID())) {
            response = empty(UNAUTHORIZED, "Unknown client " + request.getClientID());
        } else if (!hasSession(request.getUserName(), request.getAccessToken())) {
            response = empty(NO_SESSION, "No valid session");
        } else if (!accounts.containsKey(request.getUserName())) {
            response = empty(NOT_FOUND, "Unknown account " + request.getUserName());
        } else {
            accounts.remove(request.getUserName());
            sessions.remove(request.getUserName());
            response = empty(OK, "OK");
        }
        log("DeleteAccount " + request.getUserName() + " -> " + response.getReturnCode());
        reply(responseObserver, response);
    }

    @Override
    public synchronized void installGameLog(MobileGateway.InstallGameLog_Request request,
            StreamObserver<MobileGateway.Empty_Response> responseObserver) {
        installLogs.add(request);
        log("InstallGameLog " + describe(request));
        reply(responseObserver, empty(OK, "OK"));
    }

    @Override
    public synchronized void openGameLog(MobileGateway.OpenGameLog_Request request,
            StreamObserver<MobileGateway.Empty_Response> responseObserver) {
        openLogs.add(request);
        log("OpenGameLog " + describe(request));
        reply(responseObserver, empty(OK, "OK"));
    }

    @Override
    public synchronized void catchLogSDK(MobileGateway.CatchLogSDK_Request request,
            StreamObserver<MobileGateway.Empty_Response> responseObserver) {
        sdkLogs.add(request);
        log("CatchLogSDK " + describe(request));
        reply(responseObserver, empty(OK, "OK"));
    }

    @Override
    public synchronized void iAPInit(MobileGateway.IAPInit_Request request,
            StreamObserver<MobileGateway.IAPInit_Response> responseObserver) {
        MobileGateway.IAPInit_Response.Builder response = MobileGateway.IAPInit_Response.newBuilder();
        Map<String, String> client = clients.get(request.getClientID());
        Account account = accounts.get(request.getUserName());
        if (client == null) {
            response.setReturnCode(UNAUTHORIZED).setMessage("Unknown client " + request.getClientID());
        } else if (account == null || !hasSession(request.getUserName(), request.getAccessToken())) {
            response.setReturnCode(NO_SESSION).setMessage("No valid session");
        } else if (!signatureMatches(request.getSignature(), request.getAmount() + request.getProductID()
                + field(client, "gameId") + request.getCharacterID() + request.getUserName()
                + field(client, "secretKey"))) {
            response.setReturnCode(WRONG_SIGNATURE).setMessage("Wrong signature");
        } else if (request.getOrderID().isEmpty() || request.getProductID().isEmpty()) {
            response.setReturnCode(BAD_INPUT).setMessage("Order id and product id are needed");
        } else if (findOrder(request.getUserName(), request.getOrderID()) != null) {
            response.setReturnCode(TAKEN).setMessage("Order id " + request.getOrderID() + " is already used");
        } else {
            String transactionId = "TX" + (nextTransactionId++);
            orders.put(transactionId, new Order(transactionId, request));
            response.setReturnCode(OK)
                    .setMessage("OK")
                    .setTransactionID(transactionId)
                    .addAllInitData(account.wallets);
        }
        log("IAPInit " + request.getUserName() + " order " + request.getOrderID()
                + " -> " + response.getReturnCode() + " " + response.getTransactionID());
        reply(responseObserver, response.build());
    }

    @Override
    public synchronized void finalizeIAP(MobileGateway.FinalizeIAP_Request request,
            StreamObserver<MobileGateway.Empty_Response> responseObserver) {
        MobileGateway.Empty_Response response;
        Map<String, String> client = clients.get(request.getClientID());
        Order order = findOrder(request.getUserName(), request.getOrderID());
        if (client == null) {
            response = empty(UNAUTHORIZED, "Unknown client " + request.getClientID());
        } else if (!signatureMatches(request.getSignature(), request.getUserName() + request.getClientID()
                + request.getOrderID() + field(client, "secretKey"))) {
            response = empty(WRONG_SIGNATURE, "Wrong signature");
        } else if (!hasSession(request.getUserName(), request.getAccessToken())) {
            response = empty(NO_SESSION, "No valid session");
        } else if (order == null) {
            response = empty(UNKNOWN_ORDER, "Unknown order " + request.getOrderID());
        } else if (order.completed) {
            response = empty(ALREADY_COMPLETED, "Order " + request.getOrderID() + " is already completed");
        } else {
            order.completed = true;
            order.finalizeTransactionId = request.getTransactionID();
            response = empty(OK, "OK");
        }
        log("FinalizeIAP " + request.getUserName() + " order " + request.getOrderID()
                + " -> " + response.getReturnCode());
        reply(responseObserver, response);
    }

    // ---------------------------------------------------------------- helpers

    private String openSession(String userName) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = hex(bytes);
        sessions.put(userName, token);
        return token;
    }

    private boolean hasSession(String userName, String accessToken) {
        String token = sessions.get(userName);
        return token != null && !accessToken.isEmpty() && token.equals(accessToken);
    }

    private Order findOrder(String userName, String orderId) {
        for (Order order : orders.values()) {
            if (order.userName.equals(userName) && order.orderId.equals(orderId)) {
                return order;
            }
        }
        return null;
    }

    private String newUserId() {
        return String.valueOf(nextUserId++);
    }

    private static boolean isClientField(String field) {
        for (String name : CLIENT_FIELDS) {
            if (name.equals(field)) {
                return true;
            }
        }
        return false;
    }

    private static String field(Map<String, String> client, String name) {
        String value = client.get(name);
        return value == null ? "" : value;
    }

    private static MobileGateway.grpcIAPInit parseWallet(String key, String value) {
        String[] parts = value.split("\\|", -1);
        if (parts.length != 6) {
            throw new IllegalArgumentException("Bad wallet " + key + ": want S|B|H|M|T|A");
        }
        try {
            return MobileGateway.grpcIAPInit.newBuilder()
                    .setS(Integer.parseInt(parts[0].trim()))
                    .setB(Double.parseDouble(parts[1].trim()))
                    .setH(parts[2].trim())
                    .setM(Double.parseDouble(parts[3].trim()))
                    .setT(parts[4].trim())
                    .setA(parts[5].trim())
                    .build();
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Bad wallet " + key + ": " + e.getMessage());
        }
    }

    private static boolean signatureMatches(String signature, String text) {
        return md5(text).equalsIgnoreCase(signature);
    }

    /** MD5 of the UTF-8 text, as lowercase hex. */
    private static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return hex(digest.digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16));
            sb.append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    /** The message's fields on one line (lite toString starts with a line naming the object). */
    private static String describe(Object message) {
        String text = message.toString();
        int firstLine = text.indexOf('\n');
        return "{" + (firstLine < 0 ? "" : text.substring(firstLine + 1).trim().replace('\n', ' ')) + "}";
    }

    private static MobileGateway.Empty_Response empty(int code, String message) {
        return MobileGateway.Empty_Response.newBuilder().setReturnCode(code).setMessage(message).build();
    }

    private static <T> void reply(StreamObserver<T> observer, T response) {
        observer.onNext(response);
        observer.onCompleted();
    }

    private static volatile boolean androidLog = true;

    private static void log(String message) {
        if (androidLog) {
            try {
                Log.i(TAG, message);
                return;
            } catch (RuntimeException | LinkageError e) {
                // Outside Android and Robolectric android.util.Log cannot print.
                androidLog = false;
            }
        }
        System.out.println(TAG + ": " + message);
    }
}
