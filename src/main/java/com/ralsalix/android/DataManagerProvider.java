/*
 * Sends page-view events to an analytics server, mirrors the server's user state and audience data
 * in local storage, and reports the audiences the user enters or leaves. The constructor loads the
 * user id and timestamp from shared preferences and starts a background state fetch. Until that
 * fetch ends, whether it succeeds or fails, sendEventRequest queues events. The response to each
 * sent event is treated as new state: it is stored, definitions are re-matched through Audience,
 * enter/exit statistic events are posted, and the matched codes become the baseline for the next
 * comparison. initIsComplete and eventRequestQueue are shared between the caller's thread and the
 * background task and are guarded by the queue's monitor.
 */
package com.ralsalix.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.ralsalix.android.api.RequestBuilder;
import com.ralsalix.android.requests.config.ConfigResponse;
import com.ralsalix.android.requests.event.EDMPEvent;
import com.ralsalix.android.requests.event.EventRequest;
import com.ralsalix.android.requests.event.EventRequestProperties;
import com.ralsalix.android.requests.state.StateResponse;
import com.ralsalix.android.requests.statistic.EDMPStatisticEvent;
import com.ralsalix.android.requests.statistic.StatisticEventRequest;
import com.ralsalix.android.storage.Storage;
import com.ralsalix.android.storage.database.EDatabaseAction;
import com.ralsalix.android.storage.definition.Definition;
import com.ralsalix.android.storage.event.Event;
import com.ralsalix.android.structs.EnterAndExitDefinitionIds;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class DataManagerProvider {
    private final String providerId;
    /**
     * Holds events sent before init completes. Its monitor also guards initIsComplete.
     */
    private final List<EventRequestProperties> eventRequestQueue = new ArrayList();
    private final SharedPreferences sharedPreferences;
    private boolean initIsComplete = false;
    private final Storage storage;
    private UserState userState;
    private final Monitoring monitoring;
    /**
     * Stays null until getConfig succeeds; while it is null, no exclusions apply.
     */
    private ConfigResponse providerConfig;

    private String createError;

    /**
     * Matched definition codes from the last send, used as the previous side when computing
     * audience enters and exits.
     */
    private List<String> definitionsIds;

    public DataManagerProvider(Context context, String providerId, String label) {
        this.storage = new Storage(context);
        this.providerId = providerId;
        this.sharedPreferences = context.getSharedPreferences("dmp-shared-data", Context.MODE_PRIVATE);
        this.userState = new UserState(this.sharedPreferences);
        this.monitoring = new Monitoring(this.userState, label, "dmp.module.logger", null);
        // The ids are stored comma-joined by setPrevDefinitionIds and split back here.
        // Arrays.asList gives a fixed-size list, which is replaced as a whole after each send
        // rather than modified.
        this.definitionsIds = Arrays.asList(this.sharedPreferences.getString("prevDefinitionIds", "").split(","));
        this.monitoring.info("Init with providerId: " + providerId + " and userId: " + this.userState.getUserId());
        // Because the fetch starts here, events sent right after construction are queued.
        this.getDefinitionsState();
    }

    /**
     * apply writes to disk asynchronously; the in-memory preference value updates at once.
     */
    private void setPrevDefinitionIds(List<String> definitionIds) {
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        edit.putString("prevDefinitionIds", TextUtils.join(",", definitionIds));
        edit.apply();
    }

    /**
     * Returns true when any provider exclusion matches. URL_CONTAINS is case-sensitive. Exact URL
     * and category matches compare lowercased, trimmed strings, so the expression " Shop " matches
     * category "shop".
     */
    private boolean isIgnoreEvents(EventRequestProperties properties) {
        try {
            // Any failure while matching exclusions, such as a null URL, is logged and the event is
            // sent.
            return this.providerConfig != null && !this.providerConfig.getProviderExclusions().isEmpty() && this.providerConfig.getProviderExclusions().stream().anyMatch(providerExclusion -> {
                switch (providerExclusion.getType()) {
                    case URL_CONTAINS:
                        return properties.getUrl().contains(providerExclusion.getExpression());
                    case URL_EXACTLY_MATCH:
                        return properties.getUrl().toLowerCase().trim().equals(providerExclusion.getExpression().toLowerCase().trim());
                    case CATEGORY_EQUALS:
                        return properties.getCategory().toLowerCase().trim().equals(providerExclusion.getExpression().toLowerCase().trim());
                    default:
                        return false;
                }
            });
        } catch (Exception e) {
            this.monitoring.error("Provider config error " + e.getMessage());
            return false;
        }
    }

    /**
     * The providerId parameter fills the config URL. On failure the error is logged and
     * providerConfig keeps its earlier value.
     */
    private void getConfig() {
        try {
            this.monitoring.info("Start config fetching");
            RequestBuilder builder = new RequestBuilder("GET", Config.configRequestUrl);
            builder.addParameter("providerId", this.providerId);
            JsonElement res = builder.run();
            this.providerConfig = new GsonBuilder().create().fromJson(res, ConfigResponse.class);
            this.monitoring.setConfig(this.providerConfig.getProviderMonitoring());
            this.monitoring.info("End config fetching");
        } catch (Exception e) {
            this.monitoring.error(e.getMessage());
        }
    }

    /**
     * Applies a state response. First it overwrites the persisted user id and timestamp. On
     * REPLACE it wipes all definitions and events before merging, so the incoming data is not
     * deleted afterwards. Then it removes deleted definitions and the events tied to them.
     */
    private void updateUserState(JsonElement response) {
        Gson gson = new GsonBuilder().create();
        StateResponse stateResponse = gson.fromJson(response, StateResponse.class);
        this.monitoring.info("End parse send event response");
        this.userState.setUserState(stateResponse.userId, stateResponse.lastModifiedTimestamp);
        if (stateResponse.action == EDatabaseAction.REPLACE) {
            this.monitoring.info("Send event type is REPLACE");
            this.storage.removeAllDefinitions();
            this.storage.removeAllEvents();
            this.monitoring.info("Clear data is completed");
        }
        this.monitoring.info("Start storage actions");
        this.storage.mergeEvents(stateResponse.events);
        this.monitoring.info("[Storage action]: complete merge events");
        this.storage.setDefinitions(stateResponse.definitions);
        this.monitoring.info("[Storage action]: complete set definitions");
        this.storage.removeDefinitions(stateResponse.deletedDefinitionIds);
        this.monitoring.info("[Storage action]: complete remove unused definitions");
        this.monitoring.info(stateResponse.deletedDefinitionIds.toString());
        this.storage.removeEventsByDefinitions(stateResponse.deletedDefinitionIds);
        this.monitoring.info("[Storage action]: complete remove unused events");
    }

    /**
     * Runs on a background thread; events sent before it finishes are queued and replayed only
     * after state and config are loaded. If the state request fails, the queued events are not
     * sent and later events are sent directly.
     */
    private void getDefinitionsState() {
        AsyncTask.execute(() -> {
            try {
                this.monitoring.info("Start definition state fetching");
                RequestBuilder builder = new RequestBuilder("GET", Config.stateRequestUrl);
                // dmpid is sent only when a user id is stored, and ts only when it is nonzero, so
                // a first run sends neither.
                if (!(this.userState.getUserId() == null || this.userState.getUserId().isEmpty())) {
                    builder.addQuery("dmpid", this.userState.getUserId());
                }
                if (this.userState.getTs() != 0) {
                    builder.addQuery("ts", Long.toString(this.userState.getTs()));
                }
                this.monitoring.info("Start state request! userId: " + this.userState.getUserId() + ", ts: " + this.userState.getTs());
                JsonElement response = builder.run();
                this.monitoring.info("End state request! response: " + response);
                updateUserState(response);
                // Config is fetched after the state response has been applied.
                getConfig();
                // Set before the queue drains so replayed events are sent instead of re-queued; no
                // event is queued after it.
                synchronized (this.eventRequestQueue) {
                    this.initIsComplete = true;
                }
                // Each replayed event goes through sendEventRequest with the flag already set, so
                // it is checked against exclusions and sent. When several replays fail,
                // createError keeps only the last message.
                if (!this.eventRequestQueue.isEmpty()) {
                    this.monitoring.info("Run all events from queue");
                    this.eventRequestQueue.forEach(eventRequestProperties -> {
                        try {
                            sendEventRequest(eventRequestProperties);
                        } catch (IOException | InterruptedException e) {
                            e.printStackTrace();
                            this.createError = e.getMessage();
                        }
                    });
                    this.eventRequestQueue.clear();
                }
            } catch (IOException e) {
                this.createError = e.getMessage();
                this.monitoring.error(e.getMessage());
                getConfig();
                synchronized (this.eventRequestQueue) {
                    this.initIsComplete = true;
                }
            }
        });
    }

    /**
     * Compares definitionsIds, the previous matches, with the new matches and posts one
     * AUDIENCE_ENTER or AUDIENCE_EXIT event per changed code, each carrying the previous list. A
     * failed request is logged and the loop continues. This must run before definitionsIds is
     * replaced, or nothing would register as changed.
     */
    private void sendStatisticEvent(List<String> matchedDefinitionIds, List<Definition> operationalDefinitions) {
        EnterAndExitDefinitionIds enterAndExitDefinitionIds = Audience.getEnterAndExitDefinitionIds(this.definitionsIds, matchedDefinitionIds, operationalDefinitions);
        Gson gson = new Gson();
        enterAndExitDefinitionIds.getEnterIds().stream().forEach(definitionId -> {
            StatisticEventRequest statisticEventRequest = new StatisticEventRequest(
                    EDMPStatisticEvent.AUDIENCE_ENTER,
                    this.userState.getUserId(),
                    this.providerId,
                    definitionId,
                    this.definitionsIds
            );
            try {
                new RequestBuilder("POST", Config.eventRequestUrl)
                        .addQuery("dmpid", this.userState.getUserId())
                        .addQuery("ts", Long.toString(this.userState.getTs()))
                        .addBody(gson.toJsonTree(statisticEventRequest))
                        .run();
            } catch (IOException e) {
                this.monitoring.error("enterId request error: " + e.getMessage());
            }
        });
        enterAndExitDefinitionIds.getExitIds().stream().forEach(definitionId -> {
            StatisticEventRequest statisticEventRequest = new StatisticEventRequest(
                    EDMPStatisticEvent.AUDIENCE_EXIT,
                    this.userState.getUserId(),
                    this.providerId,
                    definitionId,
                    this.definitionsIds
            );
            try {
                new RequestBuilder("POST", Config.eventRequestUrl)
                        .addQuery("dmpid", this.userState.getUserId())
                        .addQuery("ts", Long.toString(this.userState.getTs()))
                        .addBody(gson.toJsonTree(statisticEventRequest))
                        .run();
            } catch (IOException e) {
                this.monitoring.error("exitId request error: " + e.getMessage());
            }
        });
    }

    /**
     * Blocks the caller for the event POST and then up to 5 seconds for the follow-up work. Every
     * Exception inside is caught and reported through monitoring.complete.
     */
    public void sendEventRequest(EventRequestProperties properties) throws IOException, InterruptedException {
        try {
            boolean queued;
            synchronized (this.eventRequestQueue) {
                // Thanks to short-circuiting, add runs only while init is incomplete.
                // ArrayList.add returns true, so queued equals !initIsComplete.
                queued = !this.initIsComplete && this.eventRequestQueue.add(properties);
            }
            if (queued) {
                this.monitoring.warning("DMP init is not completed");
            } else if (isIgnoreEvents(properties)) {
                this.monitoring.warning("Event sending is disabled: " + properties);
            } else {
                Gson gson = new Gson();
                EventRequestProperties eventRequestProperties = properties;
                // Every event is sent as PAGE_VIEW.
                EventRequest eventRequest = new EventRequest(EDMPEvent.PAGE_VIEW, this.userState.getUserId(), this.providerId, eventRequestProperties);
                this.monitoring.info("Start send event request");
                JsonElement response = new RequestBuilder("POST", Config.eventRequestUrl)
                        .addQuery("dmpid", this.userState.getUserId())
                        .addQuery("ts", Long.toString(this.userState.getTs()))
                        .addBody(gson.toJsonTree(eventRequest))
                        .run();
                this.monitoring.info("End send event request");
                // The follow-up runs on a fresh single-thread executor: storage update,
                // re-matching, statistics and saving the baseline.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                Future<?> task = executor.submit(() -> {
                    updateUserState(response);
                    List<Event> events = this.storage.getEvents();
                    List<Definition> operationalDefinitions = this.storage.getDefinitions();
                    List<String> matchedDefinitionIds = Audience.getMatchDefinitions(events, operationalDefinitions);
                    this.monitoring.info("matchedDefinitionIds" + matchedDefinitionIds);
                    sendStatisticEvent(matchedDefinitionIds, operationalDefinitions);
                    // The statistics above have already compared against the old codes; only now
                    // are the new codes persisted and made the baseline.
                    setPrevDefinitionIds(matchedDefinitionIds);
                    this.definitionsIds = matchedDefinitionIds;
                    this.storage.removeOneTimeEvents();
                });
                // A newly created executor that has not been shut down is never terminated, so
                // this branch always runs.
                if (!executor.isTerminated()) {
                    executor.shutdown();
                    if (executor.awaitTermination(5, TimeUnit.SECONDS)) {
                        // A failure inside the task is thrown here and reported as a send error.
                        task.get();
                        this.monitoring.complete(null);
                    } else {
                        // On timeout the task is not cancelled and may still be running.
                        this.monitoring.complete("Executor service termination unsuccessful");
                    }
                }
            }
        } catch (Exception e) {
            this.monitoring.complete("Send event error: " + e.getMessage());
        }
    }

    /**
     * Clears the stored preferences and submits a wipe of definitions and events to a new
     * executor. It returns without waiting for the wipe.
     */
    public void resetUserState() {
        try {
            this.userState.resetUserState();
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.submit(() -> {
                this.storage.removeAllDefinitions();
                this.storage.removeAllEvents();
            });
        } catch (Exception e) {
            this.monitoring.complete("resetUserState error: " + e.getMessage());
        }
    }

    /**
     * Returns the matched codes from the last completed send, or the ones loaded at construction.
     */
    public List<String> getDefinitionIds() {
        return this.definitionsIds;
    }

    public String getUserId() {
        return this.userState.getUserId();
    }

    public long getTs() {
        return this.userState.getTs();
    }

    /**
     * Holds the last error message from init or from a replay, or null if there was none.
     */
    public String getCreateError() {
        return this.createError;
    }
}
