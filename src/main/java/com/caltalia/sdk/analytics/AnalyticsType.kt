/*
 * Enumerates analytics event types, each carrying a snake_case name.
 */
package com.caltalia.sdk.analytics

enum class AnalyticsType(val typeName: String) {
    UserRegistration("user_registration"),
    FetchProducts("fetch_products"),
    Purchase("purchase"),
    Restore("restore"),
    BillingConnect("billing_connect"),
    LoadingCompleted("loading_completed");

    /**
     * Returns the snake_case name, such as "fetch_products", not the constant name.
     */
    override fun toString(): String {
       return typeName
    }
}
