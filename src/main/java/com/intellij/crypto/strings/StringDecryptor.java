/*
 * Decrypts DES-encrypted string constants on demand. Class initialization runs in declaration
 * order: the seed is computed first, load() then decrypts a table of ciphertext entries with a key
 * taken from the seed, and cache is sized from that table. decode() mixes its arguments with the
 * seed into a 64-bit value. decryptString() uses that value both as the DES key and to pick a
 * table slot, and stores each plaintext in cache so it is decrypted only once.
 */
package com.intellij.crypto.strings;

import com.intellij.ide.codec.stream.HashNodeImpl;

public class StringDecryptor {
  /**
   * Computed once when the class loads; every key in load() and decode() is XORed with it, so it
   * must stay declared before strings.
   */
  private static final long seed = HashNodeImpl.of(-404400896059650500L, -5743825204351800827L, null)
                                               .nextValue(104723986883203L);

  /**
   * Keyed by thread id. Each value holds a cipher, a key factory and an IV, in the fixed order
   * that decryptString() casts by position.
   */
  private static final java.util.Map cipherByThread = new java.util.HashMap(13);

  private static final String[] strings = load();

  /**
   * Parallel to strings: the same slot index addresses the ciphertext and its cached plaintext.
   */
  private static final String[] cache = new String[strings.length];

  public static String decode(long context, byte index, int parameter) {
    // Shifts bind tighter than |, so the index term keeps only index's low byte, zero-extended.
    // Example: context 1 and index -1 give 0x100 | 0xFF = 0x1FF before the XOR with seed.
    long operationId = ((context << 8) | ((long)index << 56) >>> 56) ^ seed;
    return switch (parameter) {
      case 0 -> decryptString(28983, 0x35587639434c0518L ^ operationId);
      case 1 -> decryptString(21393, 0x1f56826ae58127bdL ^ operationId);
      case 2 -> decryptString(9127, 0x626e8fb64a2a578cL ^ operationId);
      case 3 -> decryptString(5513, 0x4e6d625a3fd4e1a7L ^ operationId);
      case 4 -> decryptString(25681, 0xe84fc54ad5a107bL ^ operationId);
      case 5 -> decryptString(7893, 0x2af42e5703c76af8L ^ operationId);
      case 6 -> decryptString(11529, 0x7f8022ccc1d05920L ^ operationId);
      case 7 -> decryptString(13345, 0x552b903c40e74009L ^ operationId);
      default -> throw new IllegalArgumentException(decryptString(20546, 0x4752db2ef5552465L ^ operationId) + parameter);
    };
  }

