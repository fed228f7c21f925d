/*
 * STAND-IN, NOT PRODUCT CODE. A small in-memory object store that plays Amazon S3 and Aliyun OSS for the tests of
 * AmazonS3RemoteFileStorage and AliyunOSSRemoteFileStorage, which reach it through their real client libraries.
 * It keeps the objects it is sent: it creates buckets (PUT /bucket, as the OSS class does), answers whether a
 * bucket exists (GET /bucket?acl), and puts, gets and deletes objects; anything else gets 501. It knows nothing
 * of signatures or permissions.
 *
 * It listens on 127.0.0.1 only: plain HTTP (the OSS client's scheme) on the port of the system property
 * "objectstore.stub.http.port" (default 80), HTTPS (the S3 client's scheme) on "objectstore.stub.https.port"
 * (default 443), with a self-signed certificate for s3.amazonaws.com and *.s3.amazonaws.com that it makes with
 * the JDK's keytool. The clients find it through settings only: the JVM's host names (-Djdk.net.hosts.file=
 * stubs/hosts maps the S3 and OSS host names to 127.0.0.1) and the JVM's trust store (javax.net.ssl.trustStore =
 * getTrustStore(), password getTrustStorePassword()).
 */
package com.valbetra.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ObjectStoreStub implements AutoCloseable {

    /** The services' host names; a bucket may stand before them ("bucket.s3.amazonaws.com") */
    private static final String[] SERVICE_HOSTS = { "s3.amazonaws.com", "oss.aliyuncs.com" };
    private static final String PASSWORD = "changeit";

    /** bucket name -> (object key -> content) */
    private final Map<String, Map<String, byte[]>> buckets = new ConcurrentHashMap<>();
    private final HttpServer httpServer;
    private final HttpsServer httpsServer;
    private final File trustStore;

    public ObjectStoreStub() throws Exception {
        File dir = Files.createTempDirectory("objectstore-stub").toFile();
        File keyStore = new File(dir, "keystore.p12");
        trustStore = new File(dir, "truststore.p12");
        File cert = new File(dir, "stub.cer");
        keytool("-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                "-dname", "CN=s3.amazonaws.com", "-ext", "SAN=dns:s3.amazonaws.com,dns:*.s3.amazonaws.com",
                "-keystore", keyStore.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD);
        keytool("-exportcert", "-alias", "stub", "-keystore", keyStore.getPath(), "-storepass", PASSWORD,
                "-file", cert.getPath());
        keytool("-importcert", "-noprompt", "-alias", "stub", "-file", cert.getPath(), "-keystore",
                trustStore.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD);

        httpServer = HttpServer.create(address("objectstore.stub.http.port", 80), 0);
        httpServer.createContext("/", this::handle);
        httpServer.start();

        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        httpsServer = HttpsServer.create(address("objectstore.stub.https.port", 443), 0);
        httpsServer.setHttpsConfigurator(new HttpsConfigurator(ssl));
        httpsServer.createContext("/", this::handle);
        httpsServer.start();
    }

    public String getTrustStore() {
        return trustStore.getPath();
    }

    public String getTrustStorePassword() {
        return PASSWORD;
    }

    /** Creates a bucket, as one made beforehand in the vendor's console. */
    public void createBucket(String bucket) {
        buckets.putIfAbsent(bucket, new ConcurrentHashMap<>());
    }

    public boolean hasObject(String bucket, String key) {
        return buckets.containsKey(bucket) && buckets.get(bucket).containsKey(key);
    }

    @Override
    public void close() {
        httpServer.stop(0);
        httpsServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            // the clients name the bucket in the host (virtual-hosted style) or in the first path segment
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
            String path = exchange.getRequestURI().getPath().substring(1);
            String bucket = null;
            for (String serviceHost : SERVICE_HOSTS) {
                if (host.endsWith("." + serviceHost)) {
                    bucket = host.substring(0, host.length() - serviceHost.length() - 1);
                }
            }
            if (bucket == null) {
                int slash = path.indexOf('/');
                bucket = slash < 0 ? path : path.substring(0, slash);
                path = slash < 0 ? "" : path.substring(slash + 1);
            }
            byte[] body = exchange.getRequestBody().readAllBytes();
            String method = exchange.getRequestMethod();
            Map<String, byte[]> objects = buckets.get(bucket);

            if (path.isEmpty()) {
                if (method.equals("PUT")) {
                    createBucket(bucket);
                    reply(exchange, 200, null, new byte[0]);
                } else if (objects == null) {
                    error(exchange, 404, "NoSuchBucket", bucket);
                } else if (method.equals("GET") && "acl".equals(exchange.getRequestURI().getQuery())) {
                    reply(exchange, 200, null, ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><AccessControlPolicy>"
                            + "<Owner><ID>stub</ID><DisplayName>stub</DisplayName></Owner>"
                            + "<AccessControlList><Grant>private</Grant></AccessControlList></AccessControlPolicy>")
                            .getBytes(StandardCharsets.UTF_8));
                } else {
                    reply(exchange, 501, null, new byte[0]);
                }
            } else if (objects == null) {
                error(exchange, 404, "NoSuchBucket", bucket);
            } else if (method.equals("PUT")) {
                objects.put(path, body);
                reply(exchange, 200, body, new byte[0]);
            } else if (method.equals("GET") || method.equals("HEAD")) {
                byte[] content = objects.get(path);
                if (content == null) {
                    error(exchange, 404, "NoSuchKey", path);
                } else {
                    exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                    reply(exchange, 200, content, method.equals("GET") ? content : null);
                }
            } else if (method.equals("DELETE")) {
                objects.remove(path);
                reply(exchange, 204, null, null);
            } else {
                reply(exchange, 501, null, new byte[0]);
            }
        }
    }

    private static void error(HttpExchange exchange, int status, String code, String resource) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/xml");
        reply(exchange, status, null, ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code
                + "</Code><Message>" + code + ": " + resource + "</Message><RequestId>stub</RequestId>"
                + "<HostId>127.0.0.1</HostId></Error>").getBytes(StandardCharsets.UTF_8));
    }

    /** Sends the status and body; the ETag and Content-MD5-like fields are those of the object, when there is one. */
    private static void reply(HttpExchange exchange, int status, byte[] object, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Date",
                DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)));
        exchange.getResponseHeaders().set("x-amz-request-id", "stub");
        exchange.getResponseHeaders().set("x-oss-request-id", "stub");
        if (object != null) {
            exchange.getResponseHeaders().set("ETag", "\"" + md5(object) + "\"");
            exchange.getResponseHeaders().set("Last-Modified",
                    DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)));
        }
        if (body == null) {
            if (object != null) {
                exchange.getResponseHeaders().set("Content-Length", String.valueOf(object.length));
            }
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String md5(byte[] content) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(content)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static InetSocketAddress address(String portProperty, int defaultPort) {
        return new InetSocketAddress("127.0.0.1", Integer.getInteger(portProperty, defaultPort));
    }

    private static void keytool(String... args) throws IOException, InterruptedException {
        String[] command = new String[args.length + 1];
        command[0] = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        System.arraycopy(args, 0, command, 1, args.length);
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed: " + output);
        }
    }
}
