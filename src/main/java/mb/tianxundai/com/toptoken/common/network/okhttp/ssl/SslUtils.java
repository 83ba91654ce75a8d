/*
 * Turns optional trusted certificates and an optional client key store into the SSL socket factory
 * and matching X509 trust manager that an OkHttp client takes together. createSslConfig first
 * builds the trust side, then the key side, then joins both in one TLS SSLContext and returns the
 * pair in an SslConfig. Any security or I/O failure comes out as an IllegalStateException.
 */
package mb.tianxundai.com.toptoken.common.network.okhttp.ssl;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslUtils {

    /**
     * The factory and trust manager are returned together because OkHttp's sslSocketFactory setter
     * takes both, and the manager must be the one the factory was built from.
     */
    public static class SslConfig {
        public SSLSocketFactory sslSocketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * Trusts the given certificates, or the platform's trusted CAs when certificates is null, and
     * presents the client key from the BKS store when one is given. All nulls give the platform
     * default.
     */
    public static SslConfig createSslConfig(InputStream[] certificates, InputStream bksFile, String password) {
        try {
            KeyStore trusted = null;
            if (certificates != null) {
                trusted = KeyStore.getInstance(KeyStore.getDefaultType());
                // A KeyStore must be loaded before entries can be set; load(null, null) makes it
                // an empty store.
                trusted.load(null, null);
                CertificateFactory factory = CertificateFactory.getInstance("X.509");
                for (int i = 0; i < certificates.length; i++) {
                    // Entries are named cert0, cert1 and so on by array position, so each stream
                    // gets its own alias.
                    trusted.setCertificateEntry("cert" + i, factory.generateCertificate(certificates[i]));
                }
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // With trusted still null, the factory falls back to the platform's default CA store.
            tmf.init(trusted);
            X509TrustManager trustManager = null;
            // When several X509 managers are returned, the loop keeps the last one.
            for (TrustManager manager : tmf.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) manager;
                }
            }
            if (trustManager == null) {
                throw new GeneralSecurityException("no X509TrustManager");
            }
            KeyManager[] keyManagers = null;
            if (bksFile != null) {
                // A null password loads the store without a password check.
                char[] pass = password == null ? null : password.toCharArray();
                KeyStore clientStore = KeyStore.getInstance("BKS");
                clientStore.load(bksFile, pass);
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(clientStore, pass);
                keyManagers = kmf.getKeyManagers();
            }
            SSLContext context = SSLContext.getInstance("TLS");
            // A null key manager array presents no client certificate, and a null SecureRandom
            // lets the platform pick its default.
            context.init(keyManagers, new TrustManager[]{trustManager}, null);
            SslConfig config = new SslConfig();
            config.sslSocketFactory = context.getSocketFactory();
            config.trustManager = trustManager;
            return config;
        } catch (GeneralSecurityException | IOException e) {
            // Checked exceptions are wrapped, so callers need no try block but setup errors still
            // stop the caller.
            throw new IllegalStateException(e);
        }
    }
}
