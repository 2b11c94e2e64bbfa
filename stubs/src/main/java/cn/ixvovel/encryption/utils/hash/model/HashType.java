package cn.ixvovel.encryption.utils.hash.model;

/**
 * Stand-in for the maker's encryption library, which cannot be had here: hash algorithms.
 */
public enum HashType {
    SHA256("SHA-256");

    private final String algorithm;

    HashType(String algorithm) {
        this.algorithm = algorithm;
    }

    public String getAlgorithm() {
        return algorithm;
    }
}
