package com.tm.objects

/**
 * Outcome of a login request by phone: a code was sent by SMS or by email, or it failed.
 */
enum class SmsLoginResult {
    SmsSent,
    EmailSent,
    /**
     * Error covers every failure and carries no reason.
     */
    Error
}
