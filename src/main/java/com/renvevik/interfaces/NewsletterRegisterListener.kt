/*
 * Contract for recording a newsletter registration and checking whether one is recorded.
 */
package com.renvevik.interfaces

interface NewsletterRegisterListener {
    fun setNewsletterRegister()
    fun isNewsletterRegistered(): Boolean
}
