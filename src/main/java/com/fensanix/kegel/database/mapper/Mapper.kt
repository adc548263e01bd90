/*
 * Generic two-way conversion between a stored type T and a domain type R.
 */
package com.fensanix.kegel.database.mapper

interface Mapper<T, R> {
    fun toDomain(data: T): R
    fun fromDomain(data: R): T
}
