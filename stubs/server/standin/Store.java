/*
 * The HealthServer stand-in's in-memory store: the users and their sign-in tokens, and one JSON
 * document per data file in stubs/data (NAME.json), which the modules read and change.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import javax.crypto.Cipher;

public class Store {
    private final File dir;
    private final Map<String, JsonElement> docs = new HashMap<String, JsonElement>();
    private final Map<String, String> tokens = new HashMap<String, String>();
    private final Properties keys = new Properties();

    public Store(File dir) throws IOException {
        this.dir = dir;
        InputStream in = new FileInputStream(new File(dir, "server-key.properties"));
        keys.load(in);
        in.close();
    }

    public static File dataDir() {
        return new File(System.getProperty("standin.data", "stubs/data"));
    }

    /** The server's public key, for RsaUtils.PUBLIC_KEY. */
    public String publicKey() {
        return keys.getProperty("public");
    }

    /** The data file NAME.json, read on first use; changes stay in memory. */
    public synchronized JsonElement doc(String name) {
        JsonElement d = docs.get(name);
        if (d == null) {
            try {
                d = JsonParser.parseString(new String(
                        java.nio.file.Files.readAllBytes(new File(dir, name + ".json").toPath()),
                        StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException("no data file " + name + ".json", e);
            }
            docs.put(name, d);
        }
        return d;
    }

    /** The user with this account, or null. Users live in users.json, keyed by account. */
    public synchronized JsonObject user(String account) {
        JsonObject users = doc("users").getAsJsonObject();
        return account != null && users.has(account) ? users.getAsJsonObject(account) : null;
    }

    public synchronized String newToken(String account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account);
        return token;
    }

    public synchronized JsonObject userForToken(String token) {
        return token == null ? null : user(tokens.get(token));
    }

    public synchronized void dropToken(String token) {
        tokens.remove(token);
    }

    /** Decrypts the app's RSA password field and drops its 32-character random prefix. */
    public String decryptPassword(String field) throws Exception {
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(
                new PKCS8EncodedKeySpec(Base64.getDecoder().decode(keys.getProperty("private"))));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        String plain = new String(cipher.doFinal(Base64.getMimeDecoder().decode(field)), StandardCharsets.UTF_8);
        return plain.substring(32);
    }

    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
