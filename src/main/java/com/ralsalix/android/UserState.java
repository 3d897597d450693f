/*
 * Keeps the user id and server timestamp in memory, backed by the shared-preference keys "userId"
 * and "ts". Defaults are null and 0, and every setter updates the field and then persists with
 * apply, which writes asynchronously.
 */
package com.ralsalix.android;

import android.content.SharedPreferences;

public class UserState {
    private String userId;
    private long ts;
    private final SharedPreferences sharedPreferences;

    public UserState(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
        this.userId = sharedPreferences.getString("userId", null);
        this.ts = sharedPreferences.getLong("ts", 0);
    }

    public String getUserId() {
        return this.userId;
    }

    public long getTs() {
        return this.ts;
    }

    public void setUserId(String id) {
        this.userId = id;
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        edit.putString("userId", id);
        edit.apply();
    }

    public void setTs(long timestamp) {
        this.ts = timestamp;
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        edit.putLong("ts", timestamp);
        edit.apply();
    }

    /**
     * A null timestamp throws NullPointerException after the id field is set but before anything
     * is persisted.
     */
    public void setUserState(String id, Long timestamp) {
        this.userId = id;
        this.ts = timestamp.longValue();
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        edit.putString("userId", id);
        edit.putLong("ts", timestamp.longValue());
        edit.apply();
    }

    /**
     * Clears every key in this preferences file, not only userId and ts, and leaves the in-memory
     * fields as they are.
     */
    public void resetUserState() {
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        edit.clear();
        edit.apply();
    }
}
