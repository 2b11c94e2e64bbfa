package cn.ixvovel.encryption.key;

import cn.ixvovel.encryption.utils.hash.HashUtil;
import cn.ixvovel.encryption.utils.hash.model.HashType;
import cn.ixvovel.encryption.utils.hex.HexFormat;
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;

import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * Stand-in for the maker's encryption library, which cannot be had here. An address is "did:bid:"
 * and the hex of the last 20 bytes of the SHA-256 of the raw Ed25519 public key.
 */
public class PublicKeyManager {
    private static final String ADDRESS_PREFIX = "did:bid:";
    private static final Pattern ADDRESS_PATTERN = Pattern.compile("^did:bid:[0-9a-f]{40}$");

    public static boolean isAddressValid(String address) {
        return address != null && ADDRESS_PATTERN.matcher(address).matches();
    }

    public static String getEncAddress(String publicKey) {
        byte[] hash = HashUtil.GenerateHash(HexFormat.hexToByte(publicKey), HashType.SHA256);
        return ADDRESS_PREFIX + HexFormat.byteToHex(Arrays.copyOfRange(hash, hash.length - 20, hash.length));
    }

    public static boolean verify(byte[] message, byte[] signature, String publicKey) {
        try {
            Ed25519Signer verifier = new Ed25519Signer();
            verifier.init(false, new Ed25519PublicKeyParameters(HexFormat.hexToByte(publicKey), 0));
            verifier.update(message, 0, message.length);
            return verifier.verifySignature(signature);
        } catch (RuntimeException e) {
            return false;
        }
    }
}
