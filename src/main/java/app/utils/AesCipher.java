/*
 * Turns Base64 text into a UTF-8 string by AES decryption with a fixed key. decryptString decodes
 * the Base64 with Android's Base64 class, takes the key from getAesKey and hands both to
 * decryptAes, which runs an AES/ECB/PKCS5Padding cipher in decrypt mode. decryptString prints any
 * failure and returns an empty string.
 */
package app.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher{
		public static String decryptAes(final byte[] encryptedData,final SecretKey secretKey) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {



			final Cipher decryptCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			decryptCipher.init(Cipher.DECRYPT_MODE, secretKey);

			return new String(decryptCipher.doFinal(encryptedData),"UTF-8");

		}


		public static SecretKey getAesKey(){
			// The key is the string's bytes in the platform default charset, and AES accepts only
			// 16, 24 or 32 bytes, so the byte length of this string sets the key size.
			final SecretKey key=new SecretKeySpec("AES_KEY_16_BYTES".getBytes(), "AES");
			return key;
		}

	
		public static String decryptString(String toDecrypt){
			
			try {

				final  SecretKey aesKey=AesCipher.getAesKey();
				return decryptAes(Base64.decode(toDecrypt,Base64.DEFAULT),aesKey);

			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// Reached on any exception, such as malformed Base64 or bad padding, so a caller
			// cannot tell a failure from a plaintext that was empty.
			return "";
			
		}


		
}
