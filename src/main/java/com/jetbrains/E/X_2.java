/*
 * Holds fourteen UUID constants that the static initializer fills once, when the class loads, by
 * DES-decrypting length-prefixed records and parsing each result. A static flag with a getter, a
 * setter and a negated getter sits beside them. The initializer derives the key from a seed,
 * decrypts each record, turns the bytes into text with the custom UTF-8 decoder and hands any
 * failure to the unchecked rethrow helper.
 */
package com.jetbrains.E;

import guard.errors.GuardException;

import com.intellij.ide.codec.stream.HashNodeImpl;

import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class X_2 {
  /**
   * Assigned in index order from the decoded array, uuid0 from entry 0 through uuid13 from entry
   * 13.
   */
  public static UUID uuid0;
  public static UUID uuid1;
  public static UUID uuid2;
  public static UUID uuid3;
  public static UUID uuid4;
  public static UUID uuid5;
  public static UUID uuid6;
  public static UUID uuid7;
  public static UUID uuid8;
  public static UUID uuid9;
  public static UUID uuid10;
  public static UUID uuid11;
  public static UUID uuid12;
  public static UUID uuid13;

  private static boolean suppressed;

  public static void setSuppressed(boolean value) {
    suppressed = value;
  }

  public static boolean isSuppressed() {
    return suppressed;
  }

  /**
   * Returns the negation of the stored flag.
   */
  public static boolean isNotSuppressed() {
    boolean value = isSuppressed();
    try {
      return !value;
    } catch (GuardException e) {
      throw requireException(e);
    }
  }

  private static GuardException requireException(GuardException exception) {
    return exception;
  }

  // Decrypts the identifier strings with a DES key derived from a seed and parses them as UUIDs.
  static {
    try {
      long seed = HashNodeImpl.of(-1392791400767877735L, 2215414451614960754L, null).nextValue(269639462104213L) ^ 0x5ce537a5f2d0L;

      if (isSuppressed()) {
        setSuppressed(true);
      }

      Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
      byte[] keyBytes = new byte[8];

      // Splits the 64-bit seed big-endian: step i shifts left by 8*i and keeps the top byte, so
      // seed 0x0102030405060708 gives key bytes 01 through 08.
      for (int i = 0; i < 8; i++) {
        keyBytes[i] = (byte)(seed << i * 8 >>> 56);
      }

      SecretKey key = keyFactory.generateSecret(new DESKeySpec(keyBytes));

      // The IV is all zero, and each doFinal call returns the cipher to this initialized state, so
      // every record decrypts on its own.
      cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(new byte[8]));

      int idx = 0;
      String[] decoded = new String[14];
      String data = "";
      int dataLength = "".length();
      char c = '(';
      int pos = -1;

      // The first record's length is the initial c. After each record, pos lands on a char that
      // gives the next record's length, and the ++pos at the top of the loop steps past it.
      // ISO-8859-1 turns each char into exactly one byte.
      while (true) {
        ++pos;
        decoded[idx++] = decodeUtf8(cipher.doFinal(data
                                                     .substring(pos, pos + c)
                                                     .getBytes("ISO-8859-1"))).intern();

        if ((pos += c) >= dataLength) {
          break;
        }

        c = data.charAt(pos);
      }

      // A second block in the same format keeps filling the array from the current idx.
      data = "";
      dataLength = "".length();
      c = '(';
      pos = -1;

      while (true) {
        ++pos;
        decoded[idx++] = decodeUtf8(cipher.doFinal(data
                                                     .substring(pos, pos + c)
                                                     .getBytes("ISO-8859-1"))).intern();

        if ((pos += c) >= dataLength) {
          break;
        }

        c = data.charAt(pos);
      }

      uuid0 = UUID.fromString(decoded[0]);
      uuid1 = UUID.fromString(decoded[1]);
      uuid2 = UUID.fromString(decoded[2]);
      uuid3 = UUID.fromString(decoded[3]);
      uuid4 = UUID.fromString(decoded[4]);
      uuid5 = UUID.fromString(decoded[5]);
      uuid6 = UUID.fromString(decoded[6]);
      uuid7 = UUID.fromString(decoded[7]);
      uuid8 = UUID.fromString(decoded[8]);
      uuid9 = UUID.fromString(decoded[9]);
      uuid10 = UUID.fromString(decoded[10]);
      uuid11 = UUID.fromString(decoded[11]);
      uuid12 = UUID.fromString(decoded[12]);
      uuid13 = UUID.fromString(decoded[13]);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Bytes below 192 are copied as they are. Leads 192–223 join 5 bits with the next byte's low 6,
   * so C3 A9 becomes 233. Higher leads join 4+6+6 bits only when two bytes follow, and are
   * otherwise dropped.
   */
  private static String decodeUtf8(byte[] bytes) {
    int count = 0;
    int len = bytes.length;
    char[] arr = new char[len];

    for (int n = 0; n < len; ++n) {
      int c;

      if ((c = 255 & bytes[n]) < 192) {
        arr[count++] = (char)c;
      } else if (c < 224) {
        char ch2 = (char)(((char)(c & 31)) << 6);
        ++n;
        arr[count++] = (char)(ch2 | (char)(bytes[n] & 63));
      } else if (n < len - 2) {
        char ch2 = (char)(((char)(c & 15)) << 12);
        ++n;
        ch2 = (char)(ch2 | (char)(bytes[n] & 63) << 6);
        ++n;
        arr[count++] = (char)(ch2 | (char)(bytes[n] & 63));
      }
    }

    return new String(arr, 0, count);
  }

  /**
   * The cast to T is erased, so any Throwable escapes without being declared. The return type lets
   * callers write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
    throw (T)(exception);
  }
}
