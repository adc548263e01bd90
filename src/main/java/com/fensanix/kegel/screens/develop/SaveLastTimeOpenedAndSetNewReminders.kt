/*
 * Backdates the saved last-opened time by nine days, then sets new reminders.
 */
package com.fensanix.kegel.screens.develop

/**
 * The offset 9*24*3600*1000 is 777,600,000 ms, which fits in Int before widening to Long.
 */
internal suspend fun DevelopFragment.saveLastTimeOpenedAndSetNewReminders() {
    // Nine days ago, in milliseconds
    val lastTimeOpened = System.currentTimeMillis() - 9 * 24 * 3600 * 1000
    remindersRepository.saveLastTimeOpened(lastTimeOpened)
    // Called only after the backdated time is saved.
    setNewReminders()
}
