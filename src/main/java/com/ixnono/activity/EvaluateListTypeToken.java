/*
 * Gson type token for List<EvaluateInfo>. Subclassing TypeToken keeps the generic element type
 * available at runtime for parsing.
 */
package com.ixnono.activity;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.EvaluateInfo;

import java.util.List;

class EvaluateListTypeToken extends TypeToken<List<EvaluateInfo>> {
	final ServiceEvaluateActivity activity;

	EvaluateListTypeToken(ServiceEvaluateActivity evaluateActivity) {
		activity = evaluateActivity;
	}
}