  private static String[] load() {
    String[] strings_crypto = new String[9];
    try {
      long crypto = seed ^ 0x349e1bd26988L;
      javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("DES/CBC/PKCS5Padding");
      javax.crypto.SecretKeyFactory keyFactory = javax.crypto.SecretKeyFactory.getInstance("DES");
      // Big-endian split: the first byte is the top eight bits of crypto and the last byte is the
      // bottom eight.
      byte[] decodedKeyBytes = {
        (byte) (crypto >>> 56),
        (byte) (crypto << 8 >>> 56),
        (byte) (crypto << 16 >>> 56),
        (byte) (crypto << 24 >>> 56),
        (byte) (crypto << 32 >>> 56),
        (byte) (crypto << 40 >>> 56),
        (byte) (crypto << 48 >>> 56),
        (byte) (crypto << 56 >>> 56),
      };
      // One cipher serves every chunk, because doFinal returns it to this initialized state with
      // the same zero IV.
      cipher.init(javax.crypto.Cipher.DECRYPT_MODE, keyFactory.generateSecret(new javax.crypto.spec.DESKeySpec(decodedKeyBytes)),
                  new javax.crypto.spec.IvParameterSpec(new byte[8]));

      int count = 0;

      // The first chunk has a fixed length; each following chunk is preceded by a char holding its length.
      String data = "";
      int length = data.length();
      char chunk = '\u0018';
      // pos is bumped before each read, so each chunk starts just past its length char. A 24-char
      // chunk at 0 ends at 23, its successor's length sits at 24, and that chunk starts at 25.
      int pos = -1;
      while (true) {
        pos++;
        // ISO-8859-1 turns each char 0–255 into exactly one byte, recovering the raw ciphertext.
        strings_crypto[count++] = decodeChars(cipher.doFinal(data.substring(pos, pos + chunk).getBytes("ISO-8859-1"))).intern();
        if ((pos += chunk) >= length) {
          break;
        }
        chunk = data.charAt(pos);
      }

      String data2 = "";
      int length2 = data2.length();
      char chunk2 = ' ';
      int pos2 = -1;
      while (true) {
        pos2++;
        // Continues the same count, so both loops together fill at most the nine slots of
        // strings_crypto.
        strings_crypto[count++] = decodeChars(cipher.doFinal(data2.substring(pos2, pos2 + chunk2).getBytes("ISO-8859-1"))).intern();
        if ((pos2 += chunk2) >= length2) {
          break;
        }
        chunk2 = data2.charAt(pos2);
      }
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
    return strings_crypto;
  }

  // Decodes one-, two- and three-byte sequences; bytes below 192 map directly to chars.
  private static String decodeChars(byte[] bytes) {
    int count = 0;
    int length;
    char[] chars = new char[length = bytes.length];
    for (int i = 0; i < length; i++) {
      int value;
      // Bytes 128–191 standing alone also map straight to chars. A lead byte from 224 up without
      // two bytes after it is dropped.
      if ((value = 0xff & bytes[i]) < 192) {
        chars[count++] = (char) value;
      } else if (value < 224) {
        char high = (char) ((char) (value & 0x1f) << 6);
        i++;
        // Example: 0xC3 0xA9 gives (0x03 << 6) | 0x29 = 0xE9.
        chars[count++] = (char) (high | (char) (bytes[i] & 0x3f));
      } else if (i < length - 2) {
        char high = (char) ((char) (value & 0xf) << 12);
        i++;
        char middle = (char) (high | (char) (bytes[i] & 0x3f) << 6);
        i++;
        chars[count++] = (char) (middle | (char) (bytes[i] & 0x3f));
      }
    }
    return new String(chars, 0, count);
  }

  private static String decryptString(int index, long key) {
    // Turns the caller's index into a table slot using the key's low 15 bits.
    index ^= (int) (key & 0x7FFF) ^ 9726;
    try {
      if (cache[index] == null) {
        Object[] cipherObject;
        try {
          java.lang.Long threadID = Thread.currentThread().getId();
          if ((cipherObject = ((Object[]) cipherByThread.get(threadID))) == null) {
            cipherObject = new Object[]{
              javax.crypto.Cipher.getInstance("DES/CBC/PKCS5Padding"),
              javax.crypto.SecretKeyFactory.getInstance("DES"),
              new javax.crypto.spec.IvParameterSpec(new byte[8])
            };
            cipherByThread.put(threadID, cipherObject);
          }
        } catch (Exception e) {
          // Checked lookup failures are wrapped unchecked.
          throw new RuntimeException(new String(), e);
        }

        byte[] keyBytes = {
          (byte) (key >>> 56),
          (byte) (key << 8 >>> 56),
          (byte) (key << 16 >>> 56),
          (byte) (key << 24 >>> 56),
          (byte) (key << 32 >>> 56),
          (byte) (key << 40 >>> 56),
          (byte) (key << 48 >>> 56),
          (byte) (key << 56 >>> 56),
        };
        javax.crypto.spec.DESKeySpec secretKey = new javax.crypto.spec.DESKeySpec(keyBytes);
        javax.crypto.SecretKey skey = ((javax.crypto.SecretKeyFactory) cipherObject[1]).generateSecret(secretKey);
        ((javax.crypto.Cipher) cipherObject[0]).init(javax.crypto.Cipher.DECRYPT_MODE, skey, (javax.crypto.spec.IvParameterSpec) cipherObject[2]);
        byte[] encryptionBytes = (strings[index]).getBytes("ISO-8859-1");
        cache[index] = decodeChars(((javax.crypto.Cipher) cipherObject[0]).doFinal(encryptionBytes));
      }
      return cache[index];
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The unchecked cast lets checked throwables escape unwrapped, and the declared return type
    // lets callers write throw before the call.
    throw (T) thrown;
  }
}
