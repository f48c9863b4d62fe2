package com.security.encryption

import android.util.Base64
import java.nio.charset.Charset
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class CipherWrapper(val transformation: String) {
    val cipher: Cipher = Cipher.getInstance(transformation)

    companion object {
        val IV_SEPARATOR = "]"
        var TRANSFORMATION_SYMMETRIC = "AES/ECB/PKCS7Padding"
        // When decrypting data, unlike ECB mode, you need to pass in an IV along with ciphertext.
        // In CBC mode the IV aka
        // Initialization Vector
        // Is concatenated with the encrypted data.
        // This is so, because the vector needs to be the same as the one that was used for Encryption.
        // We then split on the separator in order to retrieve it later on when we decrypt data.
        var TRANSFORMATION_SYMMETRIC_CBC = "AES/CBC/PKCS7Padding"
        var CONVERSION_UTF_8 = "UTF-8"
    }


    fun encryptKey(
        data: String,
        key: SecretKey?,
        useInitializationVector: Boolean = true
    ): String {
        cipher.init(Cipher.ENCRYPT_MODE, key)
        val cipherIV = if (useInitializationVector) {
            Base64.encodeToString(cipher.iv, Base64.DEFAULT).plus(IV_SEPARATOR)
        } else ""

        val dataBytes: ByteArray = data.toByteArray()
        return cipherIV.plus(
            Base64.encodeToString(
                cipher.doFinal(dataBytes),
                Base64.DEFAULT,
            )
        )
    }

    fun decryptKey(data: String, key: SecretKey?, useInitializationVector: Boolean = true): String {
        val dataToDecrypt: String
        if (useInitializationVector) {
            val splitStr = data.split(Regex(IV_SEPARATOR))
            if (splitStr.size != 2) {
                throw IllegalArgumentException(
                    "Passed data is incorrect. " +
                            "There was no IV specified with it."
                )
            }
            val IV_STRING = splitStr.get(0)
            val decodedIvSpec =
                Base64.decode(IV_STRING, Base64.DEFAULT)
            val ivParameterSpec = IvParameterSpec(decodedIvSpec)
            cipher.init(
                Cipher.DECRYPT_MODE,
                key,
                ivParameterSpec
            )
            dataToDecrypt = splitStr.get(1)
        } else {
            cipher.init(Cipher.DECRYPT_MODE, key)
            dataToDecrypt = data
        }
        val decryptedDataBytes = Base64.decode(dataToDecrypt, Base64.DEFAULT)
        val dataBytes = cipher.doFinal(decryptedDataBytes)
        return String(
            dataBytes,
            Charsets.UTF_8,
        )
    }

    /**
     * Decrypts Base64 encoded [data] with an AES key derived from the MD5 digest of [key].
     */
    fun decryptData(data: String, key: String): String {
        val dataToDecrypt = data.toByteArray(Charset.forName(CONVERSION_UTF_8))
        val decryptedDataBytesStep1 = Base64.decode(dataToDecrypt, Base64.DEFAULT)
        val keyDigest: MessageDigest =
            MessageDigest.getInstance("md5")

        val keyDigestBytes = keyDigest.digest(key.toByteArray(
            Charset.forName(CONVERSION_UTF_8)))
        val aesKeyFinal = SecretKeySpec(keyDigestBytes, "AES")
        cipher.init(Cipher.DECRYPT_MODE, aesKeyFinal)
        val decryptedDataBytesStep2 = cipher.doFinal(decryptedDataBytesStep1)
        return String(decryptedDataBytesStep2, Charset.forName(CONVERSION_UTF_8))
    }
}
