/*
 * Gson type token that carries PhysicalExamInfo as a Type for parsing the examination JSON.
 */
package com.ixnono.activity;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.PhysicalExamInfo;

class PhysicalExamTypeToken extends TypeToken<PhysicalExamInfo> {


    PhysicalExamTypeToken(PhysicalExaminationActivity activity) {
        super();
        this.activity = activity;
    }

    final PhysicalExaminationActivity activity;

}
