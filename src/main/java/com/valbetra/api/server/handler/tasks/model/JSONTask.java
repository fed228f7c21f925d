/*
 * Wraps a Task for the API layer and turns a JSON object into a Task. The wrapper's key is the
 * task's key, so the task must be set first. The nested deserializer reads dates and task status
 * with its own Gson instance.
 */
package com.valbetra.api.server.handler.tasks.model;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.valbetra.api.server.helper.json.DateTimeJsonDeserializer;
import com.valbetra.api.server.helper.json.EnumJsonDeserializer;
import com.valbetra.api.server.model.IsJSONObject;
import com.valbetra.tasks.shared.model.Task;
import com.valbetra.tasks.shared.model.TaskStatus;

import java.lang.reflect.Type;
import java.util.Date;

public class JSONTask implements IsJSONObject {

    private Task task;


    public JSONTask(Task task) {
        this.task = task;
    }

    public Task getTask() {
        return task;
    }

    public void setTask(Task task) {
        this.task = task;
    }

    @Override
    public String getEncodedKey() {
        // Throws NullPointerException if the task was set to null through setTask.
        return task.getEncodedKey();
    }

    public static class TaskJsonDeserializer implements JsonDeserializer<Task> {

        @Override
        public Task deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObject jsonObject = json.getAsJsonObject();

            // A new builder per call, without this deserializer registered, lets fromJson read
            // Task reflectively rather than recursing back here.
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(Date.class, new DateTimeJsonDeserializer());
            // Only Date and TaskStatus get custom adapters; every other field uses Gson's
            // defaults.
            gsonBuilder.registerTypeAdapter(TaskStatus.class, new EnumJsonDeserializer(TaskStatus.class));

            Task task = gsonBuilder.create().fromJson(jsonObject, Task.class);

            return task;
        }
    }
}
