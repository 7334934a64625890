/*
 * Gson TypeToken subclass that names StateAllJsonObject as the parse target for
 * StateUploadCallback replies.
 */
package com.ixnono.activity;

import com.ixnono.entity.StateAllJsonObject;

class StateAllTypeToken extends com.google.gson.reflect.TypeToken<StateAllJsonObject> {
    final StateUploadCallback owner;

    StateAllTypeToken(StateUploadCallback owner) {
        this.owner = owner;
    }
}
