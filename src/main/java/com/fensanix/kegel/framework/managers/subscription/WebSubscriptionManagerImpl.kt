/*
 * Asks the billing backend for the user's web subscription and keeps its URL in storage. Each
 * request sends the user ID together with a signature. The signature is built from a JSON body
 * naming the user and version 2, wrapped in the salt on both sides. That text is HMAC-SHA512
 * signed with the private key, hex-encoded and then Base64-encoded. checkIfHaveSubscription only
 * returns the URL, while updateSubscriptionState writes it to the storage that the subscription
 * property reads.
 */
package com.fensanix.kegel.framework.managers.subscription

import android.util.Base64
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.framework.managers.billing.UserPurchaseManager
import com.fensanix.kegel.framework.repository.api.BillingNetworkDataSource
import com.fensanix.kegel.framework.storage.Storage
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import com.github.michaelbull.result.onSuccess
import java.nio.charset.Charset
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class WebSubscriptionManagerImpl(
    private val storage: Storage,
    private val dataSource: BillingNetworkDataSource,
    private val userPurchaseManager: UserPurchaseManager
) : WebSubscriptionManager {

    /**
     * Added to both ends of the request body before it is signed.
     */
    private val salt = "SALT_PLACEHOLDER"
    private val privateKey = "PRIVATE_KEY_PLACEHOLDER"

    override val subscription: String?
        get() = storage.webSubscription

    /**
     * Returns the URL, which may be null, or the data source's failure, and leaves storage
     * untouched.
     */
    override suspend fun checkIfHaveSubscription(): Result<String?, Failure> {
        val userId = userPurchaseManager.getUserId()
        val signature = generateSignature()
        return dataSource.getSubscriptionStatus(userId, signature = signature).map { it.url }
    }

    override suspend fun updateSubscriptionState() {
        val userId = userPurchaseManager.getUserId()
        val signature = generateSignature()
        // On failure the previously stored URL stays as it was.
        dataSource.getSubscriptionStatus(userId, signature = signature).onSuccess {
            storage.webSubscription = it.url
        }
    }

    override suspend fun clearSubscriptionState() {
        storage.webSubscription = null
    }

    private fun generateSignature(): String {
       return encode(privateKey,salt + generateBodyForGetBillingCenterUrl() + salt)
    }

    // HMAC-SHA512 of the value, hex-encoded and then Base64-encoded without line wrapping.
    private fun encode(key: String, value: String): String {
        val sha512Hmac = Mac.getInstance("HmacSHA512")

        val secretKey = SecretKeySpec(
            key.toByteArray(Charset.forName("UTF-8")),
            "HmacSHA512"
        )
        sha512Hmac.init(secretKey)
        return Base64.encodeToString(
            sha512Hmac.doFinal(value.toByteArray()).toHex().toByteArray(),
            Base64.NO_WRAP
        )
    }

    /**
     * Gives two lowercase hex digits per byte, so the 64-byte HMAC becomes 128 characters and then
     * 172 after Base64.
     */
    private fun ByteArray.toHex(): String = joinToString(separator = "") { eachByte -> "%02x".format(eachByte) }

    private fun generateBodyForGetBillingCenterUrl(): String {
        // getUserId is called again here, apart from the ID passed beside the signature.
        return "{\"user_id\": \"${userPurchaseManager.getUserId()}\", \"version\": 2}"
    }
}
