package com.renvevik.activities;

/**
 * Declares one method that receives a LoginActivity for injection.
 */
public interface LoginActivity_GeneratedInjector {
    void injectLoginActivity(LoginActivity loginActivity);
}
