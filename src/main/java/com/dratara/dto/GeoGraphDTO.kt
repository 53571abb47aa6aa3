package com.dratara.dto

/**
 * One service area picked on the map: its address text and coordinates, built on the device.
 */
class GeoGraphDTO {
    var name: String? = null
    var latitude: String? = null
    var longitude: String? = null
}
