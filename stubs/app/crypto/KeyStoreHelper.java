// Stand-in for Scytale's key store helper (renamed), only the members this app calls: the platform key store, or a file key store
// where the host has none.
package app.crypto;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import androidx.appcompat.widget.s_2;

// Stand-in for Scytale's Store (renamed), only the members this app calls. The file key store keeps
// secret keys in a small file of its own (the platform types refuse entries without a password).
public class KeyStoreHelper {

    public File keyStoreFile;
    public char[] keyStorePassword;

    public KeyStoreHelper(Context context) {
        keyStoreFile = new File(context.getFilesDir(), "keystore");
        keyStorePassword = "keystore".toCharArray();
    }

    public KeyStore getFileKeyStore() throws KeyStoreException, CertificateException, IOException, NoSuchAlgorithmException {
        KeyStore keyStore = new KeyStore(new FileStoreSpi(), null, "file") {
        };
        if (keyStoreFile.exists()) {
            try (InputStream in = new FileInputStream(keyStoreFile)) {
                keyStore.load(in, keyStorePassword);
            }
        } else {
            keyStore.load(null, keyStorePassword);
        }
        return keyStore;
    }

    /** The platform store; where the platform has none (the JVM host), the file store does its work, as on a device. */
    public KeyStore getAndroidKeyStore() throws KeyStoreException, CertificateException, IOException, NoSuchAlgorithmException {
        if (java.security.Security.getProvider("AndroidKeyStore") == null) {
            return getFileKeyStore();
        }
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        return keyStore;
    }

    public static boolean hasKey(KeyStore keyStore) throws KeyStoreException {
        return keyStore.isKeyEntry("onlineenc");
    }

    public void handleError(Exception e) {
        e.printStackTrace();
    }

    /**
     * The key comes from the default provider and is kept in no store, whereas a platform key
     * store key stays under its alias.
     */
    public static SecretKey generateKey(s_2 props) throws NoSuchAlgorithmException {
        KeyGenerator generator = KeyGenerator.getInstance((String) props.e);
        generator.init(props.b);
        return generator.generateKey();
    }

    public static AlgorithmParameterSpec buildParameterSpec(s_2 props) {
        return new KeyGenParameterSpec.Builder((String) props.c, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setKeySize(props.b)
                .setBlockModes((String) props.f)
                .setEncryptionPaddings((String) props.g_3)
                .build();
    }

    static final class FileStoreSpi extends KeyStoreSpi {
        private final Map<String, SecretKey> keys = new HashMap<>();

        @Override
        public Key engineGetKey(String alias, char[] password) {
            return keys.get(alias);
        }

        @Override
        public void engineSetEntry(String alias, KeyStore.Entry entry, KeyStore.ProtectionParameter protParam) throws KeyStoreException {
            if (!(entry instanceof KeyStore.SecretKeyEntry)) {
                throw new KeyStoreException("only secret keys are kept");
            }
            keys.put(alias, ((KeyStore.SecretKeyEntry) entry).getSecretKey());
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
            if (!(key instanceof SecretKey)) {
                throw new KeyStoreException("only secret keys are kept");
            }
            keys.put(alias, (SecretKey) key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("not supported");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            throw new KeyStoreException("not supported");
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // Gives the current time rather than when the entry was made, as KeyStore's contract
            // asks.
            return keys.containsKey(alias) ? new Date() : null;
        }

        @Override
        public void engineDeleteEntry(String alias) {
            keys.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(keys.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return keys.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return keys.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return keys.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) throws IOException {
            DataOutputStream out = new DataOutputStream(stream);
            out.writeInt(keys.size());
            for (Map.Entry<String, SecretKey> entry : keys.entrySet()) {
                out.writeUTF(entry.getKey());
                out.writeUTF(entry.getValue().getAlgorithm());
                byte[] encoded = entry.getValue().getEncoded();
                out.writeInt(encoded.length);
                out.write(encoded);
            }
            out.flush();
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) throws IOException {
            keys.clear();
            if (stream == null) {
                return;
            }
            DataInputStream in = new DataInputStream(stream);
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String alias = in.readUTF();
                String algorithm = in.readUTF();
                byte[] encoded = new byte[in.readInt()];
                in.readFully(encoded);
                keys.put(alias, new SecretKeySpec(encoded, algorithm));
            }
        }
    }
}
