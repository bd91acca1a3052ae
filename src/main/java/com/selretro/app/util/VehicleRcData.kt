/*
 * Holds one vehicle registration record as read-only strings, with dates kept unparsed, and
 * isVerified set to true unless given.
 */
package com.selretro.app.util

/**
 * As a data class, equality, hashCode, copy and toString use all sixteen properties.
 */
data class VehicleRcData(
    val rcNumber: String,
    val ownerName: String,
    val makerModel: String,
    val vehicleClass: String,
    val fuelType: String,
    val registrationDate: String,
    val vehicleAge: String,
    val fitnessUpto: String,
    val insuranceCompany: String,
    val insuranceValidUpto: String,
    val puccValidUpto: String,
    val registeringAuthority: String,
    val engineNo: String,
    val chassisNo: String,
    val status: String,
    val isVerified: Boolean = true
)
