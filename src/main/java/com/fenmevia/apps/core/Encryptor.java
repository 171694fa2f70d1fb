/*
 * Encrypts and decrypts files and strings with AES under a key that a caller sets first through
 * one of the config overloads, either raw bytes or a SHA-256 digest of a passphrase. File work
 * goes through crypt, which streams the source in chunks of BLOCK_SIZE bytes and runs each chunk
 * through its own doFinal call, so each chunk is encrypted on its own. encryptFile and decryptFile
 * set BLOCK_SIZE just before calling crypt, and the two sizes must stay paired for a file written
 * here to read back. The string methods process the whole input in one call.
 */
package com.fenmevia.apps.core;

import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.idcs.commons.StreamUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Encryptor
{
    private byte[] key = null;
    /**
     * Read by crypt as the chunk size; it is shared state that encryptFile and decryptFile
     * overwrite before each run.
     */
    private int BLOCK_SIZE = 1024;
    private byte[] iv = null;


    public void config(byte[] key)
    {
        this.key = key;
    }

    public void config(String p)
    {
        this.key = "12345678901234567890123456789012".getBytes();
        MessageDigest digest;
        try
        {
            digest = MessageDigest.getInstance("SHA-256");
        }
        catch(NoSuchAlgorithmException e)
        {
            try
            {
                digest = MessageDigest.getInstance("SHA-256");
            }
            catch(NoSuchAlgorithmException e2)
            {
                try
                {
                    digest = MessageDigest.getInstance("SHA-256");
                }
                catch(NoSuchAlgorithmException e3)
                {
                    e3.printStackTrace();
                    return;
                }
            }
        }
        try
        {
            final byte[] hashbytes = digest.digest(p.getBytes());
            System.out.println("key len: " + hashbytes.length);
            int keyLen = 16;
            if(hashbytes.length < 32)
                keyLen = 16;
            else
                keyLen = 32;
            // SHA-256 always yields 32 bytes, so keyLen becomes 32 and the whole digest is used as
            // a 256-bit AES key.
            this.key = copyOfRange(hashbytes,0,keyLen);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Returns to - from bytes starting at from; if the range runs past the end of original the
     * tail stays zero, e.g. a 20-byte array with from 0 and to 32 gives 20 copied bytes then 12
     * zeros. A negative length throws.
     */
    public static byte[] copyOfRange(byte[] original, int from, int to)
    {
        int newLength = to - from;
        if (newLength < 0)
            throw new IllegalArgumentException(from + " > " + to);
        byte[] copy = new byte[newLength];
        System.arraycopy(original, from, copy, 0,
                Math.min(original.length - from, newLength));
        return copy;
    }


    public void encryptFile(String filepath, String newFilePath)
    {
        this.BLOCK_SIZE = 1024;
        crypt(filepath, newFilePath, Cipher.ENCRYPT_MODE);
    }

    public void decryptFile(String filepath, String newFilePath)
    {
        // The code relies on each full 1024-byte plaintext chunk coming out of encryption as 1040
        // bytes, so reading 1040 here lines decryption up with the encrypted chunk boundaries;
        // e.g. a 2500-byte file is read as 1024, 1024 and 452 bytes and each encrypted chunk is
        // read back whole.
        this.BLOCK_SIZE = 1024 + 16;
        crypt(filepath, newFilePath, Cipher.DECRYPT_MODE);
    }

    private void crypt(String filepath, String encFilepath, int mode)
    {

        File f = new File(filepath);
        File f2 = new File(encFilepath);
        // A missing source returns silently without creating the output file.
        if (!f.exists())
        {
            return;
        }

        if (f2.exists())
            f2.delete();


        InputStream in = null;
        OutputStream out = null;
        try
        {
            f2.createNewFile();

            byte[] data = new byte[BLOCK_SIZE];
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(mode, keySpec);

            in = new FileInputStream (new File (filepath));
            out = new FileOutputStream (new File (encFilepath));
            while (true) {
                int read = in.read (data);
                if (read == -1) {
                    break;
                }
                // Only the bytes actually read are passed, so a short final chunk does not carry
                // leftover buffer contents.
                out.write(cipher.doFinal(data, 0, read));
            }

            in.close();
            out.flush();
            out.close();
        }
        catch (Exception e)
        {
            // On any failure the streams are closed and the partial output file is removed.
            HandyLogger.error(e);
            StreamUtils.close(in, out);
            f2.delete();
        }
    }

    public byte[] encryptString(String textData)
    {
        try
        {
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            return cipher.doFinal(textData.getBytes());

        }
        catch (Exception e)
        {
            // Any failure is logged and the caller gets null instead of an exception.
            HandyLogger.error(e);
            return null;
        }
    }

    public String decryptString(byte[] data)
    {
        this.BLOCK_SIZE = 1024;
        try
        {
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] res = cipher.doFinal(data, 0, data.length);
            return new String(res);

        }
        catch (Exception e)
        {
            HandyLogger.error(e);
            return null;
        }
    }

}
