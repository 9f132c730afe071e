package com.pellenex.amazertvapp

/**
 * One entry of HomeActivity's side menu. image is a drawable resource id kept as a string.
 */
class MenuModel {
    var name: String? = null
    var image: String? = null
    var isSelected: Boolean = false
}
