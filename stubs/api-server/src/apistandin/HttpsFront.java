// Stand-in for the institute's backend: its https side (the forum host is called over https too).
package apistandin;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * An https proxy for the app's https hosts: the JVM's https.proxyHost/https.proxyPort point at the tunnel
 * port, which answers CONNECT and joins the connection to an HttpsServer with the same endpoints. Its
 * certificate (for {@link #HOSTS}) is made by the JDK's keytool on start; {@link #clientFactory()} trusts it.
 */
final class HttpsFront {

    /** The https hosts the app calls. */
    static final String[] HOSTS = {"forum-api.example"};

    private static final char[] PASS = "standin".toCharArray();

    private final SSLContext context;
    private final ServerSocket tunnel;

    HttpsFront(HttpHandler handler) throws Exception {
        KeyStore keys = keyStore();
        initJdkTls();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASS);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keys);
        context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(context));
        https.createContext("/", handler);
        https.start();
        int target = https.getAddress().getPort();
        tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket client = tunnel.accept();
                    new Thread(() -> connect(client, target)).start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "https-front");
        accept.setDaemon(true);
        accept.start();
    }

    /**
     * The JDK's TLS sets up its named curves once per JVM through the first EC provider; a test host may
     * have put one first (Conscrypt) that refuses some of them. They are set up here with the JDK's own
     * providers first, then the provider order is put back.
     */
    private static void initJdkTls() throws Exception {
        java.util.List<java.security.Provider> moved = new java.util.ArrayList<>();
        for (java.security.Provider p : java.security.Security.getProviders()) {
            if (p.getClass().getModule().getName() == null) {
                moved.add(p);
                java.security.Security.removeProvider(p.getName());
            }
        }
        try {
            SSLContext.getDefault().createSSLEngine();
        } finally {
            for (int i = 0; i < moved.size(); i++) {
                java.security.Security.insertProviderAt(moved.get(i), i + 1);
            }
        }
    }

    int port() {
        return tunnel.getLocalPort();
    }

    /** A socket factory that trusts the stand-in's certificate (for HttpsURLConnection's default). */
    SSLSocketFactory clientFactory() {
        return context.getSocketFactory();
    }

    /** Reads "CONNECT host:443 ..." and its headers, answers 200, then pipes both ways to the https server. */
    private static void connect(Socket client, int target) {
        try (Socket c = client; Socket server = new Socket(InetAddress.getLoopbackAddress(), target)) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            while (!head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                head.write(b);
            }
            OutputStream out = c.getOutputStream();
            if (!head.toString(StandardCharsets.ISO_8859_1).startsWith("CONNECT ")) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            Thread up = new Thread(() -> pipe(in, server));
            up.start();
            pipe(server.getInputStream(), c);
            up.join();
        } catch (Exception e) {
            // the app closed the connection
        }
    }

    private static void pipe(InputStream from, Socket to) {
        try {
            from.transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException e) {
            // either side closed
        }
    }

    /** A key pair and self-signed certificate for HOSTS, made once per JVM with keytool in a temp folder. */
    private static KeyStore keyStore() throws Exception {
        Path dir = Files.createTempDirectory("apistandin-tls");
        Path file = dir.resolve("standin.p12");
        StringBuilder san = new StringBuilder("SAN=");
        for (String h : HOSTS) {
            san.append(san.length() > 4 ? "," : "").append("dns:").append(h);
        }
        Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=" + HOSTS[0], "-ext", san.toString(), "-storetype", "PKCS12",
                "-keystore", file.toString(), "-storepass", new String(PASS), "-keypass", new String(PASS))
                .redirectErrorStream(true).start();
        p.getInputStream().transferTo(OutputStream.nullOutputStream());
        if (p.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(file)) {
            ks.load(in, PASS);
        }
        return ks;
    }
}
