package com.ralsalix.android.storage.database;

import androidx.room.TypeConverter;

import com.ralsalix.android.storage.definition.behaviour.Behaviour;
import com.ralsalix.android.storage.definition.behaviour.EBehaviourOperator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Lists are stored as JSON text; a null list is stored as NULL and read back as null.
 */
public class DatabaseConverter {
    /**
     * One shared instance; Gson is thread-safe, so concurrent Room calls can use it.
     */
    private static final Gson gson = new Gson();

    @TypeConverter
    public static String BehaviourListToJson(List<Behaviour> behaviours) {
        return behaviours == null ? null : gson.toJson(behaviours);
    }

    @TypeConverter
    public static List<Behaviour> JsonToBehaviourList(String json) {
        // The anonymous TypeToken subclass keeps the element type that erasure would drop.
        // Behaviour fields are read back by their JSON names.
        return gson.fromJson(json, new TypeToken<List<Behaviour>>() {}.getType());
    }

    @TypeConverter
    public static String BehaviourOperatorListToJson(List<EBehaviourOperator> operators) {
        // Enums are written by name, so a renamed constant reads back from old rows as null.
        return operators == null ? null : gson.toJson(operators);
    }

    @TypeConverter
    public static List<EBehaviourOperator> JsonToBehaviourOperatorList(String json) {
        return gson.fromJson(json, new TypeToken<List<EBehaviourOperator>>() {}.getType());
    }
}
