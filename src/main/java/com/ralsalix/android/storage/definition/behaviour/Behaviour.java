package com.ralsalix.android.storage.definition.behaviour;

/**
 * One rule of a definition: which events count (code), in which time window (duration*) and how
 * many of them (frequency*). Dates are epoch milliseconds.
 */
public class Behaviour {
    /**
     * Stored as JSON keyed by these field names. Renaming a field makes old rows read it back as 0
     * or null.
     */
    private String code;
    private int ordinalNum;
    private EDurationOperator durationOperator;
    private EDateTimeUnit durationUnit;
    private int durationValue;
    private long durationMinDate;
    private long durationMaxDate;
    private EFrequencyOperator frequencyOperator;
    private int frequencyMin;
    private int frequencyMax;
    private int frequencyValue;

    public String getCode() {
        return code;
    }

    public int getOrdinalNum() {
        return ordinalNum;
    }

    public EDurationOperator getDurationOperator() {
        return durationOperator;
    }

    public EDateTimeUnit getDurationUnit() {
        return durationUnit;
    }

    public int getDurationValue() {
        return durationValue;
    }

    public long getDurationMinDate() {
        return durationMinDate;
    }

    public long getDurationMaxDate() {
        return durationMaxDate;
    }

    public EFrequencyOperator getFrequencyOperator() {
        return frequencyOperator;
    }

    public int getFrequencyMin() {
        return frequencyMin;
    }

    public int getFrequencyMax() {
        return frequencyMax;
    }

    public int getFrequencyValue() {
        return frequencyValue;
    }
}
