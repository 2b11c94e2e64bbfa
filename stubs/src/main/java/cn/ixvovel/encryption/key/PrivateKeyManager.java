package cn.ixvovel.encryption.key;

import cn.ixvovel.encryption.utils.hex.HexFormat;
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;

/**
 * Stand-in for the maker's encryption library, which cannot be had here: Ed25519 through
 * BouncyCastle. A private key is the 32-byte seed as 64 hex chars; a public key is 64 hex chars.
 */
public class PrivateKeyManager {
    public static byte[] sign(byte[] message, String privateKey) {
        Ed25519Signer signer = new Ed25519Signer();
        signer.init(true, new Ed25519PrivateKeyParameters(HexFormat.hexToByte(privateKey), 0));
        signer.update(message, 0, message.length);
        return signer.generateSignature();
    }

    public static String getEncPublicKey(String privateKey) {
        Ed25519PrivateKeyParameters key = new Ed25519PrivateKeyParameters(HexFormat.hexToByte(privateKey), 0);
        return HexFormat.byteToHex(key.generatePublicKey().getEncoded());
    }
}
