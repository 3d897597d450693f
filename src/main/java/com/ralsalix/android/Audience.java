/*
 * Works out which stored audience definitions a user currently matches by checking recorded event
 * timestamps against each definition's ordered behaviours, then compares matched codes between two
 * runs to find audiences entered and left. getMatchDefinitions groups events by definition id. For
 * each behaviour it gathers the timestamps of events with that behaviour's code, narrows them to a
 * time window with matchDuration, and tests the remaining count with matchFrequency. Behaviour
 * results are chained left to right through AND/OR operators with no precedence.
 * getEnterAndExitDefinitionIds then compares previous and new codes, keeping only definitions with
 * debug enabled.
 */
package com.ralsalix.android;

import com.ralsalix.android.storage.definition.Definition;
import com.ralsalix.android.storage.definition.EDefinitionType;
import com.ralsalix.android.storage.definition.behaviour.Behaviour;
import com.ralsalix.android.storage.definition.behaviour.EBehaviourOperator;
import com.ralsalix.android.storage.definition.behaviour.EDateTimeUnit;
import com.ralsalix.android.storage.event.Event;
import com.ralsalix.android.structs.EnterAndExitDefinitionIds;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.IntStream;

import static java.util.Collections.emptyList;
import static java.util.stream.Collectors.toList;

public class Audience {

    /**
     * Returns the epoch-millis instant that lies value units before now; an unit outside the four
     * cases leaves the current time unchanged.
     */
    private static long subtractDate(EDateTimeUnit unit, int value) {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        // Forces the offset to be zero or negative, so 3 becomes -3 and -3 stays -3; both mean
        // three units in the past.
        int calculatedValue = value >= 0 ? -value : value;

        switch (unit) {
            case HOURS:
                calendar.add(Calendar.HOUR, calculatedValue);
                break;
            case DAYS:
                calendar.add(Calendar.DAY_OF_MONTH, calculatedValue);
                break;
            case WEEKS:
                calendar.add(Calendar.WEEK_OF_MONTH, calculatedValue);
                break;
            case MONTHS:
                calendar.add(Calendar.MONTH, calculatedValue);
                break;
            default:
        }

        return calendar.getTimeInMillis();
    }

    /**
     * Keeps timestamps inside the behaviour's time window, with every bound exclusive. A null
     * operator, or LAST without a unit, yields an empty list, which makes the behaviour fail in
     * the caller. ALL hands back the same list instance.
     */
    private static List<Long> matchDuration(Behaviour behaviour, List<Long> timestamps) {
        if (behaviour.getDurationOperator() == null) {
            return emptyList();
        }

        switch (behaviour.getDurationOperator()) {
            case ALL:
                return timestamps;

            case LAST:
                if (behaviour.getDurationUnit() == null) {
                    return emptyList();
                }

                long date = Audience.subtractDate(behaviour.getDurationUnit(), behaviour.getDurationValue());
                // Example: LAST with 2 DAYS keeps only timestamps strictly later than now minus
                // two days.
                return timestamps.stream().filter((Long timestamp) -> timestamp > date).collect(toList());

            case AFTER:
                return timestamps.stream().filter((Long timestamp) -> timestamp > behaviour.getDurationMinDate()).collect(toList());

            case BEFORE:
                return timestamps.stream().filter((Long timestamp) -> timestamp < behaviour.getDurationMaxDate()).collect(toList());

            // A timestamp exactly equal to the min or max date is dropped.
            case BETWEEN:
                return timestamps.stream()
                        .filter((Long timestamp) ->
                                timestamp > behaviour.getDurationMinDate() && timestamp < behaviour.getDurationMaxDate()
                        ).collect(toList());

            default:
                return emptyList();
        }
    }

    /**
     * Tests the number of timestamps left after the window filter. A bound of zero counts as unset
     * and fails the match, so AT_MOST 0 never matches. NOT_DEFINED accepts any count.
     */
    private static boolean matchFrequency(Behaviour behaviour, List<Long> timestamps) {
        if (behaviour.getFrequencyOperator() == null) {
            return false;
        }

        switch (behaviour.getFrequencyOperator()) {
            case BETWEEN:
                // Example: min 2 and max 5 accepts counts 2 through 5 inclusive; count 6 fails.
                if (
                        behaviour.getFrequencyMin() == 0 ||
                            behaviour.getFrequencyMax() == 0 ||
                            timestamps.size() < behaviour.getFrequencyMin() ||
                            timestamps.size() > behaviour.getFrequencyMax()
                ) {
                    return false;
                }

                return true;

            case AT_LEAST:
                if (behaviour.getFrequencyMin() == 0) {
                    return false;
                }

                return timestamps.size() >= behaviour.getFrequencyMin();

            case AT_MOST:
                if (behaviour.getFrequencyMax() == 0) {
                    return false;
                }

                return timestamps.size() <= behaviour.getFrequencyMax();

            case EXACTLY:
                if (behaviour.getFrequencyValue() == 0) {
                    return false;
                }

                return timestamps.size() == behaviour.getFrequencyValue();

            case NOT_DEFINED:
                return true;

            default:
                return false;
        }
    }

