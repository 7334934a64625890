/*
 * Gson TypeToken that keeps the full generic type List<GXYResponse> available at runtime for
 * deserializing a list.
 */
package com.ixnono.familydoctor;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.GXYResponse;

import java.util.List;

class GXYResponseListToken extends TypeToken<List<GXYResponse>>
{
    final FamilyActivity activity;

    GXYResponseListToken(FamilyActivity familyactivity)
    {
        super();
        activity = familyactivity;
    }
}
