/*
 * Gson TypeToken that keeps the full generic type List<TNBResponse> available at runtime for
 * deserializing a list.
 */
package com.ixnono.familydoctor;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.TNBResponse;

import java.util.List;

class TNBResponseListToken extends TypeToken<List<TNBResponse>>
{
    final FamilyActivity activity;

    TNBResponseListToken(FamilyActivity familyactivity)
    {
        super();
        activity = familyactivity;
    }
}