    /**
     * Returns the codes, not the def ids, of the definitions that match. Events are linked to a
     * definition through getDefId.
     */
    public static List<String> getMatchDefinitions(List<Event> eventBehaviourList, List<Definition> userDefinitionList) {
        return userDefinitionList.stream().filter((Definition definition) -> {
            List<Event> definitionEvents = eventBehaviourList.stream().filter((Event behaviour) -> behaviour.getDefId().equals(definition.getDefId())).collect(toList());
            if (definitionEvents.isEmpty()) {
                return false;
            }

            // There must be exactly one operator between each adjacent pair of behaviours, so
            // three behaviours need two operators. A definition with no behaviours is rejected
            // here as well.
            if (definition.getBehaviourOperators().size() != definition.getBehaviours().size() - 1) {
                return false;
            }

            // Holds the running result of the behaviour chain so the forEach lambda can update it.
            AtomicReference<Boolean> definitionIsOk = new AtomicReference<>(true);
            // CURRENT_PAGE definitions match as soon as at least one event exists for them; their
            // behaviours are never evaluated.
            if (definition.getType() == EDefinitionType.CURRENT_PAGE) {
                return definitionIsOk.get();
            }

            // Behaviours are put in ordinal order, so operator i-1 joins sorted behaviour i-1 to
            // behaviour i.
            List<Behaviour> filteredBehaviour = definition.getBehaviours().stream().sorted(Comparator.comparingInt(Behaviour::getOrdinalNum)).collect(toList());
            IntStream.range(0, filteredBehaviour.size()).forEach((int i) -> {
                Behaviour behaviour = filteredBehaviour.get(i);
                // The first behaviour is treated as AND against the initial true, so the result
                // becomes its own outcome.
                EBehaviourOperator operator = i > 0 && definition.getBehaviourOperators().size() > 0
                        ? definition.getBehaviourOperators().get(i - 1)
                        : EBehaviourOperator.AND;

                // true OR x stays true and false AND x stays false without evaluating x; in every
                // other case the result is replaced by this behaviour's outcome. Example: for A
                // AND B OR C with A true, B false and C true, the result goes true, false, true.
                if (definitionIsOk.get() && operator == EBehaviourOperator.OR) {
                    return;
                }

                if (!definitionIsOk.get() && operator == EBehaviourOperator.AND) {
                    return;
                }

                // Timestamps from every event of this definition with a matching behaviour code
                // are concatenated.
                List<Long> timestamps = new ArrayList<>();
                definitionEvents.forEach((Event value) -> {
                    if (value.getBehaviourCode().equals(behaviour.getCode())) {
                        timestamps.addAll(value.getTimestamps());
                    }
                });

                List<Long> matchedDuration = Audience.matchDuration(behaviour, timestamps);
                boolean matchedFrequency = Audience.matchFrequency(behaviour, matchedDuration);

                // A behaviour passes only with at least one raw timestamp, a frequency match and
                // at least one timestamp inside the window. NOT_DEFINED therefore still needs one
                // timestamp inside the window.
                definitionIsOk.set(
                        timestamps.size() > 0 &&
                        matchedFrequency &&
                        matchedDuration.size() > 0
                );
            });

            return definitionIsOk.get();
        }).map(item -> item.getCode()).collect(toList());
    }

    /**
     * Among definitions with this code, the lowest revision is picked, because the sort is
     * ascending and findFirst takes the head. An unknown code gives false.
     */
    private static boolean isDefinitionDebugEnabled(String definitionId, List<Definition> definitions) {
        Optional<Definition> filteredDefinition = definitions.stream()
                .filter(definition -> definition.getCode().equals(definitionId))
                .sorted(Comparator.comparingInt(Definition::getRevision)).findFirst();

        return filteredDefinition.isPresent() && filteredDefinition.get().isDebugEnabled();
    }

    /**
     * Enter codes are those in the new list but not the previous one; exit codes are the reverse.
     * Both lists are then limited to debug-enabled definitions. Example: previous [a,b] and new
     * [b,c] give enter [c] and exit [a]. Duplicates in the input lists are kept.
     */
    public static EnterAndExitDefinitionIds getEnterAndExitDefinitionIds(List<String> previousDefinitionIds, List<String> newDefinitionIds, List<Definition> operationalDefinitions) {
        List<String> enterDefinitionIds = newDefinitionIds.stream()
                .filter(definitionId -> !previousDefinitionIds.contains(definitionId) && isDefinitionDebugEnabled(definitionId, operationalDefinitions))
                .collect(toList());
        List<String> exitDefinitionIds = previousDefinitionIds.stream()
                .filter(definitionId -> !newDefinitionIds.contains(definitionId) && isDefinitionDebugEnabled(definitionId, operationalDefinitions))
                .collect(toList());
        return new EnterAndExitDefinitionIds(enterDefinitionIds, exitDefinitionIds);
    }

}
