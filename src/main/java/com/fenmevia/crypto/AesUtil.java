package com.fenmevia.crypto;

/**
 * The web path's name for AesCipher (same key size and iteration count arguments).
 */
public class AesUtil extends AesCipher {
    public AesUtil(int keySize, int iterationCount) {
        super(keySize, iterationCount);
    }
}
