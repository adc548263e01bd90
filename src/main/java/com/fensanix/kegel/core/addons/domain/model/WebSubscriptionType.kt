/*
 * Kind of web subscription, produced from funnel states by the mapper.
 */
package com.fensanix.kegel.core.addons.domain.model

enum class WebSubscriptionType { Default, Mental }
