package cn.ixvovel.encryption.utils.hash;

import cn.ixvovel.encryption.utils.hash.model.HashType;
import cn.ixvovel.encryption.utils.hex.HexFormat;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the maker's encryption library, which cannot be had here: hashing to hex.
 */
public class HashUtil {
    public static byte[] GenerateHash(byte[] message, HashType hashType) {
        try {
            return MessageDigest.getInstance(hashType.getAlgorithm()).digest(message);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String GenerateHashHex(byte[] message, HashType hashType) {
        return HexFormat.byteToHex(GenerateHash(message, hashType));
    }
}
