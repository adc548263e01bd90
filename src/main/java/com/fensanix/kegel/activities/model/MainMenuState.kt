/*
 * Names the main menu's states; Default is the only one defined.
 */
package com.fensanix.kegel.activities.model

enum class MainMenuState {
    Default
}
