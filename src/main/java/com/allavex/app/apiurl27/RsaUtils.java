package com.allavex.app.apiurl27;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * RSA encryption of single form values for api27, with the public key that ships with the app.
 * The matching private key stays with the server.
 */
public class RsaUtils {
    /**
     * 2048-bit RSA public key, X.509 (SubjectPublicKeyInfo) DER in Base64.
     */
    private static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAnD4vM3koVYgWLQDxmmuWF2ScabfNwuA9tigRipLHInkSySHfR+QGb8RzyoVzEYQHzgiQtZ1cc6NdCc2tYT/ioSta0Ou32oURuy6GhOSHD3AAl/tTb7cVIFaTjNcJM1kDaGD2B/0D9+ZKublx+8DQJLnGiuNGsuyMtg+t1MakXJ1CnKokEUpbGc/3GRxtrsTG5+5MfkAphM0ZYu8zjjiuWbmle2Z9mzGJAYfM7rEFafv+27hYJfhvTiNvP8Usa2+zgNteGplGwrcEChF3aN95WZwnAivxmulL2Vi6KBs59366neySmfdg/A2jmSo7ayqOHlS0Yf/ZV+M8kbxBIfGcdQIDAQAB";

    /**
     * Encrypts the UTF-8 bytes of data with RSA/ECB/PKCS1Padding and returns them in Base64 on
     * one line. A value must fit one RSA block (at most 245 bytes).
     */
    public static String encrypt(String data) throws Exception {
        PublicKey publicKey = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(PUBLIC_KEY)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }
}
