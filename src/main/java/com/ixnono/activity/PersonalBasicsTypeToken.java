/*
 * Gson type token that carries PersonalBasics as a Type, so JSON can be parsed into that class.
 */
package com.ixnono.activity;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.PersonalBasics;

class PersonalBasicsTypeToken extends TypeToken<PersonalBasics> {

    PersonalBasicsTypeToken(PersonalBasicActivity activity) {
        super();
        this.activity = activity;
    }

    final PersonalBasicActivity activity;

}
